/*
 * Runs a wage lookup that is gated by a password check. verifyPassword encrypts the password with
 * a cipher chosen by the flow model's version and sends it for checking. If the reply has status
 * 1, it calls loadAccounts, which stores the accounts, selects the first one and fires
 * submitEvent. loadOutputs then reads the selected account and the two dates, rebuilds outputs
 * from the reply and fires resultEvent. Progress, empty or failed states and error text reach the
 * view through the loading, loadStatus and message LiveData fields.
 */
package com.valdavo.iofficemx.module.wage.v3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.UserPrivilegeService
import app.crypto.CryptoUtil
import app.flow.ui.FlowPageCallback
import app.network.AuthAwareObserver
import app.network.ProgressObserver
import app.util.DateTimeHelper
import app.util.formatSecond
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.wage.network.model.Account
import com.valdavo.iofficemx.module.wage.network.model.OutputField
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import api.WageApi
import java.util.Calendar
import java.util.Date

class WageV3ViewModel(app: Application, private val userRepository: FlowPageCallback) : AndroidViewModel(app) {

	/**
	 * Cleared and refilled on every non-empty account reply, and left as it was when the reply is
	 * empty.
	 */
	private val accounts: MutableList<Account> = mutableListOf()
	private val outputs: MutableList<WageV3Output> = mutableListOf()
	private var startDate: Date
	private var endDate: Date
	/**
	 * -1 means no account is chosen, and loadOutputs returns at once in that case; loadAccounts
	 * sets it to 0.
	 */
	private var selectedIndex = -1
	private val loadStatus = MutableLiveData<LoadingView.LoadStatus>()
	private val message = MutableLiveData<String>()
	private val resultEvent = MutableLiveData<Unit>()
	val loading = MutableLiveData<Boolean>()
	val submitEvent = MutableLiveData<Unit>()

	/**
	 * The default range ends now and starts at the same moment one month earlier, so on a day in
	 * March, end formats to March and start to February.
	 */
	init {
		val calendar = Calendar.getInstance()
		endDate = calendar.time
		calendar.add(Calendar.MONTH, -1)
		startDate = calendar.time
	}

	/**
	 * The user id comes from the cached user info, and loginType 1 is paired with the AES result
	 * while 0 is paired with the DES result.
	 */
	fun verifyPassword(password: String) {
		val userInfo = NetworkCache.getInstance().getUserInfo(getApplication())
		val userId = userInfo.id
		val loginType: Int
		val encrypted: String
		// Versions above 20306 take the AES-encrypted password, older ones the DES-encrypted one
		if (userRepository.model.version > 20306) {
			loginType = 1
			encrypted = CryptoUtil.aesEncrypt(password, "==PhcC2NdCsReuhkvM4Tq3Sj", "==AMwADMwADMwADMwADMwADM")
		} else {
			loginType = 0
			encrypted = CryptoUtil.desEncrypt(password, "=E0TlxWai9WT")
		}
		loading.value = true
		UserPrivilegeService.checkVerificationCode(getApplication(), userId, encrypted, loginType)
				.subscribe(object : ProgressObserver<BaseResponseModel<Int>>(getApplication()) {
					override fun onNext(t: BaseResponseModel<Int>) {
						super.onNext(t)
						loading.value = false
						// Any status other than 1 stops the flow here and shows the server's
						// message instead of loading accounts.
						if (t.status == 1) {
							this@WageV3ViewModel.loadAccounts()
						} else {
							message.value = t.message
						}
					}

					override fun onAuthError(ex: ApiException) {
						super.onAuthError(ex)
						loading.value = false
						message.value = ex.message
					}

				})
	}

	fun formatMonth(date: Date): String {
		return DateTimeHelper.convertToString(date, "yyyy-MM")
	}

	fun checkEndDate(date: Date): Boolean {
		// Both millisecond values are integer-divided by 1000000 before comparing, so times in the
		// same block count as equal and pass. This only validates; the caller must still call
		// setEndDate, and a rejected date leaves endDate unchanged.
		return if (date.time / 1000000 >= startDate.time / 1000000) {
			true
		} else {
			message.value = "结束月份不能少于开始月份"
			false
		}
	}

	fun checkStartDate(date: Date): Boolean {
		val currentDate = date.formatSecond()
		val previousDate = endDate.formatSecond()
		// Mirrors checkEndDate against endDate; passing does not store the date, setStartDate
		// does.
		return if (date.time / 1000000 <= endDate.time / 1000000) {
			true
		} else {
			message.value = "开始月份不能大于结束月份"
			false
		}
	}

	fun loadAccounts() {
		loading.value = true
		WageApi.getAccounts(getApplication())
				.subscribe(object : AuthAwareObserver<List<Account>>(getApplication()) {

					override fun onAuthError(ex: ApiException) {
						super.onAuthError(ex)
						loadStatus.value = LoadingView.LoadStatus.Error
						loading.value = false
						message.value = ex.message
					}

					override fun onNext(t: List<Account>) {
						loading.value = false
						// An empty reply keeps the previous accounts and selectedIndex and fires
						// no submitEvent.
						if (t.isEmpty()) {
							loadStatus.value = LoadingView.LoadStatus.NoData
						} else {
							loadStatus.value = LoadingView.LoadStatus.Gone
							accounts.clear()
							accounts.addAll(t)
							// Always selects the first account, then signals the view through
							// submitEvent.
							selectedIndex = 0
							submitEvent.value = Unit
						}
					}
				})
	}

	fun loadOutputs() {
		if (accounts.isEmpty() || selectedIndex == -1) return
		loading.value = true
		val accountId = accounts[selectedIndex].id
		val start = formatMonth(startDate)
		val end = formatMonth(endDate)
		WageApi.getWageOutputs(getApplication(), accountId, start, end)
				.subscribe(object : AuthAwareObserver<List<List<OutputField>>>(getApplication()) {
					override fun onNext(t: List<List<OutputField>>) {
						super.onNext(t)
						loading.value = false
						outputs.clear()
						t.forEach {
							// Keeps a group only when its first field is named WageName. The four
							// header values are looked up by name, a missing one becomes an empty
							// string, and the whole group is kept as the row's field list.
							if (it.firstOrNull()?.name == "WageName") {
								val name = it.firstOrNull { e -> e.name == "WageName" }?.value ?: ""
								val date = it.firstOrNull { e -> e.name == "WgsDate" }?.value ?: ""
								val account = it.firstOrNull { e -> e.name == "AccountName" }?.value ?: ""
								val org = it.firstOrNull { e -> e.name == "OrgName" }?.value ?: ""
								outputs.add(WageV3Output(name, date, account, org, it))
							}
						}
						// NoData can show even when the server returned groups, if none of them
						// started with WageName.
						if (outputs.isEmpty()) {
							loadStatus.value = LoadingView.LoadStatus.NoData
						} else {
							loadStatus.value = LoadingView.LoadStatus.Gone
						}
						// Fires after outputs is rebuilt, whether it ended up empty or not.
						resultEvent.value = Unit
					}

					override fun onAuthError(ex: ApiException) {
						super.onAuthError(ex)
						loadStatus.value = LoadingView.LoadStatus.Error
						loading.value = false
						message.value = ex.message
					}
				})
	}

	/**
	 * These getters hand out the view model's own mutable lists, so edits by callers change its
	 * state directly.
	 */
	fun getOutputs() = outputs

	fun getEndDate() = endDate

	fun setEndDate(endDate: Date) {
		this.endDate = endDate
	}

	fun getStartDate() = startDate

	fun setStartDate(startDate: Date) {
		this.startDate = startDate
	}

	fun getAccounts() = accounts

	fun getSelectedIndex() = selectedIndex

	fun setSelectedIndex(selectedIndex: Int) {
		this.selectedIndex = selectedIndex
	}

	fun getLoadStatus() = loadStatus

	fun getMessage() = message

	fun getResultEvent() = resultEvent

}
