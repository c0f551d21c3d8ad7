package com.seldenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a phone would under Robolectric: launches what the system launches for
 * MAIN/LAUNCHER, starts the activities the app starts, lets the network answer, and shows each
 * screen as text and as a PNG under target/screens/.
 */
public final class StartDriver {
    public static final File SCREENS = new File("target/screens");
    private int shot = 0;

    /** The launcher activity, started by the MAIN/LAUNCHER intent of this package. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        main.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Starts the activity an intent names (an activity-alias starts its target). */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        ComponentName component = intent.getComponent();
        String name = component.getClassName();
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
            if (info.targetActivity != null) name = info.targetActivity;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("not in the manifest: " + name);
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity the app started last, started; null when it started none. */
    public Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent last = null;
        while (intent != null) {
            // An intent for another app (no component, nothing here answers it) is left to that app.
            if (intent.getComponent() == null) intent.setComponent(intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
            if (intent.getComponent() != null) last = intent;
            else System.out.println("left to another app: " + intent);
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return last == null ? null : start(last);
    }

    /** Runs the main thread's queue until done holds (network replies come in meanwhile). */
    public boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a second of animation run (a drawer sliding in): the clock moves on and the screen is
     * drawn frame by frame, as the views that scroll themselves while drawn need.
     */
    public static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            decor.draw(new Canvas(frame));
        }
    }

    /** The view with the given id name, when it is on screen. */
    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) throw new IllegalStateException("no id " + idName);
        View view = activity.getWindow().getDecorView().findViewById(id);
        return view != null && view.isShown() ? view : null;
    }

    /** A page event, as a web app's page sends it through its "onWebAppsClick" bridge. */
    public static void pageEvent(Activity webApp, String json) throws Exception {
        Object bridge = shadowOf(webView(webApp.getWindow().getDecorView())).getJavascriptInterface("onWebAppsClick");
        bridge.getClass().getMethod("onResponse", String.class).invoke(bridge, json);
        idle();
    }

    /** The first web view in the view's tree. */
    public static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a member sees the view: shown, with a width and a height, on the screen and not all under the app bar. */
    public static boolean shows(View view) {
        Rect seen = new Rect();
        Rect bar = new Rect();
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(seen)) return false;
        View appBar = view.getRootView().findViewById(androidx.appcompat.R.id.action_bar_container);
        return appBar == null || !appBar.isShown() || !appBar.getGlobalVisibleRect(bar) || !bar.contains(seen);
    }

    public static void type(Activity activity, String idName, String text) {
        ((EditText) view(activity, idName)).setText(text);
        idle();
    }

    public static void click(Activity activity, String idName) {
        view(activity, idName).performClick();
        idle();
    }

    /** The text of the last toast shown, or "". */
    public static String lastToast() {
        return ShadowToast.getLatestToast() == null ? "" : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Every text shown on the screen, in view order (hints of empty fields, errors of inputs). */
    public static List<String> visibleText(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        return lines;
    }

    /**
     * The row of HomeScreen's drawer list (a group, or an entry of an opened group) that shows
     * text (the text takes room on the screen), the list scrolled until it is laid out; null when
     * no row shows it.
     */
    public static View drawerRow(Activity home, String text) {
        RecyclerView list = (RecyclerView) view(home, "home_menu_list");
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            View found = withText(list, text);
            if (found != null) {
                while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
                return found;
            }
        }
        return null;
    }

    /** The text view under view that reads text and shows with a size, or null. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every text a view and its children show. */
    public static List<String> textsOf(View view) {
        List<String> lines = new ArrayList<>();
        collect(view, lines);
        return lines;
    }

    private static void collect(View view, List<String> lines) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) lines.add(shown.toString().trim());
            if (text.getError() != null) lines.add("! " + text.getError());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), lines);
        }
    }

    /** Prints the screen's text and writes its picture as target/screens/NN-name.png. */
    public File show(Activity activity, String name) throws IOException {
        idle();
        View decor = activity.getWindow().getDecorView();
        SCREENS.mkdirs();
        File file = new File(SCREENS, String.format("%02d-%s.png", ++shot, name));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== " + name + " (" + activity.getClass().getSimpleName() + ") -> " + file);
        for (String line : visibleText(activity)) System.out.println("    " + line);
        String toast = lastToast();
        if (!toast.isEmpty()) System.out.println("    [toast] " + toast);
        return file;
    }

    /** Runs the services the app started, as the system would: an IntentService's work on this thread. */
    @SuppressWarnings("unchecked")
    public void runServices() {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                if (android.app.IntentService.class.isAssignableFrom(type)) {
                    Robolectric.buildIntentService((Class<android.app.IntentService>) type, intent).create().handleIntent().destroy();
                } else {
                    Robolectric.buildService((Class<android.app.Service>) type, intent).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    /** Hands the result a finished activity set back to the activity that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** The drawer's range picker (RefineAnnualFragment): from and to picked by the labels it offers, and Done. */
    public static void pickRange(Activity screen, String from, String to) {
        select((Spinner) view(screen, "refine_range_from"), from);
        select((Spinner) view(screen, "refine_range_to"), to);
        View done = view(screen, "refine_range_done");
        if (!shows(done)) throw new AssertionError("the range picker's Done does not show");
        done.performClick();
        settle(screen);
    }

    private static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError(label + " is not offered");
    }
}
