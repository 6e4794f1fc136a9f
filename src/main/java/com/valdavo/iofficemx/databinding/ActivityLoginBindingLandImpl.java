/*
 * Binds a landscape login layout to a LoginViewModel: fifteen observable fields of the view model
 * drive the visibility, enabled state, hint and text of the layout's views, and three text
 * watchers write user edits back into three of those fields. Changes are recorded as bits in
 * mDirtyFlags by onFieldChange, setViewModel or invalidateAll, and each of these ends in a rebind
 * request. executeBindings then takes and clears those bits, re-reads only the fields whose own
 * bit, the view model bit or the full-rebind bit is set, moves its listeners onto them, and
 * updates only the views that depend on them. Field 14 is read only in a pass where field 0 is
 * true.
 */
package com.valdavo.iofficemx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.login.view.LoginRandomCodeView;
import com.valdavo.iofficemx.module.login.view.SmsLoginInputView;
import com.valdavo.iofficemx.module.login.viewmodel.LoginViewModel;
import com.valdavo.widgets.ClearEditText;

/**
 * 登录页横屏。
 */
public class ActivityLoginBindingLandImpl extends ActivityLoginBinding {

    /**
     * Null because mapBindings is given no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 12..17 of the bindings array; slots 0..11 are filled by
        // mapBindings from tagged views, so these slots must not overlap them and must stay below
        // the array size 18 given in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_login, 12);
        sViewsWithIds.put(R.id.ik_item_sh, 13);
        sViewsWithIds.put(R.id.tv_third_login, 14);
        sViewsWithIds.put(R.id.layout_third_login, 15);
        sViewsWithIds.put(R.id.tvTestAccount, 16);
        sViewsWithIds.put(R.id.recyclerview, 17);
    }

    // Bits 0x1..0x4000 mark observed fields 0..14, 0x8000 the view model, 0x10000 a full rebind.
    public long mDirtyFlags = -1L;

    public ActivityLoginBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an 18-slot array of views indexed
        // by slot number.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local fields, matching localFieldId 0..14 in
        // onFieldChange and the ids passed to updateRegistration; the view arguments must follow
        // the superclass constructor's order, and the two null positions get no view in this
        // layout.
        super(bindingComponent, root, 15,
                (RoundTextView) bindings[7],
                (RoundTextView) bindings[8],
                (Button) bindings[11],
                (ImageButton) bindings[1],
                null,
                (ImageView) bindings[12],
                (ImageView) bindings[13],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[15],
                null,
                (LoginRandomCodeView) bindings[5],
                (RelativeLayout) bindings[0],
                (RecyclerView) bindings[17],
                (SmsLoginInputView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[16],
                (ClearEditText) bindings[3],
                (ClearEditText) bindings[4]);
        // The slot 0..11 views carried tags only so mapBindings could find them; each is cleared
        // once its reference is stored.
        this.firstRoundTextView.setTag(null);
        this.secondRoundTextView.setTag(null);
        this.button.setTag(null);
        this.imageButton.setTag(null);
        this.loginRandomCodeView.setTag(null);
        this.layoutRoot.setTag(null);
        this.smsLoginInputView.setTag(null);
        this.infoTextView.setTag(null);
        this.extraInputTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Runs after the field initializer, so the initial -1 in mDirtyFlags is replaced by the
        // full-rebind bit before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: the 0x10000 bit is part of every view's mask in
            // executeBindings, so every field is re-read and every view set.
            mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any dirty-marking call until executeBindings takes and clears the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; a true
        // result tells the base class to request a rebind, and ids outside 0..14 change nothing.
        switch (localFieldId) {
            case 0:
                return markBoolField0Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return markStringField1Dirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return markBoolField2Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return markBoolField3Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return markBoolField4Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5:
                return markStringField5Dirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return markBoolField6Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7:
                return markStringField7Dirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return markStringField8Dirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return markBoolField9Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10:
                return markBoolField10Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11:
                return markBoolField11Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12:
                return markStringField12Dirty((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return markBoolField13Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 14:
                return markBoolField14Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Field 0 (getInputEnabled) sets bit 0x1 only when the change id is 0, the id a whole-object
     * notification such as ObservableField.set reports; any other id is ignored and false
     * returned. The bit drives the enabled state of imageButton, secondEditText and firstEditText.
     */
    public final boolean markBoolField0Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObLogBtnEnableB, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 2 (getCaptchaRequired) sets bit 0x4, which drives loginRandomCodeView's visibility.
     */
    public final boolean markBoolField2Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObLoginLayoutB, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 6 (getSmsLoginMode) sets bit 0x40, which drives smsLoginInputView's visibility.
     */
    public final boolean markBoolField6Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObLoginVerifyB, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 8 (getPassword) sets bit 0x100; e.g. a changed password makes the next pass re-read it
     * and set secondEditText's text.
     */
    public final boolean markStringField8Dirty(androidx.databinding.ObservableField<java.lang.String> viewModelObPasswordS, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 10 (getShowCa) sets bit 0x400, which drives firstRoundTextView's visibility.
     */
    public final boolean markBoolField10Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObShowForgotB, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 14 (getShowCaptcha) sets bit 0x4000, which falls inside the 0x1c001 mask so the next
     * pass recomputes firstEditText's enabled state.
     */
    public final boolean markBoolField14Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObRandomCodeEnableB, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 12 (getLoginName) sets bit 0x1000, which drives firstEditText's text.
     */
    public final boolean markStringField12Dirty(androidx.databinding.ObservableField<java.lang.String> viewModelObRandomCodeS, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 4 (getShowAccountLogin) sets bit 0x10, which drives button's visibility.
     */
    public final boolean markBoolField4Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObPasswordLoginB, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 1 (getHintText) sets bit 0x2, which drives firstEditText's hint.
     */
    public final boolean markStringField1Dirty(androidx.databinding.ObservableField<java.lang.String> viewModelObCodeHintS, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 3 (getShowForgetPwd) sets bit 0x8, which drives infoTextView's visibility.
     */
    public final boolean markBoolField3Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObHeaderLayoutB, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 9 (getShowCa) sets bit 0x200, which drives secondRoundTextView's visibility.
     */
    public final boolean markBoolField9Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObTeamWelcome, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 13 (getShowSmsLoginBtn) sets bit 0x2000, which drives extraInputTextView's visibility.
     */
    public final boolean markBoolField13Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObPhoneIsVisible, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 5 (getAppTitle) sets bit 0x20, which drives titleTextView's text.
     */
    public final boolean markStringField5Dirty(androidx.databinding.ObservableField<java.lang.String> viewModelObPhoneLoginS, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 7 (getLoginTypeButtonText) sets bit 0x80, which drives extraInputTextView's text.
     */
    public final boolean markStringField7Dirty(androidx.databinding.ObservableField<java.lang.String> viewModelObPhoneS, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 11 (getLoginNameVisible) sets bit 0x800, which drives secondEditText's visibility.
     */
    public final boolean markBoolField11Dirty(androidx.databinding.ObservableField<java.lang.Boolean> viewModelObPasswordLoginBtn, int BR_id) {
        switch (BR_id) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being set marks a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so the whole pass uses one view model; when it is null every field is null, so
        // booleans become false and strings null.
        LoginViewModel viewModel = this.viewModel;
        String phoneText;
        int teamWelcomeVisibility;
        int forgotVisibility;
        int passwordInputVisibility;
        String phoneLoginValue;
        int headerVisibility;
        boolean inputEnabled;
        int phoneVisibility;
        String passwordText;
        int smsLoginVisibility;
        int passwordLoginVisibility;
        int randomCodeVisibility;
        String randomCodeText;
        String codeHint;
        // 0x1ffff covers field bits 0..14, the view model bit and the full-rebind bit, so any
        // pending change enters this block.
        if ((dirtyFlags & 0x1ffffL) != 0L) {
            // The mask includes field 14's bit 0x4000, so a change to field 14 alone also re-reads
            // field 0, which firstEditText's enabled state needs.
            long inputEnabledDirty = dirtyFlags & 0x1c001L;
            if (inputEnabledDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getInputEnabled() : null;
                // Moves the listener for slot 0 onto the current field object, or drops it when
                // the field is null, so a replaced view model's field is observed from now on.
                updateRegistration(0, field);
                // safeUnbox turns a null Boolean into false.
                inputEnabled = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (inputEnabledDirty != 0L) {
                    // Bits above 0x10000 are set only here and used only within this pass;
                    // 0x400000000 is what later allows field 14 to be read.
                    if (inputEnabled) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                inputEnabled = false;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getHintText() : null;
                updateRegistration(1, field);
                codeHint = field != null ? field.get() : null;
            } else {
                codeHint = null;
            }
            long randomCodeDirty = dirtyFlags & 0x18004L;
            if (randomCodeDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getCaptchaRequired() : null;
                updateRegistration(2, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (randomCodeDirty != 0L) {
                    dirtyFlags |= visible ? 0x40000000L : 0x20000000L;
                }
                // E.g. true gives View.VISIBLE, while false or a null field gives View.GONE.
                randomCodeVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is never applied: loginRandomCodeView's setter below checks the same mask
                // 0x18004 that skipped this branch.
                randomCodeVisibility = 0;
            }
            long headerDirty = dirtyFlags & 0x18008L;
            if (headerDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getShowForgetPwd() : null;
                updateRegistration(3, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (headerDirty != 0L) {
                    dirtyFlags |= visible ? 0x40000L : 0x20000L;
                }
                headerVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                headerVisibility = 0;
            }
            long passwordLoginDirty = dirtyFlags & 0x18010L;
            if (passwordLoginDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getShowAccountLogin() : null;
                updateRegistration(4, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (passwordLoginDirty != 0L) {
                    dirtyFlags |= visible ? 0x1000000L : 0x800000L;
                }
                passwordLoginVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                passwordLoginVisibility = 0;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getAppTitle() : null;
                updateRegistration(5, field);
                phoneLoginValue = field != null ? field.get() : null;
            } else {
                phoneLoginValue = null;
            }
            long smsLoginDirty = dirtyFlags & 0x18040L;
            if (smsLoginDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getSmsLoginMode() : null;
                updateRegistration(6, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (smsLoginDirty != 0L) {
                    dirtyFlags |= visible ? 0x10000000L : 0x8000000L;
                }
                smsLoginVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                smsLoginVisibility = 0;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getLoginTypeButtonText() : null;
                updateRegistration(7, field);
                phoneText = field != null ? field.get() : null;
            } else {
                phoneText = null;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getPassword() : null;
                updateRegistration(8, field);
                passwordText = field != null ? field.get() : null;
            } else {
                passwordText = null;
            }
            long teamWelcomeDirty = dirtyFlags & 0x18200L;
            if (teamWelcomeDirty != 0L) {
                // Slots 9 and 10 are both registered on the object getShowCa returns, so a change
                // to it marks both bits.
                ObservableField<Boolean> field = viewModel != null ? viewModel.getShowCa() : null;
                updateRegistration(9, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (teamWelcomeDirty != 0L) {
                    dirtyFlags |= visible ? 0x100000000L : 0x80000000L;
                }
                teamWelcomeVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                teamWelcomeVisibility = 0;
            }
            long forgotDirty = dirtyFlags & 0x18400L;
            if (forgotDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getShowCa() : null;
                updateRegistration(10, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (forgotDirty != 0L) {
                    dirtyFlags |= visible ? 0x400000L : 0x200000L;
                }
                forgotVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                forgotVisibility = 0;
            }
            long passwordInputDirty = dirtyFlags & 0x18800L;
            if (passwordInputDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getLoginNameVisible() : null;
                updateRegistration(11, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (passwordInputDirty != 0L) {
                    dirtyFlags |= visible ? 0x4000000L : 0x2000000L;
                }
                passwordInputVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                passwordInputVisibility = 0;
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                ObservableField<String> field = viewModel != null ? viewModel.getLoginName() : null;
                updateRegistration(12, field);
                randomCodeText = field != null ? field.get() : null;
            } else {
                randomCodeText = null;
            }
            long phoneDirty = dirtyFlags & 0x1a000L;
            if (phoneDirty != 0L) {
                ObservableField<Boolean> field = viewModel != null ? viewModel.getShowSmsLoginBtn() : null;
                updateRegistration(13, field);
                boolean visible = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
                if (phoneDirty != 0L) {
                    dirtyFlags |= visible ? 0x100000L : 0x80000L;
                }
                phoneVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                phoneVisibility = 0;
            }
        } else {
            // These defaults are never applied, because every view setter below checks a mask
            // inside 0x1ffff, and the high bit for field 14 can only be set within the block
            // above.
            teamWelcomeVisibility = 0;
            forgotVisibility = 0;
            phoneVisibility = 0;
            randomCodeText = null;
            inputEnabled = false;
            codeHint = null;
            randomCodeVisibility = 0;
            headerVisibility = 0;
            passwordLoginVisibility = 0;
            phoneLoginValue = null;
            smsLoginVisibility = 0;
            phoneText = null;
            passwordInputVisibility = 0;
            passwordText = null;
        }
        // The code input is only enabled when both input and random code are enabled.
        boolean codeInputEnabled;
        // Set only when this pass read field 0 as true, so field 14 stays unregistered while input
        // is disabled.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            ObservableField<Boolean> field = viewModel != null ? viewModel.getShowCaptcha() : null;
            updateRegistration(14, field);
            codeInputEnabled = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
        } else {
            codeInputEnabled = false;
        }
        long enabledDirty = dirtyFlags & 0x1c001L;
        // When enabledDirty is zero the result is unused, because the firstEditText setter further
        // down is skipped.
        if (enabledDirty == 0L || !inputEnabled) {
            // Example: field 0 true and field 14 true leaves true; field 0 false forces false,
            // whatever field 14 holds.
            codeInputEnabled = false;
        }
        if ((dirtyFlags & 0x18400L) != 0L) {
            this.firstRoundTextView.setVisibility(forgotVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            this.secondRoundTextView.setVisibility(teamWelcomeVisibility);
        }
        if ((dirtyFlags & 0x18010L) != 0L) {
            this.button.setVisibility(passwordLoginVisibility);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // The mask 0x18001 leaves out field 14's bit, so a field 14 change does not touch
            // these two views.
            this.imageButton.setEnabled(inputEnabled);
            this.secondEditText.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            this.loginRandomCodeView.setVisibility(randomCodeVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.smsLoginInputView.setVisibility(smsLoginVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            this.infoTextView.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.extraInputTextView, phoneText);
        }
        if ((dirtyFlags & 0x1a000L) != 0L) {
            this.extraInputTextView.setVisibility(phoneVisibility);
        }
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Text watchers are attached only on a full rebind, so setting a new view model keeps
            // the ones already attached.
            TextViewBindingAdapter.setTextWatcher(this.extraInputTextView, null, null, null, phoneInputListener);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, codeInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, passwordInputListener);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTextView, phoneLoginValue);
        }
        if (enabledDirty != 0L) {
            // firstEditText is enabled only when field 0 and field 14 are both true.
            this.firstEditText.setEnabled(codeInputEnabled);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            this.firstEditText.setHint(codeHint);
        }
        if ((dirtyFlags & 0x19000L) != 0L) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so the value just
            // written back by codeInputListener does not reset the view.
            TextViewBindingAdapter.setText(this.firstEditText, randomCodeText);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(this.secondEditText, passwordText);
        }
        if ((dirtyFlags & 0x18800L) != 0L) {
            this.secondEditText.setVisibility(passwordInputVisibility);
        }
    }
    // Listener Stub Implementations
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        // Called by the text watcher on extraInputTextView after its text changes.
        @Override
        public void onChange() {
            // Writes the phone input text back to the view model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(extraInputTextView);
            LoginViewModel viewModel = ActivityLoginBindingLandImpl.this.viewModel;
            if (viewModel != null) {
                // Writes into the same field as slot 7, so the new text raises a change that sets
                // extraInputTextView's text again, where equal text is skipped.
                ObservableField<String> viewModelObPhoneS = viewModel.getLoginTypeButtonText();
                if (viewModelObPhoneS != null) {
                    viewModelObPhoneS.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the code input text back to the view model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstEditText);
            LoginViewModel viewModel = ActivityLoginBindingLandImpl.this.viewModel;
            if (viewModel != null) {
                // Writes into the getLoginName field, the slot 12 field that feeds firstEditText's
                // text.
                ObservableField<String> viewModelObRandomCodeS = viewModel.getLoginName();
                if (viewModelObRandomCodeS != null) {
                    viewModelObRandomCodeS.set(callbackArg_0);
                }
            }
        }
    };
    public InverseBindingListener passwordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the password input text back to the view model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(secondEditText);
            LoginViewModel viewModel = ActivityLoginBindingLandImpl.this.viewModel;
            if (viewModel != null) {
                // Writes into the getPassword field, the slot 8 field that feeds secondEditText's
                // text.
                ObservableField<String> viewModelObPasswordS = viewModel.getPassword();
                if (viewModelObPasswordS != null) {
                    viewModelObPasswordS.set(callbackArg_0);
                }
            }
        }
    };

    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8000 is part of every field's mask, so the next pass re-reads and re-registers all
            // fifteen fields of the new view model.
            mDirtyFlags |= 0x8000L;
        }
        // 139 is the same variable id that setVariable accepts.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 139 returns false without changing state.
        boolean variableSet = true;
        if (139 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
