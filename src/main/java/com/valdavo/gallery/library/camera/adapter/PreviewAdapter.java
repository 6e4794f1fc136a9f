/*
 * Shows a list of CameraPreviewBean items as RecyclerView rows, drawing each item's image with a
 * checked or unchecked state, and passes row taps to one optional ItemClickListener. The adapter
 * keeps the caller's list by reference rather than copying it. Binding, getItems and
 * getCheckedCount therefore all read the same list the caller changes, and RecyclerView needs the
 * usual notify calls after such changes. Checked state lives in each bean, and the adapter only
 * reads it.
 */
package com.valdavo.gallery.library.camera.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.gallery.library.R;
import com.valdavo.gallery.library.camera.bean.CameraPreviewBean;

import image.ImageLoader;

import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder>{

    public final List<CameraPreviewBean> items;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(CameraPreviewBean item, int position);
    }

    public PreviewAdapter(List<CameraPreviewBean> items){
        this.items=items;
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.gs_item_image_preview, parent, false);
        return new PreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        // The views are looked up by id on every bind, because the view holder keeps no references
        // of its own.
        ImageView picture=holder.itemView.findViewById(R.id.ivPicture);
        View mask=holder.itemView.findViewById(R.id.vMask);
        ImageView checked=holder.itemView.findViewById(R.id.ivChecked);

        CameraPreviewBean item=items.get(position);
        // Both branches set the mask and the icon, so a recycled row never keeps the look of the
        // item it showed before.
        if(item.checked){
            mask.setVisibility(View.VISIBLE);
            checked.setImageResource(R.drawable.gs_btn_selected);
        }else {
            mask.setVisibility(View.GONE);
            checked.setImageResource(R.drawable.gs_btn_unselected);
        }

        // The lambda keeps the item and the position from this bind, so the listener gets the
        // position as it was when the row was last bound.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(item, position, view));

        ImageLoader.load(picture, item.file);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Scans the whole list on each call and counts beans whose checked flag is set; an empty list
     * gives 0.
     */
    public int getCheckedCount(){
        int ret=0;
        for (CameraPreviewBean item:items) {
            if(item.checked){
                ret++;
            }
        }
        return ret;
    }

    public List<CameraPreviewBean> getItems() {
        return items;
    }

    public void setItemClickListener(ItemClickListener l){
        this.itemClickListener=l;
    }

    private void dispatchItemClick(CameraPreviewBean item, int position, View view){
        // Taps do nothing until setItemClickListener has been given a non-null listener.
        if(itemClickListener!=null){
            itemClickListener.onItemClick(item, position);
        }
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {

        public PreviewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
