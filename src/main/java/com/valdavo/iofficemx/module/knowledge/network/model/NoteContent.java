/*
 * Wraps the note body from the JSON key "Content"; getContent returns null when the key is absent.
 */
package com.valdavo.iofficemx.module.knowledge.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NoteContent {
    @SerializedName("Content")
    private String content;

    public String getContent() {
        return this.content;
    }
}
