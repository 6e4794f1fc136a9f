/*
 * Keeps per-module search history through the searchHistory DAO of the shared AppDatabaseHelper,
 * with one row per pair of modeCode and search text. Saving creates that row or refreshes its
 * updateTime. Reading returns the texts of the five newest non-empty rows by uDate for a module.
 * Clearing deletes all of a module's rows. SQL errors are printed and otherwise ignored.
 */
package app.db

import android.content.Context
import app.config.AppDatabaseHelper
import repository.SearchHistoryRepository
import com.valdavo.iofficemx.module.db.model.SearchHistory
import java.sql.SQLException
import java.util.Calendar

/**
 * 搜索历史记录仓库
 *
 */
class SearchHistoryStore(
    val context: Context
) : SearchHistoryRepository {

    /**
     * 根据功能模块名称查询搜索记录；查询最近的 5 条记录
     * @param modeCode : 模块名称
     */
    override fun getSearchTexts(modeCode: String): List<String> {
        val searchTextList: MutableList<String> = ArrayList()
        // 获取数据库管理类对象 AppDatabaseHelper 对象
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            // 获取 DAO
            val dao = dbHelper.searchHistoryDao
            // 从表（模型文件）中查询符合条件的数据（条件：模块名一致，并且搜索词不为空）
            val list = dao.queryBuilder().orderBy("uDate", false).limit(5L).where()
                .eq("modeCode", modeCode)
                .and().notIn("searchText", "").query()
            if (list != null) {
                // Only the text of each row is returned. An empty result gives an empty list.
                val textList = list.map { history -> history.text }
                searchTextList.addAll(textList)
            }
        } catch (e: SQLException) {
            e.printStackTrace()
        }
        return searchTextList
    }

    /**
     * 保存查询记录
     * @param modeCode : 模块名称
     * @param text     : 被保存的搜索词
     */
    override fun saveSearchText(modeCode: String, text: String) {
        // 获取数据库管理类对象 AppDatabaseHelper 对象
        val dbHelper = AppDatabaseHelper.getInstance(context)
        try {
            // 获取 DAO
            val searchHistoryDao = dbHelper.searchHistoryDao
            // 构建查询对象
            val where = searchHistoryDao.queryBuilder().where()
            where.eq("modeCode", modeCode)
                .and()
                .eq("searchText", text)
            // 从表格中查询是否存在 modeCode = 模块名称 && searchText = 搜索词
            var history = where.queryForFirst()
            // Matching both modeCode and text keeps a repeated search in its existing row instead
            // of adding a duplicate.
            if (history == null) {
                // 如果之前没有保存记录，则新建保存对象
                history = SearchHistory(modeCode, text)
            } else {
                // 如果之前有保存记录，则更新更新时间
                val calendar = Calendar.getInstance()
                val date = calendar.time
                history.updateTime = date
            }
            // 在数据库中创建或者更新数据
            searchHistoryDao.createOrUpdate(history)
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }

    /**
     * 根据模块名称清空数据库中的搜索历史
     * @param modeCode : 模块名称
     */
    override fun clearSearchHistory(modeCode: String) {
        // 获取数据库管理类对象 AppDatabaseHelper 对象
        val dbHelper = AppDatabaseHelper.getInstance(context)
        // Deletes every history row for this modeCode. Other modules are left alone.
        try {
            // 获取 DAO
            val dao = dbHelper.searchHistoryDao

            // 获得一个Delete Builder ：因为使用querybuilder方法获得的对象，默认使用select语句，那这里使用deletebuilder构建查询对象;
            // 就会使用delete语句
            val builder = dao.deleteBuilder()

            // 创建where查询——>modeCode = 模块名称
            val where = builder.where()
            where.eq("modeCode", modeCode)
            // 调用delete方法,表示执行数据库删除数据操作
            builder.delete()
        } catch (e: SQLException) {
            e.printStackTrace()
        }
    }
}
