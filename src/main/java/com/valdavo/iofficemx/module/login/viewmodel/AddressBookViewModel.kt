/*
 * Loads the signed-in approver's recent contacts from the contact repository, keyed by the
 * approver's id, and publishes them through contacts, each wrapped in a RecentContactItem for the
 * list.
 */
package com.valdavo.iofficemx.module.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.flow.ui.FlowPageCallback
import app.message.RecentContactItem
import repository.ContactRepository

class AddressBookViewModel(
    private val userInfoRepository: FlowPageCallback,
    private val recentContactRepository:ContactRepository
) : ViewModel() {

    val contacts = MutableLiveData<List<RecentContactItem>>()

    /**
     * 加载最近联系人
     */
    fun loadRecentContacts() {
        // Runs on the calling thread, and setting value below needs the main thread, so call this
        // from the UI thread.
        val contactList = recentContactRepository.getRecentContacts(userInfoRepository.approver.id)
        contacts.value = contactList.map { RecentContactItem(it) }
    }

    /**
     * 当前点击项是否可选中
     */
    fun isSelectable(item: RecentContactItem) =
        recentContactRepository.deleteRecentContact(userInfoRepository.approver.id, item.getUserId())
}
