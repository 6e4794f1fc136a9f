/*
 * Lists shared departments and users for an address-book screen and shows one shared user's
 * details, exposing both through LiveData. loadShareUsers and loadShareDetail subscribe the nested
 * observers to AddressBookRepository calls. ShareListObserver turns each response into flat typed
 * rows via buildShareList, posts them to the share list and drives the load status.
 * ShareDetailObserver maps a detail response into a UserProfile via buildShareDetail. The
 * observers change the view model's state only through its public getters.
 */
package com.valdavo.iofficemx.module.addressbook.viewmodel

import app.addressbook.AddressBookRepository
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valdavo.iofficemx.common.widget.LoadingView
import com.valdavo.iofficemx.module.addressbook.bean.CustomShareDeptAndUserItem
import com.valdavo.iofficemx.module.addressbook.bean.GetShareUserDetailModel
import com.valdavo.iofficemx.module.addressbook.bean.ShareDeptAndUserItem
import com.valdavo.iofficemx.network.exception.ApiException
import com.valdavo.iofficemx.network.model.BaseResponseModel
import app.contact.UserProfile
import app.archives.form.FormFieldItem
import app.network.AuthAwareObserver
import app.util.nullToEmpty
import io.reactivex.disposables.Disposable

class CategoryAndShareUserViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Flat rows built by buildShareList: department rows first, then an optional header row, then
     * user rows; viewType tells the row kinds apart.
     */
    private var shareItems = MutableLiveData<List<CustomShareDeptAndUserItem>>()
    private val toastMessage = MutableLiveData<String>()
    /**
     * Profile shown for one share user; it starts as an empty placeholder and is replaced only by
     * a detail response whose status is 2000.
     */
    private var shareDetail = MutableLiveData<UserProfile>()
    /**
     * Driven by ShareListObserver: Loading on subscribe, Gone on completion or an empty result,
     * Error on failure.
     */
    private val loadStatus = MutableLiveData<LoadingView.LoadStatus>()

    init {
        // Every field is seeded with its label and an empty value so observers have a full set of
        // rows before loadShareDetail returns; the labels and field set match buildShareDetail, so
        // a field added to one must be added to the other.
        shareDetail.value = UserProfile().apply {
            userName = FormFieldItem("姓名", "", 0)
            company = FormFieldItem("公司", "", 0)
            dept = FormFieldItem("部门", "", 0)
            office = FormFieldItem("职务", "", 0)
            officialPhone = FormFieldItem("业务电话", "", 0)
            officialPhone2 = FormFieldItem("业务电话2", "", 0)
            officialFax = FormFieldItem("业务传真", "", 0)
            officialFax2 = FormFieldItem("业务传真2", "", 0)
            mobile = FormFieldItem("移动电话", "", 0)
            email = FormFieldItem("电子邮件", "", 0)
            website = FormFieldItem("网页", "", 0)
            postalCode = FormFieldItem("公司邮政编码", "", 0)
            companyAddress = FormFieldItem("地址", "", 0)
            gender = FormFieldItem("性别", "", 0)
            sort = FormFieldItem("排序", "", 0)
            companyCountry = FormFieldItem("公司所在国家/地区", "", 0)
            companyProvince = FormFieldItem("公司所在省/自治区", "", 0)
            companyCity = FormFieldItem("公司所在城市", "", 0)
            homeCountry = FormFieldItem("住宅所在国家/地区", "", 0)
            homeProvince = FormFieldItem("住宅所在省/自治区", "", 0)
            homeCity = FormFieldItem("住宅所在城市", "", 0)
            homeStreet = FormFieldItem("住宅所在街道", "", 0)
            homePostcode = FormFieldItem("住宅邮政编码", "", 0)
            homePhone = FormFieldItem("住宅电话", "", 0)
            birthday = FormFieldItem("生日", "", 0)
            placeOfOrigin = FormFieldItem("籍贯", "", 0)
            homeFax = FormFieldItem("住宅传真", "", 0)
        }
    }

    /**
     * Read-only view for observers; getMutableShareItems returns the same object so
     * ShareListObserver can write to it.
     */
    fun getShareItems(): LiveData<List<CustomShareDeptAndUserItem>> {
        return shareItems
    }

    fun getLoadStatus(): MutableLiveData<LoadingView.LoadStatus> {
        return loadStatus
    }

    fun getMutableShareItems() = shareItems

    fun getShareDetail() = shareDetail
    fun getToastMessage(): MutableLiveData<String> {
        return toastMessage
    }

    /**
     * Carries expanded and id from loadShareUsers into buildShareList; id is passed as
     * firstDeptId, so 0 selects the top-level layout.
     */
    class ShareListObserver(
        context: Context,
        val viewModel: CategoryAndShareUserViewModel,
        private val expanded: Boolean,
        private val id: Int
    ) :
        AuthAwareObserver<BaseResponseModel<ShareDeptAndUserItem>>(context) {

        override fun onComplete() {
            super.onComplete()
            viewModel.getLoadStatus().value = LoadingView.LoadStatus.Gone
        }

        override fun onError(ex: ApiException) {
            super.onError(ex)
            viewModel.getLoadStatus().value = LoadingView.LoadStatus.Error
        }

        /**
         * Runs when the request is subscribed, before any data arrives, so the loading state is
         * shown first.
         */
        override fun onSubscribe(d: Disposable) {
            super.onSubscribe(d)
            viewModel.getLoadStatus().value = LoadingView.LoadStatus.Loading
        }

        /**
         * The rows go out with postValue, which delivers them on the main thread later, while
         * every load status change here is a direct assignment that takes effect at once.
         */
        override fun onNext(listBaseResponseModel: BaseResponseModel<ShareDeptAndUserItem>) {
            super.onNext(listBaseResponseModel)
            val items = viewModel.buildShareList(listBaseResponseModel.data, expanded, id)
            //数据加载完毕,更新UI状态
            if (items.isEmpty()) {
                // Nothing to show, so loading is ended here rather than left to onComplete, which
                // also sets Gone.
                viewModel.getLoadStatus().value = LoadingView.LoadStatus.Gone
            }
            //更新数据
            viewModel.getMutableShareItems().postValue(items)
        }
    }

    /**
     * Replaces shareDetail only when the status is 2000; any other status or an error leaves the
     * previous profile, possibly still the init placeholder, in place.
     */
    class ShareDetailObserver(
        context: Context,
        private val viewModel: CategoryAndShareUserViewModel,
    ) : AuthAwareObserver<BaseResponseModel<GetShareUserDetailModel>>(context) {

        override fun onNext(t: BaseResponseModel<GetShareUserDetailModel>) {
            super.onNext(t)
            if (t.status == 2000) {
               viewModel.getShareDetail().value = viewModel.buildShareDetail(t.data)
            }
        }

        /**
         * Only the base handling runs; unlike ShareListObserver, no load status is set on failure.
         */
        override fun onError(ex: ApiException) {
            super.onError(ex)
        }
    }


    /**
     * Results arrive through ShareListObserver; id both goes to the repository query and, as
     * firstDeptId, picks the row layout in buildShareList.
     */
    fun loadShareUsers(context: Context, id: Int, catalogId: String, pattern: String, expanded: Boolean) {
        AddressBookRepository
            .getShareDepartmentAndUsers(context, id, catalogId, pattern)
            .subscribe(ShareListObserver(context, this, expanded, id))
    }

    /**
     * The result reaches getShareDetail through ShareDetailObserver.
     */
    fun loadShareDetail(context: Context, id: Int) {
        AddressBookRepository
            .getShareUserDetailInfo(context, id)
            .subscribe(ShareDetailObserver(context, this))
    }

    /**
     * Flattens one response into rows: department rows, then a header row if there are users, then
     * one row per user. Example: firstDeptId 0, deptItems [A with children B and C], userItems [U]
     * gives B(viewType 1), C(1), header(3), U(2), with B and C tagged with A's name and
     * firstDeptId 0.
     */
    fun buildShareList(
        shareItem: ShareDeptAndUserItem,
        expanded: Boolean,
        firstDeptId: Int?
    ): MutableList<CustomShareDeptAndUserItem> {
        val dataList = mutableListOf<CustomShareDeptAndUserItem>()

        // Only exactly 0 takes this branch; null and any other id fall to the else branch. Here
        // deptItems must hold at least one entry, since index 0 is read directly and an empty list
        // throws.
        if (firstDeptId == 0) {

            // A first department without children yields one row per department with viewType -1,
            // each tagged with the first department's name and firstDeptId 0.
            if (shareItem.deptItems[0].children.isNullOrEmpty()) {
                shareItem.deptItems.forEach {
                    CustomShareDeptAndUserItem().also { item ->
                        item.viewType = -1
                        item.expand = it.expand
                        item.fullName = it.fullName
                        item.idDept = it.id
                        item.isParent = it.isParent
                        item.name = it.name
                        item.parentId = it.parentId
                        // Rights is rebuilt from its three flags instead of reusing the source
                        // object.
                        item.rights =
                            ShareDeptAndUserItem.DeptItem.Rights(it.rights.edit, it.rights.manage, it.rights.view)
                        item.userNumber = 0
                        item.firstDeptId = 0
                        item.firstDeptName = shareItem.deptItems[0].name
                        dataList.add(item)
                    }
                }
            } else {
                // Otherwise only the first department's children become rows, and departments
                // after index 0 are left out; the !! holds because the check above excluded null
                // and empty.
                shareItem.deptItems[0].children!!.forEach {
                    CustomShareDeptAndUserItem().also { item ->
                        item.viewType = 1
                        item.expand = it.expand
                        item.fullName = it.fullName
                        item.idDept = it.id
                        item.isParent = it.isParent
                        item.name = it.name
                        item.parentId = it.parentId
                        item.rights =
                            ShareDeptAndUserItem.DeptItem.Rights(it.rights.edit, it.rights.manage, it.rights.view)
                        item.userNumber = 0
                        item.firstDeptId = firstDeptId
                        item.firstDeptName = shareItem.deptItems[0].name
                        dataList.add(item)
                    }
                }
            }
        } else {
            // For a non-zero or null id, every department becomes a viewType 1 row marked with
            // firstDeptId -1 and an empty first department name.
            shareItem.deptItems.forEach {
                CustomShareDeptAndUserItem().also { item ->
                    item.viewType = 1
                    item.expand = it.expand
                    item.fullName = it.fullName
                    item.idDept = it.id
                    item.isParent = it.isParent
                    item.name = it.name
                    item.parentId = it.parentId
                    item.rights =
                        ShareDeptAndUserItem.DeptItem.Rights(it.rights.edit, it.rights.manage, it.rights.view)
                    item.userNumber = 0
                    item.firstDeptId = -1
                    item.firstDeptName = ""
                    dataList.add(item)
                }
            }
        }

        //有用户时先加入一个标题项
        if (!shareItem.userItems.isNullOrEmpty()) {
            // The header row carries only its viewType and is added once, before the user rows.
            val item = CustomShareDeptAndUserItem()
            item.viewType = 3
            dataList.add(item)
        }
        //用户项
        shareItem.userItems?.forEach {
            // A null userItems adds no rows; the user's name goes into nameUser, not the name
            // field used by department rows.
            CustomShareDeptAndUserItem().also { customUserItem ->
                customUserItem.viewType = 2
                customUserItem.catalog = it.catalog
                customUserItem.company = it.company.nullToEmpty()
                customUserItem.companyAddress = it.companyAddress.nullToEmpty()
                customUserItem.companyPostcode = it.companyPostcode.nullToEmpty()
                customUserItem.dept = it.dept.nullToEmpty()
                customUserItem.email = it.email.nullToEmpty()
                customUserItem.extUserCatalog = it.extUserCatalog
                customUserItem.extUserUserInfoPortalExtUserInfo = it.extUserUserInfoPortalExtUserInfo
                customUserItem.gender = it.gender
                customUserItem.iD = it.iD
                customUserItem.mobile = it.mobile.nullToEmpty()
                customUserItem.nameUser = it.name.nullToEmpty()
                customUserItem.officialFax = it.officialFax.nullToEmpty()
                customUserItem.officialFax2 = it.officialFax2.nullToEmpty()
                customUserItem.officialPhone = it.officialPhone.nullToEmpty()
                customUserItem.officialPhone2 = it.officialPhone2.nullToEmpty()
                customUserItem.position = it.position.nullToEmpty()
                customUserItem.sort = it.sort
                customUserItem.website = it.website.nullToEmpty()
                dataList.add(customUserItem)
            }
        }
        return dataList
    }

    /**
     * Takes the basic fields from model.user and the regional and home fields from model.info;
     * when info is null, the safe calls pass null for each of those fields. enabled falls back to
     * true when showInfo is absent, gender comes from getGenderString and sort is its number as
     * text.
     */
    private fun buildShareDetail(model: GetShareUserDetailModel): UserProfile {
        return UserProfile().apply {
            enabled = model.showInfo ?: true
            userName = FormFieldItem("姓名", model.user.name.nullToEmpty(), 0)
            company = FormFieldItem("公司", model.user.company.nullToEmpty(), 0)
            dept = FormFieldItem("部门", model.user.dept.nullToEmpty(), 0)
            office = FormFieldItem("职务", model.user.position.nullToEmpty(), 0)
            officialPhone = FormFieldItem("业务电话", model.user.officialPhone.nullToEmpty(), 0)
            officialPhone2 = FormFieldItem("业务电话2", model.user.officialPhone2.nullToEmpty(), 0)
            officialFax = FormFieldItem("业务传真", model.user.officialFax.nullToEmpty(), 0)
            officialFax2 = FormFieldItem("业务传真2", model.user.officialFax2.nullToEmpty(), 0)
            mobile = FormFieldItem("移动电话", model.user.mobile.nullToEmpty(), 0)
            email = FormFieldItem("电子邮件", model.user.email.nullToEmpty(), 0)
            website = FormFieldItem("网页", model.user.website.nullToEmpty(), 0)
            postalCode =
                FormFieldItem("公司邮政编码", model.user.companyPostcode.nullToEmpty(), 0)
            companyAddress = FormFieldItem("地址", model.user.companyAddress.nullToEmpty(), 0)
            gender = FormFieldItem("性别", model.user.getGenderString(), 0)
            sort = FormFieldItem("排序", model.user.sort.toString(), 0)
            companyCountry =
                FormFieldItem("公司所在国家/地区", model.info?.companyCountry.nullToEmpty(), 0)
            companyProvince =
                FormFieldItem("公司所在省/自治区", model.info?.companyProvince.nullToEmpty(), 0)
            companyCity = FormFieldItem("公司所在城市", model.info?.companyCity.nullToEmpty(), 0)
            homeCountry =
                FormFieldItem("住宅所在国家/地区", model.info?.homeCountry.nullToEmpty(), 0)
            homeProvince =
                FormFieldItem("住宅所在省/自治区", model.info?.homeProvince.nullToEmpty(), 0)
            homeCity = FormFieldItem("住宅所在城市", model.info?.homeCity.nullToEmpty(), 0)
            homeStreet = FormFieldItem("住宅所在街道", model.info?.homeStreet.nullToEmpty(), 0)
            homePostcode =
                FormFieldItem("住宅邮政编码", model.info?.homePostcode.nullToEmpty(), 0)
            homePhone = FormFieldItem("住宅电话", model.info?.homePhone.nullToEmpty(), 0)
            birthday = FormFieldItem("生日", model.info?.birthday.nullToEmpty(), 0)
            placeOfOrigin = FormFieldItem("籍贯", model.info?.placeOfOrigin.nullToEmpty(), 0)
            homeFax = FormFieldItem("住宅传真", model.info?.homeFax.nullToEmpty(), 0)
        }
    }

}
