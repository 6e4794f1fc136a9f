/*
 * Abstract base for the score row binding: it keeps the check box and seek bar that a subclass
 * passes to its constructor, plus the bound ScoreItem in mScore, returned by getScore.
 */
package com.valdavo.iofficemx.survey.databinding;

import androidx.annotation.Nullable;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.survey.model.ScoreItem;

public abstract class SurveyItemDetailsScoreBinding extends ViewDataBinding {
    @Bindable
    public ScoreItem mScore;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final SeekBar seekBar;

    /**
     * Both views are stored as given, so the subclass must pass them from its mapped view array.
     */
    public SurveyItemDetailsScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.seekBar = seekBar;
    }


    @Nullable
    public ScoreItem getScore() {
        return mScore;
    }
}
