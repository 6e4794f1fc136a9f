package file.fetch;

import java.io.IOException;
import java.io.InputStream;

/** 文件来源 */
public interface FileSource {

    /** 打开 */
    InputStream open() throws IOException;

    /** 获取路径 */
    String getPath();
}
