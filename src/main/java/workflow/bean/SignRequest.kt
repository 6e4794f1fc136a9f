/*
 * Gson request model that carries the activity, task and token identifiers, a numeric sign type
 * and an array of users. Each user is serialised under the JSON keys "ID" and "Name".
 */
package workflow.bean

import com.google.gson.annotations.SerializedName

class SignRequest(
    @SerializedName("ActivityId")
    var activityId: String,
    @SerializedName("TaskId")
    var taskId: String,
    @SerializedName("TokenId")
    var tokenId: String,
    @SerializedName("TokenActorId")
    var tokenActorId: String,

    @SerializedName("SignType")
    var signType: Int,
    @SerializedName("Users")
    var users: Array<User>
) {
    // ID, Name
    class User(
        @SerializedName("ID")
        var id: String,
        @SerializedName("Name")
        var name: String
    )
}
