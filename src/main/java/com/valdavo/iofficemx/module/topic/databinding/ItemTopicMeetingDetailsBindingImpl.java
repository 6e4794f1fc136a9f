/*
 * Fills a meeting details row from a TopicDetailsItem. setDetails stores the item, marks a dirty
 * bit and requests a rebind. executeBindings later reads the title, status, report and duration
 * texts plus a status color, and writes them into five views. The only state shared between the
 * setters and the binding pass is a long of dirty bits guarded by the instance lock: bit 0x1 means
 * the item changed, and bit 0x2 means everything was invalidated.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.R;
import com.valdavo.iofficemx.module.topic.model.TopicDetailsItem;

import cn.rongcloud.sealmeeting.BR;

public class ItemTopicMeetingDetailsBindingImpl extends ItemTopicMeetingDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by binding tag go to fixed slots of the bindings
        // array: schedulePrivate to slot 5 and line to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.schedulePrivate, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLlLowerLimit;
    @NonNull
    public final TextView reportView;
    @NonNull
    public final TextView topicDurationView;

    public ItemTopicMeetingDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array. Slots 0 to 4 hold the tagged
        // views, and slots 5 and 6 hold the id views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemTopicMeetingDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLlLowerLimit = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.rootLlLowerLimit.setTag(null);
        this.reportView = (TextView) bindings[3];
        this.reportView.setTag(null);
        this.topicDurationView = (TextView) bindings[4];
        this.topicDurationView.setTag(null);
        this.statusDescView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty, so the first binding pass writes every view even if
        // setDetails is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which does no harm because the 0x3
                // mask in executeBindings treats either bit alike.
                mDirtyFlags = 0x2L;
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
        // The details variable is registered under BR.item. Any other id returns false, so
        // the caller can tell this layout has no such variable.
        if (BR.item == variableId) {
            setDetails((TopicDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDetails(@Nullable TopicDetailsItem Details) {
        this.mDetails = Details;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the layout registers no observable fields (local field count 0) and
        // so has nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setDetails call that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = null;
        java.lang.String statusDescText = null;
        java.lang.String reportText = null;
        java.lang.String topicDurationText = null;
        int textColor = 0;

        TopicDetailsItem details = mDetails;

        // Either bit, 0x1 from setDetails or 0x2 from invalidateAll, re-reads every getter; there
        // is no finer per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // The getters run only for a non-null item, and getStatusTextColor receives the
                // root view's context.
                if (details != null) {
                    // read Details.title
                    title = details.getTitle();
                    // read Details.statusDescText
                    statusDescText = details.getStatusDescText();
                    // read Details.reportText
                    reportText = details.getReportText();
                    // read Details.topicDurationText
                    topicDurationText = details.getTopicDurationText();
                    // read Details.getStatusTextColor(getRoot().getContext())
                    textColor = details.getStatusTextColor(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reportView, reportText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicDurationView, topicDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusDescView, statusDescText);
            // With a null item, textColor stays 0, which as an ARGB int is fully transparent.
            this.statusDescView.setTextColor(textColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
