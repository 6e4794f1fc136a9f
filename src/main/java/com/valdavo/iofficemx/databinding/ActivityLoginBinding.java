/*
 * Holds the views of the login layout and the LoginViewModel bound to them. A subclass supplies
 * every view through the constructor and implements setViewModel. Because each field is final, a
 * binding keeps the same view objects for its whole life. Only the two fields marked @Nullable may
 * be absent, and code that reads them must check first.
 */
package com.valdavo.iofficemx.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.module.login.view.CheckBoxPrivacyView;
import com.valdavo.iofficemx.module.login.view.LoginRandomCodeView;
import com.valdavo.iofficemx.module.login.view.SmsLoginInputView;
import com.valdavo.iofficemx.module.login.viewmodel.LoginViewModel;
import com.valdavo.widgets.ClearEditText;

/**
 * Base binding of activity_login (portrait and landscape). The landscape layout has no
 * checkboxPrivacy and no nestedScrollView, so those two are null there.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView firstRoundTextView;

  @NonNull
  public final RoundTextView secondRoundTextView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageButton imageButton;

  @Nullable
  public final CheckBoxPrivacyView checkboxPrivacy;

  @NonNull
  public final ImageView activityLogin;

  @NonNull
  public final ImageView ikItemSh;

  @NonNull
  public final LinearLayout tvThirdLogin;

  @NonNull
  public final LinearLayout layoutThirdLogin;

  @Nullable
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LoginRandomCodeView loginRandomCodeView;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmsLoginInputView smsLoginInputView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView extraInputTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvTestAccount;

  /**
   * The two ClearEditText fields differ only by name, so code that reads typed input must pick the
   * right one.
   */
  @NonNull
  public final ClearEditText firstEditText;

  @NonNull
  public final ClearEditText secondEditText;

  /**
   * Protected, so code outside this package and its subclasses can change the model only through
   * setViewModel.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Arguments are matched by position alone. Several share a type, such as the two RoundTextViews,
   * the two ClearEditTexts or the four TextViews, so a wrong order in the subclass's call would
   * swap views without any error.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView firstRoundTextView, RoundTextView secondRoundTextView, Button button,
      ImageButton imageButton, CheckBoxPrivacyView checkboxPrivacy, ImageView activityLogin,
      ImageView ikItemSh, LinearLayout tvThirdLogin, LinearLayout layoutThirdLogin,
      NestedScrollView nestedScrollView, LoginRandomCodeView loginRandomCodeView,
      RelativeLayout layoutRoot, RecyclerView recyclerview, SmsLoginInputView smsLoginInputView,
      TextView infoTextView, TextView extraInputTextView, TextView titleTextView,
      TextView tvTestAccount, ClearEditText firstEditText, ClearEditText secondEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRoundTextView = firstRoundTextView;
    this.secondRoundTextView = secondRoundTextView;
    this.button = button;
    this.imageButton = imageButton;
    // checkboxPrivacy and, further down, nestedScrollView are stored exactly as passed, null
    // included, while the other views are marked @NonNull.
    this.checkboxPrivacy = checkboxPrivacy;
    this.activityLogin = activityLogin;
    this.ikItemSh = ikItemSh;
    this.tvThirdLogin = tvThirdLogin;
    this.layoutThirdLogin = layoutThirdLogin;
    this.nestedScrollView = nestedScrollView;
    this.loginRandomCodeView = loginRandomCodeView;
    this.layoutRoot = layoutRoot;
    this.recyclerview = recyclerview;
    this.smsLoginInputView = smsLoginInputView;
    this.infoTextView = infoTextView;
    this.extraInputTextView = extraInputTextView;
    this.titleTextView = titleTextView;
    this.tvTestAccount = tvTestAccount;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
  }

  /**
   * The only member here that changes viewModel from outside, and the subclass decides how a new
   * model reaches the views.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
