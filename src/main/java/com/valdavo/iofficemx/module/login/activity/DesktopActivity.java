/*
 * Runs the app's main tabbed desktop. It builds the page fragments and matching tab icons and
 * titles from view-model flags, keeps the tab bar, ViewPager and title in step, and fills the
 * toolbar with message, scan and new-item actions. onCreate must call observeViewModel before
 * initData, initViews and initControlEvent, because all three read desktopViewModel. initData must
 * also come before initViews, since the pager adapter reads fragments. Scan results return through
 * onActivityResult, which tries several code formats in turn before falling back to a general
 * handler. EventBus events update the tab badges, the menu and the message icon, and the launcher
 * badge shows the sum of the stored info and work counts.
 */
package com.valdavo.iofficemx.module.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import base.LoginBaseActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;
import com.valdavo.iofficemx.common.dialog.CancelListener;
import com.valdavo.iofficemx.databinding.ActivityDesktopBinding;
import com.valdavo.iofficemx.module.db.model.Setting;
import com.valdavo.iofficemx.module.doc.activity.DocTrackActivity;
import com.valdavo.iofficemx.module.login.fragment.AddressBookFragment;
import com.valdavo.iofficemx.module.login.fragment.IndexUpcomingFragment;
import com.valdavo.iofficemx.module.login.fragment.IndexWorkFragment;
import com.valdavo.iofficemx.module.login.fragment.LatticeWorkFragment;
import com.valdavo.iofficemx.module.login.fragment.SettingFragment;
import com.valdavo.iofficemx.module.login.fragment.WorkAddUpFragment;
import com.valdavo.iofficemx.module.login.network.model.QRCodeResult;
import com.valdavo.iofficemx.module.login.network.model.QrBaseModel;
import com.valdavo.iofficemx.module.login.others.DeskActionProvider;
import com.valdavo.iofficemx.module.login.viewmodel.DesktopViewModel;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.utils.SDKManager;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import app.common.AppHelper;
import app.common.PermissionUtils;
import app.common.QrCodeHandler;
import app.common.ResourceHelper;

import app.crypto.CryptoUtil;

import app.download.Counter;
import app.download.NamedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import manager.AddUpManager;

import menu.MenuUpdateEvent;

import model.DeskPopupItemModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import reimburse.ReimburseHelper;

import repository.NotificationRepository;
import setting.SettingRepository;
import app.flow.ui.FlowPageCallback;

import app.message.DefaultTabEntity;

import app.util.JsonUtils;
import app.util.UiUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 主界面
 */
public class DesktopActivity extends LoginBaseActivity {

    /**
     * Gives unread message counts per employee id, read by refreshMsgMenuIcon to pick the read or
     * unread icon.
     */
    @Inject
    public NotificationRepository unreadRepository;
    /**
     * Looks up settings by user name, group and key; used for the scan switch and the
     * enter-work-directly switch.
     */
    @Inject
    public SettingRepository settingRepository;
    /**
     * Supplies the current employee through getApprover, used for menu building, scan settings,
     * unread counts and the start page.
     */
    @Inject
    public FlowPageCallback employeeSession;

    /**
     * Intent extra key for the parcelable profile list that onCreateOptionsMenu passes to
     * buildMenuItems to build the new-item popup.
     */
    public static String INTENT_SYSTEM_PROFILES = "sysProfiles";

    /**
     * Request code whose successful result goes only to the last page, and only if that page is
     * exactly a SettingFragment.
     */
    public static int REQUEST_CODE_CORP = 5;

    public ActivityDesktopBinding binding;

    public List<Fragment> fragments;


    /**
     * Tab counts without and with the address book tab; initData sizes its icon arrays from these
     * so they match the title arrays of getTabTitles.
     */
    public final int baseTabCount = 3;
    public final int fullTabCount = 4;

    public DesktopViewModel desktopViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDesktopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //init sdks
        SDKManager.Companion.getInstance().initServicesIfNotTestServer();

        // Registered here and unregistered in onDestroy; receives Counter, MenuUpdateEvent and
        // NamedItem events.
        EventBus.getDefault().register(this);

        // Must run before the init calls below, since it creates desktopViewModel and they all
        // query it.
        observeViewModel();

        initData();
        initViews();
        initControlEvent();

        // Handles a push payload delivered with the launch intent; onNewIntent handles the same
        // extra when the activity is already running.
        final String pushMessage = getIntent().getStringExtra("pushMessage");
        if (pushMessage != null) {
            desktopViewModel.handlePushMessage(pushMessage);
        }

        desktopViewModel.checkPendingAlert();
        desktopViewModel.updateToken();
        desktopViewModel.startScanner(DesktopActivity.this);
        desktopViewModel.fetchStringData();
    }

    public final void observeViewModel() {
        // Scoped to this activity, so the same view model instance is returned after a
        // configuration change.
        desktopViewModel = new ViewModelProvider(this).get(DesktopViewModel.class);

        // Any non-empty data result opens the update-info page; the string itself is not passed
        // on.
        desktopViewModel.getDataResult().observe(DesktopActivity.this, DesktopActivity::openUpdateInfo);

        desktopViewModel.getEnableResult().observe(DesktopActivity.this, this::showResetGesturePwdDialog);
    }

    public static void openUpdateInfo(String url) {
        if (!TextUtils.isEmpty(url)) {
            ARouter.getInstance().build("/addressbook/updateInfo").navigation();
        }
    }

    /**
     * The action is chosen by the icon id of the tapped entry rather than its position, so
     * filtering or reordering in buildMenuItems keeps each action tied to its icon. Unknown icons
     * do nothing.
     */
    private void handleDeskMenuClick(ArrayList<DeskPopupItemModel> deskMenuItemList, Employee employee, View view, int position) {

        int resId = deskMenuItemList.get(position).getIconResId();

        switch (resId) {
            case R.drawable.ic_desk_menu_schedule_theme_24dp:
                ARouter.getInstance().build("/schedule/addUp").navigation();
                break;
            case R.drawable.ic_desk_menu_flow_theme_24dp:
                ARouter.getInstance().build("/flow/addUpCatalogs").navigation();
                break;

            case R.drawable.ic_desk_menu_scan_qr_theme_24dp:
                startScan();
                break;

            case R.drawable.ic_desk_menu_circulation_theme_24dp:
                ARouter.getInstance().build("/circulation/addUp").navigation();
                break;

            case R.drawable.ic_mic_color_primary_24dp:
                ARouter.getInstance().build("/voiceHelper/index").navigation();
                break;

            case R.drawable.ic_svg_videoconferencing:
                // Passes the employee id as a string, plus the mobile number and name, as extras
                // to the video conferencing route.
                ARouter.getInstance().build("/videoconferencing/start")
                        .withString("10UserId", String.valueOf(employee.getId()))
                        .withString("10Mobile", employee.getMobile())
                        .withString("10UserName", employee.getName())
                        .navigation();
                break;

            case R.drawable.ic_reimburse_add_primary:
                // Request code 4 returns through onActivityResult, where the selected paths are
                // forwarded to the reimbursement add page.
                ReimburseHelper.getInstance().startSelect(this, 4);
                break;

            default:
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String pushMessage = intent.getStringExtra("pushMessage");
        if (pushMessage != null) {
            desktopViewModel.handlePushMessage(pushMessage);
        }
    }

    public final void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
    }

    public DeskActionProvider actionProvider;

    public Menu menu;

    @Override
    @SuppressLint("NonConstantResourceId")
    public boolean onCreateOptionsMenu(Menu menu) {

        // Kept so refreshMsgMenuIcon can update the icon later; before the first menu is built
        // that method returns early.
        this.menu = menu;

        Employee employee = employeeSession.getApprover();

        // Add-up status 1 uses the add-up menu, skipped when the current item equals the pager's
        // child view count minus one. Other statuses use the standard menu, with the message
        // action visible only on page 0.
        if (AddUpManager.getInstance().getAddUpStatus(this, employee.getUserName()) == 1) {
            if (binding.viewPager.getCurrentItem() != binding.viewPager.getChildCount() - 1) {
                getMenuInflater().inflate(R.menu.menu_desktop_addup, menu); // 当前页面是 我的 tab 的时候不显示
            }
        } else {
            getMenuInflater().inflate(R.menu.menu_desktop, menu);
            menu.findItem(R.id.action_msg).setVisible(binding.viewPager.getCurrentItem() == 0);
        }

        // Runs after inflation because the message item only now exists.
        refreshMsgMenuIcon();

        // 新建图标
        actionProvider = new DeskActionProvider(this);
        // May be null when the extra is absent; it is passed to buildMenuItems unchanged.
        ArrayList profiles = getIntent().getParcelableArrayListExtra(INTENT_SYSTEM_PROFILES);
        final var deskMenuItemList = desktopViewModel.buildMenuItems(profiles);

        actionProvider.setItems(deskMenuItemList);
        // The listener captures this list and employee, so both are rebuilt whenever the menu is
        // invalidated.
        actionProvider.setListener((v, position) -> handleDeskMenuClick(deskMenuItemList, employee, v, position));

        MenuItem item = menu.findItem(R.id.action_new);
        // The item is missing when the inflated menu lacks it, so it is checked for null. It is
        // hidden when the profiles yield no entries.
        if (item != null) {
            item.setVisible(!deskMenuItemList.isEmpty());
            MenuItemCompat.setActionProvider(item, actionProvider);
        }


        MenuItem scanItem = menu.findItem(R.id.action_scan);
        if (scanItem != null) {
            scanItem.setVisible(isScanEnabled());
        }

        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void refreshMsgMenuIcon() {

        if (menu == null) {
            return;
        }
        MenuItem item = menu.findItem(R.id.action_msg);
        if (item == null) {
            return;
        }

        // A count above 0 shows the unread icon; zero or less shows the read icon.
        int employeeId = employeeSession.getApprover().getId();
        int count = unreadRepository.countUnread(employeeId);

        if (count > 0) {
            item.setIcon(getResources().getDrawable(R.drawable.ic_svg_munu_msg_unread));
        } else {
            item.setIcon(getResources().getDrawable(R.drawable.ic_svg_munu_msg_read));
        }
    }

    //扫码是否可用
    public final boolean isScanEnabled() {
        // Scanning is enabled when the setting is missing or empty. Otherwise only the exact value
        // "true" enables it, so "false" or "TRUE" disables it.
        Employee employee = employeeSession.getApprover();

        Setting setting = settingRepository.getSetting(employee.getUserName(), "MoaModelSwitch","Scan");

        if (setting == null || TextUtils.isEmpty(setting.getValue())) {
            return true;
        }

        return "true".equals(setting.getValue());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_msg) {
            PermissionUtils.Companion.openMessage(employeeSession, settingRepository);

            // Both handled actions return false instead of going to super.
            return false;
        } else if (item.getItemId() == R.id.action_scan) {
            startScan();
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void startScan() {
        // Without camera permission, a rationale dialog is shown first and confirming it requests
        // the permission. Both paths start the scanner with request code 3, which onActivityResult
        // matches.
        if (ContextCompat.checkSelfPermission(DesktopActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            new ConfirmDialogBuilder(DesktopActivity.this)
                    .setMessage("请允许iOffice MX使用您的摄像头权限，该权限用于拍摄图片，扫描二维码等，将访问您本设备上摄像头。")
                    .setConfirmListener(this::requestCameraThenCapture).show();
        } else {
            Intent intent = new Intent(DesktopActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 3);
        }
    }

    private void requestCameraThenCapture() {

        // The scanner starts only on a true (granted) emission; denials and errors are dropped
        // without feedback.
        new RxPermissions(DesktopActivity.this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            Intent intent = new Intent(DesktopActivity.this, CaptureActivity.class);
                            startActivityForResult(intent, 3);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles three request codes: 3 for scan results, 4 for the reimbursement image
        // selection, and REQUEST_CODE_CORP, which is forwarded to the settings page.
        super.onActivityResult(requestCode, resultCode, data);
        // 结果回调
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // A result_type of 1 carries decoded text and 2 shows a parse-failure toast; any other
            // value is ignored. Decoded text is tried in order as encrypted meeting JSON, meeting
            // URL, survey URL, numeric asset barcode, then the general handler, and the first
            // match returns.
            if (data.getIntExtra("result_type", 0) == 1) {
                //显示扫描到的内容
                String content = data.getStringExtra("result_string");
                if (content == null) {
                    return;
                }

                // 尝试是否是会议签到二维码
                try {
                    // Decrypts with DES under a fixed key and parses the result as JSON. Any
                    // exception, such as plain text or bad JSON, is swallowed so the URL checks
                    // below still run.
                    String result = CryptoUtil.decryptDes(content, "QR_KEY_PLACEHOLDER");

                    QrBaseModel qrModel = JsonUtils.fromJson(result, QrBaseModel.class);
                    if (!qrModel.getModCode().isEmpty() && !qrModel.getActionCode().isEmpty() && qrModel.getModCode().equals("Meeting") && qrModel.getActionCode().equals("Sign")) {

                        if (desktopViewModel.isQrExpired(qrModel)) {
                            desktopViewModel.signMeeting(qrModel.getModeId(), "");
                        } else {
                            showShortToast("二维码已过期！");
                        }

                        return;
                    }

                } catch (Exception ignore) {
                }

                // 尝试是否是会议签到二维码
                if (content.contains("wxMeeting/Meeting/Saoma")) {
                    // Greedy groups split a URL such as
                    // "...ModCode=Meeting&ActionCode=Sign&ModeId=12&t=abc" into group 2 "Meeting",
                    // group 3 "Sign", group 4 "12" and group 5 "abc", which leads to
                    // signMeeting(12, "abc").
                    final String pattern = "(.*)ModCode=(.*)&ActionCode=(.*)&ModeId=(.*)&t=(.*)";
                    Pattern r = Pattern.compile(pattern);
                    Matcher m = r.matcher(content);
                    if (m.find()) {
                        String ModCode = m.group(2);
                        String ActionCode = m.group(3);
                        String idStr = m.group(4);
                        String t = m.group(5);

                        // Any module or action other than Meeting and Sign falls through to the
                        // survey and barcode checks.
                        if (ModCode == null || ActionCode == null || idStr == null || t == null ||
                                !ModCode.equals("Meeting") || !ActionCode.equals("Sign")) {
                            //invalid
                        } else {
                            final int id = Integer.parseInt(idStr);
                            desktopViewModel.signMeeting(id, t);
                            return;
                        }
                    }
                }

                if (content.contains("wxSurvey/Survey/ScanCode")) {
                    // qid must be digits, so "...corpId=a&appId=b&qid=57" loads survey 57.
                    final String pattern = "(.*)corpId=(.*)&appId=(.*)&qid=([0-9]+)";
                    Pattern r = Pattern.compile(pattern);
                    Matcher m = r.matcher(content);
                    if (m.find()) {
                        String idStr = m.group(4);
                        if (idStr != null) {
                            final int id = Integer.parseInt(idStr);
                            desktopViewModel.loadSurveyDetail(id);
                            return;
                        }
                    }
                }

                if (desktopViewModel.isAssetBarcodeEnabled()) {
                    // 资产设备条形码
                    final var matcher = Pattern.compile("[0-9]+").matcher(content);
                    if (matcher.matches()) {
                        showAssetCodeDialog(content);
                        return;
                    }
                }

                // Result type 3 opens document tracking with the result data. Unrecognized content
                // and every other type show the raw text in QrResultActivity.
                QrCodeHandler.handle(DesktopActivity.this, content, new QrCodeHandler.QrCodeCallback() {
                    @Override
                    public void onUnrecognized() {
                        Intent intent = new Intent(DesktopActivity.this, QrResultActivity.class);
                        intent.putExtra("content", content);
                        startActivity(intent);
                    }

                    @Override
                    public void onRecognized(QRCodeResult result) {

                        if (result.getType() == 3) {
                            DocTrackActivity.Companion.start(DesktopActivity.this, result.getData());
                        } else {
                            Intent intent = new Intent(DesktopActivity.this, QrResultActivity.class);
                            intent.putExtra("content", content);
                            startActivity(intent);
                        }
                    }
                });

            } else if (data.getIntExtra("result_type", 0) == 2) {
                UiUtils.showToastSafe(this, "解析二维码失败");
            }
        } else if (requestCode == 4 && resultCode == RESULT_OK) {

            // Null data skips navigation; an empty selection still opens the page, just without
            // the paths extra.
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("select_result");

                Postcard reimburseAddUpPostcard = ARouter.getInstance().build("/flow/reimburseAddUp");
                if (paths != null && paths.size() > 0) {
                    reimburseAddUpPostcard.withStringArrayList("paths", paths);
                }
                reimburseAddUpPostcard.navigation();
            }
        } else if (requestCode == REQUEST_CODE_CORP && resultCode == RESULT_OK) {
            // Only the last page is checked, and the class must equal SettingFragment exactly, so
            // a subclass would not receive the result.
            Fragment f = fragments.get(fragments.size()-1);
            if (f.getClass() == SettingFragment.class) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Lets the user choose between submitting the numeric code for asset inventory (confirm) or
     * viewing the raw content (cancel).
     */
    public final void showAssetCodeDialog(@NonNull String content) {
        final var builder = new ConfirmDialogBuilder(DesktopActivity.this);
        builder.setMessage("检测到是资产设备条形码，请选择");
        builder.setConfirmText("进行资产盘点", false);
        builder.setCancelText("查看二维码信息");

        builder.setConfirmListener(() -> desktopViewModel.submitQrCode(content));
        builder.setCancelListener(() -> {
            Intent intent = new Intent(this, QrResultActivity.class);
            intent.putExtra("content", content);
            startActivity(intent);
        });

        builder.show();
    }

    /**
     * EventBus path for info counts, repeated by the int overload below. Tab 0 gets the badge only
     * in add-up status 1, but the count is always stored and added to the work count for the
     * launcher badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBadgeInfo(Counter cnt) {

        int cntInfo = cnt.getCount();

        String employid = desktopViewModel.getEmployee().getUserName();
        int status = AddUpManager.getInstance().getAddUpStatus(this, employid);
        if (status == 1) {
            if (cntInfo == 0) {
                binding.tabLayout.hideMsg(0);
            } else {
                binding.tabLayout.showMsg(0, cntInfo);
            }
        }

        this.infoBadgeCount = cntInfo;

        int totalBadgeCount = cntInfo + this.workBadgeCount;

        ResourceHelper.reserved(this, totalBadgeCount, R.mipmap.ic_launcher);
    }

    /**
     * Same steps as the Counter subscriber, for callers that pass a count directly.
     */
    public void updateBadgeInfo(int i) {

        int cntInfo = i;

        String employid = desktopViewModel.getEmployee().getUserName();
        int status = AddUpManager.getInstance().getAddUpStatus(this, employid);
        if (status == 1) {
            if (cntInfo == 0) {
                binding.tabLayout.hideMsg(0);
            } else {
                binding.tabLayout.showMsg(0, cntInfo);
            }
        }

        this.infoBadgeCount = cntInfo;

        int totalBadgeCount = cntInfo + this.workBadgeCount;

        ResourceHelper.reserved(this, totalBadgeCount, R.mipmap.ic_launcher);
    }


    /**
     * Last counts reported by each update method. Each method overwrites its own count and adds
     * the other, for example info 3 plus work 5 gives a launcher badge of 8.
     */
    public int workBadgeCount = 0, infoBadgeCount = 0;

    public void updateBadgeWork(int cnt) {
        int cntReport = cnt;

        String employid = desktopViewModel.getEmployee().getUserName();
        int status = AddUpManager.getInstance().getAddUpStatus(this, employid);
        // In add-up status 1, tab 0 carries the info badge, so the work badge moves to tab 1;
        // otherwise it sits on tab 0.
        int offsetIndex = status == 1 ? 1 : 0;
        if (cntReport == 0) {
            binding.tabLayout.hideMsg(offsetIndex);
        } else {
            binding.tabLayout.showMsg(offsetIndex, cntReport);
        }

        this.workBadgeCount = cntReport;
        int totalBadgeCount = cntReport + this.infoBadgeCount;

        ResourceHelper.reserved(this, totalBadgeCount, R.mipmap.ic_launcher);

    }

    /**
     * Called on every page selection; it has no body.
     */
    public final void onTabsChanged() {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (actionProvider != null) actionProvider.dismissPopup();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMenu(MenuUpdateEvent event) {
        // Makes the system call onCreateOptionsMenu again, rebuilding the items and their
        // visibility.
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not finish this activity.
        AppHelper.goToHomeScreen(this);
    }

    public final void initData() {
        // Icon index 0 is info and 1 is work. Address book is index 2 when enabled, and "my" comes
        // last. The title array from getTabTitles has the same length, so with the address book on
        // there are 4 titles, 4 icons and 4 fragments.
        int[] tabTitles = getTabTitles();
        final boolean enableAddressBook = desktopViewModel.isAddressBookEnabled();
        int[] iconRes = new int[enableAddressBook ? fullTabCount : baseTabCount];
        int[] iconResSelected = new int[iconRes.length];
        iconRes[0] = R.mipmap.ic_png_tab_info;
        iconRes[1] = R.mipmap.ic_png_tab_work;
        iconResSelected[0] = R.mipmap.ic_png_tab_info_selected;
        iconResSelected[1] = R.mipmap.ic_png_tab_work_selected;

        if (enableAddressBook) {
            iconRes[2] = R.mipmap.ic_png_tab_address_book;
            iconRes[3] = R.mipmap.ic_png_tab_my;
            iconResSelected[2] = R.mipmap.ic_png_tab_address_book_selected;
            iconResSelected[3] = R.mipmap.ic_png_tab_my_selected;
        } else {
            iconRes[2] = R.mipmap.ic_png_tab_my;
            iconResSelected[2] = R.mipmap.ic_png_tab_my_selected;
        }

        ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
        fragments = new ArrayList<>();

        // Style V2 uses fixed upcoming and work pages; the other style routes to a portal page and
        // picks a grid or add-up work page.
        if (desktopViewModel.isIndexStyleV2Enabled()) {
            fragments.add(new IndexUpcomingFragment());
            fragments.add(new IndexWorkFragment());
            if (enableAddressBook) {
                fragments.add(new AddressBookFragment());
            }
            fragments.add(new SettingFragment());

            tabTitles[0] = R.string.login_tab_upcoming;
            for (int i = 0; i < tabTitles.length; i++) {
                mTabs.add(new DefaultTabEntity(getString(tabTitles[i]), iconResSelected[i], iconRes[i]));
            }
        } else {
            // An empty Fragment replaces a null route result, so the page count and positions
            // still match the tabs.
            Fragment f = (Fragment) ARouter.getInstance().build("/portal/information").navigation();
            if (f == null) {
                f = new Fragment();
            }
            fragments.add(f);

            if (desktopViewModel.isJiugongEnabled()) {
                fragments.add(new LatticeWorkFragment());
            } else {
                fragments.add(new WorkAddUpFragment());
            }

            // Tabs are added before the remaining fragments, but their count comes from tabTitles,
            // so the order does not change the result.
            for (int i = 0; i < tabTitles.length; i++) {
                mTabs.add(new DefaultTabEntity(getString(tabTitles[i]), iconResSelected[i], iconRes[i]));
            }

            if (enableAddressBook) {
                fragments.add(new AddressBookFragment());
            }

            fragments.add(new SettingFragment());
        }

        binding.tabLayout.setTabData(mTabs);

        int badgeTextSize = 10;
        // Finds each tab's rtv_msg_tip badge view under the tab bar's first child and sets its
        // text size to 10.
        ViewGroup tabs = (ViewGroup) binding.tabLayout.getChildAt(0);
        if (tabs != null) {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                View tab = tabs.getChildAt(i);
                if (tab != null) {
                    MsgView msg = (MsgView) tab.findViewById(R.id.rtv_msg_tip);
                    if (msg != null) {
                        msg.setTextSize(badgeTextSize);
                    }
                }
            }
        }
    }

    public final void initViews() {
        final int[] tabTitles = getTabTitles();
        binding.viewPager.setAdapter(new DesktopPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so pages are kept rather than destroyed when they go
        // off screen.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.titleView.setText(tabTitles[0]);

        initToolbar();

        setupStatusBar();

        //进入个人工作页面
        if (fragments.size() >= 4) {
            Employee employee = employeeSession.getApprover();
            Setting setting = settingRepository.getSetting(employee.getUserName(),
                    "MoaSetting", "EnterDirectlyWork");

            if (setting != null && setting.getValue() != null && setting.getValue().equals("true")) {
                binding.tabLayout.setCurrentTab(1);
                binding.viewPager.setCurrentItem(1);
            }
        }
    }

    public final void setupStatusBar() {

        Window window = getWindow();

        // setStatusBarColor takes effect only with this flag set; it is applied from Lollipop
        // onward.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(UiUtils.getPrimaryColor(this));
        }

        // fit the content window
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // Turns off fitsSystemWindows on the first child of the content root when one exists.
        View view = viewGroup.getChildAt(0);
        if (view != null) {
            ViewCompat.setFitsSystemWindows(view, false);
        }
    }

    private void showResetGesturePwdDialog(Boolean show) {
        // false does nothing. Reset opens the gesture setup page, and cancel disables gesture
        // login through AddUpManager.
        if (show) {
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(DesktopActivity.this);
            builder.setMessage(getString(R.string.login_dialog_title_reset_gesture_pwd));
            builder.setConfirmText(R.string.reset, false);
            builder.setConfirmListener(new ConfirmListener() {
                @Override
                public void onConfirm() {
                    ARouter.getInstance().build("/setting/setGesture").navigation();
                }
            });
            builder.setCancelListener(new CancelListener() {
                @Override
                public void onCancel() {
                    AddUpManager.getInstance().setEnabled(false);
                }
            });
            builder.show();
        }
    }

    /**
     * Count and items come straight from the outer fragments list built in initData. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    public class DesktopPagerAdapter extends FragmentStatePagerAdapter {

        public DesktopPagerAdapter(@NonNull FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            int[] tabTitles = getTabTitles();

            return getString(tabTitles[position]);
        }
    }

    /**
     * Returns a new array on each call, so callers may change it. The length is 4 with the address
     * book and 3 without, and in V2 index 0 becomes the upcoming title.
     */
    public final int[] getTabTitles() {
        final int[] tabTitles;
        if (desktopViewModel.isAddressBookEnabled()) {
            tabTitles = new int[]{R.string.login_tab_infomation, R.string.login_tab_portal, R.string.login_tab_address_book, R.string.login_tab_me};
        } else {
            tabTitles = new int[]{R.string.login_tab_infomation, R.string.login_tab_portal, R.string.login_tab_me};
        }

        if (desktopViewModel.isIndexStyleV2Enabled()) {
            tabTitles[0] = R.string.login_tab_upcoming;
        }

        return tabTitles;
    }

    public void initControlEvent() {
        // Captured once; tab and page positions index into this same array to set the title.
        int[] tabTitles = getTabTitles();
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
                binding.titleView.setText(tabTitles[position]);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar and title in step after a swipe, then rebuilds the menu
                // because item visibility depends on the current page.
                binding.tabLayout.setCurrentTab(position);
                binding.titleView.setText(tabTitles[position]);

                onTabsChanged();

                invalidateOptionsMenu();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(NamedItem namedItem) {
        refreshMsgMenuIcon();
    }
}
