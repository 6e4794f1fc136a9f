/*
 * Binds folder and document entries (FolderDocInfo) to RecyclerView rows. Type 0 rows get a
 * DirectoryViewHolder and all other types are left to BaseRecyclerViewAdapter. Binding fills the
 * icon, the private marker, the name and a creator/date line. showFullDate picks the date format
 * for every row.
 */
package com.valdavo.iofficemx.module.knowledge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateTimeHelper;

import com.valdavo.iofficemx.common.adapter.BaseRecyclerViewAdapter;
import com.valdavo.iofficemx.module.knowledge.R;
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo;

import java.util.List;

public class FmDirectoryAdapter extends BaseRecyclerViewAdapter {

    /**
     * Set once in the constructor: true formats the creation time with
     * DateTimeHelper.formatDateTime, and false with formatDate.
     */
    public final boolean showFullDate;

    public FmDirectoryAdapter(Context context, List<?> items, boolean showFullDate) {
        super(context, items);
        this.showFullDate = showFullDate;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base binding runs for every holder, and the directory fields are filled only for
        // holders created as DirectoryViewHolder.
        super.onBindViewHolder(holder, position);
        if (holder instanceof DirectoryViewHolder) {
            DirectoryViewHolder viewHolder = (DirectoryViewHolder) holder;
            // Items are held as List<?>, so any position served by a DirectoryViewHolder must hold
            // a FolderDocInfo, or this cast throws ClassCastException.
            FolderDocInfo item = (FolderDocInfo) items.get(position);
            if (item.isFolder())
                viewHolder.icon.setImageResource(R.drawable.ic_svg_knowledge_folder);
            else
                viewHolder.icon.setImageResource(R.drawable.ic_svg_knowledge_file);

            // Both branches set the same view, so a recycled row never keeps the previous item's
            // marker.
            if (item.isPrivate())
                viewHolder.privateFlag.setBackgroundResource(R.mipmap.ic_document_private);
            else
                viewHolder.privateFlag.setBackgroundResource(R.drawable.ic_svg_arrow_right_gray_22dp);

            viewHolder.nameText.setText(item.getFolderDocName());

            //创建人/创建时间
            if (item.getCreateDate() != null || !TextUtils.isEmpty(item.getCreateEmpName())) {
                // The line shows when at least one part exists. For example, an empty creator name
                // with a date gives just the date, and a creator name with no date gives the name
                // followed by three spaces.
                String createEmpName = item.getCreateEmpName();
                if (!TextUtils.isEmpty(createEmpName)) {
                    createEmpName += "   ";
                } else {
                    createEmpName = "";
                }
                String createDate = "";
                // isHideCreateDate drops the date even when one is set, which leaves only the
                // creator part.
                if (item.getCreateDate() != null && !item.isHideCreateDate()) {
                    if (showFullDate)
                        createDate = DateTimeHelper.formatDateTime(item.getCreateDate().getTime(),true);
                    else
                        createDate = DateTimeHelper.formatDate(item.getCreateDate().getTime());
                }
                viewHolder.dateText.setText(String.format("%s%s", createEmpName, createDate));
                viewHolder.dateText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.dateText.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 gets the directory row.
        if (viewType == 0) {
            // inflate with a non-null root attaches the layout to this new RelativeLayout and
            // returns that wrapper, so both the white background and the holder use the wrapper.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_knowledge_folder_list, new RelativeLayout(context));
            view.setBackgroundColor(Color.WHITE);
            return new DirectoryViewHolder(view, itemClickListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public static class DirectoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView nameText;
        public TextView dateText;
        public ImageView privateFlag;

        public DirectoryViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);

            icon = itemView.findViewById(R.id.fm_FolderDocIcon);
            nameText = itemView.findViewById(R.id.fm_FolderDocName);
            dateText = itemView.findViewById(R.id.fm_FolderDocCNameDate);
            privateFlag = itemView.findViewById(R.id.fm_FolderDoc_you);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time, so it follows moves made since
                        // binding. A null listener makes clicks do nothing.
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }
}
