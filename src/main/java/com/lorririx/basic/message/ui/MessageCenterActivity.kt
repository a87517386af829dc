/*
 * Shows a message center with two tabs, one MessageCenterFragment per entry in tabTitles. The
 * fragments go to a ViewPager through a FragmentPagerAdapter, and the TabLayout is then linked to
 * that pager. Selecting a tab sends click events to both AnalyticsTracker and EventManager.
 * Leaving the page reports an exit event that carries the switch-back count.
 */
package com.lorririx.basic.message.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.analytics.EventManager
import app.tracking.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.lorririx.basic.message.vm.MessageCenterViewModel
import com.lorririx.framworklib.base.BaseActivityBinding
import resources.LayoutIds
import resources.StringIds
import databinding.MessageCenterBinding

@Route(path = "/message/MessageCenterActivity")
class MessageCenterActivity : BaseActivityBinding<MessageCenterViewModel, MessageCenterBinding>() {
    /**
     * The order here fixes the tab positions: position 0 is system messages and 1 is activity
     * messages, which the fragment indexes and the click tracking both rely on.
     */
    private val tabTitles = arrayOf("System message", "Activity message")
    /**
     * Filled in onCreate in the same order as tabTitles, so pager position i holds the fragment
     * built with index i.
     */
    private val fragments = ArrayList<Fragment>(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.msg_ac_home)
        setTitle(StringIds.msg_center_title)
        isShowContactUsImage(false)

        // If the binding or tab layout is null, no fragments are created and the adapter below
        // reports a count of zero.
        mViewDataBinding?.tabLayout?.let { tab ->
            for ((index, title) in tabTitles.withIndex()) {
                tab.addTab(tab.newTab().setText(title))
                val fm = MessageCenterFragment.newInstance(index)
                fragments.add(fm)
            }
            tab.addOnTabSelectedListener(TabSelectedListener())
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed;
        // the other pages stay started.
        mViewDataBinding
            ?.viewPager
            ?.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

        }

        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter's
        // page titles; the custom selection listener stays attached.
        mViewDataBinding?.viewPager?.let { vp ->
            mViewDataBinding?.tabLayout?.setupWithViewPager(vp, false)
        }

        mViewModel?.updateStatus()
    }

    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab?) {
        }

        override fun onTabUnselected(p0: TabLayout.Tab?) {
        }

        /**
         * Positions 0 and 1 each send one click to both trackers; a null tab or any other position
         * sends nothing.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                if (0 == it.position) {
                    AnalyticsTracker.trackClick("Message_center", "System_message")
                    EventManager.trackEvent("System_Message_click")
                } else if (1 == it.position) {
                    AnalyticsTracker.trackClick("Message_center", "Activity_message")
                    EventManager.trackEvent("Activity_Message_click")
                }
            }
        }

    }

    override fun getPageEventName(): String = "Message_center_page"

    override fun leavePageEvent(trackParams: MutableMap<String, Any?>) {
        // Writes into the caller's map before reporting, so the map passed in is changed.
        trackParams["switchback_cnt"] = switchBackCnt
        AnalyticsTracker.trackPageExit("Message_center", trackParams)
    }
}
