// Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup, not served), called members only:
// a ConfirmPopupView with a text field whose text goes to the listener on confirm.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final EditText editText;
    private OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context) {
        super(context);
        editText = new EditText(context);
        box.addView(editText, 2);
    }

    public InputConfirmPopupView setInput(CharSequence inputContent, CharSequence hint) {
        editText.setText(inputContent);
        editText.setHint(hint);
        return this;
    }

    public InputConfirmPopupView setInputConfirmListener(OnInputConfirmListener listener) {
        this.inputConfirmListener = listener;
        return this;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) {
            inputConfirmListener.onConfirm(editText.getText().toString());
        }
        dismiss();
    }
}
