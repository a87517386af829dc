package com.fenvirex.dompet.loan.model

/**
 * Kind of loan an order is (OrderBean.orderType holds [type]); [statusText] is the name analytics
 * events carry.
 */
enum class OrderType(val type: Int, val statusText: String) {
    NORMAL(1, "normal"),
    LOAN_PLUS(2, "loan_plus"),
    LOAN_MARKET(3, "loan_market");

    companion object {
        /** The analytics name of [orderType]. */
        @JvmStatic
        fun getLoanType(orderType: OrderType): String = orderType.statusText

        /** The analytics name of the order type with number [type]; null for an unknown number. */
        @JvmStatic
        fun getOrderTypeText(type: Int): String? = values().firstOrNull { it.type == type }?.statusText
    }
}
