package com.lorririx.framworklib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorririx.commonui.widget.TitleBarView;
import com.lorririx.framworklib.databinding.FrameworkBaseLayoutBinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import listener.TitleBarClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's activities. The activity's own layout goes below a title bar
 * (framework_base_layout); the title follows setTitle. Leaving the page (onPause) calls
 * leavePageEvent with the page name and the time spent, for the subclass to report;
 * getSwitchBackCnt counts how often the user came back to the page after leaving it.
 */
public class BaseActivityFramework extends AppCompatActivity {

    private FrameworkBaseLayoutBinding viewBinding;
    private View contentView;
    private Dialog loadingDialog;
    private final Set<BaseViewModelFramework> loadingSources = new HashSet<>();
    private int switchBackCnt;
    private long resumedAt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = FrameworkBaseLayoutBinding.inflate(getLayoutInflater());
        super.setContentView(viewBinding.getRoot());
        viewBinding.titleBar.setBackViewVisible(true);
        viewBinding.titleBar.setTitle(String.valueOf(getTitle()));
        viewBinding.titleBar.setTitleClickListener(new TitleBarClickListener() {
            @Override
            public void clickBack() {
                onBackPressed();
            }

            @Override
            public void clickBarView(int type) {
                onTitleBarViewClick(type);
            }
        });
    }

    /**
     * Title-bar icon codes: 0 right icon, 1 customer service, 2 message. The base opens contact us
     * for 1 and the message centre for 2.
     */
    protected void onTitleBarViewClick(int type) {
        if (type == 1) {
            ARouter.getInstance().build("/mine/activity/ContactUsAc").navigation(this);
        } else if (type == 2) {
            ARouter.getInstance().build("/message/MessageCenterActivity").navigation(this);
        }
    }

    // ---- content below the title bar ----

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, viewBinding.container, false));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        viewBinding.container.removeAllViews();
        viewBinding.container.addView(view, params);
        contentView = view;
        onContentChanged();
    }

    /** The layout the subclass set, without the title bar; null before setContentView. */
    @Nullable
    public View getContentView() {
        return contentView;
    }

    /** The frame: title bar and content container. */
    public FrameworkBaseLayoutBinding getViewBinding() {
        return viewBinding;
    }

    public TitleBarView getTitleBar() {
        return viewBinding != null ? viewBinding.titleBar : null;
    }

    // ---- title bar ----

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (viewBinding != null) {
            viewBinding.titleBar.setTitle(title == null ? "" : title.toString());
        }
    }

    public void hideTitle() {
        viewBinding.titleBar.setVisibility(View.GONE);
    }

    public void showBackBar() {
        viewBinding.titleBar.setBackViewVisible(true);
    }

    public void hideBackBar() {
        viewBinding.titleBar.setBackViewVisible(false);
    }

    public void setBackViewImage(int drawableRes) {
        viewBinding.titleBar.setBackViewImage(drawableRes);
    }

    public void setRightViewImage(int drawableRes) {
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(this, drawableRes));
    }

    public void isShowContactUsImage(boolean show) {
        viewBinding.titleBar.setCustomerServiceVisible(show);
    }

    /** Paints the whole bar with a colour resource. */
    public void setTitleBarColor(int colorRes) {
        viewBinding.titleBar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    /** Paints the bar's inner container with a drawable resource. */
    public void setTitleBarBackground(int drawableRes) {
        viewBinding.titleBar.setTitleBarBackground(drawableRes);
    }

    // ---- view models and loading ----

    /**
     * The activity-scoped view model of this class. A lifecycle-aware model observes this
     * activity, and a framework model's loading requests show this activity's loading dialog.
     */
    public <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        T model = new ViewModelProvider(this).get(modelClass);
        if (model instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) model);
        }
        if (model instanceof BaseViewModelFramework) {
            BaseViewModelFramework framework = (BaseViewModelFramework) model;
            if (loadingSources.add(framework)) {
                framework.getLoadingStatus().observe(this, show -> {
                    if (Boolean.TRUE.equals(show)) {
                        showProgress();
                    } else {
                        hideProgress();
                    }
                });
            }
        }
        return model;
    }

    public void showProgress() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.create(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---- page events ----

    /** The page's analytics name; empty when the page has none. */
    public String getPageEventName() {
        return "";
    }

    /**
     * Called when the user leaves the page, with "page" (getPageEventName) and "duration" (ms since
     * the page was shown). Subclasses add their own values and report the event.
     */
    public void leavePageEvent(Map<String, Object> trackParams) {
    }

    /** How many times the user has come back to this page after leaving it. */
    public int getSwitchBackCnt() {
        return switchBackCnt;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        switchBackCnt++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("page", getPageEventName());
        trackParams.put("duration", SystemClock.elapsedRealtime() - resumedAt);
        leavePageEvent(trackParams);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
