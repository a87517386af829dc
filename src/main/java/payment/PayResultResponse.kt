package payment

import androidx.annotation.Keep

/**
 * Answer of a card repayment (deduct/deduct): rtcode "200" means the payment went through.
 */
@Keep
data class PayResultResponse(var rtcode: String? = null)
