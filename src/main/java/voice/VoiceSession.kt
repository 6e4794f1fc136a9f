/*
 * Models one chat message for ChatKit by implementing IMessage and MessageContentType, returning
 * the id, text, sender and date given to its constructor. It also carries optional result lists of
 * several item kinds, a count, input and output text, and an optional Recording of raw audio whose
 * duration string is worked out from the byte length.
 */
package voice

import com.valdavo.iofficemx.module.voicehelper.bean.DocumentModel
import com.valdavo.iofficemx.module.voicehelper.bean.flow.VoiceFlowListItem
import com.valdavo.iofficemx.module.voicehelper.bean.folder.VoiceFolderDocInfo
import com.valdavo.iofficemx.module.voicehelper.bean.schedule.Schedule
import com.valdavo.iofficemx.module.voicehelper.network.model.CalendarListItem
import com.valdavo.iofficemx.network.model.circulation.ListItem
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

class VoiceSession(private var sessionId: String?, private val user: MessageSender, private var text: String?, private var date: Date? = Date()) : IMessage, MessageContentType {
    var recording: Recording? = null

    var listItems: List<ListItem>? = null
    var flowItems: List<VoiceFlowListItem>? = null
    var schedules: List<Schedule>? = null
    var calendarItems: List<CalendarListItem>? = null
    var documents: List<DocumentModel>? = null
    var employees: List<Employee>? = null
    var folderDocs: List<VoiceFolderDocInfo>? = null
    var count: Int = 0
    var inputText: String = ""
    var outputText: String = ""

    override fun getDate(): Date? = date
    override fun getId(): String? = sessionId
    override fun getText(): String? = text
    override fun getUser(): MessageSender = user

    class Recording(
            var audio: ByteArray?
    ) {
        // Duration in seconds, assuming 16 kHz 16-bit mono audio
        val duration: String
            get() {
                // The byte count is divided by 16000 samples per second and 2 bytes per sample,
                // then rounded; e.g. 48000 bytes gives 1.5, which rounds to 2, so "2s", while null
                // audio gives an empty string.
                return audio?.run { "${Math.round(size * 1.0f / 16000f / 2f)}s" } ?: ""
            }
    }
}
