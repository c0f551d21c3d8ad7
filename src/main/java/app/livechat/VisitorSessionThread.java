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

/**
 * Starts a visitor session: it loads or fetches the visitor id, reports the session start, then
 * loads the chat configuration.
 */
public class VisitorSessionThread extends Thread {
    public final LiveChatService service;
    
    public VisitorSessionThread(LiveChatService act) {
    	super();
        service = act;
    }

    @Override
    public void run() {
        // session id: current time followed by a random suffix
        service.I = String.valueOf(System.currentTimeMillis()) + String.valueOf(new Random().nextInt(10000));
        Log.d("LiveChatClient", "Getting visitor id");
        String storedId = service.A.getString("vid", null);
        if (storedId == null) {
            service.f0 = true;
            try {
                // If this request fails, service.H stays unset and J below is built from it
                // anyway.
                String visitorId = service.a(service.D + "/nv/" + service.B + "/");
                // commit() writes synchronously, which is acceptable here because this runs on a
                // background thread.
                service.A.edit().putString("vid", visitorId).commit();
                service.H = visitorId;
                Log.d("LiveChatClient", "New visitor, visitor id: " + visitorId);
            } catch (IOException e) {
                Log.e("LiveChatClient", "Error getting new visitor id", e);
            }
        } else {
            service.f0 = false;
            service.H = storedId;
            Log.d("LiveChatClient", "Visitor id: " + storedId);
        }
        service.J = service.H + "-" + service.I;

        try {
            String info = service.a("https://" + service.E + "/vi/");
            Log.d("LiveChatClient", "Got visitor info");
            JSONObject visitorInfo = new JSONObject(info);
            visitorInfo.put("referrer", "(none)");
            // A visitor counts as repeat only when the stored id existed before this run.
            visitorInfo.put("repeat", !service.f0);
            String browser = "Android App";
            try {
                String packageName = service.z.getPackageName();
                PackageInfo packageInfo = service.z.getPackageManager().getPackageInfo(packageName, 0);
                ApplicationInfo appInfo = service.z.getPackageManager().getApplicationInfo(packageName, 0);
                browser = service.z.getPackageManager().getApplicationLabel(appInfo).toString() + " "
                        + packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default browser label
            }
            visitorInfo.put("browser", browser);
            visitorInfo.put("OS", "Android " + Build.VERSION.RELEASE);
            // getString throws when "location" is missing rather than returning null. A location
            // without ", " makes [1] throw too; the generic catch below absorbs both and skips the
            // session event.
            if (visitorInfo.getString("location") != null) {
                visitorInfo.put("country", visitorInfo.getString("location").split(", ")[1]);
            }
            service.d("started session", visitorInfo);
        } catch (IOException e) {
            Log.e("LiveChatClient", "Error getting visitor info", e);
        } catch (JSONException e) {
            Log.e("LiveChatClient", "Error parsing visitor info", e);
        } catch (Exception e) {
            Log.e("LiveChatClient", "Error parsing visitor info", e);
        }

        // The config stage runs even if the visitor-info stage failed.
        try {
            String config = service.a(service.C + "/naconf/" + service.B + "/");
            service.G = new JSONObject(config);
            service.F = new JSONObject();
            JSONObject settings = service.G.getJSONObject("settings");
            // enable_chat_by_agent is read only when dcw is true, and enable_unavail_greet only
            // when dom is true.
            if (settings.getBoolean("dcw")) {
                service.F.put("disable_chat", settings.getBoolean("dcw"));
                if (settings.getBoolean("eca")) {
                    service.F.put("enable_chat_by_agent", settings.getBoolean("eca"));
                }
            }
            if (settings.getBoolean("ep")) {
                service.F.put("enable_prechat", true);
            }
            if (settings.getBoolean("dom")) {
                service.F.put("disable_offline_message", true);
                if (settings.getBoolean("enoffun")) {
                    service.F.put("enable_unavail_greet", true);
                }
            }
            // Any missing settings key throws JSONException, which is swallowed silently, so
            // service.b() is not reached.
            service.F.put("pre_greet", settings.getString("prgrt"));
            service.F.put("online_title", settings.getString("ontit"));
            service.F.put("online_greet", settings.getString("ongrt"));
            service.F.put("offline_title", settings.getString("offtit"));
            service.F.put("offline_greet", settings.getString("offgrt"));
            service.F.put("msg_hint", settings.getString("msghint"));
            service.F.put("unavail_title", settings.getString("offuntitle"));
            service.F.put("unavail_greet", settings.getString("offungreet"));
            service.F.put("chat_pos", settings.getInt("chps"));
            service.F.put("chat_pos_off", settings.getInt("chpsoff"));
            service.F.put("chat_close", settings.getBoolean("cc"));
            service.F.put("mask_fields", settings.getString("mskfl"));
            service.F.put("vdataprops", settings.getJSONArray("vdp"));
            service.F.put("vis_dflt_show", settings.getBoolean("vds"));
            service.F.put("chat_css", settings.getString("chcss"));
            service.F.put("chat_size", settings.getInt("chsize"));
            service.F.put("img_enable", settings.getBoolean("imen"));
            service.F.put("title_color", settings.getString("titcl"));
            service.F.put("visitor_name", "");
            service.F.put("visitor_email", "");
            // Saved name and email override the empty defaults set above; malformed saved data
            // keeps those defaults.
            try {
                String savedVisitor = service.A.getString("vne", null);
                if (savedVisitor != null) {
                    JSONObject visitor = new JSONObject(savedVisitor);
                    service.F.put("visitor_name", visitor.getString("name"));
                    service.F.put("visitor_email", visitor.getString("email"));
                }
            } catch (JSONException e) {
                // ignore a malformed saved visitor
            }
            service.b();
        } catch (ClientProtocolException e) {
            Log.e("LiveChatClient", "Error", e);
        } catch (IOException | JSONException e) {
        }
    }
}
