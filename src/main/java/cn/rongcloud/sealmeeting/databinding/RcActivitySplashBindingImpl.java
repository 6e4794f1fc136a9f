/*
 * Maps the splash layout's views into slots of an array, passes the version text to the base class
 * and keeps the root. Its binding pass does nothing because no view reads the view model. The
 * dirty flags are the only state: invalidateAll sets them, executeBindings clears them and
 * hasPendingBindings reports them.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of rc_activity_splash: hands its views over by id; its variables are only kept.
 */
public class RcActivitySplashBindingImpl extends RcActivitySplashBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and splash_version takes slot 1, so mapBindings needs an array of
        // size 2.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.splash_version, 1);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RcActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RcActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 stands for a full rebind and is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (cn.rongcloud.sealmeeting.BR.splashViewModel == variableId) {
            setSplashViewModel((cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSplashViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.login.LoginViewModel splashViewModel) {
        // No flag is marked and no rebind is requested, so setting the view model changes nothing
        // on screen.
        this.mSplashViewModel = splashViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, because the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
