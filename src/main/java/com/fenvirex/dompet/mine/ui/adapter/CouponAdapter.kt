package com.fenvirex.dompet.mine.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.session.PackageFlavors
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.utils.DateUtils
import views.ViewStates
import navigation.ActivityHelper
import res.ColorRes
import res.DrawableRes
import ui.ids.LayoutRes
import ui.ids.ViewIds
import java.util.ArrayList

class CouponAdapter(private val mBindCardList: ArrayList<ActivityItem>, private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.mine_item_coupon, parent, false)
        return CouponViewHolder(view)
    }

    override fun getItemCount(): Int = mBindCardList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CouponViewHolder
        val coupon = mBindCardList[position]

        // Style is set on every bind because recycled holders still carry the previous item's
        // colors.
        bindCouponStyle(holder, coupon.couponTypeCode)

        // Only status 1 counts as usable. Both branches set alpha and button state, so a recycled
        // row never keeps another row's look.
        if (coupon.status == 1) {
            holder.itemView.alpha = 1f
            ViewStates.enable(holder.useCouponView)
        } else {
            holder.itemView.alpha = 0.6f
            ViewStates.disable(holder.useCouponView)
        }
        // The date line format depends on the app package
        when (PackageFlavors.checker.packageName) {
            "com.loan.tcredit" -> {
                holder.dateView.text = coupon.showTime
            }
            "com.nigeria.ninemoney" -> {
                holder.dateView.text = formatPeriod(coupon)
            }
            "com.nigeria.frimoni" -> {
                holder.dateView.text = formatPeriod(coupon)
            }
            "com.credit.nicenaira" -> {
                holder.dateView.text = coupon.showTime
            }
            "com.loan.cashpaddie" -> {
                holder.dateView.text = formatValidity(coupon)
            }
        }

        holder.titleView.text = coupon.couponTitle       
        holder.denominationView.text = coupon.worth
        
        // These coupons show the percent sign instead of the currency unit: every discount
        // repayment coupon, and rate deduction coupons only when usage is "percent".
        if ("discount_repayment_coupon" == coupon.couponTypeCode ||
            ("rate_deduction_coupon" == coupon.couponTypeCode && coupon.couponUsage == "percent")) {
            holder.unitView.visibility = View.GONE
            holder.percentView.visibility = View.VISIBLE
        } else {
            holder.unitView.visibility = View.VISIBLE
            holder.percentView.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // position is captured at bind time, so the bounds check guards against the list
            // shrinking before the click. Only usable coupons react.
            if (position >= 0 && position < mBindCardList.size && coupon.status == 1) {
                ActivityHelper.useCoupon(0)
            }
        }

        holder.useCouponView.setOnClickListener {
            if (position >= 0 && position < mBindCardList.size && coupon.status == 1) {
                ActivityHelper.useCoupon(0)
            }
        }
    }

    /**
     * A null or unrecognised type gets the default style.
     */
    fun bindCouponStyle(holder: CouponViewHolder?, couponType: String?) {
        when (couponType) {
            "discount_repayment_coupon" -> applyColors(holder,
                DrawableRes.icon_coupon_available_bg_discount,
                mContext.resources.getColor(ColorRes.coupon_item_txt_left_discount),
                DrawableRes.coupon_item_btn_use_bg_discount,
                mContext.resources.getColor(ColorRes.coupon_item_btn_txt_use_discount))
            "rate_deduction_coupon" -> applyColors(holder,
                DrawableRes.icon_coupon_available_bg_reduce_fee,
                mContext.resources.getColor(ColorRes.coupon_item_txt_left_reduce_fee),
                DrawableRes.coupon_item_btn_use_bg_reduce_fee,
                mContext.resources.getColor(ColorRes.coupon_item_btn_txt_use_reduce_fee))
            else -> applyColors(holder,
                DrawableRes.icon_coupon_available_bg,
                mContext.resources.getColor(ColorRes.coupon_item_txt_left),
                DrawableRes.coupon_item_btn_use_bg,
                mContext.resources.getColor(ColorRes.coupon_item_btn_txt_use))
        }
    }

    // colors: content background, left text color, button background, button text color
    fun applyColors(holder: CouponViewHolder?, vararg colors: Int) {
        // colors needs at least four values in the order above; fewer throws
        // ArrayIndexOutOfBoundsException. Slot 1 colors unit, amount and percent text alike.
        holder?.contentLayout?.setBackgroundResource(colors[0])
        holder?.unitView?.setTextColor(colors[1])
        holder?.denominationView?.setTextColor(colors[1])
        holder?.percentView?.setTextColor(colors[1])
        holder?.useCouponView?.setBackgroundResource(colors[2])
        holder?.useCouponView?.setTextColor(colors[3])
    }

    private fun formatPeriod(coupon: ActivityItem?): String {
        // A missing start or end time is passed as 0 millis. A null result from the formatter
        // becomes empty, so two nulls give "-".
        val start = DateUtils.formatDateMillis(coupon?.startTime ?: 0L) ?: ""
        val end = DateUtils.formatDateMillis(coupon?.endTime ?: 0L) ?: ""
        return "$start-$end"
    }

    fun formatValidity(coupon: ActivityItem?): String {
        // A missing end time is passed as 0 millis; a null formatted date leaves just "Validity
        // period:".
        val end = DateUtils.formatDateMillis(coupon?.endTime ?: 0L) ?: ""
        return "Validity period:$end"
    }

    /**
     * Unlike the lazy lookups elsewhere, all views are found once, when the holder is created.
     */
    inner class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentLayout: LinearLayout = itemView.findViewById(ViewIds.ll_coupon_content)
        val denominationView: TextView = itemView.findViewById(ViewIds.tv_denomination)
        val percentView: TextView = itemView.findViewById(ViewIds.text_money_percent)
        val titleView: TextView = itemView.findViewById(ViewIds.tv_title)
        val dateView: TextView = itemView.findViewById(ViewIds.tv_date)
        val useCouponView: TextView = itemView.findViewById(ViewIds.tv_use_coupon)
        val unitView: TextView = itemView.findViewById(ViewIds.tv_unit)
    }
}
