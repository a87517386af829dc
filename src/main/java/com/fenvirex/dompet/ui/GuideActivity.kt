/*
 * Shows two onboarding pages in a ViewPager and records that the app has been opened before. A
 * start button appears only on the last page. Both that button and the back key send the user to
 * login and close this screen.
 */
package com.fenvirex.dompet.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import app.prefs.UserSession2
import login.LoginNavigator
import databinding.ActivityGuideBinding
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StatusBarUtils
import com.loan.tcredit.R
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.viewmodel.AppConfigViewModel

@Route(path = "/app/GuideActivity")
class GuideActivity : BaseActivityBinding<AppConfigViewModel, ActivityGuideBinding>() {
  companion object {
    /**
     * The start button check in onPageSelected uses position 1, the last index here, so adding
     * pages means updating that check.
     */
    val guideLayouts = listOf(
      R.layout.guide_one_layout,
      R.layout.guide_two_layout
    )
  }

  override fun getPageEventName(): String {
    return "Guide_page"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Logger.infoWithTag("GuideActivity","onCreate")
    StatusBarUtils.transparent(this)
    StatusBarUtils.setLightMode(this, false)
    setContentView(R.layout.activity_guide)
    initView()
    initData()
  }

  private fun initData() {
    Logger.infoWithTag("GuideActivity","initData")
    // The flag is written as soon as the guide opens, so it is set even if the user leaves without
    // pressing start.
    UserSession2.setBooleanPref(true,"isNotFirstToApp")
  }

  override fun onBackPressed() {
    Logger.infoWithTag("GuideActivity","onBackPressed")
    // super is not called; back always leads to login instead of plain closing.
    toLoginPage()
  }

  private fun initView() {
    Logger.infoWithTag("GuideActivity","initView")
    hideTitle()
    mViewDataBinding.startButton.setOnClickListener { toLoginPage() }
    val pageAdapter = LayoutPagerAdapter(
      guideLayouts,
      this
    )
    mViewDataBinding.viewPager.adapter = pageAdapter
    mViewDataBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
      }

      override fun onPageSelected(position: Int) {
        // INVISIBLE keeps the button's layout space; swiping back from page 1 to 0 hides it again.
        if (position == 1) {
          mViewDataBinding.startButton.visibility = View.VISIBLE
        } else {
          mViewDataBinding.startButton.visibility = View.INVISIBLE
        }
      }
    })
  }

  fun toLoginPage() {
    Logger.infoWithTag("GuideActivity","toLoginPage")
    LoginNavigator.navigateToLogin()
    // Finishing removes the guide, so backing out of login does not return here.
    finish()
  }
}
