/*
 * Wraps an AIUI agent for voice and text input. The agent is built from a config text read from
 * assets, then started and woken on construction. appendAudio gathers audio chunks in
 * pendingAudio. finishAudio sends them as one 16 kHz audio write followed by a stop-write and
 * keeps a copy in lastAudio. sendText drops both buffers and writes text instead. Agent events
 * come back through onEvent: state events update the state that sendToAgent checks before each
 * write, and nlp results are parsed into AIUIapi and passed to the listener set with
 * setResultListener, together with the saved audio.
 */
package app.voice

import android.content.Context
import app.util.JsonUtils
import com.valdavo.iofficemx.module.voicehelper.bean.AIUIapi
import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUIEvent
import com.iflytek.aiui.AIUIListener
import com.iflytek.aiui.AIUIMessage
import org.json.JSONObject
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap

class VoiceAgent(private val context: Context) {
	/**
	 * Receives the parsed intent and the audio that produced it; voiceData is null after text
	 * input or once the audio has been taken by an earlier result.
	 */
	interface ResultListener {
		fun onResult(result: AIUIapi, voiceData: ByteArray?)
	}

	/**
	 * Holds the last arg1 from a state event; because it starts as idle, the first write is
	 * preceded by a wakeup.
	 */
	private var state = STATE_IDLE
	private var agent: AIUIAgent? = null
	/**
	 * Audio collected since the last finishAudio; null means nothing is buffered.
	 */
	private var pendingAudio: ByteArray? = null
	/**
	 * Copy of the last audio sent, kept so handleNlpResult can attach it to the matching nlp
	 * result.
	 */
	private var lastAudio: ByteArray? = null
	private var listener: ResultListener? = null

	/**
	 * If the config asset cannot be read, the agent is created with an empty config string.
	 */
	init {
		//创建一个引擎实例
		agent =
			AIUIAgent.createAgent(context, readConfigText(), AIUIListener { event -> onEvent(event) })
		//启动引擎
		agent!!.sendMessage(AIUIMessage(CMD_START, 0, 0, null, null))
		//唤醒引擎
		agent!!.sendMessage(AIUIMessage(CMD_WAKEUP, 0, 0, "", null))
	}

	fun finishAudio() {
		val msgWrite = AIUIMessage(
			CMD_WRITE, 0, 0, "data_type=audio,sample_rate=16000",
			pendingAudio
		)
		sendToAgent(msgWrite)
		// If nothing was appended, the write above carries null data and lastAudio becomes null;
		// resetting pendingAudio makes the next appendAudio start a new buffer.
		lastAudio = pendingAudio?.copyOf()
		pendingAudio = null

		val msg_stop =
			AIUIMessage(CMD_STOP_WRITE, 0, 0, "data_type=audio,sample_rate=16000", null)
		sendToAgent(msg_stop)
	}

	fun appendAudio(audio: ByteArray) {
		// The first chunk is stored as given; each later chunk is concatenated after it, e.g. 3200
		// buffered bytes plus a 640-byte chunk give a 3840-byte array with the new chunk at offset
		// 3200.
		if (null == pendingAudio) {
			pendingAudio = audio
		} else {
			agent!!.sendMessage(AIUIMessage(CMD_START, 0, 0, null, null))
			agent!!.sendMessage(AIUIMessage(CMD_WAKEUP, 0, 0, "", null))

			// 将新音频追加到待发送音频之后
			val newAudio = ByteArray(pendingAudio!!.size + audio.size)
			System.arraycopy(pendingAudio!!, 0, newAudio, 0, pendingAudio!!.size)
			System.arraycopy(audio, 0, newAudio, pendingAudio!!.size, audio.size)
			pendingAudio = newAudio
		}
	}

	fun sendText(text: String) {
		// Clearing both buffers means the nlp result for this text arrives with null voice data.
		pendingAudio = null
		lastAudio = null
		agent!!.sendMessage(AIUIMessage(CMD_START, 0, 0, null, null))
		agent!!.sendMessage(AIUIMessage(CMD_WAKEUP, 0, 0, "", null))
		val msg =
			AIUIMessage(CMD_WRITE, 0, 0, "data_type=text", text.toByteArray())
		sendToAgent(msg)
	}

	fun setResultListener(listener: ResultListener) {
		this.listener = listener
	}

	private fun readConfigText(): String {
		val assetManager = context.resources.assets
		var cfgText = ""
		try {
			// On IOException the method returns an empty string and prints the stack trace.
			val `is` = assetManager.open("cfg/aiui_phone.cfg")
			val size = `is`.available()
			val buffer = ByteArray(size)
			`is`.read(buffer)
			`is`.close()
			cfgText = String(buffer, Charset.forName("utf-8"))
		} catch (e: IOException) {
			cfgText = ""
			e.printStackTrace()
		}
		return cfgText
	}

	private fun sendToAgent(msg: AIUIMessage) {
		// A wakeup goes out before the message unless the last reported state equals
		// STATE_WORKING.
		if (state != STATE_WORKING) {
			agent!!.sendMessage(AIUIMessage(CMD_WAKEUP, 0, 0, "", null))
		}
		agent!!.sendMessage(msg)
	}

	private fun onEvent(event: AIUIEvent) {
		// Result events and command returns are handled; state events only update state, and other
		// event types cause no action.
		when (event.eventType) {
			EVENT_RESULT -> {
				handleNlpResult(event)
			}
			EVENT_ERROR -> {
			}
			EVENT_STATE -> {
				// 状态事件
				state = event.arg1
			}
			EVENT_CMD_RETURN -> handleSyncResult(event)
			else -> {
			}
		}
	}

	fun destroy() {
		if (null != agent) {
			agent!!.destroy()
		}
	}


	/**
	 * The info JSON gives data[0].params and data[0].content[0]; cnt_id names the key in
	 * event.data whose UTF-8 bytes hold the result JSON. Only results with sub "nlp" reach the
	 * listener, with their intent object mapped to AIUIapi. Any parse failure is caught and
	 * printed, so the listener is not called.
	 */
	private fun handleNlpResult(event: AIUIEvent) {
		try {
			val bizParamJson = JSONObject(event.info)
			val dataArray = bizParamJson.getJSONArray("data")
			val data = dataArray.getJSONObject(0)
			val params = data.getJSONObject("params")
			val contentArray = data.getJSONArray("content")
			val content = contentArray.getJSONObject(0)
			val cntId: String
			if (content.has("cnt_id")) {
				cntId = content.getString("cnt_id")
				val resultStr = String(event.data.getByteArray(cntId)!!, Charset.forName("utf-8"))
				val contentJson = JSONObject(resultStr)
				//nlp结果
				if ("nlp" == params.optString("sub")) {
					val result = JsonUtils.fromJson(
						contentJson.getJSONObject("intent").toString(),
						AIUIapi::class.java
					)

					// The copy is taken before lastAudio may be cleared; when the recognised text
					// is empty, lastAudio is kept for a later result, but this copy is still
					// delivered.
					val voice = lastAudio?.copyOf()
					if (null != lastAudio && result.text.isNotEmpty())
					{
						lastAudio = null
					}

					listener?.onResult(result, voice)
				}
			}
		} catch (t: Throwable) {
			t.printStackTrace()
		}
	}

	private fun handleSyncResult(event: AIUIEvent) {
		when (event.arg1) {
			CMD_SYNC -> {
				val syncDataType = event.data.getInt(DATA_TYPE_KEY)
				val ret = event.arg2
				if (SYNC_DATA_SCHEMA == syncDataType) {
					// 结果信息只在此处组装
					val sid = event.data.getString("sid")
					val resultInfo = HashMap<String, String>()
					resultInfo["sid"] = sid ?: ""
					resultInfo["ret"] = ret.toString()
				}
			}
			CMD_QUERY_SYNC_STATUS -> if (SYNC_DATA_QUERY == event.data.getInt(DATA_TYPE_KEY)) {
				// 结果信息只在此处组装
				val result = event.data.getString("result")
				val ret = event.arg2
				val resultInfo = HashMap<String, String>()
				resultInfo["ret"] = ret.toString()
				resultInfo["result"] = result ?: ""
			}
		}
	}

	/**
	 * AIUI command, event and state codes used when building messages and dispatching events.
	 */
	companion object {
		private const val DATA_TYPE_KEY = "sync_dtype"

		private const val CMD_WRITE = 2
		private const val CMD_STOP_WRITE = 3
		private const val CMD_START = 5
		private const val CMD_WAKEUP = 7
		private const val CMD_SYNC = 13
		private const val CMD_QUERY_SYNC_STATUS = 24

		private const val EVENT_RESULT = 1
		private const val EVENT_ERROR = 2
		private const val EVENT_STATE = 3
		private const val EVENT_CMD_RETURN = 8

		private const val STATE_IDLE = 1
		private const val STATE_WORKING = 3

		private const val SYNC_DATA_SCHEMA = 3
		private const val SYNC_DATA_QUERY = 4
	}

}
