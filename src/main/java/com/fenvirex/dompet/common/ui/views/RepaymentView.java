/*
 * A vertical LinearLayout that inflates its own layout and shows a list of RepaymentBean
 * instalments in a RecyclerView. The constructors inflate the layout and find the RecyclerView.
 * That must happen before setData or setupAdapter, since both use recyclerView. setData keeps the
 * list in items and installs a new RepaymentAdapter built with expanded set to false. The adapter
 * fills each row from one bean. When expanded is true, tapping a row shows or hides its detail
 * section while rotateArrow turns the drop-down arrow.
 */
package com.fenvirex.dompet.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ListAdapterBase;

import commonresources.IdRes;
import commonresources.LayoutRes;
import commonresources.StringRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvaza.vn.commonres.model.RepaymentBean;
import com.lanvaza.vn.commonres.utils.DateUtils;
import com.lanvaza.vn.commonres.utils.Logger;
import com.lanvaza.vn.commonres.utils.MoneyFormatter;
import com.lanvaza.vn.commonres.utils.NumberUtils;

import java.util.List;

public class RepaymentView extends LinearLayout {

    public RecyclerView recyclerView;
    public List items;

    public RepaymentView(Context context, AttributeSet attrs) {
        // Delegates with defStyle 0, so inflation and orientation are set in one place.
        this(context, attrs, 0);
    }

    public final void initView(Context context) {
        // Passing true attaches the inflated layout as a child of this view, which lets
        // findViewById on the next line find the list.
        LayoutInflater.from(context).inflate(LayoutRes.public_repayment_view, this, true);
        recyclerView = findViewById(IdRes.repayment);
    }

    public void setData(List<RepaymentBean> list) {
        this.items = list;
        setupAdapter(list, false);
    }

    public RepaymentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        initView(context);
    }

    /**
     * Each call builds a new adapter and layout manager rather than updating the existing adapter.
     */
    public void setupAdapter(List list, boolean expanded) {
        RepaymentAdapter adapter = new RepaymentAdapter(LayoutRes.public_repayment_item, list, expanded);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static class RepaymentAdapter extends ListAdapterBase {

        /**
         * Read through isExpanded inside the row click listeners. When it is false, the drop-down
         * icon is hidden and taps change nothing. This is the case for adapters built through
         * setData.
         */
        public boolean expanded;

        public RepaymentAdapter(int layoutResId, List<RepaymentBean> data, boolean expanded) {
            super(layoutResId, data);
            this.expanded = expanded;
        }

        public void convert(BaseViewHolder holder, RepaymentBean item) {
            Logger.info("RepaymentAdapter convert");
            // 初始化判断是否展开或收起
            holder.setVisible(IdRes.iv_drop_down, expanded);
            // getItemPosition is zero-based, so the tv_part label set below reads "2/3" for the
            // second of three rows.
            getItemPosition(item);
            getItemCount();
            
            // 构造期数
            holder.setText(IdRes.tv_part, (getItemPosition(item) + 1) + "/" + getItemCount());
            // Reset on every bind, so a recycled row that showed "Overdue balance" goes back to
            // the default unless this item is also overdue.
            String balanceTitle = "Outstanding balance";
            // 根据状态设置背景
            int state = item.getState();
            // States 1, 2, 3, 5 and 6 show a status label. State 2 gives "Overdue" with
            // repay_status_2 and the overdue title. The other states in the set give "Repaid" with
            // repay_status_1. Any other state, such as 0 or 4, hides the label.
            if (state == 1 || state == 2 || state == 3 || state == 5 || state == 6) {
                holder.setVisible(IdRes.tv_status, true);
                String status = "Repaid" ;
                int bgResId = StringRes.repay_status_1;
                if (state == 2) {
                    status = "Overdue";
                    bgResId = StringRes.repay_status_2;
                    balanceTitle = "Overdue balance";
                }
                holder.setText(IdRes.tv_status, status);
                holder.setBackgroundResource(IdRes.tv_status, bgResId);
                
            } else {
                holder.setVisible(IdRes.tv_status, false);
            }
            holder.setText(IdRes.tv_balance_title, balanceTitle);

            View mainLayout = holder.getView(IdRes.ll_main);
            View iv_drop_down = holder.getView(IdRes.iv_drop_down);
            View root2Layout = holder.getView(IdRes.ll_root2);
            
            // The listener is set again on every bind and captures this row's views, so a recycled
            // holder toggles its current detail section. Collapsing rotates the arrow back to 0°
            // and hides ll_root2; expanding rotates it to 90° and shows ll_root2.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExpanded(RepaymentAdapter.this)) {
                        if (root2Layout.getVisibility() == View.VISIBLE) {
                            rotateArrow(false, iv_drop_down);
                            root2Layout.setVisibility(View.GONE);
                        } else {
                            rotateArrow(true, iv_drop_down);
                            root2Layout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            
            // 应还总金额
            holder.setText(IdRes.tv_amount, MoneyFormatter.formatMoney(item.getShouldTotalAmount(), true));

            // 应还日期
            holder.setText(IdRes.tv_date, DateUtils.formatDateMillis(item.getShouldTime()));
            
            // 逾期金额
            holder.setText(IdRes.tv_overdue_balance, MoneyFormatter.formatMoney(item.getOverdueBalance(), true));

            // 已还金额
            holder.setText(IdRes.tv_paid_amount, MoneyFormatter.formatMoney(item.getFactTotalAmount(), true));
            
            // 优惠券抵扣
            holder.setText(IdRes.tv_coupont_amount, MoneyFormatter.formatMoney(item.getCouponAmount(), true));

            // 逾期罚金
            holder.setText(IdRes.tv_penalty_amount, MoneyFormatter.formatMoney(item.getShouldFine(), true));

            // The parsed values only decide visibility below. A row whose amount parses to exactly
            // 0 is removed with setGone, while the texts above are formatted from the original
            // values.
            double overdueBalance = NumberUtils.parseDoubleSafe(item.getOverdueBalance());
            NumberUtils.parseDoubleSafe(item.getFactTotalAmount());
            double couponAmount = NumberUtils.parseDoubleSafe(item.getCouponAmount());
            double shouldFine = NumberUtils.parseDoubleSafe(item.getShouldFine());
            // 逾期余额
            holder.setGone(IdRes.rl_overdue_balance, overdueBalance == 0);
            // 优惠券抵扣
            holder.setGone(IdRes.rl_coupont_amount, couponAmount == 0);
            //         逾期罚金
            holder.setGone(IdRes.rl_penalty_amount, shouldFine == 0);
        }

        public static boolean isExpanded(RepaymentAdapter repaymentAdapter) {
            return repaymentAdapter.expanded;
        }

        @Override
        public void onBind(BaseViewHolder holder, Object o) {
            // The cast requires every item in the list to be a RepaymentBean; any other type
            // throws ClassCastException.
            convert(holder, (RepaymentBean) o);
        }
    }

    public static void rotateArrow(boolean expanded, View view) {
        startRotation(expanded, view);
    }

    /**
     * The expand and collapse animations mirror each other, 0° to 90° and then 90° back to 0°. So
     * alternating calls keep the arrow in step with the detail section's visibility.
     */
    public static void startRotation(boolean expanded, View view) {
        // 创建一个向下旋转箭头的动画
        Animation rotation = new RotateAnimation(
                expanded ? 0f : 90f,  // 起始角度
                expanded ? 90f : 0f,  // 结束角度
                Animation.RELATIVE_TO_SELF, 0.5f, // x方向的旋转中心点
                Animation.RELATIVE_TO_SELF, 0.5f  // y方向的旋转中心点
        );

        // 动画结束后保持最后的状态
        rotation.setFillAfter(true);

        // 动画持续时间
        rotation.setDuration(500);

        // 将动画应用到箭头ImageView
        view.startAnimation(rotation);
    }
}
