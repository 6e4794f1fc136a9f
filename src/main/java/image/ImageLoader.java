package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads a local picture into the gallery's thumbnails.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, File file) {
        Glide.with(view).load(file).centerCrop().into(view);
    }
}
