/*
 * A vertical LinearLayout that shows repayment stages as a timeline list. The constructors inflate
 * public_repayment_view2 and find the RecyclerView, and setData stores the list and installs a
 * RepaymentStageAdapter. Each row gets its stage number, due date, total amount due and a one-line
 * breakdown of principal, interest and penalty. The connector lines are hidden at the two ends of
 * the list.
 */
package com.fenvirex.dompet.common.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ListAdapterBase;

import commonresources.IdRes;
import commonresources.LayoutRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvaza.vn.commonres.model.RepaymentBean;
import com.lanvaza.vn.commonres.utils.DateUtils;
import com.lanvaza.vn.commonres.utils.Logger;
import com.lanvaza.vn.commonres.utils.MoneyFormatter;
import com.lanvaza.vn.commonres.utils.NumberUtils;

import java.util.List;

public class RepaymentView2 extends LinearLayout {

    public RecyclerView recyclerView;
    public List items;

    public RepaymentView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes.public_repayment_view2, this, true);
        // IdRes.repayment must exist in public_repayment_view2. Otherwise recyclerView stays null
        // and setupAdapter fails when it calls setLayoutManager.
        recyclerView = findViewById(IdRes.repayment);
    }

    public void setData(List<RepaymentBean> list) {
        this.items = list;
        setupAdapter(list, false);
    }

    public RepaymentView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        initView(context);
    }

    /**
     * Each call builds a new adapter and layout manager rather than updating the existing adapter.
     */
    public void setupAdapter(List list, boolean expanded) {
        RepaymentStageAdapter adapter = new RepaymentStageAdapter(LayoutRes.public_repayment_item2, list, expanded);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public static class RepaymentStageAdapter extends ListAdapterBase {

        public RepaymentStageAdapter(int layoutResId, List<RepaymentBean> data , boolean expanded) {
            super(layoutResId, data);
        }

        public void convert(BaseViewHolder holder, RepaymentBean item) {
            Logger.info("RepaymentAdapter convert");
            // Positions are zero-based. With three stages, rows 0, 1 and 2 are the first, middle
            // and last. A single stage is both first and last, so both of its connector lines are
            // hidden.
            boolean lastStage = getItemPosition(item) == getItemCount() - 1;
            boolean firstStage =  getItemPosition(item) == 0;

            holder.setVisible(IdRes.iv_stage_line_top, !firstStage);
            holder.setVisible(IdRes.iv_stage_line_bottom, !lastStage);
            
            // 构造期数
            holder.setText(IdRes.tv_part, (getItemPosition(item) + 1) + " Stage");
            
            item.getState();
            
            // 应还日期
            holder.setText(IdRes.tv_date, DateUtils.formatDateMillis(item.getShouldTime()));
            // 应还每期总金额
            holder.setText(IdRes.tv_repay_num, MoneyFormatter.formatMoney(item.getShouldTotalAmount(), true));
            // The breakdown always starts with the principal. Interest and penalty are added only
            // when each parses above 0. For example, interest 0 with a penalty above 0 gives
            // "Principal X and Penalty fee Y".
            StringBuilder detailSb = new StringBuilder();
            detailSb.append("Principal ");
            detailSb.append(MoneyFormatter.formatMoney(item.getShouldCapital(), true));

            double shouldInterest = NumberUtils.parseDoubleSafe(item.getShouldInterest());
            if (shouldInterest > 0) {
                detailSb.append(" and Interest ");
                detailSb.append(MoneyFormatter.formatMoney(item.getShouldInterest(), true));
            }
            
            double shouldFine = NumberUtils.parseDoubleSafe(item.getShouldFine());
            // 逾期罚金
            if (shouldFine > 0) {
                detailSb.append(" and Penalty fee ");
                detailSb.append(MoneyFormatter.formatMoney(item.getShouldFine(), true));
            }
            holder.setText(IdRes.tv_repay_detail, detailSb.toString());

        }

        @Override
        public void onBind(BaseViewHolder holder, Object o) {
            // Casts each bound item to RepaymentBean before filling the row.
            convert(holder, (RepaymentBean) o);
        }

    }
}
