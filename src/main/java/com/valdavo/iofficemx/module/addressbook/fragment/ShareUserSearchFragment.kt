/*
 * Shows shared address book users matching a search text within one department and opens a user's
 * detail page when that user is tapped. initView reads the department id, search text and
 * full-info flag from the fragment arguments. onPageLoaded then sends these to
 * AddressBookRepository. Each response refills the item list that the adapter shares, turning
 * every returned user into one display item marked with viewType 4. The click listener reads from
 * viewModel.pageItems and opens the detail activity only for items with viewType 2 or 4.
 */
package com.valdavo.iofficemx.module.addressbook.fragment

import app.addressbook.AddressBookRepository
import app.network.AuthAwareObserver
import app.util.UiUtils
import app.util.nullToEmpty
import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter
import com.valdavo.iofficemx.common.base.PageListFragment
import com.valdavo.iofficemx.common.base.PageListViewModel
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.addressbook.activity.ShareAddressBookDetailInfoActivity
import com.valdavo.iofficemx.module.addressbook.adapter.ShareBookDeptUserAdapter
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem
import com.valdavo.iofficemx.module.addressbook.bean.ShareDeptAndUserItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel

class ShareUserSearchFragment : PageListFragment<CustomShareDeptAndUserItem, PageListViewModel<CustomShareDeptAndUserItem>>() {

    /**
     * The adapter is built on this same list instance, so loads clear and refill it in place
     * rather than assigning a new list.
     */
    private var items: MutableList<CustomShareDeptAndUserItem> = mutableListOf()
    /**
     * Cached so that repeated createAdapter calls return the one adapter bound to items.
     */
    private var adapter: ShareBookDeptUserAdapter? = null
    /**
     * Sent to the repository both as an Int and as its string form, for example 7 and "7".
     */
    private var departmentId = 0

    private val departmentIdKey = "DEPARTMENT_ID"

    /**
     * Only forwarded to ShareAddressBookDetailInfoActivity; this fragment does not read it
     * otherwise.
     */
    private var showFullInfo = false

    override fun createAdapter(): BaseRecyclerViewAdapter {
        return adapter ?: ShareBookDeptUserAdapter(requireContext(), items).also {
            it.setOnItemClickListener { view, position ->
                // 获取数据
                val data = viewModel.pageItems[position] as CustomShareDeptAndUserItem
                // 跳转条件:人员名字为用户着判断
                // 在部门界面判断用户的viewType是否与2相等
                // 在搜索共享通讯录结果界面判断用户的viewType是否与4相等
                if (data.viewType == 2 || data.viewType == 4) {
                    // Items without an id are ignored even when their viewType qualifies.
                    val id = data.iD
                    if (id != null) {
                        val userId: Int = id.toInt()
                        ShareAddressBookDetailInfoActivity.start(
                            requireActivity(), userId, data.nameUser, showFullInfo
                        )
                    }
                }
            }
            adapter = it
        }
    }

    override fun onPageLoaded(page: Int) {
        // The page number is not sent, so every load fetches the whole result for this department
        // and search text.
        AddressBookRepository.getShareDepartmentAndUsers(
            requireActivity(), departmentId, departmentId.toString(), viewModel.searchText.orEmpty()
        ).subscribe(object : AuthAwareObserver<BaseResponseModel<ShareDeptAndUserItem>>(context) {
            override fun onNext(t: BaseResponseModel<ShareDeptAndUserItem>) {
                super.onNext(t)
                // Clearing first keeps a second load from appending duplicates.
                items.clear()
                items.addAll(convertToCustomItems(t.data))
                // The total passed is the count of the list just built, for example 12 users gives
                // update(page, items, 12).
                update(page, items, items.size)
            }

            override fun onError(ex: ApiException) {
                super.onError(ex)
                // The error state is only set here and is not reset on a later successful load.
                viewModel.loadStatus.value = LoadingView.LoadStatus.Error
            }

            override fun onComplete() {
                super.onComplete()
                // Runs after onNext on success, hiding the loading view.
                viewModel.loadStatus.value = LoadingView.LoadStatus.Gone
            }
        })
    }

    /**
     * Builds one item per user, in the response's order. userItems must not be null, or the !!
     * throws a NullPointerException.
     */
    fun convertToCustomItems(t: ShareDeptAndUserItem): List<CustomShareDeptAndUserItem> {
        return mutableListOf<CustomShareDeptAndUserItem>().apply {
            t.userItems!!.forEach { userItem ->
                addCustomShareDeptAndUserItem(this, t, userItem)
            }
        }
    }

    private fun addCustomShareDeptAndUserItem(
        list: MutableList<CustomShareDeptAndUserItem>,
        t: ShareDeptAndUserItem,
        userItem: ShareDeptAndUserItem.UserItem
    ) {
        CustomShareDeptAndUserItem().apply {
            // Only the first department's fullName is used, and every user gets the same value.
            // With no departments, fullName stays unset.
            if (t.deptItems.isNotEmpty()) {
                fullName =  t.deptItems[0].fullName
            }

            // The inner apply returns the same object, so the added item keeps the fullName set
            // above.
            list.add(
                apply {

                    // Value 4 is one of the two viewTypes the click listener opens details for.
                    viewType = 4

                    userItem.let { userItem ->
                        catalog = userItem.catalog
                        // Text fields go through nullToEmpty, while catalog, gender, iD, sort and
                        // the ext fields are copied as they are.
                        company = userItem.company.nullToEmpty()
                        companyAddress = userItem.companyAddress.nullToEmpty()
                        companyPostcode = userItem.companyPostcode.nullToEmpty()
                        dept = userItem.dept.nullToEmpty()
                        email = userItem.email.nullToEmpty()
                        extUserCatalog = userItem.extUserCatalog
                        extUserUserInfoPortalExtUserInfo = userItem.extUserUserInfoPortalExtUserInfo
                        gender = userItem.gender
                        iD = userItem.iD
                        mobile = userItem.mobile.nullToEmpty()
                        // The user's name is stored as nameUser, which the click listener passes
                        // to the detail activity.
                        nameUser = userItem.name.nullToEmpty()
                        officialFax = userItem.officialFax.nullToEmpty()
                        officialFax2 = userItem.officialFax2.nullToEmpty()
                        officialPhone = userItem.officialPhone.nullToEmpty()
                        officialPhone2 = userItem.officialPhone2.nullToEmpty()
                        position = userItem.position.nullToEmpty()
                        sort = userItem.sort
                        website = userItem.website.nullToEmpty()
                    }
                }
            )
        }
    }

    override fun initView() {
        super.initView()
        val decoration = UiUtils.createDivider(requireContext())
        recyclerView.addItemDecoration(decoration);
        // A missing argument bundle gives departmentId 0, an empty search text and showFullInfo
        // false.
        departmentId = arguments?.getInt(departmentIdKey) ?: 0
        viewModel.searchText = arguments?.getString("searchText") ?: ""
        showFullInfo = arguments?.getBoolean("isShowFullInfo", false) ?: false
    }
}
