package com.lorririx.framworklib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A fragment with a view model (the first type argument, fragment-scoped, obtained in onCreate)
 * and its data-bound layout: mViewDataBinding is the binding of getLayoutId(), with this fragment
 * as lifecycle owner, set before initView(view, state) runs.
 */
public abstract class BaseFragmentBinding<VM extends BaseViewModelFramework, VB extends ViewDataBinding>
        extends BaseFragmentFramework {

    protected VM mViewModel;
    protected VB mViewDataBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> modelClass = FrameworkTypes.typeArgument(getClass(), BaseFragmentBinding.class, 0);
        if (modelClass != null) {
            mViewModel = obtainViewModel(modelClass);
        }
    }

    @Override
    public void initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        super.initView(inflater, container);
        mViewDataBinding = DataBindingUtil.getBinding(getContentView());
        if (mViewDataBinding != null) {
            mViewDataBinding.setLifecycleOwner(this);
        }
    }
}
