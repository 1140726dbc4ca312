/*
 * Opens the adapter's action at this listener's position; the action number does not change the
 * target.
 */
package app.menu

import android.view.View

/** An entry's card or button (action 0 to 5): opens the class at its position. */
class MenuClickListener(val adapter: MenuAdapter, val position: Int, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.launchActivity(adapter.arrActions[position])
    }
}
