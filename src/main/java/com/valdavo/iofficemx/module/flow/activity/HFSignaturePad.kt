package com.valdavo.iofficemx.module.flow.activity

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.github.gcacace.signaturepad.views.SignaturePad

class HFSignaturePad(context: Context, attrs: AttributeSet) : SignaturePad(context, attrs) {

    // Errors while saving state are ignored; no state is kept.
    override fun onSaveInstanceState(): Parcelable? {
        // Super must still run or Android throws for a missing super call; its state is dropped.
        try {
            super.onSaveInstanceState()
        } catch (e: Exception) {
        }
        return null
    }

}
