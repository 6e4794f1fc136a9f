/*
 * Holds the single name TextView of a participant chip and the ParticipantBean shown in it; the
 * generated subclass implements setParticipant and does the binding.
 */
package com.valdavo.iofficemx.module.topic.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.valdavo.iofficemx.module.topic.model.ParticipantBean;

/**
 * Binding for one participant in the horizontal participant strip; the bean goes in mParticipant.
 */
public abstract class AdapterTopicParticipantsBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  /**
   * Set only by the subclass's setParticipant; getParticipant returns null until the first set.
   */
  @Bindable
  protected ParticipantBean mParticipant;

  /**
   * The local field count is passed to the base class, which uses it to size its table of observed
   * fields.
   */
  protected AdapterTopicParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public abstract void setParticipant(@Nullable ParticipantBean participant);

  @Nullable
  public ParticipantBean getParticipant() {
    return mParticipant;
  }
}
