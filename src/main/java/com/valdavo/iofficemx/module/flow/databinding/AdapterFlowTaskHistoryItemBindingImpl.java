/*
 * Binds one TaskHisListGrid entry to a row of a step-history timeline. The row has connecting
 * lines above and below a node icon, the actor, the step name, a note, a remark, and the arrival,
 * open and finish times. setItem, reached through setVariable with BR.task, stores the entry, sets
 * dirty bit 0x1 and requests a rebind. executeBindings reads the entry's getters and derives
 * visibilities, drawables and formatted strings from isFirst, isLast, isCurrentStep and from
 * whether the note and finish time are empty. After writing each text view, it hands that view and
 * the entry to TaskHisBindings.setTaskHisTextColor. mDirtyFlags, guarded by this instance's lock,
 * is the only state shared by the setters and the bind pass.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import cn.rongcloud.sealmeeting.BR;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.valdavo.iofficemx.module.flow.R;

public class AdapterFlowTaskHistoryItemBindingImpl extends AdapterFlowTaskHistoryItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // loTimes is the one view located by id. mapBindings puts it at index 13, and the base
        // class receives it as a RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loTimes, 13);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView openTimeText;
    @androidx.annotation.NonNull
    public final android.widget.TextView finishTimeText;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final android.widget.ImageView stepIcon;

    public AdapterFlowTaskHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are fourteen slots, indices 0 to 13. Indices 1, 2, 4 to 9 and 13 go to the base
        // class constructor, while 0, 3 and 10 to 12 become fields of this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludedLayouts, sViewsWithIds));
    }
    public AdapterFlowTaskHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.actorNameText.setTag(null);
        this.arrivalTimeText.setTag(null);
        this.lineAbove.setTag(null);
        this.lineBelow.setTag(null);
        this.noteText.setTag(null);
        this.nodeIcon.setTag(null);
        this.remarkTextView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tokenNameText.setTag(null);
        // openTimeText, finishTimeText, divider and stepIcon are declared in this class, not the
        // base, so they are cast from their slots here before their tags are cleared.
        this.openTimeText = (android.widget.TextView) bindings[10];
        this.openTimeText.setTag(null);
        this.finishTimeText = (android.widget.TextView) bindings[11];
        this.finishTimeText.setTag(null);
        this.divider = (android.view.View) bindings[12];
        this.divider.setTag(null);
        this.stepIcon = (android.widget.ImageView) bindings[3];
        this.stepIcon.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every view field is assigned, so the first bind never sees an
        // unassigned view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced with 0x2. Any bit in the 0x3 mask makes executeBindings
                // recompute the whole row.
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
        // The variable id is BR.task, not item, even though it is stored through setItem.
        if (cn.rongcloud.sealmeeting.BR.task == variableId) {
            setItem((com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The property is notified under BR.task, the same id setVariable accepts, although the stored
     * field is mItem.
     */
    public void setItem(@Nullable com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.rongcloud.sealmeeting.BR.task);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A setItem call during this pass
        // therefore sets 0x1 again and triggers a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavo.iofficemx.module.flow.network.bean.TaskHisListGrid item = this.mItem;
        java.lang.String itemFinishTime = null;
        boolean itemIsLast = false;
        java.lang.String openTimeTextString = null;
        android.graphics.drawable.Drawable openTimeTextDrawable = null;
        android.graphics.drawable.Drawable finishTimeTextDrawable = null;
        android.graphics.drawable.Drawable nodeIconDrawable = null;
        int lineAboveVisibility = 0;
        int finishTimeTextVisibility = 0;
        int noteTextVisibility = 0;
        int remarkTextVisibility = 0;
        java.lang.String itemTokenName = null;
        java.lang.String itemRemarkText = null;
        int openTimeTextVisibility = 0;
        android.graphics.drawable.Drawable arrivalTimeTextDrawable = null;
        java.lang.String arrivalTimeTextString = null;
        int lineBelowVisibility = 0;
        java.lang.String noteTextString = null;
        java.lang.String itemActorName = null;
        int stepIconVisibility = 0;
        int dividerVisibility = 0;

        // Only 0x1 and 0x2 come from outside. Every higher bit set further down goes into the
        // local dirtyFlags copy only and is never written back to mDirtyFlags.
        long dirtyFlagsNumber = dirtyFlags & 0x3L;
        if (dirtyFlagsNumber != 0) {
            java.lang.String itemNote = null;
            java.lang.String itemOpenTime = null;
            boolean itemIsFirst = false;
            java.lang.String itemReceiveTime = null;
            boolean itemIsCurrentStep = false;
            // With a null item the booleans stay false, the strings stay null and
            // remarkTextVisibility stays 0 (View.VISIBLE). For example, isFirst false makes
            // lineAbove VISIBLE, isLast false makes divider and lineBelow VISIBLE, and
            // isCurrentStep false hides stepIcon and picks the gray icons.
            if (item != null) {
                // read item.note
                itemNote = item.getNote();
                // read item.openTime
                itemOpenTime = item.getOpenTime();
                // read item.isFirst
                itemIsFirst = item.isFirst();
                // read item.remarkTextVisibility
                remarkTextVisibility = item.getRemarkTextVisibility();
                // read item.receiveTime
                itemReceiveTime = item.getReceiveTime();
                // read item.isCurrentStep
                itemIsCurrentStep = item.isCurrentStep();
                // read item.tokenName
                itemTokenName = item.getTokenName();
                // read item.actorName
                itemActorName = item.getActorName();
                // read item.remarkText
                itemRemarkText = item.getRemarkText();
                // read item.finishTime
                itemFinishTime = item.getFinishTime();
                // read item.isLast
                itemIsLast = item.isLast();
            }
            if (dirtyFlagsNumber != 0) {
                if (itemIsCurrentStep) {
                        dirtyFlags |= 0x8L | 0x20L | 0x200L | 0x800L | 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L | 0x100L | 0x400L | 0x400000L;
                }
            }
            // The isLast test sets 0x2000000 when true and 0x1000000 when false. These two bits
            // decide, further down, which finish-time string gets formatted.
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsLast) {
                        dirtyFlags |= 0x8000L | 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4000L | 0x1000000L;
                }
            }
            // read @string/flow_step_list_note
            noteTextString = noteText.getResources().getString(R.string.flow_step_list_note, itemNote);
            // read StringUtils.isEmpty(item.note)
            boolean itemNoteIsEmpty = app.util.StringUtils.isEmpty(itemNote);
            // read @string/flow_step_list_open
            openTimeTextString = openTimeText.getResources().getString(R.string.flow_step_list_open, itemOpenTime);
            // read !item.isFirst
            boolean itemIsNotFirst = !itemIsFirst;
            // read @string/flow_step_list_arrival
            arrivalTimeTextString = arrivalTimeText.getResources().getString(R.string.flow_step_list_arrival, itemReceiveTime);
            // read item.isCurrentStep ? View.VISIBLE : View.GONE
            stepIconVisibility = itemIsCurrentStep ? View.VISIBLE : View.GONE;
            // A current step gets the theme icon and any other step the gray one. The same
            // isCurrentStep test chooses each of the four drawables: open, finish, arrival and
            // node.
            openTimeTextDrawable = AppCompatResources.getDrawable(this.openTimeText.getContext(),
                    itemIsCurrentStep ? R.drawable.ic_flow_step_open_theme_30dp : R.drawable.ic_flow_step_open_gray_30dp);
            finishTimeTextDrawable = itemIsCurrentStep
                    ? AppCompatResources.getDrawable(this.finishTimeText.getContext(), R.drawable.ic_flow_step_finish_theme_30dp)
                    : AppCompatResources.getDrawable(this.finishTimeText.getContext(), R.drawable.ic_flow_step_finish_gray_30dp);
            arrivalTimeTextDrawable = AppCompatResources.getDrawable(this.arrivalTimeText.getContext(),
                    itemIsCurrentStep ? R.drawable.ic_flow_step_arrival_theme_30dp : R.drawable.ic_flow_step_arrival_gray_30dp);
            nodeIconDrawable = itemIsCurrentStep
                    ? AppCompatResources.getDrawable(this.nodeIcon.getContext(), R.drawable.ic_flow_step_current_inside_theme_30dp)
                    : AppCompatResources.getDrawable(this.nodeIcon.getContext(), R.drawable.ic_flow_step_current_node_gray_30dp);
            // read StringUtils.isEmpty(item.finishTime)
            boolean itemFinishTimeIsEmpty = app.util.StringUtils.isEmpty(itemFinishTime);
            // read item.isLast ? View.GONE : View.VISIBLE
            dividerVisibility = itemIsLast ? View.GONE : View.VISIBLE;
            // read !item.isLast
            boolean itemIsNotLast = !itemIsLast;
            // Bits 0x200000/0x100000, 0x80000/0x40000, 0x20000/0x10000 and 0x2000/0x1000 record
            // which way the note, first, finish-time and last tests went. The visibilities just
            // below are computed straight from the booleans themselves.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemNoteIsEmpty ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemIsNotFirst ? 0x80000L : 0x40000L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemFinishTimeIsEmpty) {
                        dirtyFlags |= 0x80L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= itemIsNotLast ? 0x2000L : 0x1000L;
            }
            // A first entry only makes lineAbove INVISIBLE, so the line keeps its layout space.
            // lineBelow uses GONE for the last entry and gives its space up.
            lineAboveVisibility = itemIsNotFirst ? View.VISIBLE : View.INVISIBLE;
            // finishTimeText is shown only when StringUtils.isEmpty reports a finish time, the
            // opposite of openTimeText's test. For any entry exactly one of the two is visible.
            finishTimeTextVisibility = itemFinishTimeIsEmpty ? View.GONE : View.VISIBLE;
            // When the note is empty, noteText is hidden but still receives the formatted note
            // string in the write block.
            noteTextVisibility = itemNoteIsEmpty ? View.GONE : View.VISIBLE;
            // the open time is only shown while the step has no finish time
            openTimeTextVisibility = itemFinishTimeIsEmpty ? View.VISIBLE : View.GONE;
            lineBelowVisibility = itemIsNotLast ? View.VISIBLE : View.GONE;
        }
        java.lang.String finishTimeTextFinishString = null;
        // Example: for a middle step isLast is false, so bit 0x1000000 is set and only the
        // flow_step_list_finish string is formatted. For the last step, bit 0x2000000 selects
        // flow_step_list_start instead. At most one of the two is built per pass.
        if ((dirtyFlags & 0x1000000L) != 0) {
            // read @string/flow_step_list_finish
            finishTimeTextFinishString = finishTimeText.getResources().getString(R.string.flow_step_list_finish, itemFinishTime);
        }
        java.lang.String finishTimeTextStartString = null;
        if ((dirtyFlags & 0x2000000L) != 0) {
            // read @string/flow_step_list_start
            finishTimeTextStartString = finishTimeText.getResources().getString(R.string.flow_step_list_start, itemFinishTime);
        }
        java.lang.String finishTimeTextString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The same isLast test picks whichever of the two strings was filled. The other one is
            // still null.
            finishTimeTextString = itemIsLast ? finishTimeTextStartString : finishTimeTextFinishString;
        }
        // All views are written in this single block, and only when bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // The node icon drawable was chosen above from isCurrentStep.
            ImageViewBindingAdapter.setImageDrawable(this.nodeIcon, nodeIconDrawable);
            this.lineBelow.setVisibility(lineBelowVisibility);
            this.lineAbove.setVisibility(lineAboveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.openTimeText, openTimeTextDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openTimeText, openTimeTextString);
            this.openTimeText.setVisibility(openTimeTextVisibility);
            // setTaskHisTextColor runs after this view's text and visibility are set, so anything it
            // changes is not overwritten in this pass.
            workflow.bean.TaskHisBindings.setTaskHisTextColor(this.openTimeText, item);
            // Each text view is handled in the same order: left drawable, text, visibility, and
            // then setTaskHisTextColor with the whole entry, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.finishTimeText, finishTimeTextDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finishTimeText, finishTimeTextString);
            this.finishTimeText.setVisibility(finishTimeTextVisibility);
            workflow.bean.TaskHisBindings.setTaskHisTextColor(this.finishTimeText, item);
            this.divider.setVisibility(dividerVisibility);
            this.stepIcon.setVisibility(stepIconVisibility);
            // actorNameText has no visibility binding. It only gets text and the color call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actorNameText, itemActorName);
            workflow.bean.TaskHisBindings.setTaskHisTextColor(this.actorNameText, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, noteTextString);
            this.noteText.setVisibility(noteTextVisibility);
            workflow.bean.TaskHisBindings.setTaskHisTextColor(this.noteText, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.arrivalTimeText, arrivalTimeTextDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalTimeText, arrivalTimeTextString);
            this.arrivalTimeText.setVisibility(dividerVisibility);
            workflow.bean.TaskHisBindings.setTaskHisTextColor(this.arrivalTimeText, item);
            // The remark's visibility comes directly from item.getRemarkTextVisibility rather than
            // from an emptiness test here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkTextView, itemRemarkText);
            this.remarkTextView.setVisibility(remarkTextVisibility);
            workflow.bean.TaskHisBindings.setTaskHisTextColor(this.remarkTextView, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tokenNameText, itemTokenName);
            workflow.bean.TaskHisBindings.setTaskHisTextColor(this.tokenNameText, item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 24 (0x1000000L): item.isLast is false
        flag 25 (0x2000000L): item.isLast is true
    flag mapping end*/
}
