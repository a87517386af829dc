/*
 * Shows coupons in a RecyclerView list with a checkbox on each row and tracks the chosen ones in
 * selectedCoupons, keyed by coupon id as a string. loadSelectedCoupons seeds that map from the ids
 * saved in UserSession. onBindViewHolder checks the rows whose id is in the map and styles each
 * row by coupon type, and a tap toggles a row once canSelectCoupon allows adding it.
 * confirmSelection writes the map's keys back to UserSession as a comma-separated string, or
 * clears the stored coupon when nothing is selected.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.ViewIds
import app.prefs.UserSession
import app.session.PackageFlavors
import com.lanvaza.vn.commonres.base.BaseApplicationFramework
import com.lanvaza.vn.commonres.model.ActivityItem
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lanvaza.vn.commonres.utils.StringUtils
import com.lanvaza.vn.commonres.utils.ToastUtils

class ChooseCouponAdapter(val couponList: List<ActivityItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Raw id string last read from UserSession by loadSelectedCoupons.
     */
    var chooseCouponId: String = ""
    /**
     * Maps id to worth; entries loaded from UserSession hold an empty worth until their row is
     * bound.
     */
    val selectedCoupons = HashMap<String, String>()

    override fun getItemCount() = couponList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, index: Int) {
        val item = viewHolder as CouponsViewHolder
        val couponsBean = couponList[index]
        applyCouponStyle(item, couponsBean.couponTypeCode)

        item.tvTitle.text = couponsBean.couponTitle
        item.tvDenomination?.text = couponsBean.worth
        val checker = PackageFlavors.checker
        // The two checked flavors show a start-end date range, and every other flavor shows the
        // item's showTime text.
        item.tvDate.text = if (checker.isPrimaryFlavor() || checker.isSecondaryFlavor()) {
            formatValidPeriod(couponsBean)
        } else {
            couponsBean.showTime
        }

        // Percentage-style coupons, meaning repayment discounts and percent-based rate deductions,
        // hide the unit label and show the percent label instead.
        if (couponsBean.couponTypeCode == "discount_repayment_coupon" ||
            (couponsBean.couponTypeCode == "rate_deduction_coupon" && couponsBean.couponUsage == "percent")
        ) {
            item.tvUnit.visibility = View.GONE
            item.tvPercent?.visibility = View.VISIBLE
        } else {
            item.tvUnit.visibility = View.VISIBLE
            item.tvPercent?.visibility = View.GONE
        }

        // Binding sets the checkbox both ways because recycled holders keep the previous row's
        // checked state. For selected ids it also fills in the worth that loadSelectedCoupons left
        // empty.
        if (selectedCoupons.containsKey("${couponsBean.id}")) {
            item.cb_choose.isChecked = true
            selectedCoupons["${couponsBean.id}"] = couponsBean.worth
        } else {
            item.cb_choose.isChecked = false
            selectedCoupons.remove("${couponsBean.id}")
        }

        item.itemView.setOnClickListener {
            // Only adding a coupon goes through canSelectCoupon; unchecking is always allowed.
            if (!item.cb_choose.isChecked && !canSelectCoupon(couponsBean)) {
                return@setOnClickListener
            }
            item.cb_choose.isChecked = !item.cb_choose.isChecked
            if (item.cb_choose.isChecked) {
                selectedCoupons["${couponsBean.id}"] = couponsBean.worth
            } else {
                selectedCoupons.remove("${couponsBean.id}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.loan_item_choose_coupon, parent, false)
        return CouponsViewHolder(view)
    }

    /**
     * Optional views use findViewById and may be null, while required views use requireViewById,
     * which throws if the layout lacks them. Each lookup runs once per holder through lazy.
     */
    inner class CouponsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linearLayoutCouponContent: LinearLayout? by lazy { itemView.findViewById<LinearLayout>(ViewIds.ll_coupon_content) }
        val tvDenomination: TextView? by lazy { itemView.findViewById<TextView>(ViewIds.tv_denomination) }
        val tvPercent: TextView? by lazy { itemView.findViewById<TextView>(ViewIds.text_money_percent) }
        val tvUnit: TextView by lazy { itemView.requireViewById(ViewIds.tv_unit) }
        val tvTitle: TextView by lazy { itemView.requireViewById(ViewIds.tv_title) }
        val tvDate: TextView by lazy { itemView.requireViewById(ViewIds.tv_date) }
        val cb_choose: CheckBox by lazy { itemView.requireViewById(ViewIds.cb_choose) }
    }

    /**
     * Repayment discount coupons get their own background and text color, and all other types
     * share the default pair.
     */
    fun applyCouponStyle(holder: CouponsViewHolder?, couponTypeCode: String?) {
        val context = holder?.itemView?.context ?: return
        if (couponTypeCode == "discount_repayment_coupon") {
            applyItemStyle(
                holder,
                DrawableRes.icon_coupon_available_bg_discount,
                context.getResources().getColor(ColorIds.coupon_item_txt_left_discount)
            )
        } else {
            applyItemStyle(
                holder,
                DrawableRes.icon_coupon_available_bg,
                context.getResources().getColor(ColorIds.coupon_item_txt_left)
            )
        }
    }

    // styleArray[0] is the background resource, styleArray[1] the text color
    fun applyItemStyle(holder: CouponsViewHolder?, vararg styleArray: Int) {
        holder?.linearLayoutCouponContent?.setBackgroundResource(styleArray[0])
        holder?.tvUnit?.setTextColor(styleArray[1])
        holder?.tvDenomination?.setTextColor(styleArray[1])
        holder?.tvPercent?.setTextColor(styleArray[1])
    }

    fun formatValidPeriod(coupon: ActivityItem?): String {
        // Missing times are passed as 0L and a null formatted result becomes empty, so the
        // returned text always contains the hyphen.
        val start = DateUtils.formatDateMillis(coupon?.startTime ?: 0L) ?: ""
        val end = DateUtils.formatDateMillis(coupon?.endTime ?: 0L) ?: ""
        return "$start-$end"
    }

    // a repayment discount coupon can't be combined with another one or with a type "1" coupon
    fun canSelectCoupon(couponsBean: ActivityItem): Boolean {
        // Only coupons that are both in couponList and selected are compared with the tapped one,
        // so selected ids absent from the list are not checked. Because && binds tighter than ||,
        // the second test matches either order of the discount and type "1" pair. For example, a
        // selected discount_repayment_coupon blocks tapping a type "1" coupon.
        for (coupon in couponList) {
            if (!selectedCoupons.containsKey("${coupon.id}")) {
                continue
            }
            if (coupon.couponTypeCode == "discount_repayment_coupon" &&
                couponsBean.couponTypeCode == "discount_repayment_coupon"
            ) {
                val content = "Only one %s can be selected".format(coupon.couponTitle)
                ToastUtils.showToast(content, BaseApplicationFramework.getInstance(), 0)
                return false
            }
            if (coupon.couponTypeCode == "discount_repayment_coupon" &&
                couponsBean.couponTypeCode == "1" ||
                coupon.couponTypeCode == "1" &&
                couponsBean.couponTypeCode == "discount_repayment_coupon"
            ) {
                ToastUtils.showToast(
                    "Only one type of coupon can be used",
                    BaseApplicationFramework.getInstance(),
                    0
                )
                return false
            }
        }
        return true
    }

    // stores the selected ids as a comma-separated list
    fun confirmSelection(chooseCouponValue: String) {
        // Each id is followed by a comma and the last comma is cut off. So keys 12 and 15 are
        // saved as "12,15" or "15,12", following the map's iteration order.
        val idBuilder = StringBuffer()
        selectedCoupons.keys.forEach { value ->
            idBuilder.append(value)
            idBuilder.append(",")
            if (StringUtils.isBlank(value)) {
                selectedCoupons.remove(value)
            }
        }
        if (idBuilder.isNotEmpty()) {
            UserSession.saveCouponId(idBuilder.substring(0, idBuilder.length - 1))
            // The value is stored as passed in and is not derived from the selected worths.
            UserSession.saveCouponValue(chooseCouponValue)
        } else {
            UserSession.clearCoupon()
        }
    }

    fun getSelectedCouponIds(): List<String> {
        val result = ArrayList<String>()
        // Returns a new list, so changes to it don't touch the map.
        selectedCoupons.keys.forEach { result.add(it) }
        return result
    }

    /**
     * Replaces any current selection with the stored ids. Rows read the map only when bound, so
     * rows already bound keep their old checkbox state until they are rebound.
     */
    fun loadSelectedCoupons() {
        selectedCoupons.clear()
        chooseCouponId = UserSession.getCouponId()
        // Example: "12,,15," splits into 12, empty, 15, empty. The trailing empty entry is dropped
        // and the blank one skipped, leaving keys 12 and 15.
        val ids = chooseCouponId.split(",".toRegex())
        ids.dropLastWhile { it.isEmpty() }.forEach { id ->
            if (!StringUtils.isBlank(id)) {
                selectedCoupons[id] = ""
            }
        }
    }
}
