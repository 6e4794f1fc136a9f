/*
 * Declares the Retrofit endpoints for notifications; each method is a GET under v2/Notification
 * that returns an RxJava Observable of the parsed response. Every argument becomes a URL query
 * parameter named by its @Query string. Kotlin parameter names can therefore change freely, but
 * the annotation strings decide what the server receives.
 */
package app.notification.network

import com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface NotificationService {
    /**
     * For example, getAllNotifications(2, 20, 1) requests
     * v2/Notification/AllNotifications?pageIndex=2&pageSize=20&notificationCategory=1 relative to
     * the Retrofit base URL.
     */
    @GET("v2/Notification/AllNotifications")
    fun getAllNotifications(
        @Query("pageIndex")
        pageIndex: Int,
        @Query("pageSize")
        pageSize: Int,
        @Query("notificationCategory")
        notificationCategory: Int
    ): Observable<PagedQueryResponseModel<NotificationItem>>

    /**
     * 通知变已读
     * @param noticeId 通知ID
     * @return 操作结果对象
     */
    @GET("v2/Notification/NotificationRead")
    fun markNotificationRead(@Query("noticeId") noticeId: String): Observable<OperationResult>


    /**
     * 一键全部已读
     * @return 操作结果对象
     */
    @GET("v2/Notification/NotificationReadAll")
    fun markAllNotificationsRead(): Observable<OperationResult>
    /**
     * 获取我的通知暂存箱
     */
    @GET("v2/Notification/NotificationBoxData")
    fun getNotificationBox(): Observable<PagedQueryResponseModel<NotificationItem>>

    /**
     * 根据条件查询通知
     * @param pageIndex 页索引
     * @param pageSize 页大小
     * @param notificationCategory 通知分类值
     * @param history 是否包含历史
     * @param searchText 搜索文本
     */
    @GET("v2/Notification/Notifications")
    fun searchNotifications
                (
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("notificationCategory") notificationCategory: Int,
        @Query("history") history: Boolean,
        @Query("searchText") searchText: String
    ): Observable<PagedQueryResponseModel<NotificationItem>>

    /**
     * This method takes no parameters, so the request carries no query string.
     */
    @GET("v2/Notification/TabMessageCount")
    fun getTabMessageCount(): Observable<PagedQueryResponseModel<Int>>
}
