/*
 * Runs the feedback screen. w inflates its layout and gives five buttons a FeedbackButtonListener
 * each, and the first call of C also opens a star-rating dialog. In that dialog a
 * RatingLabelListener keeps a text label in step with the stars and a FeedbackSubmitListener acts
 * on the chosen rating. The cancel button only dismisses the dialog. dialogShown is the only state
 * kept between calls, and it limits the dialog to one showing per fragment instance.
 */
package app.solmelia.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackFragment extends d0.q_2 {
	public MaterialButton supportButton;
	public MaterialButton reminderButton;
	public MaterialButton shareButton;
	public MaterialButton feedbackButton;
	public MaterialButton purchaseButton;
	/**
	 * Set on the first pass through C and never cleared here, so later calls of C only log.
	 */
	public boolean dialogShown;

	@Override
	public final void C() {
		if (!dialogShown) {
			dialogShown = true;
			MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(J());
			LayoutInflater layoutInflater = getLayoutInflater();
			View dialogView = layoutInflater.inflate(2131493027, null, false);
			Intrinsics.checkNotNullExpressionValue(dialogView, "inflate(...)");
			Button submitButton = (Button) dialogView.findViewById(2131296389);
			View cancelButton = (Button) dialogView.findViewById(2131296376);
			View ratingBarRaw = dialogView.findViewById(2131296574);
			// The not-null check throws at once if the dialog layout lacks the rating bar, before
			// the cast or any listener is attached.
			Intrinsics.checkNotNullExpressionValue(ratingBarRaw, "findViewById(...)");
			AppCompatRatingBar ratingBar = (AppCompatRatingBar) ratingBarRaw;
			TextView ratingLabel = (TextView) dialogView.findViewById(2131296862);
			ratingBar.setOnRatingBarChangeListener(new RatingLabelListener(ratingLabel));
			builder.setView(dialogView);
			// The dialog is created before the button listeners are set because both the submit
			// and cancel listeners need the dialog object to dismiss it.
			AlertDialog dialog = builder.create();
			submitButton.setOnClickListener(new FeedbackSubmitListener(ratingBar, this, dialog));
			cancelButton.setOnClickListener(view -> dialog.dismiss());
			dialog.show();
		}
		// Runs on every call of C, whether or not the dialog was shown.
		Log.d("=====", "========onResume");
	}

	@Override
	public final View w(LayoutInflater inflater, ViewGroup container) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		View fragmentView = inflater.inflate(2131492922, container, false);
		Intrinsics.checkNotNullExpressionValue(fragmentView, "inflate(...)");
		// A button missing from the layout leaves its field null, and the checks below then leave
		// it without a listener.
		supportButton = (MaterialButton) fragmentView.findViewById(2131296378);
		reminderButton = (MaterialButton) fragmentView.findViewById(2131296385);
		shareButton = (MaterialButton) fragmentView.findViewById(2131296388);
		feedbackButton = (MaterialButton) fragmentView.findViewById(2131296377);
		purchaseButton = (MaterialButton) fragmentView.findViewById(2131296375);
		MaterialButton button = this.supportButton;
		if (button != null) {
			// Codes 0 to 4 choose the branch in FeedbackButtonListener.onClick: support 0, share
			// 1, feedback 2, purchase 3 and reminder 4, which is taken by the default branch.
			button.setOnClickListener(new FeedbackButtonListener(this, 0));
		}
		MaterialButton button2 = this.shareButton;
		if (button2 != null) {
			button2.setOnClickListener(new FeedbackButtonListener(this, 1));
		}
		MaterialButton button3 = this.feedbackButton;
		if (button3 != null) {
			button3.setOnClickListener(new FeedbackButtonListener(this, 2));
		}
		MaterialButton button4 = this.purchaseButton;
		if (button4 != null) {
			button4.setOnClickListener(new FeedbackButtonListener(this, 3));
		}
		MaterialButton button5 = this.reminderButton;
		if (button5 != null) {
			button5.setOnClickListener(new FeedbackButtonListener(this, 4));
		}
		Log.d("=====", "========onCreateView");
		return fragmentView;
	}
}
