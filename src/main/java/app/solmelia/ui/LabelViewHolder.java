/*
 * Holds the label row's text view for PrayerAdapter, found once and checked not null, so a layout
 * missing that view fails when the holder is built.
 */
package app.solmelia.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
	public final TextView textView;

	public LabelViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(2131296866);
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.textView = (TextView) findViewById;
	}
}
