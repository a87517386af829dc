/*
 * Opens the privacy policy through LegalLinks, using the application instance as context.
 */
package com.fenvirex.dompet.ui.dialog

import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import legal.LegalLinks

object OpenPrivacyPolicy : Function0<Unit> {
    override fun invoke() {
        LegalLinks.openPrivacyPolicy(BaseApplicationFramework.getInstance())
    }
}
