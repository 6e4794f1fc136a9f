/*
 * Shows chat messages in a list, one row per message, with the sender's name and the text.
 * Messages are appended one at a time, replaced in bulk or removed by message id, and each change
 * calls notifyDataSetChanged. getView inflates a row on first use and caches its views in a
 * ViewHolder tag, then updateView fills the row. Text messages containing the join-room-success
 * string get one background, and other text messages get another. The current user's name has its
 * own color. Non-text messages, and messages with an empty sender name, get rows whose text views
 * are hidden.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.rongcloud.SealMeetingApp;
import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class CallChatMessageListAdapter extends BaseAdapter {
  /**
   * Starts empty. The null checks in addMessages and removeMessage recreate the list if it is ever
   * null.
   */
  private List<Message> messageList = new ArrayList<>();

  private CallClick callClick;

  public interface CallClick {
    void onClick(int id, Message message);
  }

  public void addMessages(Message message) {
    if (messageList == null) {
      messageList = new ArrayList<>();
    }
    messageList.add(message);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return messageList != null ? messageList.size() : 0;
  }

  @Override
  public Message getItem(int i) {
    return messageList.get(i);
  }

  @Override
  public long getItemId(int i) {
    return i;
  }

  @Override
  public View getView(int i, View view, ViewGroup viewGroup) {
    Message message = messageList.get(i);
    // BaseAdapter's default returns 0 for every position, so every row uses the same layout.
    int itemViewType = getItemViewType(i);
    // A recycled row already carries its ViewHolder as a tag, so only new rows are inflated;
    // updateView then rebinds the row in both cases.
    if (view == null) {
      view = createView(itemViewType, viewGroup);
    }
    updateView(itemViewType, i, message, (ViewHolder) view.getTag());
    return view;
  }

  public void removeMessage(int messageId) {
    if (messageList == null) {
      messageList = new ArrayList<>();
    }
    // Removes only the first message with that id and then stops. With no match, the list stays
    // unchanged and no refresh is triggered.
    for (int i = 0; i < messageList.size(); i++) {
      if (messageList.get(i).getMessageId() == messageId) {
        messageList.remove(i);
        notifyDataSetChanged();
        break;
      }
    }
  }

  public class ViewHolder {
    public ImageView avatarIv;
    public TextView  nickNameTv;
    public TextView  messageTv;
    public LinearLayout constraintLayout;

    private ViewHolder() {}
  }

  public void setCallClick(CallClick callClick) {
    this.callClick = callClick;
  }

  private View createView(int itemViewType, ViewGroup viewGroup) {
    View     convertView = null;
    ViewHolder holder = null;
    convertView = LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.rc_item_chatlist_chat, viewGroup, false);
    holder = new ViewHolder();
    holder.avatarIv = (ImageView) convertView.findViewById(R.id.chatroom_item_chatlist_iv_avatar);
    holder.nickNameTv = (TextView) convertView.findViewById(R.id.chatroom_item_chatlist_tv_nickname);
    holder.messageTv = (TextView) convertView.findViewById(R.id.chatroom_item_chatlit_tv_message);
    holder.constraintLayout = convertView.findViewById(R.id.chatroom_item_constranint);
    convertView.setTag(holder);
    return convertView;
  }

  /**
   * Any exception is caught and logged, and the row is left as it was. One example is a text
   * message with no attached UserInfo, which fails at getName.
   */
  private void updateView(int itemViewType, int position, Message message, ViewHolder holder) {
    try {
      MessageContent messageContent = message.getContent();
      String msg = "";

      // 0: join notice, 1: ordinary chat message
      int msgState = 0;
      String name = "";
      String objectName = message.getObjectName();
      if (messageContent instanceof TextMessage) {
        TextMessage textMessage = (TextMessage) messageContent;
        UserInfo user = textMessage.getUserInfo();
        name = user.getName();
        msg = textMessage.getContent();
        // Join notices are recognised by containing the localised join_room_success string
        // anywhere in their text.
        if (msg.contains(SealMeetingApp.getApplication()
                                       .getResources()
                                       .getString(R.string.join_room_success))) {
          msgState = 0;
        } else {
          msgState = 1;
        }
      }

      // Any message that is not a TextMessage keeps name as "", so it lands here. Both text views
      // are hidden, and the background and colors are not touched.
      if (TextUtils.isEmpty(name)) {
        holder.messageTv.setVisibility(View.GONE);
        holder.nickNameTv.setVisibility(View.GONE);
      } else {
        if (msgState != 0) {
          holder.constraintLayout.setBackgroundResource(R.drawable.rc_bg_room_message_item);
        } else {
          holder.constraintLayout.setBackgroundResource(R.drawable.rc_bg_room_message_item_gong);
        }
        holder.messageTv.setVisibility(View.VISIBLE);
        holder.nickNameTv.setVisibility(View.VISIBLE);
        holder.nickNameTv.setText(name + "：");
        holder.messageTv.setText(msg);
        holder.messageTv.setTextColor(Color.parseColor("#FFFFFF"));
        // Compares the sender id with the logged-in user id from CacheManager, so the user's own
        // messages get the blue name.
        if (messageContent.getUserInfo().getUserId().equals(CacheManager.getInstance().getUserId())) {
          holder.nickNameTv.setTextColor(Color.parseColor("#00AAFF"));
        } else {
          holder.nickNameTv.setTextColor(Color.parseColor("#CFCFCF"));
        }
      }
    } catch (Exception e) {
      SLog.e("SealMeeting", "Error: " + e.getMessage());
    }
  }

  public void setMessages(List<Message> messages) {
    // messages must not be null. addAll copies its items into the adapter's own list, so later
    // changes to the caller's list are not seen.
    messageList.clear();
    messageList.addAll(messages);
    notifyDataSetChanged();
  }
}
