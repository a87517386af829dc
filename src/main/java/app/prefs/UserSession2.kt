/*
 * Holds account-scoped session values, mostly backed by AccountDataPreference: a white-list flag,
 * generic boolean flags, UTM content, the login phone and an encrypted form of that phone. Some
 * properties reread storage on every access, while others cache in their backing field.
 * sourceChannel and orderType live only in memory.
 */
package app.prefs

import app.prefs2.AccountDataPreference
import com.fenvirex.dompet.loan.model.OrderType
import com.lanvaza.vn.commonres.utils.AesCipherUtils

object UserSession2 {

    var whiteList: Boolean = false
        get() {
            // Storage is reread on every access, so the backing field never serves as a cache.
            field = AccountDataPreference.getInstance().getBoolean("KEY_IS_WHITE_LIST", false)
            return field
        }
        set(newVal) {
            field = newVal
            AccountDataPreference.getInstance().putBoolean("KEY_IS_WHITE_LIST", newVal)
        }

    private var firstUpdateOpenKey = "KEY_FIRST_UPDATE_OPEN"

    fun setBooleanPref(newVal: Boolean, key: String) {
        AccountDataPreference.getInstance().putBoolean(key, newVal)
    }

    /** A flag written by setBooleanPref; false when never written. */
    fun getBooleanPref(key: String): Boolean {
        return AccountDataPreference.getInstance().getBoolean(key, false)
    }

    // UTM values
    private var utmContentKey = "KEY_UTM_CONTENT"
    var utmContent: String? = ""
        get() {
            // An empty string means not yet loaded, so a stored empty value is looked up again on
            // each read.
            if (field?.length == 0) {
                field = AccountDataPreference.getInstance().getString(utmContentKey)
            }
            return field
        }
        set(newVal) {
            // Assigning null is ignored and leaves both memory and storage unchanged.
            newVal?.let {
                field = it
                AccountDataPreference.getInstance().putEncryptedString(utmContentKey, newVal)
            }
        }

    var loginPhone: String = ""
        get() {
            // A blank phone is treated as unloaded, so it is reloaded from storage.
            if (field.isBlank()) {
                field =
                    AccountDataPreference.getInstance()
                        .getString("KEY_LOGIN_PHONE")
            }
            return field
        }
        set(phone) {
            field = phone
            // Assigning a blank value deletes the stored phone rather than saving the blank.
            if (field.isBlank()) {
                AccountDataPreference.getInstance()
                        .remove("KEY_LOGIN_PHONE")
            } else {
                AccountDataPreference.getInstance().putEncryptedString(
                    "KEY_LOGIN_PHONE",
                    phone
                )
            }
        }

    private var encryptedPhoneSource: String? = null

    var encryptedLoginPhone: String = ""
        get() {
            val phone = loginPhone
            // The value is recomputed whenever loginPhone differs from the phone last encrypted.
            // If encrypt returns null, it caches "".
            if (field.isBlank() || phone != encryptedPhoneSource) {
                // Computed from loginPhone and cached until loginPhone changes.
                field = AesCipherUtils.encrypt(phone, "YOUR_AES_KEY_16B") ?: ""
                encryptedPhoneSource = phone
            }
            return field
        }
        /**
         * Only the getter sets this value, from loginPhone.
         */
        private set

    /**
     * This value is not persisted, so it resets to empty in each new process.
     */
    var sourceChannel: String = ""

    var orderType: OrderType = OrderType.NORMAL
}
