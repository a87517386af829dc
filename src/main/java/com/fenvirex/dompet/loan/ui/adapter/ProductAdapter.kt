/*
 * Shows loan products as a single-choice list. onBindViewHolder labels each row with its interval
 * start and unit, and it paints the row selected or unselected by comparing its position with
 * selectedPosition. A click on an unselected row moves the selection, redraws the whole list and
 * then notifies the registered ProductSelectListener. A click on the selected row does nothing.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.model.ProductsModel
import com.lanvaza.vn.commonres.utils.StringUtils
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.ViewIds

/**
 * RecyclerView adapter for a list of selectable loan products.
 * The item at the selected position is highlighted.
 */
class ProductAdapter(private val items:List<ProductsModel?>) : RecyclerView.Adapter<ProductAdapter.VH>() {

    /**
     * Position of the highlighted row; it starts at 0, so the first product is selected before any
     * click or call to setSelectedPosition.
     */
    private var selectedPosition = 0

    interface ProductSelectListener {
        fun onProductSelected(position: Int, productModel: ProductsModel?)
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {
        val rlProductItem: RelativeLayout by lazy {
            view.findViewById<RelativeLayout>(ViewIds.rl_product_item)!!
        }
        val tvProduct: TextView by lazy {
            view.findViewById<TextView>(ViewIds.tv_product)!!
        }

    }

    private var productSelectListener: ProductSelectListener? = null

    /**
     * notifyDataSetChanged rebinds every row, which is how the old row loses its highlight; this
     * call does not notify the listener.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setProductSelectListener(listener: ProductSelectListener) {
        this.productSelectListener = listener
    }

    /**
     * 列表项点击处理函数
     * @param position 当前点击项的位置
     * @param product 当前点击项的数据实体
     * @param view 被点击的视图
     */
    private fun handleItemClick(position: Int, product: ProductsModel?, view: View) {
        // Repeated clicks on the selected row return early, so the listener fires only when the
        // selection changes, and only after the highlight has moved.
        if (selectedPosition == position) return
        setSelectedPosition(position)
        productSelectListener?.onProductSelected(position, product)
    }

    /**
     * Colors come from the application's resources and are resolved once, on first bind.
     */
    private val selectColor by lazy {
        BaseApplicationFramework.getInstance().resources.getColor(
            ColorIds.public_white
        )
    }

    private val unSelectColor by lazy {
        BaseApplicationFramework.getInstance().resources.getColor(
            ColorIds.color_main
        )
    }

    private val selectBackground by lazy {
        DrawableRes.loan_seekbar_thumb1
    }

    private val unSelectBackground by lazy {
        DrawableRes.loan_seekbar_unselected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context).inflate(LayoutRes.item_order_product, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val product = items[position]
        // A product with intervalStart 7 renders "7 " followed by the unit text from
        // StringUtils.getIntervalUnit; a missing intervalType is passed as -1.
        holder.tvProduct.text = "${product?.intervalStart} ${
            StringUtils.getIntervalUnit(product?.intervalType ?: -1)
        }"

        // Both branches set the color and background, because a recycled view may still carry the
        // other state.
        if (selectedPosition == position) {
            holder.tvProduct.setTextColor(selectColor)
            holder.tvProduct.setBackgroundResource(selectBackground)
        } else {
            holder.tvProduct.setTextColor(unSelectColor)
            holder.tvProduct.setBackgroundResource(unSelectBackground)
        }
        // The click listener is set again on every bind and captures the position and product of
        // that bind.
        holder.rlProductItem.setOnClickListener {
            handleItemClick(position, product, it)
        }
    }

    override fun getItemCount(): Int = items.size

}
