/*
 * View binding for the activity_setting_pwd layout. inflate builds the view tree and hands it to
 * bind, which looks up seven child views by id and stores them, together with the root, in final
 * fields. The root has to be a LinearLayout because bind casts it. If any child is missing, bind
 * throws a NullPointerException that names the absent id.
 */
package com.valdavo.iofficemx.module.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdavo.iofficemx.module.setting.R;
import com.valdavo.widgets.ClearEditText;

public final class ActivitySettingPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final Button getCodeBtn;

  @NonNull
  public final ClearEditText smsCodeEdit;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ClearEditText txtConfirmPwd;

  @NonNull
  public final ClearEditText txtNewPwd;

  @NonNull
  public final ClearEditText txtOldPwd;

  public ActivitySettingPwdBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout codeLayout, @NonNull Button getCodeBtn,
      @NonNull ClearEditText smsCodeEdit, @NonNull Spinner spinner,
      @NonNull ClearEditText txtConfirmPwd, @NonNull ClearEditText txtNewPwd,
      @NonNull ClearEditText txtOldPwd) {
    this.rootLayout = rootLayout;
    this.codeLayout = codeLayout;
    this.getCodeBtn = getCodeBtn;
    this.smsCodeEdit = smsCodeEdit;
    this.spinner = spinner;
    this.txtConfirmPwd = txtConfirmPwd;
    this.txtNewPwd = txtNewPwd;
    this.txtOldPwd = txtOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied; attaching is done separately
    // below. A null parent therefore must come with attachToParent false, or addView is called on
    // null.
    View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next; the first null breaks out with id still
    // holding the failing id. The order therefore decides what is reported: if both spinner and
    // txtOldPwd are missing, the spinner's name appears in the message.
    missingId: {
      id = R.id.codeLayout;
      LinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.getCodeBtn;
      Button getCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getCodeBtn == null) {
        break missingId;
      }

      id = R.id.smsCodeEdit;
      ClearEditText smsCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeEdit == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.txtConfirmPwd;
      ClearEditText txtConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.txtNewPwd;
      ClearEditText txtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtNewPwd == null) {
        break missingId;
      }

      id = R.id.txtOldPwd;
      ClearEditText txtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivitySettingPwdBinding((LinearLayout) rootView, codeLayout, getCodeBtn,
          smsCodeEdit, spinner, txtConfirmPwd, txtNewPwd, txtOldPwd);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
