/*
 * Lists the repayment channels: one online option and three offline providers.
 */
package com.lanvaza.vn.commonres.repay

enum class PayType {
    ONLINE, OFFLINE_MONIFY, OFFLINE_PAYSTACK, OFFLINE_PALMPAY
}
