/*
 * Builds notification requests as RxJava Observables for callers to subscribe to. Each companion
 * function gets a NotificationService from ApiClient.createService using the given Context and
 * calls the matching endpoint. It then passes the resulting Observable through
 * BaseApi.addCustomSubscribe before returning it. Nothing is stored in this class; every call goes
 * back to ApiClient.createService and yields a new Observable.
 */
package app.notification.network

import android.content.Context
import api.ApiClient
import app.api.BaseApi
import com.valdavo.iofficemx.module.portal.network.model.notification.NotificationItem
import com.valdavo.iofficemx.network.model.OperationResult
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import io.reactivex.Observable

class NotificationApi {
    /**
     * The functions sit in the companion object, so callers reach them as
     * NotificationApi.getAllNotifications(...) without creating an instance.
     */
    companion object {
        fun getAllNotifications(
            context: Context,
            pageIndex: Int,
            pageSize: Int,
            notificationCategory: Int
        ): Observable<PagedQueryResponseModel<NotificationItem>> {
            val service = ApiClient.createService(context, NotificationService::class.java)
            return BaseApi.addCustomSubscribe(
                service.getAllNotifications(
                    pageIndex,
                    pageSize,
                    notificationCategory
                )
            )
        }

        fun getNotificationBox(
            context: Context
        ): Observable<PagedQueryResponseModel<NotificationItem>> {
            val service = ApiClient.createService(context, NotificationService::class.java)
            return BaseApi.addCustomSubscribe(service.getNotificationBox())

        }

        fun markNotificationRead(context: Context, noticeId: String): Observable<OperationResult> {
            val service = ApiClient.createService(context, NotificationService::class.java)
            return BaseApi.addCustomSubscribe(service.markNotificationRead(noticeId))
        }
        fun markAllNotificationsRead(context: Context): Observable<OperationResult> {
            val service = ApiClient.createService(context, NotificationService::class.java)
            return BaseApi.addCustomSubscribe(service.markAllNotificationsRead())
        }

        /**
         * Parameters arrive as category, history, searchText, pageIndex, pageSize, but the service
         * call takes pageIndex and pageSize first. The call is positional, so reordering either
         * list without the other would send values under the wrong query names. Because pageIndex,
         * pageSize and notificationCategory are all Int, such a mix-up would still compile.
         */
        fun searchNotifications(
            context: Context,
            notificationCategory: Int,
            history: Boolean,
            searchText: String,
            pageIndex: Int,
            pageSize: Int
        ): Observable<PagedQueryResponseModel<NotificationItem>> {
            val service = ApiClient.createService(context, NotificationService::class.java)
            return BaseApi.addCustomSubscribe(
                service.searchNotifications(
                    pageIndex,
                    pageSize,
                    notificationCategory,
                    history,
                    searchText
                )
            )
        }

        /**
         * The count comes back inside PagedQueryResponseModel<Int>, the same paged wrapper the
         * list endpoints use, so callers read it from that wrapper.
         */
        fun getTabMessageCount(
            context: Context
        ): Observable<PagedQueryResponseModel<Int>> {
            val service = ApiClient.createService(context, NotificationService::class.java)
            return BaseApi.addCustomSubscribe(service.getTabMessageCount())
        }
    }
}
