/*
 * Binds one meeting-room result row. A RoomBookingBean supplies the room name and decides which of
 * two round buttons is visible, and a RoomActionListener receives clicks on those buttons. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later takes
 * the accumulated bits and updates only the views those bits cover. The two click listeners are
 * created once in the constructor and read the current handler and booking at click time, so
 * replacing either needs no reattachment.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.module.meeting.bean.RoomBookingBean;
import com.valdavo.iofficemx.module.meeting.network.model.MeetingDetail;

import java.util.List;

import cn.rongcloud.sealmeeting.BR;
import app.ui.listener.PositionClickListener;
import listener.RoomActionListener;

/**
 * Implementing PositionClickCallback lets the two listeners built in the constructor route clicks
 * back into _internalCallbackOnClick.
 */
public class AdapterMeetingRoomResultBindingImpl extends AdapterMeetingRoomResultBinding implements
        PositionClickListener.PositionClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView roomNameText;
    // click listeners
    @Nullable
    public final android.view.View.OnClickListener selectClickListener;
    @Nullable
    public final android.view.View.OnClickListener detailClickListener;

    public AdapterMeetingRoomResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the root layout, 1 the room name text, 2 the primary button and
        // 3 the secondary button; there are no included layouts and no views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AdapterMeetingRoomResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[2]
            , (RoundTextView) bindings[3]
            );
        // Tags are cleared once each view has been captured in its field.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomNameText = (TextView) bindings[1];
        this.roomNameText.setTag(null);
        setRootTag(root);
        // listeners
        selectClickListener = new PositionClickListener(this, 1);
        detailClickListener = new PositionClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings attaches the listeners and fills
        // the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed. Bit 0x4 alone passes both tests in
                // executeBindings (0x4 for the listeners and 0x6 for the content), so it stands
                // for every variable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from a handler change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false and change nothing. An object of the wrong
        // type for a known id throws ClassCastException at the cast.
        if (BR.clickHandler == variableId) {
            setClickHandler((RoomActionListener) variable);
        }
        else if (BR.roomBooking == variableId) {
            setRoomBooking((RoomBookingBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoomBooking(@Nullable RoomBookingBean RoomBooking) {
        this.roomBooking = RoomBooking;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass rereads the name and contents.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.roomBooking);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable RoomActionListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 lies outside both masks executeBindings tests. Flags of only 0x1 therefore
            // update no view, because 0x1 & 0x4 and 0x1 & 0x6 are both 0; the click callback reads
            // the new handler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets bits in a fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomBookingName = null;
        List<MeetingDetail> roomBookingContents = null;
        boolean roomBookingContentsIsEmpty = false;
        int roomBookingContentsIsEmptyViewVISIBLEViewINVISIBLE = 0;
        int roomBookingContentsIsEmptyViewINVISIBLEViewVISIBLE = 0;
        RoomBookingBean roomBooking = this.roomBooking;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null booking leaves the name and contents null. That clears the text and falls
                // through to the non-empty visibility case.
                if (roomBooking != null) {
                    // read roomBooking.name
                    roomBookingName = roomBooking.getName();
                    // read roomBooking.contents
                    roomBookingContents = roomBooking.getContents();
                }


                // Null contents count as not empty, so the flag stays false.
                if (roomBookingContents != null) {
                    // read roomBooking.contents.isEmpty()
                    roomBookingContentsIsEmpty = roomBookingContents.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(roomBookingContentsIsEmpty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }



                // read roomBooking.contents.isEmpty() ? View.VISIBLE : View.INVISIBLE
                roomBookingContentsIsEmptyViewVISIBLEViewINVISIBLE = ((roomBookingContentsIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read roomBooking.contents.isEmpty() ? View.INVISIBLE : View.VISIBLE
                roomBookingContentsIsEmptyViewINVISIBLEViewVISIBLE = ((roomBookingContentsIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-invalidation bit attaches the listeners. They are fixed objects, so
            // later booking or handler changes never repeat this step.
            this.primaryButton.setOnClickListener(selectClickListener);
            this.secondaryButton.setOnClickListener(detailClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Empty contents give primary VISIBLE and secondary INVISIBLE. One MeetingDetail, null
            // contents or a null booking give primary INVISIBLE and secondary VISIBLE. INVISIBLE
            // keeps the hidden button's space in the layout.
            this.primaryButton.setVisibility(roomBookingContentsIsEmptyViewVISIBLEViewINVISIBLE);
            this.secondaryButton.setVisibility(roomBookingContentsIsEmptyViewINVISIBLEViewVISIBLE);
            TextViewBindingAdapter.setText(this.roomNameText, roomBookingName);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler and booking are read at click time, so the callback sees the latest values
        // from the setters; with no handler set, a click does nothing.
        RoomActionListener clickHandler = this.clickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // roomBooking
        RoomBookingBean roomBooking = this.roomBooking;



        switch(sourceId) {
            case 1: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    // The booking is passed on as is, which may be null if none was set.
                    clickHandler.onBtnSelectClick(roomBooking);
                }
                break;
            }
            case 2: {
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onBtnDetailClick(roomBooking);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): roomBooking
        flag 2 (0x4L): null
    flag mapping end*/
}
