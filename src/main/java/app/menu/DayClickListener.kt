/*
 * Picks today's mystery set from the calendar and opens its audio or text entry through the menu
 * adapter.
 */
package app.menu

import android.view.View

import java.util.Calendar

/**
 * The day card's buttons: kind 0 listens to today's set, kind 1 reads it. Monday and Saturday
 * are Joy, Tuesday and Friday Sorrow, Wednesday and Sunday Glory, Thursday Luminous.
 */
class DayClickListener(val adapter: MenuAdapter, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Offsets from the first audio (2) or text (7) entry, Sunday first: 0 Joy, 1 Sorrow,
        // 2 Glory, 3 Luminous.
        val set = intArrayOf(2, 0, 1, 2, 3, 1, 0)[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
        // Thursday gives DAY_OF_WEEK 5, index 4, set 3, so kind 0 opens arrActions[5] and kind 1
        // opens arrActions[10].
        adapter.launchActivity(adapter.arrActions[(if (kind == 0) 2 else 7) + set])
    }
}
