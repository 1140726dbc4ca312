/*
 * Tutorial screen with a horizontal ViewPager2 whose pages come from TutorialPagerAdapter built
 * with index 3. A TabLayout is labelled from pageTitleIds through TabLayoutMediator, and there are
 * left and right step arrows. Arrow clicks go to StepListener with 0 for left and 1 for right. A
 * page-change callback hides the right arrow on the last titled page and while a swipe is in
 * progress.
 */
package app.solmelia.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import app.solmelia.R
import d0.q_2
import com.google.android.material.tabs.TabLayoutMediator

class TutorialFragmentFour : q_2() {
    val pageTitleIds = intArrayOf(
        R.string.introductory,
        R.string.mystery,
        R.string.fifteen,
        R.string.meditation,
        R.string.solmelia_is_prayer,
        R.string.mystical_rose_solmelia,
        R.string.scripture,
        R.string.mary_queen_of_the_holy_solmelia
    )
    lateinit var pager: ViewPager2
    var adapter: TutorialPagerAdapter? = null
    lateinit var indicator: TabLayout
    lateinit var btnImgLeft: ImageView
    lateinit var btnImgRight: ImageView

    override fun w(inflater: LayoutInflater, container: ViewGroup?): View {

        val rootView = inflater.inflate(R.layout.fragment_pager_horizontal, container, false)

        pager = rootView.findViewById(R.id.pager)
        indicator = rootView.findViewById(R.id.indicator)
        btnImgLeft = rootView.findViewById(R.id.left_step)
        btnImgRight = rootView.findViewById(R.id.right_step)

        adapter = TutorialPagerAdapter(g()!!, 3)
        pager.adapter = adapter

        // Tabs past the eight titles get an empty label instead of an index error.
        TabLayoutMediator(indicator, pager) { tab, position ->
            tab.text = if (position < pageTitleIds.size) l().getString(pageTitleIds[position]) else ""
        }.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The arrow shows only on a settled page before index 7. At position 7, or
                // mid-swipe while the offset pixels are nonzero, it is hidden.
                btnImgRight.isVisible = position < pageTitleIds.size - 1 && positionOffsetPixels == 0
            }
        })

        btnImgLeft.setOnClickListener(StepListener(this, 0))
        btnImgRight.setOnClickListener(StepListener(this, 1))

        // Set screen's title
        g()?.title = l().getString(R.string.title_tutorial_four)

        return rootView
    }

}
