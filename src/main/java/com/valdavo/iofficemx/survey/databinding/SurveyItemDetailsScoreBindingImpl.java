/*
 * Binds a ScoreItem to a slider row: min and max labels, a title joining a resource string with
 * the current score text, a summary, a check box and a seek bar. Five observable fields of the
 * item are registered as local fields 0 to 4 (score text, check enabled, progress, seek enabled,
 * checked), and each one drives its own dirty bit. Min, max and summary are plain getters, reread
 * only when the item changes or everything is invalidated. Moving the seek bar writes back into
 * the progress field through progressListener, which marks bit 2, so the next pass applies the
 * value to the seek bar again.
 */
package com.valdavo.iofficemx.survey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavo.iofficemx.survey.R;

import cn.rongcloud.sealmeeting.BR;

import app.survey.model.ScoreItem;

public class SurveyItemDetailsScoreBindingImpl extends SurveyItemDetailsScoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView minLabel;
    @NonNull
    public final TextView maxLabel;
    @NonNull
    public final TextView summaryLabel;
    @NonNull
    public final TextView titleLabel;
    // Inverse Binding Event Handlers
    public InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of score.getProgress().get()
            //         is score.getProgress().set((int) callbackArg_0)
            int callbackArg_0 = seekBar.getProgress();
            // localize variables for thread safety
            ScoreItem score = mScore;
            // score.getProgress()
            ObservableField<java.lang.Integer> scoreProgress = null;

            if (score != null) {
                scoreProgress = score.getProgress();
                if (scoreProgress != null) {
                    scoreProgress.set(((int) callbackArg_0));
                }
            }
        }
    };
    // bits 0-4: the observed fields of score, bit 5: score, bit 6: initial binding of the seek bar listener
    public long mDirtyFlags = -1L;

    public SurveyItemDetailsScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views: container 0, min label 1, seek bar 2, max label 3, title label 4, check box
        // 5 and summary label 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SurveyItemDetailsScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares five observable local fields; the check box and seek bar are handed to the base
        // class, and the other views are kept here.
        super(bindingComponent, root, 5
            , (CheckBox) bindings[5]
            , (SeekBar) bindings[2]
            );
        this.checkBox.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.minLabel = (TextView) bindings[1];
        this.minLabel.setTag(null);
        this.maxLabel = (TextView) bindings[3];
        this.maxLabel.setTag(null);
        this.summaryLabel = (TextView) bindings[6];
        this.summaryLabel.setTag(null);
        this.seekBar.setTag(null);
        this.titleLabel = (TextView) bindings[4];
        this.titleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 6 is in every mask in executeBindings, so the first pass fills all views and
            // attaches the seek bar listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.surveyScoreBean == variableId) {
            setScore((ScoreItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScore(@Nullable ScoreItem Score) {
        this.mScore = Score;
        synchronized (this) {
            // Bit 5 is also in every mask, so a new item refreshes all views and re-registers all
            // five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.surveyScoreBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateRegistration calls in executeBindings: 0 score text, 1 check
        // enabled, 2 progress, 3 seek enabled, 4 checked.
        switch (localFieldId) {
            case 0 :
                return onTextChanged((ObservableField) object, fieldId);
            case 1 :
                return onEnabledChanged((ObservableField) object, fieldId);
            case 2 :
                return onIntegerChanged((ObservableField) object, fieldId);
            case 3 :
                return onVisibilityChanged((ObservableField) object, fieldId);
            case 4 :
                return onStateChanged((ObservableField) object, fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(ObservableField<String> observable_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    public final boolean onEnabledChanged(ObservableField<Boolean> observable_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    public final boolean onIntegerChanged(ObservableField<Integer> observable_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3 is the one executeBindings fills from getSeekEnabled; bit 3 reruns only the
     * 0x68 branches.
     */
    public final boolean onVisibilityChanged(ObservableField<Boolean> observable_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 4 holds the checked field; bit 4 reruns only the 0x70 branches.
     */
    public final boolean onStateChanged(ObservableField<Boolean> observable_, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so field changes arriving during the pass are
            // kept for the next one.
            mDirtyFlags = 0;
        }
        int scoreMax = 0;
        int scoreProgress = 0;
        java.lang.String scoreScoreTextGetResourcesGetString = null;
        boolean scoreCheckEnabledGet = false;
        boolean scoreSeekEnabledGet = false;
        int scoreMin = 0;
        ScoreItem score = mScore;
        java.lang.String scoreMaxJavaLangString = null;
        boolean scoreCheckedGet = false;
        ObservableField<java.lang.String> scoreScoreText = null;
        java.lang.String scoreSummary = null;
        ObservableField<java.lang.Integer> scoreProgrammaticallyProgress = null;
        int scoreMinScoreMax = 0;
        java.lang.String scoreResources = null;
        java.lang.String scoreMinJavaLangString = null;
        java.lang.String scoreText = null;
        ObservableField<java.lang.Boolean> itemEnabledBoolean = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is score text (bit 0), item (bit 5) or full rebind (bit 6).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (score != null) {
                        // read score.scoreText
                        scoreScoreText = score.getScoreText();
                    }
                    // The registration follows the current item's field, or is dropped when there
                    // is none, so only the bound item's changes trigger rebinds.
                    updateRegistration(0, scoreScoreText);


                    // A null score text stays null, and Java string concatenation then appends the
                    // word null after the resource string.
                    if (scoreScoreText != null) {
                        // read score.scoreText.get()
                        scoreText = scoreScoreText.get();
                    }


                    // read @string/current_score
                    scoreResources = titleLabel.getResources().getString(R.string.current_score);


                    // read (@string/current_score) + (score.scoreText.get())
                    scoreScoreTextGetResourcesGetString = (scoreResources) + (scoreText);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (score != null) {
                        // read score.checkEnabled
                        itemEnabledBoolean = score.getCheckEnabled();
                    }
                    updateRegistration(1, itemEnabledBoolean);


                    // read safeUnbox(score.checkEnabled.get())
                    scoreCheckEnabledGet = ViewDataBinding.safeUnbox(itemEnabledBoolean != null ? itemEnabledBoolean.get() : null);
            }
            // Min, max and summary are not observable, so mask 0x60 rereads them only on item
            // change or full rebind; with no item both bounds are 0. For example, min 1 and max 10
            // give the labels "1" and "10" and a seek bar maximum of 9.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (score != null) {
                        // read score.max
                        scoreMax = score.getMax();
                        // read score.min
                        scoreMin = score.getMin();
                        // read score.summary
                        scoreSummary = score.getSummary();
                    }
                    // read String.valueOf(score.max)
                    scoreMaxJavaLangString = String.valueOf(scoreMax);
                    // read score.max - score.min
                    scoreMinScoreMax = (scoreMax) - (scoreMin);
                    // read String.valueOf(score.min)
                    scoreMinJavaLangString = String.valueOf(scoreMin);
            }
            // 0x64 rereads progress; a null field or value unboxes to 0.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (score != null) {
                        // read score.progress
                        scoreProgrammaticallyProgress = score.getProgress();
                    }
                    updateRegistration(2, scoreProgrammaticallyProgress);


                    // read safeUnbox(score.progress.get())
                    scoreProgress = ViewDataBinding.safeUnbox(scoreProgrammaticallyProgress != null ? scoreProgrammaticallyProgress.get() : null);
            }
            // itemEnabledBoolean is reused here for the seek-enabled field and below for the
            // checked field; each one is registered under its own local id before the variable is
            // overwritten.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (score != null) {
                        // read score.seekEnabled
                        itemEnabledBoolean = score.getSeekEnabled();
                    }
                    updateRegistration(3, itemEnabledBoolean);


                    // read safeUnbox(score.seekEnabled.get())
                    scoreSeekEnabledGet = ViewDataBinding.safeUnbox(itemEnabledBoolean != null ? itemEnabledBoolean.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (score != null) {
                        // read score.checked
                        itemEnabledBoolean = score.getChecked();
                    }
                    updateRegistration(4, itemEnabledBoolean);


                    // read safeUnbox(score.checked.get())
                    scoreCheckedGet = ViewDataBinding.safeUnbox(itemEnabledBoolean != null ? itemEnabledBoolean.get() : null);
            }
        }
        // Each view update repeats its branch mask, so a single field change touches only the
        // views that depend on it.
        if ((dirtyFlags & 0x70L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, scoreCheckedGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.checkBox.setEnabled(scoreCheckEnabledGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.minLabel, scoreMinJavaLangString);
            TextViewBindingAdapter.setText(this.maxLabel, scoreMaxJavaLangString);
            TextViewBindingAdapter.setText(this.summaryLabel, scoreSummary);
            // The seek bar range is the span max minus min, not max itself.
            this.seekBar.setMax(scoreMinScoreMax);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, scoreScoreTextGetResourcesGetString);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.seekBar.setEnabled(scoreSeekEnabledGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, scoreProgress);
        }
        // The listener is attached once on full rebind and reads mScore when it fires, so later
        // item changes need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, null, null, progressListener);
        }
    }
}
