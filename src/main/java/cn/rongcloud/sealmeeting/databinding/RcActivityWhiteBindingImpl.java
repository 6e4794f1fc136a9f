/*
 * Holds the views of the whiteboard screen layout and turns taps on its nine action controls into
 * calls on a WhiteEvent handler. The constructor maps fifteen view slots, creates one click
 * listener per control, and marks the binding invalid. Each listener carries an id from 1 to 9,
 * and the next executeBindings pass attaches them to the controls. A tap comes back through
 * _internalCallbackOnClick with that id, which reads the current WhiteEvent and calls the matching
 * action. Pending work is kept as bits in mDirtyFlags, which is read and written only while
 * synchronized on the binding.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityWhiteBindingImpl extends RcActivityWhiteBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no tag in the layout go into slots 10 to 14 of the bindings
        // array, and slots 0 to 9 hold the tagged views, so the array needs 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_rongWebView, 10);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_hereWhite, 11);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white, 12);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_progressBar, 13);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_bottom_view, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public RcActivityWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 given to mapBindings is the highest slot index, 14, plus one; a smaller
        // count would leave no room for the bottom view in slot 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RcActivityWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each slot index must line up with the superclass
        // constructor's parameter order. The 0 before them is the number of observable local
        // fields, which fits onFieldChange never asking for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.herewhite.sdk.WhiteboardView) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.webkit.WebView) bindings[10]
            );
        // Clearing the tags that the layout used for lookup leaves the views untagged. setRootTag
        // then stores this binding on the root view so that binding the same view again can find
        // it.
        this.container.setTag(null);
        this.whiteActionAdd.setTag(null);
        this.whiteActionClear.setTag(null);
        this.whiteActionClose.setTag(null);
        this.whiteActionDelete.setTag(null);
        this.whiteActionEraser.setTag(null);
        this.whiteActionNext.setTag(null);
        this.whiteActionPencil.setTag(null);
        this.whiteActionPrevious.setTag(null);
        this.whiteActionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        mCallback25 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 9);
        mCallback23 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 7);
        mCallback21 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 5);
        mCallback19 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 3);
        mCallback20 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 4);
        mCallback24 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 8);
        mCallback22 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 6);
        mCallback18 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 2);
        // Starting invalid makes the first executeBindings pass attach all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value of mDirtyFlags.
                // Only bit 0x4 is left, which is the one executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending until executeBindings resets the mask, including the
            // 0x2 left by setWhiteEvent.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returning false tells the caller that this layout does not declare the given variable
        // id.
        if (BR.white == variableId) {
            setWhite((cn.rongcloud.sealmeeting.ui.activity.white.WhiteViewModel) variable);
        }
        else if (BR.whiteEvent == variableId) {
            setWhiteEvent((cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity.WhiteEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWhite(@Nullable cn.rongcloud.sealmeeting.ui.activity.white.WhiteViewModel White) {
        // The model is stored without a dirty bit or a rebind request, because nothing in
        // executeBindings reads it.
        this.mWhite = White;
    }

    @Override
    public void setWhiteEvent(@Nullable cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity.WhiteEvent WhiteEvent) {
        // Setting bit 0x2 and requesting a rebind does not reattach listeners, because
        // executeBindings acts only on 0x4; for example, flags of 0x2 are simply cleared to 0. A
        // new handler still takes effect, because each tap reads mWhiteEvent afresh.
        this.mWhiteEvent = WhiteEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.whiteEvent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A bit that a concurrent setter sets after
        // this point survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x4, so all nine listeners are attached here. Later
        // passes with only 0x2 set skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // Each control gets the listener whose id matches its action; for example, add gets
            // mCallback23 with id 7, which calls addWhite.
            this.whiteActionAdd.setOnClickListener(mCallback23);
            this.whiteActionClear.setOnClickListener(mCallback22);
            this.whiteActionClose.setOnClickListener(mCallback25);
            this.whiteActionDelete.setOnClickListener(mCallback24);
            this.whiteActionEraser.setOnClickListener(mCallback21);
            this.whiteActionNext.setOnClickListener(mCallback18);
            this.whiteActionPencil.setOnClickListener(mCallback19);
            this.whiteActionPrevious.setOnClickListener(mCallback17);
            this.whiteActionText.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // whiteEvent
        cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity.WhiteEvent whiteEvent = mWhiteEvent;
        // Reading mWhiteEvent once into a local means a concurrent setWhiteEvent cannot swap it or
        // null it between the check and the call.
        boolean whiteEventJavaLangObjectNull = false;



        whiteEventJavaLangObjectNull = (whiteEvent) != (null);
        // While no handler is set, a tap does nothing.
        if (whiteEventJavaLangObjectNull) {




            // sourceId is the number passed when the listener was built. A tap on the pencil
            // control arrives through mCallback19 with id 3 and calls switchPencil. Ids outside 1
            // to 9 match no case and do nothing.
            switch(sourceId) {
                case 1: {
                    whiteEvent.previous();
                    break;
                }
                case 2: {
                    whiteEvent.next();
                    break;
                }
                case 3: {
                    whiteEvent.switchPencil();
                    break;
                }
                case 4: {
                    whiteEvent.switchText();
                    break;
                }
                case 5: {
                    whiteEvent.switchEraser();
                    break;
                }
                case 6: {
                    whiteEvent.switchClear();
                    break;
                }
                case 7: {
                    whiteEvent.addWhite();
                    break;
                }
                case 8: {
                    whiteEvent.delCurrentWhite();
                    break;
                }
                case 9: {
                    whiteEvent.closeWhite();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): white
        flag 1 (0x2L): whiteEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
