/*
 * Binds the same whiteboard view fields as the other RcActivityWhiteBinding implementation, but
 * its slots and click ids are numbered differently. Construction fills fifteen slots, builds nine
 * click listeners tagged 1 to 9, and marks the binding invalid. The first executeBindings pass
 * then attaches each listener to its control. _internalCallbackOnClick maps the tapped id to a
 * WhiteEvent action, using whichever handler is set at that moment. mDirtyFlags records pending
 * work and is guarded by synchronizing on the binding.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityWhiteBindingLandImpl extends RcActivityWhiteBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Untagged views with ids fill slots 10 to 14, and tagged views fill slots 0 to 9, which
        // is why mapBindings is asked for 15 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_rongWebView, 10);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_hereWhite, 11);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white, 12);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_progressBar, 13);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.white_bottom_view, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public RcActivityWhiteBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RcActivityWhiteBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast depends on position: a slot must match the superclass parameter at the same
        // place. The leading 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.herewhite.sdk.WhiteboardView) bindings[12]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[13]
            , (android.webkit.WebView) bindings[10]
            );
        // The lookup tags are cleared once the views are found. setRootTag records this binding on
        // the root so a repeated bind on that view returns it.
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
        mCallback27 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 2);
        mCallback33 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 8);
        mCallback29 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 4);
        mCallback30 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 5);
        mCallback28 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 3);
        mCallback26 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        mCallback34 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 9);
        mCallback32 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 7);
        mCallback31 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 6);
        // Invalidating here is what gets the listeners attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards the all-ones initial value and keeps only bit 0x4, the
                // bit that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits left by setWhiteEvent also count as pending until the next executeBindings
            // clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the white and whiteEvent ids are accepted; any other id returns false.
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
        // No dirty bit is set here, because no binding step reads mWhite.
        this.mWhite = White;
    }

    @Override
    public void setWhiteEvent(@Nullable cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity.WhiteEvent WhiteEvent) {
        // Bit 0x2 is set, but executeBindings ignores it, so the listeners stay as attached. The
        // change still shows on the next tap, because the click path reads mWhiteEvent at that
        // time.
        this.mWhiteEvent = WhiteEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.whiteEvent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the mask and zeroing it in one locked step keeps a bit that arrives from another
        // thread for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidate-all bit attaches listeners. With flags of 0x4 after construction,
        // all nine are set; with only 0x2, none are.
        if ((dirtyFlags & 0x4L) != 0) {

            // The close control gets mCallback26, whose id 1 leads to closeWhite; add gets
            // mCallback33, whose id 8 leads to addWhite.
            this.whiteActionAdd.setOnClickListener(mCallback33);
            this.whiteActionClear.setOnClickListener(mCallback32);
            this.whiteActionClose.setOnClickListener(mCallback26);
            this.whiteActionDelete.setOnClickListener(mCallback34);
            this.whiteActionEraser.setOnClickListener(mCallback31);
            this.whiteActionNext.setOnClickListener(mCallback28);
            this.whiteActionPencil.setOnClickListener(mCallback29);
            this.whiteActionPrevious.setOnClickListener(mCallback27);
            this.whiteActionText.setOnClickListener(mCallback30);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // whiteEvent
        cn.rongcloud.sealmeeting.ui.activity.white.WhiteActivity.WhiteEvent whiteEvent = mWhiteEvent;
        // Copying the field to a local keeps the null check and the call on the same handler even
        // if it is replaced concurrently.
        boolean whiteEventJavaLangObjectNull = false;



        whiteEventJavaLangObjectNull = (whiteEvent) != (null);
        // Without a handler, taps are ignored.
        if (whiteEventJavaLangObjectNull) {




            // A tap on the delete control arrives through mCallback34 with id 9 and calls
            // delCurrentWhite. An id outside 1 to 9 runs no case.
            switch(sourceId) {
                case 1: {
                    whiteEvent.closeWhite();
                    break;
                }
                case 2: {
                    whiteEvent.previous();
                    break;
                }
                case 3: {
                    whiteEvent.next();
                    break;
                }
                case 4: {
                    whiteEvent.switchPencil();
                    break;
                }
                case 5: {
                    whiteEvent.switchText();
                    break;
                }
                case 6: {
                    whiteEvent.switchEraser();
                    break;
                }
                case 7: {
                    whiteEvent.switchClear();
                    break;
                }
                case 8: {
                    whiteEvent.addWhite();
                    break;
                }
                case 9: {
                    whiteEvent.delCurrentWhite();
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
