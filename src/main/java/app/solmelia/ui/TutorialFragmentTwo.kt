/*
 * Tutorial screen titled from R.string.title_solmelia, using the same pager, tab strip and arrow
 * layout as the others, with TutorialPagerAdapter index 0. Arrow clicks are handed to
 * PagerStepListener, told apart by 0 and 1. The page-change callback shows the right arrow only on
 * a settled page whose index is below 7.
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

class TutorialFragmentTwo : q_2() {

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

        // The second argument is 0 here; the other tutorial screens pass 1, 2 and 3.
        adapter = TutorialPagerAdapter(g()!!, 0)
        pager.adapter = adapter

        // Tab labels come from pageTitleIds by position. The size check gives an empty label if
        // the adapter offers more pages than there are titles.
        TabLayoutMediator(indicator, pager) { tab, position ->
            tab.text = if (position < pageTitleIds.size) l().getString(pageTitleIds[position]) else ""
        }.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Example: resting on page 3 shows the arrow. During a swipe from page 3 the
                // offset pixels are nonzero, so it hides. On page 7 it stays hidden.
                btnImgRight.isVisible = position < pageTitleIds.size - 1 && positionOffsetPixels == 0
            }
        })

        btnImgLeft.setOnClickListener(PagerStepListener(this, 0))
        btnImgRight.setOnClickListener(PagerStepListener(this, 1))

        // Set screen's title
        g()?.title = l().getString(R.string.title_solmelia)

        return rootView

    }

}
