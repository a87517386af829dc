package com.lorririx.framworklib.enumerate

import com.loan.tcredit.R

/**
 * Order states as the server writes them in OrderBean.status (the value is the constant's own
 * name, e.g. "NOTREPAID"), each with the label the order list shows for it.
 * Review: INIT, TRANSACTION; pay-out: PASSED, EXECUTING; ends without a loan: REFUSED, CANCEL;
 * owed: LENDING, NOTREPAID, PARTIAL (partly repaid and overdue), OVERDUE; closed: NORMAL (repaid on
 * time), OVERDUEREPAYMENT (repaid late), FINISH, PARTIALSETTLEMENT, WRITEOFF.
 */
enum class OrderStatus(val status: String, private val textRes: Int) {
    INIT("INIT", R.string.order_status_init),
    TRANSACTION("TRANSACTION", R.string.order_status_transaction),
    PASSED("PASSED", R.string.order_status_passed),
    EXECUTING("EXECUTING", R.string.order_status_executing),
    REFUSED("REFUSED", R.string.order_status_refused),
    CANCEL("CANCEL", R.string.order_status_cancel),
    LENDING("LENDING", R.string.order_status_lending),
    NOTREPAID("NOTREPAID", R.string.order_status_notrepaid),
    PARTIAL("PARTIAL", R.string.order_status_partial),
    OVERDUE("OVERDUE", R.string.order_status_overdue),
    NORMAL("NORMAL", R.string.order_status_normal),
    OVERDUEREPAYMENT("OVERDUEREPAYMENT", R.string.order_status_overduerepayment),
    FINISH("FINISH", R.string.order_status_finish),
    PARTIALSETTLEMENT("PARTIALSETTLEMENT", R.string.order_status_partialsettlement),
    WRITEOFF("WRITEOFF", R.string.order_status_writeoff);

    fun statusValue(): String = status

    /** String resource of this state's label. */
    fun textRes(): Int = textRes

    companion object {
        /** Label resource of the state whose value is [status]; 0 for an unknown or null value. */
        @JvmStatic
        fun textResOf(status: String?): Int = values().firstOrNull { it.status == status }?.textRes ?: 0
    }
}
