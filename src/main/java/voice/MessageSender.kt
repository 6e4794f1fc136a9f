package voice

import com.stfalcon.chatkit.commons.models.IUser

/**
 * A side of the voice helper conversation: "0" is the user, "1" the helper.
 */
class MessageSender(private val id: String, private val name: String, private val avatar: String, val online: Boolean) : IUser {
    override fun getId(): String = id
    override fun getName(): String = name
    override fun getAvatar(): String = avatar
}
