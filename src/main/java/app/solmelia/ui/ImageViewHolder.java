/*
 * Holds the image view of a PrayerAdapter image row, found once at construction; the not-null
 * check throws at once if the layout lacks it.
 */
package app.solmelia.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
	public final ImageView imageView;

	public ImageViewHolder(View view) {
		super(view);
		View findViewById = view.findViewById(2131296541);
		Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
		this.imageView = (ImageView) findViewById;
	}
}
