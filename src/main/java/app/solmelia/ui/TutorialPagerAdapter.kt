/*
 * Always supplies MysteryListFragment pages, each given its page index as position and the
 * screen's mystery set as count.
 */
package app.solmelia.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of a text screen, one for each content mode of PrayerAdapter: the list of mysteries (0),
 * each of the set's five mysteries (1 to 5) and the subtitles (6).
 */
class TutorialPagerAdapter(activity: FragmentActivity, val set: Int) : FragmentStateAdapter(activity) {
    /**
     * Seven pages for every set: the list, the five mysteries and the subtitles.
     */
    override fun getItemCount(): Int = 7

    override fun createFragment(position: Int): Fragment =
        MysteryListFragment().also {
            it.position = position
            it.count = set
        }
}
