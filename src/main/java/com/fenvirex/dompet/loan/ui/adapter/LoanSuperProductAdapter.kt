/*
 * Binds one loan product row for a list adapter. Each item is cast to LoanSuperProductResp, and
 * bindItem fills in the name, the status label and the icon. It then fills an optional amount
 * block, an optional product or repayment line and an optional description, and finally
 * applyStatusStyle recolors the row by order status. Server values are rendered through
 * formatItemValue according to their declared type. Every view is shown or hidden on both
 * branches, so a recycled row never keeps the previous item's state.
 */
package com.fenvirex.dompet.loan.ui.adapter

import android.widget.ImageView
import adapters.ListAdapterBase
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lanvaza.vn.commonres.enumerate.ServerDataType
import com.lanvaza.vn.commonres.model.ContentItem
import com.lanvaza.vn.commonres.model.LoanSuperProductResp
import com.lanvaza.vn.commonres.model.SuperProductOrderStatus
import com.lanvaza.vn.commonres.utils.DateUtils
import com.lanvaza.vn.commonres.utils.toMoneyString
import display.ColorAlpha
import app.config.ColorIds
import app.config.DrawableRes
import app.config.LayoutRes
import app.config.ViewIds
import v4.ImageOpacity

class LoanSuperProductAdapter :
    ListAdapterBase<Any?>(LayoutRes.item_loan_super_product) {
    /**
     * Shared Glide options, built on first use because context is only read once rows bind:
     * center-crop, then round the corners with a radius from ColorAlpha.dp2px(context, 6f).
     */
    private val roundedCornerOptions: RequestOptions by lazy {
        RequestOptions().transform(CenterCrop(), RoundedCorners(ColorAlpha.dp2px(context, 6f)))
    }

    /**
     * Same crop and corners plus an ImageOpacity(127) transform; it is applied only to the icons
     * of rejected orders.
     */
    private val roundedCornerAndOpacityOptions: RequestOptions by lazy {
        RequestOptions().transform(CenterCrop(), RoundedCorners(ColorAlpha.dp2px(context, 6f)), ImageOpacity(127))
    }

    /**
     * Returns an empty string when either the value or its type is null or empty, so callers can
     * pass nullable ContentItem fields straight in.
     */
    private fun formatItemValue(itemValue: String?, itemType: String?): String {
        if (itemValue.isNullOrEmpty() || itemType.isNullOrEmpty()) return ""

        return when (itemType) {
            ServerDataType.STRING.type -> itemValue
            ServerDataType.NUMBER.type -> itemValue.toMoneyString(true)
            // Date values arrive as epoch milliseconds in text. A non-numeric value such as "abc"
            // falls back to 0 and is formatted as that instant. Unknown types return the raw
            // value.
            ServerDataType.DATE.type -> DateUtils.formatDateMillis(itemValue.toLongOrNull() ?: 0)
            else -> itemValue
        }
    }

    fun bindItem(holder: BaseViewHolder, item: LoanSuperProductResp) {
        // Only the last row gets a transparent divider. With 3 items, positions 0 and 1 show the
        // divider color and position 2 does not.
        if (holder.layoutPosition != data.size - 1) {
            holder.setBackgroundColor(
                ViewIds.v_divider,
                context.resources.getColor(
                    ColorIds.market_item_divider
                )
            )
        } else {
            holder.setBackgroundColor(
                ViewIds.v_divider,
                context.resources.getColor(
                    ColorIds.transparent
                )
            )
        }

        holder.setText(
            ViewIds.tv_app_name, item.appName
        )

        holder.setText(
            ViewIds.tv_action,
            SuperProductOrderStatus.getStatusTextByStatus(item.status)
        )
        Glide.with(holder.itemView)
            .load(item.appIcon)
            .apply(
                if (item.status == SuperProductOrderStatus.REJECTED.status) {
                    roundedCornerAndOpacityOptions
                } else {
                    roundedCornerOptions
                }
            )
            .into(holder.getView<ImageView>(ViewIds.iv_app_logo))

        // model holds the ContentItem the current block reads, and each block reassigns it through
        // also before the null test. upperItems[0] drives the amount block, whose title line is
        // hidden when the title is empty.
        var model: ContentItem?

        if (item.upperItems?.getOrNull(0).also { model = it } != null) {
            holder.setGone(ViewIds.ll_amount_tips, false)

            holder.setGone(
                ViewIds.text_amount_tips, model?.itemTitle.isNullOrEmpty()
            )
            holder.setText(ViewIds.text_amount_tips, model?.itemTitle)

            holder.setText(
                ViewIds.tv_amount, formatItemValue(model?.itemValue, model?.itemType)
            ) ?: holder.setGone(ViewIds.ll_amount_tips, true)
        } else {
            holder.setGone(ViewIds.ll_amount_tips, true)
        }

        // upperItems[1] feeds the info container, which is shown only for Apply and TO_BE_REPAID.
        // Apply shows the bare formatted value, TO_BE_REPAID shows "title: value" in the repayment
        // text, and every other status hides the container.
        if (item.upperItems?.getOrNull(1).also { model = it } != null) {
            holder.setGone(ViewIds.fl_product_info_container, false)

            when (item.status) {
                SuperProductOrderStatus.Apply.status -> {
                    holder.setVisible(ViewIds.tv_product_info, true)
                    holder.setGone(ViewIds.tv_repayment_info, true)

                    holder.setText(
                        ViewIds.tv_product_info,
                        formatItemValue(model?.itemValue, model?.itemType)
                    )

                }

                SuperProductOrderStatus.TO_BE_REPAID.status -> {
                    holder.setVisible(ViewIds.tv_repayment_info, true)
                    holder.setGone(ViewIds.tv_product_info, true)

                    holder.setText(
                        ViewIds.tv_repayment_info,
                        "${model?.itemTitle}: ${formatItemValue(model?.itemValue, model?.itemType)}"
                    )
                }

                else -> {
                    holder.setGone(ViewIds.fl_product_info_container, true)
                }
            } ?: holder.setGone(ViewIds.fl_product_info_container, true)
        } else {
            holder.setGone(ViewIds.fl_product_info_container, true)
        }



        // bottomItems[0] supplies the description; a null or empty list hides it.
        if (item.bottomItems?.getOrNull(0).also { model = it } != null) {
            holder.setGone(ViewIds.tv_product_description, false)
            holder.setText(
                ViewIds.tv_product_description,
                formatItemValue(model?.itemValue, model?.itemType)
            ) ?: holder.setGone(ViewIds.tv_product_description, true)
        } else {
            holder.setGone(ViewIds.tv_product_description, true)
        }

        // Styling runs after the content is bound, so colors and the action background match the
        // current status.
        holder.applyStatusStyle(item)
    }

    /**
     * Every list entry must be a LoanSuperProductResp; a null or any other type makes this cast
     * throw.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: Any?
    ) = bindItem(holder, item as LoanSuperProductResp)

    /**
     * Starts from the default palette and button background, overrides them per status, then
     * writes all five values, so a recycled row never keeps an earlier status's colors.
     */
    private fun BaseViewHolder.applyStatusStyle(resp: LoanSuperProductResp) {
        var appName = context.resources.getColor(ColorIds.market_item_app)
        var action = context.resources.getColor(ColorIds.white)
        var background = DrawableRes.public_button_selector
        var amount = context.resources.getColor(ColorIds.market_item_content)
        var repaymentInfo =
            context.resources.getColor(ColorIds.market_item_disable)

        // The action view is disabled only for rejected orders; Apply and any unlisted status keep
        // the defaults below.
        setEnabled(ViewIds.tv_action, resp.status != SuperProductOrderStatus.REJECTED.status)

        when (resp.status) {
            SuperProductOrderStatus.Apply.status -> {

            }

            SuperProductOrderStatus.UNDER_REVIEW.status, SuperProductOrderStatus.LOAN_IN_PROGRESS.status -> {
                action = context.resources.getColor(ColorIds.market_item_action_review)
                background = DrawableRes.common_green_corner_5
            }

            SuperProductOrderStatus.REJECTED.status -> {
                appName =
                    context.resources.getColor(ColorIds.market_item_disable)
                amount =
                    context.resources.getColor(ColorIds.market_item_disable)
                background = DrawableRes.public_gray_circle_fill
            }

            // Only an overdueFlag of exactly true switches to warning colors and the red outline;
            // false or null keeps the defaults.
            SuperProductOrderStatus.TO_BE_REPAID.status -> {
                if (true == resp.overdueFlag) {
                    action =
                        context.resources.getColor(ColorIds.market_item_warn)
                    amount =
                        context.resources.getColor(ColorIds.market_item_warn)
                    repaymentInfo =
                        context.resources.getColor(ColorIds.market_item_warn)
                    background = DrawableRes.public_red_circle_stoke
                }
            }
        }

        setTextColor(ViewIds.tv_app_name, appName)
        setTextColor(ViewIds.tv_action, action)
        setBackgroundResource(ViewIds.tv_action, background)
        setTextColor(ViewIds.tv_amount, amount)
        setTextColor(ViewIds.tv_repayment_info, repaymentInfo)
    }
}
