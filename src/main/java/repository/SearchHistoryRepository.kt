package repository

/**
 * Search texts kept per module (app.db.SearchHistoryStore).
 */
interface SearchHistoryRepository {
    fun getSearchTexts(modeCode: String): List<String>
    fun saveSearchText(modeCode: String, text: String)
    fun clearSearchHistory(modeCode: String)
}
