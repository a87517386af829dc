/*
 * Shows a deduction guide screen built from the GuideDeductBinding layout, whose root is handed to
 * the base class through createContentView.
 */
package com.fenvirex.dompet.loan.ui

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.databinding.GuideDeductBinding

@Route(path = "/loan/BindDeductGuideActivity")
class BindDeductGuideActivity : BaseDeductGuideActivity() {
    private val viewBindingLazy by lazy {
        GuideDeductBinding.inflate(layoutInflater)
    }
    private val mViewDataBinding: GuideDeductBinding
        get() = viewBindingLazy

    override fun createContentView(): View {
        return mViewDataBinding.root
    }

    override fun initView() {
        // The button only calls the inherited reportPageView; nothing navigates from here.
        mViewDataBinding.btnDeduct.setOnClickListener {
            reportPageView()
        }
    }

}
