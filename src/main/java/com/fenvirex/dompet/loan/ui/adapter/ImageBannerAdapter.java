/*
 * Feeds a carousel of ActivityItem2 entries, each shown as a full-size ImageView. Binding loads
 * the entry's image with Glide and records the loaded URL in the view's tag, so rebinding the same
 * URL skips a new request. A tap first goes to the optional ItemFilter, which can consume it.
 * Otherwise the entry's link opens as an app link or as a web page with activity parameters
 * appended, or a fixed credit screen opens for one activity code. A click event is logged in every
 * unconsumed case.
 */
package com.fenvirex.dompet.loan.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventManager;
import app.config.DrawableRes;
import app.listener.ItemFilter;
import app.prefs.UserSession;

import com.alibaba.android.arouter.launcher.ARouter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lanvaza.vn.commonres.base.BaseApplicationFramework;
import com.lanvaza.vn.commonres.model.ActivityItem2;
import com.lanvaza.vn.commonres.utils.Logger;
import com.lanvaza.vn.commonres.utils.StringUtils;
import com.lorririx.framworklib.h5.WebViewAc;
import com.youth.banner.adapter.BannerAdapter;

import k4.AppLinkHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageBannerAdapter extends BannerAdapter<ActivityItem2, ImageBannerAdapter.ImageViewHolder> {
    /**
     * Gets first look at each tap. Returning true from accept stops the default navigation and the
     * click event.
     */
    public ItemFilter listener;

    public ImageBannerAdapter(List<ActivityItem2> datas) {
        super(datas);
    }

    @Override
    public ImageViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindView(ImageViewHolder holder, ActivityItem2 data, int position, int size) {

        Logger.debugWithTag("ImageAdapter", "onBindView: tag:" + holder.imageView.getTag());

        // The tag holds the URL last loaded into this view. When it matches, or the URL is empty,
        // no request is made and the current image stays.
        if (!TextUtils.isEmpty(data.getImgUrl()) && !data.getImgUrl().equals(holder.imageView.getTag())) {
            Logger.debugWithTag("ImageAdapter", "onBindView: " + data.getImgUrl());
            // Using the application context ties the request to the app rather than to the hosting
            // screen's lifecycle.
            Glide.with(holder.itemView.getContext().getApplicationContext())
                    .load(data.getImgUrl())
                    .placeholder(DrawableRes.common_pic_load)
                    .error(DrawableRes.common_pic_load_failed)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imageView);
            // Recorded after the load starts, so the next bind with the same URL is skipped.
            holder.imageView.setTag(data.getImgUrl());
        }

        // The listener is replaced on each bind so it captures this entry and position, not those
        // of an earlier one.
        holder.imageView.setOnClickListener(v -> onBannerClick(data, position, v));

    }

    public void setListener(ItemFilter callback) {
        this.listener = callback;
    }

    private void onBannerClick(ActivityItem2 data, int position, View view) {
        if (listener != null) {
            boolean consume = listener.accept(data, position);
            if (consume) {
                return;
            }
        }
        String url = data.getLinkAddr();
        Map<String, String> params = new HashMap<>();
        // The mid from the user session goes into every logged click event.
        params.put("mid", UserSession.getInstance().getMid());
        if (!StringUtils.isBlank(url)) {
            // Link type 1 opens the raw address as an app link. Any other type opens it in the web
            // view with activityId, mid and flag appended; for example, id 7, mid M and flag F
            // give "<address>?activityId=7&mid=M&flag=F".
            if (data.getLinkType() == 1) {
                AppLinkHelper.open(view.getContext(), url);
            } else {
                url = data.getLinkAddr() + "?activityId=" + data.getId() + "&mid=" + UserSession.getInstance().getMid() + "&flag=" + data.getFlag();
                WebViewAc.launch(BaseApplicationFramework.getInstance(), url, "");
                params.put("url", url);
            }
        } else if ("Credit_increase".equals(data.getActivityCode())) {
            // With no link address, only the Credit_increase activity navigates, to the credit
            // increase route. Other entries just log the click.
            ARouter.getInstance().build("/mine/CreditIncreaseActivity").navigation();
        }
        // The logged url is the final one: the raw address for app links, the parameterised one
        // for web pages, or the blank value when there was none.
        params.put("url", url);

        // The event name is the activity code plus "_banner_click", e.g.
        // "Credit_increase_banner_click".
        EventManager.trackEventWithCommonParams(data.getActivityCode() + "_banner_click", params);

    }


    /**
     * Wraps the ImageView, which is also the holder's item view.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
