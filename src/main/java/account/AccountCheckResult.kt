package account

import androidx.annotation.Keep

/**
 * State of the account's deletion (account/check). status: "" or "2" none pending, "0" with a
 * delTime: deletion scheduled at delTime; admission "1": the account may be deleted; isInterrupt "1":
 * a deletion was stopped, applyTime when it was asked. Times in milliseconds.
 */
@Keep
data class AccountCheckResult(
    var status: String? = null,
    var delTime: Long? = null,
    var admission: String? = null,
    var isInterrupt: String? = null,
    var applyTime: Long? = null
)
