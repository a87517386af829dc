package com.fenvirex.dompet.loan.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.model.BankCardBean
import com.fenvirex.dompet.loan.ui.adapter.BankCardAdapter
import com.fenvirex.dompet.loan.viewmodel.BaseLoanViewModelTloan
import com.loan.tcredit.R
import com.lorririx.framworklib.base.BaseActivityFramework

/**
 * The customer's bank accounts (bankCard/queryCard), newest first, and "add account" (the bank
 * account step). Picking an account makes it the one the loan is paid to (customerInfo.cardNo /
 * cardName) and returns it (RESULT_OK with "tiedCardId", "cardNo", "bankName"), as the loan
 * confirmation expects; from the "me" page (isFromMyPage) the list is only shown.
 * Extra loan_super_product: the loan-market customer's accounts.
 */
@Route(path = "/loan/SelectBankActivity")
class SelectBankAccountActivity : BaseActivityFramework() {

    private lateinit var cardList: RecyclerView
    private lateinit var emptyView: View
    private lateinit var viewModel: BaseLoanViewModelTloan
    private val adapter = BankCardAdapter()

    private var isFromMyPage = false
    private var superProduct = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.loan_select_bank_activity)
        cardList = findViewById(R.id.rv_bank_list)!!
        emptyView = findViewById(R.id.empty_data)!!
        setTitle(R.string.apply_bank_accounts)
        isFromMyPage = intent.getBooleanExtra("isFromMyPage", false)
        superProduct = intent.getBooleanExtra("loan_super_product", false)

        cardList.layoutManager = LinearLayoutManager(this)
        cardList.adapter = adapter
        adapter.setOnBankSelectListener { card -> onCardPicked(card) }
        findViewById<View>(R.id.ll_add_bank)!!.setOnClickListener {
            startActivity(
                Intent(this, BindBankAccountActivity::class.java)
                    .putExtra("loan_super_product", superProduct)
            )
        }

        viewModel = obtainViewModel(BaseLoanViewModelTloan::class.java)
        viewModel.bindedBankCards.observe(this) { cards ->
            val list = cards.orEmpty()
            emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            cardList.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            adapter.updateSelectedPosition(0)
            adapter.setList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so an account added meanwhile is listed.
        viewModel.queryBindedBankCards(superProduct)
    }

    private fun onCardPicked(card: BankCardBean) {
        if (isFromMyPage) return
        viewModel.saveBankData(card, superProduct)
        setResult(
            RESULT_OK, Intent()
                .putExtra("tiedCardId", card.id)
                .putExtra("cardNo", card.cardNo)
                .putExtra("bankName", card.bankName)
        )
        finish()
    }
}
