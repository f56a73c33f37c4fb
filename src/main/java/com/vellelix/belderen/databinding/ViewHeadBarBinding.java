/*
 * Gives typed access to the three views of the view_head_bar layout: the root FrameLayout, an
 * ImageView and a TextView. The static inflate and bind methods pass R.layout.view_head_bar to
 * ViewDataBinding, which builds or attaches the views and returns the concrete subclass. That
 * subclass's constructor hands the looked-up views to this one. No bindable variables are
 * declared, so the binding holds only views.
 */
package com.vellelix.belderen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewHeadBarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout headBar;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.TextView tvHeadTitle;

    /**
     * headBar is the layout's root view (slot 0 in the subclass); ivBack and tvHeadTitle are its
     * two children with ids.
     */
    public ViewHeadBarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.FrameLayout headBar
        , android.widget.ImageView ivBack
        , android.widget.TextView tvHeadTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headBar = headBar;
        this.ivBack = ivBack;
        this.tvHeadTitle = tvHeadTitle;
    }

    @NonNull
    public static ViewHeadBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHeadBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates view_head_bar, attaching it to root only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<ViewHeadBarBinding>inflateInternal(inflater, com.vellelix.belderen.R.layout.view_head_bar, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHeadBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewHeadBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the inflated view detached.
        return androidx.databinding.ViewDataBinding.<ViewHeadBarBinding>inflateInternal(inflater, com.vellelix.belderen.R.layout.view_head_bar, null, false, component);
    }
    public static ViewHeadBarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHeadBarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // For a view already inflated from view_head_bar; the cast relies on the layout id passed
        // here.
        return (ViewHeadBarBinding)bind(component, view, com.vellelix.belderen.R.layout.view_head_bar);
    }
}
