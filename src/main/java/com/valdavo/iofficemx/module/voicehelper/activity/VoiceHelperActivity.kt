/*
 * Runs a chat-style voice assistant screen: the user either types a query or holds a button to
 * record audio, and both go to a VoiceAgent whose semantic results come back through
 * handleVoiceResult. dispatchSemantic routes each result by its intent and slot values to an
 * ApiService query or a canned tip, and the answers are appended as VoiceSession cards to a
 * ChatKit message list. Each VoiceSession's id acts as a type tag, which hasContentFor maps to one
 * of the view holders registered in initMessagesAdapter. Taps on cards come back as EventBus
 * events, which open detail screens through ARouter or start the voice list activities. onCreate
 * must build the views and adapter before events and speech are set up, and the EventBus
 * registration made there is undone in onDestroy.
 */
package com.valdavo.iofficemx.module.voicehelper.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import api.ApiService
import com.alibaba.android.arouter.launcher.ARouter
import com.valdavo.iofficemx.module.voicehelper.R
import com.valdavo.iofficemx.module.voicehelper.bean.AIUIapi
import com.valdavo.iofficemx.module.voicehelper.bean.DocumentModel
import com.valdavo.iofficemx.module.voicehelper.bean.ItemDate
import com.valdavo.iofficemx.module.voicehelper.bean.ModeName
import com.valdavo.iofficemx.module.voicehelper.bean.flow.VoiceFlowListItem
import com.valdavo.iofficemx.module.voicehelper.bean.folder.VoiceFolderDocInfo
import com.valdavo.iofficemx.module.voicehelper.bean.schedule.Schedule
import com.valdavo.iofficemx.module.voicehelper.holders.CirculationMessageViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.DirectoryItemViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.DocListViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.FlowListViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.IncomingMessageViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.MeetingListViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.OutcomingMessageViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.OutcomingVoiceViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.ScheduleListViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.SystemMessageViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.UserItemViewHolder
import com.valdavo.iofficemx.module.voicehelper.holders.UserListViewHolder
import com.valdavo.iofficemx.module.voicehelper.network.model.CalendarListItem
import com.valdavo.iofficemx.network.model.PagedQueryResponseModel
import com.valdavo.iofficemx.network.model.circulation.ListItem
import com.valdavo.iofficemx.network.model.circulation.MsgListResponseModel
import com.valdavo.iofficemx.network.model.privilege.Employee
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.record.PcmRecorder
import com.iflytek.cloud.util.VolumeUtil
import com.squareup.picasso.Picasso
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.util.Arrays
import java.util.Date
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_voicehelper.*
import app.flow.ui.FlowPageCallback
import app.network.ProgressObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.tbruyelle.rxpermissions2.RxPermissions
import ui.popup.PopupHelper
import setting.SettingRepository
import app.voice.VoiceAgent
import app.voice.VoiceMessageBuilder
import app.util.DateTimeHelper
import app.util.JsonUtils
import voice.MessageLongClickEvent
import voice.OptionsInfo
import voice.VoiceSession

/**
 * Hilt entry point. The activity itself is passed as ChatKit's content checker, as its selection
 * and load-more listener, and as the PCM recorder's listener, so those components call straight
 * back into this class.
 */
@AndroidEntryPoint
class VoiceHelperActivity : Hilt_VoiceHelperActivity(),
    MessageHolders.ContentChecker<VoiceSession>, MessagesListAdapter.SelectionListener,
    MessagesListAdapter.OnLoadMoreListener, PcmRecorder.PcmRecordListener {

    /**
     * Assigned in initView and read by the MessagesListAdapter constructor. Because it is
     * lateinit, initMessagesAdapter must run after initView or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageLoader: ImageLoader
    /**
     * Stays null until initMessagesAdapter runs. Every later use goes through a safe call, so
     * messages added before then are silently dropped.
     */
    private var messagesAdapter: MessagesListAdapter<VoiceSession>? = null

    /**
     * 登录人信息
     */
    @Inject
    lateinit var loginInfoRepository: FlowPageCallback

    /**
     * Byte tags passed to registerContentType and matched again in hasContentFor. A message is
     * shown with a tag's holder only when hasContentFor returns true for that pair.
     */
    private interface ContentType {
        companion object {
            const val TEXT: Byte = 3              // 文本
            const val VOICE: Byte = 1             // 语音
            const val CIRCULATION: Byte = 2       // 传阅
            const val SCHEDULE: Byte = 7          // 日程
            const val MEETING: Byte = 8           // 会议
            const val Flow: Byte = 6              // 流程
            const val DOC: Byte = 9               // 公文
            const val USER: Byte = 11             // 用户列表
            const val SINGLE_USER: Byte = 10      // 查询到单一用户
            const val DIRECTORY: Byte = 13        // 文档目录
            const val SYSTEM_TIP: Byte = 5        // 系统提示
        }
    }

    /**
     * Builds every VoiceSession that this screen shows, including the welcome tip, user echoes,
     * error tips and result cards. It is created when the activity is constructed, before onCreate
     * runs.
     */
    private val messageBuilder = VoiceMessageBuilder(this)
    //录音弹框
    private var micDialog: PopupHelper? = null
    /**
     * A new recorder is created for each press of the record button. It is set back to null on
     * release, so a non-null value means a recording may still be running.
     */
    private var pcmRecorder: PcmRecorder? = null
    /**
     * Created only after the permission request in initSpeech succeeds. Every use is a safe call,
     * so without permissions recording and typed queries reach no recognizer, although the typed
     * text is still echoed into the list.
     */
    private var voiceClient: VoiceAgent? = null
    /**
     * Image inside the microphone popup. onRecordBuffer swaps its drawable to show the current
     * input level.
     */
    private var micLevelIcon: ImageView? = null
    /**
     * Holds the intent of the most recent semantic result and is overwritten on each
     * dispatchSemantic call.
     */
    private var semanticType: String? = null

    /**
     * Read, together with loginInfoRepository, by the lazy semanticTimeFormat property.
     */
    @Inject
    lateinit var settingRepository: SettingRepository

    companion object {}

    /**
     * The order of these calls matters. initView creates imageLoader, which the adapter needs. The
     * adapter must exist before initEvents posts the welcome tip. initSpeech only asks for
     * permissions, so voiceClient is still null right after onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voicehelper)
        initView()
        initMessagesAdapter()
        initEvents()
        initSpeech()
        registerEventBus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                400 -> data?.getStringArrayListExtra("select_result")
                    ?.let { list ->
                        if (list.isNotEmpty()) {

                        }
                    }
            }
        }
    }

    /**
     * 初始化图片加载
     */
    @SuppressLint("PrivateResource")
    private fun initView() {
        // ChatKit calls this loader with an image view and a URL, and Picasso loads the URL into
        // that view asynchronously.
        imageLoader = ImageLoader { imageView, url -> Picasso.with(this).load(url).into(imageView) }

        //初始化状态栏和标题
        toolbar.setNavigationIcon(
            resources.getDrawable(
                R.drawable.abc_ic_ab_back_material
            )
        )
        toolbar.title = ""
        // The toolbar's own title is blanked and the screen heading is set on the separate tvTitle
        // view instead.
        tvTitle.text = "语音助手"
        setSupportActionBar(toolbar)
    }

    /**
     * 绑定聊天布局
     */
    private fun initMessagesAdapter() {
        // Each registerContentType call pairs a tag with an incoming holder and layout and an
        // outgoing holder and layout. Only TEXT uses different classes for the two directions, so
        // the other types look the same whichever sender they carry. Several card types share the
        // circulation layout and differ only in holder class. The trailing `this` makes
        // hasContentFor the checker for every tag.
        val holders =
            MessageHolders().registerContentType(
                ContentType.TEXT,
                IncomingMessageViewHolder::class.java,
                R.layout.activity_voicehelper_incoming_text,
                OutcomingMessageViewHolder::class.java,
                R.layout.activity_voicehelper_outcoming_text,
                this
            ).registerContentType(
                ContentType.VOICE,
                OutcomingVoiceViewHolder::class.java,
                R.layout.activity_voicehelper_outcoming_voice,
                OutcomingVoiceViewHolder::class.java,
                R.layout.activity_voicehelper_outcoming_voice,
                this
            ).registerContentType(
                ContentType.CIRCULATION,
                CirculationMessageViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                CirculationMessageViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                this
            ).registerContentType(
                ContentType.SYSTEM_TIP,
                SystemMessageViewHolder::class.java,
                R.layout.activity_voicehelper_system,
                SystemMessageViewHolder::class.java,
                R.layout.activity_voicehelper_system,
                this
            ).registerContentType(
                ContentType.Flow,
                FlowListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                FlowListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                this
            ).registerContentType(
                ContentType.SCHEDULE,
                ScheduleListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                ScheduleListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                this
            ).registerContentType(
                ContentType.MEETING,
                MeetingListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                MeetingListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                this
            ).registerContentType(
                ContentType.DOC,
                DocListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                DocListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                this
            ).registerContentType(
                ContentType.USER,
                UserListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                UserListViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                this
            ).registerContentType(
                ContentType.SINGLE_USER,
                UserItemViewHolder::class.java,
                R.layout.activity_voicehelper_user_item,
                UserItemViewHolder::class.java,
                R.layout.activity_voicehelper_user_item,
                this
            ).registerContentType(
                ContentType.DIRECTORY,
                DirectoryItemViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                DirectoryItemViewHolder::class.java,
                R.layout.activity_voicehelper_circulation,
                this
            )

        // "0" is the sender id: ChatKit treats messages whose user id equals it as outgoing and
        // uses the outgoing holder for them.
        messagesAdapter = MessagesListAdapter("0", holders, imageLoader);
        // Selection mode reports through onSelectionChanged, and load-more requests arrive at
        // onLoadMore. Both callbacks have empty bodies in this class.
        messagesAdapter!!.enableSelectionMode(this);
        messagesAdapter?.setLoadMoreListener(this);

        //设置日期格式
        messagesAdapter?.setDateHeadersFormatter { "" };

        // Once attached, the list shows messages in the adapter's order, and each addToStart(...,
        // true) places the newest message at the start and scrolls to it.
        messagesList.setAdapter(messagesAdapter);
    }

    /**
     * Must run after initMessagesAdapter, because it ends by adding the welcome tip through
     * messagesAdapter.
     */
    private fun initEvents() {
        //切换到文本输入
        btnToInput.setOnClickListener(View.OnClickListener { v: View ->
            loInput.visibility = View.VISIBLE
            // Text mode and record mode are mutually exclusive: showing one panel always hides the
            // other.
            loRecord.visibility = View.GONE
        })
        //切换到录音界面
        btnToRecord.setOnClickListener(View.OnClickListener { v: View ->
            loInput.visibility = View.GONE
            // The soft keyboard is hidden as well, so it does not stay over the record panel after
            // leaving text input.
            loRecord.visibility = View.VISIBLE

            //隐藏软键盘
            hideKeyboard()
        })

        //文本输入相关--------------------
        etDiscuss.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The send button is hidden only when the length is exactly 0. If s were null,
            // s?.length would be null, which does not equal 0, so the button would be shown.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 0) {
                    btnSend.visibility = View.GONE
                } else {
                    btnSend.visibility = View.VISIBLE
                }
            }
        })
        // Clearing the field after sending fires afterTextChanged with length 0, which hides the
        // send button again. Because the button is hidden while the field is empty, an empty query
        // cannot be sent this way.
        btnSend.setOnClickListener(View.OnClickListener { v: View? ->
            sendQuery(etDiscuss.text.toString())
            etDiscuss.text.clear()
        })

        //语音输入相关，启动录音
        btnRecord.setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                // Pressing the button shows the microphone popup in the centre of the window and
                // starts a fresh recorder. From then on, audio chunks arrive in onRecordBuffer.
                MotionEvent.ACTION_DOWN -> {
                    btnRecord.isPressed = true
                    if (btnRecord.isPressed) {
                        micDialog?.showAtLocation(v, Gravity.CENTER, 0, 0);
                        try {
                            // If creating or starting the recorder throws SpeechError, the error
                            // is only printed. The popup stays up until the finger is lifted.
                            pcmRecorder = PcmRecorder(16000, 40);
                            pcmRecorder?.startRecording(this)
                        } catch (e: SpeechError) {
                            e.printStackTrace()
                        }
                    }
                }
                // Lifting the finger or cancelling the gesture ends the recording. finishAudio
                // tells the agent that the audio stream is complete, and only then is the recorder
                // stopped.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    btnRecord.isPressed = false
                    micDialog?.dismiss()
                    voiceClient?.finishAudio()

                    // Nulling the field means the next press builds a new recorder and onDestroy
                    // does not stop this one a second time.
                    pcmRecorder?.let {
                        it.stopRecord(true)
                        pcmRecorder = null
                    }
                }
            }
            // Returning true consumes the gesture, which is what lets the later UP and CANCEL
            // events reach this listener.
            true
        }

        //初始化麦克风弹框
        val contentView = View.inflate(this, R.layout.dialog_voicehelper_microphone, null)
        // The popup's view is inflated once and reused for every press. Only its level icon
        // changes while recording.
        micLevelIcon = contentView.findViewById(R.id.ivRecordingIcon)
        micDialog = PopupHelper(this, contentView)

        //显示欢迎语
        messagesAdapter?.addToStart(messageBuilder.buildWelcomeTip(), true)
    }

    /**
     * The typed text is echoed as the user's bubble right away and then sent to the agent. Its
     * answer arrives later, asynchronously, through the ResultListener set up in initSpeech.
     */
    fun sendQuery(query: String) {
        btnRecord.isEnabled = false
        // 本地标注
        messagesAdapter?.addToStart(messageBuilder.buildUserText(query), true)
        // 语义识别
        btnRecord.isEnabled = true
        voiceClient?.sendText(query)
    }

    /**
     * Four level icons indexed 0 to 3. onRecordBuffer clamps the computed level to 3 so the index
     * always stays inside this array.
     */
    private val micLevelIcons = arrayOf(
        R.mipmap.ic_voice_mic_lv1, R.mipmap.ic_voice_mic_lv2,
        R.mipmap.ic_voice_mic_lv3, R.mipmap.ic_voice_mic_lv4
    )

    private fun registerEventBus() {
        EventBus.getDefault().register(this)
    }

    @SuppressLint("CheckResult")
    private fun initSpeech() {
        // With several permissions, RxPermissions emits a single Boolean that is true only if all
        // of them are granted. On denial the agent is never created and nothing asks again until
        // the activity is recreated.
        var requester = RxPermissions(this)
        requester.request(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (granted) {
                voiceClient = VoiceAgent(this)
                // Every recognition result, whether it came from audio or from typed text, goes
                // through handleVoiceResult.
                voiceClient?.setResultListener(object : VoiceAgent.ResultListener {
                    override fun onResult(result: AIUIapi, audio: ByteArray?) {
                        handleVoiceResult(result, audio)
                    }
                })
            }
        }
    }

    /**
     * For recorded audio, the user's voice bubble with its recognized text is added first, so it
     * appears before any answer card. A typed query comes with null audio and already has its echo
     * from sendQuery.
     */
    private fun handleVoiceResult(result: AIUIapi, audio: ByteArray?) {
        // 自己发送的语音录音、末字
        if (audio != null && result.text.length > 0) {
            messagesAdapter?.addToStart(
                messageBuilder.buildVoiceMessage(audio, result.text), true
            )
        }

        // rc 0 marks a successful result, which is routed by meaning. Any other code only adds the
        // generic error tip.
        if (result.rc == 0)
            dispatchSemantic(result)
        else {
            messagesAdapter?.addToStart(messageBuilder.buildErrorTip(), true)
        }
    }


    /**
     * Routes a result by its first semantic entry's intent and its modcode slot. Intents or
     * modcode values not listed here produce no reply at all.
     */
    fun dispatchSemantic(result: AIUIapi) {
        // With no semantic entries, only the agent's plain answer text is shown, and only if it is
        // non-empty. The early return also protects the slot readers, which all index semantic[0].
        if (result.semantic.isEmpty()) {
            if (!TextUtils.isEmpty(result.answer.text)) {
                messagesAdapter?.addToStart(
                    messageBuilder.buildTextTip(result.answer.text), true
                )
            }
            return
        }

        val intent = result.semantic[0].intent
        semanticType = intent

        // Empty when the result has no modcode slot, which the search branch treats as a search
        // across all modules.
        val modcode = getModcode(result)

        when (intent) {
            "search" -> {
                // Modcode picks the module to search. An empty modcode opens
                // FullTextRetrievalActivity with the wildcard text as its "text" extra, and any
                // unlisted value does nothing.
                val wildcard: String = getWildcardValue(result)
                val keyword: String = getKeyword(result)
                when (modcode) {
                    "传阅" -> searchCirculations(wildcard, keyword)
                    "流程" -> searchFlows(wildcard)
                    "公文" -> searchDocuments(wildcard, keyword)
                    "文档" -> searchFolders(wildcard, keyword)
                    // No module named: search all modules
                    "" -> startActivity(Intent(this, FullTextRetrievalActivity::class.java).putExtra("text", wildcard))
                }
            }
            "getSchedule" -> {
                // The date slot is parsed from JSON. If neither a "date" nor a "datetime" slot is
                // present, the result is null and nothing is loaded or shown.
                val date: ItemDate? = getDateItem(result)
                date?.let { loadSchedules(it.datetime) }
            }
            "getMeeting" -> {
                val date: ItemDate? = getDateItem(result)
                date?.let { loadMeetings(it.datetime) }
            }
            "flowTodo" -> {
                // Lists pending items for the named module. Documents reuse searchDocuments with
                // empty arguments, which selects docType 4 with an empty key.
                when (modcode) {
                    "传阅" -> loadCirculationList()
                    "流程" -> loadFlowTodo()
                    "公文" -> searchDocuments("", "")
                }
            }
            "getUser" -> {
                // A non-empty "user" slot overrides the wildcard as the name. For example,
                // wildcard "A" with user slot "B" searches "B", and wildcard "A" with no user slot
                // searches "A". The department defaults to empty.
                var department = "";
                var user = "";

                var wildcard: String = getWildcardValue(result)
                if (wildcard.length > 0) {
                    user = wildcard
                }

                wildcard = getSlotValue(result, "user")
                if (wildcard.length > 0)
                    user = wildcard

                wildcard = getDepartment(result)
                if (wildcard.length > 0) {
                    department = wildcard
                }

                searchUsers(user, department)
            }
            "addUp" -> {
                // Only adds a tip message. Tapping that tip is handled in onMessageClick, which
                // matches its text against string resources.
                when (modcode) {
                    "传阅" -> messagesAdapter?.addToStart(
                        messageBuilder.buildCirculationAddTip(), true
                    )
                    "流程" -> messagesAdapter?.addToStart(
                        messageBuilder.buildFlowAddTip(), true
                    )
                }
            }
        }
    }

    /**
     * Used when switching to record mode and on message taps.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //隐藏软件盘
        try {
            // getCurrentFocus()!! throws when no view has focus. The catch below swallows that, so
            // the call simply does nothing in that case.
            imm.hideSoftInputFromWindow(
                getCurrentFocus()!!.getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * ChatKit asks this for each registered tag to pick a holder, using message.id as the type
     * marker. Ids equal the tag values except that TEXT also accepts "1_1" and DIRECTORY, whose
     * tag is 13, matches id "12". Unknown tags return false.
     */
    override fun hasContentFor(message: VoiceSession, type: Byte): Boolean {
        when (type) {
            ContentType.TEXT -> return message.id == "1" || message.id == "1_1"
            // A message with id "2" is matched by the voice holder only when its recording and
            // that recording's audio are both non-null.
            ContentType.VOICE -> return message.id == "2" &&
                    message.recording != null && message.recording!!.audio != null
            ContentType.CIRCULATION -> return message.id == "3"
            4.toByte() -> return message.id == "4"
            ContentType.SCHEDULE -> return message.id == "7"
            ContentType.Flow -> return message.id == "6"
            ContentType.SYSTEM_TIP -> return message.id == "5"
            ContentType.MEETING -> return message.id == "8"
            ContentType.DOC -> return message.id == "9"
            ContentType.USER -> return message.id == "11"
            ContentType.SINGLE_USER -> return message.id == "10"
            ContentType.DIRECTORY -> return message.id == "12"
            else -> return false
        }
    }

    override fun onSelectionChanged(count: Int) {

    }

    override fun onLoadMore(page: Int, totalItemsCount: Int) {

    }

    /**
     * Branches on totalCount rather than on the size of the returned page. The search is sent with
     * the realName and department values worked out in dispatchSemantic.
     */
    @SuppressLint("SimpleDateFormat")
    fun searchUsers(realName: String, department: String) {
        ApiService.searchEmployees(this, realName, department)
            .subscribe(object : ProgressObserver<PagedQueryResponseModel<Employee>>(this) {
                override fun onNext(response: PagedQueryResponseModel<Employee>) {
                    super.onNext(response)
                    // Zero results gives an empty-result tip. Exactly one gives a single user card
                    // built from the items. More than one gives a count tip followed by a list
                    // card.
                    if (response.totalCount == 0) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(getString(R.string.voice_helper_user_empty)),
                            true
                        )
                    } else if (response.totalCount == 1) {
                        //显示单个用户
                        messagesAdapter?.addToStart(
                            messageBuilder.buildUserCard(
                                response.items, realName, department
                            ), true
                        )
                    } else {
                        //显示用户列表
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.totalCount),
                            true
                        )

                        // The loop breaks when the index passes 2, so at most three employees are
                        // carried into the card. For example, 5 items yield indices 0, 1 and 2.
                        val items = ArrayList<Employee>()
                        for ((index, func) in response.items.withIndex()) {
                            if (index > 2)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(
                            messageBuilder.buildEmployeeCard(items, realName, department),
                            true
                        );
                    }
                }
            })
    }

    /**
     * Fills each item's createDateText before building the cards. The empty-result tip includes
     * the wildcard, and the card keeps wildcard and type, with nulls turned into empty strings.
     */
    fun searchCirculations(wildcard: String?, type: String?) {
        ApiService.searchCirculations(this, 0, 0, 999, wildcard, type)
            .subscribe(object : ProgressObserver<MsgListResponseModel>(this) {
                override fun onNext(response: MsgListResponseModel) {
                    super.onNext(response)
                    response.items.forEach {
                        it.createDateText = formatMessageTime(it.createDate)
                    }
                    if (response.items.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(
                                getString(
                                    R.string.voice_helper_circulation_search_empty, wildcard
                                )
                            ), true
                        )
                    } else {
                        // The count tip shows the full number of returned items, while the card
                        // below holds only a preview.
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.items.size),
                            true
                        )

                        // The loop breaks when the index passes 1, so at most two circulation
                        // items are shown. For example, 4 items yield indices 0 and 1.
                        val items = ArrayList<ListItem>()
                        for ((index, func) in response.items.withIndex()) {
                            if (index > 1)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(
                            messageBuilder.buildMsgListCard(
                                items, wildcard.orEmpty(), type.orEmpty(), 0
                            ), true
                        )
                    }
                }
            })
    }

    /**
     * The same value is sent as both range bounds, so the query covers the single date from the
     * semantic slot.
     */
    @SuppressLint("SimpleDateFormat")
    fun loadSchedules(dateTime: String?) {
        ApiService.getSchedules(this, dateTime, dateTime)
            .subscribe(object : ProgressObserver<List<Schedule>>(this) {
                override fun onNext(response: List<Schedule>) {
                    super.onNext(response)
                    if (response.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(getString(R.string.voice_helper_schedule_empty)),
                            true
                        )
                    } else {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.size),
                            true
                        )

                        // At most three schedules are taken, at indices 0 to 2, and the count tip
                        // still shows the full size of the list.
                        val items = ArrayList<Schedule>()
                        for ((index, func) in response.withIndex()) {
                            if (index > 2)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(messageBuilder.buildScheduleCard(items), true)
                    }
                }
            })
    }

    /**
     * Mirrors loadSchedules for meetings: the same date is used as both bounds, the count shows
     * the full list and at most three meetings go into the card.
     */
    @SuppressLint("SimpleDateFormat")
    fun loadMeetings(dateTime: String?) {
        ApiService.getMeetings(this, dateTime, dateTime)
            .subscribe(object : ProgressObserver<List<CalendarListItem>>(this) {
                override fun onNext(response: List<CalendarListItem>) {
                    super.onNext(response)
                    if (response.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(getString(R.string.voice_helper_meeting_empty)),
                            true
                        )
                    } else {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.size),
                            true
                        )

                        val items = ArrayList<CalendarListItem>()
                        for ((index, func) in response.withIndex()) {
                            if (index > 2)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(messageBuilder.buildCalendarCard(items), true);
                    }
                }
            })
    }

    /**
     * "发文" maps to docType 2 and "收文" to docType 1, both with an empty key. Any other type,
     * including an empty one, maps to docType 4 and passes the type itself on as the key.
     */
    @SuppressLint("SimpleDateFormat")
    fun searchDocuments(wildcard: String, type: String) {
        var docType: Int
        var key: String
        if (type == "发文") {
            docType = 2
            key = ""
        } else if (type == "收文") {
            docType = 1
            key = ""
        } else {
            docType = 4
            key = type
        }
        ApiService.searchDocuments(this, docType, wildcard, key)
            .subscribe(object : ProgressObserver<PagedQueryResponseModel<DocumentModel>>(this) {
                override fun onNext(response: PagedQueryResponseModel<DocumentModel>) {
                    super.onNext(response)
                    // The display preference is copied onto every item so that its holder can
                    // choose between semantic and plain time text.
                    response.items.forEach {
                        it.enableSemanticTimeFormat = isSemanticTimeFormatEnabled()
                    }
                    if (response.items.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(getString(R.string.voice_helper_doc_empty)),
                            true
                        )
                    } else {
                        // The count tip uses the server's totalCount, unlike the flow and folder
                        // searches, which count the returned items. The card holds at most three
                        // documents.
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.totalCount),
                            true
                        )

                        val items = ArrayList<DocumentModel>()
                        for ((index, func) in response.items.withIndex()) {
                            if (index > 2)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(
                            messageBuilder.buildDocumentCard(
                                items, wildcard, type
                            ), true
                        )
                    }
                }
            })
    }

    /**
     * Flow search by wildcard. The count tip shows how many items were returned, and the card
     * holds at most three flows.
     */
    fun searchFlows(wildcard: String) {
        ApiService.searchFlows(this, 0, 0, 999, wildcard)
            .subscribe(object : ProgressObserver<PagedQueryResponseModel<VoiceFlowListItem>>(this) {
                override fun onNext(response: PagedQueryResponseModel<VoiceFlowListItem>) {
                    super.onNext(response)
                    response.items.forEach {
                        it.enableSemanticTimeFormat = isSemanticTimeFormatEnabled()
                    }
                    if (response.items.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(
                                getString(
                                    R.string.voice_helper_flow_search_empty, wildcard
                                )
                            ),
                            true
                        )
                    } else {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.items.size),
                            true
                        )

                        val items = ArrayList<VoiceFlowListItem>()
                        for ((index, func) in response.items.withIndex()) {
                            if (index > 2)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(messageBuilder.buildFlowCard(items), true)
                    }
                }
            })
    }

    /**
     * Folder search. Here the loop breaks when the index passes 1, so at most two entries are
     * shown. The wildcard and type are passed to the card.
     */
    fun searchFolders(wildcard: String, type: String) {
        ApiService.searchFolders(this, wildcard, type)
            .subscribe(object : ProgressObserver<PagedQueryResponseModel<VoiceFolderDocInfo>>(this) {
                override fun onNext(response: PagedQueryResponseModel<VoiceFolderDocInfo>) {
                    super.onNext(response)
                    response.items.forEach { folderDocInfo ->
                        folderDocInfo.enableSemanticTimeFormat = isSemanticTimeFormatEnabled()
                    }
                    if (response.items.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(
                                getString(
                                    R.string.voice_helper_dir_search_empty, wildcard
                                )
                            ),
                            true
                        )
                    } else {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.items.size),
                            true
                        )

                        val items = ArrayList<VoiceFolderDocInfo>()
                        for ((index, func) in response.items.withIndex()) {
                            if (index > 1)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(
                            messageBuilder.buildFolderCard(items, wildcard, type), true
                        )
                    }
                }
            })
    }

    /**
     * The same request as searchFlows but with an empty wildcard, and with its own empty-result
     * message.
     */
    fun loadFlowTodo() {
        ApiService.searchFlows(this, 0, 0, 999, "")
            .subscribe(object : ProgressObserver<PagedQueryResponseModel<VoiceFlowListItem>>(this) {
                override fun onNext(response: PagedQueryResponseModel<VoiceFlowListItem>) {
                    super.onNext(response)
                    response.items.forEach {
                        it.enableSemanticTimeFormat = isSemanticTimeFormatEnabled()
                    }
                    if (response.items.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(getString(R.string.voice_helper_flow_todo_empty)),
                            true
                        )
                    } else {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.items.size),
                            true
                        )

                        var items = ArrayList<VoiceFlowListItem>()
                        for ((index, func) in response.items.withIndex()) {
                            if (index > 2)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(messageBuilder.buildFlowCard(items), true)
                    }
                }
            })
    }

    /**
     * Differs from searchCirculations in its first request argument and in the 1 passed as the
     * card's last argument, and it sends empty search terms.
     */
    fun loadCirculationList() {
        ApiService.searchCirculations(this, 1, 0, 999, "", "")
            .subscribe(object : ProgressObserver<MsgListResponseModel>(this) {
                override fun onNext(response: MsgListResponseModel) {
                    super.onNext(response)
                    response.items.forEach {
                        it.createDateText = formatMessageTime(it.createDate)
                    }
                    if (response.items.isEmpty()) {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildTextTip(
                                getString(
                                    R.string.voice_helper_circulation_search_empty, ""
                                )
                            ), true
                        )
                    } else {
                        messagesAdapter?.addToStart(
                            messageBuilder.buildCirculationCountTip(response.items.size),
                            true
                        )

                        val items = ArrayList<ListItem>()
                        for ((index, func) in response.items.withIndex()) {
                            if (index > 1)
                                break
                            items.add(func)
                        }
                        messagesAdapter?.addToStart(
                            messageBuilder.buildMsgListCard(
                                items, "", "", 1
                            ), true
                        )
                    }
                }
            })
    }

    /**
     * Scans the slots of the first semantic entry. If several slots share the name, the last one
     * wins, and "" is returned when there is none. Callers must make sure semantic is non-empty,
     * as dispatchSemantic does.
     */
    fun getWildcardValue(result: AIUIapi): String {
        var wildcard = ""
        for (slot in result.semantic[0].slots)
            if (slot.name == "wildcard") {
                wildcard = slot.normValue;
            }
        return wildcard;

    }

    /**
     * Same scan as getWildcardValue, but for the "modcode" slot. Its value selects the module in
     * dispatchSemantic.
     */
    fun getModcode(result: AIUIapi): String {
        var modcode = ""
        for (slot in result.semantic[0].slots)
            if (slot.name == "modcode") {
                modcode = slot.normValue;
            }
        return modcode;
    }

    /**
     * Same scan for the "keyword" slot. The result is passed as the type argument to the
     * circulation, document and folder searches.
     */
    fun getKeyword(result: AIUIapi): String {
        var keyword = ""
        for (slot in result.semantic[0].slots)
            if (slot.name == "keyword") {
                keyword = slot.normValue;
            }
        return keyword;
    }

    /**
     * Same scan for the "department" slot, which is used only by the getUser intent.
     */
    fun getDepartment(result: AIUIapi): String {
        var department = ""
        for (slot in result.semantic[0].slots)
            if (slot.name == "department") {
                department = slot.normValue;
            }
        return department;
    }

    /**
     * General form of the slot readers above, returning the last slot named slotName or "".
     */
    fun getSlotValue(result: AIUIapi, slotName: String): String {
        var value = ""
        for (slot in result.semantic[0].slots)
            if (slot.name == slotName) {
                value = slot.normValue;
            }
        return value;
    }

    /**
     * Accepts either a "date" or a "datetime" slot and parses its normValue JSON into ItemDate. If
     * both appear, the later one wins.
     */
    fun getDateItem(result: AIUIapi): ItemDate? {
        var dateItem: ItemDate? = null
        for (slot in result.semantic[0].slots)
            if (slot.name == "date" || slot.name == "datetime") {
                dateItem = JsonUtils.fromJson(slot.normValue, ItemDate::class.java)
            }
        return dateItem;
    }

    /**
     * A long press copies the message text to the clipboard as plain text and confirms with a
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageLongClick(event: MessageLongClickEvent) {
        //点击复制
        val cmb = getSystemService(Context.CLIPBOARD_SERVICE)
        // The type check means that if the clipboard service is unavailable, nothing is copied and
        // no toast is shown.
        if (cmb is ClipboardManager) {
            cmb.setPrimaryClip(ClipData.newPlainText("Label", event.message.text))
            showShortToast("已复制")
        }
    }

    /**
     * Receives a VoiceSession posted on the bus when a message is tapped. The action tips are
     * recognized only by their text matching the string resources exactly, and the two checks are
     * independent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageClick(message: VoiceSession) {
        //隐藏软键盘
        hideKeyboard()
        //添加传阅
        if (message.text == getString(R.string.voice_helper_circulation_add)) {
            ARouter.getInstance().build("/circulation/addUp").navigation()
        }
        //添加流程
        if (message.text == getString(R.string.voice_helper_flow_add)) {
            ARouter.getInstance().build("/bpm/addUp").navigation()
        }
    }

    /**
     * Opens the full list behind a card, passing along the key, keyword and status that the card
     * carried. Types not handled here show an undefined-feature toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpstionClick(event: OptionsInfo) {
        when (event.type) {
            ModeName.CIRCULATION ->
                VoiceCirculationListActivity.start(this, event.key, event.keyWord, event.status)
            ModeName.Flow ->
                VoiceFlowListActivity.start(this, event.key, event.keyWord)
            ModeName.SCHEDULE -> {
                ARouter.getInstance().build("/schedule/index").navigation()
            }
            ModeName.MEETING -> {
                ARouter.getInstance().build("/meeting/index").navigation()
            }
            ModeName.DOC ->
                VoiceDocListActivity.start(this, event.key, event.keyWord)
            ModeName.DIRECTORY ->
                VoiceDirListActivity.start(this, event.key, event.keyWord)
            ModeName.USER ->
                VoiceUserListActivity.start(this, event.key, event.keyWord)
            else ->
                showShortToast(getString(R.string.voice_helper_undefined))
        }
    }

    /**
     * Opens circulation details by id with an empty dbVersion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCirculationListClick(event: ListItem) {
        ARouter.getInstance().build("/circulation/info")
            .withInt("id", event.id)
            .withString("dbVersion", "")
            .navigation()
    }

    /**
     * The item's own flowMod is passed through to the detail route.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlowListClick(event: VoiceFlowListItem) {
        ARouter.getInstance().build("/flow/detail")
            .withString("tokenId", event.tokenId)
            .withString("flowMod", event.flowMod)
            .withString("taskId", event.taskId)
            .navigation()
    }

    /**
     * Uses the same detail route as flows but always passes flowMod "taskrequire".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDocClick(event: DocumentModel) {
        ARouter.getInstance().build("/flow/detail")
            .withString("tokenId", event.tokenId)
            .withString("flowMod", "taskrequire")
            .withString("taskId", event.taskId)
            .navigation()
    }

    /**
     * Opens a knowledge document with its id, type and name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFolderListClick(event: VoiceFolderDocInfo) {
        ARouter.getInstance().build("/knowledge/Detail")
            .withInt("docId", event.folderDocId)
            .withInt("type", event.docType)
            .withString("docName", event.folderDocName)
            .navigation()
    }

    /**
     * Shares its name with the method above, but EventBus delivers by parameter type, so this one
     * receives Employee events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFolderListClick(event: Employee) {
        ARouter.getInstance().build("/employee/detail")
            .withInt("EmpId", event.id)
            .navigation()
    }

    /**
     * Opens a schedule's content page by scheduleId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScheduleListClick(event: Schedule) {
        ARouter.getInstance().build("/schedule/content")
            .withInt("id", event.scheduleId)
            .navigation()
    }

    /**
     * Opens meeting details by the calendar item's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeetingListClick(event: CalendarListItem) {
        ARouter.getInstance().build("/meeting/detail")
            .withInt("id", event.id)
            .navigation()
    }

    /**
     * When the semantic format is on, the date's epoch milliseconds go to formatTimestamp;
     * otherwise the Date is converted by convertToString.
     */
    fun formatMessageTime(date: Date): String {
        return if (isSemanticTimeFormatEnabled()) DateTimeHelper.formatTimestamp(date.time) else
            DateTimeHelper.convertToString(date)
    }

    /**
     * The recorder and popup are released before super.onDestroy, while the agent is destroyed and
     * the bus unregistered after it.
     */
    override fun onDestroy() {
        pcmRecorder?.stopRecord(true)
        pcmRecorder = null
        micDialog?.dismiss()
        super.onDestroy()
        voiceClient?.destroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Computed on first read and then cached for the activity's lifetime, so later changes to the
     * setting are not seen. A missing or empty value means true, and otherwise the value must
     * equal "true" exactly: "false" gives false, and so does "TRUE".
     */
    private val semanticTimeFormat: Boolean by lazy {
        val user = loginInfoRepository.approver.userName
        val settings = settingRepository.getSetting(user, "MoaSetting", "SemanticTimeFormat")
        val value = settings?.value.orEmpty()
        if (value.isEmpty()) true else value == "true"
    }

    /**
     * The single read point used by the list callbacks and formatMessageTime.
     */
    fun isSemanticTimeFormatEnabled(): Boolean {
        return semanticTimeFormat
    }

    // 录音数据送去识别，并按音量刷新麦克风图标
    override fun onRecordBuffer(buffer: ByteArray?, offset: Int, size: Int) {
        // Chunks of size zero or less are ignored. copyOfRange copies from offset up to, but not
        // including, size, so offset 0 with size 1280 gives 1280 bytes.
        if (size > 0) {
            size.toString()
            offset.toString()

            var data = Arrays.copyOfRange(buffer, offset, size)
            voiceClient?.appendAudio(data)

            // The level icon is changed through runOnUiThread, because views may only be touched
            // on the main thread.
            runOnUiThread {
                // Integer division by 5 and then a clamp to 3 map the volume onto the four icons.
                // A volume of 7 gives level 1, the second icon, and 20 gives 4, which is clamped
                // to 3, the last icon.
                var level = VolumeUtil.computeVolume(data, data.size) / 5
                if (level >= 4) {
                    level = 3
                }
                micLevelIcon?.setImageResource(micLevelIcons[level])
            }
        }
    }

    override fun onError(error: SpeechError?) {
    }

    override fun onRecordReleased() {
    }

    override fun onRecordStarted(success: Boolean) {
    }
}
