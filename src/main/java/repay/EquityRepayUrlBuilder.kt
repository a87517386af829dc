/*
 * Builds the signed URL that starts an equity-package repayment. It puts session identity, app
 * constants, the order's bizId (sent as cameraId), the login phone and the package id into a
 * sorted map, signs it with the session token through StringUtils.buildSignedUrl, then logs and
 * returns the URL.
 */
package repay

import app.prefs.UserSession2
import app.prefs.UserSession
import app.session.SessionHelper
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.repay.PayType
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.StringUtils
import java.util.TreeMap

/**
 * 构建权益包支付 URL
 */
fun buildEquityRepayUrl(type: PayType, orderBean: OrderBean, packageId: Int): String {
    // TreeMap keeps the keys sorted, so buildSignedUrl always receives the parameters in the same
    // alphabetical order, whatever order they are put in.
    val paramsMap = TreeMap<String, Any>()
    val payTypeId = 1
    paramsMap["payType"] = payTypeId
    paramsMap["channelId"] = "11"
    paramsMap["userNo"] = SessionHelper.sessionKey.orEmpty()
    paramsMap["mid"] = SessionHelper.deviceId.orEmpty()
    paramsMap["cameraId"] = orderBean.bizId
    paramsMap["memPhone"] = UserSession2.loginPhone
    paramsMap["channel"] = UserSession.getChannel()
    paramsMap["version"] = AppConstants.version.orEmpty()
    paramsMap["clientId"] = AppConstants.clientId.orEmpty()
    paramsMap["packageId"] = packageId
    val url = StringUtils.buildSignedUrl(
        AppConstants.baseUrl + "initiateEquityRepayment",
        paramsMap, true, SessionHelper.token
    )
    Logger.infoWithTag("repay", url)
    return url
}
