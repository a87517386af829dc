/*
 * Hosts the liveness detection screen: it inflates the page, sizes its title bar to sit below the
 * status bar, and hands the start-button tap to the host activity through LivenessListener. It
 * also implements LiveDetectionView, which lets a presenter or ViewModel toggle a loading dialog
 * and the start button. startTime is shared across the lifecycle callbacks. onCreateView and
 * onStart stamp it, onStop reports it, and trackLeavePageTimeEvent clears it to 0 so that each
 * visible session is reported once.
 */
package com.fenvirex.dompet.sdk.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.EventManager
import app.prefs.UserSession2
import res.R
import extensions.onSingleClick as setOnClick
import app.tracking.AnalyticsTracker
import databinding.FragmentLiveDetectionBinding
import com.fenvirex.dompet.loan.model.OrderType
import com.lanvaza.vn.commonres.utils.StatusBarUtils
import java.util.HashMap
import dialog.LoadingDialog
import display.ColorAlpha as DensityUtils

class LiveDetectionFragment : Fragment(), LiveDetectionView {

    /**
     * Null unless the host activity implements LivenessListener, in which case the start button
     * still records its click but starts nothing.
     */
    private var listener: LivenessListener? = null

    /**
     * Created in onCreateView and released in onDestroyView; while it is null, showLoading and
     * dismissLoading do nothing because the isShowing checks compare null against true or false.
     */
    private var loadingDialog: LoadingDialog? = null

    private var binding: FragmentLiveDetectionBinding? = null

    /**
     * Reused across every onStop, so each report overwrites the previous startTime and endTime
     * entries rather than adding new ones.
     */
    private val trackParams = HashMap<String, Any>()

    //进入页面的开始时间
    private var startTime = 0L

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (activity is LivenessListener) {
            listener = activity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        startTime = System.currentTimeMillis()
        binding =
            DataBindingUtil.inflate<FragmentLiveDetectionBinding>(
                inflater,
                R.layout.fragment_live_detection,
                container,
                false
            )
        // initView reads binding, so it must run after the inflate above.
        initView()
        createLoadingDialog()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed before the reference is dropped so the dialog is not left attached to a view
        // that is going away.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
        loadingDialog = null
    }

    override fun onStart() {
        super.onStart()
        // After onStop, startTime is 0, so returning to the page starts a new timing window here;
        // on first display onCreateView has already set it.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
    }

    override fun onStop() {
        super.onStop()
        // Must be read before trackLeavePageTimeEvent, which resets startTime to 0; swapping the
        // two lines would send 0 as startTime.
        trackParams["startTime"] = startTime
        trackParams["endTime"] = System.currentTimeMillis()
        EventManager.trackEventWithCommonParams("Liveness_Page", trackParams)
        trackLeavePageTimeEvent()
    }

    fun trackLeavePageTimeEvent() {
        // Guards against a second report when no onStart has re-armed the timer since the last
        // one.
        if (startTime == 0L) return
        // This local map shadows the trackParams field, and it stores the times as strings while
        // the field stores them as longs.
        val trackParams = linkedMapOf<String, Any>()
        trackParams["start_time"] = startTime.toString()
        trackParams["end_time"] = System.currentTimeMillis().toString()
        trackParams["loan_type"] = OrderType.getLoanType(UserSession2.orderType)
        activity?.let { it ->
            if (!it.isDestroyed) {
                // The switchback_cnt entry is added only when the host is a LiveDetectionActivity
                // that is not yet destroyed; otherwise it is left out.
                if (it is LiveDetectionActivity) {
                    trackParams["switchback_cnt"] = ((it).getSwitchBackCnt())
                }
            }
        }
        AnalyticsTracker.trackPageEvent("Liveness_detection", trackParams)
        startTime = 0L
    }

    override fun showLoading() {
        activity?.run {
            // Skips showing when the activity is finishing or the dialog is already visible, so
            // repeated calls do not stack.
            if (!isFinishing && loadingDialog?.isShowing == false) {
                loadingDialog?.show()
            }
        }
    }

    override fun dismissLoading() {
        activity?.run {
            if (!isFinishing && loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        }
    }

    override fun setStartButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the button also gives up its layout space.
        binding?.startLive?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun createLoadingDialog() {
        context?.run {
            loadingDialog = LoadingDialog(this)
        }
    }

    fun initView() {
        context?.run {

            val binding = binding ?: return@run
            val titleBar = binding.titleBar
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
            val lp = titleBar.layoutParams
            // The bar height is dp2px of 44 plus the status bar height, and the same status bar
            // height is applied as top padding; for example, a dp2px result of 132 with a status
            // bar of 63 gives 195, with the title content starting 63 px down.
            lp.height = DensityUtils.dp2px(this, 44f) + statusBarHeight
            titleBar.setPadding(0, statusBarHeight, 0, 0)

            binding.ivBaseBack.setOnClick {
                activity?.onBackPressed()
            }

            binding.tvTitle.text = getString(R.string.text_liveness_page_title)

            binding.startLive.setOnClick {
                AnalyticsTracker.trackClickEvent(
                    "Liveness_detection",
                    "Comfirm",
                    mapOf(
                        "loan_type" to OrderType.getLoanType(UserSession2.orderType)
                    )

                )
                // The click is tracked before the listener is called, so it is recorded even when
                // no listener is attached.
                listener?.onStartLiveness()
            }
        }
    }
}
