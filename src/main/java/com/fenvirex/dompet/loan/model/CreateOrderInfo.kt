package com.fenvirex.dompet.loan.model

import androidx.annotation.Keep

/**
 * Body of V2/temporaryCredit (a temporary order before liveness and product choice) and
 * V3/creationFormalOrder (the order itself): the customer, the order type (OrderType.type), and for
 * the formal order the product, due plan, amount, risk grade, coupon, the temporary order's bizId and
 * the bank card chosen to lend to (its tiedCardId).
 * superProduct is "true" for a loan-market product, else "".
 */
@Keep
data class CreateOrderInfo(
    var mid: String? = null,
    var custId: String? = null,
    var orderType: Int? = null,
    var superProduct: String? = null,
    var bizId: String? = null,
    var pid: String? = null,
    var did: String? = null,
    var loanAmount: String? = null,
    var riskGrade: String? = null,
    var couponId: String? = null,
    var tiedCardId: String? = null
)
