/*
 * Resolves an inflated rc_meeting_screen_fragment tree into four view fields and keeps a
 * CallMeetingViewModel. The public constructor has mapBindings fill a five-slot array, and the
 * private one passes slots 1 to 4 in field order, keeps the FrameLayout root and schedules a pass.
 * setVariable forwards BR.viewModel to setViewModel, which only stores it, and executeBindings
 * only resets the dirty flag.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of rc_meeting_screen_fragment: hands its views over by id; its variables are only kept.
 */
public class RcMeetingScreenFragmentBindingImpl extends RcMeetingScreenFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of these calls: recycler 1, whiteboard 2, web view 3, progress
        // bar 4.
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_screen_recycycler, 1);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_screen_white, 2);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_screen_web_view, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.meeting_screen_progress_bar, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RcMeetingScreenFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0 plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RcMeetingScreenFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // meetingScreenProgressBar sorts first alphabetically, so slot 4 is passed first and the
        // recycler at slot 1 comes second.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (com.herewhite.sdk.WhiteboardView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.viewModel returns false; a non-CallMeetingViewModel value under
        // this id fails the cast.
        if (cn.rongcloud.sealmeeting.BR.viewModel == variableId) {
            setViewModel((cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingViewModel viewModel) {
        // Only assigns the field; nothing is marked dirty and no view is refreshed.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
