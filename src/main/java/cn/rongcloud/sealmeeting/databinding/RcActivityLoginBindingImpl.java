/*
 * Binds the login layout variant that has both a title bar and an info title to a LoginViewModel.
 * The constructor maps fifteen view slots, hands fourteen of them to the base class, keeps the
 * root RelativeLayout itself and registers one click callback. The first executeBindings attaches
 * that callback to the get-code view. A click then reads the current view model and its
 * mobile-number LiveData and asks the model to send a code.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

/**
 * Acts as the listener behind mCallback1, so clicks on the get-code view arrive at
 * _internalCallbackOnClick.
 */
public class RcActivityLoginBindingImpl extends RcActivityLoginBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 14 come from view ids. Slot 0 (the root) and slot 1 (the get-code view) are
        // found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_title_bar, 2);
        sViewsWithIds.put(R.id.login_img, 3);
        sViewsWithIds.put(R.id.login_appNameImg, 4);
        sViewsWithIds.put(R.id.info_title, 5);
        sViewsWithIds.put(R.id.login_mobile, 6);
        sViewsWithIds.put(R.id.login_codeLin, 7);
        sViewsWithIds.put(R.id.login_code, 8);
        sViewsWithIds.put(R.id.login_button, 9);
        sViewsWithIds.put(R.id.login_bottom_tv, 10);
        sViewsWithIds.put(R.id.login_agree_content, 11);
        sViewsWithIds.put(R.id.login_agreement, 12);
        sViewsWithIds.put(R.id.login_version, 13);
        sViewsWithIds.put(R.id.login_progressBar, 14);
    }
    /**
     * Created once in the constructor and reused, so a rebind never allocates a new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RcActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RcActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. For example, infoTitle
        // takes slot 5, loginGetCode slot 1 and loginTitleBar slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ProgressBar) bindings[14]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Tags on the get-code view and the root only served to locate them during mapping, so
        // they are cleared.
        this.loginGetCode.setTag(null);
        // The root is kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set, so the first pass wires the get-code click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, including 0x1 set by a new view model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.loginViewModel is handled. Other ids return false and change nothing.
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // Bit 0x1 marks the new model. executeBindings ignores it because the click handler
            // reads mLoginViewModel when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this binding never reacts to field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit leads to work. loginButton gets no listener from this
        // binding; only the get-code view does.
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginGetCode.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel
        cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel.loginMobileLiveData != null
        boolean loginViewModelLoginMobileLiveDataJavaLangObjectNull = false;
        // loginViewModel.loginMobileLiveData.getValue()
        java.lang.String loginViewModelLoginMobileLiveDataGetValue = null;
        // loginViewModel.loginMobileLiveData
        androidx.lifecycle.LiveData<java.lang.String> loginViewModelLoginMobileLiveData = null;



        // If no view model is set, the click is ignored.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {




            loginViewModelLoginMobileLiveData = loginViewModel.getLoginMobileLiveData();

            // A null mobile LiveData also drops the click.
            loginViewModelLoginMobileLiveDataJavaLangObjectNull = (loginViewModelLoginMobileLiveData) != (null);
            if (loginViewModelLoginMobileLiveDataJavaLangObjectNull) {




                // The current mobile value is passed to sendCode as is, and it may be null if the
                // LiveData never received one.
                loginViewModelLoginMobileLiveDataGetValue = loginViewModelLoginMobileLiveData.getValue();

                loginViewModel.sendCode(loginViewModelLoginMobileLiveDataGetValue);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
