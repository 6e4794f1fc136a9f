/*
 * Runs a full-screen camera screen on the legacy android.hardware.Camera API, with the preview
 * drawn into a SurfaceView. The camera is opened on a background thread in onResume and released
 * in onPause, in surfaceDestroyed and before finishing. Each shot is rotated and written as a JPEG
 * to an "LP" folder in the app cache on a worker thread, then handed back to the UI thread. With
 * select_count_mode 0 the first saved photo ends the activity; otherwise photos collect in a
 * horizontal checkable strip and the complete button returns the checked paths. Taps focus and
 * meter at the touched point, and two-finger moves change zoom.
 */
package com.valdavo.gallery.library.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.CameraUtils;

import com.valdavo.gallery.library.R;
import com.valdavo.gallery.library.camera.adapter.PreviewAdapter;
import com.valdavo.gallery.library.camera.bean.CameraPreviewBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  自定义相机
 * */
public class CameraActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback {

    /**
     * The open camera, or null while none is held; set by the switch button or onCameraOpened, and
     * cleared only by releaseCamera. The autofocus worker thread reads it too and checks it for
     * null.
     */
    public Camera camera;
    public SurfaceHolder surfaceHolder;
    public SurfaceView surfaceView;
    // 默认相机ID，后置
    public int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    /**
     * Coordinates of the last ACTION_DOWN in view pixels; the click handler reads them because a
     * click listener receives no coordinates.
     */
    public float pointX;
    public float pointY;
    public ImageButton btn_openlight;
    public View vFocus;
    private static final int MODE_INIT = 1; // 初始状态
    private static final int MODE_ZOOM = 2; // 缩放模式
    /**
     * Becomes MODE_ZOOM only when a second finger lands more than 10 px from the first; move
     * events change zoom only in that mode.
     */
    public int mode; // 当前触摸模式

    /**
     * Finger spacing taken when the second finger went down; every zoom step during the gesture is
     * measured against this start value, not against the previous move.
     */
    public float dist;
    public RecyclerView recyclerView;
    public TextView tvComplete;
    /**
     * Photos in capture order; PreviewAdapter is built on this same list, so new entries appear
     * once the adapter is notified.
     */
    public List<CameraPreviewBean> mList = new ArrayList<>();

    /**
     * Created while the activity is constructed on the main thread, so delayed posts such as
     * hiding the focus frame run there.
     */
    public Handler handler = new Handler();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideSystemUi();
        // The camera is not opened here; onResume does that, because it runs again after every
        // pause.
        setContentView(R.layout.gs_activity_camera);
        CameraUtils.initialize(this);
        initView();
        initData();

    }

    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        surfaceHolder = surfaceView.getHolder();
        // Camera preview needed this surface type on old Android versions; newer versions set it
        // automatically.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // Registering the callback ties surfaceCreated to starting the preview and
        // surfaceDestroyed to releasing the camera.
        surfaceHolder.addCallback(this);
        // The touch handler returns false, so the view still delivers the click that triggers
        // focusing.
        surfaceView.setOnTouchListener((v, event) -> onSurfaceTouch(v, event));
        surfaceView.setOnClickListener(v->onSurfaceClick(v));
    }


    public final void initView() {
        surfaceView = findViewById(R.id.surfaceView);
        btn_openlight = findViewById(R.id.btOpenLight);
        vFocus = findViewById(R.id.vFocus);
        recyclerView = findViewById(R.id.recyclerView);
        tvComplete = findViewById(R.id.tvComplete);

        btn_openlight.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        findViewById(R.id.btPhoto).setOnClickListener(this);
        findViewById(R.id.btSwitch).setOnClickListener(this);
        findViewById(R.id.ivBlack).setOnClickListener(this);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // If the background open has not finished, camera is still null and startPreview returns;
        // onCameraOpened starts the preview later, once the surface is valid.
        startPreview(camera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }


    @Override
    public void onClick(final View v) {
        int i = v.getId();
        if (i == R.id.btPhoto) {        //拍照
            // The flag is cleared here and set again only at the end of saveBitmap on the worker
            // thread, so a second capture cannot start while one is being saved.
            if (canTakePicture && camera != null) {
                canTakePicture = false;
                camera.takePicture(null, null, pictureCallback);
            }
        } else if (i == R.id.btOpenLight) {    //闪光灯
            toggleFlash(camera);
        } else if (i == R.id.btSwitch) {      //切换摄像头
            // The current camera must be released before another can be opened. The id cycles with
            // modulo, e.g. with two cameras 0 → 1 → 0; if the open fails, camera stays null and
            // startPreview returns.
            releaseCamera();
            mCameraId = (mCameraId + 1) % Camera.getNumberOfCameras();
            camera = openCamera(mCameraId);  //实现摄像头切换
            if (surfaceHolder != null) {
                startPreview(camera, surfaceHolder);            //实现摄像头显示
            }
        } else if (i == R.id.ivBlack) {     //返回
            // Backing out returns an empty list, still with RESULT_OK.
            releaseCamera();
            finishWithResult(new ArrayList<>());
        } else if (i == R.id.tvComplete) {   //完成
            releaseCamera();
            ArrayList<String> result = new ArrayList<>();
            // The activity finishes only once the preview strip exists, which is after the first
            // saved photo; checked paths are returned in capture order.
            if (recyclerView.getAdapter() != null) {
                for (CameraPreviewBean item : ((PreviewAdapter) recyclerView.getAdapter()).getItems()) {
                    if (item.checked) {
                        result.add(item.file.getAbsolutePath());
                    }
                }
                finishWithResult(result);
            }
        }
    }

    public final void finishWithResult(ArrayList<String> result) {
        // A null or empty list is replaced by a new empty list, so the "select_result" extra is
        // never null.
        if (result == null) {
            result = new ArrayList<>();
        }
        if (result.isEmpty()) {
            result = new ArrayList<>();
        }

        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    public boolean canTakePicture = true;

    //相机回调接口
    public Camera.PictureCallback pictureCallback = (data, camera1) -> onPictureTaken(data, camera1);

    /**
     * Decoding, rotating and compressing the JPEG run on a new thread so the UI thread is not
     * blocked.
     */
    private void onPictureTaken(final byte[] data, Camera camera) {
        // Taking a picture stops the preview; it restarts unless the camera was released meanwhile.
        if (this.camera != null) {
            this.camera.startPreview();
        }
        new Thread(() -> {
            saveBitmap(data);
        }).start();
    }

    private void saveBitmap(byte[] data) {
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Matrix matrix = new Matrix();
            // The id is compared against the facing constants: id 0 gets a fixed 90 degree turn,
            // and id 1 turns by the sensor orientation from CameraInfo (e.g. 270). Any other id is
            // saved unrotated.
            switch (mCameraId) {
                case Camera.CameraInfo.CAMERA_FACING_BACK:
                    // The back camera gets a 90 degree rotation before saving.
                    matrix.preRotate(90);
                    break;
                case Camera.CameraInfo.CAMERA_FACING_FRONT:
                    Camera.CameraInfo info = new Camera.CameraInfo();
                    Camera.getCameraInfo(mCameraId, info);
                    matrix.preRotate(info.orientation);
                    break;
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            saveBitmapToCache(bitmap);

        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
            showSaveFailed();
        }
        // Runs on every path, success or failure, so the shutter always works again after a shot.
        canTakePicture = true;
    }

    /**
     * 将图片保存到缓存目录，并在主线程加入预览列表
     */
    public final void saveBitmapToCache(Bitmap bitmap) {
        // mkdir creates a single directory level; if the folder neither exists nor can be created,
        // nothing is saved and no toast is shown.
        String path = this.getCacheDir() + File.separator + "LP";
        File fileFolder = new File(path);
        if (fileFolder.exists() || fileFolder.mkdir()) { // 如果目录不存在，则创建一个目录
            // The file is named after the capture time in milliseconds, so two saves in the same
            // millisecond would get the same name.
            String sp = System.currentTimeMillis() + ".jpg";
            File file = new File(fileFolder, sp);
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // The stream is flushed and closed before the result is checked, so a failed
                // compress shows a toast and adds no preview entry.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                if (!written) {
                    showSaveFailed();
                    return;
                }
                // Posted to the UI thread because setPreviewList updates views and may finish the
                // activity.
                runOnUiThread(()->addPreviewFile(file));

            } catch (Exception e) {
                e.printStackTrace();
                showSaveFailed();
            }
        }
    }

    private void showSaveFailed() {
        // Callers run on the worker thread, so the toast is posted to the UI thread.
        runOnUiThread(() -> Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show());
    }

    private void addPreviewFile(File file) {
        setPreviewList(file);
    }


    /**
     * Writes into a folder on external storage, registers the file with MediaStore and asks the
     * media scanner to index it. It then calls setPreviewList directly, so it must run on the UI
     * thread.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        //首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "示例相机");//存地址
        if (appDir.exists() || appDir.mkdir()) {
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);
            try {
                FileOutputStream fos = new FileOutputStream(file);
                boolean written = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                if (!written) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
            }

            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
            setPreviewList(file);
        }
    }

    /**
     * 设置预览列表
     * <p>
     * file 图片路径
     */
    public void setPreviewList(File file) {
        CameraPreviewBean cameraPreviewBean = new CameraPreviewBean();
        cameraPreviewBean.file = file;
        // New photos start checked, so each capture counts toward the complete button at once.
        cameraPreviewBean.checked = true;
        // Mode 0, also the default when the extra is absent, means a single shot: the photo is
        // returned at once and no strip is shown.
        if (getSelectCountMode() == 0) {
            releaseCamera();
            ArrayList<String> result = new ArrayList<>();
            result.add(cameraPreviewBean.file.getAbsolutePath());
            finishWithResult(result);
        } else {
            mList.add(cameraPreviewBean);
            // The first photo creates the adapter and the horizontal layout. Later photos only
            // notify the adapter and scroll to the newest entry.
            if (recyclerView.getAdapter() == null) {
                PreviewAdapter adapter = new PreviewAdapter(mList);
                RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
                if (animator != null) {
                    // A zero change duration makes notifyItemChanged redraw a toggled item at
                    // once, without a change animation.
                    animator.setChangeDuration(0);
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(CameraActivity.this,
                        LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
                adapter.setItemClickListener((bean, position) -> toggleItemChecked(adapter, bean, position));
            } else {
                recyclerView.getAdapter().notifyDataSetChanged();
                recyclerView.scrollToPosition(mList.size() - 1);
            }
            int count = ((PreviewAdapter) recyclerView.getAdapter()).getCheckedCount();
            // The complete button is shown only while at least one photo is checked.
            tvComplete.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void toggleItemChecked(PreviewAdapter adapter, CameraPreviewBean bean, int position) {
        // The bean is the same object held in mList, so flipping it changes what the complete
        // button collects.
        bean.checked = !bean.checked;
        adapter.notifyItemChanged(position);
        int totalCheckedCount = adapter.getCheckedCount();
        tvComplete.setVisibility(totalCheckedCount > 0 ? View.VISIBLE : View.INVISIBLE);
    }


    /********************以下为相机相关****************start**************/
    private boolean resumed;

    @Override
    public void onPause() {
        super.onPause();
        // onCameraOpened reads resumed to discard a camera that finishes opening after the
        // activity has paused.
        resumed = false;
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (camera == null) { //切屏后重启
            // Camera.open can block, so it runs on a worker thread. It runs only when no camera is
            // held, e.g. after onPause released it or on first start.
            new Thread(() -> reopenCamera()).start();
        }
    }

    private void reopenCamera() {
        Camera opened = openCamera(mCameraId);
        runOnUiThread(() -> onCameraOpened(opened));
    }

    private void onCameraOpened(Camera opened) {
        // A failed open leaves camera null; the user sees no preview until the next resume or a
        // camera switch.
        if (opened == null) {
            return;
        }
        // Runs on the UI thread. If the activity paused meanwhile, or a camera was already opened
        // by the switch button, the new instance is released so the device is not left held.
        if (!resumed || camera != null) {
            opened.release();
            return;
        }
        camera = opened;
        startPreviewOnUi();
    }

    private void startPreviewOnUi() {
        // Returns without effect if openCamera failed and returned null. Without a surface yet,
        // surfaceCreated starts the preview.
        if (surfaceHolder.getSurface().isValid()) {
            startPreview(camera, surfaceHolder);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 相机调整
     */
    public Camera.Parameters cameraParameters;

    /**
     * 设置对焦模式、预览尺寸和图片尺寸
     */
    public final void configureCamera(Camera camera1) {
        // Set camera parameters
        Camera.Parameters params = camera1.getParameters();
        //---------获取支持对焦模式----------
        List<String> focusModes = params.getSupportedFocusModes();
        //---------判断是否支持自动对焦----------
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            // The mode is set only if the device supports it, otherwise the device default stays.
            // configureCamera runs before every preview start and again after each successful
            // tap-to-focus, so the focus mode returns to FOCUS_MODE_AUTO then.
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        Camera.Size previewSize = CameraUtils.getPreviewSize(camera1);
        params.setPreviewSize(previewSize.width, previewSize.height);
        Camera.Size pictureSize = CameraUtils.getInstance().
                getPictureSize(params.getSupportedPictureSizes(),
                        1000);
        params.setPictureSize(pictureSize.width, pictureSize.height);
        //设置参数
        camera1.setParameters(params);
    }

    /**
     * 自动对焦...
     */
    public final void autoFocus() {
        // The worker waits 100 ms after the focus areas are applied, then reads camera at that
        // moment; if the camera was released in the meantime it returns without focusing.
        new Thread() {

            @Override
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (camera == null) {
                    return;
                }
                camera.autoFocus((success, camera1) -> onAutoFocus(success, camera1));
            }

            private void onAutoFocus(boolean success, Camera camera1) {
                if (success) {
                    // Only a successful focus reapplies the full configuration; a failed one
                    // leaves the parameters set by focusAt.
                    configureCamera(camera1);
                }
            }
        }.start();
    }

    private void onSurfaceClick(View v) {
        try {

            // focusAt throws when no camera is open; the exception is caught here so the focus
            // frame still animates.
            focusAt(((int) pointX), ((int) pointY));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 将对焦框移动到触摸位置
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                vFocus.getLayoutParams());
        layoutParams.setMargins((int) pointX - 60, (int) pointY - 60, 0, 0);
        vFocus.setLayoutParams(layoutParams);
        vFocus.setVisibility(View.VISIBLE);
        // 缩放动画
        ScaleAnimation sa = new ScaleAnimation(3f, 1f, 3f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(800);
        vFocus.startAnimation(sa);

        // The hide is posted at 700 ms, so the frame disappears before the 800 ms animation ends.
        handler.postDelayed(() -> hideFocusView(), 700);
    }

    private void hideFocusView() {
        vFocus.setVisibility(View.INVISIBLE);
    }

    private boolean onSurfaceTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so ACTION_POINTER_DOWN is matched whichever
        // finger is added.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointX = event.getX();
                pointY = event.getY();
                mode = MODE_INIT;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                dist = getFingerSpacing(event);

                // getFingerSpacing reads pointers 0 and 1, which exist here and on every move in
                // MODE_ZOOM, because ACTION_POINTER_UP leaves that mode.
                if (getFingerSpacing(event) > 10f) {
                    mode = MODE_ZOOM;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_INIT;
                break;
            case MotionEvent.ACTION_UP:
                mode = MODE_INIT;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_ZOOM) {
                    // 只有同时触屏两个点的时候才执行
                    float newDist = getFingerSpacing(event);
                    if (newDist > 10f) {
                        // Integer truncation decides the step. With dist 200, newDist 300 gives
                        // 0.5 and adds 0, and 500 gives 1.5 and adds 1 on every move event.
                        // Pinching in to 150 gives -0.25, times 10 is -2.5, and subtracts 2.
                        float tScale = (newDist - dist) / dist;
                        if (tScale < 0) {
                            tScale = tScale * 10;
                        }
                        changeZoom((int) tScale);

                    }
                }
                break;

        }
        // Returning false lets the view go on handling the event, so the click still fires.
        return false;
    }

    /**
     * Accumulated zoom level, kept within 0 and the camera's maximum by changeZoom.
     */
    public int zoomvalue = 0;

    /**
     * 调整缩放
     *
     * @param value 在当前缩放等级上相加数据
     */
    public final void changeZoom(int value) {
        try {
            // With no open camera this throws, and the catch below turns the call into a no-op.
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                return;
            }

            // Clamped against the device limit, e.g. max 30, level 29 and value +2 give 30.
            zoomvalue = zoomvalue + value;
            if (zoomvalue < 0) {
                zoomvalue = 0;
            } else if (zoomvalue > parameters.getMaxZoom()) {
                zoomvalue = parameters.getMaxZoom();
            }

            // Without smooth zoom the level is written through parameters; with it,
            // startSmoothZoom moves to the target level instead.
            if (!parameters.isSmoothZoomSupported()) {
                parameters.setZoom(zoomvalue);
                camera.setParameters(parameters);
            } else {
                camera.startSmoothZoom(zoomvalue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*** 计算两指间距 */
    public final float getFingerSpacing(MotionEvent event) {
        if (event == null) {
            return 0;
        }
        // Euclidean distance between the first two pointers; the event must hold at least two.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 开启摄像头预览
     */
    public final void startPreview(Camera camera1, SurfaceHolder holder) {
        // A missing camera or holder makes this a no-op; the other start path calls it again
        // later.
        if (camera1 == null || holder == null) {
            return;
        }
        try {
            // Parameters are applied before the display is attached and the preview started; an
            // IOException from setPreviewDisplay is logged and leaves no preview.
            configureCamera(camera1);
            camera1.setPreviewDisplay(holder);
            CameraUtils.getInstance()
                    .configureDisplay(this, mCameraId, camera1);
            camera1.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放摄像头
     */
    public final void releaseCamera() {
        if (camera != null) {
            // Clears the camera field afterwards, so a second call does nothing; every exit path
            // and onPause rely on that.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 开启摄像头
     */
    @Nullable // 让IDE自动检测返回值为空的情况,如不安全则警告
    public final Camera openCamera(int mCameraId) {
        Camera mCamera = null;
        try {
            // Camera.open throws when the camera is busy, missing or not permitted; the caller
            // then gets null and must check for it.
            mCamera = Camera.open(mCameraId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCamera;
    }

    /**
     * 切换相机闪光灯状态
     */
    public final void toggleFlash(Camera camera) {
        if (camera == null || camera.getParameters() == null
                || camera.getParameters().getSupportedFlashModes() == null) {
            return;
        }
        // Each getParameters call returns a separate object; only mParams is written back. The
        // cycle is OFF → ON → AUTO (or OFF when AUTO is unsupported) → OFF. Any other current mode
        // is left as it is, and the icon changes only together with the mode.
        Camera.Parameters mParams = camera.getParameters();
        String currentFlashMode = camera.getParameters().getFlashMode();
        List<String> supportedModes = camera.getParameters().getSupportedFlashModes();
        if (Camera.Parameters.FLASH_MODE_OFF.equals(currentFlashMode)
                && supportedModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
            mParams.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
            camera.setParameters(mParams);
            btn_openlight.setImageResource(R.drawable.gs_camera_flash_on);
        } else if (Camera.Parameters.FLASH_MODE_ON.equals(currentFlashMode)) {
            if (supportedModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                btn_openlight.setImageResource(R.drawable.gs_camera_flash_auto);
                camera.setParameters(mParams);
            } else if (supportedModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                btn_openlight.setImageResource(R.drawable.gs_camera_flash_off);
                camera.setParameters(mParams);
            }
        } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(currentFlashMode)
                && supportedModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            mParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(mParams);
            btn_openlight.setImageResource(R.drawable.gs_camera_flash_off);
        }
    }

    public final void hideSystemUi() {
        // From API 19 the immersive sticky flags hide both bars and hide them again after a swipe
        // reveals them; older versions hide only the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * 根据坐标设置聚焦位置
     *
     * @param x x Touch 事件x坐标
     * @param y y Touch 事件y坐标
     */
    public final void focusAt(int x, int y) {
        // A pending focus is cancelled first. Fresh parameters are stored in cameraParameters for
        // setFocusArea to edit, then applied, then autofocus is started. Throws when camera is
        // null.
        camera.cancelAutoFocus();
        cameraParameters = camera.getParameters();
        setFocusArea(x, y);
        camera.setParameters(cameraParameters);
        autoFocus();
    }

    /**
     * 根据坐标设置聚焦位置
     *
     * @param x 聚焦x坐标
     * @param y 聚焦y坐标
     */
    public final void setFocusArea(int x, int y) {
        // Touch pixels are mapped to the camera's -1000..1000 area space. Width 1080 with x 270
        // gives 1000 - 500 = 500 (x is mirrored); height 1920 with y 480 gives -500. Each range is
        // widened by 100 on each side and clamped to ±1000. The Rect receives the mapped y bounds
        // as left and right and the x bounds as top and bottom. The area gets weight 800 on the
        // 1..1000 scale.
        if (cameraParameters.getMaxNumMeteringAreas() > 0 || cameraParameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> list = new ArrayList<>();
            //Touch事件 X坐标和Y坐标最大值范围
            // 这里焦点区域大概100*100
            x = 1000 - 2 * x * 1000 / CameraUtils.screenWidth;
            int left = x - 100 >= -1000 ? x - 100 : -1000;
            int right = x + 100 <= 1000 ? x + 100 : 1000;

            y = 2 * y * 1000 / CameraUtils.screenHeight - 1000;
            int bottom = y + 100 <= 1000 ? y + 100 : 1000;
            int top = y - 100 >= -1000 ? y - 100 : -1000;
            Rect rect = new Rect(top, left, bottom, right);
            list.add(new Camera.Area(rect, 800));
            if (cameraParameters.getMaxNumMeteringAreas() > 0) {
                cameraParameters.setMeteringAreas(list);
            }
            if (cameraParameters.getMaxNumFocusAreas() > 0) {
                cameraParameters.setFocusAreas(list);
            }
        }
        // Continuous picture focus is chosen whenever supported, even when the device takes no
        // focus or metering areas.
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        if (supportedFocusModes != null
                && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    public final int getSelectCountMode() {
        if (getIntent() != null) {
            // An intent without the extra yields 0, the single-shot mode.
            return getIntent().getIntExtra("select_count_mode", 0);
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Back returns an empty list with RESULT_OK instead of cancelling.
        finishWithResult(new ArrayList<>());
    }
}
