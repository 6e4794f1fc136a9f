package com.valdavo.iofficemx.module.wage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

/** Payslips (in their three variants) from the settings tab. */
public class WageTest extends OthersTest {

    /** After the login password is given again, the user's account and its payslips are asked for and offered, by month. */
    @Test
    public void payslipAfterThePassword() {
        Activity wages = passwordGiven(PASSWORD);

        String shown = visibleText(screen(wages));
        assertTrue(shown, shown.contains("工资账套") && shown.contains("月度工资"));
        assertTrue(server.received().stream().anyMatch(r -> r.getPath().startsWith("/api/v2/Wage/GetWages?accountId=1&outputId=11")));

        // the month menu, under this month's title, lists the months of the payslips
        Calendar month = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        tap(screen(wages), format.format(month.getTime()));
        settle();
        month.add(Calendar.MONTH, -1);
        shown = visibleText(screen(wages));
        assertTrue(shown, shown.contains(format.format(month.getTime())));
    }

    /** An account without payslip kinds, listed first, is passed over for the next one, whose payslip is shown. */
    @Test
    public void anAccountWithoutPayslipKindsIsPassedOver() {
        server.on("v2/Wage/GetAccounts", (request, text, body) -> new MockResponse().setBody("[{\"Id\":3,\"Name\":\"停用账套\",\"Outputs\":[]},"
                + "{\"Id\":1,\"Name\":\"工资账套\",\"Outputs\":[{\"Id\":11,\"Name\":\"月度工资\"}]}]"));
        Activity wages = passwordGiven(PASSWORD);

        String shown = visibleText(screen(wages));
        assertTrue(shown, shown.contains("工资账套") && shown.contains("8000.00"));
    }

    /** An account picked that has no payslips shows none, not the payslip of the account shown before. */
    @Test
    public void anAccountWithoutPayslipsShowsNoneOfTheOneBefore() {
        server.on("v2/Wage/GetAccounts", (request, text, body) -> new MockResponse().setBody("[{\"Id\":1,\"Name\":\"工资账套\","
                + "\"Outputs\":[{\"Id\":11,\"Name\":\"月度工资\"}]},{\"Id\":2,\"Name\":\"奖金账套\",\"Outputs\":[{\"Id\":21,\"Name\":\"季度奖\"}]}]"));
        Activity wages = passwordGiven(PASSWORD);
        String shown = visibleText(screen(wages));
        assertTrue(shown, shown.contains("8000.00"));

        tap(screen(wages), "工资账套");
        settle();
        tap(screen(wages), "奖金账套");
        settle();
        shown = visibleText(screen(wages));
        assertTrue(shown, shown.contains("奖金账套") && !shown.contains("8000.00"));
    }

    /** A wrong password is refused with the server's message, and no payslip is asked for. */
    @Test
    public void wrongPasswordShowsNothing() {
        passwordGiven("wrong");

        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().contains("v2/Wage/")));
    }

    /** As the settings' "GxFyWage" switch opens it: the account's payslip of this month, field by field. */
    @Test
    public void payslipOfAnAccountAndMonth() {
        Activity wages = variant("/wage/v2/index");

        String shown = visibleText(screen(wages));
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        assertTrue(shown, shown.contains("工资账套") && shown.contains("工资名称\n月度工资") && shown.contains("月份\n" + month));
    }

    /** As the settings' "CfShWage" switch opens it: the payslips from last month to this one; the newest opens field by field. */
    @Test
    public void payslipsOfAMonthRange() {
        Activity wages = variant("/wage/v3/index");
        String shown = visibleText(screen(wages));
        assertTrue(shown, shown.indexOf("月度工资") != shown.lastIndexOf("月度工资") && !shown.contains("年终奖"));

        tapRow(screen(wages), "月度工资");
        settle();
        Activity slip = next();
        settle();
        shown = visibleText(screen(slip));
        String month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
        assertTrue(shown, shown.contains("月度工资") && shown.contains("月份\n" + month) && shown.contains("基本工资\n8000.00"));
    }

    /** Opens a payslip screen by the route the settings entry takes, and gives the password. */
    private Activity variant(String route) {
        fromHome("我的", null);
        ARouter.getInstance().build(route).navigation();
        settle();
        Activity wages = next();
        settle();
        first(screen(wages), EditText.class).setText(PASSWORD);
        tap(screen(wages), "确定");
        settle();
        return wages;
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
