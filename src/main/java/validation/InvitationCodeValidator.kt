package validation

/**
 * Whether an invitation code typed at registration is sent at all: an empty or blank field means
 * "no code", and a code holds letters and digits only.
 */
object InvitationCodeValidator {

    @JvmStatic
    fun isValid(code: String?): Boolean {
        if (code.isNullOrBlank()) {
            return false
        }
        return code.trim().all { it.isLetterOrDigit() }
    }
}
