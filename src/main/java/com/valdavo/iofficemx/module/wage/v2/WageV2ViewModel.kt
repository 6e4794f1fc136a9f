/*
 * Holds the payroll screen's state and runs a request chain: verifyPassword, then on success
 * loadAccounts, and then loadFields, which the activity calls for the chosen account. Results are
 * kept in plain mutable lists that the activity and adapter read directly. Unit-valued LiveData
 * only tell the UI when to read those lists again. loading is set true before each request and
 * false in every callback, and loadStatus drives the empty, error or hidden state of the loading
 * view.
 */
package com.valdavo.iofficemx.module.wage.v2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.UserPrivilegeService
import app.crypto.CryptoUtil
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.util.DateTimeHelper
import com.valdavo.iofficemx.common.widget.LoadingView
import api.WageApi
import com.valdavo.iofficemx.module.wage.network.model.Account
import com.valdavo.iofficemx.module.wage.network.model.OutputField
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import java.util.Date

class WageV2ViewModel(app: Application, private val userRepository: FlowPageCallback) :
    AndroidViewModel(app) {
    /**
     * Cleared and refilled, never replaced, since the adapter holds this same instance.
     */
    val fields: MutableList<OutputField> = ArrayList()
    val accounts: MutableList<Account> = ArrayList()
    /**
     * Carries no data; it only signals that accounts and selectedIndex are ready to read.
     */
    val accountsUpdated = MutableLiveData<Unit>()
    val toastMessage = MutableLiveData<String>()
    val fieldsUpdated = MutableLiveData<Unit>()
    val loading = MutableLiveData<Boolean>()
    val loadStatus = MutableLiveData<LoadingView.LoadStatus>()

    /**
     * Stays -1 until a non-empty account list arrives; the activity's picker changes it after
     * that.
     */
    var selectedIndex = -1
    /**
     * Starts at the current time; only its year and month are used, through formatMonth.
     */
    var date: Date = Date()

    fun verifyPassword(password: String) {
        val userId = NetworkCache.getInstance().getUserInfo(getApplication<Application>()).id
        // The same flag picks AES or DES and is sent as 1 or 0 with the hash, so the request
        // records which cipher produced it.
        val useAes = userRepository.model.version > 20306
        val passwordHash = if (useAes) {
            CryptoUtil.aesEncrypt(
                password,
                "==AetV2YpZmZvlmbhZ2Zu9Ga",
                "==AMwADMwADMwADMwADMwADM"
            )
        } else {
            CryptoUtil.desEncrypt(password, "=E0TlxWai9WT")
        }

        loading.value = true
        UserPrivilegeService.checkVerificationCode(getApplication<Application>(), userId, passwordHash, if (useAes) 1 else 0)
            .subscribe(object : ProgressObserver<BaseResponseModel<Int>>(getApplication<Application>()) {
                override fun onAuthError(ex: ApiException) {
                    super.onAuthError(ex)
                    loading.value = false
                    toastMessage.value = ex.message
                }

                override fun onNext(t: BaseResponseModel<Int>) {
                    super.onNext(t)
                    loading.value = false
                    // The code treats only status 1 as success; any other status shows the server
                    // message and stops the chain.
                    if (t.status == 1) {
                        loadAccounts()
                    } else {
                        toastMessage.value = t.message
                    }
                }
            })
    }

    fun loadAccounts() {
        loading.value = true
        WageApi
            .getAccounts(getApplication<Application>())
            .subscribe(object : AuthAwareObserver<List<Account>>(getApplication<Application>()) {
                override fun onNext(accounts: List<Account>) {
                    loading.value = false
                    // An empty result leaves the earlier accounts and selectedIndex as they were
                    // and does not fire accountsUpdated.
                    if (accounts.isEmpty()) {
                        loadStatus.value = LoadingView.LoadStatus.NoData
                    } else {
                        loadStatus.value = LoadingView.LoadStatus.Gone

                        // The this@ qualifier is needed because the onNext parameter named
                        // accounts shadows the property.
                        this@WageV2ViewModel.accounts.clear()
                        this@WageV2ViewModel.accounts.addAll(accounts)

                        // Selecting the first account and then signalling makes the activity load
                        // that account's fields right away.
                        selectedIndex = 0
                        accountsUpdated.value = Unit
                    }
                }

                override fun onAuthError(ex: ApiException) {
                    super.onAuthError(ex)
                    loadStatus.value = LoadingView.LoadStatus.Error
                    loading.value = false
                    toastMessage.value = ex.message
                }
            })
    }

    fun loadFields(accountId: Int, date: Date) {
        loading.value = true
        WageApi
            .getFields(getApplication<Application>(), accountId, formatMonth(date))
            .subscribe(object : AuthAwareObserver<List<List<OutputField>>>(getApplication<Application>()) {
                override fun onNext(t: List<List<OutputField>>) {
                    super.onNext(t)
                    loading.value = false
                    // The server returns several groups of fields, and the first group with a
                    // field named WageName is shown; for groups [[a, b], [WageName, c]] the second
                    // is picked. If no group matches, the list is empty and the status becomes
                    // NoData.
                    val results = t.find { r ->
                        r.any { f -> f.name == "WageName" }
                    } ?: ArrayList()
                    // The list is refilled before fieldsUpdated is posted, so the adapter redraws
                    // only complete data.
                    fields.clear()
                    fields.addAll(results)
                    fieldsUpdated.value = Unit

                    if (results.isEmpty()) {
                        loadStatus.value = LoadingView.LoadStatus.NoData
                    } else {
                        loadStatus.value = LoadingView.LoadStatus.Gone
                    }
                }

                // The fields list is not cleared here, so earlier rows stay in the adapter
                // underneath the Error status.
                override fun onAuthError(ex: ApiException) {
                    super.onAuthError(ex)
                    loadStatus.value = LoadingView.LoadStatus.Error
                    loading.value = false
                    toastMessage.value = ex.message
                }
            })
    }

    /**
     * The pattern gives a four-digit year, a dash and a two-digit month, so month 3 ends in "-03";
     * this string goes both to the server and to the month picker.
     */
    fun formatMonth(date: Date): String {
        return DateTimeHelper.convertToString(date, "yyyy-MM")
    }
}
