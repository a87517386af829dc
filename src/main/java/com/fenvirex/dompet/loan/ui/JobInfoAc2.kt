/*
 * Runs the employment step of a loan form: work status, paid method, pay day, monthly income and
 * company name, address and phone. initView first restores saved values from customerInfo,
 * including a WorkInfo JSON kept in postalInfo, and then wires each row to a bottom-list dialog.
 * Each dialog choice stores a list index through the base-class setters, shows the chosen label,
 * clears the error backgrounds and logs timing events. The company address is picked in a separate
 * activity and returned through request code 1003. canProceed validates the fields in a fixed
 * order, flags the first failure and writes everything back into customerInfo.
 */
package com.fenvirex.dompet.loan.ui

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.analytics.EventManager
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LivenessStrings
import app.databinding.EmergencyContactActivityBinding
import app.tracking.AnalyticsTracker
import model.WorkInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.ui.helper.PhoneCreditHelper
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.lorririx.commonui.widget.BottomListDialog
import com.lorririx.commonui.widget.BottomListDialogs

/**
 * Registered with ARouter under this path, so other modules can open the screen by its path
 * string.
 */
@Route(path = "/loan/JobInfoAc2")
class JobInfoAc2 : BaseJobActivity() {

    /**
     * Inflated once, on first access, so createContentView and every handler share the same
     * binding instance.
     */
    private val viewBinding by lazy { EmergencyContactActivityBinding.inflate(layoutInflater) }

    // 输入变化时恢复输入框默认背景
    private val textWatcher = object : TextWatcher {
        // Any edit to the company name or phone clears the error background on every input frame, not
        // just the edited one.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            refreshInputBackgrounds()
        }

        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

    override fun createContentView(): View = getJobBinding().root

     /**
      * Single accessor used by every method here, so all reads and writes go to one view tree.
      */
     fun getJobBinding(): EmergencyContactActivityBinding = viewBinding

    /**
     * Wires the row click listeners, the analytics tags on the two edit fields and the text
     * watcher, then paints the step header. initView calls it after the fields are restored, so
     * restoring their text does not fire the watcher.
     */
    private fun initTopStepView() {
        Logger.infoWithTag("JobInfoAc2", "initTopStepViewStatus")
        with(getJobBinding()) {
                 rlJobStatus.setOnClickListener { showWorkStatusDialog() }
                 tvPaidMethod.setOnClickListener { showProfessionDialog() }
                 tvPayDay.setOnClickListener { showPayDayDialog() }
                 rlSalary.setOnClickListener { showSalaryDialog() }
                 // The "companyAddress" string is only passed to setRemark before the selector
                 // opens; the label is filled later in onActivityResult.
                 rlCompanyAddress.setOnClickListener { openAddressSelector("companyAddress") }
                 etCompanyName.setTrackInfo("Work_info", "Company_name")
                 etCompanyPhone.setTrackInfo("Work_info", "Company_phone")
                 etCompanyName.addTextChangedListener(textWatcher)
                 etCompanyPhone.addTextChangedListener(textWatcher)

            headerBinding.run {
                // Marks steps one to three green and shows icons for the basic and personal steps.
                // The contact step shows its number in white text instead, which makes it the step
                // still in progress.
                flStepOne.setBackgroundResource(DrawableRes.bg_green_oval_20); flStepTwo.setBackgroundResource(
                DrawableRes.bg_green_oval_20
            );
                flStepThree.setBackgroundResource(DrawableRes.bg_green_oval_20); ivBasicInfoStep.visibility = View.VISIBLE
                tvBasicInfoStep.visibility = View.GONE; textBasic.setTextColor(resources.getColor(ColorIds.color_main))
                lineBasicInfo.setBackgroundColor(resources.getColor(ColorIds.color_main)); ivPersonalInfoStep.visibility = View.VISIBLE
                tvPersonalInfoStep.visibility = View.GONE; textPersonal.setTextColor(resources.getColor(ColorIds.color_main))
                linePersonalInfo.setBackgroundColor(resources.getColor(ColorIds.color_main)); ivContactInfoStep.visibility = View.GONE
                tvContactInfoStep.visibility = View.VISIBLE; tvContactInfoStep.setTextColor(resources.getColor(ColorIds.public_white))
                textContact.setTextColor(resources.getColor(ColorIds.color_main))
            }
            PhoneCreditHelper.bindStepViews(headerBinding)
        }
    }

    // 处理月收入选择
     fun showSalaryDialog() {
        Logger.infoWithTag("JobInfoAc2", "showSelectSalaryDialog")
        val initMillisecond = System.currentTimeMillis()
        BottomListDialogs.showBottomListDialog(this, {
            it, position ->
            setFlowStep(position)
            getJobBinding().tvSalary.text = it

            refreshInputBackgrounds()
            val data : HashMap<String, Any>  = HashMap()
            data.put("startTime",initMillisecond)
            data.put("endTime",System.currentTimeMillis())
            EventManager.trackEventWithCommonParams("work_income_choose", data)
        }, getMonthlyIncome(), getString(LivenessStrings.loan_salary) , {
            run {
                val datas = mapOf("start_time" to initMillisecond,
                    "end_time" to System.currentTimeMillis().toString())
                AnalyticsTracker.trackEvent("Work_info", "Monthly_income", datas)
            }
        })
    }

    // 更新公司字段可见性
     fun updateCompanyFieldsVisibility(index: Int) {
        with(getJobBinding()) {
            if (index != 0 && index != 3) {
                rlCompanyAddress.visibility = View.VISIBLE; llCompanyName.visibility = View.VISIBLE; llCompanyPhone.visibility = View.VISIBLE
            }else{
                rlCompanyAddress.visibility = View.GONE; llCompanyName.visibility = View.GONE; llCompanyPhone.visibility = View.GONE
            }
        }
    }

     // 处理发薪方式选择
    fun showProfessionDialog() {
        val initMillisecond = System.currentTimeMillis()
        Logger.infoWithTag("JobInfoAc2", "showSelectProfessionDialog")
        BottomListDialogs.showBottomListDialog(this, {
            it, position ->
            setIncomeIndex(position)
            getJobBinding().tvPaidMethod.text = it

            refreshInputBackgrounds()
            val data : HashMap<String, Any>  = HashMap()
            data.put("startTime",initMillisecond)
            data.put("endTime",System.currentTimeMillis())
            EventManager.trackEventWithCommonParams("paid_method_choose", data)
            // Only position 0 needs a pay day. Any other choice resets the pay-date index to -1
            // and hides the row, so no earlier pay-day pick survives into the saved paidDate.
            if (position == 0) {
                getJobBinding().llPayDate.visibility = View.VISIBLE
            } else {
                setPayDateIndex(-1)
                getJobBinding().llPayDate.visibility = View.GONE
            }

        }, getPaidTimeData(), getString(LivenessStrings.public_get_paid_time), {
           run {
               val datas = mapOf("start_time" to initMillisecond,
                   "end_time" to System.currentTimeMillis().toString())
               AnalyticsTracker.trackEvent("Work_info", "Paid_method", datas)
           }
        })
    }

    override fun onContactsLoaded(contacts: List<Any>) {
    }

     /**
      * Starts the address picker with the current address text as its title. Request code 1003 is
      * matched in onActivityResult. The record id stores the launch time, which serves as the
      * start time of the address events.
      */
     fun openAddressSelector(addressType: String) {
        Logger.infoWithTag("JobInfoAc2", "getCityListData addressType = $addressType")
        setRemark(addressType)
        val title: String = getJobBinding().tvCompanyAddress.text.toString()
        val intent = Intent(this, SelectAddressAndBankActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("from", "selectAddress")
        startActivityForResult(intent,  1003)
         setRecordId(System.currentTimeMillis())
    }

    // 更新输入框背景
     private fun refreshInputBackgrounds() {
        with(getJobBinding()) {
            dividerJobStatus.setBackgroundResource(DrawableRes.public_input_bg)
            dividerPaidTime.setBackgroundResource(DrawableRes.public_input_bg)
            dividerSalary.setBackgroundResource(DrawableRes.public_input_bg)
            dividerCompanyAddress.setBackgroundResource(DrawableRes.public_input_bg)
            dividerCompanyName.setBackgroundResource(DrawableRes.public_input_bg)
            dividerCompanyPhone.setBackgroundResource(DrawableRes.public_input_bg)
            dividerPayDay.setBackgroundResource(DrawableRes.public_input_bg)
        }
    }

    /**
     * Checks, in order, job status, company name, company address, company phone, salary, paid
     * method and pay day. The first failure shows a toast, sets that frame's error background and
     * returns false. Fields that passed earlier have already had their normal background restored.
     */
    override fun canProceed(): Boolean = with(getJobBinding()) {
        val employment = tvJobStatus.text.toString()
        val salary   = tvSalary.text.toString()
        val remark    = tvCompanyAddress.text.toString()
        val company  = etCompanyName.text.toString()
        // Holds the company phone text despite its name; it is saved as companyPhone.
        val industry     = etCompanyPhone.text.toString()

        if (StringUtils.isEmpty(employment)) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic160))
            dividerJobStatus.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            dividerJobStatus.setBackgroundResource(DrawableRes.public_input_bg)
        }

        if (llCompanyName.visibility == View.VISIBLE && StringUtils.isEmpty(company)) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic161))
            dividerCompanyName.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            dividerCompanyName.setBackgroundResource(DrawableRes.public_input_bg)
        }

        // 检查选择城市/地址
        if (rlCompanyAddress.visibility == View.VISIBLE && StringUtils.isEmpty(remark)) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic162))
            dividerCompanyAddress.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            dividerCompanyAddress.setBackgroundResource(DrawableRes.public_input_bg)
        }

        if (llCompanyPhone.visibility == View.VISIBLE && StringUtils.isEmpty(industry)) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic163))
            dividerCompanyPhone.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            dividerCompanyPhone.setBackgroundResource(DrawableRes.public_input_bg)
        }

        if (StringUtils.isEmpty(salary)) {
            ToastUtils.show(resources.getString(LivenessStrings.loan_pic165))
            dividerSalary.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        } else {
            dividerSalary.setBackgroundResource(DrawableRes.public_input_bg)
        }

        // Paid method is checked by its stored index, not by the label. The index stays -1 until a
        // choice is made in the dialog or restored from postalInfo.
        if (getIncomeIndex() == -1) {
            ToastUtils.show(resources.getString(LivenessStrings.public_select_monthly_income_tip))
            dividerPaidTime.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        }else {
            dividerPaidTime.setBackgroundResource(DrawableRes.public_input_bg)
        }

        // The pay day is required only when the paid method index is 0. For example, income index
        // 2 with pay-date index -1 passes.
        if (getIncomeIndex() == 0 && getPayDateIndex() == -1) {
            ToastUtils.show(resources.getString(LivenessStrings.public_select_monthly_income_tip))
            dividerPayDay.setBackgroundResource(DrawableRes.public_input_error_bg)
            return false
        }else {
            dividerPayDay.setBackgroundResource(DrawableRes.public_input_bg)
        }

        // 保存用户输入
        customerInfo?.companyName = company
        // The company fields are copied first and may be blanked just below, depending on the
        // employment index.
        customerInfo?.companyLocation = remark
        customerInfo?.companyPhone = industry
        // 工资发放方式
        getWorkInfo().payMethod = getIncomeIndex()
        getWorkInfo().paidDate = getPayDateIndex()
        // payMethod and paidDate travel as the JSON of the WorkInfo object in postalInfo.
        // initUserWorkInfo parses that same JSON back.
        customerInfo?.postalInfo = Gson().toJson(getWorkInfo())
        // 根据工作状态清空公司信息
        when (getEmploymentIndex()) {
            -1 -> {} // 不修改
            // The match is on the employment status chosen now (its rows are hidden for 0 and 3),
            // so text typed before switching to one of those is not saved. -1 (none chosen) leaves
            // the company fields as entered.
            0, 3 -> {
                customerInfo?.companyName = ""
                customerInfo?.companyLocation = ""
                customerInfo?.companyPhone = ""
                customerInfo?.companyAddress = ""
            }
        }

        // Both forms of each choice are kept: the employment label and its index, and the salary
        // label and its index as income.
        customerInfo?.customerTypeDesc = employment
        customerInfo?.salary = salary
        customerInfo?.customerType = getEmploymentIndex()
        customerInfo?.income = getFlowStep()

        return true
    }

    // 就业状态选择
     fun showWorkStatusDialog() {
        // Unlike the other pickers, this dialog takes its event id and page from the builder
        // instead of timing the choice by hand.
        BottomListDialog(this)
            .setTitleText(getString(LivenessStrings.loan_pic117))
                .setEventId("work_status_choose")
                .setPage("Work_info", "Work_status")
            .setItems(getWorkingStatusArray())
            .setItemListener { it, pos ->
                setEmploymentIndex(pos)
                // Switching status here toggles the company rows right away, which changes what
                // canProceed will require.
                updateCompanyFieldsVisibility(pos)


                getJobBinding().tvJobStatus.text = it
                refreshInputBackgrounds()
            }
            .show()
    }

    // 发薪日选择
    fun showPayDayDialog() {
        // Opens the pay-day list and stores the chosen position as the pay-date index, with the
        // same open-to-choose timing events as the other pickers.
        Logger.infoWithTag("JobInfoAc2", "showSelectProfessionDialog")
        val initMillisecond = System.currentTimeMillis()
        BottomListDialogs.showBottomListDialog(this, {
            it, position -> setPayDateIndex(position)
            getJobBinding().tvPayDay.text = it
            refreshInputBackgrounds()
            val data : HashMap<String, Any>  = HashMap()
            data.put("startTime",initMillisecond)
            data.put("endTime",System.currentTimeMillis())
            EventManager.trackEventWithCommonParams("pay_date_choose", data)

        }, getPayDate(),  getString(LivenessStrings.public_pay_day),{
           run {
               val datas = mapOf("start_time" to initMillisecond,
                   "end_time" to System.currentTimeMillis().toString())
               AnalyticsTracker.trackEvent("Work_info", "Pay_date", datas)
           }
        })
    }

    // 处理Activity结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK result with code 1003 is handled. If data is null the label stays
        // unchanged, but both address events are still sent, starting from the record id set in
        // openAddressSelector.
        super.onActivityResult(requestCode, resultCode, data)

            if (resultCode == RESULT_OK ) {
               when(requestCode){
                   1003 -> {
                       data?.let {
                           val content = it.getStringExtra("selectAddress")
                           getJobBinding().tvCompanyAddress.text = content
                       }
                       val params = mapOf(
                           "startTime" to getRecordId(),
                           "endTime" to System.currentTimeMillis()
                       )
                       EventManager.trackEventWithCommonParams("company_address_choose", params)
                       val datas = mapOf("start_time" to getRecordId(),
                           "end_time" to System.currentTimeMillis())
                       AnalyticsTracker.trackEvent("Work_info", "Comany_address",datas);
                   }
               }
            }
    }

    /**
     * The order matters: saved values are loaded before the listeners and the text watcher are
     * attached in initTopStepView.
     */
    override fun initView() {
        Logger.infoWithTag("JobInfoAc2", "initView")
        setTitle(LivenessStrings.loan_pic166)
        initUserWorkInfo()
        initTopStepView()
        getJobBinding().tvNextStep.setOnClickListener { nextStep() }
    }

    // 初始化用户工作信息
    fun initUserWorkInfo() {
        // Restores the screen from customerInfo. Each index is applied only if it is not -1 and
        // lies inside its list. An index of 5 against a four-item list, for example, is skipped
        // and leaves the row empty.
        with(getJobBinding()) {
            etCompanyName.setText(customerInfo?.companyName ?: "")
            tvCompanyAddress.text = customerInfo?.companyLocation ?: ""
            etCompanyPhone.setText(customerInfo?.companyPhone ?: "")


            // 设置就业状态
            (customerInfo?.customerType ?: -1).let { type ->
                if (type != -1 && type < getWorkingStatusArray().size) {
                    tvJobStatus.text = getWorkingStatusArray()[type]
                    setEmploymentIndex(type)
                    updateCompanyFieldsVisibility(type)
                }
            }


            (customerInfo?.income ?: -1).let { index ->
                if (index != -1 && index < getMonthlyIncome().size) {
                    tvSalary.text = getMonthlyIncome()[index]
                    setFlowStep(index)
                    // The salary is re-derived from the income list, so the stored salary text is
                    // replaced by the current label for that index.
                    customerInfo?.salary = getMonthlyIncome()[index]
                }
            }
            (customerInfo?.postalInfo ?: "").run {
                // A null or empty postalInfo skips parsing, and the paid method and pay day stay
                // as the base class holds them.
                if (isNotEmpty()) {
                    val gson = Gson()
                    try {
                        val listType = object : TypeToken<WorkInfo>(){}.type
                        this.apply { setWorkInfo(gson.fromJson(this, listType))  }
                        // A WorkInfo without payMethod restores as -1, so canProceed will ask for
                        // the paid method again.
                        setIncomeIndex(getWorkInfo().payMethod ?: -1)

                        // The pay-date index is restored only when the paid method is index 0; in
                        // every other case the row is just hidden.
                        if (getIncomeIndex() == 0) {
                            getJobBinding().llPayDate.visibility = View.VISIBLE
                            setPayDateIndex(getWorkInfo().paidDate ?: -1)
                            if (getPayDateIndex() != -1 && getPayDateIndex() < getPayDate().size) {
                                getJobBinding().tvPayDay.text = getPayDate()[getPayDateIndex()]
                            }
                        } else {
                            getJobBinding().llPayDate.visibility = View.GONE
                        }
                        if (getIncomeIndex() != -1 && getIncomeIndex() < getPaidTimeData().size) {
                            getJobBinding().tvPaidMethod.setText(  getPaidTimeData().get(getIncomeIndex()))
                        }
                    } catch (e: JsonSyntaxException) {
                        // Malformed JSON is logged and parsing stops. Anything already applied
                        // before the exception, such as a WorkInfo that was set, remains.
                        e.printStackTrace();
                    }
                }
            }
        }


    }

    companion object

}
