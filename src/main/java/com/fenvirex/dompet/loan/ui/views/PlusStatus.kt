package com.fenvirex.dompet.loan.ui.views

/**
 * Status of a plus loan with its code, description and display text.
 */
enum class PlusStatus(
    val status: String,
    val description: String,
    val statusText: String
) {
    Apply("1","apply","Apply now"),
    UNDER_REVIEW("2", "Under review", "In Review"),
    REJECTED("3","rejected","Rejected"),
    LOAN_IN_PROGRESS("4","Loan in progress", "Paying");

    companion object {

        /**
         * Matching is exact string equality on the code, e.g. "2" gives "In Review"; a null or
         * unknown code returns null.
         */
        fun findStatusText(status: String?): String? {
            return values().find { it.status == status }?.statusText
        }
    }
}
