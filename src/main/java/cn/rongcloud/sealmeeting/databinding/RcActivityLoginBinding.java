/*
 * Declares the login screen binding: final references to the login layout's views, a bindable
 * LoginViewModel slot, and static factories that inflate or bind rc_activity_login. The factories
 * return only this abstract type. The concrete subclass comes from the data binding library for
 * the layout actually inflated. Subclasses fill every view field in their constructor and
 * implement setLoginViewModel. Of the two subclasses shown, one passes null for infoTitle and
 * loginTitleBar, which is why only those two fields are marked nullable.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;

public abstract class RcActivityLoginBinding extends ViewDataBinding {

    /**
     * May be null depending on which subclass built the binding, so check it before use.
     */
    @Nullable
    public final TextView infoTitle;

    @NonNull
    public final TextView loginAgreeContent;

    @NonNull
    public final TextView loginAgreement;

    @NonNull
    public final ImageView loginAppNameImg;

    @NonNull
    public final LinearLayout loginBottomTv;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText loginCode;

    @NonNull
    public final LinearLayout loginCodeLin;

    @NonNull
    public final TextView loginGetCode;

    @NonNull
    public final ImageView loginImg;

    @NonNull
    public final EditText loginMobile;

    @NonNull
    public final ProgressBar loginProgressBar;

    /**
     * Null in one of the two subclasses shown, so code working through this base type must check
     * it.
     */
    @Nullable
    public final CustomTitleBar loginTitleBar;

    @NonNull
    public final TextView loginVersion;

    /**
     * Returns whatever was last stored, or null before any view model is set.
     */
    @Nullable
    public LoginViewModel getLoginViewModel() {
        return mLoginViewModel;
    }

    /**
     * Implementations store the model, set a dirty bit, notify property observers and request a
     * rebind.
     */
    public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

    /**
     * Subclass click handlers read this at click time. Assign it through setLoginViewModel so the
     * change is flagged and observers are told.
     */
    @Bindable
    public LoginViewModel mLoginViewModel;


    /**
     * Called only by subclasses, with views taken from their mapped slots. _localFieldCount is the
     * number of observable fields the subclass watches, 0 in both subclasses shown.
     */
    public RcActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView infoTitle
        , TextView loginAgreeContent
        , TextView loginAgreement
        , ImageView loginAppNameImg
        , LinearLayout loginBottomTv
        , Button loginButton
        , EditText loginCode
        , LinearLayout loginCodeLin
        , TextView loginGetCode
        , ImageView loginImg
        , EditText loginMobile
        , ProgressBar loginProgressBar
        , CustomTitleBar loginTitleBar
        , TextView loginVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoTitle = infoTitle;
        this.loginAgreeContent = loginAgreeContent;
        this.loginAgreement = loginAgreement;
        this.loginAppNameImg = loginAppNameImg;
        this.loginBottomTv = loginBottomTv;
        this.loginButton = loginButton;
        this.loginCode = loginCode;
        this.loginCodeLin = loginCodeLin;
        this.loginGetCode = loginGetCode;
        this.loginImg = loginImg;
        this.loginMobile = loginMobile;
        this.loginProgressBar = loginProgressBar;
        this.loginTitleBar = loginTitleBar;
        this.loginVersion = loginVersion;
    }

    /**
     * Uses the default DataBindingComponent. As with LayoutInflater, attachToRoot false means root
     * only supplies layout parameters.
     */
    @NonNull
    public static RcActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RcActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Goes through the library so that the concrete subclass matching the inflated layout is
        // created.
        return ViewDataBinding.<RcActivityLoginBinding>inflateInternal(inflater, R.layout.rc_activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static RcActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is not attached to any view group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RcActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RcActivityLoginBinding>inflateInternal(inflater, R.layout.rc_activity_login, null, false, component);
    }

    /**
     * The view must be the root of an inflated rc_activity_login layout, and the result is cast to
     * this type.
     */
    public static RcActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RcActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (RcActivityLoginBinding)bind(component, view, R.layout.rc_activity_login);
    }
}
