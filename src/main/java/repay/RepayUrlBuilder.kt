/*
 * Turns an order and a RepayParam into signed repayment URLs, and into a RepayWrap of the amounts
 * being paid. buildRepayUrl, buildChannelRepayUrl and buildCouponRepayUrl each fill a sorted
 * parameter map with identity, client and order fields, then sign it for the initiateRepayment
 * endpoint through StringUtils.buildSignedUrl, log it and return it. When an order is being
 * settled, the amount comes from getSettleOutstanding. Both getSettleOutstanding and
 * buildRepayWrap use isClosedState to leave closed periods out. RepayUrlBuilder at the end only
 * forwards to these functions.
 */
package repay

import android.text.TextUtils
import app.prefs.UserSession
import app.session.SessionHelper
import com.lanvaza.vn.commonres.AppConstants
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.model.RepayParam
import com.lanvaza.vn.commonres.model.RepayWrap
import com.lanvaza.vn.commonres.repay.PayType
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.NumberUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.SuperProductCache
import java.util.TreeMap

/** 汇总未结清各期的逾期余额，用于提前结清金额 */
fun getSettleOutstanding(orderData: OrderBean): String {
    // The total starts at "0", so a null or empty repaymentList, or a list whose periods are all
    // closed, yields "0". Each unclosed period's overdueBalance is folded in with
    // NumberUtils.add2, so for periods in states 1, 2 and 4 only the last two count.
    var outstandingAmount = "0"
    val list = orderData.repaymentList
    if (!list.isNullOrEmpty()) {
        list.forEach {
            if (!isClosedState(it.state)) {
                outstandingAmount = NumberUtils.add2(it.overdueBalance, outstandingAmount)
            }
        }
    }
    return outstandingAmount
}

/** 判断单期是否为终态 */
fun isClosedState(stage: Int): Boolean =
    stage == 1 || stage == 3 || stage == 5 || stage == 6

/**
 * 构建三方支付 URL。
 *
 * @param type              支付类型枚举
 * @param orderBean         订单数据
 * @param repayParam        前置计算结果（含优惠券、还款金额等）
 * @param isSuperProductPath 是否走平台账号支付路径（superProduct）
 */
fun buildRepayUrl(
    type: PayType,
    orderBean: OrderBean,
    repayParam: RepayParam,
    isSuperProductPath: Boolean
): String {
    val paramsMap = TreeMap<String, Any>()
    val payTypeId: Int
    // ONLINE alone gets payType 1 and no channelId. The three named offline types get payType 2
    // plus a fixed channelId string. Any other PayType gets payType 2 with no channelId at all.
    when (type) {
        PayType.ONLINE -> {
            payTypeId = 1
        }

        PayType.OFFLINE_MONIFY -> {
            payTypeId = 2
            paramsMap["channelId"] = "13"
        }

        PayType.OFFLINE_PAYSTACK -> {
            payTypeId = 2
            paramsMap["channelId"] = "19"
        }

        PayType.OFFLINE_PALMPAY -> {
            payTypeId = 2
            paramsMap["channelId"] = "25"
        }

        else -> {
            payTypeId = 2
        }
    }
    // The session token signs the URL by default. On the superProduct path, userNo, mid, version
    // and the signing secret (staticKey) all come from SuperProductCache instead.
    var secret = SessionHelper.token
    if (isSuperProductPath) {
        val superRes = SuperProductCache.getSuperProductData()
        val loginInfo = SuperProductCache.getLoginInfo()
        paramsMap["userNo"] = loginInfo.userNo.orEmpty()
        paramsMap["mid"] = loginInfo.mid.orEmpty()
        paramsMap["version"] = superRes.version.orEmpty()
        secret = loginInfo.staticKey
    } else {
        paramsMap["userNo"] = SessionHelper.sessionKey.orEmpty()
        paramsMap["mid"] = SessionHelper.deviceId.orEmpty()
        paramsMap["version"] = AppConstants.version.orEmpty()
    }
    paramsMap["clientId"] = AppConstants.clientId.orEmpty()
    paramsMap["payType"] = payTypeId
    paramsMap["bizId"] = orderBean.bizId
    paramsMap["lid"] = orderBean.lid
    paramsMap["channel"] = UserSession.getChannel()
    // couponIds is sent only when a coupon id is set; a null or empty id leaves the key out
    // entirely.
    if (!TextUtils.isEmpty(repayParam.couponId)) {
        paramsMap["couponIds"] = repayParam.couponId.orEmpty()
    }
    // When settling, the amount is NumberUtils.subtract2 applied to repayParam.subtractAmount and
    // the getSettleOutstanding total. Otherwise the order's amountDue is sent as it is.
    val amountParam = if (repayParam.settle) {
        val subtractAmount = NumberUtils.subtract2(repayParam.subtractAmount, getSettleOutstanding(orderBean))
        subtractAmount
    } else {
        orderBean.amountDue
    }
    paramsMap["amount"] = amountParam
    // Like couponIds, selectedIndexes is left out when it is null or empty.
    if (!repayParam.selectedIndexes.isNullOrEmpty()) {
        paramsMap["selectedIndexes"] = repayParam.selectedIndexes.orEmpty()
    }

    // The URL is signed with secret, which is the staticKey on the superProduct path. The logged
    // URL includes its signature.
    val url = StringUtils.buildSignedUrl(
        AppConstants.baseUrl + "initiateRepayment",
        paramsMap, true, secret
    )
    Logger.infoWithTag("repay",url)
    return url
}

/** 汇总应还金额 */
fun buildRepayWrap(
    orderData: OrderBean,
    repayParam: RepayParam
): RepayWrap {
    // For a settlement, the five amounts are summed over unclosed periods only, starting from
    // whatever RepayWrap holds after construction. Each period field is forced with !!, so a null
    // field on any unclosed period throws NullPointerException.
    val wrap = RepayWrap(repayParam)
    if (repayParam.settle) {
        val list = orderData.repaymentList ?: emptyList()
        list.forEach { item ->
            if (!isClosedState(item.state)) {
                wrap.outstandingAmount = NumberUtils.add2(wrap.outstandingAmount, item.overdueBalance!!)
                wrap.shouldCapital = NumberUtils.add2(wrap.shouldCapital, item.shouldCapital!!)
                wrap.interest = NumberUtils.add2(wrap.interest, item.shouldInterest!!)
                wrap.serviceFees = NumberUtils.add2(wrap.serviceFees, item.shouldOtherTotalFee!!)
                wrap.penalty = NumberUtils.add2(wrap.penalty, item.shouldFine!!)
            }
        }
    } else {
        // When not settling, the order-level totals are copied straight over, with serviceFees
        // converted to a String.
        wrap.outstandingAmount = orderData.amountDue
        wrap.shouldCapital = orderData.lendAmount
        wrap.interest = orderData.interest
        wrap.serviceFees = orderData.serviceFees.toString()
        wrap.penalty = orderData.penalty
    }

    return wrap
}


/** 构建指定渠道的三方还款 URL */
fun buildChannelRepayUrl(
    channelId: Int,
    orderBean: OrderBean,
    repayParam: RepayParam,
    isSuperProductPath: Boolean
): String {
    val paramsMap = TreeMap<String, Any>()
    // The identity and secret are chosen exactly as in buildRepayUrl.
    var secret = SessionHelper.token
    if (isSuperProductPath) {
        val superRes = SuperProductCache.getSuperProductData()
        val loginInfo = SuperProductCache.getLoginInfo()
        paramsMap["userNo"] = loginInfo.userNo.orEmpty()
        paramsMap["mid"] = loginInfo.mid.orEmpty()
        paramsMap["version"] = superRes.version.orEmpty()
        secret = loginInfo.staticKey
    } else {
        paramsMap["userNo"] = SessionHelper.sessionKey.orEmpty()
        paramsMap["mid"] = SessionHelper.deviceId.orEmpty()
        paramsMap["version"] = AppConstants.version.orEmpty()
    }
    // channelId is the caller's Int rather than a fixed string, and payType is always 2 whatever
    // channel is passed.
    paramsMap["channelId"] = channelId
    paramsMap["clientId"] = AppConstants.clientId.orEmpty()
    paramsMap["payType"] = 2
    paramsMap["bizId"] = orderBean.bizId
    paramsMap["lid"] = orderBean.lid
    paramsMap["channel"] = UserSession.getChannel()
    if (!TextUtils.isEmpty(repayParam.couponId)) {
        paramsMap["couponIds"] = repayParam.couponId.orEmpty()
    }
    val amountParam = if (repayParam.settle) {
        NumberUtils.subtract2(repayParam.subtractAmount, getSettleOutstanding(orderBean))
    } else {
        orderBean.amountDue
    }
    paramsMap["amount"] = amountParam
    if (!repayParam.selectedIndexes.isNullOrEmpty()) {
        paramsMap["selectedIndexes"] = repayParam.selectedIndexes.orEmpty()
    }
    val url = StringUtils.buildSignedUrl(
        AppConstants.baseUrl + "initiateRepayment",
        paramsMap, true, secret
    )
    Logger.infoWithTag("repay", url)
    return url
}

/** 优惠券选择还款 URL */

fun buildCouponRepayUrl(
    type: PayType,
    orderBean: OrderBean,
    couponIds: String?
): String {
    val paramsMap = TreeMap<String, Any>()
    // PayType maps to payType and channelId exactly as in buildRepayUrl.
    val payTypeId: Int
    when (type) {
        PayType.ONLINE -> {
            payTypeId = 1
        }

        PayType.OFFLINE_MONIFY -> {
            payTypeId = 2
            paramsMap["channelId"] = "13"
        }

        PayType.OFFLINE_PAYSTACK -> {
            payTypeId = 2
            paramsMap["channelId"] = "19"
        }

        PayType.OFFLINE_PALMPAY -> {
            payTypeId = 2
            paramsMap["channelId"] = "25"
        }

        else -> {
            payTypeId = 2
        }
    }
    paramsMap["payType"] = payTypeId
    // Identity always comes from SessionHelper and signing always uses its token. There is no
    // superProduct branch, and neither amount nor selectedIndexes is sent.
    paramsMap["userNo"] = SessionHelper.sessionKey.orEmpty()
    paramsMap["mid"] = SessionHelper.deviceId.orEmpty()
    paramsMap["bizId"] = orderBean.bizId
    paramsMap["lid"] = orderBean.lid
    paramsMap["channel"] = UserSession.getChannel()
    // version and clientId are forced with !!, so a null in either throws NullPointerException
    // before any URL is built.
    paramsMap["version"] = AppConstants.version!!
    if (!TextUtils.isEmpty(couponIds)) {
        paramsMap["couponIds"] = couponIds!!
    }
    paramsMap["clientId"] = AppConstants.clientId!!
    val url = StringUtils.buildSignedUrl(
        AppConstants.baseUrl + "initiateRepayment",
        paramsMap, true, SessionHelper.token
    )
    Logger.infoWithTag("repay",url)
    return url
}

/** The builders above under the name their callers use (RepayUrlBuilder.buildRepayUrl ...). */
object RepayUrlBuilder {
    /** What settling the order costs: the overdue balances of its unclosed periods. */
    fun getOverdueTotal(orderData: OrderBean): String = getSettleOutstanding(orderData)

    /**
     * The repay. prefix reaches the top-level function; an unqualified call would resolve to this
     * member and recurse. The coupon overload below is chosen by its different parameter list.
     */
    fun buildRepayUrl(type: PayType, orderBean: OrderBean, repayParam: RepayParam, isSuperProductPath: Boolean): String =
        repay.buildRepayUrl(type, orderBean, repayParam, isSuperProductPath)

    /** The home page's form: the order with the chosen coupon ids only. */
    fun buildRepayUrl(type: PayType, orderBean: OrderBean, couponIds: String?): String =
        buildCouponRepayUrl(type, orderBean, couponIds)

    /**
     * This is qualified for the same reason: the unqualified name would resolve to this member
     * itself.
     */
    fun buildChannelRepayUrl(channelId: Int, orderBean: OrderBean, repayParam: RepayParam, isSuperProductPath: Boolean): String =
        repay.buildChannelRepayUrl(channelId, orderBean, repayParam, isSuperProductPath)

    fun buildRepayWrap(orderData: OrderBean, repayParam: RepayParam): RepayWrap = repay.buildRepayWrap(orderData, repayParam)
}
