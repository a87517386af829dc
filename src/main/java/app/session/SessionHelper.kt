package app.session

import com.lanvaza.vn.commonres.model.Config
import com.lanvaza.vn.commonres.utils.StringUtils
import app.prefs.AppConfigCache
import app.prefs.UserSession
import app.prefs.UserSession2

/**
 * 会话管理辅助类。
 * Session 与配置的存取操作均经此类转发。
 */
object SessionHelper {

    /** 清除会话 */
    fun clearSession() =
        UserSession.getInstance().clearSession()

    /** 获取当前会话 token（Kotlin 以属性 token 读取） */
    val token: String?
        get() = UserSession.getInstance().staticKey

    /** 写入带 "BroadcastReceiver API:" 前缀的消息。*/
    fun logBroadcast(message: String?) {
        UserSession2.utmContent = "BroadcastReceiver API:$message"
    }

    /**
     * 写入 AppConfig 并更新 Config 开关标志。
     * - APP_SECRET_SWITCH 为字符串 "YES" 时开启 Secret
     */
    fun applyConfig(config: Config) {
        // Only an exact "YES" turns the secret flag on. The flag is recomputed on every call, so a
        // later config with any other value turns it off.
        Config.isOpenSecret = StringUtils.isEqualTo("YES", config.APP_SECRET_SWITCH)
        // isJniSignOpen reads its switch from this cached config.
        AppConfigCache.appConfig = config
    }

    /**
     * 检查 JNI 签名是否开启。
     * 无缓存配置时按 null 交给 Config.isPass 判断。
     */
    val isJniSignOpen: Boolean
        get() = Config.isPass(AppConfigCache.appConfig?.JNI_SIGN_OPEN)

    /** 是否已登录：检查 UserSession 中 mid 是否已存在 */
    fun isLoggedIn(): Boolean = UserSession.getInstance().hasMid()

    /** 会话 Key（等同于 UserSession.userNo） */
    val sessionKey: String?
        get() = UserSession.getInstance().userNo

    /** 当前用户 ID（等同于 CustomerInfo.custId） */
    fun getCustId2(): String? = UserSession.getInstance().getCustomerInfo().custId

    /** 设备 ID（等同于 UserSession.mid） */
    val deviceId: String?
        get() = UserSession.getInstance().mid

    /** 等同于 UserSession2.utmContent。 */
    fun getApiVersion(): String? =
        UserSession2.utmContent
}
