/*
 * Requests the customer's risk level. The flag decides whether customer details come from the
 * super-product cache or from the user session. The call then suspends until the first response
 * arrives.
 */
package com.fenvirex.dompet.loan.viewmodel

import app.prefs.UserSession
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.model.CustomerInfo
import com.lanvaza.vn.commonres.model.RiskLevel
import com.lanvaza.vn.commonres.utils.SuperProductCache
import kotlinx.coroutines.reactive.awaitFirst
import java.util.TreeMap

 suspend fun BaseLoanViewModelTloan.getRiskLevel(superProduct: Boolean): BaseResponse<RiskLevel> {
    var customerInfo: CustomerInfo? = null
    if (superProduct) {
        customerInfo = SuperProductCache.getCustomerInfo()
    } else {
        customerInfo = UserSession.getInstance().getCustomerInfo()
    }
    // TreeMap sorts the keys, so the parameters are iterated in alphabetical order.
    val params: MutableMap<String, String> = TreeMap()
    params["mid"] = UserSession.getInstance().getLoginBeanOrDefault().mid
    // A null customer info and an empty custId both become an empty string.
    params["custId"] = if (customerInfo?.custId.isNullOrEmpty()) "" else customerInfo?.custId?:""
    params["bizId"] = UserSession.getTempBizId()
    params["superProduct"] = if (superProduct) "true" else ""
    return mBaseApi.getNewRiskLevel(params).awaitFirst()
}
