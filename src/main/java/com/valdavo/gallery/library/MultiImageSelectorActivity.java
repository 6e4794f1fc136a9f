/*
 * Lists device images newest first in a three-column grid and toggles a checked flag on each tap,
 * within a limit. The complete button returns the checked files' absolute paths. The camera button
 * passes the whole incoming intent to CameraActivity. Any data that activity returns becomes this
 * activity's result unchanged.
 */
package com.valdavo.gallery.library;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavo.gallery.library.camera.CameraActivity;
import com.valdavo.gallery.library.camera.adapter.PreviewAdapter;
import com.valdavo.gallery.library.camera.bean.CameraPreviewBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the device's images, up to max_select_count (one when select_count_mode is
 * 0), or takes them with CameraActivity when show_camera is set. The chosen paths come back under
 * select_result, as CameraActivity returns them.
 */
public class MultiImageSelectorActivity extends AppCompatActivity {
    private static final int REQUEST_CAMERA = 1;

    private final List<CameraPreviewBean> images = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gs_activity_image_selector);
        // Mode 0 means a single choice. Otherwise the limit is max_select_count, or 9 if it is
        // absent. A missing select_count_mode reads as 1, so the count extra applies.
        int max = getIntent().getIntExtra("select_count_mode", 1) == 0 ? 1 : getIntent().getIntExtra("max_select_count", 9);
        // Runs synchronously on the main thread before the adapter is built, so the list is
        // complete when first shown.
        loadImages();
        PreviewAdapter adapter = new PreviewAdapter(images);
        adapter.setItemClickListener((item, position) -> {
            // Unchecking is always allowed; checking is allowed only while fewer than max items
            // are checked. For example, with max 1 and one item checked, tapping another does
            // nothing until the first is unchecked.
            if (item.checked || adapter.getCheckedCount() < max) {
                item.checked = !item.checked;
                adapter.notifyItemChanged(position);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tvComplete).setOnClickListener(v -> {
            // Paths follow the list order (newest first), not tap order. If nothing is checked, an
            // empty list is still returned with RESULT_OK.
            ArrayList<String> result = new ArrayList<>();
            for (CameraPreviewBean item : images) {
                if (item.checked) {
                    result.add(item.file.getAbsolutePath());
                }
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
            finish();
        });
        if (getIntent().getBooleanExtra("show_camera", false)) {
            // putExtras copies every extra of this intent, so CameraActivity sees the same limits
            // and flags.
            findViewById(R.id.btPhoto).setOnClickListener(v -> startActivityForResult(
                    new Intent(this, CameraActivity.class).putExtras(getIntent()), REQUEST_CAMERA));
        } else {
            findViewById(R.id.btPhoto).setVisibility(android.view.View.GONE);
        }
    }

    private void loadImages() {
        // Queries only the DATA column (the file path), sorted by DATE_ADDED descending.
        // try-with-resources closes the cursor, and a null cursor yields no images.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                CameraPreviewBean bean = new CameraPreviewBean();
                bean.file = new File(cursor.getString(0));
                images.add(bean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined. Any camera result carrying data is passed on with RESULT_OK
        // and closes the picker. A result without data leaves the picker open.
        if (requestCode == REQUEST_CAMERA && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
