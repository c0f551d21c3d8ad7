package com.seldenor;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

/**
 * The way in, as a member takes it: the launcher's splash and login selection, "Login", the
 * member ID (or mobile number) and Send OTP, the code, Continue, and the screen the login opens
 * (HomeScreen, or first UpdateNumberConfirm when the server asks for it).
 */
public final class StartLogin {
    public static final long WAIT = 30000;

    /** Up to the login page: the splash screen with its login selection, then "Login". */
    public static Activity toLoginPage(StartDriver driver) throws Exception {
        Activity splash = driver.launch();
        if (!driver.waitFor(() -> StartDriver.view(splash, "btn_login") != null, WAIT))
            throw new AssertionError("the login selection did not show");
        driver.show(splash, "login-selection");
        StartDriver.click(splash, "btn_login");
        if (!driver.waitFor(() -> StartDriver.view(splash, "login_via_otp_sub_btn") != null, WAIT))
            throw new AssertionError("the login page did not show");
        return splash;
    }

    /** Types the member ID, or the mobile number when it is all digits, and asks for the code. */
    public static void sendOtp(StartDriver driver, Activity splash, String member) throws Exception {
        StartDriver.type(splash, member.matches("[0-9]+") ? "log_otp_mobileno" : "LoignViaOtpEmailaddress", member);
        driver.show(splash, "login");
        StartDriver.click(splash, "login_via_otp_sub_btn");
        driver.waitFor(() -> StartDriver.view(splash, "otp_btn_continue") != null, WAIT);
    }

    /** Logs in and returns the screen the login opened. */
    public static Activity login(StartDriver driver, StandIn server, String member, String otp) throws Exception {
        return login(driver, server, member, otp, 0);
    }

    /**
     * When the number is shared by several accounts the login asks which one: picks the one at
     * index account of its list and goes on ("Go").
     */
    static void chooseAccount(StartDriver driver, int account) {
        if (!driver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000)) return;
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView accounts = choice.getListView();
        System.out.println("=== account choice: " + accounts.getAdapter().getItem(0) + ", " + accounts.getAdapter().getItem(1));
        accounts.performItemClick(accounts.getAdapter().getView(account, null, accounts), account, account);
        StartDriver.idle();
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartDriver.idle();
    }

    /** Logs in, picking the account at index account where the number has several, and returns the screen the login opened. */
    public static Activity login(StartDriver driver, StandIn server, String member, String otp, int account) throws Exception {
        Activity splash = toLoginPage(driver);
        sendOtp(driver, splash, member);
        driver.show(splash, "otp");
        if (StartDriver.view(splash, "otp_btn_continue") == null)
            throw new AssertionError("no code was sent: " + StartDriver.visibleText(splash));
        String code = otp != null ? otp : server.lastOtp(member);
        StartDriver.type(splash, "OtpPinTxt", code);
        StartDriver.click(splash, "otp_btn_continue");
        chooseAccount(driver, account);
        Activity[] next = new Activity[1];
        if (!driver.waitFor(() -> (next[0] = driver.next()) != null, WAIT)) {
            driver.show(splash, "login-failed");
            throw new AssertionError("the login opened no screen: " + StartDriver.visibleText(splash) + " " + StartDriver.lastToast());
        }
        driver.waitFor(() -> false, 2000);
        driver.show(next[0], next[0].getClass().getSimpleName());
        return next[0];
    }
}
