/*
 * Copies the session channel into googleReferrer, then submits the customer info and suspends
 * until the first response arrives.
 */
package com.fenvirex.dompet.loan.viewmodel

import app.prefs.UserSession
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.model.CustomerInfo
import kotlinx.coroutines.reactive.awaitFirst

 suspend fun BaseLoanViewModelTloan.updateCustomerInfo(
    customerInfo: CustomerInfo
): BaseResponse<Any> {
    // This changes the caller's object before it is sent.
    customerInfo.googleReferrer = UserSession.getChannel()
    return mBaseApi.updateCustomerInfo(customerInfo).awaitFirst()
}
