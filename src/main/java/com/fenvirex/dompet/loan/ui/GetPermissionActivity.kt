package com.fenvirex.dompet.loan.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.config.LayoutRes
import app.databinding.BottomBarBinding
import app.permission.PermissionGate
import com.alibaba.android.arouter.facade.annotation.Route
import com.loan.tcredit.R
import com.lorririx.framworklib.base.BaseActivityFramework
import core.ActivityHolder
import navigation.ActivityHelper
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Explains the permissions the loan needs (location, calendar, camera), asks for them on Agree and
 * continues whatever the answer: after registration ("KEY_IS_REGISTER_PAGE " true) to the first
 * application step, after login to the home; opened from the home it just returns there. Reject
 * continues the same way without asking.
 */
@Route(path = "/loan/GetPermissionActivity")
class GetPermissionActivity : BaseActivityFramework() {

    private lateinit var binding: BottomBarBinding
    private var isRegisterPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.loan_new_permission_activity)
        binding = BottomBarBinding(DataBindingUtil.getDefaultComponent(), contentView!!)
        hideBackBar()
        isRegisterPage = intent?.getBooleanExtra("KEY_IS_REGISTER_PAGE ", false) ?: false
        binding.mboundView2?.textView?.text = explanation()
        binding.btnNext.setOnClickListener {
            PermissionGate.requestIfMissing(BaseMainActivity.APP_PERMISSIONS, this) { goOn() }
        }
        binding.btnReject.setOnClickListener { goOn() }
    }

    private fun explanation(): String {
        val appName = getString(R.string.app_name)
        return listOf(
            getString(R.string.new_permission_tip, appName),
            getString(R.string.new_permission_location, appName),
            getString(R.string.new_permission_calendar, appName),
            getString(R.string.new_permission_camera, appName),
            getString(R.string.new_permission_device__no_install, appName),
            getString(R.string.new_permission_others)
        ).joinToString("\n\n")
    }

    private fun goOn() {
        when {
            isRegisterPage -> ARouter.getInstance().build("/loan/BasicInfoActivity")
                .withBoolean("KEY_IS_REGISTER_PAGE ", true)
                .navigation(this)
            ActivityHolder.activities().none { it is BaseMainActivity } -> ActivityHelper.navigateToMain(0)
        }
        finish()
    }

    override fun getPageEventName(): String = "Permission_page"
}
