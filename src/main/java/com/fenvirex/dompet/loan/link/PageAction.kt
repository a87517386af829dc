package com.fenvirex.dompet.loan.link

/**
 * Pages a push message or deep link may open on the home screen ("action" of actionType "2").
 */
enum class PageAction(val value: String) {
    LOAN_PAGE("loan_page"),
    COUPON_PAGE("coupon_page"),
    ADD_BANK_ACCOUNT("add_bank_account")
}
