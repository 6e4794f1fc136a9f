/*
 * Gson model for a task submission. Gson writes userToken under "UserToken" even though the
 * property is private.
 */
package workflow.submit

import com.google.gson.annotations.SerializedName

class TaskSubmitRequest(
    @SerializedName("Remark")
    var remark: String,
    @SerializedName("TaskName")
    var taskName: String,
    @SerializedName("ManResult")
    var manResult: String,
    @SerializedName("TokenActorID")
    var tokenActorID: String,
    @SerializedName("UserToken")
    private var userToken: String? = null
) {
    /**
     * With Gson's default settings, a null userToken is left out of the JSON entirely.
     */
    fun setUserToken(userToken: String?) {
        this.userToken = userToken
    }
}
