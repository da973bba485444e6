/*
 * Base for fragments whose view is a data-binding layout and that also receive view events.
 * Subclasses supply inflateBinding and refreshList; onCreateView builds the binding once and on
 * later calls detaches and reuses the same root. The first onResume calls loadData once, and every
 * onPause hides the host's loading dialog and calls cancelRequest, where subclasses put request
 * cleanup. Loading dialogs appear only when the host activity is a BaseActivity.
 */
package com.x.fitness.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import b.i.a.callback.ViewEventListener;

import com.x.fitness.activities.BaseActivity;

/**
 * 基类
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements ViewEventListener {
    /**
     * Kept across view re-creation; set by inflateBinding and never cleared here.
     */
    public T binding;

    public int layoutResId = 1;
    /**
     * Cleared on the first onResume so loadData runs once per fragment instance.
     */
    public boolean firstResume = true;
    public boolean lazyInit = true;

    public BaseFragment() {
    }

    public BaseFragment(int layoutId) {
        layoutResId = layoutId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();

        cancelRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            loadData();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A reused root may still sit in its old parent; removing it first avoids returning a view
        // that already has a parent.
        if (binding != null) {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }
        else {
            inflateBinding(inflater, container);
            // The activity, not the fragment's view lifecycle, owns the binding's lifecycle-aware
            // updates.
            binding.setLifecycleOwner(getActivity());
        }

        // inflateBinding must assign binding, or this dereferences null.
        return binding.getRoot();
    }

    public abstract void inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public void loadData() {
    }

    public void cancelRequest() {
    }

    public abstract void refreshList();

    public final void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
    }

    public final void setLoading(boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        // Does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showDialogWithListener(cancelable, null);
        }
    }

    public final void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissDialog();
        }
    }

    /**
     * Default event handlers do nothing; subclasses override the ones they need.
     */
    @Override
    public void onClickView(@NonNull View view) {
    }

    @Override
    public void onFocusChange(@NonNull View view, boolean focus) {
    }

    @Override
    public void onItemBound(@NonNull View view, Object data) {
    }
}
