package repository

import com.valdavo.iofficemx.module.db.model.TestAccount

/**
 * Test accounts offered on the sign-in screen (app.db.TestAccountStore).
 */
interface TestAccountRepository {
    fun getAccounts(): List<TestAccount>
    fun saveAccounts(accounts: List<TestAccount>)
    fun clear()
}
