/*
 * Moves a TutorialFragmentTwo's pager by one item per click, counted from the item current at
 * click time: back for direction 0 and forward for any other value.
 */
package app.solmelia.ui;

import android.view.View;

public final class PagerStepListener implements View.OnClickListener {
	public final TutorialFragmentTwo host;
	public final int direction;

	public PagerStepListener(TutorialFragmentTwo fragment, int direction) {
		this.direction = direction;
		this.host = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (direction == 0) {
			TutorialFragmentTwo fragment = host;
			int currentItem = fragment.getPager().getCurrentItem();
			fragment.getPager().setCurrentItem(currentItem - 1);
		} else {
			TutorialFragmentTwo fragment = host;
			int currentItem = fragment.getPager().getCurrentItem();
			fragment.getPager().setCurrentItem(currentItem + 1);
		}
	}
}
