/*
 * Holds direct references to the widgets of the fragment_flow_vacation layout: a NestedScrollView
 * root with single- and multi-line inputs, key-value rows, plain divider views, an attachment
 * widget, a confirm button and a tip text. inflate builds the layout and always routes through
 * bind, which looks up each child by id and constructs the binding only when all of them are
 * present. A missing view ends bind with a NullPointerException naming that view's resource, so a
 * layout edit that drops or renames an id fails at bind time rather than later at first use.
 */
package com.valdavo.iofficemx.module.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;
import com.valdavo.iofficemx.module.flow.R;

/**
 * Instances are immutable: all twenty-three view fields are final and fixed by the constructor, so
 * a binding reflects one view tree and must be rebuilt if the layout is inflated again.
 */
public final class FragmentFlowVacationBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it is given to NestedScrollView, so bind must
   * receive the layout's root and not one of its children.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AttachmentWidget attachment;

  @NonNull
  public final ButtonWidget btnConfirm;

  @NonNull
  public final MultiLineInputWidget inputContactMatter;

  @NonNull
  public final SingleLineInputWidget inputContactPhone;

  @NonNull
  public final SingleLineInputWidget inputContactUser;

  @NonNull
  public final SingleLineInputWidget inputDays;

  @NonNull
  public final SingleLineInputWidget inputOutPlace;

  @NonNull
  public final SingleLineInputWidget inputPhone;

  @NonNull
  public final MultiLineInputWidget inputRemark;

  /**
   * isOutLine, outPlaceLine and tipLine are typed only as View, so bind accepts any view class
   * under those ids and callers get no widget-specific API from them.
   */
  @NonNull
  public final View isOutLine;

  @NonNull
  public final KeyValueWidget kvBeginTime;

  @NonNull
  public final KeyValueWidget kvContent;

  @NonNull
  public final KeyValueWidget kvDepName;

  @NonNull
  public final KeyValueWidget kvEndTime;

  @NonNull
  public final KeyValueWidget kvInfo;

  @NonNull
  public final KeyValueWidget kvIsOut;

  @NonNull
  public final KeyValueWidget kvUserCode;

  @NonNull
  public final KeyValueWidget kvUserName;

  @NonNull
  public final KeyValueWidget kvVacationDateValue;

  @NonNull
  public final View outPlaceLine;

  @NonNull
  public final View tipLine;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views exactly as passed, with no checks of its own; the non-null guarantees come
   * from bind, which calls it only after every lookup has succeeded.
   */
  public FragmentFlowVacationBinding(@NonNull NestedScrollView rootView,
      @NonNull AttachmentWidget attachment, @NonNull ButtonWidget btnConfirm,
      @NonNull MultiLineInputWidget inputContactMatter,
      @NonNull SingleLineInputWidget inputContactPhone,
      @NonNull SingleLineInputWidget inputContactUser, @NonNull SingleLineInputWidget inputDays,
      @NonNull SingleLineInputWidget inputOutPlace, @NonNull SingleLineInputWidget inputPhone,
      @NonNull MultiLineInputWidget inputRemark, @NonNull View isOutLine,
      @NonNull KeyValueWidget kvBeginTime, @NonNull KeyValueWidget kvContent,
      @NonNull KeyValueWidget kvDepName, @NonNull KeyValueWidget kvEndTime,
      @NonNull KeyValueWidget kvInfo, @NonNull KeyValueWidget kvIsOut,
      @NonNull KeyValueWidget kvUserCode, @NonNull KeyValueWidget kvUserName,
      @NonNull KeyValueWidget kvVacationDateValue, @NonNull View outPlaceLine,
      @NonNull View tipLine, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.btnConfirm = btnConfirm;
    this.inputContactMatter = inputContactMatter;
    this.inputContactPhone = inputContactPhone;
    this.inputContactUser = inputContactUser;
    this.inputDays = inputDays;
    this.inputOutPlace = inputOutPlace;
    this.inputPhone = inputPhone;
    this.inputRemark = inputRemark;
    this.isOutLine = isOutLine;
    this.kvBeginTime = kvBeginTime;
    this.kvContent = kvContent;
    this.kvDepName = kvDepName;
    this.kvEndTime = kvEndTime;
    this.kvInfo = kvInfo;
    this.kvIsOut = kvIsOut;
    this.kvUserCode = kvUserCode;
    this.kvUserName = kvUserName;
    this.kvVacationDateValue = kvVacationDateValue;
    this.outPlaceLine = outPlaceLine;
    this.tipLine = tipLine;
    this.tvTip = tvTip;
  }

  /**
   * Returns the same view that was passed to bind, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root rather than
   * parent, still taking layout params from parent when one is given, then adds that root to
   * parent itself; attachToParent true therefore requires a non-null parent, while parent may be
   * null otherwise.
   */
  @NonNull
  public static FragmentFlowVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flow_vacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlowVacationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup below sets id first and breaks out of this block on null, so only a fully
    // resolved set of views reaches the return; the order decides only which missing view is
    // reported, namely the first one in this sequence.
    missingId: {
      id = R.id.attachment;
      // findChildViewById is generic, so its result is typed here as AttachmentWidget; a view of
      // another class under this id would fail that implicit cast instead of yielding null.
      AttachmentWidget attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ButtonWidget btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.inputContactMatter;
      MultiLineInputWidget inputContactMatter = ViewBindings.findChildViewById(rootView, id);
      if (inputContactMatter == null) {
        break missingId;
      }

      id = R.id.inputContactPhone;
      SingleLineInputWidget inputContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputContactPhone == null) {
        break missingId;
      }

      id = R.id.inputContactUser;
      SingleLineInputWidget inputContactUser = ViewBindings.findChildViewById(rootView, id);
      if (inputContactUser == null) {
        break missingId;
      }

      id = R.id.inputDays;
      SingleLineInputWidget inputDays = ViewBindings.findChildViewById(rootView, id);
      if (inputDays == null) {
        break missingId;
      }

      id = R.id.inputOutPlace;
      SingleLineInputWidget inputOutPlace = ViewBindings.findChildViewById(rootView, id);
      if (inputOutPlace == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      SingleLineInputWidget inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.inputRemark;
      MultiLineInputWidget inputRemark = ViewBindings.findChildViewById(rootView, id);
      if (inputRemark == null) {
        break missingId;
      }

      id = R.id.isOutLine;
      View isOutLine = ViewBindings.findChildViewById(rootView, id);
      if (isOutLine == null) {
        break missingId;
      }

      id = R.id.kvBeginTime;
      KeyValueWidget kvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (kvBeginTime == null) {
        break missingId;
      }

      id = R.id.kvContent;
      KeyValueWidget kvContent = ViewBindings.findChildViewById(rootView, id);
      if (kvContent == null) {
        break missingId;
      }

      id = R.id.kvDepName;
      KeyValueWidget kvDepName = ViewBindings.findChildViewById(rootView, id);
      if (kvDepName == null) {
        break missingId;
      }

      id = R.id.kvEndTime;
      KeyValueWidget kvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (kvEndTime == null) {
        break missingId;
      }

      id = R.id.kvInfo;
      KeyValueWidget kvInfo = ViewBindings.findChildViewById(rootView, id);
      if (kvInfo == null) {
        break missingId;
      }

      id = R.id.kvIsOut;
      KeyValueWidget kvIsOut = ViewBindings.findChildViewById(rootView, id);
      if (kvIsOut == null) {
        break missingId;
      }

      id = R.id.kvUserCode;
      KeyValueWidget kvUserCode = ViewBindings.findChildViewById(rootView, id);
      if (kvUserCode == null) {
        break missingId;
      }

      id = R.id.kvUserName;
      KeyValueWidget kvUserName = ViewBindings.findChildViewById(rootView, id);
      if (kvUserName == null) {
        break missingId;
      }

      id = R.id.kvVacationDateValue;
      KeyValueWidget kvVacationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (kvVacationDateValue == null) {
        break missingId;
      }

      id = R.id.outPlaceLine;
      View outPlaceLine = ViewBindings.findChildViewById(rootView, id);
      if (outPlaceLine == null) {
        break missingId;
      }

      id = R.id.tipLine;
      View tipLine = ViewBindings.findChildViewById(rootView, id);
      if (tipLine == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups succeeded; the cast assumes the bound root
      // is a NestedScrollView and throws ClassCastException otherwise.
      return new FragmentFlowVacationBinding((NestedScrollView) rootView, attachment, btnConfirm,
          inputContactMatter, inputContactPhone, inputContactUser, inputDays, inputOutPlace,
          inputPhone, inputRemark, isOutLine, kvBeginTime, kvContent, kvDepName, kvEndTime, kvInfo,
          kvIsOut, kvUserCode, kvUserName, kvVacationDateValue, outPlaceLine, tipLine, tvTip);
    }
    // For example, if kvInfo is absent, id still equals R.id.kvInfo here, and getResourceName
    // returns the full package:type/entry form, so the message ends with the package name followed
    // by :id/kvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent required view ends in this same exception type, and no partially filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
