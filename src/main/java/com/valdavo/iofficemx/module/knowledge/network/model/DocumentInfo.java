/*
 * Holds one knowledge document as mapped by Gson from JSON keys such as "DocID" and "DocName".
 * @Keep stops shrinking from renaming the fields that Gson reads by reflection.
 */
package com.valdavo.iofficemx.module.knowledge.network.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class DocumentInfo {
    /**
     * Integer count parsed from "Agree"; a missing key leaves it at 0.
     */
    @SerializedName("Agree")
    private int mAgree;
    @SerializedName("Author")
    private String mAuthor;
    @SerializedName("DocID")
    private int mDocId;
    @SerializedName("DocName")
    private String mDocName;
    /**
     * A missing "IsFavorite" key leaves this false.
     */
    @SerializedName("IsFavorite")
    private boolean mFavorite;
    @SerializedName("Keyword")
    private String mKeyword;
    @SerializedName("Note")
    private String mNote;
    @SerializedName("Orgin")
    private String mOrigin;
    @SerializedName("Path")
    private String mPath;
    @SerializedName("Rank")
    private String mRank;
    @SerializedName("SummitMan")
    private String mSummitMan;

    /**
     * Fills only eight fields; the agree count, favorite flag and path keep their defaults of 0,
     * false and null unless Gson sets them while parsing.
     */
    public DocumentInfo(int docId, String docName, String rank, String keyword, String author, String summitMan, String orgin, String note) {
        this.mDocId = docId;
        this.mDocName = docName;
        this.mRank = rank;
        this.mKeyword = keyword;
        this.mAuthor = author;
        this.mSummitMan = summitMan;
        this.mOrigin = orgin;
        this.mNote = note;
    }

    public int getAgree() {
        return this.mAgree;
    }

    public String getAuthor() {
        return this.mAuthor;
    }

    public String getDocName() {
        return this.mDocName;
    }

    public String getKeyword() {
        return this.mKeyword;
    }

    public String getNote() {
        return this.mNote;
    }

    public String getOrigin() {
        return this.mOrigin;
    }

    public String getPath() {
        return this.mPath;
    }

    public String getRank() {
        return this.mRank;
    }

    public String getSummitMan() {
        return this.mSummitMan;
    }

    public boolean isFavorite() {
        return this.mFavorite;
    }

    /**
     * This is the only setter, so after construction the author is the one field callers can
     * replace.
     */
    public void setAuthor(String author) {
        this.mAuthor = author;
    }
}
