/*
 * A single shared object binds the chat service and forwards configuration, events and chat
 * requests to it. initialize stores the account settings and starts an asynchronous bind. When
 * ChatServiceConnection receives the service, it copies those settings onto it, starts a
 * VisitorSessionThread and drains the events queued before binding into service.sendEvent.
 * pushEvent and showChat both branch on whether service is set, so calls made before binding
 * completes are queued or refused with a toast. onServiceDisconnected sets service back to null,
 * which returns both methods to their pre-connection behaviour.
 */
package app.livechat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.gamooga.livechat.client.LiveChatActivity;
import com.gamooga.livechat.client.LiveChatService;

import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;

public class LiveChatManager {
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    public static final LiveChatManager instance = new LiveChatManager();
    public ChatServiceConnection connection;
    public LiveChatService service=null;
    public Context context;

    public String accountKey;

    public String cdnUrl;
    public int siteId;

    public int mode;

    public String apiUrl;

    public String matrimonyId;

    /**
     * Holds events that arrive while service is null, in arrival order, until onServiceConnected
     * sends them.
     */
    public Queue<Pair<String,JSONObject>> pendingEvents=new LinkedList<Pair<String,JSONObject>>();


    public static LiveChatManager getInstance() {
        return instance;
    }

    public class ChatServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            Log.d("LiveChatClient", "Service connected");
            // A repeated connect callback while service is still set skips reconfiguration and
            // does not start a second visitor thread, but the notification channel below is still
            // created every time.
            if (service == null) {
                service = ((LiveChatService.LocalBinder) binder)
                        .getService();
                // These copies must happen before the thread starts, because VisitorSessionThread
                // reads prefs, accountKey, apiUrl, cdnUrl and visitorInfoHost from the service as
                // soon as it runs.
                service.siteId = siteId;
                service.mode = mode;
                service.context = context;
                service.prefs = context.getSharedPreferences("__gamooga", Context.MODE_PRIVATE);
                service.accountKey = accountKey;
                service.cdnUrl = cdnUrl;
                service.apiUrl = apiUrl;
                service.visitorInfoHost = "ae.gsecondscreen.com";
                new VisitorSessionThread(service).start();
                // Events are removed from the head, so they reach sendEvent in the order pushEvent
                // queued them.
                while (!pendingEvents.isEmpty()) {
                    Pair<String,JSONObject> event = pendingEvents.remove();
                    Log.d("LiveChatClient", "Sending pending message: %s" + event.first);
                    service.sendEvent(event.first, event.second);
                }
                pendingEvents.clear();
            }
            createNotificationChannel();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            Log.d("LiveChatClient", "Service disconnected");
            service = null;
        }
    }

    /**
     * apiUrl and cdnUrl must be non-null because equalsIgnoreCase is called on them. Only the
     * empty string is replaced by a default host.
     */
    public void initialize(String accountKey,Context context,int siteId, int mode, String apiUrl,String cdnUrl,String loggedId) {

        if (apiUrl.equalsIgnoreCase("")){
            apiUrl = "https://www.gsecondscreen.com";
        }
        if (cdnUrl.equalsIgnoreCase("")){
            cdnUrl = "https://cdn-jp.gsecondscreen.com";
        }
        this.accountKey=accountKey;
        this.cdnUrl = cdnUrl;
        this.context=context;
        this.siteId = siteId;
        this.mode = mode;
        this.apiUrl=apiUrl;
        this.matrimonyId = loggedId;

        connection = new ChatServiceConnection();
        // BIND_AUTO_CREATE creates the service if needed. The binder arrives later through
        // connection, so service stays null until then.
        context.bindService(new Intent(context, LiveChatService.class), connection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Events go to one of three places: sent directly when service.connected is set, held on the service's
     * own queue while the service exists but Q is false, or held locally until the service
     * connects.
     */
    public void pushEvent(String name, Map event) {
        if (service != null) {
            if(service.connected) {
                Log.d("LiveChatClient", "Pushing event " + name);
        
                // The message is framed as the char form of service.eventFrame, then the name, service.separator,
                // the JSON payload, service.separator, and "2".
                service.connection.send(String.valueOf((char) service.eventFrame) + name + service.separator + new JSONObject(event).toString()+service.separator +"2");
            }
            else {
                service.pendingEvents.add(new Pair<String, JSONObject>(name, new JSONObject(event)));
            }
        } else {
            Log.d("LiveChatClient", "Service not reading, queueing");
            // This queue is emptied in onServiceConnected. The Map is converted to JSON now, so
            // later changes to the caller's map are not sent.
            pendingEvents.add(new Pair<String, JSONObject>(name, new JSONObject(event)));
        }
    }

    /**
     * Tag and Priority must be non-null because equals is called on them. Either one is added as
     * an extra only when non-empty, and the flag array is added only when at least one flag value
     * is passed.
     */
    public void showChat(String screenname,boolean pre_layout,String domainName,String Tag,String Priority,String name,int... GamoogaNonCallFlag) {
        if (service != null) {
            Intent intent = new Intent(context,LiveChatActivity.class);
            intent.putExtra("DISPTYPE",screenname);
            intent.putExtra("sendMsg",pre_layout);
            intent.putExtra("domainName",domainName);
            intent.putExtra("matriid",this.matrimonyId);
            intent.putExtra("name",name);

            if (GamoogaNonCallFlag.length > 0)
                intent.putExtra("GamoogaNonCallFlag", GamoogaNonCallFlag);

            if(!Tag.equals(""))
                intent.putExtra("Tag",Tag);
            if(!Priority.equals(""))
                intent.putExtra("Priority",Priority);

            Log.e("gamooga", " --> Tag : "+Tag +"  --> Priority : "+Priority);

            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity. SINGLE_TOP
            // reuses a LiveChatActivity already on top instead of stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } else {
            Log.d("LiveChatClient", "Show chat before initialize");
            Toast.makeText(context, "Chat is initializing, please try again in just a few seconds...", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The channel is recreated on each service connection. Creating a channel whose ID already
     * exists does not add a duplicate.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = "Promotions";
            String description = "";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String CHANNEL_ID = "BM_Promotions";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
