/*
 * Binds a VoiceFolderDocInfo to a row of the folder list. setFolderInfo raises dirty bit 0x1 and
 * invalidateAll raises 0x2; executeBindings snapshots and clears them under the instance lock and
 * reads the item once. It then picks a folder or file drawable and writes the date, name, icon and
 * state background. The info layout is found by id at slot 5 and carries no expression of its own.
 */
package com.valdavo.iofficemx.module.voicehelper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.voicehelper.R;
import com.valdavo.iofficemx.module.voicehelper.bean.folder.VoiceFolderDocInfo;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class AdapterVoiceDirListBindingImpl extends AdapterVoiceDirListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The txtdep view is located by id rather than by tag and lands in slot 5, which the
        // constructor casts to the info layout.
        sViewsWithIds.put(com.valdavo.iofficemx.module.voicehelper.R.id.txtdep, 5);
    }
    // all bindings start dirty
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public AdapterVoiceDirListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 icon, 2 state icon, 3 name, 4 date and 5 the info layout from the
        // id table, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterVoiceDirListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        // bindDrawable and bindBackground are reached through mBindingComponent in
        // executeBindings, so a component providing ImageBindings is required.
        ensureBindingComponentIsNotNull(ImageBindings.class);
        this.dateText.setTag(null);
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.stateIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the flags to 0x2 makes the first pass fill the row even if no folder info is
        // ever set.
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
        // Only the folderInfo id is accepted; other ids return false, and a value of another type
        // fails on the cast.
        if (BR.folderInfo == variableId) {
            setFolderInfo((VoiceFolderDocInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFolderInfo(@Nullable VoiceFolderDocInfo folderInfo) {
        this.mFolderInfo = folderInfo;
        synchronized(this) {
            // OR keeps a pending 0x2, so a value set right after construction leaves the flags at
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.folderInfo);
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
            // Clearing under the lock means a setter that runs during the updates below raises its
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String folderInfoCreateDateText = null;
        boolean folderInfoFolder = false;
        java.lang.String folderInfoFolderDocName = null;
        int folderInfoYouRes = 0;
        VoiceFolderDocInfo folderInfo = mFolderInfo;
        android.graphics.drawable.Drawable folderInfoIcon = null;

        // When either bit is set, the item is read and its folder flag chooses between the folder
        // and file drawables, which are loaded through AppCompatResources with the icon view's
        // context.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, date and name stay null, folder is false so the file drawable is
                // chosen, and youRes stays 0.
                if (folderInfo != null) {
                    // read folderInfo.createDateText
                    folderInfoCreateDateText = folderInfo.getCreateDateText();
                    // read folderInfo.folder
                    folderInfoFolder = folderInfo.isFolder();
                    // read folderInfo.folderDocName
                    folderInfoFolderDocName = folderInfo.getFolderDocName();
                    // read folderInfo.youRes
                    folderInfoYouRes = folderInfo.getYouRes();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(folderInfoFolder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read folderInfo.folder ? @drawable/ic_svg_voice_knowledge_folder : @drawable/ic_svg_voice_knowledge_file
                folderInfoIcon = ((folderInfoFolder) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_svg_voice_knowledge_folder)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_svg_voice_knowledge_file)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, folderInfoCreateDateText);
            // The drawable goes through the component's bindDrawable instead of being set on the
            // view directly.
            mBindingComponent.getImageViewInterface().bindDrawable(this.iconView, folderInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, folderInfoFolderDocName);
            // youRes is used as a resource id for the state icon's background, and it is 0 when no
            // item is set.
            mBindingComponent.getViewInterface().bindBackground(this.stateIcon, folderInfoYouRes);
        }
        // batch finished
    }
}
