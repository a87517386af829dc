/*
 * Routes a user into or past liveness detection, based on a LivenessRecordBean. navigateToLiveness
 * either toasts when no attempts remain, or opens the liveness screen through ARouter with ids,
 * the channel from getLiveType, the biz id and the remaining count. handleRiskStatus branches on
 * riskStatus first and, for "livedetect", on livingStatus. In that case it then reports
 * livingStatus to the caller's liveNext. handleLivingStatus is a shorter path that checks only
 * whether livingStatus is "0". getLiveType reads an A/B flag and falls back to the ADVANCE
 * channel.
 */
package app.liveness

import android.content.Context

import app.config.LivenessStrings
import app.session.SessionHelper
import app.prefs.UserSession
import com.alibaba.android.arouter.launcher.ARouter

import com.fenvirex.dompet.sdk.LiveStatus
import com.fenvirex.dompet.sdk.channel.LiveType
import com.fenvirex.dompet.sdk.model.LivenessRecordBean
import com.lanvaza.vn.commonres.utils.ToastUtils as ToastHelper
import com.lanvaza.vn.commonres.utils.Logger
import com.lanvaza.vn.commonres.utils.ToastUtils

import navigation.ActivityHelper

/** 活体检测跳转辅助。 */
object LivenessHelper {

    /**
     * 跳转到活体检测页面，剩余次数不足时仅提示。
     *
     * @param livingCount 剩余可用活检次数
     * @param bizId 业务 ID
     * @param isSuperProduct 是否超级产品
     */
    fun navigateToLiveness(livingCount: Int, bizId: String? = null, isSuperProduct: Boolean = false) {
        // Zero or a negative count only toasts. For example, livingCount 0 shows the not-enough
        // message and opens no screen.
        if (livingCount <= 0) {
            ToastHelper.showToast(LivenessStrings.text_liveness_count_not_enough)
        } else {
            // Device id and customer id come from SessionHelper and may be null; withString still
            // puts them as extras under liveMid and liveCusId.
            ARouter.getInstance().build("/liveness/LiveDetectionActivity")
                .withString("liveMid", SessionHelper.deviceId)
                .withString("liveCusId", SessionHelper.getCustId2())
                .withString("liveChannelType", getLiveType())
                .withString("liveBizId", bizId)
                .withInt("liveRemainingTimes", livingCount)
                .withBoolean("loan_super_product", isSuperProduct)
                .navigation()
        }
    }

    /**
     * 处理 riskStatus 路由。
     * riskStatus 为空或不是已知值时仅打 Toast。
     */
    fun handleRiskStatus(
        bean: LivenessRecordBean,
        bizId: String,
        context: Context,
        liveNext: (String?) -> Unit,
    ) {
        when (bean.riskStatus) {
            "pass" -> ActivityHelper.openProduct(bean.superProduct)
            "reject" -> ActivityHelper.showRejectPage(0)
            "livedetect" -> {
                // A missing count becomes 0, so a NONE record with a null count ends in the
                // not-enough toast rather than navigation.
                val livingCount = bean.livingCount ?: 0
                // A livingStatus that matches none of the three cases takes no action here, yet
                // liveNext below still runs.
                when (bean.livingStatus) {
                    LiveStatus.NONE.status -> navigateToLiveness(livingCount, bizId, bean.superProduct)
                    LiveStatus.UNCHECK.status -> { /* 不跳转，仅回调 liveNext */ }
                    LiveStatus.PASSED.status -> ActivityHelper.openProduct(bean.superProduct)
                }
                // liveNext runs for every "livedetect" record after the inner branch, including
                // UNCHECK and unmatched statuses. The pass, reject and unknown branches never call
                // it.
                liveNext.invoke(bean.livingStatus)
            }
            else -> ToastUtils.showToast(context.getString(LivenessStrings.text_unknown_fail_tips))
        }
    }

    /** 根据 living_status 决定后续动作。 */
    fun handleLivingStatus(data: LivenessRecordBean, bizId: String) {
        // Only the literal "0" navigates to liveness. Any other value, including null, opens the
        // product page.
        if (data.livingStatus == "0") {
            navigateToLiveness(data.livingCount ?: 0, bizId, data.superProduct)
        } else {
            ActivityHelper.openProduct(data.superProduct)
        }
    }

    /** 活体通道类型：使用 abtest 开关 APP_LIVENESS_TRUST，关闭或出错时走 ADVANCE。 */
    fun getLiveType(): String {
        // The catch covers any exception from UserSession or isAbTestOn, so a failure yields the
        // ADVANCE channel, the same as a disabled flag.
        return try {
            if (UserSession.getInstance().isAbTestOn("APP_LIVENESS_TRUST"))
                LiveType.TRUST_DECISION.channel
            else
                LiveType.ADVANCE.channel
        } catch (e: Exception) {
            Logger.errorWithTag("LivenessHelper", "error message: ${e.message}")
            LiveType.ADVANCE.channel
        }
    }
}
