/*
 * Declares a list screen made of a RecyclerView and a LoadingView, plus a bindable load status
 * that getLoadStatus returns. The static inflate methods inflate the fixed
 * addressbook_category_and_user_list layout through ViewDataBinding.inflateInternal. The
 * two-argument-component form receives the process-wide default binding component from the shorter
 * overload.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.iofficemx.common.widget.LoadingView;
import com.valdavo.iofficemx.module.addressbook.R;

public abstract class AddressbookCategoryAndUserListBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Can be set by id through setVariable with BR.loadStatus, or directly through
     * setLoadStatus.
     */
    @Bindable
    public LoadingView.LoadStatus mLoadStatus;

    public AddressbookCategoryAndUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingView loadingView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AddressbookCategoryAndUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers that don't manage components get
        // the same binding setup as DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AddressbookCategoryAndUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the same call cannot inflate any other layout. The
        // component is forwarded unchanged and may be null.
        return androidx.databinding.ViewDataBinding.<AddressbookCategoryAndUserListBinding>inflateInternal(inflater, R.layout.addressbook_category_and_user_list, root, attachToRoot, component);
    }

    @Nullable
    public LoadingView.LoadStatus getLoadStatus() {
        return mLoadStatus;
    }
}
