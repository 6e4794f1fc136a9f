// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
package io.rong.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    public static File byte2File(byte[] data, String dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }
}
