/*
 * Shows recording file URLs as numbered entries in a RecyclerView and reports taps on them. Each
 * row's label is the dialog_record string followed by a 1-based number, not the URL itself. A
 * click on that label, or a long press on the title, passes the URL at that position to the
 * OnClickRecordItem listener if one is set. The divider view is hidden on the first row only.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;

import java.util.List;

public class DetailRecordAdapter extends RecyclerView.Adapter<DetailRecordAdapter.ViewHolder> {

  /**
   * Kept by reference as passed in; a null list yields zero rows.
   */
  private List<String> recordFileUrls;
  private Context context;
  private OnClickRecordItem onClickRecordItem;

  public DetailRecordAdapter(Context context, List<String> recordFileUrls) {
    this.context = context;
    this.recordFileUrls = recordFileUrls;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(context).inflate(R.layout.rc_item_meeting_detail_record, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return recordFileUrls == null ? 0 : recordFileUrls.size();
  }

  public void setOnClickRecordItem(OnClickRecordItem onClickRecordItem) {
    this.onClickRecordItem = onClickRecordItem;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // Positions are 0-based, so position 2 shows the label followed by 3.
    holder.videoUrl.setText(
        context.getResources().getString(R.string.dialog_record) + (position + 1));
    holder.videoUrl.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            if (onClickRecordItem != null) {
              // The URL is picked by the position captured at bind time, so the list must be
              // rebound after its contents change.
              onClickRecordItem.onClick(recordFileUrls.get(position).toString());
            }
          }
        });
    holder.title.setOnLongClickListener(
        new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View view) {
            if (onClickRecordItem != null) {
              onClickRecordItem.onLongClick(recordFileUrls.get(position).toString());
            }
            // Returning false leaves the long press unconsumed.
            return false;
          }
        });

    // Only position 0 hides the divider. Every other row sets it visible again, which also resets
    // a row reused from position 0.
    if (position == 0) {
      holder.view.setVisibility(View.GONE);
    } else {
      holder.view.setVisibility(View.VISIBLE);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private final TextView videoUrl;
    private final TextView title;
    private final View     view;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      videoUrl = itemView.findViewById(R.id.detail_item_meeting_video_url);
      title = itemView.findViewById(R.id.detail_item_meeting_video_title);
      view = itemView.findViewById(R.id.detail_item_view);
    }
  }

  public interface OnClickRecordItem {
    void onClick(String url);

    void onLongClick(String url);
  }

}
