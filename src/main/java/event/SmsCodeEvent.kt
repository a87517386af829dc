package event

/**
 * Bus event carrying the verification code read from an incoming SMS.
 */
class SmsCodeEvent(private val code: String?) {
    fun code(): String? = code
}
