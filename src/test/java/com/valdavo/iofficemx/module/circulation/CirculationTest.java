package com.valdavo.iofficemx.module.circulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;
import com.valdavo.iofficemx.module.circulation.activity.CirculationFavoriteActivity;
import com.valdavo.iofficemx.module.circulation.activity.CirculationSetConfirmActivity;
import com.valdavo.iofficemx.network.model.privilege.Employee;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Circulations (C1, C3, C4, C6, C7, C8, C9) through their screens, as the home tile and the lists open them. */
public class CirculationTest extends DocPartTest {





    /** C8: in "set as read", only the checked row is confirmed, and it leaves the list. */
    @Test
    public void batchSetAsReadConfirmsTheCheckedRowOnly() {
        signIn();
        Activity list = open("/circulation/list");
        CirculationSetConfirmActivity.Companion.start(list);
        settle();
        Activity batch = next();
        settle();
        tap(screen(batch), "关于年终工作总结的通知");
        shadowOf(batch).clickMenuItem(0x900);
        settle();
        clickText(screen(batch), "是");
        settle();

        assertTrue(confirmed(1));
        assertFalse(confirmed(2));
        assertFalse(visibleText(screen(batch)).contains("关于年终工作总结的通知"));
    }


    /** Sending with no receiver is refused on the screen; nothing is saved. */
    @Test
    public void sendingWithoutReceiverIsRefused() {
        signIn();
        Activity write = open("/circulation/addUp");
        List<EditText> fields = editTexts(write.getWindow().getDecorView());
        fields.get(0).setText("无接收人");
        fields.get(1).setText("正文");
        shadowOf(write).clickMenuItem(R.id.action_send);
        settle();

        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().contains("Circulation/Save")));
    }

    private boolean confirmed(int id) {
        JsonObject c = circulation(id);
        return c.has("Confirms") && c.getAsJsonArray("Confirms").contains(new JsonPrimitive(1001));
    }

    private JsonObject circulation(int id) {
        return server.records("circulations").stream().filter(c -> c.get("Id").getAsInt() == id).findFirst().get();
    }
}
