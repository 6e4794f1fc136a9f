package cn.rongcloud.sealmeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.impl.WorkManagerImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.sealmeeting.ui.activity.call.CallMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.detail.DetailActivity;
import cn.rongcloud.sealmeeting.ui.activity.info.InfoSetActivity;
import cn.rongcloud.sealmeeting.ui.activity.login.LoginActivity;
import cn.rongcloud.sealmeeting.ui.activity.main.MainActivity;
import cn.rongcloud.sealmeeting.ui.activity.manager.MemberManagerActivity;
import cn.rongcloud.sealmeeting.ui.activity.splash.SplashActivity;
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.web.RongAgreeActivity;
import cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar;
import cn.rongcloud.sealmeeting.util.CountDownUtil;
import cn.rongcloud.sealmeetinglib.bean.message.MeetingNotifyMessage;
import cn.rongcloud.sealmeetinglib.client.IMClient;
import cn.rongcloud.sealmeetinglib.client.RTCClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import testing.AppTest;

/**
 * Video meetings, reached as a user reaches them: the desktop's "+" menu item (shown
 * when the EnableVideoMeeting setting is "true") opens the video sign-in, and the video screens
 * lead on from there. The meeting servers are the stand-in's "sealmeeting/" and "meetinglib/".
 */
public class VideoMeetingTest extends AppTest {

    /**
     * A new process has no video timers, settings, WorkManager, IM connection or RTC room, and
     * attaches the video app to its own application (SDKManager does that once per process, so
     * after the first test the video app would still hold the first test's application).
     */
    @Before
    public void freshVideoApp() throws ReflectiveOperationException {
        // the singletons below keep the previous test's state; a fresh process starts them empty
        clear(CountDownUtil.class, "simpleNameCountDownTimer", CountDownUtil.getInstance());
        clear(RCInitConfig.class, "instance", null);
        clear(WorkManagerImpl.class, "sDelegatedInstance", null);
        clear(WorkManagerImpl.class, "sDefaultInstance", null);
        IMClient.getInstance().logout();
        RTCClient.getInstance().unInit();
        RCApp.mainAppInit(app);
    }

    private static void clear(Class<?> type, String name, Object owner) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }

    @Test
    public void smsCodeSignsInAndAsksForAName() {
        Activity info = signInVideo();

        assertTrue(info instanceof InfoSetActivity);
        assertTrue(paths().contains("v2/VideoMeeting/GetParams"));
        assertEquals(1, server.records("videoSessions").size());
    }

    @Test
    public void nameIsSavedAndLeadsHome() {
        Activity home = videoHome();

        assertTrue(home instanceof MainActivity);
        assertEquals("Li Lei", server.records("videoUsers").get(0).get("name").getAsString());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws IOException {
        Activity info = signInVideo();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // a gallery and a crop app on the device
        ShadowPackageManager apps = shadowOf(app.getPackageManager());
        apps.addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), installed("gallery"));
        apps.addResolveInfoForIntent(new Intent("com.android.camera.action.CROP").setDataAndType(picked, "image/*"), installed("crop"));
        tap(info.findViewById(R.id.info_edit_img));
        clickItem("从手机相册选择");
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(picked));

        // the crop app writes its square where the app's request points
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.valdavo.iofficemx.fileProvider", output.getAuthority());
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent());
        settleNet();

        assertTrue(paths().contains("sealmeeting/user/uploadToken"));
        assertTrue(paths().contains("sealmeeting/upload"));
        String portrait = server.records("videoUsers").get(0).get("portrait").getAsString();
        assertTrue(portrait, portrait.matches("http://.*/api/sealmeeting/files/\\w+X\\d+\\.jpg"));
    }

    private static ResolveInfo installed(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = "com.example." + name + ".Main";
        return info;
    }

    @Test
    public void scheduledMeetingIsListedAndItsLinkOpensIt() {
        Activity home = homeWithAScheduledMeeting();
        assertTrue(visibleText(screen(home)).contains("Weekly review"));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, url + "sealmeeting/share?meetingId=" + meeting().get("id").getAsString()));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        settleNet();

        Activity start = next();
        assertTrue(start instanceof StartMeetingActivity);
        assertEquals(meeting().get("number").getAsString(), ((EditText) start.findViewById(R.id.start_meeting_code)).getText().toString());
    }

    @Test
    public void listedMeetingIsJoinedFromItsDetail() {
        Activity detail = detailOfAScheduledMeeting();
        assertTrue(visibleText(screen(detail)).contains("Li Lei"));
        tap(detail.getWindow().getDecorView(), "Join");
        settleNet();

        assertTrue(next() instanceof CallMeetingActivity);
    }

    @Test
    public void deletedMeetingLeavesTheList() {
        Activity detail = detailOfAScheduledMeeting();
        tap(detail.getWindow().getDecorView(), "Delete");
        clickItem("OK");

        assertTrue(detail.isFinishing());
        assertEquals(0, meeting().getAsJsonArray("members").size());
    }

    @Test
    public void ownNumberStartsAMeetingAndTheHostEndsIt() {
        Activity call = startOwnMeeting();
        assertTrue(call instanceof CallMeetingActivity);
        assertEquals(0, meeting().get("status").getAsInt());
        // the loudspeaker is on until the user turns it off
        tap(call.getWindow().getDecorView(), "Speaker on");
        assertTrue(visibleText(call.getWindow().getDecorView()).contains("Speaker off"));

        tap(call.getWindow().getDecorView(), "Leave");
        clickItem("End meeting for all");
        settleNet();

        assertEquals(1, meeting().get("status").getAsInt());
        assertTrue(paths().contains("meetinglib/meetings/" + meeting().get("id").getAsString() + "/end"));
    }

    @Test
    public void chatMessageOfAnotherMemberReachesTheCall() {
        Activity call = startOwnMeeting();
        TextMessage text = new TextMessage("Hello");
        text.setUserInfo(new UserInfo("u9", "Han Meimei", Uri.EMPTY));
        // what the IM service pushes when another member writes in the meeting's chat room
        RongIMClient.getInstance().receive(Message.obtain(meeting().get("id").getAsString(), Conversation.ConversationType.CHATROOM, text));
        settle();

        assertEquals(View.VISIBLE, call.findViewById(R.id.call_bottom_message_un_read).getVisibility());
        assertEquals(1, ((ListView) call.findViewById(R.id.call_list_chat)).getAdapter().getCount());

        // the chat opens over the call's controls and closes by its icon
        tap(call.getWindow().getDecorView(), "Chat");
        settle();
        assertEquals(View.VISIBLE, call.findViewById(R.id.call_message_list).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.call_bottom_message_un_read).getVisibility());
        tap(call.findViewById(R.id.call_message_close));
        settle();
        assertEquals(View.GONE, call.findViewById(R.id.call_message_list).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.call_bottom_view).getVisibility());
    }

    @Test
    public void whiteboardSharedByAnotherMemberShowsInTheCallUntilStopped() {
        Activity call = startOwnMeeting();
        View board = call.findViewById(R.id.meeting_screen_white);
        assertEquals(View.GONE, board.getVisibility());
        String whiteboard = "{\"resourceType\":1,\"creatorId\":\"u9\",\"resourceContent\":{\"type\":1,\"hwUuid\":\"b1\",\"hwRoomToken\":\"t1\"}}";

        resourceNotice(1, whiteboard);
        assertEquals(View.VISIBLE, board.getVisibility());
        resourceNotice(2, whiteboard);
        assertEquals(View.GONE, board.getVisibility());
    }

    @Test
    public void longPressOnTheSharedBoardSavesItsPictureToTheGallery() throws ReflectiveOperationException {
        Activity call = startOwnMeeting();
        resourceNotice(1, "{\"resourceType\":1,\"creatorId\":\"u9\",\"resourceContent\":{\"type\":2,\"rcUrl\":\"" + url + "sealmeeting/agreement\"}}");
        View board = call.findViewById(R.id.meeting_screen_web_view);
        assertEquals(View.VISIBLE, board.getVisibility());
        // the host's WebView has no web engine to measure and place it: it gets the screen area's size, as a drawn frame gives it
        View area = (View) board.getParent();
        Method measured = View.class.getDeclaredMethod("setMeasuredDimension", int.class, int.class);
        measured.setAccessible(true);
        measured.invoke(board, area.getWidth(), area.getHeight());
        board.setRight(area.getWidth());
        board.setBottom(area.getHeight());
        // a device whose storage is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        long down = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle();
        clickItem("Save picture");

        // the folder the app keeps the pictures it hands to the gallery in
        File[] saved = new File(call.getExternalFilesDir(null), "BarcodeBitmap").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName(), saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    /** What the meeting service sends to the chat room when another member (u9) starts (1) or stops (2) sharing. */
    private void resourceNotice(int action, String resource) {
        JsonObject data = new JsonObject();
        data.addProperty("extra", resource);
        JsonObject notice = new JsonObject();
        notice.addProperty("action", action);
        notice.addProperty("operatorId", "u9");
        notice.add("data", data);
        RongIMClient.getInstance().receive(Message.obtain(meeting().get("id").getAsString(), Conversation.ConversationType.CHATROOM,
                new MeetingNotifyMessage(notice.toString().getBytes(StandardCharsets.UTF_8))));
        settle();
    }

    @Test
    public void hostLocksTheMeetingOfFourFromTheMembersScreen() {
        Activity call = startOwnMeeting();
        // three other signed-up users join the call's room
        othersJoin("Han Meimei", "Wang Fang", "Zhao Lei");
        tap(call.getWindow().getDecorView(), "More");
        clickItem("Members");

        Activity members = next();
        assertTrue(members instanceof MemberManagerActivity);
        assertTrue(visibleText(screen(members)).contains("Zhao Lei"));
        assertEquals(4, ((RecyclerView) members.findViewById(R.id.manager_xRecyclerView)).getAdapter().getItemCount());

        tap(members.findViewById(R.id.member_lock_meeting));
        settleNet();
        assertTrue(members.findViewById(R.id.member_lock_meeting).isSelected());
        assertEquals(1, meeting().get("lockStatus").getAsInt());

        tap(members.getWindow().getDecorView(), "Recording");
        settleNet();
        assertTrue(members.findViewById(R.id.member_record).isSelected());
        assertEquals(1, meeting().get("recordStatus").getAsInt());
        assertEquals(meeting().get("hostId"), meeting().get("recordHostStreamId"));

        // the host's own row: its "more" renames them in the meeting
        RecyclerView list = members.findViewById(R.id.manager_xRecyclerView);
        tap(list.getChildAt(0).findViewById(R.id.member_more));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.alert_update_name_input)).setText("Li Lei (host)");
        clickItem("OK");
        assertEquals("Li Lei (host)", server.records("videoUsers").get(0).get("name").getAsString());
        leaveByBackArrow(members, R.id.manager_custom);
    }

    @Test
    public void signOutReturnsToTheVideoStart() {
        Activity home = videoHome();
        tap(((CustomTitleBar) home.findViewById(R.id.main_custom_bar)).getRightImg(true));
        Activity settings = next();
        tap(settings.getWindow().getDecorView(), "Sign out");
        settleNet();

        assertTrue(next() instanceof SplashActivity);
    }

    @Test
    public void theVideoStartWithoutTheEmployeeKeepsTheVideoSignIn() {
        videoHome();
        // the system destroys the start screen that finished on the way here
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(videoStart);
        // the video start opened again without the employee's extras, as the launcher opens it
        ARouter.getInstance().build("/videoconferencing/start").navigation();
        assertTrue(nextScreen() instanceof SplashActivity);
        settleNet();

        assertTrue(nextScreen() instanceof MainActivity);
        assertEquals("1001", CacheManager.getInstance().get10UserId());
    }

    @Test
    public void permissionsRefusedOnceAreAskedForAgainInOneRequest() {
        assertTrue(signIn() instanceof DesktopActivity);
        ARouter.getInstance().build("/videoconferencing/start")
                .withString("10UserId", "1001")
                .withString("10Mobile", "13800000001")
                .withString("10UserName", "张伟")
                .navigation();
        SplashActivity splash = (SplashActivity) next();
        Intent prompt = shadowOf(app).getNextStartedActivity();
        assertTrue(prompt.getComponent() == null);

        // in the system's prompt the user allows all but the microphone and the camera, which may be asked for again
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            boolean refused = asked[i].equals(Manifest.permission.RECORD_AUDIO) || asked[i].equals(Manifest.permission.CAMERA);
            answers[i] = refused ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            if (refused) {
                shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[i], true);
            } else {
                shadowOf(app).grantPermissions(asked[i]);
            }
        }
        // the prompt covers the start screen, answers, and leaves it to resume
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(splash);
        shadowOf(splash).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(splash);

        assertTrue(!splash.isFinishing());
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                List.of(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void signInWithoutASentCodeIsRefused() {
        Activity login = openVideoMeeting();
        tap(login.getWindow().getDecorView(), "Sign in");
        settleNet();

        assertEquals(0, server.records("videoSessions").size());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        // the words under the form open the agreement, which is left by its back arrow
        tapWords(login.findViewById(R.id.login_agree_content), "Terms of Register");
        Activity agreement = next();
        assertTrue(agreement instanceof RongAgreeActivity);
        assertTrue(visibleText(agreement.getWindow().getDecorView()).contains("User agreement"));
        leaveByBackArrow(agreement, R.id.webView_title);
        leaveByBackArrow(login, R.id.login_title_bar);
    }

    @Test
    public void unknownNumberStartsNoMeeting() {
        Activity home = videoHome();
        tap(home.getWindow().getDecorView(), "Start or join a meeting");
        Activity start = next();
        ((EditText) start.findViewById(R.id.start_meeting_code)).setText("555000111");
        tap(start.getWindow().getDecorView(), "Join");
        settleNet();

        assertTrue(server.records("videoMeetings").isEmpty());
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
        leaveByBackArrow(start, R.id.start_title_bar);
    }

    @Test
    public void signInWorksSideways() {
        Intent signIn = openVideoMeeting().getIntent();
        // the phone turned sideways: the sign-in comes up again in its landscape layout
        RuntimeEnvironment.setQualifiers("+land");
        Activity login = start(signIn);
        assertTrue(visibleText(login.getWindow().getDecorView()).contains("Terms of Register"));
        tap(login.getWindow().getDecorView(), "Get code");
        settleNet();
        tap(login.getWindow().getDecorView(), "Sign in");
        settleNet();

        Activity info = next();
        assertTrue(info instanceof InfoSetActivity);
        assertTrue(visibleText(info.getWindow().getDecorView()).contains("OK"));
    }

    /** Taps a phrase where it stands in a shown text, as a finger does (the text's links take the touch). */
    private static void tapWords(TextView text, String words) {
        assertTrue("can't be tapped: " + text.getText(), text.getWidth() > 0 && text.getHeight() > 0 && text.getGlobalVisibleRect(new Rect()));
        int at = text.getText().toString().indexOf(words);
        assertTrue("no \"" + words + "\" in: " + text.getText(), at >= 0);
        int offset = at + words.length() / 2;
        Layout layout = text.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = text.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long time = SystemClock.uptimeMillis();
        text.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        text.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the back arrow of a screen's title bar, which closes the screen. */
    private static void leaveByBackArrow(Activity screen, int titleBar) {
        tap(((CustomTitleBar) screen.findViewById(titleBar)).getLeftImg());
        assertTrue(screen.isFinishing());
    }

    /** The video start screen that openVideoMeeting came through. */
    private Activity videoStart;

    /** Turns the setting on, signs in to the app and taps "+" / video meeting on the desktop. */
    private Activity openVideoMeeting() {
        assertTrue(signIn() instanceof DesktopActivity);
        // the permissions the video start asks for, as the user grants them
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
        // what the desktop's "+" item does with the signed-in employee
        ARouter.getInstance().build("/videoconferencing/start")
                .withString("10UserId", "1001")
                .withString("10Mobile", "13800000001")
                .withString("10UserName", "张伟")
                .navigation();
        videoStart = nextScreen();
        assertTrue(videoStart instanceof SplashActivity);
        settleNet();
        return nextScreen();
    }

    /** The next screen started, past the system's permission prompts (intents without a component). */
    private Activity nextScreen() {
        while (shadowOf(app).peekNextStartedActivity() != null && shadowOf(app).peekNextStartedActivity().getComponent() == null) {
            shadowOf(app).getNextStartedActivity();
        }
        return next();
    }

    private Activity signInVideo() {
        Activity login = openVideoMeeting();
        tap(login.getWindow().getDecorView(), "Get code");
        settleNet();
        tap(login.getWindow().getDecorView(), "Sign in");
        settleNet();
        return next();
    }

    private Activity videoHome() {
        Activity info = signInVideo();
        ((EditText) info.findViewById(R.id.info_edit_name)).setText("Li Lei");
        settle();
        tap(info.getWindow().getDecorView(), "OK");
        settleNet();
        return next();
    }

    /** Schedules "Weekly review" from the home screen and comes back to it, as the order screen closes. */
    private Activity homeWithAScheduledMeeting() {
        Activity home = videoHome();
        tap(home.getWindow().getDecorView(), "Schedule a meeting");
        Activity order = next();
        ((EditText) order.findViewById(R.id.order_meeting_title)).setText("Weekly review");
        tap(order.findViewById(R.id.orderMeetingBt));
        settleNet();
        assertTrue(order.isFinishing());
        assertEquals("Weekly review", meeting().get("subject").getAsString());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        settleNet();
        frame(home.findViewById(R.id.main_recyclerView));
        return home;
    }

    /**
     * Lays a list out as a drawn frame does: the host reports the activities' windows as not shown,
     * so a list filled after its screen came up is not laid out by itself.
     */
    private static void frame(View list) {
        View parent = (View) list.getParent();
        list.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    private Activity detailOfAScheduledMeeting() {
        Activity home = homeWithAScheduledMeeting();
        tap(home.getWindow().getDecorView(), "Weekly review");
        Activity detail = next();
        assertTrue(detail instanceof DetailActivity);
        settleNet();
        return detail;
    }

    private Activity startOwnMeeting() {
        Activity home = videoHome();
        tap(home.getWindow().getDecorView(), "Start or join a meeting");
        StartMeetingActivity start = (StartMeetingActivity) next();
        String own = server.records("videoUsers").get(0).get("personalMeetingNumber").getAsString();
        ((EditText) start.findViewById(R.id.start_meeting_code)).setText(own);
        tap(start.getWindow().getDecorView(), "Join");
        settleNet();
        return next();
    }

    /** Signs up users under these names and has each join the call's room. */
    private void othersJoin(String... names) {
        RCRTCRoom room = RCRTCEngine.getInstance().getRoom();
        for (String name : names) {
            JsonObject user = new JsonObject();
            user.addProperty("id", "u" + (server.records("videoUsers").size() + 1));
            user.addProperty("name", name);
            server.keep("videoUsers", user);
            room.join(user.get("id").getAsString());
            settleNet();
        }
    }

    /** Taps an item of the shown choice dialog, once it is laid out (on the frame after it shows). */
    private void clickItem(String text) {
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        settleNet();
    }

    /** Taps the shown text, or the row or button that holds it. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in:\n" + visibleText(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The meeting servers answer on OkHttp's threads: waits for them while running the main looper. */
    private void settleNet() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private JsonObject meeting() {
        List<JsonObject> meetings = server.records("videoMeetings");
        return meetings.get(meetings.size() - 1);
    }

    private List<String> paths() {
        return server.received().stream().map(r -> r.getRequestUrl().encodedPath().replaceFirst("^/api/", ""))
                .collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void callWithAMembersPageComesBackWhenTheSystemRestoresIt() {
        Activity call = startOwnMeeting();
        // two others join, so their tiles get a page of their own after the shared screen's
        othersJoin("Han Meimei", "Wang Fang");
        // the system drops the call screen in the background and builds it again from what it saved
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(call, saved);
        Activity restored = Robolectric.buildActivity(CallMeetingActivity.class, call.getIntent()).setup(saved).get();
        settleNet();

        assertTrue(visibleText(restored.getWindow().getDecorView()).contains("Leave"));
    }
}
