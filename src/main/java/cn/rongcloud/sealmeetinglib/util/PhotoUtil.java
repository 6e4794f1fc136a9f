/*
 * Handles picking, capturing and cropping a portrait image through activity results. selectPicture
 * and takePicture start outside activities with the request codes below. The caller must pass the
 * results to onActivityResult. For a capture, or a selection when pin-select is off, it starts a
 * crop that writes to uploadFileUri. When the crop returns, it builds a compressed thumbnail and
 * gives both to the listener. buildUri creates uploadFileUri lazily, and the object keeps it until
 * clearCropFile or setUploadFileUri resets it, so capture and crop share one output Uri. The
 * static helpers read EXIF orientation and return scaled, rotated bitmaps.
 */
package cn.rongcloud.sealmeetinglib.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import cn.rongcloud.common.util.FileUtil;
import cn.rongcloud.sealmeetinglib.R;

import io.rong.common.FileUtils;
import io.rong.imkit.utilities.RongUtils;
import io.rong.message.utils.BitmapUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

public class PhotoUtil {
    private final String tag = PhotoUtil.class.getSimpleName();
    /**
     * Pixel size asked of the crop, also the target size in compressImageFromUri and part of the
     * upload file name.
     */
    private final int LARGE_PORTRAIT_SIZE = 600;
    /**
     * Target size for the thumbnail, also part of the thumbnail file name.
     */
    private final int SMALL_PORTRAIT_SIZE = 150;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int INTENT_CROP = 2;
    public static final int INTENT_TAKE = 3;
    public static final int INTENT_SELECT = 4;

    /**
     * Base name for generated files; when empty, an md5 of the current time plus targetId is used,
     * so each such call yields a new name.
     */
    private String uploadName;

    private OnPhotoResultListener onPhotoResultListener;

    private Uri uploadFileUri;

    /**
     * Last thumbnail written by compressThumbUri, held as a plain path Uri; it is returned again
     * when a later compression fails.
     */
    private Uri thumbUri;

    private String targetId;

    private static int SMALL_PORTRATT_MIN_SIZE = 60;

    /**
     * JPEG quality for thumbnails; compressImageFromUri uses 30 instead.
     */
    private static int COMPRESSED_QUALITY = 50;

    /**
     * When true, a selected image goes straight to the listener with no crop step.
     */
    private boolean isPinSelect = false;

    public PhotoUtil(OnPhotoResultListener onPhotoResultListener)
    {
        this.onPhotoResultListener = onPhotoResultListener;
    }

    /**
     * Chooses where compressed images are written: the external storage root when mounted,
     * otherwise the cache dir.
     */
    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState());
    }

    public void setName(String photoNameStr)
    {
        this.uploadName = photoNameStr;
    }

    /**
     * Example: uploadName "avatar" gives "avatar150X150.jpg".
     */
    private String buildThumbName(Activity mActivity){
        return (TextUtils.isEmpty(uploadName)?RongUtils.md5(String.valueOf(System.currentTimeMillis()) + targetId) : uploadName) + SMALL_PORTRAIT_SIZE + "X" + SMALL_PORTRAIT_SIZE + ".jpg";
    }

    /**
     * Returns the cached Uri when set, so repeated calls in one flow give the same target;
     * otherwise it names a cache-dir file such as "avatar600X600.jpg" and wraps it with
     * FileProvider, whose authority must match a provider the app declares.
     */
    private Uri buildUri(Activity mActivity){
        if (uploadFileUri != null){
            return uploadFileUri;
        }
        
        String imageName = (TextUtils.isEmpty(uploadName)?RongUtils.md5(String.valueOf(System.currentTimeMillis()) + targetId) : uploadName) + LARGE_PORTRAIT_SIZE + "X" + LARGE_PORTRAIT_SIZE + ".jpg";
        uploadFileUri = FileProvider.getUriForFile(mActivity.getApplicationContext(), "com.valdavo.iofficemx.fileProvider", new File(mActivity.getCacheDir(),imageName));

        return uploadFileUri;
    }


    @SuppressLint("InlinedApi")
    public void selectPicture(Activity mActivity){
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "image/*");
                // Returns quietly when no gallery app can handle the pick.
                if (!isIntentAvailable(mActivity, intent)) {
                    return;
                }
                mActivity.startActivityForResult(intent, PhotoUtil.INTENT_SELECT);
            } catch (Exception e) {

                e.printStackTrace();
            }
    }
    public void takePicture(Activity mActivity){

            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

                    Uri uri = buildUri(mActivity);
                    // Each camera app that resolves gets write access to the FileProvider Uri so
                    // it can save the photo there.
                    List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        mActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                }
                // buildUri returns the Uri cached above, so the granted Uri and the output Uri are
                // the same.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, buildUri(mActivity));
                if (!isIntentAvailable(mActivity, intent)) return;
                mActivity.startActivityForResult(intent, INTENT_TAKE);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Routes each result by request code; with no listener, results are dropped.
     */
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data){

        if(onPhotoResultListener == null)
        {
            return;
        }

        switch(requestCode)
        {
            case INTENT_CROP:
                if(resultCode == Activity.RESULT_OK){
                    // The cropped file was written to uploadFileUri; this resolves it to a
                    // cache-dir path by display name.
                    String path = getPhotoPathFromContentUrl(mActivity,uploadFileUri);
                    File file = new File(path);
                    if(!file.exists()){
                        return;
                    }
                    Uri thumbUri = compressThumbUri(mActivity,Uri.parse("file://" + path));

                    onPhotoResultListener.onPhotoResult(thumbUri, Uri.parse(path));
                }
                break;
            case INTENT_TAKE:
                // A cancelled capture is detected by resultCode, or because the output file does
                // not exist.
                if(resultCode != Activity.RESULT_OK){
                    return;
                }
                String path = getPhotoPathFromContentUrl(mActivity.getApplicationContext(),buildUri(mActivity));
                File file = new File(path);
                if(!file.exists()){
                    return;
                }

                // The crop overwrites the captured image, since both use buildUri; if the crop
                // can't start, the listener is told of a cancel.
                if (!corp(mActivity,buildUri(mActivity))) {
                    onPhotoResultListener.onPhotoCancel();
                }
                break;

            case INTENT_SELECT:
                if(isPinSelect()){
                    // With pin-select on, the picked Uri is passed as the first argument with null
                    // as the second; no data means no callback at all.
                    if(data != null && (data.getData() != null )){
                        onPhotoResultListener.onPhotoResult(data.getData(), null);
                    }
                }else {

                    // With no data, or a crop that can't start, the flow counts as cancelled.
                    if(data == null || (data!=null && data.getData() == null )
                            || ! corp(mActivity,data.getData())){
                        onPhotoResultListener.onPhotoCancel();
                    }
                }
                break;
        }
    }

    /**
     * Starts from the text after the last "/" of the Uri and replaces it with DISPLAY_NAME when
     * the provider returns one. The result is always placed in the cache dir. Example: a Uri
     * ending in "/avatar600X600.jpg" with no cursor row gives "<cacheDir>/avatar600X600.jpg".
     */
    private String getPhotoPathFromContentUrl(Context context, Uri uri){
        String photoPath;

        String path;
        String uriString = uri.toString();
        path = uriString.substring(uriString.lastIndexOf("/") + 1);
        String[] proj = { MediaStore.Images.Media.DISPLAY_NAME };
        //从数据视图中获取已选择图片的文件名
        Cursor cursor = context.getApplicationContext().getContentResolver().query(uri, proj, null, null, null);
        int column_index = 0;

        if(cursor !=null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            column_index = cursor.getColumnIndex(proj[0]);
            if(column_index>=0) {
                path = cursor.getString(column_index);
            }
            cursor.close();
        }
        File photo = new File(context.getCacheDir(),path);
        photoPath = photo.getAbsolutePath();

        return photoPath;
    }


    /**
     * Scales the image toward 150 px, encodes it as JPEG at quality 50 in memory, and writes it
     * under buildThumbName. A null bitmap or an IOException leaves the previous thumbUri in place,
     * which may be null.
     */
    private Uri compressThumbUri(Activity mActivity, Uri imageUri){

        try {
            Bitmap bitmap = BitmapUtil.getThumbBitmap(mActivity, imageUri, SMALL_PORTRAIT_SIZE,SMALL_PORTRATT_MIN_SIZE);
            if(bitmap == null){
                return thumbUri;
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG,  COMPRESSED_QUALITY , bos);
            byte[] bitmapBytes = bos.toByteArray();
            bos.close();

            Uri dirUri;
            if(checkSDCard()){
                dirUri = Uri.parse(Environment.getExternalStorageDirectory().getPath());
            }else{
                dirUri = Uri.parse(mActivity.getCacheDir().getPath());
            }
            String thumbName = buildThumbName(mActivity);
            File imageFile = FileUtils.byte2File(bitmapBytes, dirUri.toString(), thumbName);
            thumbUri = Uri.parse(imageFile.getPath());
            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }catch(IOException e){
            e.printStackTrace();
        }
        return thumbUri;
    }

    private boolean corp(Activity mActivity, Uri imageUri){
        // Asks the crop app for a square 600x600 JPEG written to uploadFileUri, not returned
        // inline, since return-data is false.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        // Lets the crop app read the source image, which may itself be a content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", LARGE_PORTRAIT_SIZE);
        intent.putExtra("outputY", LARGE_PORTRAIT_SIZE);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            Uri uri = buildUri(mActivity);
            List<ResolveInfo> resInfoList = mActivity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                mActivity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, buildUri(mActivity));

        // Returns false when no crop activity exists or the launch throws; callers treat false as
        // a cancel.
        if (!isIntentAvailable(mActivity, intent)){
            return false;
        }
        try {
            mActivity.startActivityForResult(intent, INTENT_CROP);
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Deletes the file at the Uri's path and returns true only if it existed and was deleted. The
     * matching field is cleared only when the argument is the same Uri object (reference ==), not
     * merely an equal Uri.
     */
    public boolean clearCropFile(Uri cropUri){
        if(cropUri == null){
            return false;
        }
        File mFile = new File(cropUri.getPath());
        if(mFile.exists()){
            boolean result = mFile.delete();
            if(cropUri == uploadFileUri){
                uploadFileUri = null;
            }else if(cropUri == thumbUri){
                thumbUri = null;
            }
            return result;
        }else{
            if(cropUri == uploadFileUri){
                uploadFileUri = null;
            }else if(cropUri == thumbUri){
                thumbUri = null;
            }
            return false;
        }
    }

    /**
     * Like compressThumbUri, but it targets 600 px at quality 30 and returns a path string, or
     * null on failure, without touching thumbUri. The name still comes from buildThumbName, so
     * with a fixed uploadName it matches the thumbnail's file name.
     */
    public String compressImageFromUri(Activity mActivity, Uri imageUri){
        String toCompressedImage = null;
        try {
            Bitmap bitmap = BitmapUtil.getThumbBitmap(mActivity, imageUri, LARGE_PORTRAIT_SIZE,SMALL_PORTRATT_MIN_SIZE);
            if(bitmap == null){
                return toCompressedImage;
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            byte[] bitmapBytes = bos.toByteArray();
            bos.close();

            Uri dirUri;
            if(checkSDCard()){
                dirUri = Uri.parse(Environment.getExternalStorageDirectory().getPath());
            }else{
                dirUri = Uri.parse(mActivity.getCacheDir().getPath());
            }
            String fileName = buildThumbName(mActivity);
            File imageFile = FileUtils.byte2File(bitmapBytes, dirUri.toString(), fileName);
            toCompressedImage = imageFile.getPath();
            if(!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }catch(IOException e){
            e.printStackTrace();
        }catch(Exception e){
            e.printStackTrace();
        }

        return toCompressedImage;
    }

    public boolean isIntentAvailable(Activity mActivity, Intent intent) {
        final PackageManager packageManager = mActivity.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // True when at least one activity resolves with the default category.
        return list.size() > 0;
    }

    public OnPhotoResultListener getOnPhotoResultListener() {
        return onPhotoResultListener;
    }

    public void setOnPhotoResultListener(OnPhotoResultListener onPhotoResultListener) {
        this.onPhotoResultListener = onPhotoResultListener;
    }

    /**
     * In the crop flow, onPhotoResult gets the thumbnail and the cropped file; in the pin-select
     * flow it gets the picked Uri and null.
     */
    public interface OnPhotoResultListener{
        public void onPhotoResult(Uri thumbUri, Uri cropImageUri);
        public void onPhotoCancel();
    }

    public Uri getUploadFileUri(){
        return uploadFileUri;
    }

    public void setUploadFileUri(Uri uri){
        uploadFileUri = uri;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * 获取图片被旋转的角度
     *
     * @param context Context
     * @param uri     Uri
     * @return int 被旋转的角度
     */
    public static int getOrientation(Context context, Uri uri) {
        int rotate = 0;
        try {
            // The EXIF data is read from a file path resolved from the content Uri; any failure is
            // caught and gives 0.
            ExifInterface exif = new ExifInterface(FileUtil.getFilePathFromContentUri(uri, context.getContentResolver()));
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_UNDEFINED || orientation == ExifInterface.ORIENTATION_NORMAL) {
                return 0;
            }
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                // Other orientations, such as flips, transpose and transverse, are all treated as
                // 90.
                default:
                    rotate = 90;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    public static Bitmap getRotateBitmap(Uri uri, Context context){
        // Uses the rce_dimen_size_60 dimension, in pixels and truncated to int, for both width and
        // height.
        return getRotateBitmap( uri,  context,
                (int)context.getResources().getDimension(R.dimen.rce_dimen_size_60),
                (int)context.getResources().getDimension(R.dimen.rce_dimen_size_60));
    }

    /**
     * 获取指定宽高的图片，并矫正角度
     */
    public static Bitmap getRotateBitmap(Uri uri, Context context, int w, int h){
        // Decodes a scaled bitmap, then rotates it by the EXIF angle; e.g. ROTATE_90 turns a 60x40
        // bitmap into 40x60.
        String filepath = FileUtil.getFilePathFromContentUri(uri, context.getContentResolver());
        Bitmap bitmap = FileUtil.decodeBitmapFromFile(filepath, w, h);
        int rotate = getOrientation(context, uri);
        Bitmap bmp = null;
        Matrix m = new Matrix();
        m.setRotate(rotate);
        if (bitmap == null) {
            return null;
        } else {
            try {
                // An OutOfMemoryError here leaves bmp null, so the caller gets null as it does
                // when decoding fails.
                bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

    public boolean isPinSelect() {
        return isPinSelect;
    }

    public void setPinSelect(boolean pinSelect) {
        isPinSelect = pinSelect;
    }
}
