/*
 * Shows agreement titles in a non-cancelable dialog pinned to the bottom of the window, half the
 * screen tall. Tapping a title that has a domainUrl adds a WebFragment for that address and shows
 * logoImage. Tapping logoImage removes that page, hides the logo and ticks agreeCheckBox. The list
 * and the callback come only from the constructor. Tapping closeIcon dismisses the dialog, then
 * passes the checkbox state to onConfirm.
 */
package com.fenvirex.dompet.loan.ui.dialog

import adapters.ListAdapterBase
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvaza.lib.event.EventType
import com.lanvaza.vn.commonres.model.AgreementResp
import com.lorririx.framworklib.h5.WebFragment
import app.databinding.AgreementDialogBinding
import extensions.onSingleClick as setThrottledClick
import res.R
import app.tracking.AnalyticsTracker
import util.screenHeight

/**
 * onConfirm receives agreeCheckBox.isChecked at close time; when it is null, closing reports
 * nothing to the caller.
 */
class AgreementDialog(private val fragmentActivity: FragmentActivity? = null, private val agreementList: List<AgreementResp> = emptyList(), private val onConfirm: ((Boolean) -> Unit)? = null) : DialogFragment() {
    private lateinit var binding: AgreementDialogBinding

    private val agreementAdapter by lazy {
        AgreementAdapter()
    }

    /**
     * Holds the page most recently added by showWebPage; showAgreementList removes that fragment
     * but leaves this field set.
     */
    private var webFragment: WebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates (rotation, process restore) has neither the data nor the
        // listener, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let { Dialog(it, R.style.dialog_black_bg) } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AgreementDialogBinding.inflate(layoutInflater, container, false)
        // initView reads binding, so it must run after the inflate above.
        initView()
        AnalyticsTracker.logEvent("loan_market_agreement_list_view", EventType.PAGE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.apply {
            window?.apply {
                setGravity(Gravity.BOTTOM)
                val params = attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // For example, a 2400-pixel-tall screen gives a 1200-pixel dialog.
                params.height = context.screenHeight() / 2
                attributes = params
            }

            // Back presses and outside touches do not close the dialog; only closeIcon dismisses
            // it and reports to onConfirm.
            setCancelable(false)
        }
    }

    private fun initView() {
        binding.agreementList.adapter = agreementAdapter
        binding.agreementList.layoutManager = LinearLayoutManager(context)
        agreementAdapter.setList(agreementList)
        // position indexes agreementList directly, which lines up because the adapter was filled
        // from that same list.
        agreementAdapter.setOnItemClickListener { _, _, position ->
            val domainUrl = agreementList[position].domainUrl
            // Items without a domainUrl do nothing on tap and log no click event.
            if (domainUrl != null) {
                showWebPage(domainUrl)
                AnalyticsTracker.logEvent("loan_market_agreement_list_click", EventType.CLICK)
            }
        }

        binding.closeIcon.setThrottledClick {
            dismissDialog()
            // The callback runs after dismissal but still reads the checkbox through binding.
            onConfirm?.invoke(binding.agreeCheckBox.isChecked)
        }

        binding.logoImage.setThrottledClick {
            showAgreementList()
        }
    }

    private fun showAgreementList() {
        binding.logoImage.visibility = View.GONE
        // Going back from a page ticks the checkbox, so viewing any agreement counts as agreeing.
        binding.agreeCheckBox.isChecked = true
        webFragment?.let {
            // commitAllowingStateLoss lets the removal go through even after the host state was
            // saved.
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
    }

    private fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    private fun showWebPage(url: String) {
        binding.logoImage.visibility = View.VISIBLE
        // The page opens in super_agree_web, over the agreement list.
        webFragment = WebFragment.create(url).also {
            childFragmentManager.beginTransaction().add(R.id.super_agree_web, it).commitAllowingStateLoss()
        }
    }

    class AgreementAdapter : ListAdapterBase<AgreementResp>(R.layout.dialog_agreement_item) {
        override fun convert(holder: BaseViewHolder, item: AgreementResp) {
            holder.setText(R.id.text, item.title)
        }
    }
}
