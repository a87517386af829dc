/*
 * Collects the borrower's basic details for the loan flow: first, middle and last name, gender,
 * birth date, nationality, BVN and an optional NIN. initView wires the pickers, the dial dialog
 * and one shared text watcher, and marks step one in the progress header. refreshUi copies the
 * stored customerInfo into the fields and locks each field that already has a value. validateInput
 * checks the fields in a fixed order and writes them back into customerInfo. customerInfo,
 * genderArray, genderIndex and startTime are not declared here; the pickers, refreshUi and
 * validateInput all read or write them.
 */
package com.fenvirex.dompet.loan.ui

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.analytics.EventManager
import app.databinding.BaseBasicInfoBinding
import app.session.PackageFlavors
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.LivenessStrings
import app.config.LoanResourceIds
import app.config.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lanvaza.vn.commonres.utils.KeyboardUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.StringUtils.isEmpty
import com.lanvaza.vn.commonres.utils.StringUtils.isNotEmpty
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.commonui.widget.BottomListDialog
import listener.TitleBarClickListener
import baseview.EventTextView
import app.tracking.AnalyticsTracker
import picker.DatePickerBuilder
import navigation.ActivityHelper
import com.alibaba.android.arouter.launcher.ARouter
import extensions.onSingleClick as click

/**
 * Registered under this ARouter path, so other screens open it by the string rather than by class
 * reference.
 */
@Route(path = "/loan/BasicInfoActivity")
class BasicInfoActivity : BaseBasicInfoActivity() {
    
    /**
     * Inflated lazily on first use. getLayoutView hands its root to the base class, and every view
     * lookup below goes through this binding.
     */
    private val mViewDataBinding: BaseBasicInfoBinding by lazy {
        BaseBasicInfoBinding.inflate(layoutInflater)
    }

    /**
     * Kept as a field because validateInput and refreshUi read it after initView. It stays null if
     * the layout has no view with that id, and the safe calls then skip NIN entirely.
     */
    private var ninInput: EventTextView? = null


    /**
     * Runs once during setup. The order matters at the end: every background is reset to normal
     * before the progress header is highlighted.
     */
    override fun initView() {
        setTitle(LivenessStrings.loan_basic_information)
        // Only for this one package name does the title bar get a contact icon and a replacement
        // click listener. That listener must also handle back, because it replaces the default
        // handling.
        if (PackageFlavors.currentPackage() == "com.loan.tcredit") {
            setRightViewImage(DrawableRes.icon_title_contact_us)
            viewBinding?.titleBar?.setTitleClickListener(object : TitleBarClickListener {
                override fun clickBack() {
                    onBackPressed()
                }

                override fun clickBarView(viewId: Int) {
                    // A view id of 0 is what this listener treats as the right-hand icon; any
                    // other id is ignored.
                    if (viewId == 0) {
                        ARouter.getInstance().build("/mine/activity/ContactUsAc").navigation()
                    }
                }
            })
        }

        // Looked up by id rather than through the binding, then cached in the field of the same
        // name that the local shadows.
        val ninInput = findViewById<EventTextView>(ViewIds.et_nin)
        this@BasicInfoActivity.ninInput = ninInput
        ninInput?.setEventInfo("Basic_info", "Nin")
        // The keyboard is hidden first so it does not cover the date picker that opens next.
        mViewDataBinding.rlDateBirthday.click {
            KeyboardUtils.hideKeyboard(it)
            showBirthDatePicker()
        }

        mViewDataBinding.rlNationality.click {
            showNationalityPicker()
        }
        // The dialog gets a title, body text and the number to dial as its third argument; a
        // tracking event is sent before it opens.
        mViewDataBinding.tvDial.click {
            EventManager.trackEvent("bvn_dial_click")
            showBvnDialog(
                getString(LivenessStrings.loan_pic96),
                getString(LivenessStrings.loan_pic97_1),
                getString(LivenessStrings.loan_pic97)
            )
        }
        mViewDataBinding.etFirstName.setEventInfo("Basic_info", "First_name")
        mViewDataBinding.etMiddleName.setEventInfo("Basic_info", "Middle_name")
        mViewDataBinding.etLastName.setEventInfo("Basic_info", "Last_name")
        mViewDataBinding.etBvn.setEventInfo("Basic_info", "Bvn")
        mViewDataBinding.tvNextStep.click {
            onNextClicked()
        }

        // One watcher is shared by these fields. Any edit in any of them clears every error
        // highlight. The middle name and NIN fields are not watched.
        mViewDataBinding.etFirstName.addTextChangedListener(textWatcher)
        mViewDataBinding.etLastName.addTextChangedListener(textWatcher)
        mViewDataBinding.etBirthday.addTextChangedListener(textWatcher)
        mViewDataBinding.tvRegion.addTextChangedListener(textWatcher)


        mViewDataBinding.tvGender.addTextChangedListener(textWatcher)
        mViewDataBinding.etBvn.addTextChangedListener(textWatcher)
        mViewDataBinding.etAdditionalInfo.addTextChangedListener(textWatcher)
        // The gender row may be missing from the layout, hence the safe call; validateInput checks
        // the same view before it writes sex.
        mViewDataBinding.rlSelectGender?.click {
            showGenderPicker()
        }

        // Starts from a state with no error highlights, whatever backgrounds the layout declares.
        resetInputBackgrounds()
        highlightPhoneCredit()
    }

    /**
     * Shows the gender picker
     */
    private fun showGenderPicker() {
        // Picking an item stores its position in genderIndex. validateInput later maps that index
        // to the sex code, not the displayed text.
        BottomListDialog(this)
            .setTitleText(resources.getString(LivenessStrings.public_sex))
            .setEventId("gender_choose")
            .setPage("Basic_info", "Gender")
            .setItems(genderArray)
            .setItemListener { result, position ->
                genderIndex = position
                // Clears any earlier gender error highlight before the new text is shown.
                resetInputBackgrounds()
                mViewDataBinding?.tvGender?.text = result
            }
            .show()
    }

    private fun showNationalityPicker() {
        BottomListDialog(this)
            .setTitleText(getString(LivenessStrings.loan_pic200))
            .setEventId("nationality_choose")
            .setPage("Basic_info", "Nationality")
            .setItems(resources.getStringArray(LoanResourceIds.loan_nationality))
            .setItemListener({ result: String, position: Int ->
                mViewDataBinding.tvRegion.setText(result)
                // The region is written straight into customerInfo here as well as into the field;
                // validateInput does not copy region again.
                customerInfo?.region = result
            })
            .show()
    }

    private fun showBirthDatePicker() {
        // Collects start and end timestamps so the analytics events can show how long the user
        // spent in the picker.
        val eventMap = mutableMapOf<String, String>()
        val startTime = System.currentTimeMillis()
        eventMap["startTime"] = startTime.toString()

        // The first three of the six type flags are on and the last three off. The callback
        // formats the chosen date into the birthday field.
        val pvTime = DatePickerBuilder(
            this
        ) { date, v ->
            mViewDataBinding.etBirthday.setText(DateUtils.formatDefaultDate(date))
            // this is the activity, not the local startTime above. It stores the chosen date in
            // milliseconds, which validateInput saves as birthDate.
            this.startTime = date.time
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitColor(resources.getColor(ColorIds.color_main))
            .setCancelColor(resources.getColor(ColorIds.color_main))
            .setBgColor(resources.getColor(ColorIds.public_main_bg))
            .setTitleText(resources.getString(LivenessStrings.loan_pic23))
            .build()
        // Fires on each selection change, not only on confirm. Both trackers log each time, and
        // endTime is read separately for each, so the two values may differ slightly.
        pvTime.setTimeSelectChangeListener {
            eventMap["endTime"] = System.currentTimeMillis().toString()
            EventManager.trackEventWithCommonParams("birthday_choose", eventMap)
            AnalyticsTracker.trackEventWithParams(
                "Basic_info", "Date_of_birth",
                mapOf("startTime" to startTime.toString(), "endTime" to System.currentTimeMillis().toString())
            )
        }.show()
    }

    /**
     * Enable return page dialog
     */
    override fun isReturnDialogEnabled(): Boolean {
        return true
    }

    override fun onSubmitSuccess() {
        // A successful submit closes the screens behind (the home aside) and goes on to step 2.
        ActivityHelper.finishAllActivities(this@BasicInfoActivity)
    }

    /**
     * The base class uses this root as the content view, which is why the binding is built lazily
     * from layoutInflater.
     */
    override fun getLayoutView(): View {
        return mViewDataBinding.root
    }

    /**
     * Marks the basic information step as the current one in the progress header
     */
    private fun highlightPhoneCredit() {
        // Swaps the step-one badge from icon to text and recolours it. Step index 0 tells
        // ActivityHelper this screen is the first step; the helper then binds the rest of the
        // header.
        val header = mViewDataBinding.topProcessBinding
        header.flStepOne.setBackgroundResource(DrawableRes.bg_green_oval_20)
        header.ivBasicInfoStep.visibility = View.GONE
        header.tvBasicInfoStep.visibility = View.VISIBLE
        header.tvBasicInfoStep.setTextColor(resources.getColor(ColorIds.public_white))
        header.textBasic.setTextColor(resources.getColor(ColorIds.color_main))
        ActivityHelper.stepIndex = 0
        PhoneCreditHelper.bindStepViews(header)
    }

    /**
     * Builds a one-off dialog from a shared layout. Its button dismisses the dialog and then dials
     * dialogContent.
     */
    private fun showBvnDialog(title: String, content: String, dialogContent: String) {
        val contentView = View.inflate(this, LayoutRes.public_item_dialog, null)
        val dialog = Dialog(this)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        // Not-null assertion: a plain Dialog has a window once it is created, and the layout
        // params below need it.
        val window =
            dialog.window!!
        val lp = window.attributes
        val width = resources.displayMetrics.widthPixels
        // The dialog takes 95% of the screen width; for example, 1080 px wide gives (1080 ×
        // 0.95).toInt() = 1026 px.
        val scale = 0.95
        val dialogWidth = (width * scale).toInt()
        lp.width = dialogWidth
        lp.gravity = Gravity.CENTER
        window.attributes = lp
        window.setBackgroundDrawableResource(android.R.color.transparent) // 设置透明背景
        dialog.show()
        // The views are looked up after show(). The asserts fail fast if the shared layout lacks
        // any of the three ids.
        val tv_dialog_title = contentView.findViewById<TextView>(ViewIds.Title)!!
        val tv_dialog_content = contentView.findViewById<TextView>(ViewIds.Content)!!
        val tv_dialog_next = contentView.findViewById<TextView>(ViewIds.Next)!!
        tv_dialog_next.text = getString(LivenessStrings.public_dial)
        tv_dialog_title.text = title
        tv_dialog_content.text = content
        tv_dialog_next.setOnClickListener {
            if (dialog.isShowing) dialog.dismiss()
            StringUtils.callPhone(this, dialogContent)
        }
    }


    /**
     * Validate information
     */
    override fun validateInput(): Boolean {
        // Reads all inputs up front. customerInfo is changed only after every check passes, so a
        // failed check leaves it as it was.
        val firstName = mViewDataBinding.etFirstName.text.toString()
        val midName = mViewDataBinding.etMiddleName.text.toString()
        val lastName = mViewDataBinding.etLastName.text.toString()
        val bvn = mViewDataBinding.etBvn.text.toString()
        val nin = ninInput?.text?.toString().orEmpty()
        val region = mViewDataBinding.tvRegion.text.toString()

        // Checks run in this order: first name, last name, gender, birthday, region, BVN. Each
        // passing field gets the normal background back. The first empty one shows a toast, gets
        // the error background and stops the method. Middle name and NIN are never required.
        if (isEmpty(firstName)) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic98))
            mViewDataBinding.firstNameBg.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            mViewDataBinding.firstNameBg.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (isEmpty(lastName)) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic100))
            mViewDataBinding.lastNameBg.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            mViewDataBinding.lastNameBg.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (isEmpty(mViewDataBinding.tvGender.text.toString())) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic103))
            mViewDataBinding.genderBg.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            mViewDataBinding.genderBg.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (isEmpty(TextFieldUtils.getText(mViewDataBinding.etBirthday))) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic101))
            mViewDataBinding.birthdayBg.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            mViewDataBinding.birthdayBg.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (isEmpty(region)) {
            com.lanvaza.vn.commonres.utils.ToastUtils.show(
                resources.getString(
                    LivenessStrings.loan_pic209
                )
            )
            mViewDataBinding.regionBg.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            mViewDataBinding.regionBg.setBackgroundResource(DrawableRes.public_input_bg)
        }
        if (isEmpty(bvn)) {
            com.lanvaza.vn.commonres.utils.ToastUtils.show(resources.getString(LivenessStrings.loan_pic102))
            mViewDataBinding.bvnBg.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            // A BVN that is present must also pass the inherited isValidBvn check.
            if (!isValidBvn(bvn)) {
                com.lanvaza.vn.commonres.utils.ToastUtils.show(resources.getString(LivenessStrings.loan_bvn_invalid))
                // Re-enables the field because refreshUi locks a stored BVN; without this the user
                // could not correct it.
                mViewDataBinding.etBvn.isEnabled = true
                mViewDataBinding.bvnBg.setBackgroundResource(DrawableRes.public_input_error_bg)
                return false
            }
            mViewDataBinding.bvnBg.setBackgroundResource(DrawableRes.public_input_bg)
        }
        // Skipped silently if customerInfo is null, yet the method still returns true.
        customerInfo?.apply {
            this.firstName = firstName
            this.midName = midName
            this.lastName = lastName
            // A blank middle name adds no extra space: "Ada", "", "Obi" gives "Ada Obi"; with "B"
            // it gives "Ada B Obi".
            this.realname = firstName + " " + (if (!isEmpty(midName)) "$midName " else "") + lastName
            if (mViewDataBinding.rlSelectGender != null) {
                // genderIndex 1 becomes "0" and any other index becomes "1", the reverse of the
                // mapping in updateGenderView.
                this.sex = if (genderIndex == 1) "0" else "1"
            }
            // startTime is set either by the picker callback or by refreshUi from the stored birth
            // date.
            if (isNotEmpty(TextFieldUtils.getText(mViewDataBinding.etBirthday))) {
                this.birthDate = startTime
            }
            this.identity = mViewDataBinding.etBvn.text.toString()
            // A blank NIN leaves any earlier nss value in place instead of clearing it.
            if (!isEmpty(nin)) {
                this.nss = nin
            }
        }
        return true
    }



    /**
     * Used by the text watcher, the gender picker and initView to drop every error highlight at
     * once, including rows that validateInput never marks.
     */
    private fun resetInputBackgrounds() {
        mViewDataBinding.apply {
            firstNameBg.setBackgroundResource(DrawableRes.public_input_bg)
            midNameBg.setBackgroundResource(DrawableRes.public_input_bg)
            lastNameBg.setBackgroundResource(DrawableRes.public_input_bg)
            birthdayBg.setBackgroundResource(DrawableRes.public_input_bg)
            regionBg.setBackgroundResource(DrawableRes.public_input_bg)
            bvnBg.setBackgroundResource(DrawableRes.public_input_bg)
            genderBg.setBackgroundResource(DrawableRes.public_input_bg)
            nationalityBg.setBackgroundResource(DrawableRes.public_input_bg)
        }
    }

    /**
     * Shows the stored gender and locks the selector once it is known
     */
    private fun updateGenderView() {
        // Sex "1" shows the first entry with index 0, and "0" shows the second with index 1.
        // Either known value locks the selector. Anything else, including null, leaves it
        // editable.
        val sex = customerInfo?.sex
        if (sex == "1") {
            mViewDataBinding.tvGender.text = genderArray[0]
            mViewDataBinding.rlSelectGender.isEnabled = false
            mViewDataBinding.tvGender.isEnabled = false
            genderIndex = 0
        } else if (sex == "0") {
            mViewDataBinding.rlSelectGender.isEnabled = false
            mViewDataBinding.tvGender.isEnabled = false
            mViewDataBinding.tvGender.text = genderArray[1]
            genderIndex = 1
        } else {
            mViewDataBinding.rlSelectGender.isEnabled = true
            mViewDataBinding.tvGender.isEnabled = true
        }
    }

    /**
     * Refresh UI
     */
    override fun refreshUi() {
        // With no stored info, nothing is filled in and every field stays editable.
        val info = customerInfo ?: return

        // A stored first name also locks the middle name field, even when no middle name is
        // stored.
        if (!isEmpty(info.firstName)) {
            mViewDataBinding.etFirstName.setText(info.firstName)
            mViewDataBinding.etFirstName.isEnabled = false
            mViewDataBinding.etMiddleName.isEnabled = false
        }

        if (!isEmpty(customerInfo?.midName)) {
            mViewDataBinding.etMiddleName.setText(customerInfo?.midName)
            mViewDataBinding.etMiddleName.isEnabled = false
        }

        if (!isEmpty(customerInfo?.lastName)) {
            mViewDataBinding.etLastName.setText(customerInfo?.lastName)
            mViewDataBinding.etLastName.isEnabled = false
        }

        // Unlike the other fields, region is tested only against null. So any non-null value, even
        // empty, fills and locks both the text and the nationality row.
        if (customerInfo?.region != null) {
            mViewDataBinding.tvRegion.setText(customerInfo?.region)
            mViewDataBinding.tvRegion.isEnabled = false
            mViewDataBinding.rlNationality.isEnabled = false
        }

        if (!isEmpty(customerInfo?.identity)) {
            mViewDataBinding.etBvn.setText(customerInfo?.identity)
            mViewDataBinding.etBvn.isEnabled = false
        }

        if (!isEmpty(customerInfo?.nss)) {
            ninInput?.setText(customerInfo?.nss)
        }

        // Runs after the text fields are filled so that gender follows the same lock-when-known
        // rule.
        updateGenderView()

        // A birth date of 0 counts as not set. Any exception from the assertion or the formatting
        // is printed and leaves the birthday row as it was.
        if (customerInfo?.birthDate != 0L) {
            try {
                startTime = customerInfo?.birthDate!!
                mViewDataBinding.rlDateBirthday.isEnabled = false
                mViewDataBinding.etBirthday.setText(DateUtils.formatDateMillis(customerInfo!!.birthDate))
                mViewDataBinding.etBirthday.isEnabled = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Repeat loans keep these fields locked
        if (customerInfo?.doubleLoan == 1) {
            mViewDataBinding.rlNationality.isEnabled = false
            mViewDataBinding.tvDial.isEnabled = false
            mViewDataBinding.etAdditionalInfo.isEnabled = false
        }
    }

    /**
     * A single instance shared by all watched fields. Only onTextChanged acts; the other two
     * callbacks do nothing.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // This fires for programmatic setText too, so refreshUi filling fields also clears
        // highlights.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            resetInputBackgrounds()
        }

        override fun afterTextChanged(s: Editable) {}
    }

  
}
