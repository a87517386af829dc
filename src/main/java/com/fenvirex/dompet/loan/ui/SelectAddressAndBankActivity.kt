/*
 * Runs one of two flows, picked in onCreate from the "from" extra. The address flow loads one
 * level at a time, keeps the picked regions in path, and uses pendingBack to undo a back whose
 * level fails to load; the bank flow loads once and returns the first bank tapped. Results go
 * through setResult, so callers must start this screen for a result.
 */
package com.fenvirex.dompet.loan.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.LayoutRes
import app.databinding.ListWithSideBarBinding
import app.databinding.LoanSelectAddressAndBankActivityBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvirex.dompet.loan.model.BankBean
import com.fenvirex.dompet.loan.model.CityBean
import com.fenvirex.dompet.loan.ui.adapter.SelectBankNameAdapter
import com.fenvirex.dompet.loan.ui.adapter.SelectCityAdapter
import com.fenvirex.dompet.loan.viewmodel.BankAccountInfoViewModel
import com.fenvirex.dompet.loan.viewmodel.SelectAddressViewModel
import com.loan.tcredit.R
import com.lorririx.commonui.widget.selectlist.ISelectModel
import com.lorririx.framworklib.base.BaseActivityFramework

/**
 * The A-Z picker of the application steps, by extra "from":
 * - "selectAddress": the region. It lists the states (cityList, parent ""), then the areas of the
 *   state picked, and so on until a region has no areas; the path picked ("Lagos Ikeja", no comma,
 *   as the address is stored as "region,detail") comes back as "selectAddress". Back goes up one
 *   level.
 * - "selectBankName": the bank (bankCard/bankList); it comes back as bankId, bankCode, bankName.
 * Extra "title" is the screen title (the current value for the region).
 */
@Route(path = "/loan/SelectAddressAndBankActivity")
class SelectAddressAndBankActivity : BaseActivityFramework() {

    /**
     * The side-bar dialog is linked only when this binding is the loan subtype, checked by a safe
     * cast in onCreate.
     */
    private lateinit var binding: ListWithSideBarBinding

    private var from: String = FROM_ADDRESS
    private var superProduct = false

    private val cityAdapter = SelectCityAdapter(ArrayList())
    private val bankAdapter = SelectBankNameAdapter(ArrayList())

    /** The regions picked so far, outermost first. */
    private val path = ArrayList<CityBean>()

    /** The region dropped by the last back, while its parent level loads. */
    private var pendingBack: CityBean? = null

    /**
     * Only the active flow's view model is set; ?. calls on the other one do nothing.
     */
    private var addressViewModel: SelectAddressViewModel? = null
    private var bankViewModel: BankAccountInfoViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound directly, as the loan mapper would for this layout.
        binding = LoanSelectAddressAndBankActivityBinding(DataBindingUtil.getDefaultComponent(),
            layoutInflater.inflate(LayoutRes.loan_select_address_and_bank_activity, viewBinding.container, false))
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // A missing extra falls back to the address flow.
        from = intent.getStringExtra(KEY_FROM) ?: FROM_ADDRESS
        superProduct = intent.getBooleanExtra("loan_super_product", false)
        val title = intent.getStringExtra(KEY_TITLE)
        binding.rvList.layoutManager = LinearLayoutManager(this)
        (binding as? LoanSelectAddressAndBankActivityBinding)?.let { binding.sideBar.setTextView(it.sideBarDialog) }

        if (from == FROM_BANK) {
            setTitle(if (title.isNullOrEmpty()) getString(R.string.loan_pic61) else title)
            binding.tvTitle.visibility = View.GONE
            initBanks()
        } else {
            setTitle(R.string.apply_select_region)
            // The passed title shows until the first pick, when showPath replaces it with the
            // path.
            binding.tvTitle.text = title.orEmpty()
            initAddress()
        }
    }

    private fun initAddress() {
        val model = obtainViewModel(SelectAddressViewModel::class.java)
        addressViewModel = model
        binding.rvList.adapter = cityAdapter
        cityAdapter.setOnItemClickListener(object : SelectCityAdapter.OnCityClickListener {
            override fun onCityClick(model: ISelectModel, position: Int) {
                onRegionPicked(model as CityBean)
            }
        })
        binding.sideBar.setOnTouchingLetterChangedListener { letter ->
            val position = cityAdapter.findPositionForSection(letter[0].code)
            if (position >= 0) scrollTo(position)
        }
        model.cityList.observe(this) { list ->
            val back = pendingBack
            pendingBack = null
            // Example: with path [Lagos], back moves Lagos into pendingBack and asks for the top
            // level; if that fails, Lagos is put back. After picking Ikeja whose areas then fail,
            // pendingBack is null and Ikeja is dropped instead.
            if (list == null) {
                // The level could not be loaded: stay on the level shown.
                if (back != null) path.add(back) else if (path.isNotEmpty()) path.removeAt(path.size - 1)
                showPath()
                return@observe
            }
            // An empty level after a pick means the last region has no areas, so the path is
            // final; an empty top level just shows an empty list.
            if (list.isEmpty() && path.isNotEmpty()) {
                returnAddress()
                return@observe
            }
            cityAdapter.updateCities(ArrayList(list))
            scrollTo(0)
            showPath()
        }
        model.loadCities("")
    }

    /**
     * Cleared so that a failed load after this pick drops the picked region instead of restoring
     * an older one.
     */
    private fun onRegionPicked(city: CityBean) {
        pendingBack = null
        path.add(city)
        showPath()
        addressViewModel?.loadCities(city.code.orEmpty())
    }

    private fun showPath() {
        if (path.isNotEmpty()) {
            binding.tvTitle.text = path.joinToString(" ") { it.name.orEmpty() }
        }
    }

    private fun returnAddress() {
        // Example: [Lagos, Ikeja] gives "Lagos Ikeja"; a name "Ikeja, North" becomes "Ikeja
        // North" with two spaces, since trim only clears the ends.
        val address = path.joinToString(" ") { it.name.orEmpty().replace(",", " ").trim() }
        setResult(RESULT_OK, Intent().putExtra(FROM_ADDRESS, address))
        finish()
    }

    private fun initBanks() {
        val model = obtainViewModel(BankAccountInfoViewModel::class.java)
        bankViewModel = model
        binding.rvList.adapter = bankAdapter
        bankAdapter.listener = object : SelectBankNameAdapter.OnItemClickListener {
            override fun onItemClick(model: ISelectModel, position: Int) {
                val bank = model as BankBean
                setResult(
                    RESULT_OK, Intent()
                        .putExtra("bankId", bank.bankId)
                        .putExtra("bankCode", bank.bankCode)
                        .putExtra("bankName", bank.name)
                )
                finish()
            }
        }
        binding.sideBar.setOnTouchingLetterChangedListener { letter ->
            val position = bankAdapter.findLetterPosition(letter[0].code)
            if (position >= 0) scrollTo(position)
        }
        // A null list clears the adapter, and null entries are dropped.
        model.bankListData.observe(this) { list ->
            bankAdapter.updateItems(ArrayList(list.orEmpty().filterNotNull()))
        }
        model.loadBankList(superProduct)
    }

    /**
     * Offset 0 puts the row at the top edge of the list, not merely into view.
     */
    private fun scrollTo(position: Int) {
        (binding.rvList.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    override fun onBackPressed() {
        if (from == FROM_ADDRESS && path.isNotEmpty()) {
            // Example: [Lagos, Ikeja] becomes [Lagos] with Ikeja pending, and Lagos's areas are
            // requested; an empty path requests the top level with "".
            pendingBack = path.removeAt(path.size - 1)
            addressViewModel?.loadCities(path.lastOrNull()?.code.orEmpty())
            // showPath skips an empty path, so the passed title is restored here.
            if (path.isEmpty()) binding.tvTitle.text = intent.getStringExtra(KEY_TITLE).orEmpty()
            return
        }
        // In the bank flow, or at the address flow's top level, the screen closes with no result
        // set, which the caller receives as cancelled.
        super.onBackPressed()
    }

    companion object {
        const val KEY_FROM = "from"
        const val KEY_TITLE = "title"
        const val FROM_ADDRESS = "selectAddress"
        const val FROM_BANK = "selectBankName"
    }
}
