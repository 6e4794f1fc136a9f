/*
 * Retrofit declarations for user and organization management: the contact list, custom user groups
 * and their members, employee and department search, employee details and updates, password change
 * with SMS code checks, and avatar upload. Every method returns an RxJava Observable, and paths
 * are relative to the Retrofit base URL. Response shapes differ from one endpoint to the next, so
 * each caller must unwrap the type its endpoint declares instead of assuming a common wrapper.
 */
package app.network.api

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

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import io.reactivex.Observable

/**
 * getContactList, search, searchDep, getDetail and getOrganizeAndEmployee return bare models or
 * lists without BaseResponseModel, and getUsersInGroup is the only paged call. addGroup, delGroup
 * and delUserInGroup change data through GET, with their arguments in the query string, while
 * updateGroup, addUserToGroup, updateEmployee and changeUserPassword post whole models.
 * sendSmsCodeByChangePassword posts a bare String body. In uploadAttachment the part name embeds
 * quotes, so the Content-Disposition header reads name="file"; filename="avatar.png". Its path has
 * no v2 prefix, and Retrofit leaves a null modCode or objectId out of the URL.
 */
interface PrivilegeApi {
    /**
     * 获取通讯录列表
     */
    @GET("v2/Privilege/GetContactList")
    fun getContactList(): Observable<List<ContactItem>>

    /**
     * 获取自定义用户组列表
     */
    @GET("v2/Privilege/GetGroups")
    fun getGroups(@Query("isGlobal") isGlobal: Boolean): Observable<BaseResponseModel<ArrayList<PriUserGroup>>>

    /**
     *  是否需要更新信息
     */
    @GET("v2/Privilege/IsNeedUpdateInfo")
    fun isNeedUpdateInfo(): Observable<BaseResponseModel<String>>

    /**
     * 获取自定义用户组成员信息
     *
     * @param groupId 	组ID
     * @param pageIndex 页索引
     * @param pageSize 	每页数量
     */
    @GET("v2/Privilege/GetUsersInGroup")
    fun getUsersInGroup(@Query("groupId") groupId: Int,
                        @Query("pageIndex") pageIndex: Int,
                        @Query("pageSize") pageSize: Int): Observable<PagedQueryResponseModel<UserInGroup>>

    /**
     * 查询员工
     * @param pageIndex  页索引
     * @param pageSize  每页数量
     * @param searchText 	搜索词条
     */
    @GET("v2/Privilege/Search")
    fun search(@Query("pageIndex") pageIndex: Int,
               @Query("pageSize") pageSize: Int,
               @Query("searchText") searchText: String): Observable<ArrayList<Employee>>

    /**
     * 查询部门
     * @param searchText 	搜索词条
     */
    @GET("v2/Privilege/SearchDep")
    fun searchDep(@Query("searchText") searchText: String): Observable<ArrayList<PositionsOrganize>>

    /**
     * 获取员工信息
     * @param id 	员工ID
     */
    @GET("v2/Privilege/Detail")
    fun getDetail(@Query("id") id: Int): Observable<Employee>

    /**
     * 添加自定义用户组
     * @param groupName 	组名
     */
    @GET("v2/Privilege/AddGroup")
    fun addGroup(@Query("groupName") groupName: String): Observable<OperationResult>

    /**
     * 删除自定义用户组
     * @param groupId 组ID
     */
    @GET("v2/Privilege/DelGroup")
    fun delGroup(@Query("groupIdp") groupId: Int): Observable<OperationResult>

    /**
     * 修改自定义用户组
     * @param group 	用户组
     */
    @POST("v2/Privilege/UpdateGroup")
    fun updateGroup(@Body group: PriUserGroup): Observable<OperationResult>

    /**
     * 删除自定义用户组成员
     *  - parameter groupId: 	组ID
     *  - parameter userId: 	用户ID
     */
    @GET("v2/Privilege/DelUserInGroup")
    fun delUserInGroup(@Query("groupId") groupId: Int,
                       @Query("userId") userId: Int): Observable<OperationResult>

    /**
     * 添加自定义用户组成员
     * @param userGroup 模型
     */
    @POST("v2/Privilege/AddUserToGroup")
    fun addUserToGroup(@Body userGroup: AddUsersModel): Observable<OperationResult>

    /**
     * 修改员工信息
     * @param employee 	员工
     */
    @POST("v2/Privilege/UpdateEmployee")
    fun updateEmployee(@Body employee: Employee): Observable<OperationResult>

    /**
     * 修改密码
     */
    @POST("v2/Privilege/ChangeUserPassword")
    fun changeUserPassword(@Body model: UpdatePwdModel): Observable<OperationResult>

    /**
     * 获取组织
     */
    @GET("v2/Privilege/OrganizeAndEmployee")
    fun getOrganizeAndEmployee(@Query("organizeId") organizeId: Int,
                               @Query("pattern") pattern: String): Observable<OrganizeAndEmployee>

    /**
     *  是否存在修改密码短信验证码
     */
    @GET("v2/Privilege/IsSmsCodeByChangePassword")
    fun isSmsCodeByChangePassword(): Observable<BaseResponseModel<Boolean>>

    /**
     * 发送修改密码短信验证码
     */
    @POST("v2/Privilege/SendSmsCodeByChangePassword")
    fun sendSmsCodeByChangePassword(@Body string: String): Observable<BaseResponseModel<String>>

    /**
     * 验证验证码
     *
     * @param model 	验证码
     *
     */
    @POST("v2/Privilege/CheckUserVerificationCode")
    fun checkUserVerificationCode(@Body model: CheckUserVerificationCodeModel): Observable<BaseResponseModel<Int>>


    /**
     * 上传图片
     * 当前只实现上传头像
     */
    @Multipart
    @POST("Attachment/Upload")
    fun uploadAttachment(@Query("modCode") modCode: String?, @Query("objectId") objectId: String?, @Part("file\"; filename=\"avatar.png\"") file: RequestBody): Observable<OperationResult>
}
