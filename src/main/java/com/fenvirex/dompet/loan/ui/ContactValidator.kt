/*
 * Validates a list of urgent contacts and passes it to a callback only when every check passes.
 * validateContacts first runs collectValidContacts, which shows a toast and stops at the first
 * entry missing a name or phone. It then checks each phone's format, rejects a phone matching the
 * session's registered phone, and rejects repeated phones. Each failure shows a toast through
 * showMessage and returns one of the status constants.
 */
package com.fenvirex.dompet.loan.ui

import android.text.TextUtils
import app.config.LivenessStrings
import app.prefs.UserSession
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.model.UrgentContactReqsBean
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils

object ContactValidator {

    /**
     * Returns VALIDATION_SUCCESS only after invoking the callback, and a null callback returns
     * VALIDATION_FAIL_SILENT with no toast. Example: with three contacts where the second has no
     * name, the collected size is 1 against 3, so it returns -1 after the name toast.
     */
    fun validateContacts(
        urgentContactReqsBeans: List<UrgentContactReqsBean>?,
        callback: ((ArrayList<UrgentContactReqsBean>) -> Unit)?
    ): Int {
        callback ?: return VALIDATION_FAIL_SILENT
        val collected = collectValidContacts(urgentContactReqsBeans)
        // collection stops at the first contact without a name or phone
        val rawSize = if (urgentContactReqsBeans.isNullOrEmpty()) -1 else urgentContactReqsBeans.size
        if (collected.size != rawSize) return VALIDATION_FAIL_SILENT
        val registeredPhone = UserSession.getInstance().customerInfo.mbPhone
        val contactPhones = HashSet<String>()
        collected.forEach { contact ->
            val phone = contact.contactPhone
            if (!StringUtils.isValidPhone(phone)) {
                showMessage(LivenessStrings.loan_pic86)
                return VALIDATION_FAIL_SILENT
            }
            // Both phones go through the same PhoneNumberUtils.normalize call before comparing,
            // and this is the only check that returns VALIDATION_FAIL_DOMAIN.
            if (com.lanvaza.vn.commonres.utils.PhoneNumberUtils.normalize(registeredPhone)
                == com.lanvaza.vn.commonres.utils.PhoneNumberUtils.normalize(phone)
            ) {
                showMessage(LivenessStrings.loan_pic159_phone_same_register)
                return VALIDATION_FAIL_DOMAIN
            }
            contactPhones.add(phone)
        }
        // The set drops repeated phone strings, so a smaller set means two contacts share a
        // number. Matching is on the raw strings, and this runs only after every contact has
        // passed the checks above.
        if (contactPhones.size != collected.size) {
            showMessage(LivenessStrings.loan_pic159_phone_same)
            return VALIDATION_FAIL_SILENT
        }
        callback.invoke(collected)
        return VALIDATION_SUCCESS
    }

    /**
     * Returns the leading run of entries that have both a name and a phone, showing a toast for
     * the first entry that lacks either. A null list yields an empty result.
     */
    fun collectValidContacts(bindList: List<UrgentContactReqsBean>?): ArrayList<UrgentContactReqsBean> {
        val valid = ArrayList<UrgentContactReqsBean>()
        bindList?.let { list ->
            for (bean in list) {
                if (TextUtils.isEmpty(bean.contactName)) {
                    showMessage(LivenessStrings.loan_pic159_name)
                    return valid
                }
                if (TextUtils.isEmpty(bean.contactPhone)) {
                    showMessage(LivenessStrings.loan_pic159_phone)
                    return valid
                }
                valid.add(bean)
            }
        }
        return valid
    }

    /**
     * The formatted getString overload is used only when an argument is given.
     */
    fun showMessage(resId: Int, formatArg: Any? = null) {
        if (formatArg == null) {
            ToastUtils.show(BaseApplicationFramework.getInstance().resources.getString(resId))
        } else {
            ToastUtils.show(BaseApplicationFramework.getInstance().resources.getString(resId, formatArg))
        }
    }

    /**
     * Status codes returned by validateContacts.
     */
    const val VALIDATION_SUCCESS = 1
    const val VALIDATION_FAIL_SILENT = -1
    const val VALIDATION_FAIL_DOMAIN = -2

}
