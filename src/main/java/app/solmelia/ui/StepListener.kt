/*
 * Arrow listener that shifts TutorialFragmentFour's pager one page from its current item.
 */
package app.solmelia.ui

import android.view.View

/** TutorialFragmentFour's arrows: direction 0 moves one page back, any other one page forward. */
class StepListener(val host: TutorialFragmentFour, val direction: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        host.pager.currentItem += if (direction == 0) -1 else 1
    }
}
