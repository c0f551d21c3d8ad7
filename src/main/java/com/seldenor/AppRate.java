/*
 * Shows version-upgrade dialogs driven by preference flags, and a dialog that sends the user to a
 * manufacturer autostart settings screen. upgrade_version is the entry point for upgrades: a force
 * flag opens a dialog the user cannot dismiss, while a plain upgrade flag opens a skippable dialog
 * at most once per calendar day. Both upgrade dialogs open the store listing through
 * MyStartActivity and fall back to the web listing when nothing handles the market URI.
 * NotificationPermission stands alone and records that it was shown before it builds its dialog.
 */
package com.seldenor;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;

import app.prefs.PreferenceHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppRate {


    /**
     * String keys; each holds its own constant name as its value, except the launch count, which
     * adds a PREF_ prefix.
     */
    public static class RATE {
        public static final String TOTAL_LAUNCH_COUNT = "PREF_TOTAL_LAUNCH_COUNT", NOTIFI_LAND_CNT = "NOTIFI_LAND_CNT";


    }


    /**
     * Builds the skippable upgrade dialog. Its body shows the first entry of AppState's
     * update_content when that list is non-empty, and otherwise the layout's own text. Any
     * exception while building or showing it is swallowed, so no dialog appears.
     */
    private static void Upgrade(final Context mContext) {

        try {
            final Dialog dialog = new Dialog(mContext, R.style.Theme_D1NoTitleDim);
            dialog.setContentView(R.layout.app_version_upgrade);
            TextView update_app = (TextView) dialog.findViewById(R.id.tvUpdateApp);
            TextView skip = (TextView) dialog.findViewById(R.id.tvSkip);
            TextView content = (TextView) dialog.findViewById(R.id.tvContent);
            if (null != AppState.getInstance().update_content && AppState.getInstance().update_content.size() > 0) {
                content.setText(AppState.getInstance().update_content.get(0));
            }
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            update_app.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the Play Store, falling back to the web store page
                    final String market = "market://details?id=com.";
                    // The URI is the market prefix, which already ends in "com.", followed by
                    // Constants.PACKAGE_NAME, so PACKAGE_NAME must hold the id without that
                    // leading segment.
                    Intent intentStore = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append(market).append(Constants.PACKAGE_NAME).toString()));
                    if (MyStartActivity(mContext, intentStore)) {
                        final String googleplay = "https://play.google.com/store/apps/details?id=com.";
                        intentStore.setData(Uri.parse(new StringBuilder().append(googleplay).append(Constants.PACKAGE_NAME).toString()));
                        MyStartActivity(mContext, intentStore);
                    }
                    // The dialog closes whether or not either store intent could start.
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Back presses and outside touches do not close this dialog, and the upgrade button opens the
     * store without dismissing it, so the dialog is still up when the user returns.
     */
    private static void ForceUpgrade(final Context mContext) {
        final Dialog dialog = new Dialog(mContext, R.style.Theme_D1NoTitleDim);
        dialog.setContentView(R.layout.upgrade_version_layout);
        TextView upgrade_app = (TextView) dialog.findViewById(R.id.upgrade_bm_btn);
        TextView forceupgrade = (TextView) dialog.findViewById(R.id.forceupdate);
        forceupgrade.setVisibility(View.VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        upgrade_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the Play Store, falling back to the web store page
                final String market = "market://details?id=com.";
                Intent intentStore = new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder().append(market).append(Constants.PACKAGE_NAME).toString()));
                if (MyStartActivity(mContext, intentStore)) {
                    final String googleplay = "https://play.google.com/store/apps/details?id=com.";
                    intentStore.setData(Uri.parse(new StringBuilder().append(googleplay).append(Constants.PACKAGE_NAME).toString()));
                    MyStartActivity(mContext, intentStore);
                }
                // The analytics event is sent after every click, whichever store target opened.
                AnalyticsManager.sendEvent("Force Upgrade", "Force Upgrade Popup", "Click");
            }
        });
        dialog.show();
    }

    /**
     * Returns true only when no activity handles the intent, so callers treat true as "try the
     * fallback"; other exceptions from startActivity propagate.
     */
    public static boolean MyStartActivity(Context mContext, Intent intent) {
        try {
            mContext.startActivity(intent);
            return false;
        } catch (ActivityNotFoundException e) {
            return true;
        }

    }

    @SuppressLint("SimpleDateFormat")
    public static void upgrade_version(Context mContext) {
        // FORCEUPGRADE takes precedence over UPGRADE and also clears UPGRADE, so a later call with
        // the force flag gone shows nothing until UPGRADE is set again.
        if ((Boolean) new PreferenceHelper().getValueOrDefault("FORCEUPGRADE", false)){
            new PreferenceHelper().putValue("UPGRADE", false);
            ForceUpgrade(mContext);
        } else if ((Boolean) new PreferenceHelper().getValueOrDefault("UPGRADE",false)){
            final Date now = new Date();
            // Formatting now and parsing it back drops the time of day, so two dates compare equal
            // within the same day.
            final SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            String date_str = sdfDate.format(now);
            try {
                Date date_capture = sdfDate.parse(date_str);
                String date_split = (String) new PreferenceHelper().getValueOrDefault("date", "");
                // No stored date means the dialog was never shown, so today is stored and the
                // dialog shown. Otherwise it is shown only when today is later than the stored
                // day, which also moves the stored day forward.
                if(date_split.equals("")){
                    new PreferenceHelper().putValue("date", date_str);
                    Upgrade(mContext);
                }else{
                    Date Date_Date = sdfDate.parse(date_split);
                    if (date_capture.compareTo(Date_Date) > 0) {
                        new PreferenceHelper().putValue("date", date_str);
                        Upgrade(mContext);
                    }
                }
            }catch (ParseException E){}
        }
    }

    /**
     * Auto_start_enable_flag is set to 1 before the dialog shows, so it is recorded even if the
     * user picks Later.
     */
    public static void NotificationPermission(final Context mContext, String appname) {
        new PreferenceHelper().putValue("Auto_start_enable_flag",1);
        Dialog dialog = new Dialog(mContext, R.style.Theme_D1NoTitleDim);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.notification_permission);
        TextView tv_logo = (TextView) dialog.findViewById(R.id.bm_text);
        CompoundButton Auto_Start = (SwitchCompat) dialog.findViewById(R.id.toggle_button_daily6);
        TextView enable_autostart = (TextView) dialog.findViewById(R.id.permission_content);
        TextView ok_action = (TextView) dialog.findViewById(R.id.ok_action);
        TextView later_action = (TextView) dialog.findViewById(R.id.later_action);
        tv_logo.setText(appname);
        enable_autostart.setText(Constants.fromAppHtml("To receive notifications from your matches please allow " + appname + " to Autostart"));
        final SwitchCompat swt = (SwitchCompat) dialog.findViewById(R.id.toggle_button_daily6);
        // After 1500 ms the runnable flips the switch once; every button removes it, so it cannot
        // fire after the dialog closes.
        final Handler handler = new Handler();
        final Runnable runnableCode = new Runnable() {
            @Override
            public void run() {
                if(swt.isChecked()){
                    swt.setChecked(false);
                }else{
                    swt.setChecked(true);
                }
            }
        };
        handler.postDelayed(runnableCode, 1500);
        // The switch click and the OK button run the same steps.
        Auto_Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    // Only three manufacturer strings get an explicit component; for any other
                    // manufacturer the intent has no component or action.
                    String manufacturer = Build.MANUFACTURER;
                    if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity."));
                    }
                    // queryIntentActivities checks that the target exists before startActivity,
                    // and any exception is swallowed so the dialog still closes.
                    List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (list.size() > 0) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                dialog.cancel();
                handler.removeCallbacks(runnableCode);
            }
        });
        ok_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent();
                    String manufacturer = Build.MANUFACTURER;
                    if ("xiaomi".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                    } else if ("oppo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
                    } else if ("vivo".equalsIgnoreCase(manufacturer)) {
                        intent.setComponent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainGuideActivity."));
                    }
                    List<ResolveInfo> list = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (list.size() > 0) {
                        mContext.startActivity(intent);
                    }
                } catch (Exception e) {
                }
                dialog.cancel();
                handler.removeCallbacks(runnableCode);
            }
        });
        later_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                handler.removeCallbacks(runnableCode);
                // Later only closes the dialog and sets Constants.flag; it opens no settings
                // screen.
                Constants.flag = true;
            }
        });
        dialog.show();

    }
}
