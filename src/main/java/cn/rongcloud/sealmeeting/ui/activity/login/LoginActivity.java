/*
 * Runs the login screen, where the phone and auth-code fields feed LoginViewModel live data and
 * the login button asks the view model to log in. A successful request shows a progress bar and
 * starts a 5-second named watchdog timer in CountDownUtil. When the view model publishes a target
 * activity class, the screen logs in to MeetingLibManager with the cached user id and auth, then
 * opens the next screen. A separate 60-second CountDownTimer locks the get-code button, and its
 * remaining time is kept in currentTime so the countdown can resume after onConfigurationChanged
 * rebuilds the layout. EventBus events for request errors and IM offline state hide the progress
 * bar.
 */
package cn.rongcloud.sealmeeting.ui.activity.login;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.rongcloud.SealMeetingApp;
import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.manager.ThreadManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.KeyBoardUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.common.adapter.TextWatcherAdapter;
import cn.rongcloud.sealmeeting.databinding.RcActivityLoginBinding;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetActivity;
import cn.rongcloud.sealmeeting.ui.activity.main.MainActivity;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.ui.widget.spannable.AgreeClickableSpan;
import cn.rongcloud.sealmeeting.util.CountDownCallBack;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.OnUserLoginListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseSealMeetingActivity {

    // 倒计时毫秒数 1分钟
    private final static long MILLIS_IN_FUTURE = 1 * 60 * 1000;

    // 倒计时每次变化的时间差 1秒
    private final static long COUNT_DOWN_INTERVAL = 1 * 1000;

    /**
     * At most one get-code countdown is held here, because startAuthCodeTimer cancels any previous
     * one before creating another; onDestroy cancels it too.
     */
    private CountDownTimer codeCountDownTimer;
    /**
     * Last millisUntilFinished reported by onTick, reset to 0 in onFinish; onConfigurationChanged
     * uses it to restart the countdown at the point it had reached.
     */
    private long currentTime;
    private RcActivityLoginBinding binding;
    private LoginViewModel loginViewModel;
    /**
     * Read from the launching intent's bundle; after a successful login it decides whether
     * schemeDataString is forwarded to MainActivity or InfoSetActivity.
     */
    private boolean isRequestMeetingInfo = false;
    private String schemeDataString;
    /**
     * Stays null until the first initListener fills it from the cache; after that the text watcher
     * keeps it current, so a layout rebuilt in onConfigurationChanged gets back the number already
     * typed.
     */
    private String editPhone = null;
    /**
     * Written into the code field by initListener and updated by the code field's watcher, so the
     * typed code survives a layout rebuild.
     */
    private String editCode = "9999";
    /**
     * Timer name used together with simpleName to find the login watchdog timer in CountDownUtil.
     */
    private static final String loginCountDownTimer = "loginCountDownTimer";

    /**
     * True whenever no get-code countdown is running; the auth-code observer uses it to ignore
     * requests while a countdown is active.
     */
    private boolean codeCountDownIsFinish = true;

    /**
     * Needs binding and loginViewModel to be assigned first; it is called again for every new
     * binding to restore text, styling and listeners.
     */
    private void initListener() {

        if (editPhone == null) {
            editPhone = CacheManager.getInstance().get10Mobile();
        }
        binding.loginMobile.setText(editPhone);
        binding.loginCode.setText(editCode);

        // Get-code button style follows the phone field: grey when empty, blue otherwise; the
        // phone watcher repeats the same rule on every edit.
        if (editPhone.isEmpty()) {
            binding.loginGetCode.setBackgroundResource(
                    R.drawable.rc_bg_tv_get_code_back);
            binding.loginGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color2E3538));
        } else {
            binding.loginGetCode.setBackgroundResource(
                    R.drawable.rc_bg_tv_get_code_back_blue);
            binding.loginGetCode.setTextColor(ContextCompat.getColor(mContext, R.color.color00AAFF));
        }


        // The setText calls above run before any watcher is attached, so the view model and field
        // colours are seeded by hand here; without this the view model would not see the prefilled
        // values.
        setEditViewColor(binding.loginMobile,
                binding.loginMobile.getText().toString().isEmpty());
        loginViewModel.setLoginMobileLiveData(
                binding.loginMobile.getText().toString());


        setEditViewColor(binding.loginCode,
                binding.loginCode.getText().toString().isEmpty());
        loginViewModel.setLoginAuthCodeLiveData(
                binding.loginCode.getText().toString());

        binding.loginTitleBar.setCallLeftImgClick(new CustomTitleBar.CallLeftImgClick() {
            @Override
            public void onClickLeftImg() {
                finish();
            }
        });

        // Clicking a field makes it focusable again, so it can take focus and the keyboard.
        binding.loginMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.loginMobile.setFocusable(true);
            }
        });

        binding.loginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.loginCode.setFocusable(true);
            }
        });

        // Version text is a fixed string formatted into the login_version resource.
        binding.loginVersion.setText(String.format(getString(R.string.login_version),
                "1.0.0"));

        // The focus listeners swap the field background between its selected and normal drawables.
        binding.loginMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.loginMobile.setBackgroundResource(
                            R.drawable.rc_bg_edit_select_back);
                } else {
                    binding.loginMobile.setBackgroundResource(R.drawable.rc_bg_edit_back);
                }
            }
        });

        binding.loginCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.loginCode.setBackgroundResource(
                            R.drawable.rc_bg_edit_select_back);
                } else {
                    binding.loginCode.setBackgroundResource(R.drawable.rc_bg_edit_back);
                }
            }
        });

        // Each edit stores the phone in editPhone for layout rebuilds, restyles the get-code
        // button and pushes the text to the view model.
        binding.loginMobile.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable editable) {
                editPhone = binding.loginMobile.getText().toString();
                if (editPhone.isEmpty()) {
                    binding.loginGetCode.setBackgroundResource(
                            R.drawable.rc_bg_tv_get_code_back);
                    binding.loginGetCode.setTextColor(
                            ContextCompat.getColor(mContext, R.color.color2E3538));
                } else {
                    binding.loginGetCode.setBackgroundResource(
                            R.drawable.rc_bg_tv_get_code_back_blue);
                    binding.loginGetCode.setTextColor(
                            ContextCompat.getColor(mContext, R.color.color00AAFF));
                }
                setEditViewColor(binding.loginMobile, editPhone.isEmpty());
                loginViewModel.setLoginMobileLiveData(
                        binding.loginMobile.getText().toString());
            }
        });

        // Same pattern for the code field: remember the text, recolour the field, and update the
        // view model's auth-code live data.
        binding.loginCode.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable editable) {
                editCode = binding.loginCode.getText().toString();
                setEditViewColor(binding.loginCode,
                        binding.loginCode.getText().toString().isEmpty());
                loginViewModel.setLoginAuthCodeLiveData(
                        binding.loginCode.getText().toString());
            }
        });

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view model returns true only when it has started a login; only then do the
                // progress bar and the 5-second watchdog start. The keyboard is closed in either
                // case.
                boolean loginStatus = loginViewModel.login(
                        binding.loginMobile.getText().toString(),
                        binding.loginCode.getText().toString());
                if (loginStatus) {
                    binding.loginProgressBar.setVisibility(View.VISIBLE);
                    CountDownUtil.getInstance().startTimer(simpleName, loginCountDownTimer);
                }
                KeyBoardUtil.closeKeyBoard(mActivity, mActivity.getCurrentFocus());
            }
        });
    }

    /**
     * Inflates the layout again so resources for the new configuration apply; the new views start
     * blank, so initListener restores them from editPhone and editCode. ViewModelProvider returns
     * the same LoginViewModel for this owner, and the observers from onCreate keep working because
     * they read the binding field, which now points to the new views.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //加载ViewDataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.rc_activity_login);
        loginViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(LoginViewModel.class);
        binding.setLoginViewModel(loginViewModel);
        binding.setLifecycleOwner(this);
        initListener();
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                schemeDataString = bundle.getString("schemeDataString");
                isRequestMeetingInfo = bundle.getBoolean("is_jump_main_request_meeting_info", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registers the named watchdog timer again for this activity.
        initTimer();
        EventBusUtil.getInstance().registerEventBus(this);

        // The agreement spans were built on the old views and must be rebuilt for the new binding.
        setBottomText();

        // Resumes an interrupted get-code countdown; for example, with currentTime at 42000 the
        // new timer runs 41000 ms, because startAuthCodeTimer takes 1000 ms off any value other
        // than the full length.
        if (!codeCountDownIsFinish) {
            startAuthCodeTimer(currentTime);
        }
    }

    /**
     * Same setup as onConfigurationChanged, plus the live-data observers, which are registered
     * only here and are tied to this activity's lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载ViewDataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.rc_activity_login);
        loginViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(LoginViewModel.class);
        binding.setLoginViewModel(loginViewModel);
        binding.setLifecycleOwner(this);
        initListener();
        // Launch extras are optional; a failure while reading them is printed and ignored, so the
        // screen still opens.
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                schemeDataString = bundle.getString("schemeDataString");
                isRequestMeetingInfo = bundle.getBoolean("is_jump_main_request_meeting_info", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        initTimer();
        EventBusUtil.getInstance().registerEventBus(this);
        initLiveDataObserver();
    }

    private void initTimer() {
        // Registers a 5000 ms timer ticking every 1000 ms. It is started by the login button and
        // stopped by every login result. If it finishes while the progress bar is still visible,
        // the login counts as failed. onFinish switches to the UI thread before touching views.
        CountDownUtil.getInstance().createTimer(simpleName, loginCountDownTimer, 5 * 1000, 1000, new CountDownCallBack() {
            @Override
            public void onFinish(String timeName) {
                ThreadManager.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (binding.loginProgressBar.getVisibility() == View.VISIBLE) {
                            showToast(R.string.login_failed);
                            binding.loginProgressBar.setVisibility(View.GONE);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the get-code countdown so it cannot update views after destroy. All named timers
        // under simpleName are then released, and the activity leaves the event bus.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
            codeCountDownTimer = null;
        }
        CountDownUtil.getInstance().releaseAllCountDownTimer(simpleName);
        EventBusUtil.getInstance().unRegisterEventBus(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restyles the agreement text each time the screen returns to the foreground.
        setBottomText();
    }

    private void setBottomText() {
        // English text is read from loginAgreeContent and the other language from loginAgreement;
        // in both cases only the first occurrence of the phrase is styled.
        if (isEn()) {
            final String termsOfRegister = "Terms of Register";
            String agreementtext = binding.loginAgreeContent.getText().toString();
            if (agreementtext.contains(termsOfRegister)) {
                int indexAgreement = agreementtext.indexOf(termsOfRegister);
                int indexAgreementEnd = indexAgreement + termsOfRegister.length();
                SpannableString spannableString = new SpannableString(agreementtext);
                ForegroundColorSpan cForegroundColorSpanBlack =
                        new ForegroundColorSpan(ContextCompat.getColor(
                                this, R.color.color5C6970));
                spannableString.setSpan(cForegroundColorSpanBlack, 0,
                        indexAgreement, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan cForegroundColorSpanBlue =
                        new ForegroundColorSpan(ContextCompat.getColor(
                                this, R.color.color00AAFF));
                spannableString.setSpan(cForegroundColorSpanBlue, indexAgreement,
                        indexAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan cForegroundColorSpanBlack1 =
                        new ForegroundColorSpan(ContextCompat.getColor(
                                this, R.color.color5C6970));
                spannableString.setSpan(cForegroundColorSpanBlack1, indexAgreementEnd,
                        agreementtext.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                AgreeClickableSpan agreeClickableSpan =
                        new AgreeClickableSpan(this);
                spannableString.setSpan(agreeClickableSpan, indexAgreement, indexAgreementEnd,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the AgreeClickableSpan would be drawn but would not
                // receive taps.
                binding.loginAgreeContent.setMovementMethod(LinkMovementMethod.getInstance());
                binding.loginAgreeContent.setText(spannableString);
                binding.loginAgreement.setTextColor(ContextCompat.getColor(this, R.color.color5C6970));
            }

            // The bottom row is stacked vertically and centred in English even when the phrase is
            // not found.
            binding.loginBottomTv.setOrientation(LinearLayout.VERTICAL);
            binding.loginBottomTv.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            String userAgreement;
            String agreementText;
            agreementText = binding.loginAgreement.getText().toString();
            // Chinese branch: only text before the 6-character phrase and the phrase itself get
            // spans; nothing is added after it.
            userAgreement = "《注册条款》";
            if (agreementText.contains(userAgreement)) {
                int indexAgreement = agreementText.indexOf(userAgreement);
                int indexAgreementEnd = indexAgreement + userAgreement.length();
                SpannableString spannableString = new SpannableString(agreementText);
                ForegroundColorSpan cForegroundColorSpanBlack =
                        new ForegroundColorSpan(ContextCompat.getColor(
                                this, R.color.color5C6970));
                spannableString.setSpan(cForegroundColorSpanBlack, 0,
                        indexAgreement, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan cForegroundColorSpan =
                        new ForegroundColorSpan(ContextCompat.getColor(
                                this, R.color.color00AAFF));
                spannableString.setSpan(cForegroundColorSpan, indexAgreement,
                        indexAgreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                AgreeClickableSpan agreeClickableSpan =
                        new AgreeClickableSpan(this);

                spannableString.setSpan(agreeClickableSpan, indexAgreement, indexAgreementEnd,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.loginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                binding.loginAgreement.setText(spannableString);
            }
            // Both colours are set whether or not the phrase was found, so unspanned text still
            // shows grey content and a blue agreement label.
            binding.loginAgreeContent.setTextColor(
                    ContextCompat.getColor(this, R.color.color5C6970));
            binding.loginAgreement.setTextColor(
                    ContextCompat.getColor(this, R.color.color00AAFF));
            binding.loginBottomTv.setOrientation(LinearLayout.VERTICAL);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestError(Event.ResultCodeSendEvent event) {
        // Code 10000 leaves the progress bar as it is. For any other code the bar is hidden, which
        // also makes the still-running watchdog finish without its failure toast.
        if (event.getCode() == 10000) {
            return;
        }
        if (binding.loginProgressBar.getVisibility() == View.VISIBLE) {
            binding.loginProgressBar.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImConnectionOffLineEvent(LibEvent.ImConnectionStateOffLine event) {
        // An IM connection going offline is always reported as a login failure, even when no login
        // is in progress.
        showToast(R.string.login_failed);
        if (binding.loginProgressBar.getVisibility() == View.VISIBLE) {
            binding.loginProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the countdown length in ms and returns at once for less than 1000. The full 60000 runs
     * unchanged, while a resumed value loses 1000 ms; for example, 1500 becomes 500.
     */
    private void startAuthCodeTimer(long l) {
        if (l < COUNT_DOWN_INTERVAL) {
            return;
        }
        if (l != MILLIS_IN_FUTURE) {
            l = l - 1000;
        }
        // Cancels any existing countdown so two timers never write to the button; the flag is
        // reset here and set false again once the new timer starts.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
            codeCountDownTimer = null;
            codeCountDownIsFinish = true;
        }
        Long finalL = l;
        codeCountDownTimer = new CountDownTimer(finalL, COUNT_DOWN_INTERVAL) {

            @Override
            public void onFinish() {

                // When the countdown ends, currentTime is cleared so a later layout rebuild does
                // not restart it, and the button is enabled again.
                currentTime = 0;
                codeCountDownIsFinish = true;
                binding.loginGetCode.setClickable(true);
                binding.loginGetCode.setText(SealMeetingApp.getApplication().getResources().getString(R.string.login_getCode));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                currentTime = millisUntilFinished;
                // Seconds are found by integer division, so 59999 ms shows 59; the button stays
                // unclickable while the countdown runs.
                binding.loginGetCode.setText(String.format(getString(R.string.auth_code_timer),
                        String.valueOf(millisUntilFinished / 1000)));
                binding.loginGetCode.setClickable(false);
            }
        }
                .start();
        codeCountDownIsFinish = false;
    }

    public void initLiveDataObserver() {
        // A null class means the view model's login failed: toast, hide the progress bar and stop
        // the watchdog. Any other class starts the meeting-library login.
        loginViewModel.getJumpActionLiveData().observe(this, new Observer<Class<?>>() {
            @Override
            public void onChanged(Class<?> jumpClass) {
                if (jumpClass == null) {
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(R.string.login_failed);
                            binding.loginProgressBar.setVisibility(View.GONE);
                            CountDownUtil.getInstance().stopTimer(simpleName, loginCountDownTimer);
                        }
                    });
                    return;
                }
                // Credentials come from CacheManager, so they must already be cached by the view
                // model's login before it publishes the target class.
                MeetingLibManager.getInstance().userLogin(CacheManager.getInstance().getUserId()
                        , CacheManager.getInstance().getAuth(), null, new OnUserLoginListener() {
                            @Override
                            public void onError(int i, String s) {
                                // On error the library code and message are only logged; the
                                // progress bar is hidden and the watchdog stopped on the UI
                                // thread, with no toast.
                                SLog.e("SealMeeting", "Login error code:" + i + "-msg:" + s);
                                ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loginProgressBar.setVisibility(View.GONE);
                                        CountDownUtil.getInstance().stopTimer(simpleName, loginCountDownTimer);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess() {
                                ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.loginProgressBar.setVisibility(View.GONE);
                                        CountDownUtil.getInstance().stopTimer(simpleName, loginCountDownTimer);
                                    }
                                });
                                // Only the progress cleanup is posted to the UI thread; the
                                // navigation below runs on the thread that called onSuccess.
                                if (isRequestMeetingInfo) {
                                    // With meeting info requested, MainActivity receives the
                                    // scheme data with isHttp false, and any other target is
                                    // replaced by InfoSetActivity, which receives the scheme data
                                    // and the flag.
                                    if (jumpClass == MainActivity.class) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("schemeDataString", schemeDataString);
                                        bundle.putBoolean("isHttp", false);
                                        jumpActionAndSetData(MainActivity.class, true, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("schemeDataString", schemeDataString);
                                        bundle.putBoolean("is_jump_main_request_meeting_info", isRequestMeetingInfo);
                                        jumpActionAndSetData(InfoSetActivity.class, true, bundle);
                                    }
                                } else {
                                    // Without a pending meeting request, the screen opens the
                                    // class chosen by the view model and closes itself.
                                    jumpActionAndFinish(jumpClass);
                                }
                            }
                        });

            }
        });


        // Requests to start the get-code countdown are ignored while one is running; a true value
        // starts a full 60-second countdown.
        loginViewModel.getLoginClickAuthCode().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean bok) {
                if (!codeCountDownIsFinish) {
                    return;
                }
                if (bok) {
                    startAuthCodeTimer(MILLIS_IN_FUTURE);
                }
            }
        });
    }
}
