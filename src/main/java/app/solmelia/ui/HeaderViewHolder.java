/*
 * Holds the header row's text view for PrayerAdapter, found once at construction; the not-null
 * check throws at once if the inflated layout lacks that view.
 */
package app.solmelia.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
	public final TextView textView;

	public HeaderViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(2131296859);
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.textView = (TextView) findViewById;
	}
}
