/*
 * Binds a section header model to a room header row: the root, name text and image are looked up
 * once, then each rebind copies the model's title, count, icon and expanded state into the views.
 * Setting a new model or invalidating sets dirty bits under the object's lock and asks for a
 * rebind. executeBindings then takes and clears those bits before touching any view, so a change
 * made during a pass leads to another pass. The image is shown only while the model is expanded.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.meeting.R;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

import section.SectionModel;

public class SectionMtRoomHeaderBindingImpl extends SectionMtRoomHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two separators are mapped by id, to slots 3 and 4 of the five-slot bindings
        // array; mapBindings fills slots 0 to 2 with the root, the name text and the image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headSeparator, 3);
        sViewsWithIds.put(R.id.separator, 4);
    }
    @NonNull
    public final RelativeLayout mboundView0;

    public SectionMtRoomHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SectionMtRoomHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in the order head separator, image, separator, text,
        // which is slots 3, 2, 4 and 1 rather than slot order.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ImageView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[1]
            );
        // Fails when the binding is built rather than at the first rebind if no binding component
        // is given, because executeBindings calls mBindingComponent.getImageViewInterface().
        ensureBindingComponentIsNotNull(ImageBindings.class);

        // Clears the tags that mapBindings used to find the bound views, then setRootTag tags the
        // root with this binding so it can be looked up from the view later.
        this.roomImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomNameView.setTag(null);
        setRootTag(root);
        // Instance field initialisation has already run by now, so this replaces the all-ones
        // starting value with only the full-rebind bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings
                // handles 0x1 and 0x2 the same way.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the headerInfo id; any other id leaves the binding unchanged, and
        // a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.headerInfo == variableId) {
            setHeaderInfo((SectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderInfo(@Nullable SectionModel HeaderInfo) {
        this.mHeaderInfo = HeaderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int roomImageValue = 0;
        int roomImageRoomImageVISIBLEViewGONE = 0;
        SectionModel HeaderInfo1 = mHeaderInfo;
        boolean roomNameRoomNameIsShow1 = false;
        String roomNameRoomNameRoomNameViewAndroidStringCirculationSectionHeader = null;
        String roomNameRoomName1 = null;
        int roomCount = 0;

        // Mask 0x3 covers both the model bit and the full-rebind bit, so either one recomputes the
        // icon, the visibility and the text together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults remain: image resource 0, visibility GONE because
                // isExpanded reads false, and text formatted with a null name and a count of 0.
                if (HeaderInfo1 != null) {
                    // read headerInfo.isExpanded()
                    roomNameRoomNameIsShow1 = HeaderInfo1.isExpanded();
                    // read headerInfo.title
                    roomNameRoomName1 = HeaderInfo1.getTitle();
                    // read headerInfo.count
                    roomCount = HeaderInfo1.getCount();
                    // read headerInfo.iconRes
                    roomImageValue = HeaderInfo1.getIconRes();
                }

                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= roomNameRoomNameIsShow1 ? 0x8L : 0x4L;
                }
                // read headerInfo.isExpanded()? View.VISIBLE : View.GONE
                roomImageRoomImageVISIBLEViewGONE = (roomNameRoomNameIsShow1) ? (View.VISIBLE) : (View.GONE);
                // read roomNameView.getResources().getString(R.string.circulation_section_header, headerInfo.roomName, headerInfo.roomCount)
                roomNameRoomNameRoomNameViewAndroidStringCirculationSectionHeader = roomNameView.getResources().getString(R.string.circulation_section_header, roomNameRoomName1, roomCount);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Views are written only inside this mask, so a pass that finds no dirty bits
                // leaves the image, its visibility and the text as they were.
                mBindingComponent.getImageViewInterface().bindImageResource(this.roomImage, roomImageValue);
                this.roomImage.setVisibility(roomImageRoomImageVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.roomNameView, roomNameRoomNameRoomNameViewAndroidStringCirculationSectionHeader);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): headerInfo.isExpanded()? View.VISIBLE : View.GONE
        flag 3 (0x8L): headerInfo.isExpanded()? View.VISIBLE : View.GONE
    flag mapping end*/
}
