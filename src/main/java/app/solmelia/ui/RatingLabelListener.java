/*
 * Keeps the dialog's rating label in step with the stars, mapping each whole value 1 to 5 to a
 * word and its score. Any other value, such as 0 or 2.5, shows the prompt again. fromUser is
 * ignored, so changes made in code update the label too.
 */
package app.solmelia.ui;

import android.widget.RatingBar;
import android.widget.TextView;

public final class RatingLabelListener implements RatingBar.OnRatingBarChangeListener {
	public final TextView label;

	public RatingLabelListener(TextView label) {
		this.label = label;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		double value = rating;
		TextView labelView = label;
		if (value == 5.0D) {
			labelView.setText("Great (5/5)");
		} else if (value == 4.0D) {
			labelView.setText("Good (4/5)");
		} else if (value == 3.0D) {
			labelView.setText("Okay (3/5)");
		} else if (value == 2.0D) {
			labelView.setText("Bad (2/5)");
		} else if (value == 1.0D) {
			labelView.setText("Terrible (1/5)");
		} else {
			labelView.setText("Select Rating Here");
		}
	}
}
