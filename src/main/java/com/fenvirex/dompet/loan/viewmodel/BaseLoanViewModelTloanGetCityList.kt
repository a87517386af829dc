/*
 * Fetches the child cities under a parent region code from the loan API and suspends until the
 * first response arrives.
 */
package com.fenvirex.dompet.loan.viewmodel

import com.fenvirex.dompet.loan.model.CityBean
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.AppConstants
import kotlinx.coroutines.reactive.awaitFirst

/**
 * 获取地址城市接口
 */
 suspend fun BaseLoanViewModelTloan.getCityList(code: String): BaseResponse<List<CityBean>> {
    // Insertion order is kept, so clientId is sent before parent.
    val param: MutableMap<String, String> = LinkedHashMap()
    val clientId: String = AppConstants.CLIENT_ID
    param["clientId"] = clientId
    param["parent"] = code
    return mBaseApi.getCityList(param).awaitFirst()
}
