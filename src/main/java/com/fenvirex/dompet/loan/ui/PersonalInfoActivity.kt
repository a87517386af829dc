/*
 * Collects the personal-information step of a loan application: education, marital status, number
 * of children, a two-part current address, an email and emergency contacts. initView wires the
 * pickers, watchers and contact listener, and initTextViewContent refills the form from the
 * inherited customerInfo, including contacts decoded from its emergencyContactPerson JSON. Tapping
 * next runs validateInput and then contactAdapter.submitContacts. Contacts reach the listener's
 * onContactsChanged, which checks them, stores them in customerInfo and calls saveFormData; that
 * copies every field into customerInfo and calls onFormSaved. The address region comes back from
 * SelectAddressAndBankActivity through onActivityResult under request code 1003.
 */
package com.fenvirex.dompet.loan.ui

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.analytics.EventManager
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LivenessStrings
import app.config.LoanResourceIds
import app.databinding.PersonalInformationActivityBinding
import app.tracking.AnalyticsTracker
import navigation.ActivityHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.lanvaza.vn.commonres.config.GrabDataManager
import com.lanvaza.vn.commonres.model.UrgentContactReqsBean
import com.lanvaza.vn.commonres.utils.KeyboardUtils
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.PhoneNumberUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lorririx.commonui.widget.BottomListDialog
import com.lorririx.commonui.widget.BottomListDialogs

/**
 * Registered with ARouter under this path, so the screen can be opened by route string rather than
 * by class.
 */
@Route(path = "/loan/PersonalInfoActivity")
class PersonalInfoActivity : BasePersonalActivity() {
    companion object
    /**
     * The binding is inflated on first access, so initView and getContentView both reach the same
     * instance whichever the base class calls first.
     */
    private val viewBindingLazy = lazy { PersonalInformationActivityBinding.inflate(layoutInflater) }
    private val viewBinding: PersonalInformationActivityBinding get() = viewBindingLazy.value

    override val isReturnDialogEnabled: Boolean
        get() = true

    override fun initView() {
        setTitle(LivenessStrings.loan_personal_information)

        viewBinding.apply {
            // Each picker row opens a bottom list dialog. The second row starts the address
            // selector instead, and tvNote acts as the next button.
            rlThirdStep.setOnClickListener(::onEducationClick)
            rlFourthStep.setOnClickListener(::onMaritalClick)
            rlFirstStep.setOnClickListener(::onChildrenClick)
            rlSecondStep.setOnClickListener(::onPersonalAddressClick)
            tvNote.setOnClickListener(::onNextClick)
            etName.setEventInfo("Personal_info","Curreent_address_detail")
            etPhoneNumber.setEventInfo("Personal_info","Email")
            // Both editable fields share dividerWatcher, so typing in either one clears every
            // error background left by validateInput.
            etName.addTextChangedListener(dividerWatcher)
            etPhoneNumber.addTextChangedListener(dividerWatcher)
            
            etPhoneNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Runs after every edit of the email field. While the text is not a valid email it
                // turns red and suffix suggestions are offered. Once it is valid it turns black
                // and the email error is cleared.
                override fun afterTextChanged(s: Editable) {
                    if(!StringUtils.isValidEmail(TextFieldUtils.getText(etPhoneNumber))) {
                        etPhoneNumber.setTextColor(resources.getColor(ColorIds.public_red))
                        val emailEdit = viewBinding.etPhoneNumber
                        showEmailSuffixSuggestions(emailEdit) { selectedsuffix ->
                            viewBinding.etPhoneNumber.setText(viewBinding.etPhoneNumber.text.toString() + selectedsuffix)
                            viewBinding.etPhoneNumber.text?.let {
                                viewBinding.etPhoneNumber.setSelection(it.length - selectedsuffix.length)
                            }
                        }

                    } else {
                        etPhoneNumber.setTextColor(Color.BLACK)
                        clearEmailError()
                    }
                }
            })

            etPhoneNumber.setFocusChangeListener { hasFocus ->
                if (hasFocus) {
                    KeyboardUtils.showKeyboard(etPhoneNumber)
                    // Posted so the scroll runs after the keyboard request and the pending layout.
                    // The field's on-screen y coordinate is used directly as the scroll offset.
                    scrollContent.post {
                        val location = IntArray(2)
                        etPhoneNumber.getLocationOnScreen(location)
                        scrollContent.scrollTo(0, location[1] )
                    }
                }
            }

        }

        initTopStepViewStatus()
        viewBinding.rvItems.setAdapter(contactAdapter)
        // The adapter reports contacts here. This listener, not the activity's own empty
        // onContactsChanged override, is what validates and saves them.
        contactAdapter.setListener(object : EmergencyContactAdapter.ContactListener {
            override fun onRelationshipClick(position: Int) {
                chooseRelation(position)
            }
            override fun onContactsChanged(contacts: List<UrgentContactReqsBean>) {
                // An empty list does nothing: no toast, no save.
                if (contacts.isNotEmpty()) {
                    // Checks contacts in order and stops at the first bad one without saving
                    // anything. A contact with no relation chosen shows a toast.
                    for (i in 0 until contacts.size) {
                        val contact = contacts[i]
                        val relationValue: String? = contact.relationValue
                        if (TextUtils.isEmpty(relationValue)) {
                            ToastUtils.showToast(
                                    getString(LivenessStrings.loan_pic210)
                            )
                            return
                        }
                        // Both numbers go through formatPhone before comparing, so differently
                        // formatted copies of the registered number still match. The matching
                        // contact is cleared and saving is aborted.
                        if (PhoneNumberUtils.formatPhone(customerInfo!!.mbPhone) == PhoneNumberUtils.formatPhone(contacts[i].contactPhone)) {
                            clearInvalidContact()
                            ToastUtils.showToast(getString(LivenessStrings.loan_pic159_phone_same_register))
                            return
                        }
                    }
                    customerInfo?.let {
                        // The JSON written here is what initTextViewContent later parses back into
                        // the adapter.
                        it.emergencyContactPerson = Gson().toJson(contacts)
                        it.emergentContacts = contacts
                    }
                    // Reached only when every contact has a relation and none repeats the
                    // registered phone. saveFormData then also copies the rest of the form.
                    saveFormData()
                }
            }
        })
    }

    /**
     * Paints the step indicator so step one looks completed (icon shown, number hidden) and step
     * two looks current (number shown in white).
     */
    private fun initTopStepViewStatus() {
        Logger.infoWithTag("PersonalInfoActivity", "initTopStepViewStatus")
        viewBinding.stepsInclude.apply {

            flStepOne.setBackgroundResource(DrawableRes.bg_green_oval_20)
            flStepTwo.setBackgroundResource(DrawableRes.bg_green_oval_20)

            ivBasicInfoStep.visibility = View.VISIBLE
            tvBasicInfoStep.visibility = View.GONE

            lineBasicInfo.setBackgroundColor(resources.getColor(ColorIds.color_main))

            textBasic.setTextColor(resources.getColor(ColorIds.color_main))
            ivPersonalInfoStep.visibility = View.GONE

            tvPersonalInfoStep.visibility = View.VISIBLE
            tvPersonalInfoStep.setTextColor(resources.getColor(ColorIds.public_white))
            textPersonal.setTextColor(resources.getColor(ColorIds.color_main))
            
            // Inside apply, this is the stepsInclude binding, so the helper receives the step
            // views rather than the activity.
            PhoneCreditHelper.bindStepViews(this)
        }
    }

    override fun initTextViewContent() {
        Logger.infoWithTag("PersonalInfoActivity", "initViewStatus")
        // With no saved customer data the form stays empty.
        if (customerInfo == null) {
            // 不回显
            return
        }
        // 回显
        if (customerInfo?.degree != null && customerInfo?.degree!! < educationOptions.size) {
            viewBinding.tvSubmit.text = educationOptions[customerInfo!!.degree!!]
            degreeIndex = customerInfo!!.degree!!
        }
        if (customerInfo?.marry != null && customerInfo?.marry!! < maritalOptions.size) {
            viewBinding.tvCancel.text = maritalOptions[customerInfo!!.marry!!]
            marryIndex = customerInfo!!.marry!!
        }
        if (customerInfo?.childrens != null && customerInfo?.childrens!! < childrenOptions.size) {
            viewBinding.tvAgreement.text = childrenOptions[customerInfo!!.childrens!!]
            childrenIndex = customerInfo!!.childrens!!
        }
        // saveFormData stores the address as region + "," + detail. Splitting with limit 2 keeps
        // commas inside the detail. For example, "Bandung,Jl. Merdeka 5, Blok A" gives region
        // "Bandung" and detail "Jl. Merdeka 5, Blok A". Text without a comma goes entirely into
        // the detail field.
        if (customerInfo!!.nowAddress != null && customerInfo!!.nowAddress!!.contains(",")) {
            var split = customerInfo?.nowAddress?.split(",", limit = 2)?.toTypedArray()
            if (split != null && split.size > 1) {
                viewBinding.tvError.text = split[0]
                viewBinding.etName.setText(split[1])
            }
        } else {
            viewBinding.etName.setText(customerInfo!!.nowAddress)
        }
        if(!TextUtils.isEmpty(customerInfo?.mbEmail)){
            viewBinding.etPhoneNumber.setText(customerInfo?.mbEmail)
        }

        val userContactJson = customerInfo?.emergencyContactPerson ?: ""
        if (userContactJson.isNotEmpty()) {
            try {
                val gson = Gson()
                // A TypeToken is needed because a plain List class literal would lose the element
                // type, and Gson would not build UrgentContactReqsBean objects.
                val contactType = object : TypeToken<List<UrgentContactReqsBean>?>() {}.type
                val info: List<UrgentContactReqsBean>? =
                    gson.fromJson(userContactJson, contactType)
                // If the JSON parses to null, the contacts already in customerInfo and the adapter
                // stay as they were.
                if (info != null) {
                    customerInfo?.emergentContacts = info
                    contactAdapter.setContacts(info)
                }
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
    }

    override fun onContactsChanged(contacts: List<UrgentContactReqsBean>) {

    }

    override fun onLoadFinished() {
        ActivityHelper.dismissLoading(this)
    }

    override fun getContentView(): View {
        return viewBinding.root
    }

    private val contactAdapter: EmergencyContactAdapter = EmergencyContactAdapter(null)
    /**
     * Saves the displayed labels and their list positions together, so the index fields and the
     * text fields stay in step.
     */
    private fun saveFormData() {
        customerInfo?.apply {
            degree = degreeIndex
            education = viewBinding.tvSubmit.text.toString()
            marry = marryIndex
            marryStatus = viewBinding.tvCancel.text.toString()
            childCount = viewBinding.tvAgreement.text.toString()
            childrens = childrenIndex
            // Joined with a comma, which is the format initTextViewContent splits on. An empty
            // region still yields a leading comma.
            nowAddress = TextFieldUtils.getText(viewBinding.tvError) + "," +
                    TextFieldUtils.getText(viewBinding.etName)
            mbEmail = TextFieldUtils.getText(viewBinding.etPhoneNumber)
        }
        onFormSaved()
    }

    private val dividerWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            updateDividerLineColor()
        }
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Checks fields in screen order and returns false at the first failure. That field's frame
     * gets the error background and a matching toast is shown. Frames checked before it are reset
     * to normal, while later ones keep whatever background they had.
     */
    private fun validateInput(): Boolean {
        Logger.infoWithTag("PersonalInfoActivity", "nextStep start")
        val degree = viewBinding.tvSubmit.text.toString()
        val marryStatus = viewBinding.tvCancel.text.toString()
        val childrenNumber = viewBinding.tvAgreement.text.toString()
        val nowAddress = viewBinding.tvError.text.toString()
        val nowAddressRoom = viewBinding.etName.text.toString()
        val email = TextFieldUtils.getText(viewBinding.etPhoneNumber)

        if (StringUtils.isEmpty(degree)) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_pic111))
            viewBinding.flBankInfo.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            viewBinding.flBankInfo.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (StringUtils.isEmpty(marryStatus)) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_pic112))
            viewBinding.flSubmit.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            viewBinding.flSubmit.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (StringUtils.isEmpty(childrenNumber)) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_pic113))
            viewBinding.flContactInfo.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            viewBinding.flContactInfo.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (StringUtils.isEmpty(nowAddress)) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_pic114))
            viewBinding.flBasicInfo.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            viewBinding.flBasicInfo.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (StringUtils.isEmpty(nowAddressRoom)) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_pic115))
            viewBinding.flPersonalInfo.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            viewBinding.flPersonalInfo.setBackgroundResource(DrawableRes.public_input_bg)
        }
        // An empty email and a malformed email both mark the same frame but show different toasts.
        if (StringUtils.isEmpty(email)) {
            ToastUtils.showToast(resources.getString(LivenessStrings.loan_pic116))
            viewBinding.flStepFive.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            if (!StringUtils.isValidEmail(email)) {
                ToastUtils.showToast(resources.getString(LivenessStrings.loan_mail_invalid))
                viewBinding.flStepFive.setBackgroundResource(DrawableRes.public_input_error_bg)
                return false
            } else {
                viewBinding.flStepFive.setBackgroundResource(DrawableRes.public_input_bg)
            }
        }
        return true
    }

    /**
     * Resets all six frames to the normal background. It is called on any text change and after
     * any picker selection.
     */
    private fun updateDividerLineColor() {
        Logger.infoWithTag("PersonalInfoActivity", "updateDividerLineBackgroundColor")
        viewBinding.apply {
            flBankInfo.setBackgroundResource(DrawableRes.public_input_bg)
            flSubmit.setBackgroundResource(DrawableRes.public_input_bg)
            flContactInfo.setBackgroundResource(DrawableRes.public_input_bg)
            flBasicInfo.setBackgroundResource(DrawableRes.public_input_bg)
            flPersonalInfo.setBackgroundResource(DrawableRes.public_input_bg)
            flStepFive.setBackgroundResource(DrawableRes.public_input_bg)
        }
    }

    private fun showEducationDialog() {
        Logger.infoWithTag("PersonalInfoActivity", "showSelectEducationLevelDialog")
        BottomListDialog(this@PersonalInfoActivity)
            .setTitleText(getString(LivenessStrings.loan_pic104))
            .setEventId("education_choose")
            .setPage("Personal_info","Education")
            .setItems(educationOptions)
            .setItemListener { item, pos ->
                degreeIndex = pos
                updateDividerLineColor()
                viewBinding.tvSubmit.text = item
            }
            .show()
    }


    private fun showMaritalStatusDialog() {
        Logger.infoWithTag("PersonalInfoActivity", "showSelectMaritalStatusDialog")
        BottomListDialog(this@PersonalInfoActivity)
            .setTitleText(getString(LivenessStrings.loan_pic105))
            .setEventId("marriage_status_choose")
            .setPage("Personal_info","Marital")
            .setItems(maritalOptions)
            .setItemListener { item, pos ->
                marryIndex = pos
                updateDividerLineColor()
                viewBinding.tvCancel.text = item
            }
            .show()
    }

    private fun showChildrenCountDialog() {
        Logger.infoWithTag("PersonalInfoActivity", "showSelectChildrenCountDialog")
        BottomListDialog(this@PersonalInfoActivity)
            .setTitleText(getString(LivenessStrings.loan_pic106))
            .setEventId("children_choose")
            .setPage("Personal_info","Children")
            .setItems(childrenOptions)
            .setItemListener { item, pos ->
                childrenIndex = pos
                updateDividerLineColor()
                viewBinding.tvAgreement.text = item
            }
            .show()
    }

     /**
      * The index is the contact's row in the adapter. Row 0 gets the first-relation list, and
      * every later row gets the other-relation list. Titles differ for rows 0, 1 and anything
      * above.
      */
     private fun chooseRelation(index: Int){
        Logger.infoWithTag("PersonalInfoActivity", "chooseRelation index = $index")
        // Captured before the dialog opens, so the tracked event covers the whole time the dialog
        // was on screen.
        val startTime = System.currentTimeMillis()
        var relations: Array<String>
        var title: String
        when (index) {
            0 -> {
                relations = resources.getStringArray(LoanResourceIds.loan_first_relation_new)
                title = getString(LivenessStrings.loan_emergency_contact_1)
            }
             1 -> {
                relations = resources.getStringArray(LoanResourceIds.loan_other_relation_new)
                 title = getString(LivenessStrings.loan_emergency_contact_2)
            } else -> {
                relations = resources.getStringArray(LoanResourceIds.loan_other_relation_new)
                 title = getString(LivenessStrings.loan_emergency_contact_3)
            }
        }

        BottomListDialogs.showBottomListDialog(
            this@PersonalInfoActivity,
            { selected, realPosition ->
                contactAdapter.data[index].relationValue = selected
                contactAdapter.notifyItemChanged(index)
                AnalyticsTracker.trackRelationshipChoose(index)
            }, relations,
             title,
            {dialogInterface->
                AnalyticsTracker.trackPageEvent(
                    "Personal_info",
                    if(index == 0) "Family_relation" else "Other_relation",
                    mapOf(
                        "start_time" to startTime,
                        "end_time" to System.currentTimeMillis().toString()
                    )
                )
            }
        );
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003 is the request code used by openAddressSelector. Cancelled or failed results change
        // nothing and log nothing.
        if(resultCode == RESULT_OK && requestCode == 1003) {
            // 读取返回数据
            if (data !== null) {
                val selectAddress = data.getStringExtra("selectAddress")
                // Only the region label is filled in. The detail field is left as the user typed
                // it.
                viewBinding.tvError.setText(selectAddress)
            }
            // addressSelectStartTime is set when the selector is launched, so both events measure
            // the time spent in it.
            EventManager.trackEventWithCommonParams(
                "location_choose",
                mapOf(
                    "startTime" to addressSelectStartTime,
                    "endTime" to System.currentTimeMillis()
                )
            )
            AnalyticsTracker.trackPageEvent("Personal_info", "Curreent_address",
                mapOf(
                    "startTime" to addressSelectStartTime,
                    "endTime" to System.currentTimeMillis()
                )
            )
        }
    }

    private fun openAddressSelector(addressType:String) {
        Logger.infoWithTag("PersonalInfoActivity", "getCityListData addressType = $addressType")
        this.saveAddressType(addressType)
        
        // The region currently shown is passed as the "title" extra, and "from" marks this launch
        // as an address selection for the shared selector screen.
        val title = viewBinding.tvError.getText().toString()
        val intent = Intent(this@PersonalInfoActivity, SelectAddressAndBankActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("from", "selectAddress")
        startActivityForResult(intent, 1003)
        // Set after launch but before any result can arrive, so onActivityResult always reads this
        // value.
        addressSelectStartTime = System.currentTimeMillis()
    }

    fun onEducationClick(view: View?) {
        showEducationDialog()
    }
    fun onMaritalClick(view: View?) {
        showMaritalStatusDialog()
    }
    fun onChildrenClick(view: View?) {
        showChildrenCountDialog()
    }
    fun onPersonalAddressClick(view: View?) {
        openAddressSelector("personalAddress")
    }
    /**
     * Focus is cleared first, so any field still being edited has finished updating before
     * validation reads it.
     */
    fun onNextClick(view: View?) {
        clearInputFocus()
        var isValid = validateInput();
        if (isValid) {
            // Contacts are submitted only after the personal fields pass. The return codes -2 and
            // -1 are logged as failures, and other values are not tracked here.
            var inputResult = contactAdapter.submitContacts();
            if(inputResult == -2) {
                AnalyticsTracker.trackPageResult(
                    "Personal_info",
                    "fail",
                    mapOf("reason" to "need input valid phone number")
                )
            }
            if(inputResult == -1) {
                AnalyticsTracker.trackPageResult(
                    "Personal_info",
                    "fail",
                    mapOf("reason" to "need valid contact")
                )
            }
        } else {
            AnalyticsTracker.trackPageResult(
                "Personal_info",
                "fail",
                mapOf("reason" to "need input valid data")
            )
        }
        // Runs on every tap, whether or not validation passed.
        GrabDataManager.flushGrabData()
    }

}
