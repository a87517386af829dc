package model

import androidx.annotation.Keep

/**
 * One extra phone number of the credit evaluation screen. From the server (getPhoneList) come mid
 * and standbyPhone; title and the flags are the screen's: hasServer (came from the server,
 * read-only), hasVerifyNative (passed the phone check), requestFocus.
 */
@Keep
data class PhoneContact(
    var mid: String? = null,
    var title: String? = null,
    var standbyPhone: String = "",
    var hasServer: Boolean = false,
    var hasVerifyNative: Boolean = false,
    var requestFocus: Boolean = false
)
