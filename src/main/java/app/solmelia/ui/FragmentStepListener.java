/*
 * Moves a TutorialFragmentThree's pager by one item per click, counted from the item current at
 * click time: direction 0 goes back one and any other value goes forward one.
 */
package app.solmelia.ui;

import android.view.View;

public final class FragmentStepListener implements View.OnClickListener {
	public final TutorialFragmentThree host;
	public final int direction;

	public FragmentStepListener(TutorialFragmentThree fragment, int direction) {
		this.direction = direction;
		this.host = fragment;
	}

	@Override
	public final void onClick(View view) {
		if (direction == 0) {
			TutorialFragmentThree fragment = host;
			int currentItem = fragment.getPager().getCurrentItem();
			fragment.getPager().setCurrentItem(currentItem - 1);
		} else {
			TutorialFragmentThree fragment = host;
			int currentItem = fragment.getPager().getCurrentItem();
			fragment.getPager().setCurrentItem(currentItem + 1);
		}
	}
}
