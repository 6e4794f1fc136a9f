/*
 * Keeps a local table of test accounts. getAccounts returns every row, saveAccounts inserts a list
 * inside one transaction through AccountSaveTask, and clear deletes every row. SQLExceptions are
 * swallowed or printed, so callers get an empty list or no effect rather than an error.
 */
package app.db

import android.content.Context
import app.config.AppDatabaseHelper
import com.valdavo.iofficemx.module.db.model.TestAccount
import com.j256.ormlite.misc.TransactionManager
import java.sql.SQLException
import java.util.ArrayList
import java.util.concurrent.Callable
import repository.TestAccountRepository

/**
 * 测试帐号
 */
class TestAccountStore(var context: Context) :TestAccountRepository {


    /**
     * Returns all rows in no set order, or an empty list if the query throws.
     */
    override fun getAccounts(): List<TestAccount> {
        val helper = AppDatabaseHelper.getInstance(context)
        var accounts: List<TestAccount> = ArrayList()
        try {
            accounts = helper!!.testAccountDao.queryBuilder().query()
        } catch (e: SQLException) {
        }

        return accounts
    }

    override fun saveAccounts(accounts: List<TestAccount>) {
        // An empty list returns at once and never opens a transaction.
        if (accounts.isNotEmpty()) {
            try {
                val helper = AppDatabaseHelper.getInstance(context)
                val accountSaveTask = AccountSaveTask(helper!!, accounts)
                // callInTransaction rolls back when the task throws, so a failing insert leaves
                // none of the batch saved.
                TransactionManager.callInTransaction(helper.connectionSource, accountSaveTask)
            } catch (e: SQLException) {
                e.printStackTrace()
            }

        }
    }

    override fun clear() {
        val helper = AppDatabaseHelper.getInstance(context)
        try {
            helper!!.testAccountDao.deleteBuilder().delete()
        } catch (ignored: SQLException) {
        }

    }

    /**
     * Callable run inside the transaction; it returns null because Void has no value.
     */
    private class AccountSaveTask(private val helper: AppDatabaseHelper, val accounts: List<TestAccount>) : Callable<Void> {

        @Throws(SQLException::class)
        override fun call(): Void? {
            val dao = helper.testAccountDao
            val len = accounts.size
            for (i in 0 until len) {
                // createIfNotExists looks the object up by id first, so an account whose id is
                // already stored is skipped, not updated.
                dao.createIfNotExists(accounts[i])
            }
            return null
        }

    }
}
