/*
 * Renders one calendar day as a centred, checkable text cell. Its label comes from a DayFormatter
 * and its look comes from decorator state. applyDayState copies a DayViewFacade's disabled flag,
 * drawables and spans into the view, and setDisplayState supplies the calendar's display mode and
 * the day's selectability. updateVisibility combines these into the enabled state, visibility and
 * a greyed text colour. On each layout, updateBounds computes a centred square for the background
 * and selection areas and updateBackground rebuilds the selector; onDraw then paints the custom
 * drawable beneath the text, all through the public fields these methods share.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;

import java.util.List;

/**
 * Display one day of a {@linkplain MaterialCalendarView}
 */
@SuppressLint("ViewConstructor")
public class CalendarDayView extends CheckedTextView {
    /**
     * Day shown by this cell; setDay also refreshes the label text, while assigning this field
     * alone does not.
     */
    public CalendarDay day;

    /**
     * Fill colour of the default selector's checked and pressed ovals; setDisabledColor stores it
     * and rebuilds the background so the change shows.
     */
    public int disabledColor = Color.GRAY;

    /**
     * Copy of the decorator's selection drawable; when non-null it replaces the default selector
     * in updateBackground.
     */
    public Drawable customBackground = null;
    /**
     * Copy of the decorator's background drawable, painted beneath the text in onDraw within
     * backgroundBounds.
     */
    public Drawable customDrawable = null;
    /**
     * Last selector built by updateBackground; the constructor builds one through
     * setDisabledColor, so onDraw finds it set from the first draw.
     */
    public Drawable defaultBackground = null;

    /**
     * Flag set handed to MaterialCalendarView's showOtherMonths, showOutOfRange and
     * showDecoratedDisabled when updateVisibility decides whether the cell shows.
     */
    public int displayMode = 4;

    public DayFormatter formatter = DayFormatter.DEFAULT;

    public boolean selectable = true;
    public boolean visibleInMonth = true;
    public boolean disabled = false;

    /**
     * Centred square computed in updateBounds: backgroundBounds frames the custom drawable, and
     * selectionBounds frames the default selector and ripple.
     */
    public final Rect backgroundBounds = new Rect();
    public final Rect selectionBounds = new Rect();

    /**
     * System short animation time, used as the selector's exit fade.
     */
    public final int animationDuration;

    /**
     * Create a new CalendarDay view
     *
     * @param context context to create view in
     * @param day     the day to display
     */
    public CalendarDayView(final Context context, final CalendarDay day) {
        super(context);

        // Read first because the selector that setDisabledColor builds next uses it as its fade
        // time; a blank final read earlier would still be 0.
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Builds the initial default selector while selectionBounds is still empty, so onLayout
        // rebuilds it once real bounds exist.
        this.setDisabledColor(disabledColor);

        setGravity(Gravity.CENTER);

        // setTextAlignment exists only from API 17; older versions rely on the gravity alone.
        if (Build.VERSION.SDK_INT >= 17) {
            setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        setDay(day);
    }

    @SuppressWarnings("deprecation")
    public static Drawable createSelector(
            int color,
            int animationDuration,
            Rect selectionBounds
    ) {
        // A StateListDrawable uses the first entry whose states match, so checked wins over
        // pressed, and the empty state set, which matches anything, must come last as the
        // transparent fallback.
        StateListDrawable drawable = new StateListDrawable();
        drawable.setExitFadeDuration(animationDuration);
        drawable.addState(new int[]{android.R.attr.state_checked}, createOval(color));

        // RippleDrawable exists from API 21; earlier versions show a plain oval when pressed.
        if (Build.VERSION.SDK_INT >= 21) {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createRipple(color, selectionBounds));
        } else {
            drawable.addState(new int[]{android.R.attr.state_pressed}, createOval(color));
        }

        drawable.addState(new int[]{}, createOval(Color.TRANSPARENT));
        return drawable;
    }

    /**
     * @return Drawable with given color inside an oval
     */
    public static Drawable createOval(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }


    @TargetApi(21)
    public static Drawable createRipple(int color, Rect selectionBounds) {
        ColorStateList list = ColorStateList.valueOf(color);
        Drawable drawable = createOval(Color.WHITE);
        // The white oval is the ripple's mask, so the ripple stays inside the oval; only the
        // mask's alpha matters, not its colour.
        RippleDrawable rippleDrawable = new RippleDrawable(list, null, drawable);
        if (Build.VERSION.SDK_INT == 21) {
            rippleDrawable.setBounds(selectionBounds);
        }
        if (Build.VERSION.SDK_INT == 22) {
            // Collapses the hotspot to a vertical line at the horizontal centre; for bounds (10,
            // 0, 90, 80), centerX is 50 and the hotspot bounds become (50, 0, 50, 80).
            int centerX = (selectionBounds.left + selectionBounds.right) / 2;
            rippleDrawable.setHotspotBounds(centerX, selectionBounds.top, centerX, selectionBounds.bottom);
        }
        return rippleDrawable;
    }

    /**
     * Apply any decorators before a draw
     */
    public void applyDayState(DayViewFacade state) {
        // disabled is set before updateVisibility so the visibility and enabled state reflect this
        // state's flag.
        this.disabled = state.areDaysDisabled();
        updateVisibility();
        this.setCustomDrawable(state.getBackgroundDrawable());
        this.setCustomBackground(state.getSelectionDrawable());
        List<DayViewFacade.Span> daySpans = state.getSpans();
        if (!daySpans.isEmpty()) {
            String label = getLabel();
            // Every span from the state covers the whole label, from 0 to its length.
            SpannableString spannableString = new SpannableString(getLabel());
            for (DayViewFacade.Span daySpan : daySpans) {
                spannableString.setSpan(daySpan.span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            this.setText(spannableString);
        } else {
            this.setText(getLabel());
        }

    }

    /**
     * Takes the cell's width and height in pixels, as onLayout passes them, and centres a square
     * of the smaller side along the longer one. For width 100 and height 80, minimum is 80 and
     * xSlack is 10, giving backgroundBounds (10, 0, 90, 80); on API 21, ySlack halves to 5, so
     * selectionBounds becomes (5, 0, 85, 80).
     */
    public final void updateBounds(int widthMeasureSpec, int heightMeasureSpec) {
        int minimum = Math.min(heightMeasureSpec, widthMeasureSpec);
        int xSlack = Math.abs(heightMeasureSpec - widthMeasureSpec) / 2;
        int ySlack = xSlack;
        if (Build.VERSION.SDK_INT == 21) {
            ySlack = xSlack / 2;
        }
        // Wider or square cells shift horizontally and taller cells shift vertically; for example,
        // width 80 and height 100 give backgroundBounds (0, 10, 80, 90).
        if (widthMeasureSpec >= heightMeasureSpec) {
            backgroundBounds.set(xSlack, 0, minimum + xSlack, heightMeasureSpec);
            selectionBounds.set(ySlack, 0, minimum + ySlack, heightMeasureSpec);
        } else {
            backgroundBounds.set(0, xSlack, widthMeasureSpec, minimum + xSlack);
            selectionBounds.set(0, ySlack, widthMeasureSpec, minimum + ySlack);
        }
    }

    /**
     * @return the currently displayed day
     */
    public CalendarDay getDay() {
        return day;
    }

    @NonNull
    public String getLabel() {
        // setFormatter substitutes the default for null, so a formatter set through it is never
        // null here.
        return formatter.format(day);
    }

    public final void updateBackground() {
        // A decorator's selection drawable takes priority. Otherwise a fresh selector is built
        // from the current colour and selectionBounds, which is why onLayout calls this after
        // updateBounds.
        if (this.customBackground != null) {
            setBackgroundDrawable(this.customBackground);
        } else {
            //点击效果
            defaultBackground = createSelector(disabledColor, animationDuration, selectionBounds);
            setBackgroundDrawable(defaultBackground);
        }
    }

    /**
     * Where custom drawables are placed
     *
     * @param drawable drawable to set
     */
    public void setCustomDrawable(Drawable drawable) {
        if (drawable == null) {
            this.customDrawable = null;
        } else {
            // newDrawable gives this view its own instance, so setting bounds and state in onDraw
            // does not alter the drawable the decorator holds.
            this.customDrawable = drawable.getConstantState().newDrawable(getResources());
        }

        // Redraws so onDraw paints the new drawable, or stops painting it when it is null.
        invalidate();
    }

    /**
     * Change which day is displayed by this view
     *
     * @param date the day to display
     */
    public void setDay(CalendarDay date) {
        this.day = date;
        this.setText(getLabel());
    }

    /**
     * Set text formatting by giving a new {@linkplain DayFormatter}
     *
     * @param labelFormatter new formatter to change text appearance
     */
    public void setFormatter(DayFormatter labelFormatter) {
        if (labelFormatter == null) {
            labelFormatter = DayFormatter.DEFAULT;
        }
        this.formatter = labelFormatter;

        // Spans already on the text are carried over to the reformatted label and stretched across
        // its full length.
        CharSequence currentText = getText();
        Object[] spans = null;
        if (currentText instanceof Spanned) {
            spans = ((Spanned) currentText).getSpans(0, currentText.length(), Object.class);
        }
        SpannableString newText = new SpannableString(getLabel());
        if (spans != null) {
            for (Object span : spans) {
                newText.setSpan(span, 0, newText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        this.setText(newText);
    }

    public final void updateVisibility() {
        // Starts visible only for a day that is in the month, selectable and not disabled.
        boolean visible = true;
        if (!this.visibleInMonth || !selectable || disabled) {
            visible = false;
        }

        // Enabled state ignores month membership, so an out-of-month day that is selectable and
        // not disabled stays enabled.
        super.setEnabled(selectable && !disabled);

        boolean showOtherDates = MaterialCalendarView.showOtherMonths(displayMode);
        boolean canBeEnabled = MaterialCalendarView.showOutOfRange(displayMode) || showOtherDates;
        boolean weDrawAnyway = MaterialCalendarView.showDecoratedDisabled(displayMode);

        // The display mode can still reveal hidden cells. Out-of-month days show when other months
        // are shown. Unselectable in-month days show when out-of-range or other-month days are
        // shown. Disabled days that are in the month and selectable show when decorated disabled
        // days are drawn.
        if (!this.visibleInMonth && showOtherDates) {
            visible = true;
        }
        if (!selectable && canBeEnabled) {
            visible |= visibleInMonth;
        }
        if (disabled && weDrawAnyway) {
            visible |= visibleInMonth && selectable;
        }

        // Shown out-of-month days take the text colour list's disabled-state colour, with grey as
        // the fallback.
        if (!visibleInMonth && visible) {
            setTextColor(getTextColors().getColorForState(new int[]{-android.R.attr.state_enabled}, Color.GRAY));
        }

        // INVISIBLE rather than GONE keeps the cell's space in the grid.
        setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Set the color used to indicate a date is selected.
     *
     * @param color color to set
     */
    public void setDisabledColor(int color) {
        this.disabledColor = color;
        updateBackground();
    }

    /**
     * Set a drawable to be used a the background for the view. Setting to <code>null</code> will
     * result in using default selector drawable
     *
     * @param drawable drawable to set
     */
    public void setCustomBackground(Drawable drawable) {
        if (drawable == null) {
            this.customBackground = null;
        } else {
            this.customBackground = drawable.getConstantState().newDrawable(getResources());
        }
        updateBackground();
    }

    public void setDisplayState(int displayMode, boolean selectable, boolean visibleInMonth) {
        // Stores all three inputs before updateVisibility reads them.
        this.displayMode = displayMode;
        this.visibleInMonth = visibleInMonth;
        this.selectable = selectable;
        updateVisibility();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        // Painted before super.onDraw so it sits beneath the text; its state follows the view's,
        // so stateful drawables reflect checked and pressed.
        if (customDrawable != null) {
            customDrawable.setBounds(backgroundBounds);
            customDrawable.setState(getDrawableState());
            customDrawable.draw(canvas);
        }

        defaultBackground.setBounds(selectionBounds);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are recomputed from the laid-out size, and then the background is rebuilt so the
        // default selector picks up the new selectionBounds.
        updateBounds(right - left, bottom - top);
        updateBackground();
    }
}
