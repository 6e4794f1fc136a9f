/*
 * Binds the login layout variant without a title bar or info title to a LoginViewModel. It maps
 * thirteen slots, passes null for infoTitle and loginTitleBar, keeps the root RelativeLayout and
 * wires a single click callback. Once the first executeBindings runs, a click on the get-code view
 * reads the view model's mobile-number LiveData at click time and asks the model to send a code.
 * mDirtyFlags, locked on this binding, links the setters with the rebind pass.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

/**
 * Receives clicks through mCallback6, routed to _internalCallbackOnClick.
 */
public class RcActivityLoginBindingLandImpl extends RcActivityLoginBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 2 to 12. Neither the title bar id nor the info title id appears, so
        // those views are never mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_img, 2);
        sViewsWithIds.put(R.id.login_appNameImg, 3);
        sViewsWithIds.put(R.id.login_mobile, 4);
        sViewsWithIds.put(R.id.login_codeLin, 5);
        sViewsWithIds.put(R.id.login_code, 6);
        sViewsWithIds.put(R.id.login_button, 7);
        sViewsWithIds.put(R.id.login_bottom_tv, 8);
        sViewsWithIds.put(R.id.login_agree_content, 9);
        sViewsWithIds.put(R.id.login_agreement, 10);
        sViewsWithIds.put(R.id.login_version, 11);
        sViewsWithIds.put(R.id.login_progressBar, 12);
    }
    /**
     * Built once in the constructor and attached on the first binding pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RcActivityLoginBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12, two fewer than the other login binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RcActivityLoginBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls fill infoTitle and loginTitleBar, so code using the base type must
        // null-check both for this binding.
        super(bindingComponent, root, 0
            , null
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ProgressBar) bindings[12]
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) null
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that let mapBindings find the get-code view in slot 1.
        this.loginGetCode.setTag(null);
        // Kept locally because the base class has no root field, and its tag is cleared like the
        // get-code view's.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2 only, which guarantees the listener is attached on the first pass.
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
            // Reports pending work whenever any dirty bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.loginViewModel returns false without effect, and a wrong-typed
        // value fails the cast.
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
            // Records the change in bit 0x1, which executeBindings does not test. The new model
            // takes effect at the next click because the handler reads the field then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since there are no observed fields (local field count 0).
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes the read-and-clear a single step, so a concurrent setter's bit
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs after construction or any later invalidateAll. A view model change alone does
            // not reach here.
            this.loginGetCode.setOnClickListener(mCallback6);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel.loginMobileLiveData != null
        boolean loginViewModelLoginMobileLiveDataJavaLangObjectNull = false;
        // loginViewModel.loginMobileLiveData.getValue()
        java.lang.String loginViewModelLoginMobileLiveDataGetValue = null;
        // loginViewModel.loginMobileLiveData
        androidx.lifecycle.LiveData<java.lang.String> loginViewModelLoginMobileLiveData = null;
        // loginViewModel
        cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel loginViewModel = mLoginViewModel;



        // If no view model is set yet, the click does nothing.
        loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
        if (loginViewModelJavaLangObjectNull) {




            // The LiveData is fetched at click time, so it reflects the model currently stored.
            loginViewModelLoginMobileLiveData = loginViewModel.getLoginMobileLiveData();

            // A missing LiveData drops the click silently.
            loginViewModelLoginMobileLiveDataJavaLangObjectNull = (loginViewModelLoginMobileLiveData) != (null);
            if (loginViewModelLoginMobileLiveDataJavaLangObjectNull) {




                // The value may be null if nothing was posted yet, and sendCode receives it
                // unchanged.
                loginViewModelLoginMobileLiveDataGetValue = loginViewModelLoginMobileLiveData.getValue();

                loginViewModel.sendCode(loginViewModelLoginMobileLiveDataGetValue);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
