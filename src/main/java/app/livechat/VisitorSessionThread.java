/*
 * Prepares the visitor and session state for the chat service on its own thread, writing results
 * directly onto service fields. It works in three steps: set sessionId and visitorId, send a
 * "started session" event carrying device details, then load the account configuration into
 * chatSettings and call service.connect(). Each step catches its own exceptions, so a failed
 * visitor-info request does not stop the configuration step. connect runs only if every required
 * configuration key parses.
 */
package app.livechat;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.gamooga.livechat.client.LiveChatService;

import java.io.IOException;
import java.util.Random;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitorSessionThread extends Thread {
    public final LiveChatService service;
    
    public VisitorSessionThread(LiveChatService service) {
    	super();
        this.service = service;
    }

    @Override
    public void run() {
        // session id: current time followed by a random suffix
        service.sessionId = String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt(10000));
        Log.d("LiveChatClient", "Getting visitor id");
        // The visitor id persists in prefs under "vid", so a new id is requested only while none
        // is stored.
        String storedId = service.prefs.getString("vid", null);
        if (storedId == null) {
            service.newVisitor = true;
            try {
                // If this request fails, service.visitorId stays unset and visitorSessionId below is built from it
                // anyway.
                String visitorId = service.fetch(service.apiUrl + "/nv/" + service.accountKey + "/");
                // commit writes synchronously, which is acceptable here because this runs off the
                // UI thread.
                service.prefs.edit().putString("vid", visitorId).commit();
                service.visitorId = visitorId;
                Log.d("LiveChatClient", "New visitor, visitor id: " + visitorId);
            } catch (IOException e) {
                Log.e("LiveChatClient", "Error getting new visitor id", e);
            }
        } else {
            service.newVisitor = false;
            service.visitorId = storedId;
            Log.d("LiveChatClient", "Visitor id: " + storedId);
        }
        // For example, visitorId "v12" and sessionId "10007" give "v12-10007".
        service.visitorSessionId = service.visitorId + "-" + service.sessionId;

        try {
            String info = service.fetch("https://" + service.visitorInfoHost + "/vi/");
            Log.d("LiveChatClient", "Got visitor info");
            JSONObject visitorInfo = new JSONObject(info);
            visitorInfo.put("referrer", "(none)");
            visitorInfo.put("repeat", !service.newVisitor);
            String browser = "Android App";
            try {
                String packageName = service.context.getPackageName();
                PackageInfo packageInfo = service.context.getPackageManager().getPackageInfo(packageName, 0);
                ApplicationInfo appInfo = service.context.getPackageManager().getApplicationInfo(packageName, 0);
                // The label becomes the app label plus its version name, such as "MyApp 2.1". It
                // stays "Android App" if the package lookup fails.
                browser = service.context.getPackageManager().getApplicationLabel(appInfo).toString() + " "
                        + packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default browser label
            }
            visitorInfo.put("browser", browser);
            visitorInfo.put("OS", "Android " + Build.VERSION.RELEASE);
            if (visitorInfo.getString("location") != null) {
                // The location is split on ", " and the second part is kept, so "Paris, France"
                // gives "France". A location without ", " throws, the general catch below handles
                // it, and the event is not sent.
                visitorInfo.put("country", visitorInfo.getString("location").split(", ")[1]);
            }
            // This is reached only when the info fetch, the JSON parse and every put above
            // succeed.
            service.sendEvent("started session", visitorInfo);
        } catch (IOException e) {
            Log.e("LiveChatClient", "Error getting visitor info", e);
        } catch (JSONException e) {
            Log.e("LiveChatClient", "Error parsing visitor info", e);
        } catch (Exception e) {
            Log.e("LiveChatClient", "Error parsing visitor info", e);
        }

        try {
            String config = service.fetch(service.cdnUrl + "/naconf/" + service.accountKey + "/");
            service.accountConfig = new JSONObject(config);
            service.chatSettings = new JSONObject();
            JSONObject settings = service.accountConfig.getJSONObject("settings");
            // Each flag is copied only when true, so a false flag leaves its key absent.
            // enable_chat_by_agent is recorded only when chat is disabled, and
            // enable_unavail_greet only when offline messages are disabled.
            if (settings.getBoolean("dcw")) {
                service.chatSettings.put("disable_chat", settings.getBoolean("dcw"));
                if (settings.getBoolean("eca")) {
                    service.chatSettings.put("enable_chat_by_agent", settings.getBoolean("eca"));
                }
            }
            if (settings.getBoolean("ep")) {
                service.chatSettings.put("enable_prechat", true);
            }
            if (settings.getBoolean("dom")) {
                service.chatSettings.put("disable_offline_message", true);
                if (settings.getBoolean("enoffun")) {
                    service.chatSettings.put("enable_unavail_greet", true);
                }
            }
            // Any missing settings key throws JSONException, which is swallowed silently, so
            // service.connect() is not reached.
            service.chatSettings.put("pre_greet", settings.getString("prgrt"));
            service.chatSettings.put("online_title", settings.getString("ontit"));
            service.chatSettings.put("online_greet", settings.getString("ongrt"));
            service.chatSettings.put("offline_title", settings.getString("offtit"));
            service.chatSettings.put("offline_greet", settings.getString("offgrt"));
            service.chatSettings.put("msg_hint", settings.getString("msghint"));
            service.chatSettings.put("unavail_title", settings.getString("offuntitle"));
            service.chatSettings.put("unavail_greet", settings.getString("offungreet"));
            service.chatSettings.put("chat_pos", settings.getInt("chps"));
            service.chatSettings.put("chat_pos_off", settings.getInt("chpsoff"));
            service.chatSettings.put("chat_close", settings.getBoolean("cc"));
            service.chatSettings.put("mask_fields", settings.getString("mskfl"));
            service.chatSettings.put("vdataprops", settings.getJSONArray("vdp"));
            service.chatSettings.put("vis_dflt_show", settings.getBoolean("vds"));
            service.chatSettings.put("chat_css", settings.getString("chcss"));
            service.chatSettings.put("chat_size", settings.getInt("chsize"));
            service.chatSettings.put("img_enable", settings.getBoolean("imen"));
            service.chatSettings.put("title_color", settings.getString("titcl"));
            // Blank defaults are set first, so both keys exist even when no saved visitor is
            // stored or it is malformed.
            service.chatSettings.put("visitor_name", "");
            service.chatSettings.put("visitor_email", "");
            try {
                // "vne" holds a JSON object whose name and email prefill the chat form.
                String savedVisitor = service.prefs.getString("vne", null);
                if (savedVisitor != null) {
                    JSONObject visitor = new JSONObject(savedVisitor);
                    service.chatSettings.put("visitor_name", visitor.getString("name"));
                    service.chatSettings.put("visitor_email", visitor.getString("email"));
                }
            } catch (JSONException e) {
                // ignore a malformed saved visitor
            }
            // The service connects only after chatSettings holds every key above.
            service.connect();
        } catch (ClientProtocolException e) {
            Log.e("LiveChatClient", "Error", e);
        } catch (IOException | JSONException e) {
        }
    }
}
