// Stand-in for codbking DatePicker's DatePickDialog (com.codbking.widget, not served), called
// members only: a dialog with year/month/day/hour/minute columns (as the DateType asks) that
// hands the picked date to the OnSureLisener. The columns carry the app's ids year, month, day,
// hour and minute where those ids exist, as the library's merged resources would.
package com.codbking.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codbking.widget.bean.DateType;
import com.codbking.widget.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Builds its whole layout in code when created: a title, a date line shown only for a non-empty
 * format, a row of five NumberPicker columns, and cancel and OK buttons. Each column has a fixed
 * range: years around the current year, months 1 to 12, days, hours 0 to 23 and minutes 0 to 59.
 * Each column starts at the start date's field, clamped into its range. Any column change caps the
 * day column at the picked month's length and redraws the date line. OK passes the listener the
 * picked date with seconds and milliseconds zeroed, then dismisses the dialog.
 */
public class DatePickDialog extends Dialog {
    private static final String[] COLUMNS = {"year", "month", "day", "hour", "minute"};

    private CharSequence title;
    private int yearLimt = 10;
    private DateType type = DateType.TYPE_ALL;
    private Date startDate = new Date();
    private String messageFormat;
    private OnSureLisener onSureLisener;
    private final WheelView[] wheels = new WheelView[COLUMNS.length];
    private TextView messageView;

    public DatePickDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    /** Years shown: this many before and after the current year. */
    public void setYearLimt(int yearLimt) {
        this.yearLimt = yearLimt;
    }

    public void setType(DateType type) {
        this.type = type;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /** Format of the line that shows the picked date; empty hides the line. */
    public void setMessageFormat(String messageFormat) {
        this.messageFormat = messageFormat;
    }

    public void setOnSureLisener(OnSureLisener onSureLisener) {
        this.onSureLisener = onSureLisener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(TextUtils.isEmpty(messageFormat) ? View.GONE : View.VISIBLE);
        root.addView(messageView);

        Calendar start = Calendar.getInstance();
        start.setTime(startDate);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int[][] ranges = {{year - yearLimt, year + yearLimt}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        int[] values = {start.get(Calendar.YEAR), start.get(Calendar.MONTH) + 1, start.get(Calendar.DAY_OF_MONTH),
                start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE)};
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < COLUMNS.length; i++) {
            WheelView wheel = new WheelView(context);
            int id = context.getResources().getIdentifier(COLUMNS[i], "id", context.getPackageName());
            if (id != 0) {
                wheel.setId(id);
            }
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], values[i])));
            wheel.setVisibility(shows(i) ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                updateDayRange();
                updateMessage();
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(row);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        TextView sure = new TextView(context);
        sure.setText(android.R.string.ok);
        sure.setOnClickListener(v -> {
            if (onSureLisener != null) {
                onSureLisener.onSure(getSelectDate());
            }
            dismiss();
        });
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        sure.setPadding(pad, pad, pad, pad);
        buttons.addView(cancel);
        buttons.addView(sure);
        root.addView(buttons);
        setContentView(root);
        updateDayRange();
        updateMessage();
    }

    /** The day column ends at the last day of the picked month. */
    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private boolean shows(int column) {
        switch (type) {
            case TYPE_YMD:
                return column <= 2;
            case TYPE_HM:
                return column >= 3;
            default:
                return true;
        }
    }

    /** The date of the visible columns; hidden columns keep the start date's fields. */
    private Date getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < fields.length; i++) {
            if (shows(i)) {
                calendar.set(fields[i], i == 1 ? wheels[i].getValue() - 1 : wheels[i].getValue());
            }
        }
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private void updateMessage() {
        if (!TextUtils.isEmpty(messageFormat)) {
            messageView.setText(new SimpleDateFormat(messageFormat, Locale.getDefault()).format(getSelectDate()));
        }
    }
}
