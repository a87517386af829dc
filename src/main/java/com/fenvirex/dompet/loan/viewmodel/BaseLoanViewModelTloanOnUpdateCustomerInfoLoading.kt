/*
 * Shows or hides the loading dialog only when the caller asked for progress.
 */
package com.fenvirex.dompet.loan.viewmodel

// 仅在需要时显示或隐藏加载框
fun BaseLoanViewModelTloan.onUpdateCustomerInfoLoading(withProgress: Boolean, show: Boolean) {
    if (withProgress) {
        showOrHideLoading(show)
    }
}
