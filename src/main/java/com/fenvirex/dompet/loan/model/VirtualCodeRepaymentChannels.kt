package com.fenvirex.dompet.loan.model

/**
 * Virtual-account repayment channels by number (ChannelModel.channelNo).
 */
enum class VirtualCodeRepaymentChannels(val channel: Int) {
    OFFLINE_MONIFY(13),
    OFFLINE_PAYSTACK(19),
    OFFLINE_PALMPAY(25)
}
