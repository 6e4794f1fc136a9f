package com.valdavo.iofficemx.module.addressbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.valdavo.gallery.library.MultiImageSelectorActivity;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** The address book as the desktop's address-book tab reaches it (others/A2, A4, A7, A8, A10). */
public class AddressBookTest extends OthersTest {

    /** The tab's contact list shows every colleague; a card's star keeps the contact in "my favourites" until tapped again. */
    @Test
    public void aStarredContactShowsInTheFavourites() throws InterruptedException {
        Activity home = fromHome("通讯录", null);
        Activity card = ownCard(home);
        card.findViewById(R.id.btnFavor).performClick();
        settle();

        tap(screen(home), "我的收藏");
        settle();
        assertTrue(visibleText(screen(next())).contains("张伟"));

        // a second tap takes the star back
        card.findViewById(R.id.btnFavor).performClick();
        settle();
        tap(screen(home), "我的收藏");
        settle();
        assertFalse(visibleText(screen(next())).contains("张伟"));
    }

    /** Tapping the avatar on one's own card opens the image picker, whose pick comes back for cropping (code 2). */
    @Test
    public void ownAvatarOpensThePicker() throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity card = ownCard(fromHome("通讯录", null));

        card.findViewById(R.id.ivAvatar).performClick();
        settle();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(2, picker.requestCode);
    }

    /** The contact list of the tab (all colleagues), and one's own card from it. */
    private Activity ownCard(Activity home) throws InterruptedException {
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
        tap(screen(contacts), "张伟");
        settle();
        Activity card = next();
        settle();
        return card;
    }
}
