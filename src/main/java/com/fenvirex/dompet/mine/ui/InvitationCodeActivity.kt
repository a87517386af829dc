package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import com.fenvirex.dompet.common.viewmodel.InvitationCodeViewModel
import com.lanvaza.vn.commonres.utils.ToastUtils
import com.lanvaza.vn.commonres.utils.TextFieldUtils
import com.lorririx.framworklib.base.BaseActivityBinding
import databinding.InvitationCodeBinding
import extensions.onSingleClick as setOnClickAction
import app.hint.HintSpanHelper
import mine.R
import app.prefs.UserSession2

class InvitationCodeActivity :
    BaseActivityBinding<InvitationCodeViewModel, InvitationCodeBinding>() {
    override fun getPageEventName(): String = "Invitation_code_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invitation_code)
        // initView runs first so the styled hint is set before the observer can replace it with
        // the disabled-state text.
        initView()
        initData()
    }

    private fun initData() {
        mViewModel?.apply {
            loadInvitationCode(UserSession2.loginPhone)
            getInvitationCodeResult()?.observe(this@InvitationCodeActivity, {
                it?.let {
                    // The stored code is filled in only for the uneditable state; the other states
                    // keep the field's hint.
                    if (it.showUneditableView()) {
                        mViewDataBinding?.etInvitationCode?.setText(it.invitationCode)
                    }
                    if (it.showDisabledView()) {
                        mViewDataBinding?.etInvitationCode?.hint =
                            getString(R.string.login_invitation_code_disable)
                    }
                    // The field and the submit button share one flag, so a code can be submitted
                    // only while it is editable.
                    val showEditableView = it.showEditableView()
                    mViewDataBinding?.etInvitationCode?.isEnabled = showEditableView
                    mViewDataBinding?.btnSubmit?.isEnabled = showEditableView
                }
            })
            getCodeCheckResult()?.observe(this@InvitationCodeActivity, {
                // Only a true result closes the page; a false result leaves it open so the user
                // can try again.
                if (it) {
                    ToastUtils.show("Update successful")
                    finish()
                }
            })
        }
    }

    private fun initView() {
        setTitle(R.string.login_invitation_code_title)
        val hint = getString(R.string.login_invitation_code)
        mViewDataBinding?.let { binding ->
            binding.etInvitationCode?.hint = HintSpanHelper.applyOptionalStyle(
                this@InvitationCodeActivity,
                hint, 11f, R.color.public_CCCCCC
            )
            binding.btnSubmit?.setOnClickAction {
                // Sends the field's current text as entered, with no local format check.
                mViewModel?.checkInvitationCode(
                    TextFieldUtils.getTextContent(binding.etInvitationCode)
                )
            }
        }
    }
}
