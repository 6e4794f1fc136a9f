/*
 * A chat input bar that inflates its layout, finds its child views and wires click, text and focus
 * listeners. It then switches among a text input row, a record row, an attachment grid, an emoji
 * pager and an optional menu strip. Send and record-permission events go out through
 * ChatUIListener, and finished recordings through ChatUIRecordListener. The flags mIsEnableRecord,
 * isShowInput and isAllowInputEmpty decide which row and buttons show and whether empty text is
 * sent. The constructor must run findView before setListener, because the listeners attach to the
 * views it finds.
 */
package com.valdavo.widgets.chatUI;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.valdavo.widgets.R;

import java.util.List;

public class ChatUI extends LinearLayout implements View.OnClickListener, EmoticonsGridAdapter.EmojiClickListener {
	/**
	 * Emoji count handed to EmojiUtil when the emoji pager is built, which happens only when
	 * smileys are enabled.
	 */
	private final static int NO_OF_EMOTICONS = 57;

	/**
	 * The host Activity, cast from the constructor's context and used for toasts, keyboard hiding
	 * and string lookups; a non-Activity context makes that cast throw.
	 */
	private Activity mContext;
	
	/**
	 * The two rows are exclusive: setInputVisibility always shows one and hides the other.
	 */
	private RelativeLayout loRecord,loInput;

	/**相关控件*/
	public ImageView btnAdd;
	private RecordButton btnRecord;
	private EditText edDiscussion;
	private Button btnSendDiscussion;
	private ImageButton  btnToInput, btnToRecord, btnSmile,mBtnUserDefine;
	private View btnTransitionShu;
	private GridView attGridView;
	private ChatUIListener mListener;
	private ChatUIRecordListener mRecordListener;
	private String mEmptyAlert = "请输入评论";

	/**录音相关*/
	private boolean mIsEnableRecord = true;
	/**
	 * When false, the bar is locked to the record row, because setInputVisibility ignores any
	 * request for the input row.
	 */
	private boolean isShowInput = true;
	/**
	 * Starts true, so empty text reaches the listener; setEmptyAlert turns it off.
	 */
	private boolean isAllowInputEmpty = true;
	private String recordPath;
	private String recordPrefixion;

	private ViewPager vpEmoji;//表情

	private ImageButton btnTransition;
	private LinearLayout menuLL;
	
	/**
	 * 查找控件
	 */
	private void findView() {
		// Every id here must exist in widget_chat_ui, which the constructor inflates before
		// calling this.
		this.loRecord = (RelativeLayout) findViewById(R.id.loRecord);
		this.loInput = (RelativeLayout) findViewById(R.id.loInput);
		this.btnSmile = (ImageButton) findViewById(R.id.btnSmile);
		this.btnAdd = (ImageView) findViewById(R.id.msg_detail_add_att);
		this.btnToInput = (ImageButton) findViewById(R.id.btnToInput);
		this.btnToRecord = (ImageButton) findViewById(R.id.btnToRecord);
		this.btnRecord = (RecordButton) findViewById(R.id.btnRecord);
		this.btnSendDiscussion = (Button) findViewById(R.id.btnSend);
		this.edDiscussion = (EditText) findViewById(R.id.etDiscuss);
		this.attGridView = (GridView) findViewById(R.id.msg_detail_att_GridView);
		this.vpEmoji = (ViewPager) findViewById(R.id.viewpagerEmoticons);
		this.mBtnUserDefine = (ImageButton) findViewById(R.id.btnUserDefine);
		this.btnTransition = (ImageButton) findViewById(R.id.chat_btn_Transition);
		this.btnTransitionShu = findViewById(R.id.chat_btn_Transition_shu);
		this.menuLL = (LinearLayout) findViewById(R.id.chat_menu_ll);
	}

	/**
	 * 设置discussEditText的监听事件，用以内容为空时，改变判别发送录音的ImageButton
	 */
	private void initEdDiscussion() {
		edDiscussion.setOnClickListener(this);
		edDiscussion.addTextChangedListener(new EditChangedListener());
		// Focusing the text box closes both the attachment grid and the emoji pager, so only the
		// keyboard competes for the space.
		edDiscussion.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus == true) {
					setAttGridViewVisibility(false);
					vpEmoji.setVisibility(View.GONE);

				}
			}
			});
	}
	
	private void initEmoticons()
	{
		// Keeps up to three pages on each side of the current one alive, so swiping among nearby
		// emoji pages does not rebuild them.
		vpEmoji.setOffscreenPageLimit(3);
		
		// Passing this as the listener routes emoji taps to onClickEmoji and the delete key to
		// onClickDel.
		EmoticonsPagerAdapter adapterPasster = new EmoticonsPagerAdapter(
				mContext, EmojiUtil.getInstance().getEmojis(getContext(), NO_OF_EMOTICONS), this);
		
		vpEmoji.setAdapter(adapterPasster);
	}

	private void initEtDiscussionLayoutParams() {
		RelativeLayout.LayoutParams rparam = (RelativeLayout.LayoutParams) edDiscussion
				.getLayoutParams();
		// The box is anchored left of whichever button sits at its right end; with recording on,
		// non-empty text means btnSend is shown, so typing "a" anchors it to btnSend and clearing
		// it anchors it to btnToRecord again.
		if (mIsEnableRecord) {
			rparam.addRule(RelativeLayout.LEFT_OF, getInputText().length() > 0 ? R.id.btnSend
					: R.id.btnToRecord);
		} else {
			rparam.addRule(RelativeLayout.LEFT_OF,R.id.btnSend);
		}
		// Setting the params back makes the layout apply the changed LEFT_OF rule.
		edDiscussion.setLayoutParams(rparam);
	}

	private void setInputVisibility(boolean isInput) {
		// The input row shows only when it is both requested and allowed; after setRecordOnly
		// every call ends on the record row.
		if (isInput && isShowInput) {
			loRecord.setVisibility(View.GONE);
			loInput.setVisibility(View.VISIBLE);
		} else {
			loRecord.setVisibility(View.VISIBLE);
			loInput.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化事件监听
	 */
	private void setListener() {
		btnAdd.setOnClickListener(this);
		btnToInput.setOnClickListener(this);
		btnToRecord.setOnClickListener(this);
		btnSendDiscussion.setOnClickListener(this);
		btnSmile.setOnClickListener(this);
		
		btnRecord
				.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
					@Override
					public void onFinishedRecord(String audioPath,String audioTitle, long timeLength) {
						// Without a record listener from setRecordData, a finished recording is
						// dropped.
						if(mRecordListener != null)
						{
							mRecordListener.finishedRecord(audioPath,audioTitle, timeLength);
						}
					}
				});

		initEdDiscussion();
	}
	
	/**
	 * 添加菜单按钮到聊天界面
	 * @param ll 从外界传入的LinearLayout，聊天界面默认没有；为NULL时清空所有菜单按钮
	 */
	public void addMenuButton(LinearLayout ll)
	{
		// Null clears every added menu view; non-null appends, so repeated calls stack their
		// layouts side by side.
		if(ll == null)
		{
			this.menuLL.removeAllViews();
		}
		else
		{
			this.menuLL.addView(ll);
		}
	}
	
	/**
	 * 清空聊天框中的内容
	 */
	public void clearInputText() {
		edDiscussion.setText("");
	}
	
	public void disFunGridView()
	{
		attGridView.setVisibility(View.GONE);
		btnAdd.setBackgroundResource(R.mipmap.ic_chatui_more_add);

	}
	
	/**
	 * 不可以发布
	 */
	public void disableSendButton() {
		// Only setSendEnable enables the button again; while recording is on, typing makes it
		// visible again but it stays disabled.
		btnSendDiscussion.setEnabled(false);
		btnSendDiscussion.setVisibility(GONE);
	}
	
	/**
	 * 禁止录音
	 */
	public void disabledRecord() {
		// Clearing the flag stops the text watcher from swapping send and record buttons, so send
		// stays visible and the box is re-anchored to it.
		mIsEnableRecord = false;
		btnToRecord.setVisibility(GONE);
		btnSendDiscussion.setVisibility(VISIBLE);
		initEtDiscussionLayoutParams();
	}

	/**
	 * 获得聊天框录入的文字
	 * @return 聊天框中的文字
	 */
	public String getInputText() {
		return edDiscussion.getText().toString();
	}
	
	public void hideKeyBoard(Activity activity)
	{
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// If nothing in the window has focus, getCurrentFocus returns null; the exception is
		// printed and the keyboard is left as it is.
		try {
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}catch (Exception e) {
		e.printStackTrace();
		}
	}
	
	/**
	 * @param resId
	 *			用户自定义按钮资源
	 * @param listener
	 *			用户按钮事件
	 */
	public void initBtnUserDefine(int resId, OnClickListener listener) {
		mBtnUserDefine.setImageResource(resId);
		mBtnUserDefine.setVisibility(VISIBLE);
		mBtnUserDefine.setOnClickListener(listener);
	}
	
	/**
	 * 禁止录音并显示用户自定义按钮
	 * @param btnSendDiscussText 发表按钮的文字
	 * @param emptyAlert 输入为空时的提示
	 * @param listener 聊天界面监听，为NULL时不替换
	 * @param userDefine 用户自定义按钮事件，如果不需要，传递NULL
	 */
	public void initChatUIStyle1(String btnSendDiscussText,String emptyAlert,ChatUIListener listener,  OnClickListener userDefine) {
		// Leaves the send button visible with the given text, refuses empty sends with emptyAlert
		// and hides the add button.
		disabledRecord();
		
		setBtnSendDiscussText(btnSendDiscussText);
		setEmptyAlert(emptyAlert);
		setMoreFunctionBtnEnabled(false);
		
		if (listener != null) {
			this.mListener = listener;
		}
		
		//用户自定义
		mBtnUserDefine.setVisibility(VISIBLE);
		
		if(userDefine !=null){
			mBtnUserDefine.setOnClickListener(userDefine);
		}
		
	}
	
	@SuppressWarnings("deprecation")
	public void initFuncGridView(List<ChatUIMenuItem> ls,
			AdapterView.OnItemClickListener listener) {
		
		ChatUIMenuAdapter customAdapter = new ChatUIMenuAdapter(mContext, ls);
		attGridView.setAdapter(customAdapter);
		
		attGridView.setOnItemClickListener(listener);
	
		// An empty list leaves the add button's visibility as it was rather than hiding it.
		if(ls.size() > 0)
		{
			setMoreFunctionBtnEnabled(true);
		}
	}
	
	public boolean isShowFuncGridView() {
		if (attGridView.getVisibility() == View.VISIBLE) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.msg_detail_add_att) //更多功能
		{
			// The emoji pager always closes; the grid toggles, and opening it also brings back the
			// input row and hides the keyboard.
			vpEmoji.setVisibility(View.GONE);
			if (attGridView.getVisibility() == View.GONE) {
				setAttGridViewVisibility(true);
				setInputVisibility(true);
				hideKeyBoard(mContext);
			} else {
				setAttGridViewVisibility(false);
			}
		} else if (id == R.id.btnToInput) //键盘
		{
			setInputVisibility(true);
			initEtDiscussionLayoutParams();
		} else if (id == R.id.btnToRecord) //语音
		{
			// The record row appears only after the host grants permission; with no listener set,
			// the tap does nothing.
			if (mListener != null && mListener.askForPermission()) {
				setInputVisibility(false);
			}
		} else if (id == R.id.btnSend) //发表按钮
		{
			// Sending is refused only when the text is empty, empty sends are disallowed and an
			// alert message exists. After setEmptyAlert("Enter text"), an empty send shows that
			// toast; in the default state, empty text is passed on.
			if (edDiscussion.getText().toString().length() == 0
					&& (!isAllowInputEmpty)
					&& mEmptyAlert.equals("") == false) {
				Toast.makeText(mContext, mEmptyAlert, Toast.LENGTH_SHORT)
						.show();
			} else {
				// The text is handed over as typed and the box is not cleared; the host calls
				// clearInputText when it needs to.
				mListener.sendDiscussionListener(edDiscussion.getText()
						.toString());
				vpEmoji.setVisibility(View.GONE);
			}
		} else if (id == R.id.etDiscuss) {
			// A tap on the text box closes the grid even when the box already has focus, a case
			// the focus listener misses.
			attGridView.setVisibility(View.GONE);
			btnAdd.setBackgroundResource(R.mipmap.ic_chatui_more_add);

		} else if (id == R.id.btnSmile) {
			// Grid and keyboard close first, so the emoji pager, when toggled open, does not share
			// the space with them.
			setAttGridViewVisibility(false);
			hideKeyBoard(mContext);
			if (vpEmoji.getVisibility() == View.GONE) {
				vpEmoji.setVisibility(View.VISIBLE);
			} else {
				vpEmoji.setVisibility(View.GONE);
			}
			
		}  else if (id == R.id.chat_btn_Transition) {
			// Toggles the menu strip and swaps the arrow icon; this only runs after
			// setMenuMode(true) has attached the listener.
			if(menuLL.getVisibility() == View.VISIBLE)
			{
				menuLL.setVisibility(View.GONE);
				btnTransition.setBackgroundResource(R.mipmap.ic_chatui_keyboard_bottom);
			}
			else
			{
				menuLL.setVisibility(View.VISIBLE);
				btnTransition.setBackgroundResource(R.mipmap.ic_chatui_keyboard_top);
			}
		}
		
	}
	
	@Override  
    public void onClickDel()  
    {  
		//删除
		 String editString = this.getInputText();  
		 // Deletes either one emoji code or one character from the end, and does nothing on empty
		 // text.
		 if (editString.length() == 0)  
		 {  
		     return;  
		 }  
		  
		 // When the text ends with "]", the slice from the last "[" is passed to getFaceId, and a
		 // non-empty result removes the whole slice. For example, "hi[x]" whose "[x]" gives a face
		 // id becomes "hi", while "a]" with no "[" loses only the "]".
		 if (editString.endsWith("]"))  
		 {  
		     int start = editString.lastIndexOf("[");  
		     if (start >= 0)   
		     {  
		         String pressed = editString.substring(start);;  
		         if (EmojiUtil.getInstance().getFaceId(pressed).length()>0)  
		         {  
		             edDiscussion.getText().delete(start, editString.length());  
		             return;  
		         }  
		     }  
		 }  
		 // Fallback: removes only the final character.
		 edDiscussion.getText().delete(editString.length()-1,  editString.length()); 
	}
	
	 @Override  
	    public void onClickEmoji(ChatEmoji f)
	 {
		 // The span is appended at the end of the text, whatever the cursor position.
		 SpannableString s = EmojiUtil.getInstance().addFace(
					getContext(), f.getResourceId(),f.getCharacter());
			edDiscussion.append(s);
	 }
	 
	 

	public void setAttGridViewVisibility(boolean isVisible) {
		// While the grid is open, the add button shows a keyboard icon; closed, it shows the add
		// icon.
		if (isVisible) {
			attGridView.setVisibility(View.VISIBLE);
			btnAdd.setBackgroundResource(R.mipmap.ic_chatui_keyboard);
		} else {
			attGridView.setVisibility(View.GONE);
			btnAdd.setBackgroundResource(R.mipmap.ic_chatui_more_add);

		}
	}
	
	/**
	 * 设置发表按钮的文字
	 * 
	 * @param resid
	 *            资源id
	 */
	public void setBtnSendDiscussText(int resid) {
		btnSendDiscussion.setText(resid);
	}

	/**
	 * 设置用户自定义按钮
	 * @param resId
	 */
	public void setBtnUserDefineImage(int resId)
	{
		mBtnUserDefine.setImageResource(resId);
	}
	
	/**
	 * 设置发表按钮的文字
	 * 
	 * @param text
	 *            按钮文字
	 */
	public void setBtnSendDiscussText(String text) {
		
		btnSendDiscussion.setText(text);
	}
	/**
	 * 设置发表按钮的背景
	 * 
	 * @param resid
	 *            资源id
	 */
	public void setBtnSendDiscussionBackground(int resid) {
		btnSendDiscussion.setBackgroundResource(resid);
	}
	
	public void setBtnSendDiscussionBackground(Drawable d) {
		btnSendDiscussion.setBackground(d);
	}
	/**
	 * 设置监听事件
	 * 
	 * @param listener
	 */
	public void setChatUIListener(ChatUIListener listener) {
		this.mListener = listener;
	}
	
	/**
	 * 设置输入为空时的提示文字，并禁止发送空内容
	 * 
	 */
	public void setEmptyAlert(String msg) {
		// Any call disallows empty sends from then on; nothing in this class sets
		// isAllowInputEmpty back to true.
		isAllowInputEmpty = false;
		mEmptyAlert = msg;
	}

	/**
	 * 设置录入聊天框提示文字
	 * 
	 * @param resid
	 *            资源id
	 */
	public void setInputHint(int resid) {
		edDiscussion.setHint(mContext.getString(resid));
	}
	
	/**
	 * 设置录入聊天框提示文字
	 * 
	 * @param message
	 *            提示文字
	 */
	public void setInputHint(String message) {
		edDiscussion.setHint(message);
	}
	/**
	 * 设置输入内容
	 * 
	 * @param message
	 *            输入内容
	 */
	public void setInputText(String message) {
		edDiscussion.setText(message);
	}
	
	public void setMenuMode(boolean menuMode)
	{
		// Both branches end by showing the add button, whichever mode is chosen.
		if(menuMode)
		{
			btnTransition.setVisibility(View.VISIBLE);
			btnTransitionShu.setVisibility(View.VISIBLE);
			
			menuLL.setVisibility(View.VISIBLE);
			// The click listener is attached only here, so btnTransition reaches onClick only in
			// menu mode.
			btnTransition.setOnClickListener(this);
		}
		else
		{
			btnTransition.setVisibility(View.GONE);
			btnTransitionShu.setVisibility(View.GONE);
			
			menuLL.setVisibility(View.GONE);
			btnTransition.setOnClickListener(null);
		}
		setMoreFunctionBtnEnabled(true);
	}
	public void setMoreFunctionBtnEnabled(boolean isVisible)
	{
		btnAdd.setVisibility(isVisible?View.VISIBLE:View.GONE);
	}
	
	public void setRecordData(String recordPath,String recordPrefixion,ChatUIRecordListener recordListener)
	{
		this.recordPath = recordPath;
		this.recordPrefixion = recordPrefixion;
		
		// The paths go straight to the record button; a null recordListener means finished
		// recordings are dropped.
		btnRecord.setSavePath(this.recordPath);
		btnRecord.setPrefixion(this.recordPrefixion);
		
		mRecordListener = recordListener;
	}
	
	public void setRecordOnly() {
		// Clearing isShowInput first means later calls that ask for the input row, such as the add
		// button's, still land on the record row.
		isShowInput = false;
		setSmileEnabled(false);
		setInputVisibility(false);
		btnToInput.setVisibility(GONE);
	}
	
	public void setSendEnable(boolean enable) {
		btnSendDiscussion.setEnabled(enable);
	}
	
	public void setSmileEnabled(boolean enabled)
	{
		// Enabling builds a new pager adapter on every call; disabling only hides the smile button
		// and leaves an open pager as it is.
		btnSmile.setVisibility(enabled?View.VISIBLE:View.GONE);
		if(enabled)
		{
			initEmoticons();
		}
	}

	/** 监听输入框 用以改变sendDiscuss按钮和录音按钮的可见性 */
	public class EditChangedListener implements TextWatcher {
		/**
		 * Private constructor, so only ChatUI creates watchers.
		 */
		private EditChangedListener() {
		}

		public void afterTextChanged(Editable editable) {
			// Only while recording is on: the first typed character shows send and hides record,
			// and clearing the text reverses this. The box is then re-anchored to the visible
			// button.
			if (mIsEnableRecord) {
				if (editable.length() > 0) {
					btnSendDiscussion.setVisibility(View.VISIBLE);
					btnToRecord.setVisibility(View.GONE);
				} else {
					btnSendDiscussion.setVisibility(View.GONE);
					btnToRecord.setVisibility(View.VISIBLE);
				}
				initEtDiscussionLayoutParams();
			}
		}

		public void beforeTextChanged(CharSequence text, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence text, int start, int before,
				int count) {
		}
	}

	/**
	 * askForPermission gates the switch to the record row; sendDiscussionListener receives the
	 * text when send is tapped.
	 */
	public interface ChatUIListener {
		
		/**
		 * 录音请求权限回调
		 */
		boolean askForPermission();
				
		/**
		 * 聊天界面发表按钮点击事件
		 * @param text 聊天内容
		 */
		void sendDiscussionListener(String text);
	}

	public interface ChatUIRecordListener {
		/**
		 * 
		 * @param audioPath 录音文件
		 * @param audioTitle 录音文件名称
		 * @param timeLength 录音时长
		 */
		void finishedRecord(String audioPath ,String audioTitle, long timeLength);
	}

	public ChatUI(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The context must be an Activity, or this cast throws.
		this.mContext = (Activity)context;
		
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.widget_chat_ui, this);

		findView();
		setListener();
		// The smile and add buttons start hidden until setSmileEnabled, initFuncGridView or
		// setMenuMode turn them on.
		setSmileEnabled(false);
		setMoreFunctionBtnEnabled(false);
	}
}
