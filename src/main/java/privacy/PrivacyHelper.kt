package privacy

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import app.analytics.EventManager
import com.lanvaza.vn.commonres.base.BaseApplicationFramework

/**
 * Reports taps on the privacy policy and registration agreement links, and tidies up after a
 * tapped push notification.
 */
object PrivacyHelper {

    fun onPrivacyPolicyClick() {
        EventManager.trackEvent("Privacy_policy_click")
    }

    fun privacyAgreementClicked() = onPrivacyPolicyClick()

    fun onRegisterAgreementClick() {
        EventManager.trackEvent("Register_agreement_click")
    }

    fun registerAgreementClicked() = onRegisterAgreementClick()

    /**
     * A tapped push notification: removes it from the status bar when the intent names it (int
     * extra "notificationId"). Other intents are left alone.
     */
    fun handleIntent(intent: Intent?) {
        val id = intent?.getIntExtra("notificationId", -1) ?: -1
        val app = BaseApplicationFramework.getInstance()
        if (id != -1 && app != null) {
            NotificationManagerCompat.from(app).cancel(id)
        }
    }
}
