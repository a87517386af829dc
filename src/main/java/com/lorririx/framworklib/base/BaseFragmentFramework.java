package com.lorririx.framworklib.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanvaza.vn.commonres.utils.StatusBarUtils;
import com.lorririx.framworklib.databinding.FrameworkBaseLayoutBinding;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import listener.TitleBarClickListener;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's fragments. The fragment's layout (getLayoutId) goes below a title bar
 * (framework_base_layout). onCreateView calls initView(inflater, container), which inflates the
 * layout into the container (contentView), then onViewCreated calls initView(contentView, state).
 * Leaving the page (onPause) calls leavePageEvent as in BaseActivityFramework.
 */
public abstract class BaseFragmentFramework extends Fragment {

    private FrameworkBaseLayoutBinding viewBinding;
    private View contentView;
    private Dialog loadingDialog;
    private final Set<BaseViewModelFramework> loadingSources = new HashSet<>();
    private long resumedAt;

    public abstract int getLayoutId();

    /** Called from onViewCreated with the fragment's own layout. */
    public abstract void initView(View view, @Nullable Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        viewBinding = FrameworkBaseLayoutBinding.inflate(inflater, container, false);
        viewBinding.titleBar.setBackViewVisible(true);
        viewBinding.titleBar.setTitleClickListener(new TitleBarClickListener() {
            @Override
            public void clickBack() {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }

            @Override
            public void clickBarView(int type) {
                onTitleBarViewClick(type);
            }
        });
        initView(inflater, viewBinding.container);
        return viewBinding.getRoot();
    }

    /**
     * Inflates getLayoutId() into [container] as contentView, bound when a data binding mapper
     * knows the layout (DataBindingUtil.getBinding(contentView) then gives the binding).
     */
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        contentView = binding != null ? binding.getRoot()
                : inflater.inflate(getLayoutId(), container, false);
        if (container != null) {
            container.addView(contentView);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(contentView, savedInstanceState);
    }

    /** Title-bar icon codes as in BaseActivityFramework.onTitleBarViewClick. */
    protected void onTitleBarViewClick(int type) {
        if (type == 1) {
            ARouter.getInstance().build("/mine/activity/ContactUsAc").navigation(getContext());
        } else if (type == 2) {
            ARouter.getInstance().build("/message/MessageCenterActivity").navigation(getContext());
        }
    }

    /** The fragment's own layout, without the title bar; null before onCreateView. */
    @Nullable
    public View getContentView() {
        return contentView;
    }

    /** The frame: title bar and content container; null before onCreateView. */
    public FrameworkBaseLayoutBinding getViewBinding() {
        return viewBinding;
    }

    // ---- title bar ----

    public void hideTitle() {
        viewBinding.titleBar.setVisibility(View.GONE);
    }

    public void hideBackBar() {
        viewBinding.titleBar.setBackViewVisible(false);
    }

    public void setTitle(int titleRes) {
        viewBinding.titleBar.setTitle(titleRes);
    }

    public void setTitle(String title) {
        viewBinding.titleBar.setTitle(title);
    }

    public void setRightViewImage(int drawableRes) {
        viewBinding.titleBar.setRightIcon(ContextCompat.getDrawable(requireContext(), drawableRes));
    }

    /** Moves a title bar of the fragment's own layout below the status bar. */
    public void setTitleBarViewPadding(View titleBar) {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(getContext());
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    // ---- view models and loading ----

    /**
     * The fragment-scoped view model of this class, observing this fragment's lifecycle; a
     * framework model's loading requests show the loading dialog.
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

    /** Uses the host's loading dialog when the host is a framework activity. */
    public void showProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivityFramework) {
            ((BaseActivityFramework) activity).showProgress();
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogs.create(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivityFramework) {
            ((BaseActivityFramework) activity).hideProgress();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // ---- page events ----

    public String getPageEventName() {
        return "";
    }

    /** As BaseActivityFramework.leavePageEvent. */
    public void leavePageEvent(Map<String, Object> trackParams) {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void onPause() {
        super.onPause();
        Map<String, Object> trackParams = new HashMap<>();
        trackParams.put("page", getPageEventName());
        trackParams.put("duration", SystemClock.elapsedRealtime() - resumedAt);
        leavePageEvent(trackParams);
    }

    @Override
    public void onDestroyView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroyView();
    }
}
