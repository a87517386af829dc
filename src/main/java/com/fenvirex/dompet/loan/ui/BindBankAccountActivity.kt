/*
 * Collects a bank name and a bank account number, checks them and hands them to the inherited bind
 * flow through validateInput, which copies the values into the base activity's bankName and
 * accountNumber fields. The bank name is never typed: tapping its row opens
 * SelectAddressAndBankActivity for a result under request code 1004. onActivityResult then writes
 * the chosen name into the view, sets bankId and bankCode and sends two timing events measured
 * from sessionStartTime, which openBankSelector sets. Any edit in either field resets both field
 * backgrounds, undoing the error look that validateInput applies. When bizId is present a
 * four-step progress header is drawn at its bank step; otherwise the header is hidden.
 */
package com.fenvirex.dompet.loan.ui

import app.analytics.EventManager
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import app.databinding.BindBankCardActivityBinding
import extensions.onSingleClick as onClick
import app.prefs.AppConfigCache
import res.R
import app.session.PackageFlavors
import navigation.ActivityHelper
import app.tracking.AnalyticsTracker

@Route(path = "/loan/BindBankAccountActivity")
class BindBankAccountActivity : BaseBindBankActivity() {
    /**
     * Inflated once on first access; getLayoutView and every later view lookup share this
     * instance, so the views set up in initView belong to the root that getLayoutView returns.
     */
    private val viewBindingLazy by lazy {
        BindBankCardActivityBinding.inflate(layoutInflater)
    }
    private val mViewDataBinding: BindBankCardActivityBinding
        get() = viewBindingLazy

    override fun getLayoutView(): View {
        return mViewDataBinding.root
    }

    /**
     * One watcher is shared by both inputs, so a change in either field clears the error
     * background from both, not only from the field that changed.
     */
    private val inputWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            resetInputBackgrounds()
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    /**
     * Restores the normal background on both field dividers; it runs once when the screen starts
     * and on every edit, so a failed-validation mark disappears as soon as the user types.
     */
    private fun resetInputBackgrounds() {
        mViewDataBinding.dividerBankName.setBackgroundResource(R.drawable.public_input_bg)
        mViewDataBinding.dividerBankAccountNumber.setBackgroundResource(R.drawable.public_input_bg)
    }

    override fun initView() {
        // The title resource is chosen by the package flavor check.
        if (PackageFlavors.isEnabled()) {
            setTitle(R.string.loan_bank_account_add)
        } else {
            setTitle(R.string.loan_pic167)
        }
        mViewDataBinding.rlBankName.onClick {
            openBankSelector()
        }
        mViewDataBinding.tvNextStep.onClick {
            onSubmitClick()
        }
        mViewDataBinding.tvBankName.addTextChangedListener(inputWatcher)
        mViewDataBinding.etBankAccountNumber.addTextChangedListener(inputWatcher)
        mViewDataBinding.etBankAccountNumber.setTrackInfo("Bank_info", "Bank_account")
        // The contact fields are filled only when a cached config exists; with a null config they
        // keep whatever the layout defines.
        AppConfigCache.getConfig()?.let { osConfig ->
            mViewDataBinding.tvServicePhone.text = osConfig.APP_CUSTOMER_SERVICE_HOTLINE
            mViewDataBinding.tvServiceWhatsapp.text = osConfig.APP_CUSTOMER_SERVICE_WHATSAPP
            mViewDataBinding.tvServiceMail.text = osConfig.APP_CUSTOMER_SERVICE_EMAIL
        }

        // Header state and identity come first, then a reset, so the fields start without error
        // backgrounds.
        updateBankNameState()
        showUserIdentity()
        resetInputBackgrounds()
    }

    private fun updateBankNameState() {
        // With no bizId the step header and the title view are hidden; findViewById may return
        // null here, hence the safe call.
        if (TextUtils.isEmpty(bizId)) {
            mViewDataBinding.stepsInclude.rootLayout.visibility = View.GONE
            findViewById<View>(R.id.cash_bank_title)?.visibility = View.GONE
        } else {
            // A non-empty bizId marks step 3 in ActivityHelper and paints all four step circles
            // green; the first three steps show their icon with main-colour text and line, while
            // the bank step shows its white text label instead of the icon.
            ActivityHelper.currentStep = 3
            mViewDataBinding.stepsInclude.let { includeBinding ->
                includeBinding.flStepOne.setBackgroundResource(R.drawable.bg_green_oval_20)
                includeBinding.flStepTwo.setBackgroundResource(R.drawable.bg_green_oval_20)
                includeBinding.flStepThree.setBackgroundResource(R.drawable.bg_green_oval_20)
                includeBinding.flStepFour.setBackgroundResource(R.drawable.bg_green_oval_20)
                includeBinding.ivBasicInfoStep.visibility = View.VISIBLE
                includeBinding.tvBasicInfoStep.visibility = View.GONE
                includeBinding.textBasic.setTextColor(resources.getColor(R.color.color_main))
                includeBinding.lineBasicInfo.setBackgroundColor(resources.getColor(R.color.color_main))

                includeBinding.ivPersonalInfoStep.visibility = View.VISIBLE
                includeBinding.tvPersonalInfoStep.visibility = View.GONE
                includeBinding.textPersonal.setTextColor(resources.getColor(R.color.color_main))
                includeBinding.linePersonalInfo.setBackgroundColor(resources.getColor(R.color.color_main))

                includeBinding.ivContactInfoStep.visibility = View.VISIBLE
                includeBinding.tvContactInfoStep.visibility = View.GONE
                includeBinding.textContact.setTextColor(resources.getColor(R.color.color_main))
                includeBinding.lineContactInfo.setBackgroundColor(resources.getColor(R.color.color_main))

                includeBinding.ivBankInfoStep.visibility = View.GONE
                includeBinding.tvBankInfoStep.visibility = View.VISIBLE
                includeBinding.tvBankInfoStep.setTextColor(resources.getColor(R.color.public_white))
                includeBinding.textBankInfo.setTextColor(resources.getColor(R.color.color_main))
                PhoneCreditHelper.bindStepViews(includeBinding)
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure, showing a toast and the error
     * background on that field only. For example, an empty bank name fails at once and the account
     * number is never checked, while a name with the account "123456789" (9 characters) fails the
     * length test. Only on success are bankName and accountNumber copied into the inherited
     * fields.
     */
    override fun validateInput(): Boolean {
        val bankNameText = TextFieldUtils.getText(mViewDataBinding.tvBankName)
        val bankAccountNumber = TextFieldUtils.getText(mViewDataBinding.etBankAccountNumber)
        if (StringUtils.isEmpty(bankNameText)) {
            ToastUtils.show(resources.getString(R.string.loan_pic176))
            mViewDataBinding.dividerBankName.setBackgroundResource(R.drawable.public_input_error_bg)
            return false
        }
        mViewDataBinding.dividerBankName.setBackgroundResource(R.drawable.public_input_bg)
        // The account number must be exactly 10 characters after trimming, but the stored value is
        // the untrimmed text.
        if (StringUtils.isEmpty(bankAccountNumber) || bankAccountNumber.trim().length != 10) {
            ToastUtils.show(resources.getString(R.string.loan_pic177))
            mViewDataBinding.dividerBankAccountNumber.setBackgroundResource(R.drawable.public_input_error_bg)
            return false
        }
        mViewDataBinding.dividerBankAccountNumber.setBackgroundResource(R.drawable.public_input_bg)
        bankName = bankNameText
        accountNumber = bankAccountNumber
        return true
    }

    private fun openBankSelector() {
        // Reuses the shared selection screen, telling it through the "from" extra to list bank
        // names.
        val intent = Intent(this@BindBankAccountActivity, SelectAddressAndBankActivity::class.java)
        intent.putExtra("title", resources.getString(R.string.loan_pic61))
        intent.putExtra("from", "selectBankName")
        startActivityForResult(intent, 1004)
        // Marks the start of the timing window reported in onActivityResult; it is set right after
        // the picker is launched.
        sessionStartTime = System.currentTimeMillis()
    }

    private fun showUserIdentity() {
        // Shows the identity from the inherited customerInfo for display only; it is not edited on
        // this screen.
        mViewDataBinding.tvBvn.text = this.customerInfo.identity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1004 that carries data is handled; cancelling the
        // picker leaves the bank fields and text unchanged.
        if (requestCode == 1004 && resultCode == RESULT_OK && data != null) {
            bankId = data.getStringExtra("bankId").toString()
            bankCode = data.getStringExtra("bankCode").toString()
            val bankName = data.getStringExtra("bankName").toString()
            // Setting this text fires inputWatcher, which clears any error background on both
            // fields.
            mViewDataBinding.tvBankName.text = bankName
            // Both events report the same window, from sessionStartTime to now, under different
            // event names and different key spellings.
            EventManager.trackEventWithCommonParams(
                "bank_name_choose",
                mapOf(
                    "startTime" to sessionStartTime,
                    "endTime" to System.currentTimeMillis()
                )
            )
            AnalyticsTracker.trackCustomEvent(
                "Bank_info",
                "Bank_name",
                mapOf(
                    "start_time" to sessionStartTime,
                    "end_time" to System.currentTimeMillis()
                )
            )
        }
    }

    companion object
}
