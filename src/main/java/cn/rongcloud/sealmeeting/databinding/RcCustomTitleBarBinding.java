/*
 * Declares the four title bar views as public fields and offers static factories that inflate the
 * rc_custom_title_bar layout or bind a view that is already inflated. Each overload without a
 * component fills in DataBindingUtil's default component and delegates to the deprecated overload,
 * which does the work through ViewDataBinding.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RcCustomTitleBarBinding extends ViewDataBinding {

	// bind these
    @NonNull
    public final ImageView titleImgBack;

    @NonNull
    public final cn.rongcloud.sealmeeting.ui.widget.RoundImageView titleImgRight;

    @NonNull
    public final TextView titleTvCenterText;

    @NonNull
    public final TextView titleTvRightText;

    /**
     * Subclasses pass the views they looked up in this parameter order. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields to track.
     */
    public RcCustomTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView titleImgBack
        , cn.rongcloud.sealmeeting.ui.widget.RoundImageView titleImgRight
        , android.widget.TextView titleTvCenterText
        , android.widget.TextView titleTvRightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleImgBack = titleImgBack;
        this.titleImgRight = titleImgRight;
        this.titleTvCenterText = titleTvCenterText;
        this.titleTvRightText = titleTvRightText;
    }



    // inflate

    @NonNull
    public static RcCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RcCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies the layout parameters, and when attachToRoot is true it also receives the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RcCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks the layout to inflate, and the binding that comes back is typed as
        // this class.
        return ViewDataBinding.<RcCustomTitleBarBinding>inflateInternal(inflater, cn.rongcloud.sealmeeting.R.layout.rc_custom_title_bar, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static RcCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates the layout detached from any parent.
        return ViewDataBinding.<RcCustomTitleBarBinding>inflateInternal(inflater, cn.rongcloud.sealmeeting.R.layout.rc_custom_title_bar, null, false, component);
    }

    // bind
    public static RcCustomTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RcCustomTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the view, and the result is
        // cast to this type.
        return (RcCustomTitleBarBinding)bind(component, view, cn.rongcloud.sealmeeting.R.layout.rc_custom_title_bar);
    }

}
