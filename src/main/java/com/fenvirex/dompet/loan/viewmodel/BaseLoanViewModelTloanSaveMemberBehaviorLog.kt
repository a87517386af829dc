/*
 * Sends a behavior log of the given type, tagged with the device id, and suspends until the first
 * response arrives.
 */
package com.fenvirex.dompet.loan.viewmodel

import app.session.SessionHelper
import com.lanvaza.lib.network.http.base.BaseResponse
import com.lanvaza.vn.commonres.model.BehaviorLog
import kotlinx.coroutines.reactive.awaitFirst

suspend fun BaseLoanViewModelTloan.saveMemberBehaviorLog(
    type: Int
): BaseResponse<Any> {
    // Throws if deviceId is null.
    val behavior = BehaviorLog(SessionHelper.deviceId!!, type)
    return mBaseApi.saveMemberBehaviorLog(behavior).awaitFirst()
}
