package legal

import android.app.Application
import com.lanvaza.vn.commonres.AppConstants
import com.loan.tcredit.R
import com.lorririx.framworklib.h5.WebViewAc

/**
 * Opens the privacy policy and the terms of use in the app's web page.
 */
object LegalLinks {

    fun openPrivacyPolicy(app: Application) {
        WebViewAc.launch(app, AppConstants.privacyPolicyUrl(), app.getString(R.string.text_privacy_policy))
    }

    fun openTermsOfUse(app: Application) {
        WebViewAc.launch(app, AppConstants.termsOfUseUrl(), app.getString(R.string.text_terms_of_use))
    }
}
