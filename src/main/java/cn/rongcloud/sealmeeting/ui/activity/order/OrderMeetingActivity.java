/*
 * Lets the user schedule a meeting by entering a title, a start time, a duration, an optional
 * password and a live setting. Start time and duration are chosen from wheel pickers. The chosen
 * start is converted to milliseconds and cached in CacheManager, where OrderMeetingViewModel reads
 * it when it submits. OrderEventValue exposes the current field values to the layout's bindings.
 * The outcome arrives through the view model's net state LiveData. On success the screen caches
 * share text and a link, posts an OrderSuccessEvent on EventBus, and closes.
 */
package cn.rongcloud.sealmeeting.ui.activity.order;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.KeyBoardUtil;
import cn.rongcloud.common.util.TimeUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.repo.ScheduleRepo;
import cn.rongcloud.sealmeeting.common.adapter.TextWatcherAdapter;
import cn.rongcloud.sealmeeting.databinding.RcActivityOrderMeetingBinding;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 预约会议页面
 */
public class OrderMeetingActivity extends BaseSealMeetingActivity
        implements CustomTitleBar.CallLeftImgClick {

    private OrderMeetingViewModel orderMeetingViewModel;
    private RcActivityOrderMeetingBinding dataOrderBinding;
    /**
     * Default start time computed once in onCreate. It is used only to find the initial wheel
     * positions the first time the start picker opens.
     */
    private TimeUtil.LatelyTime latelyTime;
    private OptionsPickerView< String > startTimePickerView;
    private OptionsPickerView< String > sustainPickerView;

    /**
     * Index into TimeUtil.getSustainTime(). It starts at 1 to match the default duration text that
     * onCreate sets from get( 1 ), so the picker opens on the entry already shown.
     */
    private int sustainPosition = 1;
    /**
     * The three wheel indices of the start picker. -1 means not yet resolved: the first opening
     * looks them up from latelyTime, and after that they hold the last accepted selection.
     */
    private int yearPosition = -1;
    private int hourPosition = -1;
    private int minutePosition = -1;

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        dataOrderBinding = DataBindingUtil.setContentView( this,
                R.layout.rc_activity_order_meeting );

        orderMeetingViewModel =
                new ViewModelProvider( this, new CommonViewModelFactory() )
                        .get( OrderMeetingViewModel.class );
        dataOrderBinding.setOrderMeetingViewModel( orderMeetingViewModel );
        dataOrderBinding.setLifecycleOwner( this );
        dataOrderBinding.setEventOrder( new OrderEventValue() );
        dataOrderBinding.orderTitleBar.setCallLeftImgClick( this );
        dataOrderBinding.orderChooseStartTime.setOnClickListener( this );
        dataOrderBinding.orderSustainTime.setOnClickListener( this );
        // Resets the cached end time to 0 before the defaults are applied; orderMeeting rejects a
        // start later than the cached end.
        CacheManager.getInstance().cacheMeetingEndTime( 0L );
        initListener();
        latelyTime = TimeUtil.getLatelyTime();
        // Shows the default start and caches it in milliseconds through setChooseContent.
        setChooseContent( latelyTime.getTime() );
        setEndContent( TimeUtil.getSustainTime().get( 1 ) );
        setMeetingTitle();
    }

    /**
     * Wires the submit result and the input listeners. It must run after the view model is created
     * in onCreate.
     */
    private void initListener() {
        orderMeetingViewModel.getNetStateLiveData().observe( this, new Observer< ScheduleRepo >() {
            @Override
            public void onChanged( ScheduleRepo scheduleRepo ) {
                // A null value means the request produced no data, so the screen stays open for
                // another try.
                if ( scheduleRepo == null ) {
                    showToast( getResourceString( R.string.order_meeting_order_fail ) );
                    return;
                }
                ToastUtil.showToast( R.string.order_meeting_order_sucess );
                // 缓存邮件信息
                CacheManager.getInstance().cacheMeetingShareEmailTime(
                        TimeUtil.formatTimeSimpleToString( scheduleRepo.getStartDt(),
                                "yyyy/MM/dd HH:mm-" ) + TimeUtil
                                .formatTimeHM( scheduleRepo.getEndDt() ) );
                CacheManager.getInstance()
                        .cacheShareLink( SHARELINK + scheduleRepo.getId() );
                // The same link that was just cached is sent with the full ScheduleRepo, so
                // subscribers receive both without reading the cache.
                EventBus.getDefault().post(
                        new Event.OrderSuccessEvent( SHARELINK + scheduleRepo.getId(),
                                scheduleRepo ) );
                finish();
            }
        } );
        final EditText orderMeetingTitle = dataOrderBinding.orderMeetingTitle;
        // 会议主题输入监听
        orderMeetingTitle
                .addTextChangedListener( new TextWatcherAdapter() {
                    @Override
                    public void afterTextChanged( Editable editable ) {
                        // Passes true when the title is empty, so the field styling follows
                        // whether anything has been entered.
                        setEditViewColor( orderMeetingTitle, orderMeetingTitle.getText().toString().isEmpty() );
                    }
                } );

        // 密码开关监听
        dataOrderBinding.orderMeetingPassword.setSwitchButtonChangedListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged( CompoundButton compoundButton, boolean b ) {
                // The password box and its container are shown only while the switch is on.
                // Turning it off hides them but keeps the text; getMeetingPwd then ignores it.
                if ( b ) {
                    dataOrderBinding.orderMeetingEditView.setVisibility( View.VISIBLE );
                    dataOrderBinding.orderMeetingEditPwd.setVisibility( View.VISIBLE );
                } else {
                    dataOrderBinding.orderMeetingEditView.setVisibility( View.GONE );
                    dataOrderBinding.orderMeetingEditPwd.setVisibility( View.GONE );
                }
            }
        } );
        // 密码输入监听
        dataOrderBinding.orderMeetingEditPwd.addTextChangedListener( new TextWatcherAdapter() {
            @Override
            public void afterTextChanged( Editable editable ) {
                super.afterTextChanged( editable );
                String pwd = dataOrderBinding.orderMeetingEditPwd.getText().toString();
                setEditViewColor( dataOrderBinding.orderMeetingEditPwd, pwd.isEmpty() );
            }
        } );
    }

    /**
     * Expects time in "yyyy/MM/dd-HH:mm" format. The shown text and the cached start millis must
     * agree, because orderMeeting submits the cached value rather than this text.
     */
    private void setChooseContent( String time ) {
        dataOrderBinding.orderChooseStartTime.setText( time );
        dataOrderBinding.orderChooseStartTime
                .setTextColor( ContextCompat.getColor( mContext, R.color.color2E3538 ) );
        CacheManager.getInstance().cacheMeetingStartTime(
                TimeUtil.getTimeStringToMillis( time , "yyyy/MM/dd-HH:mm"));
    }

    /**
     * Shows the duration with the hour label appended in non-English mode. It also passes the same
     * string to TimeUtil.getEndTime.
     */
    private void setEndContent( String content ) {
        String s = content;
        TimeUtil.getEndTime( s );
        dataOrderBinding.orderSustainTime
                .setText( s + ( isEn() ? "" : getResourceString( R.string.order_meeting_order_hour ) ) );
        dataOrderBinding.orderSustainTime
                .setTextColor( ContextCompat.getColor( mContext, R.color.color2E3538 ) );
    }

    /**
     * Pre-fills the title as the cached user name, a space, and the host string.
     */
    private void setMeetingTitle() {
        dataOrderBinding.orderMeetingTitle
                .setText( CacheManager.getInstance().getUserName() + " " + getResourceString( R.string.order_meeting_host ) );
        dataOrderBinding.orderMeetingTitle
                .setTextColor( ContextCompat.getColor( mContext, R.color.color2E3538 ) );
    }

    @Override
    public void onClick( View v ) {
        // Builds a fresh three-wheel start picker on every tap: date, hour and minute.
        if ( v.getId() == dataOrderBinding.orderChooseStartTime.getId() ) {
            KeyBoardUtil.closeKeyBoard( OrderMeetingActivity.this, getCurrentFocus() );
            // The date lists come from one StartDateBean, so the same index refers to the same day
            // in dates, years, enTimes, weekTimes and dayTimes.
            TimeUtil.StartDateBean bean = TimeUtil.getStartList();
            final List< String > dates = bean.getStrings();
            final List< String > years = bean.getYears();
            final List< String > enTimes = bean.getEnTimes();
            final List< String > weekTimes = bean.getWeekTimes();
            final List< String > dayTimes = bean.getDayTimes();
            // Each lookup runs only while its index is still -1. If no entry matches latelyTime,
            // the index stays -1 and the search runs again on the next tap.
            if ( yearPosition == -1 ) {
                for ( int i = 0; i < dates.size(); i++ ) {
                    if ( dates.get( i ).equals( latelyTime.getYear() ) ) {
                        yearPosition = i;
                        break;
                    }
                }
            }
            final List< String > hourList = TimeUtil.getHourList();
            if ( hourPosition == -1 ) {
                for ( int i = 0; i < hourList.size(); i++ ) {
                    if ( hourList.get( i ).equals( latelyTime.getHour() ) ) {
                        hourPosition = i;
                        break;
                    }
                }
            }
            final List< String > minuteList = TimeUtil.getMinuteList();
            if ( minutePosition == -1 ) {
                for ( int i = 0; i < minuteList.size(); i++ ) {
                    if ( minuteList.get( i ).equals( latelyTime.getMinute() ) ) {
                        minutePosition = i;
                        break;
                    }
                }
            }
            // Any earlier picker is dismissed and dropped, so only one start picker exists at a
            // time.
            if ( startTimePickerView != null ) {
                if ( startTimePickerView.isShowing() ) {
                    startTimePickerView.dismiss();
                }
                startTimePickerView = null;
            }
            List<String> hours = new ArrayList<>();
            List<String> munites = new ArrayList<>();
            List<String> timess = new ArrayList<>();
            // English mode shows reformatted copies of the lists. The select listener still
            // indexes the original years, hourList and minuteList, so the display lists must keep
            // the same length and order.
            if (isEn()){

                for (int i = 0 ; i < weekTimes.size() ; i ++){
                    // Assumes enTimes and dayTimes are at least as long as weekTimes. Each label
                    // combines the weekday, the English date and the day text for one index.
                    timess.add(weekTimes.get(i) + ", " + enTimes.get(i) + " " + dayTimes.get(i));
                }
                for (int i = 0 ; i < hourList.size() ; i ++){
                    String t = hourList.get(i) ;
                    // Drops the last character of each hour and minute entry for English display.
                    // An empty entry would make substring throw.
                    t = t.substring( 0 ,t.length() - 1);
                    hours.add(t);
                }
                for (int i = 0 ; i < minuteList.size() ; i ++){
                    String t = minuteList.get(i) ;
                    t = t.substring( 0 ,t.length() - 1);
                    munites.add(t);
                }

            }
            ( startTimePickerView =
                    new OptionsPickerBuilder( mContext, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect( int options1, int options2, int options3,
                                                     View v ) {
                            // Joins the year, hour and minute entries into one string and converts
                            // it to millis. The result must be later than now to be accepted.
                            long times = TimeUtil
                                    .getTimeMillisToShow( years.get( options1 ) + hourList.get( options2 ) + minuteList
                                            .get( options3 ) );
                            // A past or current time leaves the shown start, the cache and the
                            // saved wheel positions unchanged.
                            if ( times <= System.currentTimeMillis() ) {
                                ToastUtil.showToast( R.string.order_toast_time_error );
                            } else {
                                String str = TimeUtil.formatTimeSimpleToString( times,
                                        "yyyy/MM/dd-HH:mm" );
                                setChooseContent( str );
                                // The positions are saved only after a valid pick, so the next
                                // opening restores the accepted selection.
                                yearPosition = options1;
                                hourPosition = options2;
                                minutePosition = options3;
                                // Passes the currently selected duration to getEndTime again after
                                // the start has changed.
                                TimeUtil.getEndTime(
                                        TimeUtil.getSustainTime().get( sustainPosition ) );
                            }
                        }
                    } )
                            .setContentTextSize( 20 )
                            .setLineSpacingMultiplier( 2.0f )
                            .setLayoutRes( R.layout.rc_pickerview_options, new CustomListener() {
                                @Override
                                public void customLayout( View v ) {
                                    TextView cancel = v
                                            .findViewById( R.id.custom_picker_include )
                                            .findViewById( R.id.btnCancel_custom );
                                    TextView submit = v
                                            .findViewById( R.id.custom_picker_include )
                                            .findViewById( R.id.btnSubmit_custom );
                                    submit.setOnClickListener( new View.OnClickListener() {
                                        @Override
                                        public void onClick( View v ) {
                                            // returnData hands the current wheel indices to the
                                            // select listener above; dismiss then closes the
                                            // picker. The null check covers a tap that arrives
                                            // after the field was cleared.
                                            if ( startTimePickerView != null ) {
                                                startTimePickerView.returnData();
                                                startTimePickerView.dismiss();
                                            }
                                        }
                                    } );
                                    cancel.setOnClickListener( new View.OnClickListener() {
                                        @Override
                                        public void onClick( View v ) {
                                            if ( startTimePickerView != null ) {
                                                startTimePickerView.dismiss();
                                            }
                                        }
                                    } );
                                }
                            } ).build() )
                            .setNPicker(isEn() ? timess : dates,isEn() ? hours : hourList,isEn() ? munites : minuteList);
            // Restores the saved or looked-up indices before showing the picker.
            startTimePickerView.setSelectOptions( yearPosition, hourPosition, minutePosition );
            startTimePickerView.show();
        }

        // Handled independently of the start picker check above; each branch matches its own view
        // id.
        if ( v.getId() == dataOrderBinding.orderSustainTime.getId() ) {
            if ( sustainPickerView != null ) {
                if ( sustainPickerView.isShowing() ) {
                    sustainPickerView.dismiss();
                }
                sustainPickerView = null;
            }
            KeyBoardUtil.closeKeyBoard( OrderMeetingActivity.this, getCurrentFocus() );
            final List< String > sustainTime = TimeUtil.getSustainTime();
            ( sustainPickerView = new OptionsPickerBuilder( mContext, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect( int options1, int options2, int options3, View v ) {
                    // The index is stored before the text is updated, so reopening the picker
                    // selects this entry.
                    sustainPosition = options1;
                    setEndContent( sustainTime.get( options1 ) );
                }
            } )
                    .setContentTextSize( 20 )
                    .setLineSpacingMultiplier( 2.0f )
                    .setLabels( isEn() ? "" : getResourceString( R.string.order_meeting_order_hour ), "", "" )
                    .setLayoutRes( R.layout.rc_pickerview_options, new CustomListener() {
                        @Override
                        public void customLayout( View v ) {
                            TextView cancel = v.findViewById( R.id.custom_picker_include )
                                    .findViewById( R.id.btnCancel_custom );
                            TextView submit = v.findViewById( R.id.custom_picker_include )
                                    .findViewById( R.id.btnSubmit_custom );
                            submit.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    // Returns early if the picker has already been released.
                                    if ( sustainPickerView == null ) {
                                        return;
                                    }
                                    sustainPickerView.returnData();
                                    sustainPickerView.dismiss();
                                }
                            } );
                            cancel.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick( View v ) {
                                    if ( sustainPickerView == null ) {
                                        return;
                                    }
                                    sustainPickerView.dismiss();
                                }
                            } );
                        }
                    } )
                    .build() )
                    .setPicker( sustainTime );
            sustainPickerView.setSelectOptions( sustainPosition );
            sustainPickerView.show();
        }
    }


    @Override
    public void onClickLeftImg() {
        finish();
    }

    /**
     * 布局绑定类的使用 使用界面
     */
    public class OrderEventValue {

        /**
         * Values read live from the views each time the binding asks for them.
         */
        public String getMeetingStartTime() {
            return dataOrderBinding.orderChooseStartTime.getText().toString();
        }

        /**
         * Returns the typed password when the switch is on and it has at least 4 characters. It
         * returns "" when the switch is off. Otherwise it returns the view model's marker so
         * orderMeeting can show a format error; for example, "123" gives the marker and "1234" is
         * returned as is.
         */
        public String getMeetingPwd() {
            boolean checked = dataOrderBinding.orderMeetingPassword.isChecked();
            if ( checked ) {
                String s = dataOrderBinding.orderMeetingEditPwd.getText().toString();
                if ( s.length() >= 4 ) {
                    return s;
                } else {
                    return orderMeetingViewModel.getPASSWORDERROR();
                }
            } else {
                return "";
            }
        }

        public String getMeetingEndTime() {
            return dataOrderBinding.orderSustainTime.getText().toString();
        }

        public String getMeetingTitle() {
            return dataOrderBinding.orderMeetingTitle.getText().toString();
        }

        public boolean isEnableLive() {
            return dataOrderBinding.orderMeetingLive.isChecked();
        }

        public String getMeetingIsUserSelfMeetingCodeStatus() {
            return "";
        }
    }
}
