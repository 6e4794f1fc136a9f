/*
 * Payslip endpoints: accounts lists the accounts, and the other three calls each take an accountId
 * and return a table as a list of lists of OutputField. wages narrows by outputId, fields by a
 * month string, outputs by a start and end string. Every companion wrapper gets a fresh service
 * from ApiClient for the passed context.
 */
package api

import android.content.Context
import app.api.BaseApi
import com.valdavo.iofficemx.module.wage.network.model.Account
import com.valdavo.iofficemx.module.wage.network.model.OutputField
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Payslip endpoints. The companion builds the service for the given context and routes each call
 * through BaseApi.addCustomSubscribe; the results are bare lists.
 */
interface WageApi {

    @GET("v2/Wage/GetAccounts")
    fun accounts(): Observable<List<Account>>

    /**
     * Both ids are non-null Ints and are always sent.
     */
    @GET("v2/Wage/GetWages")
    fun wages(@Query("accountId") accountId: Int, @Query("outputId") outputId: Int): Observable<List<List<OutputField>>>

    @GET("v2/Wage/GetFields")
    fun fields(@Query("accountId") accountId: Int, @Query("month") month: String): Observable<List<List<OutputField>>>

    /**
     * start and end are required strings, so every outputs request carries a range.
     */
    @GET("v2/Wage/GetOutputs")
    fun outputs(@Query("accountId") accountId: Int, @Query("start") start: String, @Query("end") end: String): Observable<List<List<OutputField>>>

    companion object {
        private fun service(context: Context) = ApiClient.createService(context, WageApi::class.java)

        fun getAccounts(context: Context) = BaseApi.addCustomSubscribe(service(context).accounts())

        fun getWages(context: Context, accountId: Int, outputId: Int) = BaseApi.addCustomSubscribe(service(context).wages(accountId, outputId))

        fun getFields(context: Context, accountId: Int, month: String) = BaseApi.addCustomSubscribe(service(context).fields(accountId, month))

        fun getWageOutputs(context: Context, accountId: Int, start: String, end: String) = BaseApi.addCustomSubscribe(service(context).outputs(accountId, start, end))
    }
}
