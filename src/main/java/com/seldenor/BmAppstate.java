/*
 * Application subclass that sets up process-wide state at startup and offers helpers the rest of
 * the app reaches through a static instance. onCreate stores that instance and the application
 * context, adjusts StrictMode and TLS setup on some API levels, may end the process, and registers
 * a receiver that stops a ringtone. isAppIsInBackground and getContext depend on onCreate having
 * run first. The inner MyExceptionHandler relaunches a chosen activity after a crash and shares
 * the currentMillis field with the outer instance to limit restarts.
 */
package com.seldenor;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.StrictMode;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.seldenor.common.Config;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.OnAppDestroy;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import javax.net.ssl.SSLContext;

public class BmAppstate extends Application {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Returns the object onCreate stored; a call made before onCreate gets an object built here
     * instead.
     */
    public static BmAppstate getInstance() {
        if(instance == null){
            instance = new BmAppstate();
        }
        return instance;
    }
    private static BmAppstate instance;
    private Context context;
    private long currentMillis = 0;
    private Activity mCurrentActivity = null;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // The foreground flag starts false in each new process.
        AppState.getInstance().APP_IS_FORGRND = false;
        // Above M, the VM policy is replaced by one built with no checks enabled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        // Below LOLLIPOP_MR1, the Play services security provider is updated and a TLSv1.2 context
        // is created; a failure is only printed and startup continues.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                ProviderInstaller.installIfNeeded(getApplicationContext());
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, null, null);
                sslContext.createSSLEngine();
            } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException
                    | NoSuchAlgorithmException | KeyManagementException e){
              e.printStackTrace();
            }
        }
        // If the process starts in the background while OnAppDestroy.onAppdestroyed equals 1, it
        // exits before the receiver is registered.
        if (isAppIsInBackground() && OnAppDestroy.onAppdestroyed == 1) {
            System.exit(0);
        }
        registerVolumeReceiver();
    }
    private void registerVolumeReceiver(){
        final BroadcastReceiver receiver = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                Config.getInstance().stopRingTone(context);
            }
        };
        try{
            // Screen-on, screen-off and volume-change broadcasts all stop the ringtone through
            // Config; a registration failure is ignored.
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
            registerReceiver(receiver, new IntentFilter(intentFilter));
        } catch (Exception ex) {
        }
    }

    public static boolean isAppIsInBackground() {
        // Defaults to true. Only a foreground-importance process whose pkgList holds this
        // package's name makes it false, and any exception is logged and still returns true.
        boolean isInBackground = true;
        try {
            ActivityManager am = (ActivityManager) BmAppstate.getInstance().getContext().getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            if (runningProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        for (String activeProcess : processInfo.pkgList) {
                            if (activeProcess.equals(BmAppstate.getInstance().getContext().getPackageName())) {
                                isInBackground = false;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

        return isInBackground;
    }


    public Context getContext(){
        // Reads the static instance's context, which onCreate sets.
        return this.instance.context;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = mCurrentActivity;
    }


    public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
        private final Class<?> myActivityClass;


        /**
         * Constructs a new MyExceptionHandler
         *
         * @param c activity class to restart the app on crash.
         */
        public MyExceptionHandler(Class<?> c) {
            this.myActivityClass = c;
        }
        /**
         * Schedules a restart of the given activity through the AlarmManager,
         * logs the exception and exits the process.
         *
         * @param e Throwable exception
         */
        private void handleExceptione(Throwable e) {
            // Records the crash time first, which feeds the 60-second check in uncaughtException.
            currentMillis = System.currentTimeMillis();
            StringWriter stackTrace = new StringWriter();
            e.printStackTrace(new PrintWriter(stackTrace));
            Context appContext = BmAppstate.getInstance().getContext();
            Intent intent;
            intent = new Intent(appContext, myActivityClass);
            intent.putExtra("FromCrash", true);
            // The alarm launches the activity 1 ms later with FromCrash set, after System.exit has
            // ended this process.
            PendingIntent pending = PendingIntent.getActivity(getBaseContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            alarm.set(AlarmManager.RTC, System.currentTimeMillis() + 1, pending);
            ExceptionTrack.getInstance().TrackLog(e, 1);
            System.exit(0);

        }


        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // A crash is handled only if none was handled yet, or if the last one was more than
            // 60000 ms ago. For example, a handled crash recorded at 10000 and a new crash at
            // 50000 fall inside the window, so the throwable is dropped with no restart or exit.
            if(currentMillis == 0){
                handleExceptione(e);
            } else if(currentMillis+60*1000 < System.currentTimeMillis()){
                handleExceptione(e);
            }
        }
    }
}
