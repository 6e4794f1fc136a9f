/*
 * Binds the main screen layout to two variables and wires two click targets to the click-event
 * object. The constructor fills its view slots with mapBindings, builds two click listeners that
 * report back through _internalCallbackOnClick, and calls invalidateAll. invalidateAll, the
 * setters and executeBindings share mDirtyFlags under the object's lock. executeBindings attaches
 * the listeners once bit 0x4 is set. On a click, the source id selects which ClickEvent method
 * runs.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityMainBindingImpl extends RcActivityMainBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are found by view id. Slots 0 to 2 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.main_custom_bar, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.main_net_unavalible, 4);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.main_net_loading, 5);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.main_recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Row at slot 2 that receives the second click listener. It has no public field of its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback7 reports source id 1 and mCallback8 reports source id 2. Those ids must match the
     * cases in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public RcActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 7 holds slots 0 to 6. Slots not listed in sViewsWithIds must be tagged in
        // the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RcActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed fields. The casts must follow the slot numbers: the
        // bar is 3, the ImageView 5, the unavailable row 4, the list 6 and mainStart 1.
        super(bindingComponent, root, 0
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the binding tags mapBindings used to locate these views, so they carry no
        // leftover tag.
        this.mainStart.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback7 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        mCallback8 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the listener bit set. Setter bits are
                // dropped, which is harmless because executeBindings reads only this bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A value of the wrong type for a known id fails the cast.
        if (BR.mainViewModel == variableId) {
            setMainViewModel((cn.rongcloud.sealmeeting.ui.activity.main.MainViewModel) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((cn.rongcloud.sealmeeting.ui.activity.main.MainActivity.ClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.main.MainViewModel MainViewModel) {
        // Only stores the value. No bit is set and nothing is notified, because executeBindings
        // reads nothing from the view model.
        this.mMainViewModel = MainViewModel;
    }
    @Override
    public void setClickEvent(@Nullable cn.rongcloud.sealmeeting.ui.activity.main.MainActivity.ClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings. A new ClickEvent still takes effect on
            // the next click, because the callback reads mClickEvent when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never forces a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a flag set during the rebind
            // waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x4. For example, flags 0x4 after construction attach the
        // listeners, while flags 0x2 from setClickEvent alone change nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mainStart.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickEvent
                cn.rongcloud.sealmeeting.ui.activity.main.MainActivity.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;

                // A click before setClickEvent, or after it is set to null, does nothing.
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.jumpStartMeeting();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickEvent
                cn.rongcloud.sealmeeting.ui.activity.main.MainActivity.ClickEvent clickEvent = mClickEvent;
                // clickEvent != null
                boolean clickEventJavaLangObjectNull = false;

                // Same null guard as case 1, but this case opens the order screen path.
                clickEventJavaLangObjectNull = (clickEvent) != (null);
                if (clickEventJavaLangObjectNull) {

                    clickEvent.jumpOrderMeeting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): clickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
