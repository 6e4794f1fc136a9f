/*
 * Binds a CalendarListModel to one calendar list item. The constructor maps ten views, clears
 * their tags and calls invalidateAll. setCalendarItem or setVariable store the item and set a
 * dirty bit. executeBindings then reads the subject, time, room, status, sign time and the
 * show-sign and online-video flags, and pushes them into the views. A reused SignClickListener
 * forwards taps on the sign container to the item's onBtnSignClick. mDirtyFlags is guarded by
 * synchronizing on this.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.module.meeting.R;
import com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel;

import app.binding.TextColorBindings;

import cn.rongcloud.sealmeeting.BR;

import java.util.Date;

public class AdapterMeetingCalendarBindingImpl extends AdapterMeetingCalendarBinding {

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
  public final ImageView onlineVideoIcon;
  @NonNull
  public final TextView subjectText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView roomNameText;
  @NonNull
  public final View signDivider;
  @NonNull
  public final ImageView unsignedIcon;
  @NonNull
  public final TextView signStateText;
  public SignClickListener signClickListener;

  public AdapterMeetingCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten views are mapped: indices 0, 7 and 3 go to the base class fields, and the rest go to
    // this class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public AdapterMeetingCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[3]
        );
    // Fails early without a binding component, since executeBindings uses its text color
    // interface.
    ensureBindingComponentIsNotNull(TextColorBindings.class);
    this.cardView.setTag(null);
    this.container.setTag(null);
    this.onlineVideoIcon = (ImageView) bindings[1];
    this.onlineVideoIcon.setTag(null);
    this.subjectText = (TextView) bindings[2];
    this.subjectText.setTag(null);
    this.timeText = (TextView) bindings[4];
    this.timeText.setTag(null);
    this.roomNameText = (TextView) bindings[5];
    this.roomNameText.setTag(null);
    this.signDivider = (View) bindings[6];
    this.signDivider.setTag(null);
    this.unsignedIcon = (ImageView) bindings[8];
    this.unsignedIcon.setTag(null);
    this.signStateText = (TextView) bindings[9];
    this.signStateText.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 makes every 0x3 test in executeBindings pass, which forces a full rebind even with
        // no new item.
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
    if (BR.item == variableId) {
      setCalendarItem((CalendarListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCalendarItem(@Nullable CalendarListModel CalendarItem) {
    this.mCalendarItem = CalendarItem;
    synchronized(this) {
      // 0x1 marks the item as changed; executeBindings tests it together with 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, because the local field count is 0, so no change is ever reported.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Read and cleared under the lock, so an item set during binding leaves its bit for the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CalendarListModel calendarItem = mCalendarItem;
    Date calendarItemSignTime = null;
    SignClickListener calendarItemSignClickListener = null;
    String calendarItemStatusText = null;
    int calendarItemId = 0;
    String calendarItemRoomName = null;
    String calendarItemSubject = null;
    String calendarItemShowTime = null;
    int showSignVisibility = 0;
    int onlineVideoVisibility = 0;
    int unsignedIconVisibility = 0;
    boolean signTimeNull = false;
    String signStateString = null;

    if ((dirtyFlags & 0x3L) != 0) {
        boolean calendarItemShowSign = false;
        boolean calendarItemOnlineVideo = false;
        // A null item leaves every value at its default: texts null, id 0, both flags false and
        // sign time null. The item then shows as unsigned, with the sign area GONE.
        if (calendarItem != null) {
            calendarItemId = calendarItem.getId();
            calendarItemRoomName = calendarItem.getRoomName();
            calendarItemShowTime = calendarItem.getShowTime();
            calendarItemSubject = calendarItem.getSubject();
            calendarItemShowSign = calendarItem.isShowSign();
            // the click listener is created once and reused for each item
            SignClickListener listener = this.signClickListener;
            if (listener == null) {
                listener = new SignClickListener();
                this.signClickListener = listener;
            }
            // setValue stores the item and returns the listener itself, because the item is
            // non-null here.
            calendarItemSignClickListener = listener.setValue(calendarItem);
            calendarItemStatusText = calendarItem.getStatusText();
            calendarItemOnlineVideo = calendarItem.isOnlineVideo();
            calendarItemSignTime = calendarItem.getSignTime();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(calendarItemShowSign) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(calendarItemOnlineVideo) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Both flags map to VISIBLE or GONE, so a hidden sign area or video icon takes no space.
        showSignVisibility = calendarItemShowSign ? View.VISIBLE : View.GONE;
        onlineVideoVisibility = calendarItemOnlineVideo ? View.VISIBLE : View.GONE;
        // A missing sign time means the item is not signed: it selects the unsigned text, the
        // unsigned icon and the primary color. A set sign time selects the signed text and the
        // sub-text color.
        signTimeNull = calendarItemSignTime == null;
        if((dirtyFlags & 0x3L) != 0) {
            if(signTimeNull) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }

        signStateString = signStateText.getResources().getString(signTimeNull ? R.string.mt_unSign : R.string.mt_signed);
        unsignedIconVisibility = signTimeNull ? View.VISIBLE : View.GONE;
    }

    // Each attr is chosen only if its bit was set above: 0x8 when the sign time is null and 0x4
    // when it is not; otherwise the attr is 0.
    int colorPrimaryAttr = (dirtyFlags & 0x8L) != 0 ? com.valdavo.iofficemx.common.R.attr.color_primary : 0;
    int signStateColorAttr = (dirtyFlags & 0x4L) != 0 ? com.valdavo.iofficemx.common.R.attr.color_sub_text : 0;
    // For example, a null sign time sets 0x8, so color_primary is used, while a set time keeps
    // color_sub_text. With neither 0x1 nor 0x2 set, the attr is 0.
    if ((dirtyFlags & 0x3L) != 0) {
        if (signTimeNull) {
            signStateColorAttr = colorPrimaryAttr;
        }
    }
    else {
        signStateColorAttr = 0;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.container.setOnClickListener(calendarItemSignClickListener);
      this.container.setTag(calendarItemId);
      this.container.setVisibility(showSignVisibility);
      this.onlineVideoIcon.setVisibility(onlineVideoVisibility);
      TextViewBindingAdapter.setText(this.subjectText, calendarItemSubject);
      TextViewBindingAdapter.setText(this.timeText, calendarItemShowTime);
      TextViewBindingAdapter.setText(this.roomNameText, calendarItemRoomName);
      this.signDivider.setVisibility(showSignVisibility);
      this.unsignedIcon.setVisibility(unsignedIconVisibility);
      TextViewBindingAdapter.setText(this.signStateText, signStateString);
      // The color is given as a theme attribute id and is passed through the binding component's
      // text color interface.
      mBindingComponent.getTextViewInterface().bindTextColor(this.signStateText, signStateColorAttr);
      TextViewBindingAdapter.setText(this.statusText, calendarItemStatusText);
    }
  }
  /**
   * Click handler that forwards a click to the item it was last given. Because one instance is
   * reused, it always calls the most recently bound item.
   */
  public static class SignClickListener implements View.OnClickListener {
      public CalendarListModel calendarItem;
      @Override
      public void onClick(View view) {
              this.calendarItem.onBtnSignClick(view);
      }
      public SignClickListener setValue(CalendarListModel value) {
          this.calendarItem = value;
          // Returning null for a null item keeps setOnClickListener from attaching a handler that
          // would call onBtnSignClick on null.
          return ((value) == (null)) ? (null) : (this);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
