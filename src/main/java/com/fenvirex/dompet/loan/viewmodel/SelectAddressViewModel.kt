package com.fenvirex.dompet.loan.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvirex.dompet.loan.model.CityBean
import com.lanvaza.vn.commonres.utils.ToastUtils

/**
 * The region picker's data: the regions under a parent code (cityList; "" lists the states).
 * cityList gets each answer; null after a failure.
 */
class SelectAddressViewModel(application: Application) : BaseLoanViewModelTloan(application) {

    val cityList = MutableLiveData<List<CityBean>?>()

    fun loadCities(parent: String) {
        launchWithLoading(
            request = { getCityList(parent) },
            handleResponse = { cityList.value = it ?: emptyList() },
            onError = {
                ToastUtils.showToast(it.errorMessage)
                cityList.value = null
            }
        )
    }
}
