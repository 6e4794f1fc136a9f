/*
 * Backs one grid page of the emoji picker: the constructor appends a delete entry to the given
 * list, getView binds each cell's image and a click handler, and clicks reach the listener as
 * either an emoji or a delete. The delete entry must stay last, because the click handler treats
 * the final position as delete.
 */
package com.valdavo.widgets.chatUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valdavo.widgets.R;

import java.util.ArrayList;

/**
 * <p>
 * 表情适配器
 */
public class EmoticonsGridAdapter extends BaseAdapter {
    public Context mContext;
    private ArrayList<ChatEmoji> emojiIds;
    public EmojiClickListener mListener;

    public EmoticonsGridAdapter(Context context, ArrayList<ChatEmoji> emojiIds, EmojiClickListener listener) {
        mContext = context;
        // The caller's list is kept by reference, so the append below changes that list as well;
        // handing in a list that already ends in a delete entry would give two.
        this.emojiIds = emojiIds;
        //添加删除按钮作为数据的最后一条
        this.emojiIds.add(new ChatEmoji(R.mipmap.ic_chatui_keyboard, "[del]"));
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Includes the appended delete entry, so a page of 19 emojis reports 20 cells.
        return emojiIds.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell; a reused cell just gets its image
        // and click listener replaced below.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_chat_ui_smail_item,
                    new LinearLayout(mContext));

        ImageView imageView = (ImageView) convertView.findViewById(R.id.item);
        imageView.setImageResource(getItem(position).getResourceId());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是删除按钮，手动调用删除方法，否则发送单击的表情
                if (position == getCount() - 1) {
                    mListener.onClickDel();
                } else {
                    mListener.onClickEmoji(getItem(position));
                }
            }
        });

        return convertView;
    }

    @Override
    public ChatEmoji getItem(int position) {
        return emojiIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 点击表情监听
     */
    public interface EmojiClickListener {
        public void onClickEmoji(ChatEmoji emoji);

        public void onClickDel();
    }
}
