/*
 * Hosts the main screen: three fragments in a ViewPager under a bottom TabLayout whose tabs use
 * custom icon and label views. onCreate binds the layout, builds the tabs, then builds the pager
 * and two listeners. A swipe selects the matching tab, and a tab tap moves the pager, so every
 * page change runs through onTabSelected. There the third tab is blocked without a session.
 * currentIndex tracks the shown page for saving and restoring, and onNewIntent can pick a tab from
 * an extra.
 */
package com.fenvirex.dompet.ui

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import core.ActivityHolder
import adapter.MainPagerAdapter
import app.prefs.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import login.LoginNavigator
import databinding.ActivityMainBinding
import com.fenvirex.dompet.loan.ui.BackPressHandler
import com.fenvirex.dompet.loan.ui.BaseMainActivity
import com.fenvirex.dompet.loan.ui.CreditFragment
import com.fenvirex.dompet.loan.ui.PlusBillFragment
import com.lanvaza.vn.commonres.AppConstants
import com.google.android.material.tabs.TabLayout
import com.loan.tcredit.R

@Route(path = "/app/CreditActivity")
class CreditActivity : BaseMainActivity(), BackPressHandler {

  // 当前页码
  private var currentIndex: Int = 0
  /**
   * Bound in onCreate; every other method reads it, so they depend on onCreate having run first.
   */
  private lateinit var mViewDataBinding: ActivityMainBinding

  /**
   * Parallel to tabTitles and to the fragment list by index; initTabs loops over tabTitles' size
   * and indexes this list, so both must keep the same length.
   */
  private val tabIcons = listOf(
    R.drawable.ncash_home_selector,
    R.drawable.ncash_bill_selector,
    R.drawable.ncash_mine_selector
  )

  private val tabTitles = listOf(
    R.string.ncash_home,
    R.string.ncash_bill,
    R.string.money_mine
  )

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)
    // The !! throws if the content view is missing or is not a data-binding layout.
    mViewDataBinding = DataBindingUtil.bind(getContentView()!!)!!
    mViewDataBinding.handler = this
    initView()
    askPermissions()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    if (intent != null) {
      setIntent(intent)
      // A missing extra gives 0, the first tab; a value such as 5 falls outside 0..2 and leaves
      // the current tab unchanged.
      val index = intent.getIntExtra("main_activity_position", 0)
      if (index in 0..2) {
        mViewDataBinding.mainTabLayout.getTabAt(index)?.select()
      }
    }
  }

  override fun onRestoreInstanceState(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
    super.onRestoreInstanceState(savedInstanceState, persistentState)
    // The !! throws on a null bundle; the saved index then realigns both the pager and the tab
    // strip.
    currentIndex = savedInstanceState!!.getInt("CurrentIndex")
    mViewDataBinding.viewPager.currentItem = currentIndex
    mViewDataBinding.mainTabLayout.getTabAt(currentIndex)?.select()
  }

  override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
    outState.putInt("CurrentIndex", currentIndex)
    super.onSaveInstanceState(outState, outPersistentState)
  }

  private fun initView() {
    hideTitle()

    initTabs()

    // The two routed fragments come from ARouter; each cast throws if its route yields nothing or
    // a different type.
    val f1 = CreditFragment()
    val f2 = ARouter.getInstance().build("/bill/activity/PlusBillFragment")
      .navigation() as PlusBillFragment
    val f3 = ARouter.getInstance().build("/mine/MineMainFragment")
      .navigation() as Fragment
    // Order here sets pager positions 0..2, which must match the icon and title order.
    val fragments = arrayListOf(f1, f2, f3)

    val mainTabLayout = mViewDataBinding.mainTabLayout
    // The base listener moves the tab indicator on swipes; the override also records the page for
    // onSaveInstanceState.
    mViewDataBinding.viewPager.addOnPageChangeListener(object :
      TabLayout.TabLayoutOnPageChangeListener(mainTabLayout) {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        this@CreditActivity.currentIndex = position
      }
    })
    mViewDataBinding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, fragments)
    // With a limit of 3, all pages stay alive, so switching tabs does not recreate fragments.
    mViewDataBinding.viewPager.offscreenPageLimit = fragments.size
    mViewDataBinding.mainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabReselected(tab: TabLayout.Tab?) {
      }

      override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<ImageView>(R.id.bottom_tab_icon)?.isSelected = false
        tab?.customView?.findViewById<TextView>(R.id.bottom_tab_name)?.isSelected = false
      }

      override fun onTabSelected(selectedTab: TabLayout.Tab?) {
        selectedTab?.let { tab ->
          // The third tab needs a session; otherwise open login and fall back to the first tab
          if (!UserSession.getInstance()
              .hasMid() && tab.position == 2
          ) {
            LoginNavigator.navigateToLogin()
            // Example: with no mid, tapping tab 2 or swiping to page 2 sends the pager back to 0.
            // Selecting tab 0 re-enters this listener, which marks tab 0's views. The return then
            // leaves tab 2's views unmarked.
            mViewDataBinding.viewPager.currentItem = 0
            mViewDataBinding.mainTabLayout.getTabAt(0)?.select()
            return@let
          } else {
            mViewDataBinding.viewPager.currentItem = tab.position
            tab.select()
          }

          tab.customView?.findViewById<ImageView>(R.id.bottom_tab_icon)?.isSelected = true
          tab.customView?.findViewById<TextView>(R.id.bottom_tab_name)?.isSelected = true
        }
      }
    })
  }

  fun initTabs() {
    val size = tabTitles.size
    for (i in 0 until size) {
      val tab = mViewDataBinding.mainTabLayout.newTab()
      val tabView = LayoutInflater.from(this).inflate(R.layout.bottom_tab_item, null)
      val icon = tabView.findViewById<ImageView>(R.id.bottom_tab_icon)!!
      val title = tabView.findViewById<TextView>(R.id.bottom_tab_name)!!
      icon.setImageResource(tabIcons[i])
      title.setText(tabTitles[i])
      tab.customView = tabView

      // The first added tab becomes selected before any listener is attached, so its views are
      // marked here by hand.
      if (i == 0) {
        icon.isSelected = true
        title.isSelected = true
      }
      mViewDataBinding.mainTabLayout.addTab(tab)
    }
  }

  override fun canGoBack(): Boolean {
    // Back is allowed only when isPermissionsGranted returns true.
    return isPermissionsGranted()
  }

  override fun getPageEventName(): String {
    return AppConstants.pagePrefix + "_home_page"
  }

  override fun onBackPressed() {
    super.onBackPressed()
    ActivityHolder.handleBackPress()
  }
}
