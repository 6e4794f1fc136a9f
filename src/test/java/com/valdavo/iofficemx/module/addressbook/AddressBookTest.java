package com.valdavo.iofficemx.module.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valdavo.gallery.library.MultiImageSelectorActivity;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.module.OthersTest;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterContactListBinding;
import com.valdavo.iofficemx.module.addressbook.databinding.AddressbookAdapterOrganizeContactBinding;
import com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;
import com.valdavo.iofficemx.network.cache.NetworkCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

/** The address book as the desktop's address-book tab reaches it. */
public class AddressBookTest extends OthersTest {

    /** The tab's contact list shows every colleague; a card's star keeps the contact in "my favourites" until tapped again. */
    @Test
    public void aStarredContactShowsInTheFavourites() throws InterruptedException {
        Activity home = fromHome("通讯录", null);
        Activity card = ownCard(home);
        tap(card.findViewById(R.id.btnFavor));
        settle();

        assertTrue(favourites(home, true).contains("张伟"));

        // a second tap takes the star back
        tap(card.findViewById(R.id.btnFavor));
        settle();
        assertFalse(favourites(home, false).contains("张伟"));
    }

    /** My favourites as shown once their rows, sorted on a thread of their own like the contacts, are posted (up to 5 s). */
    private String favourites(Activity home, boolean starred) throws InterruptedException {
        tap(screen(home), "我的收藏");
        settle();
        Activity list = next();
        settle();
        String shown = visibleText(screen(list));
        for (int i = 0; i < 50 && shown.contains("张伟") != starred; i++) {
            Thread.sleep(100);
            settle();
            shown = visibleText(screen(list));
        }
        return shown;
    }

    /** When my favourites fail to load, the reload action asks for them again and lists them. */
    @Test
    public void reloadAfterFailedFavouritesListsThem() throws InterruptedException {
        AtomicInteger calls = new AtomicInteger();
        server.on("v2/AddressBook/GetFavorInternalList", (request, text, body) -> calls.getAndIncrement() == 0
                ? new MockResponse().setResponseCode(500)
                : new MockResponse().setBody("{\"Items\":[{\"UserID\":1002,\"UserName\":\"李娜\"}],\"TotalCount\":1}"));
        Activity home = fromHome("通讯录", null);
        tap(screen(home), "我的收藏");
        settle();
        Activity list = next();
        settle();
        tap(list.findViewById(R.id.btnReload));
        settle();
        String shown = visibleText(screen(list));
        for (int i = 0; i < 50 && !shown.contains("李娜"); i++) {
            Thread.sleep(100);
            settle();
            shown = visibleText(screen(list));
        }
        assertTrue(shown, shown.contains("李娜"));
    }

    /**
     * Tapping the avatar on one's own card opens the image picker, whose pick goes to cropping (code 2); the
     * cropped image is uploaded as the user's avatar, which the server then gives for the user's cards.
     */
    @Test
    public void ownAvatarIsUploaded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // a new process's NetworkCache holds no earlier test's server address
        NetworkCache.Companion.getInstance().clearCache();
        Activity card = ownCard(fromHome("通讯录", null));

        tap(card.findViewById(R.id.ivAvatar));
        settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(2, picker.requestCode);
        File photo = new File(app.getFilesDir(), "photo.png");
        Files.write(photo.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        settle();

        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(1, crop.requestCode);
        File cropped = new File(app.getFilesDir(), "cropped.png");
        Files.write(cropped.toPath(), "cropped".getBytes(StandardCharsets.UTF_8));
        shadowOf(card).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", cropped.getPath()));
        settle();

        assertNotEquals("头像上传失败。", ShadowToast.getTextOfLatestToast());
        assertEquals("cropped", server.records("avatars").get(0).get("Content").getAsString());
        assertEquals(1001, server.records("avatars").get(0).get("EmpId").getAsInt());
        // the header's avatar is fetched anew once the upload is answered
        for (int i = 0; i < 100 && !avatarFetchedAfterUpload(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(avatarFetchedAfterUpload());
    }

    private boolean avatarFetchedAfterUpload() {
        StringBuilder paths = new StringBuilder();
        server.received().forEach(r -> paths.append(r.getPath()).append('\n'));
        String[] split = paths.toString().split("Attachment/Upload");
        return split[split.length - 1].contains("v2/Attachment/Avatar");
    }

    /** The tab's own-department entry lists the colleagues of the user's department only. */
    @Test
    public void ownDepartmentListsItsColleagues() {
        Activity home = fromHome("通讯录", null);
        tap(screen(home), "组织分类");
        settle();
        String shown = visibleText(screen(next()));
        assertTrue(shown, shown.contains("王强"));
        assertFalse(shown, shown.contains("李娜"));
    }

    /** The contact list's search finds a colleague by phone number, and only that one. */
    @Test
    public void searchFindsAColleagueByPhone() throws InterruptedException {
        Activity contacts = contacts(fromHome("通讯录", null));
        shadowOf(contacts).clickMenuItem(R.id.action_search);
        Activity search = next();
        search(search, "13800000002");
        String shown = visibleText(screen(search));
        assertTrue(shown, shown.contains("李娜"));
        assertFalse(shown, shown.contains("王强"));
    }

    /** A colleague that the search finds without any position is listed all the same. */
    @Test
    public void searchListsAColleagueWithoutPosition() throws InterruptedException {
        server.on("v2/Privilege/Search", (request, text, body) -> new MockResponse()
                .setBody("[{\"EmpId\":1099,\"Name\":\"陈明\",\"Positions\":[]}]"));
        Activity contacts = contacts(fromHome("通讯录", null));
        shadowOf(contacts).clickMenuItem(R.id.action_search);
        Activity search = next();
        search(search, "1099");
        String shown = visibleText(screen(search));
        assertTrue(shown, shown.contains("陈明"));
    }

    /** The department address book opens a department's sub-departments, named in the breadcrumb, whose phones dial. */
    @Test
    public void departmentBookOpensADepartment() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity home = fromHome("通讯录", null);
        tap(screen(home), "科室通讯录");
        settle();
        Activity book = next();
        settle();
        tap(screen(book), "总部");
        settle();
        String shown = visibleText(screen(book));
        assertTrue(shown, shown.contains("综合办公室") && shown.contains("财务部") && shown.contains("所有"));

        AddressbookAdapterOrganizeContactBinding department = DataBindingUtil.findBinding(
                find(screen(book), v -> v instanceof TextView && "综合办公室".contentEquals(((TextView) v).getText())));
        assertEquals("010-80000011", department.phoneText.getText().toString());
        tap(department.callLayout);
        settle();
        assertEquals("tel:010-80000011", shadowOf(app).getNextStartedActivity().getDataString());
    }

    /** The shared address book leads through category and department to a partner's card, whose phone dials. */
    @Test
    public void sharedBookCardDialsThePhone() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity home = fromHome("通讯录", null);
        tap(screen(home), "共享通讯录");
        settle();
        Activity book = next();
        settle();
        tap(screen(book), "合作单位");
        settle();
        tap(screen(book), "物业公司");
        settle();
        tap(screen(book), "赵敏");
        settle();
        Activity card = next();
        settle();
        clickText(screen(card), "010-90000001");
        settle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-90000001", call.getDataString());
    }

    /** A field of one's own card is edited in place and kept by the server. */
    @Test
    public void ownFieldIsSavedFromTheCard() throws InterruptedException {
        Activity home = fromHome("通讯录", null);
        Activity card = ownCard(home);
        clickText(screen(card), "移动电话1");
        settle();
        View dialog = screen(card);
        EditText input = first(dialog, EditText.class);
        input.setText("13900000009");
        // the confirm button keeps its own label (the field, not the button, holds the value)
        clickText(dialog, "确定");
        settle();
        // the card opened again reads the field back from the server
        assertTrue(visibleText(screen(ownCard(home))).contains("13900000009"));
    }

    /** A colleague's card starts a new circulation addressed to that colleague. */
    @Test
    public void colleagueCardStartsACirculation() throws InterruptedException {
        Activity card = card(fromHome("通讯录", null), "李娜");
        tap(card.findViewById(R.id.loAddCirculation));
        settle();
        Intent addUp = shadowOf(app).getNextStartedActivity();
        assertEquals(CirculationAddUpActivity.class.getName(), addUp.getComponent().getClassName());
        SelectModel model = (SelectModel) addUp.getSerializableExtra("user");
        assertEquals("李娜", model.getEmployees().get(0).getName());
    }

    /** When the server asks for the user's info after sign-in, the update screen opens and sends it. */
    @Test
    public void askedInfoIsUpdatedAfterSignIn() {
        server.on("v2/Privilege/IsNeedUpdateInfo", (request, text, body) -> new MockResponse()
                .setBody("{\"Status\":1,\"Message\":\"\",\"Data\":\"请完善手机和办公电话\"}"));
        signIn();
        settle();
        Activity update = next();
        settle();
        ViewGroup root = (ViewGroup) update.findViewById(android.R.id.content);
        EditText officeTel = (EditText) ((ViewGroup) root.getChildAt(0)).getChildAt(3).findViewById(R.id.tvValue);
        officeTel.setText("010-80000009");
        tap(first(screen(update), ButtonWidget.class));
        settle();
        assertTrue(update.isFinishing());
        assertTrue(server.received().stream().anyMatch(r -> r.getPath().endsWith("v2/Privilege/UpdateEmployee")));
    }

    /** A contact's row names the colleague in its name line. */
    @Test
    public void contactRowNamesTheColleague() throws InterruptedException {
        Activity contacts = contacts(fromHome("通讯录", null));
        AddressbookAdapterContactListBinding row = DataBindingUtil.findBinding(
                find(screen(contacts), v -> v instanceof TextView && "李娜".contentEquals(((TextView) v).getText())));
        assertEquals("李娜", row.nameView.getText().toString());
    }

    /** A contact the server sends without a name leaves the other contacts listed. */
    @Test
    public void contactWithoutNameLeavesTheListShown() throws InterruptedException {
        server.on("v2/Privilege/GetContactList", (request, text, body) -> new MockResponse().setBody("["
                + "{\"Id\":1002,\"Name\":\"李娜\",\"Department\":\"财务部\",\"Position\":\"会计\"},"
                + "{\"Id\":1099,\"Name\":\"\",\"Department\":\"财务部\",\"Position\":\"\"}]"));
        contacts(fromHome("通讯录", null));
    }

    /** The contact list of the tab (all colleagues). */
    private Activity contacts(Activity home) throws InterruptedException {
        tap(screen(home), "常用联系人");
        settle();
        Activity contacts = next();
        settle();
        // the list is sorted by pinyin on a thread of its own, which posts the rows when done
        for (int i = 0; i < 50 && !visibleText(contacts.getWindow().getDecorView()).contains("李娜"); i++) {
            Thread.sleep(100);
            settle();
        }
        assertTrue(visibleText(contacts.getWindow().getDecorView()).contains("李娜"));
        return contacts;
    }

    /** A contact's card, from the contact list. */
    private Activity card(Activity home, String name) throws InterruptedException {
        Activity contacts = contacts(home);
        tap(screen(contacts), name);
        settle();
        Activity card = next();
        settle();
        return card;
    }

    private Activity ownCard(Activity home) throws InterruptedException {
        return card(home, "张伟");
    }
}
