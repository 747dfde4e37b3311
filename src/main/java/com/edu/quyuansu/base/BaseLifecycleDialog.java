/*
 * Builds the dialog's content in a fixed order: it inflates the subclass layout, binds the
 * ButterKnife views, creates the view model, then calls initView and observeData. Because of this
 * order, both hooks can rely on the bound views and on viewModel.
 */
package com.edu.quyuansu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/**
 * A dialog fragment with a view model: layout, bound views, view model, initView() then
 * observeData().
 */
public abstract class BaseLifecycleDialog<VM extends AbsViewModel> extends DialogFragment {

    protected VM viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // createViewModel runs each time onCreateView does, so viewModel follows the current view
        // rather than the fragment instance.
        viewModel = createViewModel();
        initView();
        observeData();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract VM createViewModel();

    protected abstract void initView();

    protected abstract void observeData();
}
