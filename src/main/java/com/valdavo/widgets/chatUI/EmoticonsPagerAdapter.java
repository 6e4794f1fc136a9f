/*
 * Splits a flat emoji list into ViewPager pages of up to 19 entries, each shown as a GridView
 * backed by its own EmoticonsGridAdapter that shares one click listener. getCount rounds the page
 * count up, instantiateItem builds and attaches a page's grid on demand, and destroyItem detaches
 * it again; the page view itself is the key object the pager tracks.
 */
package com.valdavo.widgets.chatUI;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valdavo.widgets.R;

import java.util.ArrayList;

/**
 * 表情页的Adapter
 */
public class EmoticonsPagerAdapter extends PagerAdapter {
    /**
     * 表情列表
     */
    private ArrayList<ChatEmoji> emojiIds;
    /**
     * 每页表情数量
     */
    private static final int NO_OF_EMOTICONS_PER_PAGE = 19;

    private Context mContext;
    private EmoticonsGridAdapter.EmojiClickListener mListener;

    public EmoticonsPagerAdapter(Context context, ArrayList<ChatEmoji> list, EmoticonsGridAdapter.EmojiClickListener listener) {
        this.emojiIds = list;
        mContext = context;
        mListener = listener;
    }

    /**
     * 实例化page，并装入GridView
     *
     * @see PagerAdapter#instantiateItem(View, int)
     */
    @Override
    public Object instantiateItem(View collection, int position) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View layout = inflater.inflate(R.layout.widget_chat_ui_smile_gridview, new LinearLayout(mContext));
        GridView view = (GridView) layout.findViewById(R.id.gvEmoticons);

        // Example: page 2 starts at index 38; with 45 emojis it copies indices 38 to 44, so that
        // grid shows 7 emojis plus its delete cell.
        int startIndex = position * NO_OF_EMOTICONS_PER_PAGE;

        // A fresh list per page keeps the delete entry that the grid adapter appends out of the
        // shared emoji list.
        ArrayList<ChatEmoji> subList = new ArrayList<ChatEmoji>();
        for (int i = startIndex; i < startIndex + NO_OF_EMOTICONS_PER_PAGE; i++) {
            if (i < emojiIds.size()) {
                subList.add(emojiIds.get(i));
            } else {
                //防止出错，跳出
                break;
            }
        }
        EmoticonsGridAdapter emoticonsGridAdapter = new EmoticonsGridAdapter(mContext, subList, mListener);
        view.setAdapter(emoticonsGridAdapter);

        ((ViewPager) collection).addView(layout);

        return layout;
    }


    /**
     * 获取页面数量
     *
     * @see PagerAdapter#getCount()
     */
    @Override
    public int getCount() {
        //返回页码数，小数不足1页的也算1页
        return (int) Math.ceil(emojiIds.size() / (double) NO_OF_EMOTICONS_PER_PAGE);
    }

    /**
     * 销毁view
     *
     * @see PagerAdapter#destroyItem(View, int, Object)
     */
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView((View) arg2);
    }

    /**
     * The identity check holds because instantiateItem returns the inflated layout itself as the
     * page's key.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
