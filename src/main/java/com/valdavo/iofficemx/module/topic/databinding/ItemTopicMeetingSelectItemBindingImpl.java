/*
 * Binds a TopicChoiceBean to a selectable row. setChoice stores the bean, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads the checked state, title and leader, and uses them
 * to set the icon's visibility and two texts. Every view is located through binding tags, so no id
 * map is needed.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.topic.model.TopicChoiceBean;

import cn.rongcloud.sealmeeting.BR;

public class ItemTopicMeetingSelectItemBindingImpl extends ItemTopicMeetingSelectItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view here is looked up by id; all four come from binding tags.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootRlExclude;
    @NonNull
    public final TextView subtitleView;

    public ItemTopicMeetingSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the title at 1, the subtitle at 2 and the icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemTopicMeetingSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the binding tag on the icon, which the superclass constructor has already stored
        // in selectIcon.
        this.selectIcon.setTag(null);
        this.rootRlExclude = (RelativeLayout) bindings[0];
        this.rootRlExclude.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Keyed by BR.choice rather than BR.item, so passing the item id returns false.
        if (BR.choice == variableId) {
            setChoice((TopicChoiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChoice(@Nullable TopicChoiceBean Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.choice);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a concurrent setChoice is not lost but
            // triggers a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String leader = null;
        java.lang.String title = null;
        boolean isChecked = false;
        int selectIconVISIBLEInvisible = 0;

        TopicChoiceBean choice = mChoice;

        if ((dirtyFlags & 0x3L) != 0) {



                // Checked state, title and leader are read only for a non-null choice; otherwise
                // isChecked stays false.
                if (choice != null) {
                    // read Choice.isChecked
                    isChecked = choice.isChecked();
                    // read Choice.title
                    title = choice.getTitle();
                    // read Choice.leader
                    leader = choice.getLeader();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Choice.isChecked ? View.VISIBLE : View.INVISIBLE
                selectIconVISIBLEInvisible = ((isChecked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // INVISIBLE, unlike GONE, keeps the icon's space, so the row layout does not shift
            // when the choice toggles. For example, isChecked true gives View.VISIBLE, while false
            // or a null choice gives View.INVISIBLE.
            this.selectIcon.setVisibility(selectIconVISIBLEInvisible);
            // The subtitle view shows the choice's leader.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, leader);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
