/*
 * Supplies rows for a list of schedule employees, each showing the employee's name and an avatar
 * loaded from a URL built from the cached base URL and the employee id. getView reuses recycled
 * rows through a ViewHolder kept in the view's tag.
 */
package app.ui.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AvatarUtils;
import app.util.UiUtils;

import com.valdavo.iofficemx.module.schedule.R;
import com.valdavo.iofficemx.module.schedule.network.schedule.ScheduleEmp;
import com.valdavo.iofficemx.network.cache.NetworkCache;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ScheduleEmpAdapter extends BaseAdapter {

    public Context context;

    public List<ScheduleEmp> employees;

    public ScheduleEmpAdapter(Context context, List<ScheduleEmp> employees) {
        this.context = context;
        this.employees = employees;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor is null.
        return employees.size();
    }

    @Override
    public ScheduleEmp getItem(int position) {
        return employees.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view = convertView;
        if (view == null) {
            viewHolder = new ViewHolder();
            // With a non-null root, inflate attaches the layout to the new RelativeLayout and
            // returns that wrapper, so the row is the wrapper and the lookups below search inside
            // it.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_schedule_label, new RelativeLayout(context));
            viewHolder.pictureView = (RoundedImageView) view.findViewById(R.id.check_picture_item);
            viewHolder.nameView = view.findViewById(R.id.check_picture_name);
            // Set only when the row is created; recycled rows keep this visibility.
            viewHolder.nameView.setVisibility(View.VISIBLE);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        ScheduleEmp scheduleEmp = getItem(position);
        viewHolder.nameView.setText(scheduleEmp.getEmpName());
        // The base URL is read on every bind, so the avatar URL follows whatever NetworkCache
        // returns at that moment.
        String baseUrl = NetworkCache.Companion.getInstance().getBaseUrl(context);
        String url = AvatarUtils.getAvatarUrl(baseUrl, scheduleEmp.getEmpId());
        UiUtils.loadAvatar(context, viewHolder.pictureView, url, scheduleEmp.getEmpName());
        return view;
    }

    public class ViewHolder {
        public RoundedImageView pictureView;
        public TextView nameView;
    }
}
