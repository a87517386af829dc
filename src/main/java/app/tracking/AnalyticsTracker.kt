/*
 * Sends analytics events through EventManager. The fixed-name helpers send one named event,
 * sometimes with an OrderID and loanType read from UserSession and UserSession2. The page helpers
 * all end in trackPageAction, which sends an event named after the page with optional action and
 * eventType entries. The bind helpers only set eventName on contact input views. Caller maps are
 * copied by toParams into a fresh HashMap before any keys are added, so the caller's map is left
 * unchanged. Many public methods are plain aliases that forward to these few senders.
 */
package app.tracking

import android.text.TextUtils
import android.widget.TextView
import app.analytics.EventManager
import app.prefs.UserSession
import app.prefs.UserSession2
import baseview.EventTextView
import com.fenvirex.dompet.loan.model.OrderType
import com.lanvaza.lib.event.EventType
import com.lorririx.commonui.widget.ClearEditText
import java.util.HashMap
import java.util.TreeMap

/**
 * 埋点上报助手方法
 */
object AnalyticsTracker {

    /**
     * The tracker itself, for code that holds it as an instance (Java reads the static field
     * AnalyticsTracker.instance).
     */
    @JvmField
    val instance: AnalyticsTracker = this

    /**
     * offline transfer_click
     */
    fun trackOfflineTransferClick(orderType: Int? = OrderType.NORMAL.type) {
        // A null orderType, including an explicit null from Java, falls back to NORMAL, so
        // loanType always holds one type's text.
        trackEventWithOrderTypes("Offline_Transfer_click", orderType ?: OrderType.NORMAL.type)
    }

    /**
     * authorized_repayment_click
     */
    fun trackAuthorizedRepaymentClick(orderType: Int? = OrderType.NORMAL.type) {
        trackEventWithOrderTypes("Authorized_Repayment_click", orderType ?: OrderType.NORMAL.type)
    }


    /**
     * offline repayment_click
     */
    fun trackOfflineRepaymentClick(orderType: Int? = OrderType.NORMAL.type) {
        trackEventWithOrderTypes("Offline_Repayment_click", orderType ?: OrderType.NORMAL.type)
    }


    /**
     * online repayment_click
     */
    fun trackOnlineRepaymentClick(orderType: Int? = OrderType.NORMAL.type) {
        trackEventWithOrderTypes("Online_Repayment_click", orderType ?: OrderType.NORMAL.type)
    }


    /**
     * 添加新卡_click
     */
    fun trackAddNewCard() {
        EventManager.trackEvent("Add_new_card_click")
    }

    /**
     * First_relationship_choose
     */
    fun trackFirstRelationshipChoose() {
        EventManager.trackEvent("First_relationship_choose")
    }

    /**
     * Only positions 0 and 1 send an event; any other position sends nothing.
     */
    fun trackRelationshipChoose(position: Int) {
        if (position == 0) {
            trackFirstRelationshipChoose()
        } else if (position == 1) {
            trackSecondRelationshipChoose()
        }
    }

    /**
     * Second_relationship_choose
     */
    fun trackSecondRelationshipChoose() {
        EventManager.trackEvent("Second_relationship_choose")
    }

    /**
     * Review_withholding_click
     */
    fun trackReviewWithholdingClick() {
        EventManager.trackEvent("Review_withholding_click")
    }

    fun trackWithHoldClick(biz: String?) {
        // Calling equals on the literal lets a null biz compare false, so null or any other value
        // sends Start_Automatic_Repayment_click.
        EventManager.trackEvent(if ("loan_confirm".equals(biz)) "With_hold_click" else "Start_Automatic_Repayment_click")
    }

    fun getRepaymentPageName(biz: String?): String {
        // Uses the same biz test as trackWithHoldClick, so the event and the page name always
        // agree.
        return if ("loan_confirm".equals(biz)) "With_hold_agree_page" else "Start_Automatic_Repayment_page"
    }

    fun trackAddToWishlist() {
        trackEvent("fb_mobile_add_to_wishlist")
    }

    /**
     * Sends two events: the named amount event with both amounts and the temp biz id, then a CLICK
     * on the Order_confirmation page with action Plus.
     */
    fun trackAmountAdd(currentValue: Int, nextValue: Int) {
        val params = HashMap<String, Any>()
        params["currentAmount"] = currentValue
        params["nextAmount"] = nextValue
        params["OrderID"] = UserSession.getTempBizId()
        EventManager.trackEventWithCommonParams("Order_confirmation_amount_add", params)
        trackClick("Order_confirmation", "Plus")
    }

    /**
     * Mirrors trackAmountAdd, with the reduce event and action Minus.
     */
    fun trackAmountReduce(currentValue: Int, nextValue: Int) {
        val params = HashMap<String, Any>()
        params["currentAmount"] = currentValue
        params["nextAmount"] = nextValue
        params["OrderID"] = UserSession.getTempBizId()
        EventManager.trackEventWithCommonParams("Order_confirmation_amount_reduce", params)
        trackClick("Order_confirmation", "Minus")
    }

    fun trackCreditIncreaseConfirmClick() {
        trackEvent("Credit_increase_order_confirmation_click")
    }

    fun trackSubmitApplicationClick(oldCustomer: Boolean) {
        // Chooses between the reloan and first-loan event names; both go through trackEvent, which
        // adds OrderID and loanType.
        if (oldCustomer) {
            trackEvent("Submit_Reloan_applications_click")
        } else {
            trackEvent("Submit_firstloan_applications_click")
        }
    }

    fun trackSubmitProductClick() {
        trackEvent("Submit_product_applications_click")
    }

    fun trackLoanAgreementClick() {
        trackEvent("Loan_agreement_click")
    }

    fun trackBankInfoNull() {
        trackEvent("Bank_info_null")
    }

    fun trackConfirmationBack(oldCustomer: Boolean) {
        if (oldCustomer) {
            trackEvent("OldCustomer_Order_Confirmation_Back")
        } else {
            trackEvent("NewCustomer_Order_Confirmation_Back")
        }
    }

    /**
     * An empty bizId is not rejected; trackEvent replaces it with the session's temp biz id. The
     * argument is named so that it reaches trackEvent(eventName, orderID), not the page-action
     * trackEvent(page, action).
     */
    fun trackLoanSubmitSuccess(reloan: Boolean, bizId: String) {
        if (reloan) {
            trackEvent("Reloan_submit_success", orderID = bizId)
        } else {
            trackEvent("Firstloan_submit_success", orderID = bizId)
        }
    }

    /**
     * AppsFlyer's standard registration event (AFInAppEventType.COMPLETE_REGISTRATION), sent once
     * an SMS-code registration succeeds.
     */
    fun trackRegistrationSuccess() {
        EventManager.trackEvent("af_complete_registration")
    }

    fun trackAmountUpCouponReceive() {
        trackEvent("NewCustomer_AmountUp_Coupon_Receive")
    }

    fun bindFirstContact(tvName: TextView?, tvPhone: TextView?) {
        bindFirstContactName(tvName)
        bindFirstContactPhone(tvPhone)
    }

    fun bindFirstContactName(tvName: TextView?) {
        // Only EventTextView and ClearEditText get an eventName; a null view or any other TextView
        // is ignored. Each type needs its own branch because eventName is reached through the
        // smart cast to that type.
        if (tvName is EventTextView) {
            tvName.eventName = "First_contact_name"
        } else if (tvName is ClearEditText) {
            tvName.eventName = "First_contact_name"
        }
    }

    fun bindFirstContactPhone(tvPhone: TextView?) {
        if (tvPhone is EventTextView) {
            tvPhone.eventName = "First_contact_phone"
        } else if (tvPhone is ClearEditText) {
            tvPhone.eventName = "First_contact_phone"
        }
    }

    /**
     * Same as bindFirstContact, but with the Second_contact names.
     */
    fun bindSecondContact(tvName2: TextView?, tvPhone2: TextView?) {
        bindSecondContactName(tvName2)
        bindSecondContactPhone(tvPhone2)
    }

    fun bindSecondContactName(tvName2: TextView?) {
        if (tvName2 is EventTextView) {
            tvName2.eventName = "Second_contact_name"
        } else if (tvName2 is ClearEditText) {
            tvName2.eventName = "Second_contact_name"
        }
    }

    fun bindSecondContactPhone(tvPhoneE: TextView?) {
        if (tvPhoneE is EventTextView) {
            tvPhoneE.eventName = "Second_contact_phone"
        } else if (tvPhoneE is ClearEditText) {
            tvPhoneE.eventName = "Second_contact_phone"
        }
    }

    /**
     * 基础流程埋点上报
     *
     * @param eventName 事件名称
     * @param orderID order id
     */
    fun trackEvent(eventName: String?, orderID: String? = null) {
        // A null or empty orderID is replaced by the session's temp biz id, so OrderID is filled
        // whenever a temp id exists.
        var bizId = orderID
        if (TextUtils.isEmpty(bizId)) {
            bizId = UserSession.getTempBizId()
        }

        val params = TreeMap<String, Any?>()
        params["OrderID"] = bizId
        // loanType is the status text of the session's current order type, not a value passed by
        // the caller.
        params["loanType"] = UserSession2.orderType.statusText
        EventManager.trackEventWithCommonParams(eventName, params)
    }

    /**
     * Joins the text of each type with commas. An unknown type adds an empty string, and a comma
     * is added only when the builder already holds text. For example, [A, unknown, B] gives
     * "A,,B", while [unknown, B] gives "B".
     */
    fun trackEventWithOrderTypes(eventName: String, vararg orderType: Int) {
        val params = HashMap<String, Any>()
        val builder = StringBuilder()
        for (type in orderType) {
            if (builder.isNotEmpty()) {
                builder.append(",")
            }
            builder.append(OrderType.getOrderTypeText(type) ?: "")
        }
        params["loanType"] = builder.toString()
        EventManager.trackEventWithCommonParams(eventName, params)
    }

    fun trackEventWithState(eventName: String, stateText: String) {
        val params = HashMap<String, Any>()
        params["buttonState"] = stateText
        EventManager.trackEventWithCommonParams(eventName, params)
    }

    // ---- Page tracking. A page event is named after the page (e.g. "Home", "Order_confirmation");
    // what happened on the page goes in the "action" parameter, the kind of event in "eventType"
    // (PAGE, CLICK, INPUT or none for results and states). All of them go through
    // EventManager.trackEventWithCommonParams.

    /**
     * An action on a page (a button, a state, a result) with optional extra parameters.
     */
    @JvmName("trackPageAction")
    fun trackEvent(page: String, action: String) {
        // The event is named after the page and carries no eventType, unlike trackClick.
        trackPageAction(page, action, null, null)
    }

    fun trackEvent(page: String, action: String, params: Map<*, *>?) {
        trackPageAction(page, action, params, null)
    }

    /**
     * A page-level event with parameters, e.g. the stay time when a page is left.
     */
    fun trackEvent(page: String, params: Map<*, *>?) {
        // A PAGE event with no action entry.
        trackPageAction(page, null, params, EventType.PAGE)
    }

    /**
     * An event with its own name ([eventName], e.g. "home_repay_exp") that happens on [page]; the
     * page is sent as the "page" parameter.
     */
    fun trackEvent(page: String, params: Map<*, *>?, eventName: String) {
        // page is written after the caller's entries are copied, so it replaces any page key in
        // params.
        val values = toParams(params)
        values["page"] = page
        EventManager.trackEventWithCommonParams(eventName, values)
    }

    fun trackExposure(page: String, params: Map<*, *>?, eventName: String) {
        trackEvent(page, params, eventName)
    }

    fun trackClick(page: String, action: String) {
        // Also used by trackAmountAdd and trackAmountReduce for their Plus and Minus clicks.
        trackPageAction(page, action, null, EventType.CLICK)
    }

    fun trackClickEvent(page: String, action: String, params: Map<*, *>?) {
        trackPageAction(page, action, params, EventType.CLICK)
    }

    /**
     * The alias methods from here on only forward, so they add no behaviour of their own.
     */
    fun trackPlusClick(page: String, action: String, params: Map<*, *>?) {
        trackClickEvent(page, action, params)
    }

    fun trackEventLimitList(page: String, action: String) {
        trackClick(page, action)
    }

    fun trackStatus(page: String, status: String) {
        // Resolves to the page-action overload because both arguments are non-null Strings, so the
        // event is the page with action set to status and no eventType.
        trackEvent(page, status)
    }

    fun trackEventWithParams(page: String, action: String, params: Map<*, *>?) {
        trackEvent(page, action, params)
    }

    fun trackCustomEvent(page: String, action: String, params: Map<*, *>?) {
        trackEvent(page, action, params)
    }

    fun trackAction(page: String, action: String, params: Map<*, *>?) {
        trackEvent(page, action, params)
    }

    fun track(page: String, action: String, params: Map<*, *>?) {
        trackEvent(page, action, params)
    }

    fun trackEventData(page: String, result: String, params: Map<*, *>?) {
        trackEvent(page, result, params)
    }

    fun trackPageResult(page: String, result: String, params: Map<*, *>?) {
        trackEvent(page, result, params)
    }

    fun trackPageEvent(page: String, action: String, params: Map<*, *>?) {
        // Same as the three-argument trackEvent, except that eventType is PAGE.
        trackPageAction(page, action, params, EventType.PAGE)
    }

    fun logEvent(page: String, action: String) {
        trackEvent(page, action)
    }

    fun logEvent(page: String, action: String, params: Map<*, *>?) {
        trackEvent(page, action, params)
    }

    fun logFillEvent(page: String, action: String, params: Map<*, *>?) {
        // Marks the action as INPUT, for form-filling events.
        trackPageAction(page, action, params, EventType.INPUT)
    }

    /**
     * A page shown or left, with its parameters (start and end time, switch-back count ...).
     */
    fun trackPage(page: String, params: Map<*, *>?) {
        // This method and the leave and stay-time aliases below all send a PAGE event with the
        // given params and no action.
        trackEvent(page, params)
    }

    fun trackPageEvent(page: String, params: Map<*, *>?) {
        trackEvent(page, params)
    }

    fun trackPageLeave(page: String, params: Map<*, *>?) {
        trackEvent(page, params)
    }

    fun trackPageExit(page: String, params: Map<*, *>?) {
        trackEvent(page, params)
    }

    fun leavePage(page: String, params: Map<*, *>?) {
        trackEvent(page, params)
    }

    fun leave(page: String, params: Map<*, *>?) {
        trackEvent(page, params)
    }

    fun trackStayTime(page: String, params: Map<*, *>?) {
        trackEvent(page, params)
    }

    /**
     * A named event of the given kind, sent through EventUtils (adds eventType and the BIZ scene).
     */
    @JvmOverloads
    fun logEvent(eventName: String, eventType: EventType, params: Map<*, *>? = null) {
        // Goes through app.analytics.trackEvent with EventManager.instance instead of
        // trackEventWithCommonParams, and passes the copied params.
        app.analytics.trackEvent(EventManager.instance, eventName, eventType, toParams(params))
    }

    private fun trackPageAction(page: String, action: String?, params: Map<*, *>?, eventType: EventType?) {
        val values = toParams(params)
        // action and eventType are set after the copy, so they replace same-named keys from
        // params. For example, params {action=x} with action "Plus" sends action=Plus.
        if (action != null) values["action"] = action
        if (eventType != null) values["eventType"] = eventType.name
        EventManager.trackEventWithCommonParams(page, values)
    }

    private fun toParams(params: Map<*, *>?): MutableMap<String, Any?> {
        val values = HashMap<String, Any?>()
        // Null keys are dropped and the other keys are turned into strings. Keys whose strings
        // match, such as 1 and "1", collapse into one entry, and the one iterated last wins. A
        // null map gives an empty one.
        params?.forEach { (key, value) -> if (key != null) values[key.toString()] = value }
        return values
    }
}
