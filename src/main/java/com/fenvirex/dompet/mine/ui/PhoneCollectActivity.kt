/*
 * Collects up to five backup phone numbers in a list, checks each one as the user types, and sends
 * the verified ones as a JSON array to the view model for credit evaluation. On create the
 * activity loads the existing list from the view model. The adapter binds each row with a text
 * watcher that writes into the row's PhoneContact, and submitting reads those items'
 * hasVerifyNative flags. One submitted flag links the dialogs, back handling and the creditEvent
 * response: the first response shows a confirmation dialog and sets the flag, and any later
 * response finishes the activity.
 */
package com.fenvirex.dompet.mine.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.ActivityPhoneCollectBinding
import app.locale.FormatterFactory
import app.prefs.UserSession
import model.PhoneContact
import app.tracking.AnalyticsTracker
import adapters.ListAdapterBase
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvirex.dompet.mine.viewmodel.MineMainViewModel
import com.lanvaza.vn.commonres.utils.Logger
import com.lorririx.commonui.widget.ClearEditText
import com.lorririx.framworklib.base.BaseActivityBinding
import org.json.JSONArray
import org.json.JSONObject
import res.ColorRes
import ui.ids.LayoutRes
import ui.ids.ViewIds

class PhoneCollectActivity : BaseActivityBinding<MineMainViewModel, ActivityPhoneCollectBinding>() {

    /**
     * The adapter keeps a reference to this activity so rows and watchers can call normalizePhone,
     * isValidPhone and setSubmitEnabled.
     */
    private val adapter by lazy { PhoneContactAdapter(this, LayoutRes.item_phone_collect) }

    /**
     * Set by showSubmittedDialog and by the exit dialog's buttons. Once true, a back press or a
     * credit response finishes the activity without showing a dialog.
     */
    private var submitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activity_phone_collect)
        initView()
        observeViewModel()
    }

    private fun initView() {
        setTitle("Credit Evaluation")
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewDataBinding.recyclerView.adapter = adapter
        mViewDataBinding.addPhoneButton.setOnClickListener { onAddPhoneClick() }
        mViewDataBinding.submitButton.setOnClickListener { submitPhones() }
    }

    private fun observeViewModel() {
        // Observers are attached with ?., so if an event is null that stream is never observed.
        mViewModel.loadPhoneList()
        mViewModel.phoneListEvent?.observe(this) {
            adapter.setNewData(it)
            // The add button stays visible while there are fewer than five rows. With 4 rows it
            // shows; with 5 it is hidden.
            setSubmitVisible(it.size < 5)
        }
        mViewModel.creditEvent?.observe(this) {
            if (submitted) finish()
            else showSubmittedDialog()
        }
    }

    private fun onAddPhoneClick() {
        // Hard cap of five rows. The add button may also already be hidden at this size.
        if (adapter.data.size >= 5) return
        // The title numbers the new row from the current count, so a list with 2 rows gets "Phone
        // number 3". The phone starts empty.
        val contact = PhoneContact(
            UserSession.getInstance().mid,
            "Phone number ${adapter.data.size + 1}",
            "",
            false,
            false,
            true
        )
        // Clears focus requests on existing rows, so convert only moves focus to rows that still
        // have requestFocus set.
        adapter.data.forEach { it.requestFocus = false }
        adapter.addData(contact)
        setSubmitVisible(adapter.data.size < 5)
    }

    /**
     * Despite its name, this shows or hides the add-phone button, not the submit button.
     */
    private fun setSubmitVisible(visible: Boolean) {
        mViewDataBinding.addPhoneButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        mViewDataBinding.submitButton.isEnabled = enabled
    }

    /**
     * Only rows whose watcher marked them verified are sent. A number that already starts with
     * "234" is sent unchanged. Otherwise it is normalized and prefixed: "08012345678" becomes
     * "8012345678" and is sent as "2348012345678".
     */
    private fun submitPhones() {
        val requestList = adapter.data
            .filter { it.hasVerifyNative }
            .map {
                JSONObject().apply {
                    put("mid", UserSession.getInstance().mid)
                    if (it.standbyPhone.startsWith("234")) {
                        put("standbyPhone", it.standbyPhone)
                    } else {
                        put("standbyPhone", "234" + normalizePhone(it.standbyPhone))
                    }
                }
            }
        val array = JSONArray(requestList)
        // With no verified rows, evaluateCredit is not called.
        if (array.length() > 0) {
            mViewModel?.evaluateCredit(array)
        }
    }

    private fun hasAnyVerified(): Boolean {
        return adapter.data.any { it.hasVerifyNative }
    }

    private fun showConfirmExitDialog() {
        val dialog = Dialog(this)
        val view = View.inflate(this, LayoutRes.new_common_dialog, null)
        val dgClose = view.findViewById<View>(ViewIds.dg_close)!!
        val tvContent = view.findViewById<TextView>(ViewIds.tv_content)!!
        val cancel = view.findViewById<View>(ViewIds.tv_cancel)!!
        val confirm = view.findViewById<TextView>(ViewIds.tv_confirm)!!

        // Close and cancel set submitted only if the dialog was still showing, then finish.
        // Confirm always sets submitted before submitting, so the resulting credit response
        // finishes the activity instead of opening another dialog.
        tvContent.text = "Your information has not been submitted,submit now?"
        dgClose.setOnClickListener { dismissMarkSubmittedAndClose(dialog) }
        cancel.setOnClickListener { dismissMarkSubmittedAndFinish(dialog) }
        confirm.setOnClickListener { dismissMarkSubmittedAndSubmit(dialog) }

        dialog.setContentView(view)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // horizontalMargin is a fraction of the container width, here 30 percent.
            params.horizontalMargin = 0.30f
            it.attributes = params
        }
        dialog.show()
    }

    private fun showSubmittedDialog() {
        val dialog = Dialog(this)
        val view = View.inflate(this, LayoutRes.new_common_dialog, null)
        val dgClose = view.findViewById<View>(ViewIds.dg_close)!!
        val tvContent = view.findViewById<TextView>(ViewIds.tv_content)!!
        val cancel = view.findViewById<View>(ViewIds.tv_cancel)!!
        val lintBtn = view.findViewById<View>(ViewIds.lint_btn)!!
        val confirm = view.findViewById<TextView>(ViewIds.tv_confirm)!!

        tvContent.text = "Your information has been submitted and we will evaluate it "
        // Hiding cancel and its divider leaves a single confirm button. Either remaining button
        // finishes the activity.
        cancel.visibility = View.GONE
        lintBtn.visibility = View.GONE
        dgClose.setOnClickListener { dismissAndExit(dialog) }
        confirm.setOnClickListener { dismissAndClose(dialog) }

        dialog.setContentView(view)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.horizontalMargin = 0.30f
            it.attributes = params
        }
        dialog.show()
        // Set after showing, so the next creditEvent finishes the activity directly.
        submitted = true
    }

    override fun getPageEventName(): String = "Evaluate_credit_page"

    override fun leavePageEvent(trackParams: MutableMap<String, Any>) {
        // Adds the switch-back count to the parameters before the page event is tracked.
        trackParams["switchback_cnt"] = getSwitchBackCnt()
        AnalyticsTracker.trackPage("Evaluate_credit", trackParams)
    }

    override fun onBackPressed() {
        val hasVerified = adapter.data.any { it.hasVerifyNative }
        // Once submitted, back always leaves. Before that, a confirmation is shown only if at
        // least one row is verified.
        if (submitted) {
            super.onBackPressed()
        } else if (hasAnyVerified()) {
            showConfirmExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun dismissMarkSubmittedAndSubmit(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
        submitted = true
        submitPhones()
    }

    private fun dismissMarkSubmittedAndFinish(dialog: Dialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
            submitted = true
        }
        finish()
    }

    private fun dismissMarkSubmittedAndClose(dialog: Dialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
            submitted = true
        }
        finish()
    }

    private fun dismissAndExit(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
        finish()
    }

    private fun dismissAndClose(dialog: Dialog) {
        if (dialog.isShowing) dialog.dismiss()
        finish()
    }

    private class PhoneContactAdapter(
        private val activity: PhoneCollectActivity,
        layoutRes: Int,
    ) : ListAdapterBase<PhoneContact>(layoutRes) {

        override fun convert(holder: BaseViewHolder, item: PhoneContact) {
            holder.setText(ViewIds.contacts1_phone, item.title)
            holder.setText(ViewIds.tv_area_code, "+${FormatterFactory.forCurrentRegion().getPhoneCode()}" )
            val editText = holder.getView<ClearEditText>(ViewIds.et_phone1)
            (editText.getTag(ViewIds.et_phone1) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
            // Stored numbers that fail normalization are shown as an empty field.
            holder.setText(ViewIds.et_phone1, activity.normalizePhone(item.standbyPhone))
            // Numbers that came from the server are greyed out, locked and have their clear
            // control suppressed.
            if (item.hasServer) {
                holder.setTextColor(ViewIds.et_phone1, context.resources.getColor(ColorRes.public_all_9))
                holder.setEnabled(ViewIds.et_phone1, false)
                editText.setClearSuppressed(true)
            } else {
                holder.setTextColor(ViewIds.et_phone1, context.resources.getColor(ColorRes.public_all_3))
            }
            editText.isEnabled = !item.hasServer
            if (item.requestFocus) editText.requestFocus()
            val watcher = PhoneTextWatcher(item, activity, holder, this)
            // The watcher is added only after setText, so binding does not run afterTextChanged.
            editText.addTextChangedListener(watcher)
            editText.setTag(ViewIds.et_phone1, watcher)
        }

        private class PhoneTextWatcher(
            private val item: PhoneContact,
            private val activity: PhoneCollectActivity,
            private val holder: BaseViewHolder,
            private val adapter: PhoneContactAdapter
        ) : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val value = s.toString()
                // Only input of 8 to 15 characters is stored into the item. Shorter or longer text
                // keeps the old standbyPhone but marks the row unverified. For example,
                // "0801234567" is stored, but it normalizes to 9 digits and so fails.
                if (value.length in 8..15) {
                    item.standbyPhone = value
                    item.hasVerifyNative = activity.isValidPhone(value)
                } else {
                    item.hasVerifyNative = false
                }
                if (!item.hasVerifyNative) {
                    holder.setTextColor(ViewIds.et_phone1, adapter.context.resources.getColor(ColorRes.common_red))
                } else {
                    holder.setTextColor(ViewIds.et_phone1, adapter.context.resources.getColor(ColorRes.public_all_3))
                }
                Logger.infoWithTag("collectPhone", "str ${value.length} native= ${item.hasVerifyNative}")
                // Submit is enabled while any row in the list is verified, not just this one.
                activity.setSubmitEnabled(activity.hasAnyVerified())
            }
        }
    }

    // Strips a leading "234" country code and then a leading 0; a valid local number has 10 digits.
    private fun normalizePhone(phone: String): String {
        // Only lengths 10, 11 and 13 are considered. For example, "2348012345678" (13) loses "234"
        // and becomes "8012345678". "08012345678" (11) loses its 0 and becomes "8012345678".
        if (phone.length != 10 && phone.length != 11 && phone.length != 13) return ""
        var normalized = phone
        if (normalized.startsWith("234")) normalized = normalized.substring(3)
        if (normalized.startsWith("0")) normalized = normalized.substring(1)
        // Rejects a result that still begins with "234" after stripping. For example,
        // "02341234567" becomes "2341234567" and returns "".
        return if (normalized.length == 10 && !normalized.startsWith("234")) normalized else ""
    }

    /**
     * Valid only when normalization succeeds, since every non-empty result is exactly 10 digits.
     */
    private fun isValidPhone(input: String): Boolean {
        val phone = normalizePhone(input)
        return phone.length == 10
    }
}
