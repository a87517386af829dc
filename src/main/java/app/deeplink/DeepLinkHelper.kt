package app.deeplink

import android.content.Intent
import liveness.LivenessManager
import app.prefs.UserSession
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.lanvaza.vn.commonres.utils.Logger
import navigation.ActivityHelper

/**
 * Helper quản lý dữ liệu deep link / OneLink / FCM.
 *
 * Dữ liệu (`actionType` + `action`) được lưu ở trạng thái pending
 * và chỉ được xử lý khi gọi [consumePending].
 */
object DeepLinkHelper {

	private const val TAG = "DeepLinkHelper"

	/**
	 * FCM and OneLink share one slot. storePending overwrites both fields, so whichever source
	 * stores last wins and nothing is queued.
	 */
	private var pendingAction: String? = null
	private var pendingActionType: String? = null

	// ── Public API ────────────────────────────────────────────────────────────

	/**
	 * Đăng ký OneLinkListener vào AppsFlyer.
	 */
	fun registerDeepLinkListener() {
		AppsFlyerLib.getInstance().subscribeForDeepLink(OneLinkListener())
	}

	/**
	 * Xóa cache, dọn trạng thái pending, đăng ký OneLinkListener
	 * rồi đọc FCM params từ [intent].
	 *
	 * @param intent Intent chứa FCM params, có thể null.
	 */
	fun init(intent: Intent?) {
		// Pending is cleared before the new intent is read, so an action left from an earlier
		// launch is not replayed with it.
		LivenessManager.clear()
		clearPending()

		registerDeepLinkListener()

		captureIntent(intent)
	}

	/**
	 * Track intent event FCM và OneLink.
	 *
	 * Nếu đã có mid: gửi các extra `actionType`, `action`, `eventCode` (bỏ qua giá trị rỗng)
	 * của [intent]. Nếu chưa có mid: giao cho [ActivityHelper.handleNoMid].
	 */
	fun trackIntentEvent(intent: Intent? = null) {
		// Without a mid nothing is tracked. With a null intent, an empty map is still passed to
		// trackEvent.
		if (UserSession.getInstance().hasMid()) {
			val extra = HashMap<String, String>()
			intent?.let {
				val actionType = it.getStringExtra("actionType")
				if (!actionType.isNullOrEmpty())
					extra["actionType"] = actionType
				val action = it.getStringExtra("action")
				if (!action.isNullOrEmpty())
					extra["action"] = action
				val eventCode = it.getStringExtra("eventCode")
				if (!eventCode.isNullOrEmpty())
					extra["eventCode"] = eventCode
			}
			ActivityHelper.trackEvent(extra)
		}
		else {
			ActivityHelper.handleNoMid()
		}
	}

	/**
	 * Đọc FCM params từ [Intent] và log.
	 * Chỉ lưu pending khi có đủ `actionType` và `action`, không gọi trackEvent.
	 */
	fun captureIntent(intent: Intent?) {
		val actionType = intent?.getStringExtra("actionType")
		val action     = intent?.getStringExtra("action")
		Logger.infoWithTag(TAG, "[FCM] actionType: $actionType action=$action")
		if (!actionType.isNullOrEmpty() && !action.isNullOrEmpty()) {
			storePending(actionType, action)
		}
	}

	/**
	 * Dọn sạch trạng thái pending.
	 */
	fun clearPending() {
		pendingAction = null
		pendingActionType = null
	}

	/**
	 * Consume pending FCM / OneLink deep link, tương ứng với loại action:
	 * - `"2"` → gọi `callBack(action, null)`.
	 * - `"1"` → gọi `ActivityHelper.openDeepLink(action, "", "")`.
	 *
	 * Sau đó luôn dọn trạng thái pending.
	 */
	fun consumePending(callBack: ((String, String?) -> Unit)?) {
		// Only types "1" and "2" are acted on. Any other type, or type "2" with a null callBack,
		// is dropped.
		if ("2" == pendingActionType) {
			pendingAction?.let {
				callBack?.invoke(it, null)
			}
		}
		else if ("1" == pendingActionType) {
			pendingAction?.let {
				ActivityHelper.openDeepLink(it, "", "")
			}
		}
		// This runs on every path, so a pending action is consumed at most once, even when nothing
		// handled it.
		clearPending()
	}

	/**
	 * Both fields are set together, so the type and the action always come from the same source.
	 */
	fun storePending(actionType: String, action: String) {
		pendingActionType = actionType
		pendingAction     = action
	}

	// ── OneLinkListener ───────────────────────────────────────────────────────

	/**
	 * AppsFlyer OneLink listener.
	 *
	 * Chỉ lưu pending khi deep link có đủ `actionType` và `action`.
	 */
	class OneLinkListener : DeepLinkListener {
		override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
			Logger.infoWithTag(TAG, "[OneLink] onDeepLinking: $deepLinkResult")
			when (deepLinkResult.status) {
				DeepLinkResult.Status.FOUND -> {
					try {
						val deepLinkObj: DeepLink = deepLinkResult.deepLink
						val actionType = deepLinkObj.deepLinkValue
						// OneLink carries the type in deepLinkValue and the action in the
						// deep_link_sub1 parameter.
						val action     = deepLinkObj.getStringValue("deep_link_sub1")
						Logger.infoWithTag(TAG, "[OneLink] actionType: $actionType action=$action")
						if (!actionType.isNullOrEmpty() && !action.isNullOrEmpty()) {
							storePending(actionType, action)
						}
					}
					catch (e: Exception) {
						// A parse failure is only logged, and any pending value stored earlier is
						// left as it was.
						Logger.errorWithTag(TAG, "[OneLink] parse error: $e")
					}
				}
				DeepLinkResult.Status.NOT_FOUND ->
					Logger.errorWithTag(TAG, "[OneLink] Deep link not found")
				else ->
					Logger.errorWithTag(TAG, "[OneLink] There was an error getting Deep Link data: ${deepLinkResult.error}")
			}
		}
	}
}
