/*
 * Shows the summary of one order taken from the "selectOrder" argument. In the repayment state it
 * shows the outstanding amount and period. Otherwise it shows the overdue amount and days. A
 * two-page tab pager below holds the repayment plan and paid-record fragments, and both get this
 * fragment's arguments. initView calls setupTabs before fillOrderDetail, and the pager is attached
 * to the tabs last.
 */
package com.fenvirex.dompet.mine.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.databinding2.PendingPaymentFragmentBinding
import res.BaseLoanHomeBinding
import ui.ids.LayoutRes
import ui.ids.MineStrings
import com.fenvirex.dompet.mine.viewmodel.OrderDetailViewModel
import com.lanvaza.vn.commonres.model.OrderBean
import com.lanvaza.vn.commonres.utils.MoneyFormatter
import com.lorririx.framworklib.base.BaseFragmentBinding

class PendingPaymentFragment : BaseFragmentBinding<OrderDetailViewModel, PendingPaymentFragmentBinding>() {

    /**
     * Lazy, because resources can only be read once the fragment is attached. Index 0 is the
     * repayment plan and index 1 is the paid amount, matching the order of fragments.
     */
    private val titles by lazy {
        return@lazy arrayListOf(
            resources.getString(MineStrings.loan_history_repayment_plan),
            resources.getString(MineStrings.loan_history_paid_amount)
        )
    }
    /**
     * The pager's pages, in tab order. getItem and getCount read this list directly.
     */
    val fragments = ArrayList<Fragment>(2)

    private fun setupTabs() {
        hideTitle()
        mViewDataBinding?.tabLayout?.apply {
            titles.forEach { title ->
                addTab(newTab().setText(title))
            }
        }
    }

    private fun fillOrderDetail() {
        val order = arguments?.getSerializable("selectOrder") as OrderBean?

        val formattedAmount = MoneyFormatter.formatAmount(order?.amountDue, true)
        // A missing order or flag defaults to the repayment branch. For example, with no arguments
        // the outstanding label is shown with whatever formatAmount returns for null.
        val isRepayment = order?.isStateRepayment ?: true

        mViewDataBinding?.let { binding ->
            if (isRepayment) {
                binding.statusLabel.text = resources.getString(MineStrings.loan_history_outstanding_balance)
                binding.statusLabel.background = resources.getDrawable(BaseLoanHomeBinding.loan_history_status_repay_bg)
                binding.amountView.text = formattedAmount
                binding.outstandingContainer.visibility = View.VISIBLE
                binding.overdueContainer.visibility = View.GONE
                binding.periodText.text = MoneyFormatter.formatPeriod(order?.periodTime)
            } else {
                binding.statusLabel.text = resources.getString(MineStrings.loan_history_overdue_balance)
                binding.statusLabel.background = resources.getDrawable(BaseLoanHomeBinding.loan_history_status_overdue_bg)
                binding.overdueAmountView.text = formattedAmount
                binding.outstandingContainer.visibility = View.GONE
                binding.overdueContainer.visibility = View.VISIBLE
                // A null overdueDays is shown as "0".
                binding.overdueDaysView.text = (order?.overdueDays ?: 0).toString()
            }
            val repaymentPlanFragment = RepaymentPlanFragment().apply {
                // Both pages share the same Bundle, so each reads the same "selectOrder" order.
                arguments = this@PendingPaymentFragment.arguments
            }
            val paidRecordFragment = PaidRecordFragment().apply {
                arguments = this@PendingPaymentFragment.arguments
            }
            fragments.add(repaymentPlanFragment)
            fragments.add(paidRecordFragment)

            // Uses childFragmentManager so the pages belong to this fragment. Behavior 1 means
            // only the visible page is resumed.
            binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, 1) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    // Titles are indexed in parallel with fragments, so both lists must keep the
                    // same order and size.
                    return titles[position]
                }
            }
            // setupWithViewPager fills the tabs from the adapter's page titles, which come from
            // the same titles list. Passing false means the tabs are not rebuilt when the
            // adapter's data changes.
            binding.tabLayout.setupWithViewPager(binding.viewPager, false)
        }
    }

    override fun getLayoutId(): Int = LayoutRes.pending_payment_fragment

    override fun initView(inflated: View, savedInstanceState: Bundle?) {
        setupTabs()
        fillOrderDetail()
   }
}
