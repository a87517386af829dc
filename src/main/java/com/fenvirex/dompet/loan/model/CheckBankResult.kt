package com.fenvirex.dompet.loan.model

import androidx.annotation.Keep

/**
 * Answer of the bank account check (customer/validBankCard): whether the account exists at the
 * bank, and the holder name the bank gives for it.
 */
@Keep
data class CheckBankResult(var valid: Boolean? = null, var accountName: String? = null)
