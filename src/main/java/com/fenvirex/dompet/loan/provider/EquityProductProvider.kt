/*
 * Declares the contract for an equity product service; extending the ARouter IProvider interface
 * lets implementations be registered and looked up through ARouter, then bound to an activity and
 * its view model.
 */
package com.fenvirex.dompet.loan.provider

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import com.lanvaza.vn.commonres.model.ProductsModel
import com.lorririx.framworklib.base.BaseViewModelFramework

interface EquityProductProvider : IProvider {
    fun isSelectable(product: ProductsModel?, orderNo: Int): Boolean
    fun isEligible(product: ProductsModel?): Boolean
    fun updateSelection(productId: String?, curIndex: Boolean)
    fun filterProducts(products: MutableList<*>?): MutableList<*>?
    fun applyProduct(checkedProduct: ProductsModel?)
    fun bindToActivity(activity: Activity?, activityViewModel: BaseViewModelFramework?)
}
