/*
 * Declares the main screen binding: final references to the title bar, the network loading and
 * unavailable views, the recycler view and the start view, plus two bindable variables, a
 * MainActivity.ClickEvent and a MainViewModel. Subclasses supply the views through the constructor
 * and implement both setters. The static factories inflate or bind rc_activity_main and return the
 * subclass the library creates for that layout.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.main.MainActivity;
import cn.rongcloud.sealmeeting.ui.activity.main.MainViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;

public abstract class RcActivityMainBinding extends ViewDataBinding {

    /**
     * All five view fields are annotated non-null, so unlike the login binding they carry no
     * nullable marker.
     */
    @NonNull
    public final CustomTitleBar mainCustomBar;

    @NonNull
    public final ImageView mainNetLoading;

    @NonNull
    public final LinearLayout mainNetUnavalible;

    @NonNull
    public final RecyclerView mainRecyclerView;

    @NonNull
    public final LinearLayout mainStart;

    /**
     * Returns what was last stored in mClickEvent, or null before any set.
     */
    @Nullable
    public MainActivity.ClickEvent getClickEvent() {
        return mClickEvent;
    }

    /**
     * Abstract, and the getter only returns what the implementation stored in mClickEvent.
     */
    public abstract void setClickEvent(@Nullable MainActivity.ClickEvent clickEvent);

    @Bindable
    public MainActivity.ClickEvent mClickEvent;

    /**
     * Returns the last stored view model, or null if none was set.
     */
    @Nullable
    public MainViewModel getMainViewModel() {
        return mMainViewModel;
    }

    /**
     * Implementations are responsible for storing the model in mMainViewModel so the getter sees
     * it.
     */
    public abstract void setMainViewModel(@Nullable MainViewModel mainViewModel);

    @Bindable
    public MainViewModel mMainViewModel;


    /**
     * _localFieldCount tells the superclass how many observable fields a subclass tracks, and the
     * five views are stored as given.
     */
    public RcActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTitleBar mainCustomBar
        , ImageView mainNetLoading
        , LinearLayout mainNetUnavalible
        , RecyclerView mainRecyclerView
        , LinearLayout mainStart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainCustomBar = mainCustomBar;
        this.mainNetLoading = mainNetLoading;
        this.mainNetUnavalible = mainNetUnavalible;
        this.mainRecyclerView = mainRecyclerView;
        this.mainStart = mainStart;
    }

    /**
     * Uses the default DataBindingComponent, with attachToRoot deciding whether the inflated view
     * is added to root.
     */
    @NonNull
    public static RcActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RcActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to the library so the subclass for rc_activity_main is constructed.
        return ViewDataBinding.<RcActivityMainBinding>inflateInternal(inflater, R.layout.rc_activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static RcActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RcActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RcActivityMainBinding>inflateInternal(inflater, R.layout.rc_activity_main, null, false, component);
    }

    /**
     * The view must be the root of an inflated rc_activity_main layout.
     */
    public static RcActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RcActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for that layout and casts it to this type.
        return (RcActivityMainBinding)bind(component, view, R.layout.rc_activity_main);
    }
}
