/*
 * Acts on the rating dialog's submit button by branching on the star value. Five stars open a
 * follow-up dialog whose positive button carries code 1 to DialogActionListener, and four stars
 * open one carrying code 2. One to three stars each show a different message through
 * AppUtils.showFeedbackMessage. After any of these five cases the rating dialog is dismissed, even
 * when g() gave null and nothing else appeared.
 */
package app.solmelia.ui;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import app.solmelia.DialogActionListener;
import app.util.AppUtils;

import player.DialogClickListener;

public final class FeedbackSubmitListener implements View.OnClickListener {
	public final AppCompatRatingBar ratingBar;
	public final FeedbackFragment fragment;
	public final AlertDialog dialog;

	public FeedbackSubmitListener(AppCompatRatingBar appCompatRatingBar, FeedbackFragment feedbackFragment, AlertDialog alertDialog) {
		this.ratingBar = appCompatRatingBar;
		this.fragment = feedbackFragment;
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		RatingBar bar = ratingBar;
		double rating = bar.getRating();
		MaterialAlertDialogBuilder builder;
		d0.q_2 host;
		// The rating is compared exactly, so only the whole values 1 to 5 match; an untouched bar
		// at 0 or a half step such as 3.5 reaches the final branch.
		if (rating == 5.0D) {
			host = fragment;
			h.i activity = host.g();
			if (activity != null) {
				builder = new MaterialAlertDialogBuilder(activity);
				builder.setTitle("Rate this app on Play store!");
				builder.setMessage("We are glad to hear that you like this Application!. If you don't mind, please rate this app on Play store! Your review will inspire others to pray with this App!");
				builder.setIcon(2131689472);
				builder.setPositiveButton("Rate App", new DialogActionListener(activity, 1));
				// Both follow-up dialogs use DialogClickListener(1) for Cancel; only the code
				// given to DialogActionListener differs, 1 here and 2 for four stars.
				builder.setNegativeButton("Cancel", new DialogClickListener(1));
				builder.create().show();
			}
		} else if (rating == 4.0D) {
			host = fragment;
			h.i activity = host.g();
			if (activity != null) {
				builder = new MaterialAlertDialogBuilder(activity);
				builder.setTitle("Share this App with friends!");
				builder.setMessage("We are glad to hear that you like this Application!. If you don't mind, please share the link of this App to your social media friends! This will help them to install this solmelia prayer App!");
				builder.setIcon(2131689472);
				builder.setPositiveButton("Share this App", new DialogActionListener(activity, 2));
				builder.setNegativeButton("Cancel", new DialogClickListener(1));
				builder.create().show();
			}
		} else if (rating == 3.0D) {
			host = fragment;
			h.i activity = host.g();
			if (activity != null) {
				AppUtils.showFeedbackMessage(activity, "Thanks for submitting your feedback! We are sorry to hear that you are not satisfied with this app. If you don't mind, please give us your suggestions to improve this App!");
			}
		} else if (rating == 2.0D) {
			host = fragment;
			h.i activity = host.g();
			if (activity != null) {
				AppUtils.showFeedbackMessage(activity, "Thanks for submiting your feedback! We are sorry to hear that you are not satisfied with this app. If you don't mind please let us know why you don't like this app!");
			}
		} else if (rating == 1.0D) {
			host = fragment;
			h.i activity = host.g();
			if (activity != null) {
				AppUtils.showFeedbackMessage(activity, "Thanks for submiting your feedback! We are sorry to hear that you didn't like this app. If you don't mind, please give us your suggestions via email to improve this App!");
			}
		} else {
			// The snackbar is anchored to the rating bar inside the dialog, and duration 0 is
			// Snackbar.LENGTH_LONG.
			Snackbar snackbar = Snackbar.make(bar, "Please select any of the five stars which shows your experience!", 0);
			snackbar.setAction("Action", null);
			snackbar.show();
			// Without a rating the dialog stays open
			return;
		}
		dialog.dismiss();
	}
}
