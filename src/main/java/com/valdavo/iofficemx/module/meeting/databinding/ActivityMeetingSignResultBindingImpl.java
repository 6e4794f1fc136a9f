/*
 * Binds a MeetingSignResult to a card-style result layout. The constructor maps eight views,
 * clears their tags and calls invalidateAll. setSignResult or setVariable store the result and
 * mark it dirty, and executeBindings later copies its image, message, subject, time and room name
 * into the views. The card and its label are hidden when there is no result, when its id is zero,
 * or when its status is -1. mDirtyFlags is shared state guarded by synchronizing on this.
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

import com.valdavo.iofficemx.network.model.meeting.MeetingSignResult;

import app.binding.ImageBindings;

import cn.rongcloud.sealmeeting.BR;

public class ActivityMeetingSignResultBindingImpl extends ActivityMeetingSignResultBinding {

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
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView statusImage;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextView cardLabel;
  @NonNull
  public final TextView subjectText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView roomNameText;

  public ActivityMeetingSignResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight is the number of views mapped from the layout, indexed 0 to 7 in the bindings array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ActivityMeetingSignResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[4]
        );
    // Fails early if no binding component was supplied, since executeBindings calls its image
    // interface for the status image.
    ensureBindingComponentIsNotNull(ImageBindings.class);
    this.cardView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.statusImage = (ImageView) bindings[1];
    this.statusImage.setTag(null);
    this.messageText = (TextView) bindings[2];
    this.messageText.setTag(null);
    this.cardLabel = (TextView) bindings[3];
    this.cardLabel.setTag(null);
    this.subjectText = (TextView) bindings[5];
    this.subjectText.setTag(null);
    this.timeText = (TextView) bindings[6];
    this.timeText.setTag(null);
    this.roomNameText = (TextView) bindings[7];
    this.roomNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full rebind: every check in executeBindings tests the mask 0x3, so it
        // passes even when no new result has been set.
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
    // Only BR.item is accepted. Any other id is ignored and returns false.
    if (BR.item == variableId) {
      setSignResult((MeetingSignResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSignResult(@Nullable MeetingSignResult SignResult) {
    mSignResult = SignResult;
    synchronized(this) {
      // Bit 0x1 marks the result as changed; it is one of the two bits that executeBindings tests
      // with the mask 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock, so a result set while binding is in progress
    // leaves its flag for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MeetingSignResult signResult = mSignResult;
    String signResultTime = null;
    String signResultRoomName = null;
    String signResultMessage = null;
    String signResultSubject = null;
    int signResultImageResourceId = 0;
    boolean signResultIdZero = false;
    boolean signResultHidden = false;
    int signResultVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        int signResultId = 0;
        // With no result, id stays 0 and all texts stay null, so the texts are cleared and the
        // card is hidden.
        if (signResult != null) {
            signResultId = signResult.getId();
            signResultTime = signResult.getTime();
            signResultRoomName = signResult.getRoomName();
            signResultMessage = signResult.getMessage();
            signResultImageResourceId = signResult.getImageResourceId();
            signResultSubject = signResult.getSubject();
        }
        // For example, a result with id 0 sets bit 0x20 and the status read is skipped; a result
        // with id 12 sets 0x10, so the status is checked below.
        signResultIdZero = signResultId == 0;
        if((dirtyFlags & 0x3L) != 0) {
            if(signResultIdZero) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }

    // the status is only read when the id is not zero
    if ((dirtyFlags & 0x10L) != 0) {
        signResultHidden = (signResult != null ? signResult.getStatus() : 0) == -1;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // The card is hidden when the id is zero or the status is -1. For example, id 5 with
        // status -1 gives INVISIBLE, and id 5 with status 1 gives VISIBLE.
        signResultHidden = signResultIdZero ? true : signResultHidden;
        if((dirtyFlags & 0x3L) != 0) {
            if(signResultHidden) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // INVISIBLE keeps the card's space in the layout instead of collapsing it as GONE would.
        signResultVisibility = signResultHidden ? View.INVISIBLE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
      this.cardView.setVisibility(signResultVisibility);
      // The resource id goes through the binding component's image interface; a missing result
      // passes 0.
      mBindingComponent.getImageViewInterface().bindImageResource(this.statusImage, signResultImageResourceId);
      TextViewBindingAdapter.setText(this.messageText, signResultMessage);
      this.cardLabel.setVisibility(signResultVisibility);
      TextViewBindingAdapter.setText(this.subjectText, signResultSubject);
      TextViewBindingAdapter.setText(this.timeText, signResultTime);
      TextViewBindingAdapter.setText(this.roomNameText, signResultRoomName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
