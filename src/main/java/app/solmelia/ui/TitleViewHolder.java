package app.solmelia.ui;

import android.view.View;
import android.widget.TextView;

import v0.V_2;

public final class TitleViewHolder extends V_2 {
	public final TextView textView;

	/**
	 * Uses the same view id as LabelViewHolder, each looked up in its own layout.
	 */
	public TitleViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(2131296866);
		L3.e_2.d(findViewById, "findViewById(...)");
		this.textView = (TextView) findViewById;
	}
}
