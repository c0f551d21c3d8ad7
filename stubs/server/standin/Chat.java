package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.Transport;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's server, chat area: the chat buddy lists and the online members from the
 * data set (contacted, shortlisted, matching the partner preference), the chat conversations of a
 * member (appchathistui) and their deletion, and the chat socket: a Socket.IO server
 * (netty-socketio, Engine.IO 3 as the app's socket.io-client 1.0.2 speaks it) reached on the
 * stand-in's own port under /socket.io/, which relays a message from one member to the other and
 * keeps it in the pair's history.
 */
class Chat extends Area {

    /** The area of the running stand-in, which the socket server (one for the JVM) hands its events to. */
    private static volatile Chat current;
    private static SocketIOServer socket;
    private static int socketPort;

    /** The messages of each pair of members (key: the two IDs sorted, joined by "|"), oldest first. */
    final Map<String, List<Message>> history = new LinkedHashMap<>();

    static class Message {
        final String from;
        final String to;
        final String text;
        final long time = System.currentTimeMillis();
        boolean read;

        Message(String from, String to, String text) {
            this.from = from;
            this.to = to;
            this.text = text;
        }
    }

    Chat(StandInServer server) {
        super(server);
        current = this;
        keep("M1000002", "M1000001", "Hi Priya, shall we chat here?");
        startSocket();
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appchat/buddylistsphinx.php":
                return buddies(caller, 0, 0, Integer.MAX_VALUE);
            case "appchat/appbuddylistsphinx.php":
                return buddies(caller, number(p.get("group")), number(p.get("limit")), number(p.getOrDefault("NOOFREC", "20")));
            case "appunified/appchathistui.php":
                return conversations(caller, number(p.get("stlimit")), number(p.getOrDefault("endlimit", "20")));
            case "appchat/deletechat.php": {
                if (caller == null) return server.fail(1);
                for (String id : p.getOrDefault("DeleteIDlist", "").split("[~,|]")) history.remove(pair(caller.matriId, id.trim().toUpperCase()));
                return server.ok();
            }
            default:
                return null;
        }
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    synchronized Message keep(String from, String to, String text) {
        Message m = new Message(from, to, text);
        history.computeIfAbsent(pair(from, to), k -> new ArrayList<>()).add(m);
        return m;
    }

    /** Online: marked so in the data set, or with the chat socket open. */
    boolean online(Member m) {
        if (m.online) return true;
        if (socket == null) return false;
        for (SocketIOClient c : socket.getAllClients()) {
            if (m.matriId.equals(c.get("member"))) return true;
        }
        return false;
    }

    /** Whether me sees other among the chat buddies: the other gender, no block or ignore either way. */
    private static boolean buddy(Member me, Member other) {
        return other != me && !other.gender.equals(me.gender) && !me.blocked.contains(other.matriId) && !other.blocked.contains(me.matriId)
                && !me.ignored.contains(other.matriId) && !other.ignored.contains(me.matriId);
    }

    /** 1 contacted (a communication or a chat between them), 2 shortlisted, 3 matching my preference, 0 none. */
    private int group(Member me, Member other) {
        for (Comm c : server.comms) {
            if (c.from.equals(me.matriId) && c.to.equals(other.matriId) || c.to.equals(me.matriId) && c.from.equals(other.matriId)) return 1;
        }
        if (history.containsKey(pair(me.matriId, other.matriId))) return 1;
        if (me.shortlist.contains(other.matriId)) return 2;
        return me.wants(other) ? 3 : 0;
    }

    /**
     * The online members of a group (1 contacted, 2 shortlisted, anything else: all three groups),
     * count of them from start: BUDDY_LISTS entries as ChatBuddyListResponse and OnlineUsersResponse read them.
     */
    private Object buddies(Member me, int group, int start, int count) {
        if (me == null) return server.fail(1);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Member o : server.members.values()) {
            if (!buddy(me, o) || !online(o)) continue;
            int gr = group(me, o);
            if (gr == 0 || (group == 1 || group == 2) && gr != group) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("ID", o.matriId);
            b.put("N", o.name);
            b.put("AL", o.photos.isEmpty() ? "" : Photo.url(server, o.photos.get(0)));
            b.put("BASICVIEW", o.age + " yrs, " + o.city);
            b.put("S", "available");
            b.put("GR", gr);
            b.put("MU", o.paid ? 1 : 0);
            all.add(b);
        }
        Map<String, Object> m = server.ok();
        m.put("BUDDY_COUNT", all.size());
        m.put("BUDDY_LISTS", all.subList(Math.min(start, all.size()), (int) Math.min((long) start + count, all.size())));
        m.put("FILTERS", List.of(Map.of("LABEL", "Shortlisted", "LIMIT", "20"), Map.of("LABEL", "Contacted", "LIMIT", "20")));
        if (all.isEmpty()) m.put("ERRMSG", "None of your chat buddies is online now.");
        return m;
    }

    /** My conversations, the latest first, each with the other member and the last message (ChatListResponse2). */
    private Object conversations(Member me, int start, int count) {
        if (me == null) return server.fail(1);
        List<Map<String, Object>> rows = new ArrayList<>();
        List<List<Message>> mine = new ArrayList<>();
        for (Map.Entry<String, List<Message>> e : history.entrySet()) {
            if (List.of(e.getKey().split("\\|")).contains(me.matriId) && !e.getValue().isEmpty()) mine.add(e.getValue());
        }
        mine.sort((a, b) -> Long.compare(b.get(b.size() - 1).time, a.get(a.size() - 1).time));
        for (List<Message> talk : mine) {
            Message last = talk.get(talk.size() - 1);
            Member o = server.member(last.from.equals(me.matriId) ? last.to : last.from);
            int unread = 0;
            for (Message msg : talk) if (msg.to.equals(me.matriId) && !msg.read) unread++;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("MATRIID", o.matriId);
            r.put("NAME", o.name);
            r.put("AGE", String.valueOf(o.age));
            r.put("PHOTOURL", o.photos.isEmpty() ? "" : Photo.url(server, o.photos.get(0)));
            r.put("RESIDINGSTATE", o.city);
            r.put("LASTLOGIN", "");
            r.put("BLOCKED", me.blocked.contains(o.matriId) ? "Y" : "N");
            r.put("IGNORED", me.ignored.contains(o.matriId) ? "Y" : "N");
            r.put("MESSAGE", last.text);
            r.put("TIME", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(last.time)));
            r.put("TIMESTAMP", last.time / 1000);
            r.put("MSGFLAG", last.from.equals(me.matriId) ? 0 : 1);
            r.put("MSGUNREADCOUNT", unread);
            r.put("READSTATUS", last.read ? 3 : 2);
            r.put("POWERPACKSTATUS", o.paid ? 1 : 0);
            rows.add(r);
        }
        Map<String, Object> m = server.ok();
        m.put("TOTALREC", rows.size());
        m.put("RECORDLIST", Map.of("RECORDDET", rows.subList(Math.min(start, rows.size()), Math.min(start + count, rows.size()))));
        return m;
    }

    // ---------------------------------------------------------------- the socket

    /** A message as the socket hands it to the app (and the history lists it). */
    private Map<String, Object> event(Message m) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("senderid", m.from);
        e.put("sendername", server.member(m.from).name);
        e.put("receiverid", m.to);
        e.put("message", m.text);
        e.put("time", new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(new Date(m.time)));
        e.put("millitimestamp", String.valueOf(m.time));
        return e;
    }

    private void sendTo(String matriId, String name, Object data) {
        for (SocketIOClient c : socket.getAllClients()) {
            if (matriId.equals(c.get("member"))) c.sendEvent(name, data);
        }
    }

    /** "sendmessage": kept in the pair's history and relayed to the receiver's sockets as "receivemessage"; the ack is the message, or an error. */
    private Object relay(SocketIOClient from, Map<?, ?> data) {
        synchronized (server) {
            Member me = server.member(String.valueOf(from.<Object>get("member")));
            Member to = server.member(String.valueOf(data.get("receiverid")).toUpperCase());
            String text = data.get("message") == null ? "" : String.valueOf(data.get("message")).trim();
            if (me == null || to == null || text.isEmpty()) return Map.of("error", "no such member or message");
            if (me.blocked.contains(to.matriId) || to.blocked.contains(me.matriId)) return Map.of("error", "blocked");
            Map<String, Object> e = event(keep(me.matriId, to.matriId, text));
            sendTo(to.matriId, "receivemessage", e);
            return e;
        }
    }

    /** "chathistory": the messages between the caller and receiverid, oldest first; those sent to the caller are read now. */
    private Object pairHistory(SocketIOClient from, Map<?, ?> data) {
        synchronized (server) {
            String me = String.valueOf(from.<Object>get("member"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Message m : history.getOrDefault(pair(me, String.valueOf(data.get("receiverid")).toUpperCase()), List.of())) {
                if (m.to.equals(me)) m.read = true;
                out.add(event(m));
            }
            return out;
        }
    }

    /**
     * Starts the socket server once for the JVM (polling transport only: it is reached through the
     * stand-in's port), and hands this stand-in's /socket.io/ requests to it.
     */
    private void startSocket() {
        synchronized (Chat.class) {
            if (socket == null) {
                try (ServerSocket free = new ServerSocket(0)) {
                    socketPort = free.getLocalPort();
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                Configuration config = new Configuration();
                config.setHostname("127.0.0.1");
                config.setPort(socketPort);
                config.setTransports(Transport.POLLING);
                SocketIOServer s = new SocketIOServer(config);
                // The member is named by the handshake's ID (and its session TOKENID).
                s.addConnectListener(c -> c.set("member", String.valueOf(c.getHandshakeData().getSingleUrlParam("ID")).toUpperCase()));
                s.addEventListener("sendmessage", Map.class, (c, data, ack) -> ack.sendAckData(current.relay(c, data)));
                s.addEventListener("chathistory", Map.class, (c, data, ack) -> ack.sendAckData(current.pairHistory(c, data)));
                s.addEventListener("voicecall", Map.class, (c, data, ack) -> current.sendTo(String.valueOf(data.get("receiverid")), "voicecall", data));
                s.start();
                socket = s;
            }
        }
        server.mount("/socket.io/", Chat::forward);
    }

    /** Hands one Engine.IO request to the socket server and its answer back (a poll waits there for data). */
    private static void forward(HttpExchange exchange) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + socketPort + exchange.getRequestURI()).openConnection();
        c.setRequestMethod(exchange.getRequestMethod());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null) c.setRequestProperty("Content-Type", type);
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (exchange.getRequestMethod().equals("POST")) {
            c.setDoOutput(true);
            c.getOutputStream().write(body);
        }
        int status = c.getResponseCode();
        InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
        byte[] out = in == null ? new byte[0] : in.readAllBytes();
        if (c.getContentType() != null) exchange.getResponseHeaders().set("Content-Type", c.getContentType());
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
