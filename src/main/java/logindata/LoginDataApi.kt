package logindata

import android.content.Context
import app.api.UserPrivilegeService
import com.valdavo.iofficemx.network.model.privilege.Employee
import io.reactivex.Observable

/** The signed-in user's own data, loaded after a login. */
object LoginDataApi {
    fun load(context: Context): Observable<Employee> = UserPrivilegeService.getCurrentEmployee(context)
}
