package app.solmelia.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.billing.DismissListener;
import app.solmelia.DialogActionListener;
import app.util.AppUtils;

/**
 * Acts on the rating chosen in the feedback dialog. A 5 offers rating the app, 4 offers sharing
 * it, and 1 to 3 show a message; anything else keeps the dialog open.
 */
public final class FeedbackSubmitListener implements View.OnClickListener {
	public final AppCompatRatingBar ratingBar;
	public final FeedbackFragment fragment;
	public final h.f dialog;

	public FeedbackSubmitListener(AppCompatRatingBar appCompatRatingBar, FeedbackFragment feedbackFragment, h.f alertDialog) {
		this.ratingBar = appCompatRatingBar;
		this.fragment = feedbackFragment;
		this.dialog = alertDialog;
	}

	@Override
	public final void onClick(View view) {
		RatingBar bar = ratingBar;
		// Compared exactly, so half-star values fall through to the prompt branch.
		double rating = bar.getRating();
		E2.b_2 builder;
		h.c_2 params;
		d0.q_2 host;
		if (rating == 5.0D) {
			host = fragment;
			h.i activity = host.g();
			// With no host activity nothing is shown, yet the dialog is still dismissed below.
			if (activity != null) {
				builder = new E2.b_2(activity);
				params = (h.c_2) builder.j;
				params.e = "Rate this app on Play store!";
				params.g = "We are glad to hear that you like this Application!. If you don't mind, please rate this app on Play store! Your review will inspire others to pray with this App!";
				params.c = 2131689472;
				params.h = "Rate App";
				params.i = new DialogActionListener(activity, 1);
				params.j = "Cancel";
				params.k = new DismissListener(1);
				builder.g().show();
			}
		} else if (rating == 4.0D) {
			host = fragment;
			h.i activity = host.g();
			if (activity != null) {
				builder = new E2.b_2(activity);
				params = (h.c_2) builder.j;
				params.e = "Share this App with friends!";
				params.g = "We are glad to hear that you like this Application!. If you don't mind, please share the link of this App to your social media friends! This will help them to install this solmelia prayer App!";
				params.c = 2131689472;
				params.h = "Share this App";
				params.i = new DialogActionListener(activity, 2);
				params.j = "Cancel";
				params.k = new DismissListener(1);
				builder.g().show();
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
			Q2.i snackbar = Q2.i.f(bar, "Please select any of the five stars which shows your experience!", 0);
			View actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
			TextUtils.isEmpty("Action");
			// The snackbar's action view is hidden and unbound, so only the message shows.
			actionView.setVisibility(8);
			actionView.setOnClickListener(null);
			snackbar.B = false;
			snackbar.g();
			// Without a rating the dialog stays open
			return;
		}
		// Reached only for ratings 1 to 5.
		dialog.dismiss();
	}
}
