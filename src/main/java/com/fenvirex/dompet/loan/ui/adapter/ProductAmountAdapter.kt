/*
 * Shows loan products as labels built from interval start and formatted interval type, with the
 * row at the selected position drawn with the selected background. Selected and unselected text
 * colours depend on the current package name. A tap goes through the companion handleItemClick to
 * the listener with the model, position and whole list. The adapter never moves the selection
 * itself; the owner calls setItems with a list and selection, which replaces both and redraws.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.config.ColorIds
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.ViewIds

import app.session.PackageFlavors

import com.lanvaza.vn.commonres.model.ProductsModel
import com.lanvaza.vn.commonres.utils.StringUtils

class ProductAmountAdapter(
    val context: Context,
    private var items: MutableList<ProductsModel>?,
    private var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        // Reads the listener and list from the given adapter; with no listener set, a click does
        // nothing.
        fun handleItemClick(
            adapter: ProductAmountAdapter,
            productsModel: ProductsModel?,
            position: Int,
            view: View
        ) {
            adapter.itemClickListener?.onProductClick(productsModel, position, adapter.items)
        }
    }

    private var itemClickListener: OnProductClickListener? = null

    interface OnProductClickListener {
        fun onProductClick(model: ProductsModel?, position: Int, items: MutableList<ProductsModel>?)
    }

    fun setOnItemClickListener(listener: OnProductClickListener?) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProductAmountAdapter.ProductViewHolder {
        val view: View = inflater.inflate(LayoutRes.loan_order_item, parent, false)
        return ProductViewHolder(view)
    }

    fun bindItem(holder: ProductViewHolder, position: Int) {
        // A null list gives a null model, which is drawn with an empty label.
        val productsModel: ProductsModel? =
            if (items != null) items!![position] else null

        // For the two listed package names the selected row gets white text and the others the
        // main colour; for any other package the selected row uses the main colour and the others
        // common_all_3.
        if (PackageFlavors.currentPackageName().equals("com.loan.cashpaddie") || PackageFlavors.currentPackageName().equals("com.nigeria.frimoni")) {
            if (selectedPosition == position) {
                holder.periodView.setBackgroundResource(DrawableRes.bg_shape_selected_loan_amount)
                holder.periodView.setTextColor(holder.itemView.context.resources.getColor(ColorIds.public_white))
            } else {
                holder.periodView.setBackgroundResource(DrawableRes.bg_shape_unselect_loan_amount)
                holder.periodView.setTextColor(holder.itemView.context.resources.getColor(ColorIds.color_main))
            }
        }else{
            if (selectedPosition == position) {
                holder.periodView.setBackgroundResource(DrawableRes.bg_shape_selected_loan_amount)
                holder.periodView.setTextColor(holder.itemView.context.resources.getColor(ColorIds.color_main))
            } else {
                holder.periodView.setBackgroundResource(DrawableRes.bg_shape_unselect_loan_amount)
                holder.periodView.setTextColor(holder.itemView.context.resources.getColor(ColorIds.common_all_3))
                }
        }
        // For intervalStart "7" the label is "7", a space, then whatever formatIntervalType
        // returns for the interval type.
        holder.periodView.text = if (productsModel == null) "" else
            (productsModel.intervalStart + " " + StringUtils.formatIntervalType(
                productsModel.intervalType
            ))

        holder.itemView.setOnClickListener {
            handleItemClick(this@ProductAmountAdapter, productsModel, position, it)
        }
    }

    fun setItems(items: MutableList<ProductsModel>?, selectedPosition: Int) {
        // Both the selection and the list are set before notifyDataSetChanged, so the rebind sees
        // the new values together.
        this.selectedPosition = selectedPosition
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ProductViewHolder, position)
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view with id tv_default_period must be a TextView, or this cast throws when the
         * holder is built.
         */
        var periodView: TextView = itemView.findViewById<View>(ViewIds.tv_default_period) as TextView
    }
}
