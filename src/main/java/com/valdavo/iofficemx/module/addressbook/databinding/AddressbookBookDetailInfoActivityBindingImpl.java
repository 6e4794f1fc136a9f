/*
 * Binds one UserProfile and one editable flag onto the contact-profile screen. Every
 * KeyValueWidget receives a FormFieldItem from the profile, and one LinearLayout follows the
 * profile's enabled flag. Two more LinearLayouts swap visibility according to editable. Each
 * setter stores its value, ORs its own dirty bit (0x1 for the profile, 0x2 for editable), notifies
 * observers and requests a rebind; invalidateAll sets 0x4. executeBindings snapshots and clears
 * the mask under the lock. It then recomputes and writes only the groups whose mask intersects the
 * snapshot: 0x5 for the profile group and 0x6 for the editable group.
 */
package com.valdavo.iofficemx.module.addressbook.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.addressbook.R;

import cn.rongcloud.sealmeeting.BR;

import app.contact.UserProfile;

import app.archives.form.FormFieldItem;

public class AddressbookBookDetailInfoActivityBindingImpl extends AddressbookBookDetailInfoActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views carry no binding tag and are found by id into fixed slots: tvBaseInfo2 goes
        // to 34, tvBaseInfo to 35 and tvDetailInfo to 36. Slots 0 to 33 are filled by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvBaseInfo2, 34);
        sViewsWithIds.put(R.id.tvBaseInfo, 35);
        sViewsWithIds.put(R.id.tvDetailInfo, 36);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView10;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView11;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView12;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView13;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView14;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView15;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView16;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView17;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView18;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView19;
    /**
     * Receives the same user-name item as firstWidget, so a change to that field shows in both
     * widgets.
     */
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView2;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView20;
    /**
     * Slot 21 is skipped here because it becomes visibilityLayout in the base class, just as slot
     * 6 becomes firstWidget.
     */
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView22;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView23;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView24;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView25;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView26;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView27;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView28;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView29;
    /**
     * Receives the same official-phone item as mboundView10.
     */
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView3;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView30;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView31;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView32;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView33;
    /**
     * Receives the same company-address item as mboundView18.
     */
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView4;
    /**
     * Shown only when the unboxed editable flag is false, which is the opposite of mboundView1, so
     * a pass on the editable group always shows exactly one of the two.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView7;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView8;
    @NonNull
    public final com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget mboundView9;

    public AddressbookBookDetailInfoActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 37 slots cover indices 0 to 36: 34 tagged views plus the three id-based text views
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    public AddressbookBookDetailInfoActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base-class views are taken from fixed slots. firstWidget is slot 6 and
        // visibilityLayout is slot 21. titleText is slot 35 (tvBaseInfo), subtitleText is slot 34
        // (tvBaseInfo2), and footerText is slot 36 (tvDetailInfo).
        super(bindingComponent, root, 0
            , (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            );
        // Only the tag-mapped views get their tags cleared. The three text views were found by id,
        // so no tag of theirs is touched.
        this.firstWidget.setTag(null);
        this.visibilityLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView4 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // The constructor ends with a full refresh so the first pass writes every widget and
        // visibility even before either setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside both the 0x5 and 0x6 masks, so one
                // invalidateAll recomputes the profile group and the editable group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from a setter or from a refresh, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is dispatched to its typed setter. An unknown id returns false, and a
        // value of the wrong type under a known id throws ClassCastException at the cast.
        if (BR.bookDetail == variableId) {
            setBookDetail((UserProfile) variable);
        }
        else if (BR.editable == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookDetail(@Nullable UserProfile BookDetail) {
        this.mBookDetail = BookDetail;
        synchronized(this) {
            // Bit 0x1 marks the profile dirty. ORing it keeps a pending editable bit or refresh
            // bit intact.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookDetail);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.mEditable = Editable;
        synchronized(this) {
            // Bit 0x2 marks editable dirty, independently of the profile bit, so changing editable
            // alone leaves the profile widgets untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.editable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes inside the profile never trigger a
        // rebind by themselves. Only a new setBookDetail call does.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside one lock. A setter racing this pass sets a new bit,
        // which causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals. Every value derived from the profile starts as
        // null or false, and those defaults are what get written when the profile is null.
        UserProfile bookDetail = mBookDetail;
        FormFieldItem bookDetailCompanyProvince = null;
        FormFieldItem bookDetailWebsite = null;
        java.lang.Boolean editable = mEditable;
        FormFieldItem bookDetailHomeCity = null;
        FormFieldItem bookDetailHomeProvince = null;
        FormFieldItem bookDetailHomeCountry = null;
        FormFieldItem bookDetailOfficialPhone = null;
        FormFieldItem bookDetailUserName = null;
        FormFieldItem bookDetailCompanyCity = null;
        FormFieldItem bookDetailCompanyCountry = null;
        FormFieldItem bookDetailCompanyAddress = null;
        FormFieldItem bookDetailOffice = null;
        FormFieldItem bookDetailHomeStreet = null;
        FormFieldItem bookDetailPlaceOfOrigin = null;
        FormFieldItem bookDetailCompany = null;
        FormFieldItem bookDetailGender = null;
        boolean bookDetailEnabled = false;
        FormFieldItem bookDetailEmail = null;
        FormFieldItem bookDetailBirthday = null;
        FormFieldItem bookDetailHomeFax = null;
        FormFieldItem bookDetailOfficialFax2 = null;
        FormFieldItem bookDetailMobile = null;
        FormFieldItem bookDetailPostalCode = null;
        FormFieldItem bookDetailDept = null;
        FormFieldItem bookDetailSort = null;
        FormFieldItem bookDetailHomePostcode = null;
        FormFieldItem bookDetailHomePhone = null;
        // This starts at 0, but it is only written to a view inside the 0x5 block, where it is
        // always recomputed first.
        int bookDetailEnabledViewVISIBLEViewGONE = 0;
        FormFieldItem bookDetailOfficialFax = null;
        FormFieldItem bookDetailOfficialPhone2 = null;

        // The profile group runs when the profile bit or the refresh bit is set. Example: after
        // only setBookDetail, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so this group runs, while
        // 0x1 & 0x6 is 0, so the editable group is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null profile skips every getter. All the FormFieldItem locals stay null and
                // enabled stays false, which hides visibilityLayout.
                if (bookDetail != null) {
                    // read bookDetail.getCompanyProvince()
                    bookDetailCompanyProvince = bookDetail.getCompanyProvince();
                    // read bookDetail.getWebsite()
                    bookDetailWebsite = bookDetail.getWebsite();
                    // read bookDetail.getHomeCity()
                    bookDetailHomeCity = bookDetail.getHomeCity();
                    // read bookDetail.getHomeProvince()
                    bookDetailHomeProvince = bookDetail.getHomeProvince();
                    // read bookDetail.getHomeCountry()
                    bookDetailHomeCountry = bookDetail.getHomeCountry();
                    // read bookDetail.getOfficialPhone()
                    bookDetailOfficialPhone = bookDetail.getOfficialPhone();
                    // read bookDetail.getUserName()
                    bookDetailUserName = bookDetail.getUserName();
                    // read bookDetail.getCompanyCity()
                    bookDetailCompanyCity = bookDetail.getCompanyCity();
                    // read bookDetail.getCompanyCountry()
                    bookDetailCompanyCountry = bookDetail.getCompanyCountry();
                    // read bookDetail.getCompanyAddress()
                    bookDetailCompanyAddress = bookDetail.getCompanyAddress();
                    // read bookDetail.getOffice()
                    bookDetailOffice = bookDetail.getOffice();
                    // read bookDetail.getHomeStreet()
                    bookDetailHomeStreet = bookDetail.getHomeStreet();
                    // read bookDetail.getPlaceOfOrigin()
                    bookDetailPlaceOfOrigin = bookDetail.getPlaceOfOrigin();
                    // read bookDetail.getCompany()
                    bookDetailCompany = bookDetail.getCompany();
                    // read bookDetail.getGender()
                    bookDetailGender = bookDetail.getGender();
                    // read bookDetail.getEnabled()
                    bookDetailEnabled = bookDetail.getEnabled();
                    // read bookDetail.getEmail()
                    bookDetailEmail = bookDetail.getEmail();
                    // read bookDetail.getBirthday()
                    bookDetailBirthday = bookDetail.getBirthday();
                    // read bookDetail.getHomeFax()
                    bookDetailHomeFax = bookDetail.getHomeFax();
                    // read bookDetail.getOfficialFax2()
                    bookDetailOfficialFax2 = bookDetail.getOfficialFax2();
                    // read bookDetail.getMobile()
                    bookDetailMobile = bookDetail.getMobile();
                    // read bookDetail.getPostalCode()
                    bookDetailPostalCode = bookDetail.getPostalCode();
                    // read bookDetail.getDept()
                    bookDetailDept = bookDetail.getDept();
                    // read bookDetail.getSort()
                    bookDetailSort = bookDetail.getSort();
                    // read bookDetail.getHomePostcode()
                    bookDetailHomePostcode = bookDetail.getHomePostcode();
                    // read bookDetail.getHomePhone()
                    bookDetailHomePhone = bookDetail.getHomePhone();
                    // read bookDetail.getOfficialFax()
                    bookDetailOfficialFax = bookDetail.getOfficialFax();
                    // read bookDetail.getOfficialPhone2()
                    bookDetailOfficialPhone2 = bookDetail.getOfficialPhone2();
                }
            // Records in the local copy which branch of the enabled test was taken: 0x10 for true
            // and 0x8 for false, matching the flag map. mDirtyFlags itself is not changed here.
            if((dirtyFlags & 0x5L) != 0) {
                if(bookDetailEnabled) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read bookDetail.isEnabled() ? View.VISIBLE : View.GONE
                bookDetailEnabledViewVISIBLEViewGONE = ((bookDetailEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both of these start at 0 but reach a view only inside the 0x6 block, which recomputes
        // them first.
        int androidxDatabindingViewDataBindingSafeUnboxEditableViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxEditableViewVISIBLEViewGONE = 0;

        // The editable group runs when the editable bit or the refresh bit is set. safeUnbox turns
        // a null editable into false, so an unset flag behaves like false.
        if ((dirtyFlags & 0x6L) != 0) {



                // read ViewDataBinding.safeUnbox(editable)
                boolean editableSafeUnbox = ViewDataBinding.safeUnbox(editable);
            // Marks the chosen branch in the local mask: 0x40 and 0x100 when editable is true,
            // 0x20 and 0x80 when it is false. These are the four editable flags in the flag map.
            if((dirtyFlags & 0x6L) != 0) {
                if(editableSafeUnbox) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read ViewDataBinding.safeUnbox(editable) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxEditableViewGONEViewVISIBLE = ((editableSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read ViewDataBinding.safeUnbox(editable) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxEditableViewVISIBLEViewGONE = ((editableSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The widgets are written only after every value has been computed, so each view in the
        // group gets a value from the same profile snapshot. When the profile is null, each
        // KeyValueWidget is handed null.
        if ((dirtyFlags & 0x5L) != 0) {
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.firstWidget, bookDetailUserName);
            // Example: a profile whose getEnabled returns true yields View.VISIBLE. False, or a
            // null profile, yields View.GONE.
            this.visibilityLayout.setVisibility(bookDetailEnabledViewVISIBLEViewGONE);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView10, bookDetailOfficialPhone);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView11, bookDetailOfficialPhone2);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView12, bookDetailOfficialFax);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView13, bookDetailOfficialFax2);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView14, bookDetailMobile);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView15, bookDetailEmail);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView16, bookDetailWebsite);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView17, bookDetailPostalCode);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView18, bookDetailCompanyAddress);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView19, bookDetailGender);
            // This is the second user-name target alongside firstWidget.
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView2, bookDetailUserName);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView20, bookDetailSort);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView22, bookDetailCompanyCountry);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView23, bookDetailCompanyProvince);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView24, bookDetailCompanyCity);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView25, bookDetailHomeCountry);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView26, bookDetailHomeProvince);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView27, bookDetailHomeCity);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView28, bookDetailHomeStreet);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView29, bookDetailHomePostcode);
            // This is the second official-phone target alongside mboundView10.
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView3, bookDetailOfficialPhone);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView30, bookDetailHomeFax);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView31, bookDetailHomePhone);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView32, bookDetailBirthday);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView33, bookDetailPlaceOfOrigin);
            // This is the second company-address target alongside mboundView18.
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView4, bookDetailCompanyAddress);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView7, bookDetailCompany);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView8, bookDetailDept);
            com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget.setCounterViewValue(this.mboundView9, bookDetailOffice);
        }
        // Example: with editable left null, safeUnbox gives false, so mboundView1 becomes GONE and
        // mboundView5 becomes VISIBLE. setEditable(true) reverses the two.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEditableViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxEditableViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookDetail
        flag 1 (0x2L): editable
        flag 2 (0x4L): null
        flags 3-4 (0x8L, 0x10L): bookDetail.enabled
        flags 5-8 (0x20L - 0x100L): editable
    flag mapping end*/
}
