package com.fenvirex.dompet.loan.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.config.LoanResourceIds
import app.prefs.UserSession
import com.fenvirex.dompet.loan.viewmodel.BaseLoanViewModelTloan
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.UrgentContactReqsBean
import com.lanvaza.vn.commonres.utils.KeyboardUtils
import com.lanvaza.vn.commonres.utils.PhoneNumberUtils
import com.lorririx.commonui.widget.MailPopupWindow
import com.lorririx.framworklib.base.BaseActivityFramework

/**
 * Base of step 2, personal information and emergency contacts. The subclass fills customerInfo
 * and calls onFormSaved(), which sends the record (customer/renewMemInfo) and then opens step 3,
 * job information.
 */
abstract class BasePersonalActivity : BaseActivityFramework() {

    protected var customerInfo: CustomerInfo? = null

    protected val educationOptions: Array<String> by lazy {
        resources.getStringArray(LoanResourceIds.loan_education_array)
    }
    protected val maritalOptions: Array<String> by lazy {
        resources.getStringArray(LoanResourceIds.loan_marital_array)
    }
    protected val childrenOptions: Array<String> by lazy {
        resources.getStringArray(LoanResourceIds.loan_children_array)
    }

    protected var degreeIndex = -1
    protected var marryIndex = -1
    protected var childrenIndex = -1

    /** Which address the region picker was opened for ("personalAddress"). */
    protected var addressType: String = ""

    /** When the region picker was opened, for the choice events. */
    protected var addressSelectStartTime = 0L

    protected var viewModel: BaseLoanViewModelTloan? = null

    private var mailPopup: MailPopupWindow? = null

    /** Whether back asks before leaving the page. */
    open val isReturnDialogEnabled: Boolean
        get() = false

    abstract override fun getContentView(): View

    protected abstract fun initView()

    /** Shows the stored record in the form. */
    protected abstract fun initTextViewContent()

    protected abstract fun onContactsChanged(contacts: List<UrgentContactReqsBean>)

    /** Called once the record was saved, before the next step opens. */
    protected abstract fun onLoadFinished()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentView())
        customerInfo = UserSession.getInstance().customerInfo
        viewModel = obtainViewModel(BaseLoanViewModelTloan::class.java)
        viewModel?.errorEvent?.observe(this) {
            if (it == "true") {
                onLoadFinished()
                startActivity(Intent(this, JobInfoAc2::class.java))
                finish()
            }
        }
        initView()
        initTextViewContent()
    }

    fun saveAddressType(type: String) {
        addressType = type
    }

    /** Drops the focus (and the keyboard) from whichever input has it. */
    fun clearInputFocus() {
        val focused = currentFocus ?: return
        KeyboardUtils.hideKeyboard(focused)
        focused.clearFocus()
    }

    /** Marks the step done and sends the record; the next step opens when the server took it. */
    fun onFormSaved() {
        val info = customerInfo ?: return
        info.step = "2"
        viewModel?.updateSuperCustomerInfo(info)
    }

    /**
     * Drops the stored emergency contacts that use the registered phone, so a refused list is
     * not sent again from the record.
     */
    fun clearInvalidContact() {
        val info = customerInfo ?: return
        val registered = PhoneNumberUtils.formatPhone(info.mbPhone)
        val kept = info.emergentContacts?.filter {
            PhoneNumberUtils.formatPhone(it.contactPhone) != registered
        }
        info.emergentContacts = kept
        if (kept.isNullOrEmpty()) {
            info.emergencyContactPerson = null
        }
    }

    /**
     * Offers mail domains below [edit] while its text has no "@" yet; [onSuffixSelected] gets the
     * picked suffix (e.g. "@gmail.com").
     */
    fun showEmailSuffixSuggestions(edit: EditText, onSuffixSelected: (String) -> Unit) {
        val text = edit.text?.toString().orEmpty()
        if (text.isEmpty() || text.contains("@") || !edit.hasFocus()) {
            clearEmailError()
            return
        }
        if (mailPopup?.isShowing == true) return
        val popup = MailPopupWindow(this) { suffix -> onSuffixSelected(suffix) }
        mailPopup = popup
        if (!isFinishing && edit.windowToken != null) {
            popup.showAsDropDown(edit)
        }
    }

    /** Closes the mail suggestions once the address is valid. */
    fun clearEmailError() {
        mailPopup?.dismiss()
        mailPopup = null
    }

    override fun onBackPressed() {
        if (isReturnDialogEnabled) {
            showRetainDialog(this)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        clearEmailError()
        super.onDestroy()
    }
}
