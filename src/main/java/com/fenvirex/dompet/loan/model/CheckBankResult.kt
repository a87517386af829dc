package com.fenvirex.dompet.loan.model

import androidx.annotation.Keep

/**
 * Answer of the bank account check (customer/validBankCard): whether the account exists at the
 * bank, the holder name the bank gives for it, and why it was refused (msg).
 */
@Keep
data class CheckBankResult(var valid: Boolean? = null, var accountName: String? = null, var msg: String? = null)
