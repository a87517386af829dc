package com.fenvirex.dompet.mine.ui

import app.tracking.AnalyticsTracker
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.b686B_2
import app.databinding2.TabPagerBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.CouponsInfoViewModel
import com.google.android.material.tabs.TabLayout
import com.lorririx.framworklib.base.BaseActivityBinding
import ui.ids.LayoutRes
import ui.ids.MineDrawables
import ui.ids.MineStrings

@Route(path = "/mine/CouponInfoActivity")
class CouponInfoActivity : BaseActivityBinding<CouponsInfoViewModel, TabPagerBinding>() {

    private val tabTitles = arrayOf("Available", "Unavailable")
    /**
     * Filled in onCreate; pager positions index straight into this list, in tab order.
     */
    private val fragments = ArrayList<Fragment>(2)

    class TabSelectionListener : TabLayout.b66B8_2 {
        override fun b8BB66(tab: TabLayout.b86B8_2) {}
        override fun bB6868(tab: TabLayout.b86B8_2) {
            // Position 0 is reported as "Available"; every other position is reported as
            // "Unavailable".
            AnalyticsTracker.trackClick("coupon", if (tab.b86B8() == 0) "Available" else "Unavailable")
        }
        override fun b86B6B(tab: TabLayout.b86B8_2) {}
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.mine_coupon_info_ac)
        setBackViewImage(MineDrawables.icon_back)
        setTitle(MineStrings.public_coupon)

        // Labels are 1-based: the first tab's fragment gets "1" and the second gets "2", while
        // titles use i - 1.
        for (i in 1..2) {
            mViewDataBinding!!.tabLayout.bB86BB(mViewDataBinding!!.tabLayout.bB668().b68668(tabTitles[i - 1]))
            val fragment = CouponFm.newInstance(i.toString() + "")
            fragments.add(fragment)
        }
        mViewDataBinding!!.tabLayout.b66B8(TabSelectionListener())
        val viewPager = mViewDataBinding!!.viewPager
        // Page count, pages and titles all come from fragments and tabTitles, so both arrays must
        // stay the same length.
        viewPager.setAdapter(object : b686B_2(supportFragmentManager, 1) {
            override fun b6BB6(position: Int): Fragment {
                return fragments[position]
            }

            override fun bB86BB(): Int {
                return fragments.size
            }

            override fun b86B8(position: Int): CharSequence? {
                return tabTitles[position]
            }
        })
        mViewDataBinding!!.tabLayout.bB8886(viewPager, false)

    }

    override fun getPageEventName(): String {
        return "My_coupons_page"
    }

    override fun leavePageEvent(trackParams: MutableMap<String, Any?>) {
        trackParams["switchback_cnt"] = switchBackCnt
        AnalyticsTracker.trackPage("coupon", trackParams)
    }

    companion object

}
