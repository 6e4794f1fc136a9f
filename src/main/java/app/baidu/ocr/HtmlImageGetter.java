/*
 * Lets HTML-rendered text in a TextView show images loaded over the network. getDrawable returns
 * an empty HtmlImageDrawable at once and hands it to Picasso as the load target. Picasso's
 * placeholder, loaded bitmap or error image then arrive through the Target callbacks. Each
 * non-null one replaces the inner drawable, which is scaled to the TextView's width, and the text
 * is set again so the layout picks up the new size. Drawing before any image arrives paints
 * nothing.
 */
package app.baidu.ocr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class HtmlImageGetter implements Html.ImageGetter {
    public final Picasso picasso;
    public final TextView textView;

    public HtmlImageGetter(@NonNull Picasso picasso, @NonNull TextView textView) {
        this.picasso = picasso;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String source) {
        HtmlImageDrawable imageDrawable = new HtmlImageDrawable(textView.getContext());
        picasso.load(source).into(imageDrawable);
        return imageDrawable;
    }

    public class HtmlImageDrawable extends BitmapDrawable implements Target {
        public final Context context;
        public Drawable drawable;

        public HtmlImageDrawable(@NonNull Context context) {
            this.context = context;
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            setDrawable(errorDrawable);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            setDrawable(placeHolderDrawable);
        }

        /**
         * Example: a 200x100 image in a 400-pixel-wide TextView gives ratio 2, width 200 and
         * height 100, outer bounds 0,0,400,100, and the image centred at 100..300. An 800x400
         * image is capped to width 400 and height 200. The text is set again only when the bounds
         * change, which stops draw from looping because the next call finds them equal.
         */
        public final void resizeToBounds() {
            float drawableRatio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            float width = Math.min(textView.getWidth(), drawable.getIntrinsicWidth());
            int height = (int) (width / drawableRatio);
            if (getBounds().right != textView.getWidth() || getBounds().bottom != height) {
                setBounds(0, 0, textView.getWidth(), height);

                int centerX = (int) (getBounds().right / 2f);
                int rectWidth = (int) (width / 2f);
                drawable.setBounds(centerX - rectWidth, 0, centerX + rectWidth, height);
                textView.setText(textView.getText());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                resizeToBounds();
                drawable.draw(canvas);
            }
        }

        /**
         * Null updates are ignored, so a missing placeholder or error image leaves the previous
         * drawable in place.
         */
        public void setDrawable(@Nullable Drawable update) {
            if (update != null) {
                drawable = update;
                resizeToBounds();
            }
        }
    }
}
