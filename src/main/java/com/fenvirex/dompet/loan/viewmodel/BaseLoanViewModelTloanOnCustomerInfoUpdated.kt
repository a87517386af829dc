/*
 * Saves the updated customer info to the session, then signals success by posting "true" on
 * errorEvent.
 */
package com.fenvirex.dompet.loan.viewmodel

import app.prefs.UserSession
import com.lanvaza.vn.commonres.model.CustomerInfo

// 保存到本地并通知成功
fun BaseLoanViewModelTloan.onCustomerInfoUpdated(customerInfo: CustomerInfo, data: Any?) {
    UserSession.getInstance().saveCustomerInfo(customerInfo)
    errorEvent.value = "true"
}
