/*
 * Gives the two-column home grid each row's width by reading the item type at that position from
 * the fragment's itemSpans array.
 */
package app.solmelia.ui;

import androidx.recyclerview.widget.GridLayoutManager;

/** The home grid has two columns: audio (5) and text (7) entries take one, the others a row. */
public final class HomeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final HomeFragment fragment;

    public HomeSpanSizeLookup(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int type = fragment.itemSpans[position];
        return type == 5 || type == 7 ? 1 : 2;
    }
}
