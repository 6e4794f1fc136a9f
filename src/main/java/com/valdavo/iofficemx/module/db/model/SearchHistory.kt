/*
 * Describes the ORMLite table for saved search entries: a generated id, the mode code that says
 * which search the text belongs to, the search text itself, and a timestamp.
 */
package com.valdavo.iofficemx.module.db.model

import androidx.annotation.Keep
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Calendar
import java.util.Date

/**
 * 搜索历史
 */
@Keep
@DatabaseTable(tableName = "SearchHistory")
class SearchHistory {
    /**
     * These constants are the column names used in the annotations below, so queries that refer to
     * columns by name should use them.
     */
    companion object {
        const val COLUMN_ID = "id"
        const val COLUMN_MODE_CODE = "modeCode"
        const val COLUMN_TEXT = "searchText"
        const val COLUMN_UPDATE_TIME = "uDate"
    }

    constructor()

    constructor(modeCode: String, text: String) {
        this.modeCode = modeCode
        this.text = text
    }

    /**
     * The database assigns the id on insert, and the private setter stops callers from setting it.
     */
    @DatabaseField(columnName = COLUMN_ID, generatedId = true)
    var id: Int = 0
        private set

    @DatabaseField(columnName = COLUMN_MODE_CODE)
    var modeCode: String = ""

    @DatabaseField(columnName = COLUMN_TEXT)
    var text: String = ""

    /**
     * Defaults to the time the object is created, so a loaded row is given this value until the
     * stored date replaces it.
     */
    @DatabaseField(columnName = COLUMN_UPDATE_TIME)
    var updateTime: Date = Calendar.getInstance().time
}
