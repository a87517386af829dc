/*
 * Caches app-wide settings in ConfigDataPreference: the app Config, coupon availability, a
 * permission-dialog day number and a daily notification count. The object-valued properties are
 * loaded lazily into a backing field on first read and written through to storage on every set.
 * The Int properties read storage on each access.
 */
package app.prefs

import android.text.TextUtils
import app.prefs2.ConfigDataPreference
import com.lanvaza.vn.commonres.model.CouponAvailability
import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.utils.DateUtils

object AppConfigCache {
    private var appConfigKey = "KEY_APP_CONFIG"
    private var availableCouponKey = "KEY_AVAILABLE_RAISE_CREDIT_COUPON"
    private var permissionDialogKey = "KEY_PERMISSION_DIALOG"
    private var sendingNotificationsNumberKey = "KEY_SENDING_NOTIFICATIONS_NUMBER"

    var appConfig: Config? = null
        get() {
            // If nothing is stored, the field stays null, so every later read tries storage again.
            if (field == null) {
                val aConfig = ConfigDataPreference.getInstance()
                    .getObject(appConfigKey, Config::class.java) as Config?
                if (aConfig != null) {
                    field = aConfig
                }
            }

            return field
        }
        set(value) {
            field = value
            ConfigDataPreference.getInstance().putObject(appConfigKey, value)
        }

    var availableRaiseCreditCoupon: CouponAvailability? = null
        get() {
            // The getter falls back to an unavailable coupon, so after a read it never returns
            // null, even after null was assigned.
            if (field == null) {
                field = ConfigDataPreference.getInstance()
                    .getObject(
                        availableCouponKey,
                        CouponAvailability::class.java
                    ) as CouponAvailability? ?: CouponAvailability(isAvailable = false)
            }
            return field
        }
        set(value) {
            field = value
            ConfigDataPreference.getInstance().putObject(availableCouponKey, value)
        }

    var permissionDialog: Int
        get() {
            return ConfigDataPreference.getInstance().getInt(permissionDialogKey, 0)
        }
        set(dayNumber) {
            ConfigDataPreference.getInstance().putInt(permissionDialogKey, dayNumber)
        }

    // Stored as "<today>=<count>"; a value saved on another day reads as 0
    var sendingNotificationsNumber: Int
        get() {
            val sending = ConfigDataPreference.getInstance().getString(sendingNotificationsNumberKey)
            // For example, "D=3" with D equal to getTodayDate() gives 3. "D=x" gives 0 through
            // NumberFormatException, and a value with two '=' splits into three parts and gives 0.
            return if (!TextUtils.isEmpty(sending) && sending.contains("=")) {
                val today = DateUtils.getTodayDate()
                val array = sending.split("=")
                var number = 0
                if (array.isNotEmpty() && array.size == 2 && today == array[0]) {
                    try {
                        number = array[1].toInt()
                    } catch (nfe: NumberFormatException) {
                        nfe.printStackTrace()
                    }

                }
                number
            } else {
                0
            }
        }
        set(number) {
            val today = DateUtils.getTodayDate()
            // Every write stamps today's date, so a count carries over only within the same day.
            ConfigDataPreference.getInstance()
                .putEncryptedString(sendingNotificationsNumberKey, "$today=$number")
        }

    val isAvailableRaiseCreditCoupon: Boolean
        get() = availableRaiseCreditCoupon?.isAvailable == true

    /**
     * The setter first persists an unavailable coupon, then the key is removed. A later fresh load
     * still falls back to unavailable.
     */
    fun clearAvailableRaiseCreditCoupon() {
        availableRaiseCreditCoupon = CouponAvailability(isAvailable = false)
        ConfigDataPreference.getInstance().remove(availableCouponKey)
    }

    /**
     * Goes through the lazy getter, so the first call may load from storage.
     */
    fun getConfig(): Config? = appConfig
}
