/*
 * Draws a faint, rotated watermark: the text list is stacked as one block and repeated in
 * staggered rows across the bounds, with the longest text's width setting the horizontal spacing.
 */
package app.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class WatermarkDrawable extends Drawable {

    /**
     * Returns the first of the longest strings on ties; the list must not be empty, since get(0)
     * would throw.
     */
    public static String longestText(List<String> list) {
        String longestText = list.get(0);
        for (String item : list) {
            if (item.length()> longestText.length()) {
                longestText = item;
            }
        }
        return longestText;
    }

    private final Paint paint = new Paint();
    private final List<String> texts;
    private final Context context;
    private final int rotation;
    private final int textSizeDp;

    public WatermarkDrawable(Context context,
                             List<String> texts,
                             int rotation,
                             int textSizeDp) {
        this.texts = texts;
        this.context = context;
        this.rotation = rotation;
        this.textSizeDp = textSizeDp;
    }

    public static int dpToPx(Context context, float dp) {
        // Uses scaledDensity, so the user's font scale applies, and rounds: 15 dp at 1.5 gives
        // 22.5 + 0.5 = 23 px.
        return (int) (dp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final int maxWidth = getBounds().right;
        final int maxHeight = getBounds().bottom;

        paint.setAlpha(15);
        paint.setAntiAlias(true);
        paint.setTextSize(dpToPx(context, this.textSizeDp));

        final String longestText = longestText(texts);

        canvas.save();
        canvas.rotate(this.rotation);
        float textWidth = paint.measureText(longestText);
        final int lineMaxSize = 50;
        /**
         *   xxx xxx height/10
         *         xxx xxx height/10
         *   xxx xxx height/10
         */
        int i = 0;
        // Rows step height/10 + 80 px: for height 1000 they sit at 100, 280, 460, 640, 820 and
        // 1000. The fixed 80 keeps the step positive when height is under 10.
        for (int top = maxHeight / 10; top <= maxHeight; top += maxHeight / 10 + 80) {
            // Rows begin at -maxWidth so text also fills the area left of the origin, which the
            // rotation can bring into view; odd rows shift by one text width so their blocks fall
            // in the gaps of the row above.
            float startX = -maxWidth;
            if (i % 2 == 1) {
                startX += textWidth;//错位
            }
            for (float left = startX; left < maxWidth && textWidth > 0; left += textWidth * 2) {
                // Blocks step two text widths apart, the textWidth > 0 check stops an endless loop
                // when the longest text is empty, and lines inside a block sit 50 px apart
                // whatever the text size.
                int lineTop = 0;
                for (String text : texts) {
                    canvas.drawText(text, left, top + lineTop, paint);
                    lineTop += lineMaxSize;
                }
            }
            i++;
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // NO-OP
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
