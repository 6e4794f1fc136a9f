/*
 * Binds a login screen's views to a LoginViewModel. Fifteen observable-field registrations on the
 * view model drive the text, hint, enabled state and visibility of eleven views, and three edit
 * listeners write typed text back into three of those fields. Each source of change sets its own
 * bit in mDirtyFlags under a lock and asks for a rebind. executeBindings then takes and clears the
 * whole mask and updates only the views whose masks overlap it. Setting the view model sets bit
 * 15, and invalidateAll sets bit 16; every update mask includes both bits, so either one refreshes
 * all views, while bit 16 alone also attaches the text watchers.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.login.view.CheckBoxPrivacyView;
import com.valdavo.iofficemx.module.login.view.LoginRandomCodeView;
import com.valdavo.iofficemx.module.login.view.SmsLoginInputView;
import com.valdavo.iofficemx.module.login.viewmodel.LoginViewModel;
import com.valdavo.widgets.ClearEditText;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No layouts are included, so mapBindings receives null for included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 12 to 19 follow the bound slots 0 to 11, which gives the 20 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_login, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.ik_item_sh, 14);
        sViewsWithIds.put(R.id.tv_third_login, 15);
        sViewsWithIds.put(R.id.checkboxPrivacy, 16);
        sViewsWithIds.put(R.id.layout_third_login, 17);
        sViewsWithIds.put(R.id.tvTestAccount, 18);
        sViewsWithIds.put(R.id.recyclerview, 19);
    }

    // two-way binding: pushes the text of extraInputTextView back into the view model
    public InverseBindingListener extraInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(extraInputTextView);
            LoginViewModel vm = ActivityLoginBindingImpl.this.viewModel;
            if (vm != null) {
                ObservableField<String> field = vm.getLoginTypeButtonText();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    // two-way binding: pushes the text of firstEditText back into the view model
    public InverseBindingListener firstEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(firstEditText);
            LoginViewModel vm = ActivityLoginBindingImpl.this.viewModel;
            if (vm != null) {
                ObservableField<String> field = vm.getLoginName();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    // two-way binding: pushes the text of secondEditText back into the view model
    public InverseBindingListener secondEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(secondEditText);
            LoginViewModel vm = ActivityLoginBindingImpl.this.viewModel;
            if (vm != null) {
                ObservableField<String> field = vm.getPassword();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    /**
     * Fills a 20-slot array with the views found under root, locating slots 12 to 19 through
     * sViewsWithIds, then hands the array to the other constructor.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable registrations, indices 0 to 14, that the base class
        // tracks. Each slot is cast to the type of the matching base-class view, so these indices
        // must agree with the ones mapBindings fills.
        super(bindingComponent, root, 15
            , (RoundTextView) bindings[7]
            , (RoundTextView) bindings[8]
            , (Button) bindings[11]
            , (ImageButton) bindings[1]
            , (CheckBoxPrivacyView) bindings[16]
            , (ImageView) bindings[12]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (NestedScrollView) bindings[13]
            , (LoginRandomCodeView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (RecyclerView) bindings[19]
            , (SmsLoginInputView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[18]
            , (ClearEditText) bindings[3]
            , (ClearEditText) bindings[4]
            );
        // Clears the tags on the twelve bound views after they have been found, then stores this
        // binding on the root view.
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
        setRootTag(root);
        // Replaces the -1 start value of mDirtyFlags with bit 16 and schedules the first full
        // bind, which also attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Every update mask contains bit 16, so any other
                // pending bit would add nothing. Bit 16 is also the only bit that attaches the
                // text watchers. Until the constructor calls this, the field's -1 start value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings is what sets the mask back
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 139, the view model, is accepted. Any other id leaves the binding
        // unchanged and returns false.
        if (139 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 15 is in every update mask, so a new view model re-reads and re-registers every
            // observable field and refreshes every bound view. The text watchers are guarded by
            // bit 16 alone, so they are not attached again.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index given to updateRegistration in executeBindings.
        // Each case casts the object to the field type registered at that index, and its handler
        // marks bit 1 << localFieldId. An unknown index returns false, reporting that nothing was
        // marked.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onField1Changed((ObservableField<String>) object, fieldId);
            case 2 :
                return onField2Changed((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onField3Changed((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onField4Changed((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onField5Changed((ObservableField<String>) object, fieldId);
            case 6 :
                return onField6Changed((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onField7Changed((ObservableField<String>) object, fieldId);
            case 8 :
                return onField8Changed((ObservableField<String>) object, fieldId);
            case 9 :
                return onField9Changed((ObservableField<Boolean>) object, fieldId);
            case 10 :
                return onField10Changed((ObservableField<Boolean>) object, fieldId);
            case 11 :
                return onField11Changed((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onField12Changed((ObservableField<String>) object, fieldId);
            case 13 :
                return onField13Changed((ObservableField<Boolean>) object, fieldId);
            case 14 :
                return onField14Changed((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onField0Changed(ObservableField<Boolean> object, int fieldId) {
        // Only a change reported with field id 0 marks bit 0 (inputEnabled) and returns true; any
        // other field id is ignored. The fourteen handlers below follow the same pattern, each
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField1Changed(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField2Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField3Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField4Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField5Changed(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField6Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField7Changed(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField8Changed(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField9Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField10Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField11Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField12Changed(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField13Changed(ObservableField<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onField14Changed(ObservableField<Boolean> object, int fieldId) {
        // Bit 14 belongs to showCaptcha and is part of mask 0x1c001. A change here therefore also
        // re-reads inputEnabled before firstEditText's enabled state is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives while the views are
        // being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass works from one reference even if
        // setViewModel runs in the meantime.
        LoginViewModel vm = viewModel;
        String extraInputText;
        int secondRoundTextVisibility;
        int firstRoundTextVisibility;
        int secondEditTextVisibility;
        String titleText;
        int infoTextVisibility;
        boolean inputEnabled;
        int extraInputVisibility;
        String secondInputText;
        int smsLoginVisibility;
        int buttonVisibility;
        int randomCodeVisibility;
        String firstInputText;
        String firstInputHint;

        // 0x1ffff covers bits 0 to 16. If none is set, no field is read and every value keeps its
        // default. No setter below uses those defaults, because each setter tests a mask inside
        // 0x1ffff.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x1c001L) != 0) {
                // 0x1c001 is bits 16, 15, 14 and 0. updateRegistration points registration 0 at
                // the current field, so later set() calls on it reach onField0Changed. safeUnbox
                // turns a missing field or a null value into false.
                ObservableField<Boolean> field = vm != null ? vm.getInputEnabled() : null;
                updateRegistration(0, field);
                inputEnabled = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x1c001L) != 0) {
                    if (inputEnabled) {
                        // Bit 34 (0x400000000) records the true branch on the local copy only. It
                        // is the one derived bit read later, and it decides whether showCaptcha is
                        // read.
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
            } else {
                inputEnabled = false;
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<String> field = vm != null ? vm.getHintText() : null;
                updateRegistration(1, field);
                firstInputHint = field != null ? field.get() : null;
            } else {
                firstInputHint = null;
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                // Example: 0x18004 is bits 16, 15 and 2. A set() on captchaRequired marks only bit
                // 2. A value of true yields View.VISIBLE and false yields View.GONE for
                // loginRandomCodeView. The derived bit set next is not read again in this method.
                ObservableField<Boolean> field = vm != null ? vm.getCaptchaRequired() : null;
                updateRegistration(2, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x18004L) != 0) {
                    dirtyFlags |= visible ? 0x40000000L : 0x20000000L;
                }
                randomCodeVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is only a placeholder. loginRandomCodeView's setter tests the same mask,
                // so it never applies this value.
                randomCodeVisibility = 0;
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowForgetPwd() : null;
                updateRegistration(3, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x18008L) != 0) {
                    dirtyFlags |= visible ? 0x40000L : 0x20000L;
                }
                infoTextVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                infoTextVisibility = 0;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowAccountLogin() : null;
                updateRegistration(4, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x18010L) != 0) {
                    dirtyFlags |= visible ? 0x1000000L : 0x800000L;
                }
                buttonVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                buttonVisibility = 0;
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<String> field = vm != null ? vm.getAppTitle() : null;
                updateRegistration(5, field);
                titleText = field != null ? field.get() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getSmsLoginMode() : null;
                updateRegistration(6, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x18040L) != 0) {
                    dirtyFlags |= visible ? 0x10000000L : 0x8000000L;
                }
                smsLoginVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                smsLoginVisibility = 0;
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<String> field = vm != null ? vm.getLoginTypeButtonText() : null;
                updateRegistration(7, field);
                extraInputText = field != null ? field.get() : null;
            } else {
                extraInputText = null;
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<String> field = vm != null ? vm.getPassword() : null;
                updateRegistration(8, field);
                secondInputText = field != null ? field.get() : null;
            } else {
                secondInputText = null;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                // The same getShowCa field is registered again at index 10 below. Each
                // registration has its own bit, so this one drives secondRoundTextView and the
                // other drives firstRoundTextView.
                ObservableField<Boolean> field = vm != null ? vm.getShowCa() : null;
                updateRegistration(9, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x18200L) != 0) {
                    dirtyFlags |= visible ? 0x100000000L : 0x80000000L;
                }
                secondRoundTextVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                secondRoundTextVisibility = 0;
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<Boolean> field = vm != null ? vm.getShowCa() : null;
                updateRegistration(10, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x18400L) != 0) {
                    dirtyFlags |= visible ? 0x400000L : 0x200000L;
                }
                firstRoundTextVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                firstRoundTextVisibility = 0;
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                // Despite the local name, this value sets secondEditText's visibility and follows
                // registration 11.
                ObservableField<Boolean> field = vm != null ? vm.getLoginNameVisible() : null;
                updateRegistration(11, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x18800L) != 0) {
                    dirtyFlags |= visible ? 0x4000000L : 0x2000000L;
                }
                secondEditTextVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                secondEditTextVisibility = 0;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                // 0x19000 is bits 16, 15 and 12. Text typed into firstEditText reaches this field
                // through firstEditTextAttrChanged and comes back here as a change to registration
                // 12.
                ObservableField<String> field = vm != null ? vm.getLoginName() : null;
                updateRegistration(12, field);
                firstInputText = field != null ? field.get() : null;
            } else {
                firstInputText = null;
            }
            if ((dirtyFlags & 0x1a000L) != 0) {
                // 0x1a000 is bits 16, 15 and 13. This value sets extraInputTextView's visibility,
                // while its text comes from registration 7.
                ObservableField<Boolean> field = vm != null ? vm.getShowSmsLoginBtn() : null;
                updateRegistration(13, field);
                boolean visible = safeUnbox(field != null ? field.get() : null);
                if ((dirtyFlags & 0x1a000L) != 0) {
                    dirtyFlags |= visible ? 0x100000L : 0x80000L;
                }
                extraInputVisibility = visible ? View.VISIBLE : View.GONE;
            } else {
                extraInputVisibility = 0;
            }
        } else {
            // Nothing was dirty, so these defaults exist only to give the locals values. Every
            // setter below is skipped in this case.
            secondRoundTextVisibility = 0;
            firstRoundTextVisibility = 0;
            extraInputVisibility = 0;
            firstInputText = null;
            inputEnabled = false;
            firstInputHint = null;
            randomCodeVisibility = 0;
            infoTextVisibility = 0;
            buttonVisibility = 0;
            titleText = null;
            smsLoginVisibility = 0;
            extraInputText = null;
            secondEditTextVisibility = 0;
            secondInputText = null;
        }

        // firstEditText is only enabled when both input flags are set
        boolean firstInputEnabled;
        // showCaptcha is read and registered at index 14 only when bit 34 shows inputEnabled was
        // true in this pass. Otherwise the value stays false and the field is not touched.
        if ((dirtyFlags & 0x400000000L) != 0) {
            ObservableField<Boolean> field = vm != null ? vm.getShowCaptcha() : null;
            updateRegistration(14, field);
            firstInputEnabled = safeUnbox(field != null ? field.get() : null);
        } else {
            firstInputEnabled = false;
        }
        // If bits 0, 14, 15 and 16 are all clear, inputEnabled was not read in this pass, so the
        // result is forced false. The setter below is skipped in that case anyway.
        long inputEnabledDirty = dirtyFlags & 0x1c001L;
        if (inputEnabledDirty == 0 || !inputEnabled) {
            firstInputEnabled = false;
        }

        if ((dirtyFlags & 0x18400L) != 0) {
            this.firstRoundTextView.setVisibility(firstRoundTextVisibility);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            this.secondRoundTextView.setVisibility(secondRoundTextVisibility);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.button.setVisibility(buttonVisibility);
        }
        // 0x18001 leaves out bit 14. A showCaptcha change alone therefore leaves imageButton and
        // secondEditText as they are and only updates firstEditText.
        if ((dirtyFlags & 0x18001L) != 0) {
            this.imageButton.setEnabled(inputEnabled);
            this.secondEditText.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.loginRandomCodeView.setVisibility(randomCodeVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            this.smsLoginInputView.setVisibility(smsLoginVisibility);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            this.infoTextView.setVisibility(infoTextVisibility);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            TextViewBindingAdapter.setText(this.extraInputTextView, extraInputText);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            this.extraInputTextView.setVisibility(extraInputVisibility);
        }
        // Only bit 16 attaches the watchers, so they are set on the first bind and after each
        // invalidateAll, not on every field change. Passing null for the before, on and after
        // callbacks leaves only the inverse-binding listener.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.extraInputTextView, null, null, null, extraInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstEditTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondEditTextAttrChanged);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
        // Example: inputEnabled true and showCaptcha false leave imageButton and secondEditText
        // enabled but disable firstEditText. inputEnabled false disables all three.
        if (inputEnabledDirty != 0) {
            this.firstEditText.setEnabled(firstInputEnabled);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // The hint comes from registration 1. A null field or null value sets a null hint.
            this.firstEditText.setHint(firstInputHint);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            TextViewBindingAdapter.setText(this.firstEditText, firstInputText);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // Shows the password field from registration 8, the same field
            // secondEditTextAttrChanged writes typed text into.
            TextViewBindingAdapter.setText(this.secondEditText, secondInputText);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            this.secondEditText.setVisibility(secondEditTextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flags 0-14 (0x1L-0x4000L): the view model fields, by registration index
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): text watchers
    flag mapping end*/
}
