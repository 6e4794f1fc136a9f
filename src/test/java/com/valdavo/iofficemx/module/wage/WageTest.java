package com.valdavo.iofficemx.module.wage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Payslips (W1) from the settings tab. */
public class WageTest extends OthersTest {

    /** W1: after the login password is given again, the user's account and its payslips are asked for and offered. */
    @Test
    public void payslipAfterThePassword() {
        Activity wages = passwordGiven(PASSWORD);

        String shown = visibleText(screen(wages));
        assertTrue(shown, shown.contains("工资账套") && shown.contains("月度工资"));
        assertTrue(server.received().stream().anyMatch(r -> r.getPath().startsWith("/api/v2/Wage/GetWages?accountId=1&outputId=11")));
    }

    /** A wrong password is refused with the server's message, and no payslip is asked for. */
    @Test
    public void wrongPasswordShowsNothing() {
        passwordGiven("wrong");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().contains("v2/Wage/")));
    }

    private Activity passwordGiven(String password) {
        Activity home = fromHome("我的", null);
        tap(screen(home), "工资条");
        settle();
        Activity wages = next();
        settle();
        first(screen(wages), EditText.class).setText(password);
        tap(screen(wages), "确定");
        settle();
        return wages;
    }
}
