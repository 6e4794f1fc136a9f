/*
 * Describes a test login account that is stored as an ORMLite row and also mapped to JSON with
 * Gson. Its login id, password and name are both database columns and JSON fields with capitalised
 * keys, while the background colour exists only in memory.
 */
package com.valdavo.iofficemx.module.db.model

import androidx.annotation.ColorRes
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@Keep
@DatabaseTable(tableName = TestAccount.TABLE_NAME)
class TestAccount {
    /**
     * The column names are private, so only TABLE_NAME can be used outside the class.
     */
    companion object {
        const val TABLE_NAME = "TestAccount"

        private const val COLUMN_ID = "id"
        private const val COLUMN_LOGIN_ID = "loginId"
        private const val COLUMN_PASSWORD = "password"
        private const val COLUMN_NAME = "name"
    }

    constructor()

    constructor(loginId: String, password: String, name: String) {
        this.loginId = loginId
        this.password = password
        this.name = name
    }

    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    var id: Int = 0
        private set

    /**
     * The JSON key "LoginId" and the column "loginId" differ only in case, and the same pattern
     * holds for Password and Name.
     */
    @SerializedName("LoginId")
    @DatabaseField(columnName = COLUMN_LOGIN_ID)
    var loginId = ""

    @SerializedName("Password")
    @DatabaseField(columnName = COLUMN_PASSWORD)
    var password = ""

    @SerializedName("Name")
    @DatabaseField(columnName = COLUMN_NAME)
    var name = ""

    /**
     * This has no DatabaseField annotation, so it is never saved. It holds a colour resource id
     * and is 0 until it is assigned.
     */
    @ColorRes
    var backgroundColor: Int = 0
}
