package com.lanvaza.vn.commonres.model

/**
 * States of a bought benefit package (Equity). A package counts once it has an order and has not
 * been refunded (refundStatus 2).
 */
object EquityUtils {

    /** Bought, but its effective time is still to come. */
    @JvmStatic
    fun beforeEffective(equity: Equity?): Boolean {
        if (!isHeld(equity)) return false
        val start = equity!!.effectiveTime ?: return false
        return System.currentTimeMillis() < start
    }

    /** Bought and in effect now: past its effective time (if any) and before its expiry. */
    @JvmStatic
    fun equityInEffective(equity: Equity?): Boolean {
        if (!isHeld(equity)) return false
        val now = System.currentTimeMillis()
        val start = equity!!.effectiveTime
        val end = equity.expireTime ?: return false
        return (start == null || now >= start) && now < end
    }

    private fun isHeld(equity: Equity?): Boolean =
        equity != null && !equity.orderId.isNullOrEmpty() && equity.refundStatus != 2
}
