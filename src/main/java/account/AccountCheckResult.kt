package account

import androidx.annotation.Keep

/**
 * State of the account's deletion (account/check). status: "" or "2" none pending, "0" with a
 * delTime: deletion scheduled at delTime; admission "1": an unpaid loan stops the deletion; isInterrupt "1":
 * a loan under review stops it, applyTime the date to try again after. Times in milliseconds.
 */
@Keep
data class AccountCheckResult(
    var status: String? = null,
    var delTime: Long? = null,
    var admission: String? = null,
    var isInterrupt: String? = null,
    var applyTime: Long? = null
)
