package com.fenvirex.dompet.mine.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import databinding.ResetActivityBinding
import app.tracking.AnalyticsTracker
import extensions.onSingleClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.mine.viewmodel.MineMainViewModel
import com.lanvaza.vn.commonres.AppConstants
import com.lorririx.framworklib.base.BaseActivityBinding
import com.lorririx.framworklib.h5.WebViewAc
import navigation.ActivityHelper
import ui.ids.LayoutRes
import ui.ids.ViewIds

/**
 * Path used by ARouter to open this screen by name.
 */
@Route(path = "/mine/ResetActivity")
class ResetActivity : BaseActivityBinding<MineMainViewModel, ResetActivityBinding>(){

    var deleteView: View? = null

    fun openTermsOfUse() {
        WebViewAc.launch(application, AppConstants.termsOfUseUrl(), "Terms of Use")
    }

    fun showLogoutDialog() {
        val layoutView = View.inflate(this, LayoutRes.mine_item_login_out, null)
        val alertDialog = Dialog(this)

        alertDialog.setContentView(layoutView)
        alertDialog.setCancelable(true)

        val dialogWindow = alertDialog.window!!
        val params = dialogWindow.attributes.apply {
            // The dialog is 95% of the screen width, e.g. 1080 px gives 1026 px.
            width = (resources.displayMetrics.widthPixels * 0.95).toInt()
            gravity = Gravity.CENTER
        }
        dialogWindow.apply {
            attributes = params
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        alertDialog.show()

        // layoutView was inflated before show, so lookups on it work here; listeners attach after
        // the dialog appears.
        val btnCancel  = layoutView.findViewById<TextView>(ViewIds.Cancel)
        val btnConfirm = layoutView.findViewById<TextView>(ViewIds.OK)
        btnCancel.setOnClickListener {
            if (alertDialog.isShowing) alertDialog.dismiss()
            // Cancel closes the dialog and also finishes this activity, not only the dialog.
            finish()
        }
        btnConfirm.setOnClickListener {
            if (alertDialog.isShowing) alertDialog.dismiss()
            // Logout is handed to the view model with this activity as context.
            mViewModel?.loginOut(this)
        }
    }

    override fun getPageEventName(): String = "Reset_page"

    override fun leavePageEvent(trackParams: MutableMap<String, Any>) {
        // The switch-back count is added to the shared params before the page event is sent.
        trackParams.put("switchback_cnt", switchBackCnt)
        AnalyticsTracker.trackPage("Setup", trackParams)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.mine_reset_activity)
        setTitle("Reset")

        mViewDataBinding?.let { binding ->
            binding.termsLayout?.onSingleClick { openTermsOfUse() }
            binding.logoutLayout?.onSingleClick {
                AnalyticsTracker.trackClick("Setup", "Log_out")
                showLogoutDialog()
            }
        }

        // Found by id rather than through the binding; if the view is absent, no delete listener
        // is set.
        deleteView = findViewById(ViewIds.ll_delete)
        deleteView?.let { deleteAccountLayout ->
            deleteAccountLayout.onSingleClick {
                AnalyticsTracker.trackClick("Setup", "Detele_account")
                ActivityHelper.navigate("/mine/DeleteAccountAc")
            }
        }
    }
}
