/*
 * Drives a wage-slip screen. After a password check succeeds, it loads accounts, then the outputs
 * and wages for the selected account and output. It exposes three selectable lists and the fields
 * of the chosen wage. Selection lives in the isSelected flags of accountItems, outputItems and
 * wageItems, and the getSelected helpers and refreshWageDetails read those flags, so each list
 * needs a selected item before wages are loaded or details refreshed. Network results arrive
 * through observers that set loadStatus and push dropdown titles to listener.
 */
package com.valdavo.iofficemx.module.wage

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api.WageApi
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.wage.network.model.Account
import com.valdavo.iofficemx.module.wage.network.model.OutputField
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import app.crypto.CryptoUtil
import io.reactivex.disposables.Disposable
import app.archives.form.FormFieldItem
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import io.reactivex.Observable
import app.selection.PasswordCheckCallback
import app.selection.SelectableItem
import app.api.UserPrivilegeService
import app.flow.ui.FlowPageCallback

class WagesViewModel(context: Application, private val userRepository: FlowPageCallback)
    : AndroidViewModel(context) {

    private val application: Application = context
    val accounts = ObservableArrayList<Account>()
    /**
     * Each inner list holds one wage record's fields, and a record's position in the outer list is
     * the id its item gets in wageItems.
     */
    private var wages = listOf<List<OutputField>>()

    val accountItems: ObservableList<SelectableItem> = ObservableArrayList()
    val outputItems: ObservableList<SelectableItem> = ObservableArrayList()
    val wageItems: ObservableList<SelectableItem> = ObservableArrayList()

    private val wageDetails = MutableLiveData<List<FormFieldItem>>()
    var listener: PasswordCheckCallback? = null
    /**
     * Holds a LoadingView.LoadStatus value and starts at 0.
     */
    val loadStatus = ObservableInt(0)

    /**
     * Encrypts the password according to the server version and asks the server to verify it.
     * Status 1 notifies listener and then loads accounts; any other status hands the response to
     * listener.
     */
    fun checkPassword(password: String) {
        val userId = NetworkCache.getInstance().getUserInfo(application).id
        val encryptType: Int
        val encryptedPassword: String
        // AES above version 20306, DES otherwise
        if (userRepository.model.version > 20306) {
            // encryptType tells the server which cipher produced encryptedPassword: 1 for AES, 0
            // for DES.
            encryptType = 1
            encryptedPassword = CryptoUtil.aesEncrypt(password,
                "==AetV2YpZmZvlmbhZ2Zu9Ga", "==AMwADMwADMwADMwADMwADM")
        } else {
            encryptType = 0
            encryptedPassword = CryptoUtil.desEncrypt(password, "=E0TlxWai9WT")
        }
        UserPrivilegeService
            .checkVerificationCode(application, userId, encryptedPassword, encryptType)
            .subscribe(object : ProgressObserver<BaseResponseModel<Int>>(application) {
                override fun onNext(t: BaseResponseModel<Int>) {
                    super.onNext(t)
                    if (t.status == 1) {
                        listener?.onCheckPasswordSuccess()
                        loadAccounts()
                    } else {
                        listener?.onCheckPasswordError(t)
                    }
                }
            })
    }


    /**
     * first throws NoSuchElementException when no item is selected, so both lookups need a
     * selection in their list.
     */
    private fun getSelectedAccountId() = accountItems.first { it.isSelected }.id

    private fun getSelectedOutputId() = outputItems.first { it.isSelected }.id


    /**
     * The index refers to accountItems, which holds only accounts with outputs. The call rebuilds
     * that list with the chosen account selected, resets outputs to the account's first output,
     * and reloads wages for the pair.
     */
    fun onAccountSelected(accountItemIndex: Int) {
        val accountItem = accountItems[accountItemIndex]
        selectAccount(accountItem.id)
        loadOutputs(accountItem.id)
        listener?.updateDropDownMenuTitle(0, accountItem.label)
        reloadWages()
    }

    fun onOutputSelected(outputItemIndex: Int) {
        // Clearing every flag first leaves exactly one selected output, which getSelectedOutputId
        // relies on.
        outputItems.forEach { it.isSelected = false }
        outputItems[outputItemIndex].isSelected = true
        listener?.updateDropDownMenuTitle(1, outputItems[outputItemIndex].label)
        reloadWages()
    }

    fun onWageSelected(wageItemIndex: Int) {
        wageItems.forEach { it.isSelected = false }
        wageItems[wageItemIndex].isSelected = true
        listener?.updateDropDownMenuTitle(2, wageItems[wageItemIndex].label)
        refreshWageDetails()
    }

    /**
     * first throws if accountId is not among the accounts that have outputs. Because of the
     * filter, positions in accountItems can differ from positions in accounts; for example,
     * accounts [A with no outputs, B] give accountItems [B], so index 0 means B.
     */
    private fun selectAccount(accountId: Int) {
        val items = accounts.filter { it.outputs.isNotEmpty() }.map {
            SelectableItem(it.id, it.name)
        }
        // The flag is set before addAll, so observers of accountItems see the item already
        // selected.
        items.first { it.id == accountId }.run {
            isSelected = true
            accountItems.clear()
            accountItems.addAll(items)
            listener?.updateDropDownMenuTitle(0, label)
        }
    }

    fun reloadWages() {
        loadWages(getSelectedAccountId(), getSelectedOutputId())
    }

    /**
     * Fetches accounts, selects the first account that has outputs and its first output, then
     * chains getWages for that pair. An empty account list, or no account with outputs, yields an
     * empty result that is shown as NoData.
     */
    fun loadAccounts() {
        WageApi
            .getAccounts(application)
            .flatMap { accounts ->
                if (accounts.isEmpty()) {
                    return@flatMap Observable.just<List<List<OutputField>>>(listOf())
                } else {
                    // Only a non-empty reply replaces the cached accounts.
                    this.accounts.clear()
                    this.accounts.addAll(accounts)
                    val firstAccountId = accounts.firstOrNull { it.outputs.isNotEmpty() }?.id
                        ?: return@flatMap Observable.just<List<List<OutputField>>>(listOf())
                    selectAccount(firstAccountId)
                    loadOutputs(firstAccountId)
                    return@flatMap WageApi
                        .getWages(this.application, getSelectedAccountId(),
                            getSelectedOutputId()
                        )
                }
            }
            .subscribe(object : AuthAwareObserver<List<List<OutputField>>>(application) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    loadStatus.set(LoadingView.LoadStatus.Loading.value)
                }

                // Loading is hidden first and then replaced by NoData when no wages came back.
                // Otherwise the first wage is selected and its details are shown.
                override fun onNext(t: List<List<OutputField>>) {
                    super.onNext(t)
                    loadStatus.set(LoadingView.LoadStatus.Gone.value)
                    if (t.isEmpty()) {
                        loadStatus.set(LoadingView.LoadStatus.NoData.value)
                        return
                    }
                    wages = t
                    populateWageItems(t)
                    refreshWageDetails()
                }

                override fun onError(e1: ApiException) {
                    super.onError(e1)
                    loadStatus.set(LoadingView.LoadStatus.Error.value)
                }
            })
    }

    /**
     * Replaces outputItems with the account's outputs and selects the first one. An account
     * without outputs leaves outputItems empty and sets no title.
     */
    private fun loadOutputs(accountId: Int) {
        accounts.first { it.id == accountId }.run {
            val items = outputs.map { output -> SelectableItem(output.id, output.name) }
            outputItems.clear()
            if (items.isNotEmpty()) {
                items[0].isSelected = true
                outputItems.addAll(items)
                listener?.updateDropDownMenuTitle(1, items[0].label)
            }
        }
    }

    private fun loadWages(accountId: Int, outputId: Int) {
        WageApi
            .getWages(application, accountId, outputId)
            .subscribe(object : AuthAwareObserver<List<List<OutputField>>>(application) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    loadStatus.set(LoadingView.LoadStatus.Loading.value)
                }

                override fun onNext(t: List<List<OutputField>>) {
                    super.onNext(t)
                    loadStatus.set(LoadingView.LoadStatus.Gone.value)
                    // An empty result also clears wages, wageItems and the details, so nothing
                    // from the previous selection stays on screen.
                    if (t.isEmpty()) {
                        wages = listOf()
                        wageItems.clear()
                        getWageDetailsValue().value = listOf()
                        loadStatus.set(LoadingView.LoadStatus.NoData.value)
                        return
                    }
                    wages = t
                    populateWageItems(t)
                    refreshWageDetails()
                }

                override fun onError(e1: ApiException) {
                    super.onError(e1)
                    loadStatus.set(LoadingView.LoadStatus.Error.value)
                }
            })
    }

    /**
     * Labels each wage with the value of its field named "WgsDate" and uses the wage's index as
     * the item id. first throws if a wage lacks that field, and wageItems[0] throws on an empty
     * list.
     */
    fun populateWageItems(wages: List<List<OutputField>>) {
        wageItems.clear()
        wages.forEachIndexed { index, output ->
            wageItems.add(SelectableItem(index, output.first { it.name == "WgsDate" }.value))
        }
        wageItems[0].run {
            isSelected = true
            listener?.updateDropDownMenuTitle(2, label)
        }
    }

    /**
     * Uses the selected item's id as an index into wages and turns each field into a form row of
     * description and value with its icon cleared. For example, selecting the item with id 2 shows
     * the fields of wages[2].
     */
    private fun refreshWageDetails() {
        val wage = wages[wageItems.first { it.isSelected }.id]
        val items = wage.map { FormFieldItem(0, it.desc, it.value) }
        items.forEach { it.clearIconRes() }
        getWageDetailsValue().value = items
    }

    /**
     * Returns the same LiveData on every call; the view model writes to it and the UI observes it.
     */
    fun getWageDetailsValue() = wageDetails
}
