/*
 * Binds the info layout to an InfoSetViewModel. The constructor maps the layout's views into
 * slots, registers one click callback and schedules a first rebind. executeBindings attaches that
 * callback to the submit button only when the invalidate-all bit is set. A click reads the view
 * model at that moment, so replacing the view model later needs no new listener. Setters and the
 * rebind pass share the mDirtyFlags bits, guarded by synchronizing on this binding.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;
import cn.rongcloud.sealmeeting.R;

/**
 * Serves as the listener behind mCallback35, so clicks on the submit button arrive at
 * _internalCallbackOnClick.
 */
public class RcActivityInfoBindingImpl extends RcActivityInfoBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
        // mapBindings finds those views by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_custom_title, 2);
        sViewsWithIds.put(R.id.info_img, 3);
        sViewsWithIds.put(R.id.info_edit_img, 4);
        sViewsWithIds.put(R.id.info_img_edit, 5);
        sViewsWithIds.put(R.id.info_title, 6);
        sViewsWithIds.put(R.id.info_edit_name, 7);
        sViewsWithIds.put(R.id.info_version, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback35;

    public RcActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest index used (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RcActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (cn.rongcloud.sealmeeting.ui.widget.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // The tags that located slots 0 and 1 have served their purpose once mapped, so they are
        // cleared here.
        this.infoMain.setTag(null);
        this.infoSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x2 set, which is what makes the first executeBindings attach the click
        // listener.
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
            // Any set bit counts as pending: 0x1 from a new view model or 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.infoViewModel is accepted. Any other id leaves the binding untouched and returns
        // false, and a value of the wrong type fails the cast.
        if (BR.infoViewModel == variableId) {
            setInfoViewModel((cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel InfoViewModel) {
        this.mInfoViewModel = InfoViewModel;
        // Bit 0x1 records the view model change. executeBindings never tests it, so this alone
        // changes no view.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.infoViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count given to the superclass is 0),
        // so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a flag set while this pass runs is kept
            // for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after construction the flags are 0x2, so the listener is attached. A later
        // setInfoViewModel sets only 0x1, so this step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.infoSubmit.setOnClickListener(mCallback35);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // infoViewModel != null
        boolean infoViewModelJavaLangObjectNull = false;
        // infoViewModel
        cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel infoViewModel = mInfoViewModel;
        // infoViewModel.infoSetNameChangeLiveData != null
        boolean infoViewModelInfoSetNameChangeLiveDataJavaLangObjectNull = false;
        // infoViewModel.submitInfo
        java.lang.String infoViewModelSubmitInfo = null;
        // infoViewModel.infoSetNameChangeLiveData
        androidx.lifecycle.LiveData<java.lang.String> infoViewModelInfoSetNameChangeLiveData = null;



        // A click before any view model is set, or after it is set to null, does nothing.
        infoViewModelJavaLangObjectNull = (infoViewModel) != (null);
        if (infoViewModelJavaLangObjectNull) {




            infoViewModelInfoSetNameChangeLiveData = infoViewModel.getInfoSetNameChangeLiveData();

            // Without a name LiveData there is nothing to submit, so the click is dropped.
            infoViewModelInfoSetNameChangeLiveDataJavaLangObjectNull = (infoViewModelInfoSetNameChangeLiveData) != (null);
            if (infoViewModelInfoSetNameChangeLiveDataJavaLangObjectNull) {




                // getValue may return null if the LiveData was never given a value, and that null
                // is passed to submitInfo unchanged.
                infoViewModelSubmitInfo = infoViewModelInfoSetNameChangeLiveData.getValue();

                infoViewModel.submitInfo(infoViewModelSubmitInfo);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
