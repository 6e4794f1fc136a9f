/*
 * Exposes the privilege and contact server calls as Observables. Each companion method builds a
 * PrivilegeApi service for the given Context, calls one endpoint and passes the result through
 * addCustomSubscribe, which comes from BaseApi. Nothing is cached or shared between calls; callers
 * subscribe and handle the results. A few methods prepare the request first: checkVerificationCode
 * and updatePassword wrap their arguments in request models, uploadAvatar builds an image body
 * named after the current user's id, and getEmployee falls back to the current employee for ids of
 * zero or less.
 */
package app.api

import android.content.Context
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.BaseResponseModel
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.privilege.AddUsersModel
import com.valdavo.iofficemx.network.model.privilege.CheckUserVerificationCodeModel
import com.valdavo.iofficemx.network.model.privilege.ContactItem
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.valdavo.iofficemx.network.model.privilege.OrganizeAndEmployee
import com.valdavo.iofficemx.network.model.privilege.PositionsOrganize
import com.valdavo.iofficemx.network.model.privilege.PriUserGroup
import com.valdavo.iofficemx.network.model.privilege.UpdatePwdModel
import com.valdavo.iofficemx.network.model.privilege.UserInGroup
import java.io.File
import okhttp3.RequestBody
import okhttp3.MediaType
import api.ApiClient
import app.network.api.PrivilegeApi
import io.reactivex.Observable

class UserPrivilegeService : BaseApi() {
    companion object {
        //region PublicFunction
        /**
         * 获取联系人列表
         */
        fun getContacts(context: Context): Observable<List<ContactItem>> {
            // Unlike most methods here, this result is a bare list rather than a BaseResponseModel
            // wrapper, so there is no status field to check.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).getContactList()
            )
        }
        //region User
        /**
         * 校验验证信息
         */
        fun checkVerificationCode(context:Context,userId:Int,password:String,extra:Int):Observable<BaseResponseModel<Int>>{
            // The three arguments go into the model in the same order the method receives them,
            // and the reply carries an Int payload.
            val model = CheckUserVerificationCodeModel(userId,password,extra)
            return addCustomSubscribe(
                ApiClient.createService(
                    context, PrivilegeApi::class.java
                ).checkUserVerificationCode(model)
            )

        }
        /**
         *切换分组
         */
        fun moveUser(context: Context, userId:Int, toGroupId: Int): Observable<OperationResult> {
            // The endpoint takes the group id first and the user id second, which is the reverse
            // of this method's parameters; swapping them would send the ids in the wrong
            // positions.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).delUserInGroup(toGroupId, userId)
            )
        }

        /**
         * 更新群组
         */
        fun saveUserGroup(context: Context, priUserGroup:PriUserGroup): Observable<OperationResult> {
            // The whole PriUserGroup is sent as the update body, and none of its fields are
            // checked here.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).updateGroup(priUserGroup)
            )
        }

        /**
         * 分页加载联系人
         */
        fun getGroupUsersPaged(context: Context, page: Int, pageSize: Int, groupId: Int): Observable<PagedQueryResponseModel<UserInGroup>> {
            // page, pageSize and groupId are forwarded unchanged with no range checks, and the
            // reply is a paged model of UserInGroup items.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).getUsersInGroup(page, pageSize, groupId)
            )
        }

        /**
         * 加载联系人分组
         */
        fun getUserGroups(context: Context,filerRoot:Boolean): Observable<BaseResponseModel<ArrayList<PriUserGroup>>> {
            // filerRoot is forwarded unchanged to getGroups, which decides its effect.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).getGroups(filerRoot)
            )
        }

        /**
         * 删除分组
         *
         */
        fun removeUserFromGroup(context: Context,id: Int): Observable<OperationResult> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).delGroup(id)
            )
        }

        /**
         * 添加到群组
         */
        fun addUsersToGroup(context: Context, model: AddUsersModel): Observable<OperationResult> {
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).addUserToGroup(model)
            )
        }

        /**
         * 添加分组
         */
        fun queryGroup(context: Context,groupName:String): Observable<OperationResult> {
            // Only the group name is sent to addGroup; no id is chosen on the client.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                ).addGroup(groupName)
            )
        }

        /**
         * 查询员工
         */
        fun searchEmployees(context: Context,pageIndex: Int,pageSize: Int,searchText: String): Observable<ArrayList<Employee>> {
            // Results come back as a plain ArrayList of Employee rather than a wrapped response,
            // with paging set by pageIndex and pageSize.
            return addCustomSubscribe(
                ApiClient.createService(context,PrivilegeApi::class.java)
                    .search(pageIndex,pageSize,searchText)
            )
        }
        /**
         * 根据关键字查询部门
         */
        fun searchPositionsOrganize(context: Context,searchText: String): Observable<ArrayList<PositionsOrganize>> {
            return addCustomSubscribe(
                ApiClient.createService(context,PrivilegeApi::class.java)
                    .searchDep(searchText)
            )
        }

        /**
         * 获取用户账号名称
         */
        fun getAccountName(context: Context): Observable<BaseResponseModel<String>> {
            // Returns the String payload of the isNeedUpdateInfo endpoint.
            return addCustomSubscribe(
                ApiClient.createService(context,PrivilegeApi::class.java)
                    .isNeedUpdateInfo()
            )
        }

        /**
         * 是否需要请求短信验证码
         */
        fun isVerificationEnabled(context: Context): Observable<BaseResponseModel<Boolean>> {
            // Returns the Boolean payload of the isSmsCodeByChangePassword endpoint, which callers
            // can check before deciding whether to call sendVerificationCode ahead of
            // updatePassword.
            return addCustomSubscribe(
                ApiClient.createService(context,PrivilegeApi::class.java)
                    .isSmsCodeByChangePassword()
            )
        }

        /**
         * 发送验证码
         */
        fun sendVerificationCode(context: Context,phone:String): Observable<BaseResponseModel<String>> {
            return addCustomSubscribe(
                ApiClient.createService(context,PrivilegeApi::class.java)
                    .sendSmsCodeByChangePassword(phone)
            )
        }

        /**
         * 更改用户密码
         */
        fun updatePassword(context: Context,newPassword: String, oldPassword: String,index: Int,smsCode: String): Observable<OperationResult> {
            // UpdatePwdModel takes the old password first and the new one second, the reverse of
            // this method's parameters, so the two are reordered here; index and smsCode pass
            // through unchanged.
            return addCustomSubscribe(
                ApiClient.createService(context,PrivilegeApi::class.java)
                    .changeUserPassword(
                        UpdatePwdModel(
                            oldPassword,
                            newPassword,
                            index,
                            smsCode
                        )
                    )
            )
        }

        /**
         * 更新用户头像
         */
        fun uploadAvatar(context: Context,file: File): Observable<OperationResult> {
            // The cached user info supplies the id for the file name; for example, an id of 42
            // gives an upload named avatar42.
            val clearSP = NetworkCache.getInstance().getUserInfo(context)
            val fileName = "avatar"+clearSP.id
            val imageBody = RequestBody.create(MediaType.parse("image/*"),file)
            val api = ApiClient.createService(context, PrivilegeApi::class.java)
            // The dollar sign is escaped so Kotlin sends a literal $ instead of starting a string
            // template.
            return addCustomSubscribe(
                api.uploadAttachment("Portal\$Avatar",fileName,imageBody)
            )
        }
        
        /**
         * 获取指定员工信息
         */
        fun getEmployee(context: Context,pers: Int): Observable<Employee> {
            // Any positive id fetches that employee; 0 or a negative id such as -1 goes to
            // getCurrentEmployee instead.
            return if (pers > 0) {
                addCustomSubscribe(ApiClient.createService(context,PrivilegeApi::class.java)
                    .getDetail(pers))
            }else{
                getCurrentEmployee(context)
            }
        }

        /**
         * 获取当前员工信息
         */
        fun getCurrentEmployee(context: Context): Observable<Employee> {
            // getDetail is called with id 0 here, which matches the fallback getEmployee uses for
            // ids that are not positive.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                )
                .getDetail(0))
        }

        fun saveEmployee(context: Context,user:Employee):Observable<OperationResult>{
            // The edited Employee is sent whole to updateEmployee, and the reply is an
            // OperationResult.
            return addCustomSubscribe(
                ApiClient.createService(
                    context,
                    PrivilegeApi::class.java
                )
                    .updateEmployee(user)
            )
        }
        /**
         * 检索员工和部门
         */
        fun searchOrganizeAndEmployee(context: Context,orgId:Int,pattern:String): Observable<OrganizeAndEmployee> {
            // orgId and pattern are forwarded unchanged, and a single OrganizeAndEmployee reply is
            // returned.
            return addCustomSubscribe(
                ApiClient.createService(context,PrivilegeApi::class.java)
                    .getOrganizeAndEmployee(orgId,pattern)
            )
        }
        //endregion
    }

    //endregion
}
