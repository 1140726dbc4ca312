/*
 * Handles clicks on the feedback screen's buttons, picking the reaction from the action code fixed
 * at construction. Codes 1 and 2 pass the fragment's g() value to AppUtils only when it is
 * non-null. Code 0 hands that value to AppState.showSupport without a check. Code 3 and every
 * other code start an activity through the fragment's P.
 */
package app.solmelia.ui;

import android.content.Intent;
import android.view.View;

import app.state.AppState;
import app.util.AppUtils;

import com.cysara.solmelia_audio_old_style.PurchaseActivity;
import com.cysara.solmelia_audio_old_style.SetReminderActivity;

public final class FeedbackButtonListener implements View.OnClickListener {
	public final FeedbackFragment fragment;
	public final int action;

	public FeedbackButtonListener(FeedbackFragment feedbackFragment, int action) {
		this.action = action;
		this.fragment = feedbackFragment;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0:
				AppState.showSupport(fragment.g());
				break;
			case 1:
				h.i activity = fragment.g();
				if (activity != null) {
					AppUtils.shareApp(activity);
				}
				break;
			case 2:
				h.i currentActivity = fragment.g();
				if (currentActivity != null) {
					AppUtils.sendFeedback(currentActivity);
				}
				break;
			case 3:
				// While AppState.enabled is set, the counter grows only from a value that is not a
				// multiple of 5, so 3 becomes 4 and 4 becomes 5, but 5 or 0 stays as it is.
				if (AppState.enabled) {
					int count = AppState.actionCount;
					if (count % 5 != 0) {
						AppState.actionCount = count + 1;
					}
				}
				FeedbackFragment fragment = this.fragment;
				fragment.P(new Intent(fragment.g(), PurchaseActivity.class));
				break;
			default:
				if (AppState.enabled) {
					int count2 = AppState.actionCount;
					if (count2 % 5 != 0) {
						AppState.actionCount = count2 + 1;
					}
				}
				FeedbackFragment fragment2 = this.fragment;
				fragment2.P(new Intent(fragment2.g(), SetReminderActivity.class));
				break;
		}
	}
}
