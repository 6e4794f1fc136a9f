/*
 * Binds an array of strings to the rows of a bottom dialog list, writing each string into the
 * row's text view and hiding the divider view under the last row.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.rongcloud.sealmeeting.R;

/**
 * 底部拉出框的列表适配器
 */
public class ButtonBaseDialogAdapter extends BaseDialogListAdapter {
    /**
     * Row texts read by initView by position; setDatas swaps this array and refreshes the list.
     */
    private String[] datas;
    private Context context;
    private static final String TAG = "ButtonBaseDialogAdapter";

    public ButtonBaseDialogAdapter(Context context, int textViewResourceId, String[] objects) {
        super(context, textViewResourceId, objects);
        this.datas = objects;
        this.context = context;
    }

    /**
     * @Description: 设置每一行的TextView的文本
     */
    @Override
    public void initView(int position, View convertView) {
        try {
            TextView item = (TextView) convertView.findViewById(R.id.share_list_item);
            item.setText(datas[position]);
            View view = convertView.findViewById(R.id.share_list_view);
            // Only the last row hides its divider; with three items, position 2 gets GONE. Setting
            // VISIBLE in every other case matters because row views are recycled.
            if (position == datas.length - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    public void setDatas(String[] datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

}
