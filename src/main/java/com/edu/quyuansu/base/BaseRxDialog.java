/*
 * Builds a dialog's content: it inflates getLayoutId, binds ButterKnife views to this fragment,
 * then calls initView, so initView can use the bound views. Window styling has to happen before
 * super.onCreateView runs this.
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
 * A dialog fragment: its layout, bound views, then initView(). Subclasses style the window before
 * calling super.onCreateView.
 */
public abstract class BaseRxDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
