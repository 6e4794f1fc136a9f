/*
 * File-system helpers for recursive deletion, reading .txt files into one string, creating a
 * directory and file and appending lines to it, and saving a bitmap as a JPEG under app external
 * storage before registering it with the gallery. Many errors are caught and turned into a false,
 * empty or null return value, or into an error toast, instead of being thrown. writeTxtToFile and
 * makeFilePath join directory and name by plain concatenation, so filePath must end with a
 * separator.
 */
package cn.rongcloud.sealmeeting.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;

public class FileUtil {

    /**
     * @param filePath:文件或文件夹路径
     * @return 删除成功：true
     */
    public static boolean delete(String filePath) {
        // A missing path returns false, a plain file goes to the single-file delete, and anything
        // else goes to the recursive directory delete.
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        } else if (file.isFile()) {
            return deleteSingleFile(filePath);
        } else {
            return deleteDirectory(filePath);
        }
    }

    private static boolean deleteDirectory(String filePath) {
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }

        File dirFile = new File(filePath);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }

        boolean flag = true;
        // Children are deleted depth-first because File.delete fails on a non-empty directory. The
        // first failure stops the walk and returns false, and children deleted before it stay
        // deleted.
        File[] files = dirFile.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                flag = deleteSingleFile(file.getAbsolutePath());
                if (!flag) break;
            } else if (file.isDirectory()) {
                flag = deleteDirectory(file.getAbsolutePath());
                if (!flag) break;
            }
        }

        if (!flag) return false;
        else if (dirFile.delete()) {
            new StringBuilder().append("Copy_Delete.deleteDirectory: 删除目录").append(filePath)
                    .append("成功！");
            return true;
        }
        return false;
    }

    private static boolean deleteSingleFile(String fileName) {
        File file = new File(fileName);
        // Returns false when the path is missing, is a directory, or the delete call fails.
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                new StringBuilder().append("Copy_Delete.deleteSingleFile: 删除单个文件").append(fileName)
                        .append("成功！");
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 获取txt文件的内容
     */
    public static String getFileContent(File file) {
        String content = "";
        if (!file.isDirectory()) {  //检查此路径名的文件是否是一个目录(文件夹)
            // The check is only on the name ending with "txt", with no dot required, so both
            // "a.txt" and "atxt" pass.
            if (file.getName().endsWith("txt")) {//文件格式为txt文件
                try {
                    InputStream instream = new FileInputStream(file);
                    InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    //分行读取
                    while ((line = buffreader.readLine()) != null) {
                        // Lines are joined with no separator, so a file holding "a" and "b" on two
                        // lines yields "ab". On an IOException the text read up to that point is
                        // returned.
                        content += line;
                    }
                    instream.close();
                } catch (java.io.FileNotFoundException e) {
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        return content;
    }

    public static File makeFilePath(String filePath, String fileName) {
        File file = null;
        // Returns null when the directory cannot be made. Because the name is appended directly,
        // "/x/logs/" plus "a.txt" gives "/x/logs/a.txt". Errors during file creation are printed
        // and the File object is still returned.
        if (makeRootDirectory(filePath)) {
            try {
                file = new File(filePath + fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public static boolean makeRootDirectory(String filePath) {
        File file = null;
        boolean result = false;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates only the last path level, so the parent must already exist. The
                // result reflects whether the path exists afterwards, so an already existing path
                // also returns true.
                file.mkdir();
            }
            result = file.exists();
        } catch (Exception e) {
            new StringBuilder().append(e).append("");
        }
        return result;
    }

    /**
     * 保存图片至本地相册
     *
     * @param bmp 要保存的图片
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        try {
            String state = Environment.getExternalStorageState();
            // When external storage is not mounted, only the error toast is shown and no file is
            // written.
            if (!state.equals(Environment.MEDIA_MOUNTED)) {
                ToastUtil.showToast(R.string.error);
                return;
            }
            // 首先保存图片
            File appDir = new File(context.getExternalFilesDir(null).getPath() + File.separator + "BarcodeBitmap");
            if (!appDir.exists()) {
                appDir.mkdir();
            }
            // The millisecond timestamp gives each save its own file name; two saves in the same
            // millisecond would write to the same file.
            String fileName = System.currentTimeMillis() + ".jpg";
            File file = new File(appDir, fileName);

            try {
                FileOutputStream fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality and produces the largest file.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showToast(R.string.error);
                return;
            }

            // 最后通知图库更新
            try {
                // Registers the saved file with the media store under the title fileName; a
                // missing file raises FileNotFoundException.
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        file.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ToastUtil.showToast(R.string.error);
                return;
            }
            // Failures while writing or inserting show the error toast above and return early.
            ToastUtil.showToast(R.string.call_white_save_success);
            // The scan broadcast asks the media scanner to index the new file so that it appears
            // in gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(R.string.error);
        }

    }

    /**
     * 向文件中写入内容
     *
     * @param strcontent 写入的内容
     * @param filePath   文件路径
     * @param fileName   文件名称
     */
    public static void writeTxtToFile(String strcontent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);

        // Must build the same path that makeFilePath used, which is why both methods concatenate
        // the two strings in the same way.
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent = strcontent + "\r\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                new StringBuilder().append("Create the file:").append(strFilePath);
                // Fallback for when makeFilePath could not create the file: mkdirs creates every
                // missing parent level.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Mode "rwd" writes content changes synchronously to storage. Seeking to the end
            // appends, so each call adds one CRLF-terminated line encoded in the platform default
            // charset.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes());
            raf.close();
        } catch (Exception e) {
            new StringBuilder().append("Error on write File:").append(e);
        }
    }

    /**
     * 增加权限验证，未获得文件存储权限时不写入
     *
     * @param strcontent 写入的内容
     * @param filePath   文件路径
     * @param fileName   文件名称
     * @param canWrite   是否有写入权限
     */
    public static void writeTxtToFileCheckPermission(Context context, String strcontent, String filePath, String fileName, boolean canWrite) {
        // The caller decides the permission state through canWrite; this method does no permission
        // check itself.
        if (!canWrite) {
            return;
        }
        writeTxtToFile(strcontent, filePath, fileName);
    }

}
