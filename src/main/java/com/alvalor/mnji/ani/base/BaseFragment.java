/*
 * Gives fragments one setup path. onCreateView inflates the layout from getLayoutId(), then
 * onViewCreated fills the context fields and calls the two init hooks, which do nothing unless
 * overridden.
 */
package com.alvalor.mnji.ani.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

/**
 * The view comes from getLayoutId(); initData() and initViews() run once it exists, so
 * requireView() works in both.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * These three fields are null until onViewCreated runs, so code in onCreate or onAttach must
     * not use them; mDisplayContext is the same object as mContext.
     */
    protected Context mContext;
    protected Activity mActivity;
    protected Context mDisplayContext;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = requireContext();
        mActivity = requireActivity();
        mDisplayContext = mContext;
        initData();
        initViews();
    }

    protected void initData() {
    }

    protected void initViews() {
    }

    protected void showTip(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
    }
}
