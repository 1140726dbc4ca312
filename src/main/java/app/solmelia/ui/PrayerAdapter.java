/*
 * Feeds a RecyclerView from a MysteryListFragment's arrays in one mode, fixed at construction.
 * Modes 0 and 6 list titleResIds or subtitleResIds as alternating label and header rows. Every
 * other mode shows 11 fixed rows, starting with a title and an image taken from the entry tables
 * at row owner.count, column mode - 1. getItemViewType picks each row's kind and
 * onCreateViewHolder inflates its layout. onBindViewHolder fills the row using the owner's
 * fontValue and fontSize.
 */
package app.solmelia.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PrayerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final MysteryListFragment owner;
	public final h.i context;
	public final int viewType;

	public PrayerAdapter(MysteryListFragment owner, h.i context, int viewType) {
		super();
		this.owner = owner;
		this.context = context;
		this.viewType = viewType;
	}

	@Override
	public final int getItemCount() {
		MysteryListFragment owner = this.owner;
		int viewType = this.viewType;
		// Outside modes 0 and 6 the last row, 10, reads titleResIds[11] in onBindViewHolder, so
		// the owner's titleResIds needs at least 12 items for those modes.
		if (viewType == 0) {
			return owner.titleResIds.length;
		} else if (viewType == 6) {
			return owner.subtitleResIds.length;
		} else {
			return 11;
		}
	}

	@Override
	public final int getItemViewType(int position) {
		int viewType = this.viewType;
		// Example in mode 0 or 6: positions 0, 1 and 2 give label, header and label.
		if (viewType == 0 || viewType == 6) {
			// Returned types are 0 title, 1 image, 2 label and 3 header, matching onCreateViewHolder.
			return (position % 2 == 0) ? 2 : 3;
		}
		// Other modes: 0 is the title and 1 the image, then even positions are headers and odd
		// ones labels, so 2 header, 3 label, 4 header.
		if (position == 0) {
			return 0;
		}
		if (position == 1) {
			return 1;
		}
		return (position % 2 == 0) ? 3 : 2;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Typeface typeface;
		MysteryListFragment owner = this.owner;
		Integer fontValue = owner.fontValue;
		Context context = this.context;
		// A font asset is loaded on every bind. fontValue 0 to 4 picks one of five files, and null
		// or any other value falls back to Roboto-Regular.
		if (fontValue != null) {
			int intValue = fontValue.intValue();
			if (intValue == 0) {
				typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
				Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(...)");
			} else if (intValue == 1) {
				typeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue_Lt.ttf");
				Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(...)");
			} else if (intValue == 2) {
				typeface = Typeface.createFromAsset(context.getAssets(), "TektonPro-Bold.otf");
				Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(...)");
			} else if (intValue == 3) {
				typeface = Typeface.createFromAsset(context.getAssets(), "Dosis_medium.ttf");
				Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(...)");
			} else if (intValue == 4) {
				typeface = Typeface.createFromAsset(context.getAssets(), "LCALLIG.TTF");
				Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(...)");
			} else {
				typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
				Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(...)");
			}
		} else {
			typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
			Intrinsics.checkNotNullExpressionValue(typeface, "createFromAsset(...)");
		}
		boolean isTitle = holder instanceof TitleViewHolder;
		int mode = this.viewType;
		// Title and image rows occur only outside modes 0 and 6, so here mode - 1 picks the column
		// in row owner.count of entryTextIds or entryImageIds.
		if (isTitle) {
			// Size unit 2 is TypedValue.COMPLEX_UNIT_SP; titles and labels get fontSize + 2 and
			// headers plain fontSize. A null fontSize leaves the typeface and size untouched, and
			// only the text is set.
			Integer fontSize = owner.fontSize;
			if (fontSize != null) {
				int textSize = fontSize.intValue() + 2;
				TextView textView = ((TitleViewHolder) holder).textView;
				textView.setTypeface(typeface);
				textView.setTextSize(2, textSize);
			}
			((TitleViewHolder) holder).textView.setText(owner.l().getString(owner.entryTextIds[owner.count][mode - 1]));
		} else if (holder instanceof ImageViewHolder) {
			((ImageViewHolder) holder).imageView.setImageResource(owner.entryImageIds[owner.count][mode - 1]);
		} else if (holder instanceof LabelViewHolder) {
			// Outside modes 0 and 6 labels sit at positions 3, 5, 7 and 9. Position 5 shows one
			// fixed string and the others read titleResIds one ahead, so position 3 shows
			// titleResIds[4].
			Integer fontSize = owner.fontSize;
			if (fontSize != null) {
				int textSize = fontSize.intValue() + 2;
				TextView textView2 = ((LabelViewHolder) holder).textView;
				textView2.setTypeface(typeface);
				textView2.setTextSize(2, textSize);
			}
			((LabelViewHolder) holder).textView.setText(mode == 0 ? owner.l().getString(owner.titleResIds[position]) : mode == 6 ? owner.l().getString(owner.subtitleResIds[position]) : position == 5 ? owner.l().getString(2131886475) : owner.l().getString(owner.titleResIds[position + 1]));
		} else if (holder instanceof HeaderViewHolder) {
			// Outside modes 0 and 6 headers sit at 2, 4, 6, 8 and 10. Position 2 shows
			// entryNameIds[owner.count][mode - 1] and the rest read titleResIds[position + 1], so
			// position 4 shows titleResIds[5].
			Integer fontSize = owner.fontSize;
			if (fontSize != null) {
				int textSize = fontSize.intValue();
				TextView textView3 = ((HeaderViewHolder) holder).textView;
				textView3.setTypeface(typeface);
				textView3.setTextSize(2, textSize);
			}
			((HeaderViewHolder) holder).textView.setText(mode == 0 ? owner.l().getString(owner.titleResIds[position]) : mode == 6 ? owner.l().getString(owner.subtitleResIds[position]) : position == 2 ? owner.l().getString(owner.entryNameIds[owner.count][mode - 1]) : owner.l().getString(owner.titleResIds[position + 1]));
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(this.context);
		if (itemType == 0) {
			View view = inflater.inflate(2131492934, parent, false);
			Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
			return new TitleViewHolder(view);
		}
		if (itemType == 1) {
			View view = inflater.inflate(2131492935, parent, false);
			Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
			return new ImageViewHolder(view);
		}
		if (itemType == 2) {
			View view = inflater.inflate(2131492936, parent, false);
			Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
			return new LabelViewHolder(view);
		}
		// getItemViewType returns only 0 to 3; any other type is rejected with
		// IllegalArgumentException.
		if (itemType != 3) {
			throw new IllegalArgumentException("Invalid view type");
		}
		View view = inflater.inflate(2131492933, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
		return new HeaderViewHolder(view);
	}
}
