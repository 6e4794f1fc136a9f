/*
 * Builds the VoiceSession entries shown in the voice helper chat. Bot entries use sender id "1"
 * and user entries use "0". Each builder picks a type code and fills the matching payload field,
 * and card builders also store two query keys as inputText and outputText. Tip text comes from
 * string resources. The user name is read from NetworkCache once, when the builder is created, and
 * is used only for voice messages.
 */
package app.voice

import android.content.Context
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.module.voicehelper.bean.DocumentModel
import com.valdavo.iofficemx.module.voicehelper.bean.flow.VoiceFlowListItem
import com.valdavo.iofficemx.module.voicehelper.bean.folder.VoiceFolderDocInfo
import com.valdavo.iofficemx.module.voicehelper.bean.schedule.Schedule
import com.valdavo.iofficemx.module.voicehelper.network.model.CalendarListItem
import com.valdavo.iofficemx.network.cache.NetworkCache
import com.valdavo.iofficemx.network.model.circulation.ListItem
import com.valdavo.iofficemx.network.model.privilege.Employee
import voice.MessageSender
import voice.VoiceSession

class VoiceMessageBuilder(private val context: Context) {
	/**
	 * The getter creates a new sender on every access instead of sharing one instance.
	 */
	private val botSender: MessageSender
		get() = MessageSender("1", "", "", false)

	private val userSender: MessageSender
		get() = MessageSender("0", "", "", false)

	/**
	 * Read once at construction, so later changes to the cached user info are not reflected here.
	 */
	private val userName: String = NetworkCache.getInstance().getUserInfo(context).userName

	fun buildWelcomeTip() =
		VoiceSession("1", botSender, getString(R.string.voice_helper_tips_welcome))

	fun buildErrorTip() =
		VoiceSession("1", botSender, getString(R.string.voice_helper_tips_error))

	/**
	 * The flow-add and circulation-add tips share the type code "1_1".
	 */
	fun buildFlowAddTip() =
		VoiceSession("1_1", botSender, getString(R.string.voice_helper_flow_add))

	fun buildCirculationAddTip() =
		VoiceSession("1_1", botSender, getString(R.string.voice_helper_circulation_add))

	/**
	 * The count is turned into a string before formatting, e.g. 5 becomes "5" and fills the
	 * resource's placeholder, so that placeholder must accept a string argument.
	 */
	fun buildCirculationCountTip(count: Int) = VoiceSession(
		"1",
		botSender,
		getFormattedString(
			R.string.voice_helper_circulation_item_message_count,
			count.toString()
		)
	)

	fun buildTextTip(message: String) = VoiceSession("1", botSender, message)

	/**
	 * User text uses the same type "1" as the bot tips; only the sender differs, and its name is
	 * left empty.
	 */
	fun buildUserText(message: String) = VoiceSession("1", userSender, message)

	/**
	 * 传阅列表
	 */
	fun buildMsgListCard(items: List<ListItem>, queryKey1: String, queryKey2: String, unread: Int) =
		VoiceSession("3", botSender, "").apply {
			listItems = items
			inputText = queryKey1
			outputText = queryKey2
		}

	fun buildEmployeeCard(users: List<Employee>, queryKey1: String, queryKey2: String) =
		VoiceSession("11", botSender, "").apply {
			employees = users
			inputText = queryKey1
			outputText = queryKey2
		}

	/**
	 * Same payload as buildEmployeeCard; only the type code differs ("10" instead of "11").
	 */
	fun buildUserCard(users: List<Employee>, queryKey1: String, queryKey2: String) =
		VoiceSession("10", botSender, "").apply {
			employees = users
			inputText = queryKey1
			outputText = queryKey2
		}

	fun buildFolderCard(docInfos: List<VoiceFolderDocInfo>, queryKey1: String, queryKey2: String) =
		VoiceSession("12", botSender, "").apply {
			folderDocs = docInfos
			inputText = queryKey1
			outputText = queryKey2
		}

	fun buildDocumentCard(docInfos: List<DocumentModel>, queryKey1: String, queryKey2: String) =
		VoiceSession("9", botSender, "").apply {
			documents = docInfos
			inputText = queryKey1
			outputText = queryKey2
		}

	/**
	 * Flow, schedule and calendar cards carry only their item lists and no query keys.
	 */
	fun buildFlowCard(items: List<VoiceFlowListItem>) =
		VoiceSession("6", botSender, "").apply { flowItems = items }

	fun buildScheduleCard(items: List<Schedule>) =
		VoiceSession("7", botSender, "").apply { schedules = items }

	fun buildCalendarCard(items: List<CalendarListItem>) =
		VoiceSession("8", botSender, "").apply { calendarItems = items }

	private fun getString(id: Int): String {
		return context.resources.getString(id)
	}

	private fun getFormattedString(id: Int, arg: String): String {
		return context.resources.getString(id, arg)
	}

	/**
	 * Type "2" with a user sender carrying the cached userName, unlike buildUserText; the raw
	 * audio bytes are wrapped in a Recording.
	 */
	fun buildVoiceMessage(voiceData: ByteArray, question: String) =
		VoiceSession("2", MessageSender("0", userName, "", false), question).apply {
			recording = VoiceSession.Recording(voiceData)
		}

	companion object
}
