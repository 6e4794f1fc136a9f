/*
 * Builds a toast view in code as one TextView with centered light text, density-scaled padding and
 * a rounded, translucent dark background. createView reads each look setting from a public,
 * overridable method, so a subclass can change one aspect by overriding one method. The placement
 * values (margins, offsets and the toast's gravity) are delegated to ToastDefaults, with this
 * instance passed in.
 */
package app.toast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ToastViewFactory implements ToastConfig<View> {

    @Override
    public View createView(Context context) {
        TextView textView = new TextView(context);
        // With the standard message id set, findViewById(android.R.id.message) called on this view
        // returns the TextView itself.
        textView.setId(android.R.id.message);
        textView.setGravity(getGravity(context));
        textView.setTextColor(getTextColor(context));
        // getTextSize already returns pixels (14sp at scaled density 2.0 gives 28px), so the unit
        // must be PX; passing SP here would scale the size twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(context));
        final int horizontalPadding = getHorizontalPadding(context);
        final int verticalPadding = getVerticalPadding(context);
        final int sdkInt = Build.VERSION.SDK_INT;
        // setPaddingRelative and setBackground exist from API 16, so older releases fall back to
        // the absolute padding call and the deprecated background setter.
        if (sdkInt >= 16) {
            textView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else {
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Drawable background = createBackground(context);
        if (sdkInt >= 16) {
            textView.setBackground(background);
        } else {
            textView.setBackgroundDrawable(background);
        }
        // setZ exists only from API 21; on older releases the view gets no elevation.
        if (sdkInt >= 21) {
            textView.setZ(getElevation(context));
        }
        return textView;
    }

    public Drawable createBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        // ARGB black at alpha 0xb3, which is 179 of 255 or about 70% opaque.
        background.setColor(0xb3000000);
        // A 10dp corner radius; at display density 2.0 this is 20 pixels.
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics()));
        return background;
    }

    /**
     * The value is truncated to whole pixels; at density 1.5, 24dp gives 36px. The vertical
     * padding of 16dp gives 24px at the same density.
     */
    public int getHorizontalPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, context.getResources().getDisplayMetrics());
    }

    public float getTextSize(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.getResources().getDisplayMetrics());
    }

    public float getElevation(Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, context.getResources().getDisplayMetrics());
    }

    public int getVerticalPadding(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.getResources().getDisplayMetrics());
    }

    /**
     * These no-argument getters decide where the toast is placed, and all of them defer to
     * ToastDefaults.
     */
    @Override
    public float getHorizontalMargin() {
        return ToastDefaults.getHorizontalMargin(this);
    }

    @Override
    public float getVerticalMargin() {
        return ToastDefaults.getVerticalMargin(this);
    }

    @Override
    public int getXOffset() {
        return ToastDefaults.getXOffset(this);
    }

    @Override
    public int getYOffset() {
        return ToastDefaults.getYOffset(this);
    }

    @Override
    public int getGravity() {
        return ToastDefaults.getGravity(this);
    }

    /**
     * A fixed ARGB color that ignores the context: white at alpha 0xee.
     */
    public int getTextColor(Context context) {
        return 0xeeffffff;
    }

    /**
     * Gravity of the text inside the TextView, separate from the toast's screen gravity returned
     * by the no-argument getGravity.
     */
    public int getGravity(Context context) {
        return Gravity.CENTER;
    }
}
