package model

import androidx.annotation.Keep

/**
 * How the customer is paid (kept as JSON in CustomerInfo.postalInfo): list positions of the pay
 * method and pay date.
 */
@Keep
class WorkInfo {
    var payMethod: Int? = null
    var paidDate: Int? = null
}
