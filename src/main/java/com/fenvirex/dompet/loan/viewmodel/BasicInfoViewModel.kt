/*
 * Submits the user's basic identity details and, on success, updates and caches them locally
 * before reporting the outcome. saveBasicInfo copies selected CustomerInfo fields into a sorted
 * map. It sends them through the shared LoanApi with the progress transformer bound to this view
 * model, and passes the result to CustomerInfoObserver. The observer copies any returned custId
 * and a computed age onto the same CustomerInfo, saves it to UserSession and posts true on
 * saveResult. On error it shows a toast and posts false.
 */
package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.prefs.UserSession
import app.locale.FormatterFactory
import com.lanvaza.vn.commonres.SingleLiveEvent
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lorririx.framworklib.base.RxSchedulers
import observer.ApiObserver
import java.util.TreeMap

class BasicInfoViewModel(application: Application) : BaseLoanViewModelTloan(application) {
    //保存基本信息结果
    val saveResult = SingleLiveEvent<Boolean>()

    //控制加载进度事件
    val loadingEvent = SingleLiveEvent<Boolean>()

    fun saveBasicInfo(customerInfo: CustomerInfo?) {
        // When there is no mid or no info, nothing is sent and no result is posted.
        if (UserSession.getInstance().hasMid() && customerInfo != null) {
            val params: MutableMap<String, String?> = TreeMap()
            params["fatherName"] = customerInfo.fatherName
            params["motherName"] = customerInfo.motherName
            params["firstName"] = customerInfo.firstName
            params["midName"] = customerInfo.midName
            params["lastName"] = customerInfo.lastName
            params["realname"] = customerInfo.realname
            params["sex"] = customerInfo.sex
            params["identity"] = customerInfo.identity
            params["panCardNo"] = customerInfo.panCardNo
            params["identityImg"] = customerInfo.identityImg
            params["birthPlace"] = customerInfo.birthPlace
            params["birthDate"] = customerInfo.birthDate.toString() + ""

            //客户编辑基本信息
            mBaseApi.saveBasicInfo(params)
                //控制progress
                .compose(
                    RxSchedulers
                        .progressFlow<Any>(this)
                )
                .subscribe(CustomerInfoObserver(customerInfo,this@BasicInfoViewModel))
        }
    }

    /**
     * Keeps the CustomerInfo being saved so that the response can be merged into it.
     */
    class CustomerInfoObserver(private val customerInfo: CustomerInfo, private val basicInfoViewModel: BasicInfoViewModel) :
        ApiObserver<Any?>() {


        override fun onSuccess(data: Any?) {
            // A null body passes through; a body that is not a map throws here.
            val map=data as Map<*,*>?
            handleCustomerSaved(map)

        }

        fun handleCustomerSaved(data: Map<*, *>?) {
            if (data != null && data.containsKey("custId")) {
                customerInfo.setCustId(data["custId"] as String?)
            }

            //计算年龄
            val age: Int =FormatterFactory.forCurrentRegion().calculateAge( customerInfo.getIdentity())
            // Age is stored only when it is positive; otherwise the previous age stays.
            if (age > 0) {
                customerInfo.setAge("" + age)
            }
            UserSession.getInstance().saveCustomerInfo(customerInfo)
            basicInfoViewModel.saveResult.setValue(true)
        }

        override fun onError(errorMsg: String) {
            ToastUtils.showToast(errorMsg)
            basicInfoViewModel.saveResult.setValue(false)
        }
    }

    override fun onCreate(owner: LifecycleOwner){}

}
