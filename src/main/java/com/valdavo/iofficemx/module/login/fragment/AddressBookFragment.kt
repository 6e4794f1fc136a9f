/*
 * Builds the address-book landing screen for the current user. It reads per-user feature switches
 * and alias labels from SettingRepository, shows or hides the organize and share entries, and
 * wires each entry to an ARouter route. Recent contacts flow from the view model's LiveData into a
 * data-binding list adapter. Tapping a contact opens the employee detail, and a confirmed
 * long-press drops it from the shown list. onCreateView must inflate viewBinder before initView or
 * initRecyclerView touch it, and recent contacts are reloaded on every resume after the first.
 */
package com.valdavo.iofficemx.module.login.fragment

import app.flow.ui.FlowPageCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdavo.iofficemx.R
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder
import com.valdavo.iofficemx.common.dialog.ConfirmListener
import com.valdavo.iofficemx.common.utils.databinding.SimpleDataBindingAdapter
import com.valdavo.iofficemx.common.widget.ColorDecoration
import com.valdavo.iofficemx.databinding.FragmentAddressBookBinding
import com.valdavo.iofficemx.module.login.viewmodel.AddressBookViewModel
import app.message.RecentContactItem
import dagger.hilt.android.AndroidEntryPoint
import setting.SettingRepository
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class AddressBookFragment : Hilt_AddressBookFragment() {
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var viewBinder: FragmentAddressBookBinding
    private val viewModel by viewModels<AddressBookViewModel>()
    /**
     * Created in initRecyclerView. It stays null until then, so the LiveData observer checks it
     * before pushing data.
     */
    private var adapter: SimpleDataBindingAdapter<RecentContactItem>? = null

    /**
     * The approver's userName on this object is the user key for every setting lookup in this
     * fragment.
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * These three flags are captured by the click listeners set in initView, so the listeners use
     * the values read when initView last ran.
     */
    private var showOrganizeAddressBook = false
    private var showShareAddressBook = false
    private var showFullInfo = false

    @Inject
    lateinit var settingRepository:SettingRepository

    /**
     * The layout branch below depends on the two flags read just before it, so they must be set
     * first. Each branch sets both labels even when an entry is hidden. An empty alias falls back
     * to fixed default text, so an alias of "" shows the default while "X" shows X.
     */
    override fun initView() {
        showOrganizeAddressBook = isOrganizeAddressBookEnabled()
        showShareAddressBook = isShareAddressBookEnabled()
        // A missing setting makes value null, and toString then gives "null". Only the exact text
        // "true" turns on full info.
        showFullInfo = isExternalAddressBookEnabled() == "true"
        // The four conditions cover every combination of the two flags, so exactly one branch
        // runs.
        when {
            showOrganizeAddressBook && showShareAddressBook -> {
                viewBinder.apply {
                    item2Layout.visibility = View.VISIBLE
                    loOrganizeContacts.visibility = View.VISIBLE
                    shareBookLay.visibility = View.VISIBLE
                    addressBookName.text = if(getOrganizeAlias().isEmpty()) "科室通讯录" else getOrganizeAlias()
                    addressBookNameShare.text = if(getAddressBookAlias().isEmpty()) "共享通讯录" else getAddressBookAlias()
                }
            }
            !showOrganizeAddressBook&& showShareAddressBook -> {
                viewBinder.apply {
                    item2Layout.visibility = View.VISIBLE
                    loOrganizeContacts.visibility = View.GONE
                    shareBookLay.visibility = View.VISIBLE

                    addressBookName.text = if(getOrganizeAlias().isEmpty()) "科室通讯录" else getOrganizeAlias()
                    addressBookNameShare.text = if(getAddressBookAlias().isEmpty()) "共享通讯录" else getAddressBookAlias()

                    val constraintSet = ConstraintSet()
                    constraintSet.clone(item2Layout)
                    // re-anchor the share item between the given views
                    val layoutParams = shareBookLay.layoutParams as ConstraintLayout.LayoutParams
                    // With the organize entry gone, the share entry takes the slot between
                    // viewW and viewO so no empty gap is left before it.
                    layoutParams.apply {
                        startToEnd = viewW.id
                        endToStart = viewO.id
                    }
                    shareBookLay.requestLayout()
                }
            }
            showOrganizeAddressBook&& !showShareAddressBook -> {
                viewBinder.apply {
                    item2Layout.visibility = View.VISIBLE
                    loOrganizeContacts.visibility = View.VISIBLE
                    shareBookLay.visibility = View.GONE
                    addressBookName.text = if(getOrganizeAlias().isEmpty()) "科室通讯录" else getOrganizeAlias()
                    addressBookNameShare.text = if(getAddressBookAlias().isEmpty()) "共享通讯录" else getAddressBookAlias()
                    val constraintSet = ConstraintSet()
                    constraintSet.clone(item2Layout)
                    // re-anchor the share item between the given views
                    val layoutParams = shareBookLay.layoutParams as ConstraintLayout.LayoutParams
                    // Only the organize entry shows, so the share entry is held between
                    // viewO and viewS.
                    layoutParams.apply {
                        startToEnd = viewO.id
                        endToStart = viewS.id
                    }
                    shareBookLay.requestLayout()
                }
            }
            // With both entries off, the whole item2Layout container is hidden rather than only
            // its children.
            !showOrganizeAddressBook && !showShareAddressBook-> {
                viewBinder.apply {
                    item2Layout.visibility = View.GONE
                    loOrganizeContacts.visibility = View.GONE
                    shareBookLay.visibility = View.GONE
                    addressBookName.text = if(getOrganizeAlias().isEmpty()) "科室通讯录" else getOrganizeAlias()
                    addressBookNameShare.text= if(getAddressBookAlias().isEmpty()) "共享通讯录" else getAddressBookAlias()
                }
            }
        }

        initRecyclerView()
        viewBinder.apply {
            // Both entries open the same route. Only this one adds Type = 1.
            loAll.setOnClickListener {
                ARouter.getInstance().build("/addressbook/organize")
                    .withInt("Type", 1).navigation()
            }
            loMyOrganize.setOnClickListener {
                ARouter.getInstance().build("/addressbook/organize").navigation()
            }
            loMyDepartment.setOnClickListener {
                ARouter.getInstance().build("/addressbook/contactList").navigation()
            }
            loMyCollection.setOnClickListener {
                ARouter.getInstance().build("/addressbook/favorList").navigation()
            }
            // The flag check keeps the click inert when organize is disabled, independent of the
            // view's visibility.
            loOrganizeContacts.setOnClickListener {
                if (showOrganizeAddressBook){
                    ARouter.getInstance().build("/addressbook/organizeContact")
                        .withString("titleName",getOrganizeAlias())
                        .navigation()
                }
            }
            // The raw alias is passed as the title, not the fallback label, so an unset alias
            // sends an empty titleName.
            shareBookLay.setOnClickListener {
                if(showShareAddressBook)
                ARouter.getInstance().build("/addressbook/share")
                    .withString("titleName",getAddressBookAlias())
                    .withBoolean("isShowFullInfo",showFullInfo)
                    .navigation()
            }
        }
    }

    /**
     * Loading is delegated to the view model, whose contacts LiveData later feeds the adapter
     * through observeViewModel.
     */
    override fun loadData() {
        viewModel.loadRecentContacts()
    }

    override fun getLayoutId(): Int = R.layout.fragment_address_book

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment hands the root back to its host rather than
        // adding it to the container itself.
        viewBinder = FragmentAddressBookBinding.inflate(inflater, container, false)
        return viewBinder.root
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag, so no load happens here on that pass. Every later
        // resume, such as returning from a contact screen, reloads recent contacts.
        if (loaded)
            viewModel.loadRecentContacts()
        loaded = true
    }

    /** Set after the first resume (whose load LazyLoadFragment.loadData does). */
    private var loaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Without a context the layout manager and divider are skipped, but the adapter is still
     * created and attached.
     */
    private fun initRecyclerView() {
        context?.let {
            viewBinder.recyclerView.layoutManager = LinearLayoutManager(it)
            val decoration = ColorDecoration(it, R.color.divider)
            decoration.setLeftPaddingRes(R.dimen.margin_medium)
            viewBinder.recyclerView.addItemDecoration(decoration)
        }
        // 5 is the data binding variable id used by the item layout
        adapter = SimpleDataBindingAdapter(
            mutableListOf(),
            R.layout.adapter_address_book_list,
            5
        )
        // The item is looked up by position in the adapter's current list, and the employee's
        // userId is sent as EmpId.
        adapter!!.setOnItemClickListener { _, position ->
            val item = adapter?.getItems()?.get(position)
            item?.let {
                ARouter.getInstance().build("/employee/detail")
                    .withInt("EmpId", it.user.userId)
                    .navigation()
            }
        }
        // Removal waits for the dialog's confirm callback. Cancelling leaves the list unchanged.
        adapter?.setOnItemLongClickListener { it, position ->
            ConfirmDialogBuilder(requireActivity())
                .setMessage("是否删除此联系人")
                .setConfirmListener(object : ConfirmListener {
                    override fun onConfirm() {
                        // The position is the one captured when the long-press happened.
                        val item = adapter!!.getItems()!![position]
                        // Only items the view model accepts are removed. The list is copied, the
                        // entry is dropped and the copy is set back, so the view model's contacts
                        // data is not changed here.
                        if (viewModel.isSelectable(item)) {
                            val data = adapter!!.getItems()!!.toMutableList()
                            data.removeAt(position)
                            adapter!!.setItems(data)
                        }
                    }
                })
                .show()
        }
        viewBinder.recyclerView.adapter = adapter
    }

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Data arriving
        // while the adapter is still null is dropped.
        viewModel.contacts.observe(viewLifecycleOwner) { data ->
            adapter?.let {
                it.setItems(data)
            }
        }
    }

    /**
     * Returns the setting value as text rather than a Boolean. The caller compares it to "true".
     */
    private fun isExternalAddressBookEnabled():String {
        return settingRepository.getSetting(loginInfoRepository.approver.userName,"Privilege","ExternalAddressBookForDep")?.value.toString()
    }

    /**
     * A missing setting or any value other than "true" yields false.
     */
    private fun isOrganizeAddressBookEnabled(): Boolean {
        val organizeSetting =
            settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "ShowOrganizeAddressBook")
        return organizeSetting?.value == "true"
    }

    /**
     * Reads the share switch from the same section as the organize switch. Absent or non-"true"
     * values mean hidden.
     */
    private fun isShareAddressBookEnabled(): Boolean {
        val organizeSetting =
            settingRepository.getSetting(loginInfoRepository.approver.userName, "MoaSetting", "ShowShareAddressBook")
        return organizeSetting?.value == "true"
    }

    /**
     * Yields "" when the setting or its value is missing, which triggers the default label in
     * initView.
     */
    private fun getOrganizeAlias(): String {
        return settingRepository.getSetting(
            loginInfoRepository.approver.userName,
            "MoaModelAlias",
            "OrganizeAddressBookAlias"
        )?.value?.toString() ?: ""
    }

    /**
     * Same empty-string fallback as the organize alias, but it reads the AddressBookAlias key.
     */
    private fun getAddressBookAlias(): String {
        return settingRepository.getSetting(
            loginInfoRepository.approver.userName,
            "MoaModelAlias",
            "AddressBookAlias"
        )?.value?.toString() ?: ""
    }
}
