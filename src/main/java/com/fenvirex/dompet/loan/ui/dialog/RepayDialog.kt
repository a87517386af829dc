/*
 * Shows a bottom sheet of repayment options for one order and sends the user to the page or screen
 * that matches the option tapped. Remote config hides any option whose flag is exactly "OFF".
 * Online options open a web page whose URL is built from the order and repay parameters. Automatic
 * repayment asks the activity-scoped LoanMainViewModel for bank cards and routes on the result.
 * Online transfer may first show a channel picker sheet. Closing the sheet records how long it
 * stayed open, measured from onCreate.
 */
package com.fenvirex.dompet.loan.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import extensions.onSingleClick as onNoDoubleClick
import com.fenvirex.dompet.loan.R
import com.fenvirex.dompet.loan.viewmodel.LoanMainViewModel
import com.fenvirex.dompet.loan.viewmodel.RepaymentViewModel
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.fenvirex.dompet.loan.model.BankCardBean
import com.lanvaza.vn.commonres.model.ChannelModel
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.RepayParam
import com.lanvaza.vn.commonres.repay.PayType
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.h5.WebViewAc
import app.databinding.DialogRepayBinding
import app.tracking.AnalyticsTracker as EventTracker
import app.listener.CancelableCallback
import app.prefs.AppConfigCache
import app.prefs.UserSession
import repay.RepayUrlBuilder
import com.alibaba.android.arouter.launcher.ARouter
import app.session.PackageFlavors
import app.tracking.AnalyticsTracker

/**
 * isSuperProduct defaults to false and is passed to every route, every URL builder and the card
 * load, so one flag selects the product line for the whole flow.
 */
class RepayDialog(private val fragmentActivity: FragmentActivity,
                  private val orderBean: OrderBean,
                   private val repayParam: RepayParam,
                  private val isSuperProduct: Boolean = false) : Dialog(fragmentActivity) {
    private lateinit var binding: DialogRepayBinding
    /**
     * Stays 0 until onCreate runs, and is paired with the end time in dismiss.
     */
    private var startTime: Long = 0
    private lateinit var loanViewModel: LoanMainViewModel
    /**
     * Fetched only when the virtual code channel path runs, so it stays null for every other
     * option.
     */
    private var repaymentViewModel: RepaymentViewModel? = null
    // Set when automatic repayment is tapped, consumed by the next bank card result
    private var autoRepay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Taken before super.onCreate, so the recorded stay time includes inflation and window
        // setup.
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        binding = DialogRepayBinding.inflate(layoutInflater)

        // Removes the decor padding, pins the window to the bottom at full width and clears the
        // window background, so the layout's own shape is what shows as the sheet.
        window?.apply {
            decorView.setPadding(0,0,0,0)
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
            }
            decorView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
        setContentView(binding.root)
        initByConfig()
        AnalyticsTracker.trackEventWithOrderTypes("repay_paymentOption_exp",orderBean.orderType)
    }

    private fun initByConfig() {
        // The ViewModel and this observer are bound to the activity, not the dialog, so results
        // still arrive after dismissal. The autoRepay flag makes the observer ignore any value it
        // did not ask for, including a value redelivered when observe is first called.
        loanViewModel = ViewModelProvider(fragmentActivity).get(LoanMainViewModel::class.java)
        loanViewModel.superProducts.observe(fragmentActivity, Observer {
            if (autoRepay){
                autoRepay = false
                var hasCard = false
                var status: String?=null
                // A null or empty list means no card, so the withholding guide branch runs. Only
                // the first entry's status is read, and a null first entry gives status "".
                if (!it.isNullOrEmpty()){
                    hasCard = true
                    status = ((it as List<*>)[0] as BankCardBean?)?.status ?: ""
                }
                if (hasCard){
                    // Status "1" shows a wait toast and keeps the sheet open. autoRepay has
                    // already been reset, so a later tap triggers a fresh load.
                    if (TextUtils.equals("1",status)) {
                        ToastUtils.showToast(context.resources.getString(R.string.loan_text_deduct_bank_card_wait_tips))
                        return@Observer
                    }
                    AnalyticsTracker.trackAuthorizedRepaymentClick(orderBean.orderType)
                    ARouter.getInstance().build("/loan/AutomaticRepaymentActivity")
                        .withSerializable("repay",repayParam)
                        .withBoolean("loan_super_product",isSuperProduct)
                        .withSerializable("orderBean", orderBean)
                        .navigation()
                    dismissIfShowing()
                }else{
                    AnalyticsTracker.trackReviewWithholdingClick()
                    // The flavor check picks the guide screen. Only the bind guide is given source
                    // "bill".
                    if (PackageFlavors.unifyOpenMethod()){
                        ARouter.getInstance()
                            .build("/loan/OpenWithholdingGuideActivity")
                            .withBoolean("loan_super_product", isSuperProduct)
                            .navigation()
                    }else{
                        ARouter.getInstance()
                            .build("/loan/BindDeductGuideActivity")
                            .withBoolean("loan_super_product", isSuperProduct)
                            .withString("source", "bill")
                            .navigation()
                    }
                    dismissIfShowing()
                }
            }
        })
        // If the config is null, all four options stay visible, because only an exact "OFF" hides
        // one.
        val appConfig= AppConfigCache.appConfig
        if ("OFF"==appConfig?.ONLINE_REPAYMENT){
            binding.tvOnlineRepayment.visibility=View.GONE
        }else{
            binding.tvOnlineRepayment.visibility=View.VISIBLE
        }
        if ("OFF"==appConfig?.OFFLINE_TRANSFER){
            binding.tvOnlineTransfer.visibility=View.GONE
        }else{
            binding.tvOnlineTransfer.visibility=View.VISIBLE
        }
        if ("OFF"==appConfig?.PAY_WITH_CARD_AUTOMATIC){
            binding.tvAuthorizedAutomaticRepayment.visibility=View.GONE
        }else{
            binding.tvAuthorizedAutomaticRepayment.visibility=View.VISIBLE
        }
        if ("OFF"==appConfig?.OFFLINE_REPAYMENT){
            binding.tvOfflineRepayment.visibility=View.GONE
        }else{
            binding.tvOfflineRepayment.visibility=View.VISIBLE
        }
        // Each option uses the single-click guard so a quick double tap cannot launch two pages.
        // This handler dismisses the sheet before its analytics call.
        binding.tvOnlineRepayment.onNoDoubleClick {
            EventTracker.trackEventLimitList("Repay","Online_payment")
            launchPayment(PayType.ONLINE)
            dismissIfShowing()
            AnalyticsTracker.trackOnlineRepaymentClick(orderBean.orderType)
        }
        binding.tvOnlineTransfer.onNoDoubleClick {
            EventTracker.trackEventLimitList("Repay","Online_transfer")
            // Whichever page it leads to, the sheet is dismissed right after, even when the
            // channel picker has not appeared yet.
            startOnlineTransfer()
            dismissIfShowing()
        }
        binding.tvAuthorizedAutomaticRepayment.onNoDoubleClick {
            EventTracker.trackEventLimitList("Repay","Automatic_payment")
            // This handler does not dismiss the sheet. The superProducts observer does that after
            // routing, except in the status "1" case.
            autoRepay = true
            loanViewModel.loadSuperProducts(isSuperProduct)
        }
        binding.tvOfflineRepayment.onNoDoubleClick {
            EventTracker.trackEventLimitList("Repay","Offline_transfer")
            ARouter.getInstance().build("/mine/OfflineRepaymentAccountAc")
                .withBoolean("loan_super_product",isSuperProduct)
                .navigation(context)
            dismissIfShowing()
            AnalyticsTracker.trackOfflineRepaymentClick(orderBean.orderType)
        }

        binding.ivClose.onNoDoubleClick {
            dismissIfShowing()
        }
    }

    /**
     * dismiss below logs stay time on every call, so this guard stops a hidden sheet from logging
     * again.
     */
    private fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    private fun startOnlineTransfer() {
        AnalyticsTracker.trackOfflineRepaymentClick(orderBean.orderType)
        // If either A/B flag is on, the channel picker is shown. Only when both are off does the
        // OFFLINE_MONIFY page open directly.
        val payStackCheck = UserSession.getInstance().isAbTestOn("REPAYMENT_CODE_PAYSTACK")
        val palmPayCheck = UserSession.getInstance().isAbTestOn("REPAYMENT_CODE_PALMPAY")
        if (payStackCheck || palmPayCheck){
           showVirtualCodeChannels(orderBean.bizId)
        }else{
            launchPayment(PayType.OFFLINE_MONIFY)
        }
    }

    private fun showVirtualCodeChannels(bizId: String?) {
        // A null bizId returns silently. The caller still dismisses the sheet, so nothing opens.
        if (bizId == null) return
        repaymentViewModel = ViewModelProvider(fragmentActivity).get(RepaymentViewModel::class.java)
        repaymentViewModel?.loadRepayments(bizId)
        // The observer uses the activity's lifecycle, so it still fires after this dialog is
        // dismissed; an earlier sheet's observer is removed first, so this order and its choices
        // get the list. A null list shows nothing.
        repaymentViewModel?.repaymentList?.removeObservers(fragmentActivity)
        repaymentViewModel?.repaymentList?.observe(fragmentActivity, Observer { list ->
            if (list == null) return@Observer
            val fm = fragmentActivity.supportFragmentManager
            // Each non-null list emitted creates and adds a new picker sheet, and the list is cast
            // to MutableList<ChannelModel>.
            VirtualCodeRepaymentDialog.newInstance(orderBean.bizId).apply {
                setChannels(list as MutableList<ChannelModel>?)
                setListener(object : CancelableCallback {
                    override fun onResult(i: Any?) {
                        // The picker's result is cast to Int as a channel index, so any other type
                        // throws ClassCastException. Cancel does nothing.
                        onChannelIndexSelected(i as Int)
                    }

                    override fun cancel() {}

                    fun onChannelIndexSelected(channelIndex: Int) {
                        openOfflineRepaymentPage(channelIndex)
                    }
                })
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state. executePendingTransactions then applies the add at once instead of later.
                fm.beginTransaction().add(this, VirtualCodeRepaymentDialog.TAG).commitAllowingStateLoss()
                fm.executePendingTransactions()
            }
        })
    }

    private fun openOfflineRepaymentPage(channelIndex: Int) {
        // The channel page always uses the online transfer title and the "Offline_repayment_page"
        // event name.
        val url = RepayUrlBuilder.buildChannelRepayUrl(channelIndex, orderBean, repayParam, isSuperProduct)
        var title = context.resources.getString(R.string.loan_text_online_transfer)
        // It is launched from the application instance rather than this dialog, so the launch does
        // not depend on the dismissed sheet.
        WebViewAc.launchWithEvent(BaseApplicationFramework.getInstance(), url, title,"Offline_repayment_page")
        // The coupon is cleared after every page launch, both here and in launchPayment.
        UserSession.clearCoupon()
    }

    private fun launchPayment(type: PayType) {
        val url = RepayUrlBuilder.buildRepayUrl(type, orderBean, repayParam, isSuperProduct)
        var title = context.resources.getString(R.string.loan_text_online_transfer)
        val pageName: String
        // Only ONLINE gets the online repayment title and "Online_repayment_page". Any other type,
        // such as OFFLINE_MONIFY, gets the online transfer title and "Offline_repayment_page".
        if (type == PayType.ONLINE){
            title=context.resources.getString(R.string.loan_text_online_repayment)
            pageName = "Online_repayment_page"
        } else {
            pageName = "Offline_repayment_page"
        }
        WebViewAc.launchWithEvent(BaseApplicationFramework.getInstance(), url, title,pageName)
        UserSession.clearCoupon()
    }

    override fun dismiss() {
        super.dismiss()
        // Logged after super.dismiss on every call, with end time minus startTime as the stay.
        EventTracker.trackStayTime("Repay", mapOf("start_time" to startTime, "end_time" to System.currentTimeMillis()))
    }
}

// The binding names this sheet's views by position (DialogRepayBinding); these are their ids.
private val DialogRepayBinding.ivClose get() = imageView
private val DialogRepayBinding.tvAuthorizedAutomaticRepayment get() = textFirst
private val DialogRepayBinding.tvOfflineRepayment get() = textSecond
private val DialogRepayBinding.tvOnlineRepayment get() = textThird
private val DialogRepayBinding.tvOnlineTransfer get() = textFourth
