/*
 * About screen using the same pager, tab and arrow layout as the other tutorial fragments, with
 * TutorialPagerAdapter index 1. Unlike them, it handles arrow clicks inline: each click moves
 * pager.currentItem by one and toggles the opposite arrow's visibility. Separately, the scroll
 * callback hides the right arrow on the last titled page or mid-swipe.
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

class TutorialFragmentOne : q_2() {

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

        adapter = TutorialPagerAdapter(g()!!, 1)
        pager.adapter = adapter

        TabLayoutMediator(indicator, pager) { tab, position ->
            tab.text = if (position < pageTitleIds.size) l().getString(pageTitleIds[position]) else ""
        }.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The positionOffsetPixels == 0 check keeps the right arrow hidden until a swipe
            // settles.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                btnImgRight.isVisible = position < pageTitleIds.size - 1 && positionOffsetPixels == 0
            }
        })

        // On the first page the click only hides the left arrow. Otherwise it steps back one page
        // and shows the right arrow again, which may have been hidden at the end.
        btnImgLeft.setOnClickListener {
            val loc = pager.currentItem
            if (loc == 0) {
                btnImgLeft.visibility = View.INVISIBLE
            } else {
                pager.currentItem = loc - 1
                btnImgRight.visibility = View.VISIBLE
            }
        }

        // The bound is pageTitleIds.size-1, so with eight titles a click on page 7 hides the arrow
        // instead of advancing.
        btnImgRight.setOnClickListener {
            val loc = pager.currentItem
            if (loc == pageTitleIds.size-1) {
                btnImgRight.visibility = View.INVISIBLE
            } else {
                pager.currentItem = loc + 1
                btnImgLeft.visibility = View.VISIBLE
            }
        }

        // Set screen's title
        g()?.title = l().getString(R.string.about)

        return rootView

    }
}
