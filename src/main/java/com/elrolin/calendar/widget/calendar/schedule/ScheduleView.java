/*
 * Builds a calendar-plus-schedule screen by inflating one layout holding a title bar, week bar,
 * month and week calendars, an empty-state panel and a schedule list inside `ScheduleLayout`. That
 * layout reports date changes back here through `CalendarSelectListener`. `onDateChanged` stores
 * the selected year, month and day, refreshes the title and the go-to-today icon, and then
 * notifies an optional outside listener. Hint lists are written to `ScheduleDataManager` under the
 * selected year and month, and then every cached month and week view is redrawn. Months are
 * 0-based throughout, as with `Calendar.MONTH`.
 */
package com.elrolin.calendar.widget.calendar.schedule;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.elrolin.calendar.library.R;
import com.elrolin.calendar.widget.calendar.WeekBarView;
import com.elrolin.calendar.widget.calendar.month.MonthCalendarView;
import com.elrolin.calendar.widget.calendar.month.MonthView;
import com.elrolin.calendar.widget.calendar.week.WeekCalendarView;
import com.elrolin.calendar.widget.calendar.week.WeekView;

import calendardata.ScheduleDataManager;
import calendardata.CalendarSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ScheduleView extends FrameLayout implements CalendarSelectListener {
    /**
     * Parses the unpadded text built in `getCurrentDate`; one shared instance is used for every
     * call.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Keyed by `MonthCalendarView` styleable indexes; the setters below store Integer, Float or
     * Boolean values, and the same map instance is handed to both calendars in `initViews`.
     */
    public HashMap<Integer, Object> attrs = new HashMap<>();
    public Context context;

    public RecyclerView.Adapter adapter;
    public String[] mMonths;
    public ImageView upIcon;
    public ImageView goToTodayIcon;
    public TextView tvTitleYear;

    public WeekBarView weekBarView;
    public MonthCalendarView monthCalendar;
    public WeekCalendarView weekCalendar;
    private ScheduleRecyclerView recyclerView;
    public RelativeLayout rlNoTask;
    //日历头部
    public RelativeLayout calendar_head_layout;
    public RelativeLayout weekBarView_layout;
    public ScheduleLayout scheduleLayout;
    public TextView tv_empty;

    /**
     * Selected date; the month is 0-based, so `mMonths[mCurrentMonth]` and `mCurrentMonth + 1`
     * both rely on it.
     */
    public int mCurrentYear;
    public int mCurrentMonth;
    public int mCurrentDay;
    /**
     * Null means changes are not forwarded.
     */
    public OnCalendarChangeListener calendarChangeListener;

    public ScheduleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must be set before `initViews`, which reads this field for `initAttrs` and
        // `obtainStyledAttributes`.
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_schedule, this, true);
        initViews(view, attrs);
        // Runs after `initViews` because `updateDate` writes to `tvTitleYear`.
        initCurrentDate();
    }
    @Override
    public void onDateClicked(int year, int month, int day) {

    }
    @Override
    public void onDateChanged(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Compares with the device's current date and assumes the month arrives 0-based like
        // `Calendar.MONTH`; the icon shows only when another day is selected.
        if (calendar.get(Calendar.YEAR) == year &&
                calendar.get(Calendar.MONTH)  == month  &&
                calendar.get(Calendar.DATE) == day) {
            goToTodayIcon.setVisibility(GONE);
        } else {
            goToTodayIcon.setVisibility(VISIBLE);
        }
        // State is updated before the outside listener runs, so its getter calls already see the
        // new date.
        updateDate(year, month, day);
        if (calendarChangeListener != null) {
            calendarChangeListener.onDateChanged(year, month, day);
        }
    }

    public void setSchedule(Context context, List<Integer> times) {
        // A null old list leaves the extra hints untouched.
        updateSchedules(context, times, null);
    }
    public void updateSchedules(Context context, List<Integer> newSchedules, List<Integer> oldSchedules){
        // Replaces rather than appends: the existing hints for the selected month are read,
        // removed, and then the new list is added.
        List<Integer> schedules = ScheduleDataManager.getInstance(context).getScheduleHints(mCurrentYear, mCurrentMonth);
        ScheduleDataManager.getInstance(context).removeScheduleHints(mCurrentYear, mCurrentMonth, schedules);
        ScheduleDataManager.getInstance(context).addScheduleHints(mCurrentYear, mCurrentMonth, newSchedules);
        if (oldSchedules != null) {
            // Extra hints are swapped the same way, but only when an old list is given.
            List<Integer> schedulesUpdate = ScheduleDataManager.getInstance(context).getExtraHints(mCurrentYear, mCurrentMonth);
            ScheduleDataManager.getInstance(context).removeExtraHints(mCurrentYear, mCurrentMonth, schedulesUpdate);
            ScheduleDataManager.getInstance(context).addExtraHints(mCurrentYear, mCurrentMonth, oldSchedules);
        }
        // The calendars are invalidated so the changed hints get drawn.
        invalidateCalendarViews();
    }
    public final void initViews(View view, @Nullable AttributeSet attrs) {
        scheduleLayout = (ScheduleLayout) view.findViewById(R.id.slSchedule);
        rlNoTask = (RelativeLayout) view.findViewById(R.id.rlNoTask);
        calendar_head_layout = (RelativeLayout) view.findViewById(R.id.calendar_head_layout);
        weekBarView_layout = (RelativeLayout) view.findViewById(R.id.weekBarView_layout);
        tvTitleYear = (TextView) view.findViewById(R.id.tvTitleData);
        upIcon = (ImageView) view.findViewById(R.id.canlendar_up_icon);
        goToTodayIcon = (ImageView) view.findViewById(R.id.calendar_go_to_today);
        tv_empty = (TextView) view.findViewById(R.id.rlNoTask_text);

        // The week bar and both calendars receive the raw `AttributeSet`; the calendars also get
        // the shared `attrs` map.
        weekBarView = (WeekBarView) view.findViewById(R.id.weekBarView);
        weekBarView.initAttrs(context, attrs);
        monthCalendar = (MonthCalendarView) view.findViewById(R.id.mcvCalendar);
        monthCalendar.initAttrs(context, attrs, this.attrs);
        weekCalendar = (WeekCalendarView) view.findViewById(R.id.wcvCalendar);
        weekCalendar.initAttrs(context, attrs, this.attrs);

        // Wires `onDateChanged` and `onDateClicked` to the layout's date events.
        scheduleLayout.setOnCalendarClickListener(this);
        // Runs last because it writes to `tvTitleYear` and the two head layouts found above.
        applyStyleAttributes(attrs);
    }

    public final void applyStyleAttributes(@Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScheduleView);
        // Sets the paint size in pixels from the styled dimension, falling back to the default
        // dimen resource.
        tvTitleYear.getPaint().setTextSize(array.getDimensionPixelSize(R.styleable.ScheduleView_tvTitleYear_text_size,
                    context.getResources().getDimensionPixelOffset(R.dimen.tvTitleYear_text_size_default)));
        setHeadBackgroundColor(array.getColor(R.styleable.ScheduleView_title_bg_color,
                context.getResources().getColor(R.color.calendar_head_color)));
        // Returns the `TypedArray` to the framework's pool; it must not be read after this.
        array.recycle();
    }

    public final void initCurrentDate() {
        // Loaded before `updateDate` indexes it, which needs one entry per month index 0 to 11.
        mMonths = getResources().getStringArray(R.array.calendar_month);
        Calendar calendar = Calendar.getInstance();
        updateDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
    }
    public int getCurrentCalendarPosition(){
        return scheduleLayout.getMonthCalendar().getCurrentItem();
    }

    public Date getCurrentDate() throws ParseException {
        // Builds an unpadded string: for year Y, month index 2 and day 5 it yields "Y-3-5", which
        // the yyyy-MM-dd pattern still parses; a `ParseException` passes to the caller.
        String currentDateStr = mCurrentYear + "-";
        currentDateStr += (mCurrentMonth + 1) + "";
        currentDateStr += "-" + mCurrentDay;
        return dateFormat.parse(currentDateStr);
    }
    public int getCurrentSelectDay() {
        return mCurrentDay;
    }
    public int getCurrentSelectMonth(){
        return mCurrentMonth;
    }

    public int getCurrentSelectYear(){
        return mCurrentYear;
    }

    public MonthCalendarView getMcvCalendar() {
        return monthCalendar;
    }

    public RecyclerView getRecyclerView(){

        return scheduleLayout.getSchedulerRecyclerView();
    }

    /**
     * Keeps the adapter for `updateEmptyView` and returns the list that `ScheduleLayout` owns.
     */
    public ScheduleRecyclerView setRecyclerAdapter(@NonNull RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView = scheduleLayout.getSchedulerRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator=new DefaultItemAnimator();
        // Turning off change animations stops item-change updates from cross-fading the rows.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
        recyclerView.setAdapter(adapter);
        // Only `onChanged` is overridden, so the empty panel refreshes on full data-set changes
        // but not on item-range notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }
        });
        return recyclerView;
    }

    public void selectYmd(int year,int month,int day){
        scheduleLayout.selectDate(year, month, day);
    }
    public void selectDate(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // `Calendar.MONTH` is 0-based and is passed through unchanged.
        selectYmd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
    }
    public void invalidateCalendarViews(){
        // Walks each cached month view by index; `getCalendarUtilsDate` is called on every one
        // before it is invalidated, while week views are only invalidated.
        for(int i = 0; i < scheduleLayout.getMonthCalendar().getMonthViews().size(); i++){
            MonthView monthView = scheduleLayout.getMonthCalendar().getMonthViews().valueAt(i);
            monthView.getCalendarUtilsDate();
            monthView.invalidate();
        }
        for(int j = 0; j < scheduleLayout.getWeekCalendar().getWeekViews().size(); j++){
            WeekView weekView = scheduleLayout.getWeekCalendar().getWeekViews().valueAt(j);
            weekView.invalidate();
        }
    }

    public final void updateDate(int year, int month, int day) {
        mCurrentYear = year;
        mCurrentMonth = month;
        mCurrentDay = day;
        // Yields year, "年", the month name from `mMonths`, the day and "日"; a month outside 0 to
        // 11 throws `ArrayIndexOutOfBoundsException`.
        tvTitleYear.setText(year + "年" + mMonths[month] + day + "日");
    }
    public void updateEmptyView(){
        // Requires `setRecyclerAdapter` to have run first, otherwise `adapter` is null.
        setNoTaskVisible(adapter.getItemCount());
    }
    public final void setNoTaskVisible(int taskNum) {
        // Any non-zero count hides the panel; zero shows it.
        rlNoTask.setVisibility(taskNum != 0 ? GONE: VISIBLE);
    }
    public void setCalendarNormalDayColor(int color){
        // Stores the value only in the shared map; how the month calendar reads it is left to that
        // class.
        attrs.put(R.styleable.MonthCalendarView_month_normal_text_color, color);
    }

    public void setCanlendarUpIconClick(View.OnClickListener onClickListener) {
        // The arrow and the title share one listener, so tapping either triggers the same action.
        upIcon.setOnClickListener(onClickListener);
        tvTitleYear.setOnClickListener(onClickListener);
    }
    public void setCurrentDayColor(int color){
        attrs.put(R.styleable.MonthCalendarView_month_today_text_color, color);
    }

    public void setDaySize(float size) {
        attrs.put(R.styleable.MonthCalendarView_month_day_text_size, size);
    }

    public void setEmptyText(String text) {
        tv_empty.setText(text);
    }
    public void setEmptyTextColor(int color) {
        tv_empty.setTextColor(color);
    }

    public void setEmptyTextSize(float size) {
        tv_empty.setTextSize(size);
    }
    public void setEmptyTextVisibility(int visibility){
        tv_empty.setVisibility(visibility);
    }

    public void setGoToClick(View.OnClickListener onClickListener) {
        // Only attaches the listener; `setTodayToView` does the month-calendar move.
        goToTodayIcon.setOnClickListener(onClickListener);
    }
    public void setHeadBackgroundColor(int color) {
        // Both head bars get the same color, which also receives the styled `title_bg_color` at
        // startup.
        weekBarView_layout.setBackgroundColor(color);
        calendar_head_layout.setBackgroundColor(color);
    }

    public void setHeadTextColor(int color) {
        tvTitleYear.setTextColor(color);
    }
    public void setHeadTextSize(float size) {
        // Sizes the week bar text, not the title; the title size comes from the styled attribute.
        weekBarView.setTextSize(size);
    }

    public void setHintCircleColor(int color){
        attrs.put(R.styleable.MonthCalendarView_month_hint_circle_color, color);
    }

    public void setIsShowLastMonth(boolean isShow) {
        attrs.put(R.styleable.MonthCalendarView_month_show_last_month, isShow);
    }

    public void setOnCalendarChangeListener(OnCalendarChangeListener onCalendarChangeListener) {
        calendarChangeListener = onCalendarChangeListener;
    }

    public void setSelectBGColor(int color){
        attrs.put(R.styleable.MonthCalendarView_month_selected_circle_color, color);
    }
    public void setTodayToView() {
        scheduleLayout.getMonthCalendar().setTodayToView();
    }
    public void setWeekBarViewTextColor(int textColor){
        weekBarView.setTextColor(textColor);
    }

    public void setWeekendDayColor(int color){
        attrs.put(R.styleable.MonthCalendarView_month_weenken_text_color, color);
    }

    public interface OnCalendarChangeListener {
        /**
         * Called after the view's own date fields and title have been updated.
         */
        void onDateChanged(int year, int month, int day);
    }
}
