package com.lorririx.framworklib.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity with a view model and a data-bound layout. mViewModel is the activity's
 * VM (the first type argument), obtained in onCreate; mViewDataBinding is set by
 * setContentView(layout), which binds the layout (its root tagged "layout/<name>_0") and makes this
 * activity the binding's lifecycle owner.
 */
public class BaseActivityBinding<VM extends BaseViewModelFramework, VB extends ViewDataBinding>
        extends BaseActivityFramework {

    protected VM mViewModel;
    protected VB mViewDataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> modelClass = FrameworkTypes.typeArgument(getClass(), BaseActivityBinding.class, 0);
        if (modelClass != null) {
            mViewModel = obtainViewModel(modelClass);
        }
    }

    /** A layout that no data binding mapper knows is shown unbound (mViewDataBinding stays null). */
    @Override
    public void setContentView(int layoutResID) {
        VB binding = DataBindingUtil.inflate(getLayoutInflater(), layoutResID,
                getViewBinding().container, false);
        if (binding == null) {
            super.setContentView(layoutResID);
            return;
        }
        mViewDataBinding = binding;
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
    }

    /** The same as setContentView(layout). */
    public void setCustomContentView(int layoutResID) {
        setContentView(layoutResID);
    }
}
