package file.fetch;

import java.io.File;

/** 处理结果回调 */
public interface DownloadCallback {

    /** 启动 */
    void onStart();

    /** 成功 */
    void onSuccess(File file);

    /** 错误 */
    void onError(Throwable throwable);
}
