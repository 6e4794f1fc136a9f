/*
 * Lets the user crop an image file named in the starting intent and returns a compressed copy.
 * onCreate loads the source into the CropImageView and makes sure the cache directory exists; the
 * confirm menu item starts an asynchronous crop while a progress view is shown.
 * onCropImageComplete writes the cropped bitmap to a uniquely named file in the cache directory,
 * hands it to Luban, and on success sets RESULT_OK with the compressed file's absolute path and
 * finishes. The two CropImageView listeners are attached in onStart and cleared in onStop, so
 * results arrive only while the activity is started.
 */
package com.valdavo.iofficemx.module.widget.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.util.FileDeleter;
import app.util.UiUtils;

import file.fetch.DownloadCallback;

import com.valdavo.iofficemx.common.base.BaseActivity;
import com.valdavo.iofficemx.module.widget.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.UUID;

import top.zibin.luban.Luban;

/**
 * 图片裁剪Activity
 */

public class CropActivity extends BaseActivity implements CropImageView.OnCropImageCompleteListener, CropImageView.OnSetImageUriCompleteListener {

  public CropImageView cropImageView;
  public View progressView;
  public TextView progressViewText;

  /**
   * Prefix for cropped files: the new name is appended to it directly, so it must end with a path
   * separator to land inside the directory.
   */
  public String cacheFilePath;
  public String sourceFilePath;

  /**
   * Intent传入的，将要裁剪的文件路径
   */
  public static final String INTENT_SOURCE_IMAGE_PATH = "SourceFilePath";
  /**
   * Intent传入的，缓存目录
   */
  public static final String INTENT_CACHE_FILE_PATH = "cacheFilePath";
  /**
   * Intent传出的，裁剪后的文件路径key
   */
  public static final String INTENT_RETURN_FILE_PATH = "filePath";

  /**
   * 根据文件名获取扩展名
   */
  public static String getFileExtension(String path) {
    // lastIndexOf gives -1 when there is no dot, so index becomes 0 and the whole path is
    // returned; for "a/b.jpg" index is 4 and the result is "jpg".
    int index = path.lastIndexOf(".") + 1;
    return path.substring(index);
  }

  /**
   * 确保文件夹的存在
   */
  public final File ensureDirectory(String pathStr) {
    File file;
    if (pathStr.endsWith(File.separator)) {
      file = new File(pathStr);
    } else {
      file = new File(pathStr + File.separator);
    }
    // mkdir fails when the directory already exists or its parent is missing; mkdirs then creates
    // any missing parents. The File is returned whether or not either call succeeded.
    if (!file.mkdir()) {
      file.mkdirs();
    }
    return file;
  }

  /**
   * 绑定控件
   */
  public final void bindViews() {
    cropImageView = (CropImageView) findViewById(R.id.cropImageView);
    progressView = findViewById(R.id.progressView);
    progressViewText = (TextView) findViewById(R.id.progressViewText);
  }

  /**
   * 判断文件是否存在
   */
  public final boolean fileExists(String pathStr) {
    File file;
    if (pathStr.endsWith(File.separator)) {
      file = new File(pathStr);
    } else {
      file = new File(pathStr + File.separator);
    }
    return file.exists();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.preview_activity_crop);
    bindViews();
    // A missing source path extra makes new File(null) below throw a NullPointerException.
    sourceFilePath = getIntent().getStringExtra(INTENT_SOURCE_IMAGE_PATH);
    cacheFilePath = getIntent().getStringExtra(INTENT_CACHE_FILE_PATH);

    // 获取Uri
    Uri uri = Uri.fromFile(new File(sourceFilePath));
    // Loading is asynchronous; the result reaches onSetImageUriComplete, which hides the progress
    // view and shows a toast on error.
    cropImageView.setImageUriAsync(uri);

    if (!FileDeleter.exists(cacheFilePath)) {
      FileDeleter.createDirectory(cacheFilePath);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Group, id and order are all 1; onOptionsItemSelected recognises the confirm item by id 1.
    MenuItem item = menu.add(1, 1, 1, R.string.preview_crop_menu_confirm);
    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onCropImageComplete(CropImageView view, CropImageView.CropResult result) {
    if (result.getError() == null && result.getBitmap() != null) {
      // 裁剪结果保存到缓存文件夹后再压缩
      String randomFileName = UUID.randomUUID().toString();
      // With cacheFilePath "/cache/" and source "x.png" this yields "/cache/<uuid>.png", so the
      // saved file keeps the source's extension and saveBitmap picks the matching format.
      String newFilePath = String.format(Locale.getDefault(), "%s%s.%s", cacheFilePath, randomFileName,
          getFileExtension(sourceFilePath));
      Bitmap bitmap = result.getBitmap();
      saveBitmap(bitmap, newFilePath);
      final File savedFile = new File(newFilePath);

      // The progress view stays visible until compression reports success or error; both callbacks
      // hide it.
      Luban.with(CropActivity.this).load(savedFile)
          .ignoreBy(100)
          .setCompressListener(new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(Throwable error) {
              progressView.setVisibility(View.INVISIBLE);
              UiUtils.showToastRes(CropActivity.this, R.string.preview_crop_toast_zip_image_error);
            }

            @Override
            public void onSuccess(File response) {
              progressView.setVisibility(View.INVISIBLE);
              Intent intent = new Intent();
              intent.putExtra(INTENT_RETURN_FILE_PATH, response.getAbsolutePath());
              setResult(RESULT_OK, intent);
              finish();
            }
          }).launch();

    } else {
      // A crop error or a missing bitmap ends here, hiding the progress view shown when cropping
      // began.
      progressView.setVisibility(View.INVISIBLE);
      Toast.makeText(this, R.string.preview_crop_toast_error, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 1) {
      cropImageView.getCroppedImageAsync();
      progressViewText.setText(R.string.preview_crop_ing);
      progressView.setVisibility(View.VISIBLE);
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  /**
   * 图片加载完成回调
   */
  @Override
  public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
    progressView.setVisibility(View.INVISIBLE);
    if (error != null) {
      Toast.makeText(this, R.string.preview_crop_toast_error, Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    cropImageView.setOnSetImageUriCompleteListener(this);
    cropImageView.setOnCropImageCompleteListener(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Clearing both listeners stops crop and load callbacks from touching the views while the
    // activity is stopped.
    cropImageView.setOnSetImageUriCompleteListener(null);
    cropImageView.setOnCropImageCompleteListener(null);
  }

  /**
   * 保存当前的裁剪图到缓存文件夹
   */
  public void saveBitmap(Bitmap bitmap, String path) {
    File file = new File(path);
    // The parent directory is created first because FileOutputStream cannot create missing
    // directories.
    if (!fileExists(file.getParent())) {
      ensureDirectory(file.getParent());
    }
    if (file.exists()) {
      file.delete();
    }
    try {
      Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
      String extension = getFileExtension(path).toLowerCase();
      // Only jpeg and jpg, compared in lower case, give JPEG; every other extension, including
      // none, falls back to PNG, which ignores the quality value of 90.
      switch (extension) {
        case "jpeg":
        case "jpg":
          format = Bitmap.CompressFormat.JPEG;
          break;
        case "png":
        default:
          format = Bitmap.CompressFormat.PNG;
      }
      FileOutputStream out = new FileOutputStream(file);
      try {
        bitmap.compress(format, 90, out);
        out.flush();
      } finally {
        out.close();
      }
    } catch (FileNotFoundException e) {
      // Failures are only printed, so saveBitmap returns normally either way.
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
