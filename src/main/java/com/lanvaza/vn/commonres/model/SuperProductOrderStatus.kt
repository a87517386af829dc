package com.lanvaza.vn.commonres.model

/**
 * The customer's state at a loan-market product (LoanSuperProductResp.status) and the text of the
 * product card's action button.
 */
enum class SuperProductOrderStatus(val status: String, val statusText: String) {
    Apply("1", "Apply now"),
    UNDER_REVIEW("2", "In Review"),
    REJECTED("3", "Rejected"),
    LOAN_IN_PROGRESS("4", "Paying"),
    TO_BE_REPAID("5", "Repay");

    companion object {
        /** Button text of [status]; "" for an unknown or null value. */
        @JvmStatic
        fun getStatusTextByStatus(status: String?): String =
            values().firstOrNull { it.status == status }?.statusText ?: ""
    }
}
