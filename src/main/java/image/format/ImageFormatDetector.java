/*
 * Classifies a file as GIF, still WebP, animated WebP or other still image by reading up to its
 * first 21 bytes and matching them against fixed signature bytes. detectFormat runs the checks in
 * order, guarding each by how many bytes were read, and returns one of the FORMAT_ constants;
 * formatName turns such a constant into a label.
 */
package image.format;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 判断文件的格式 返回 int 值
 */
public final class ImageFormatDetector {
    public static final int FORMAT_GIF = 1;

    public static final int FORMAT_WEBP_ANIMATED = 2;
    public static final int FORMAT_WEBP_STILL = 3;
    /**
     * Fallback code for unrecognised headers, short or empty files and read failures.
     */
    public static final int FORMAT_STILL_IMAGE = 0;

    public static boolean isGif(byte[] header) {
        // Compares only the first three bytes, so the caller must have read at least three.
        return header[0] == 0x47 && header[1] == 0x49 && header[2] == 0x46;
    }

    public static boolean isWebp(byte[] header) {
        // Needs a 12-byte header: bytes 0-3 and 8-11 are compared, bytes 4-7 are ignored.
        return header[0] == 0x52
                && header[1] == 0x49
                && header[2] == 0x46
                && header[3] == 0x46
                && header[8] == 0x57
                && header[9] == 0x45
                && header[10] == 0x42
                && header[11] == 0x50;
    }

    public static boolean isExtendedWebp(byte[] header) {
        // Compares bytes 12-15 only, so it is meaningful only after isWebp has matched.
        return header[12] == 0x56
                && header[13] == 0x50
                && header[14] == 0x38
                && header[15] == 0x58;
    }

    public static int detectFormat(File file) {
        int imageType = FORMAT_STILL_IMAGE;
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] header = new byte[21];
            // A single read; an empty file returns -1, which fails every length check and leaves
            // FORMAT_STILL_IMAGE.
            int headerLength = fis.read(header);

            if (headerLength >= 3 && isGif(header)) {
                imageType = FORMAT_GIF;
            } else if (headerLength >= 12 && isWebp(header)) {
                if (headerLength >= 17 && isExtendedWebp(header)) {
                    // Bit 1 of byte 20 selects animated: byte 20 = 0x12 gives 0x12 & 2 = 2, so
                    // FORMAT_WEBP_ANIMATED; 0x10 gives 0, so FORMAT_WEBP_STILL.
                    imageType = (header[20] & 2) != 0 ? FORMAT_WEBP_ANIMATED : FORMAT_WEBP_STILL;
                } else {
                    imageType = FORMAT_WEBP_STILL;
                }
            }

            fis.close();
        } catch (IOException e) {
            // A missing file throws FileNotFoundException, an IOException, before imageType
            // changes, so the result is FORMAT_STILL_IMAGE.
            e.printStackTrace();
        }
        return imageType;
    }

    public static String formatName(int format) {
        switch (format) {
            case FORMAT_GIF:
                return "GIF";
            case FORMAT_WEBP_ANIMATED:
                return "ANIMATED_WEBP";
            case FORMAT_WEBP_STILL:
                return "STILL_WEBP";
            case FORMAT_STILL_IMAGE:
            // Any unknown code shares the STILL_IMAGE label with FORMAT_STILL_IMAGE.
            default:
                return "STILL_IMAGE";
        }
    }
}
