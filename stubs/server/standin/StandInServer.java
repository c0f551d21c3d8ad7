package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's server on a loopback port: the REST calls (form posts to the paths
 * ApiUrlBuilder names) and the GraphQL operations of the start and the login, worked out over the
 * members it keeps. start() points the app at it through the seldenor.server property.
 */
public class StandInServer {

    public static final String CATALOG_VERSION = "75";
    /** Where a call's Token header ("matriId~version") and a multipart body (a char a byte, ISO-8859-1) are handed to the areas. */
    static final String TOKEN_HEADER = "_Token";
    static final String MULTIPART = "_multipart";
    private static final int OTP_SENDS_ALLOWED = 3;
    private static StandInServer running;

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    public final String baseUrl;

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, Integer> otpSends = new HashMap<>();
    final Map<String, String> otpTypes = new HashMap<>();
    /** Text messages the server sent, as {mobile, text}. */
    public final List<String[]> sentSms = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Access token to the session it opened. */
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** The member token of the login that an access or refresh token was given with. */
    final Map<String, String> loginOf = new HashMap<>();
    final Map<String, String> trackingSessions = new HashMap<>();
    public final List<String> trackedEvents = Collections.synchronizedList(new ArrayList<>());
    /** The paths of the photos asked for (/photos/<name>), in the order asked. */
    public final List<String> photoRequests = Collections.synchronizedList(new ArrayList<>());
    final Map<String, Integer> arrayVersions = new LinkedHashMap<>();
    /** Interests, messages and requests between members, in the order they were sent. */
    public final List<Comm> comms = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The areas that answer the calls of each part of the app, asked in turn. */
    final List<Area> areas = new ArrayList<>();

    /** A web page of the server's: its HTML names the path it was asked for, or is the page an area made of its data. */
    static final class Page {
        final String path;
        final String html;

        Page(String path) {
            this(path, null);
        }

        Page(String path, String html) {
            this.path = path;
            this.html = html;
        }

        @Override
        public String toString() {
            if (html != null) return html;
            String title = path.replaceAll("[^A-Za-z0-9/_-]", "");
            return "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        }
    }

    static class Session {
        final List<String> matriIds;
        final boolean resetPassword;

        Session(List<String> matriIds, boolean resetPassword) {
            this.matriIds = matriIds;
            this.resetPassword = resetPassword;
        }
    }

    /** Starts the server once, sets seldenor.server to it and returns its base URL. */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
        }
        System.setProperty("seldenor.server", running.baseUrl);
        return running.baseUrl;
    }

    public static synchronized StandInServer get() {
        start();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
            System.clearProperty("seldenor.server");
        }
    }

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        DataSet.fill(this);
        areas.add(new Mailbox(this));
        areas.add(new Search(this));
        areas.add(new Profile(this));
        areas.add(new Payment(this));
        areas.add(new Misc(this));
        areas.add(new Registration(this));
        areas.add(new Home(this));
        areas.add(new Matches(this));
        areas.add(new Photo(this));
        areas.add(new Chat(this));
        areas.add(new Video(this));
        areas.add(new Settings(this));
        areas.add(new EditProfile(this));
    }

    /** The last text message sent to a mobile number, or null. */
    public String lastSms(String mobile) {
        synchronized (sentSms) {
            for (int i = sentSms.size() - 1; i >= 0; i--) {
                if (sentSms.get(i)[0].equals(mobile)) return sentSms.get(i)[1];
            }
        }
        return null;
    }

    /** A session of the member's, as the login opens it: its access token. */
    public synchronized String session(String matriId) {
        return newSession(List.of(matriId), false);
    }

    public synchronized Member member(String matriId) {
        return members.get(matriId);
    }

    /** The bytes kept of a file a member uploaded (photo, badge document, story photo, video), by its name; null when none. */
    public synchronized byte[] upload(String name) {
        for (Area area : areas) {
            byte[] file = area instanceof Photo ? ((Photo) area).files.get(name) : area instanceof Video ? ((Video) area).files.get(name) : null;
            if (file != null) return file;
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String body = new String(raw, StandardCharsets.UTF_8);
        Object reply;
        int status = 200;
        try {
            synchronized (this) {
                if (path.equals("/graphql")) {
                    reply = graphql(exchange, body);
                } else {
                    Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
                    String type = exchange.getRequestHeaders().getFirst("Content-Type");
                    if (type == null || !type.startsWith("multipart/")) params.putAll(form(body));
                    else params.put(MULTIPART, new String(raw, StandardCharsets.ISO_8859_1));
                    String token = exchange.getRequestHeaders().getFirst("Token");
                    if (token != null) params.put(TOKEN_HEADER, token);
                    String key = exchange.getRequestHeaders().getFirst("authkey");
                    if (key != null) params.put("authkey", key);
                    reply = rest(path.substring(1), params);
                }
            }
        } catch (Exception e) {
            reply = error("INTERNAL_SERVER_ERROR", String.valueOf(e));
        }
        String accept = exchange.getRequestHeaders().getFirst("Accept");
        if (reply == null && exchange.getRequestMethod().equals("GET") && accept != null && accept.contains("text/html")) {
            // A web page the app opens (web apps, help, payment and wedding pages): a small page naming it.
            reply = new Page(path);
        }
        if (reply == null) {
            status = 404;
            reply = Map.of("RESPONSECODE", 2, "ERRCODE", 404);
        }
        byte[] out = (reply instanceof Page ? reply.toString() : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof Page ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("[&^]")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    // ---------------------------------------------------------------- REST

    Map<String, Object> ok() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESPONSECODE", 1);
        m.put("ERRCODE", 0);
        return m;
    }

    Map<String, Object> fail(int errCode) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESPONSECODE", 2);
        m.put("ERRCODE", errCode);
        return m;
    }

    /**
     * The member a call is made for: its ID, MID, MATRIID or MEMBERID parameter (plain or Base64, as
     * the app sends it), else its ENCID, else the Token header's matriId; null when none names one.
     */
    public Member caller(Map<String, String> p) {
        for (String key : new String[]{"ID", "MID", "MATRIID", "matriId", "MEMBERID", "ENCID", TOKEN_HEADER}) {
            String value = p.get(key);
            if (value == null || value.isEmpty()) continue;
            if (key.equals(TOKEN_HEADER)) value = value.split("~")[0];
            Member m = members.get(value.toUpperCase());
            if (m == null) {
                try {
                    m = members.get(new String(java.util.Base64.getDecoder().decode(value), StandardCharsets.UTF_8).toUpperCase());
                } catch (IllegalArgumentException notBase64) {
                    m = null;
                }
            }
            if (m != null) return m;
        }
        return null;
    }

    /** Records a communication from one member to another and returns it. */
    public synchronized Comm send(String from, String to, String type, String text) {
        Comm c = new Comm(comms.size() + 1, from, to, type, text);
        comms.add(c);
        return c;
    }

    private Object rest(String path, Map<String, String> p) {
        // A member call carrying a token a logout ended is refused (666); one carrying a stale token gets
        // ERRCODE 61, which makes the app renew it.
        Member caller = caller(p);
        Member holder = p.containsKey(TOKEN_HEADER) ? members.getOrDefault(p.get(TOKEN_HEADER).split("~")[0].toUpperCase(), caller) : caller;
        if (holder != null && p.containsKey("TOKENID") && !path.equals("appmemberhome/memtoken.php") && !path.equals("applogin/logout.php")
                && !holder.tokens.contains(p.get("TOKENID"))) {
            return fail(holder.endedTokens.contains(p.get("TOKENID")) ? 666 : 61);
        }
        switch (path) {
            case "appmemberhome/memtoken.php": {
                if (caller == null) return fail(1);
                Map<String, Object> m = ok();
                m.put("TOKEN", caller.newToken());
                return m;
            }
            case "appdynamicarray/appgetarrayversion.php": {
                Map<String, Object> m = ok();
                m.put("ARRAYVERSION", arrayVersions);
                return m;
            }
            case "appdynamicarray/appdynamicpopulate.php": {
                // REQTYPE names the lists asked for, by the numbers VersionControl gives them.
                Map<String, Object> versions = new LinkedHashMap<>();
                Map<String, Object> m = ok();
                Map<String, Object> lists = Lists.bundle();
                Map<String, String[]> byId = Map.ofEntries(Map.entry("1", new String[]{"RELIGIONLIST", "DOMAINMAP"}),
                        Map.entry("2", new String[]{"MOTHERTONGUELIST", "ANCESTRAL_MOTHERTONGUE_MAPPING", "ANCESTRALSTATELIST"}),
                        Map.entry("3", new String[]{"CASTELIST"}), Map.entry("4", new String[]{"ALTERNATIVECASTELIST"}),
                        Map.entry("5", new String[]{"COUNTRYLIST", "TOPCOUNTRY"}), Map.entry("6", new String[]{"OCCUPATIONLIST"}),
                        Map.entry("7", new String[]{"COMMONSTARLIST"}), Map.entry("8", new String[]{"EDUCATIONLIST"}),
                        Map.entry("9", new String[]{"INCOMECURRENCYHASH"}), Map.entry("10", new String[]{"STATELIST"}),
                        Map.entry("11", new String[]{"STATECLUSTERING"}), Map.entry("12", new String[]{"TOPPROFESSIONSARRAY"}),
                        Map.entry("75", new String[]{"ANNUALINCOMEARRAY"}));
                for (String id : p.getOrDefault("REQTYPE", "").split("-")) {
                    if (arrayVersions.containsKey(id)) versions.put(id, arrayVersions.get(id));
                    for (String list : byId.getOrDefault(id, new String[0])) m.put(list, lists.get(list));
                }
                m.put("ARRAYVERSION", versions);
                return m;
            }
            case "static_arrays/push_notification_mapping.json": {
                // The push, mailer and SMS type mappings the login stores: type id to the kind it names.
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("NOTIFICATION", Map.of("1", "INTEREST", "2", "MESSAGE"));
                m.put("MAILER", Map.of("1", "INTEREST", "2", "MESSAGE"));
                m.put("SMS", Map.of("1", "OTP"));
                return m;
            }
            case "getMatriIdFlag": {
                Map<String, Object> m = ok();
                m.put("MATRIDLOGINRESTRICTED", "false");
                return m;
            }
            case "splashTracking": {
                String session = "S" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                trackingSessions.put(session, p.getOrDefault("PAGENAME", ""));
                Map<String, Object> m = ok();
                m.put("data", Map.of("setTrackingSession", Map.of("sessionValue", session)));
                return m;
            }
            case "getATRT": {
                List<Member> found = findById(p.getOrDefault("MID", ""));
                Member m0 = found.isEmpty() ? null : found.get(0);
                if (m0 == null || !m0.password.equals(p.get("PASSWORD"))) return fail(1);
                Map<String, Object> m = ok();
                m.put("AT", newSession(List.of(m0.matriId), false));
                m.put("RT", newRefreshToken(m0.matriId));
                return m;
            }
            case "apppromos/getweddingserviceslist.php": {
                // The wedding services of the member's city (the drawer's wedding services and partners).
                String city = caller != null ? caller.city : p.getOrDefault("City", "");
                List<Map<String, Object>> services = new ArrayList<>();
                String[][] kinds = {{"matrimonymandaps", "Mandaps"}, {"matrimonyphotography", "Photography"}, {"matrimonybazaar", "Bazaar"}};
                for (int i = 0; i < kinds.length; i++) {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("ID", i + 1);
                    s.put("NAME", "Dashboard/" + kinds[i][1]);
                    s.put("IMAGE", baseUrl + "/weddingservices/" + kinds[i][0] + ".png");
                    s.put("LINK", baseUrl + "/weddingservices/" + kinds[i][0] + "?city=" + java.net.URLEncoder.encode(city, StandardCharsets.UTF_8));
                    services.add(s);
                }
                Map<String, Object> m = ok();
                m.put("WEDDINGSERVICES", services);
                return m;
            }
            case "app/apireachtrack":
                trackedEvents.add("error:" + p.getOrDefault("strdata", ""));
                return ok();
            case "applogin/logout.php":
                if (caller == null) return fail(1);
                // Ends the login the call is made from: its token, and the access and refresh tokens it was given with.
                String login = p.getOrDefault("TOKENID", "");
                if (caller.tokens.remove(login)) caller.endedTokens.add(login);
                sessions.keySet().removeIf(a -> login.equals(loginOf.get(a)));
                refreshTokens.keySet().removeIf(r -> login.equals(loginOf.get(r)));
                return ok();
            default:
                for (Area area : areas) {
                    Object reply = area.rest(path, p, caller);
                    if (reply != null) return reply;
                }
                return null;
        }
    }

    // ---------------------------------------------------------------- GraphQL

    @SuppressWarnings("unchecked")
    private Object graphql(HttpExchange exchange, String body) {
        Map<String, Object> request;
        if (exchange.getRequestMethod().equals("GET")) {
            Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
            request = new HashMap<>();
            request.put("operationName", q.get("operationName"));
            request.put("variables", q.containsKey("variables") ? gson.fromJson(q.get("variables"), Map.class) : new HashMap<>());
        } else {
            request = gson.fromJson(body, new TypeToken<Map<String, Object>>() { }.getType());
        }
        String op = String.valueOf(request.get("operationName"));
        Map<String, Object> v = request.get("variables") == null ? new HashMap<>() : (Map<String, Object>) request.get("variables");
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Session session = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;

        switch (op) {
            case "sendOTP": {
                Map<String, Object> userId = (Map<String, Object>) v.get("userId");
                List<Member> found = find(userId);
                String status;
                if (found.isEmpty()) {
                    status = "INVALID_CREDENTIALS";
                } else {
                    String key = key(userId);
                    int sends = otpSends.merge(key, 1, Integer::sum);
                    if (sends > OTP_SENDS_ALLOWED) {
                        status = "OTP_LIMIT_EXCEEDED";
                    } else {
                        String otp = String.format("%04d", random.nextInt(10000));
                        otps.put(key, otp);
                        otpTypes.put(key, String.valueOf(v.get("otpType")));
                        sentSms.add(new String[]{found.get(0).mobile, "Your OTP is " + otp});
                        status = "SUCCESS";
                    }
                }
                return data("sendOTP", status);
            }
            case "loginWithOtp": {
                Map<String, Object> in = (Map<String, Object>) v.get("userInput");
                Map<String, Object> userId = (Map<String, Object>) in.get("userId");
                String key = key(userId);
                String otp = otps.get(key);
                if (otp == null || !otp.equals(in.get("otp")) || !String.valueOf(in.get("otpType")).equals(otpTypes.get(key))) {
                    return error("INVALID_OTP", "The OTP does not match");
                }
                otps.remove(key);
                otpSends.remove(key);
                List<Member> found = find(userId);
                return data("loginWithOtp", loginResult(found, "RESET_PASSWORD".equals(in.get("otpType"))));
            }
            case "loginSubmit": {
                Map<String, Object> in = (Map<String, Object>) v.get("passwordInput");
                if (in == null) return error("INVALID_USER", "No credentials");
                List<Member> matched = new ArrayList<>();
                for (Member m : find((Map<String, Object>) in.get("userId"))) {
                    if (m.password.equals(in.get("password"))) matched.add(m);
                }
                if (matched.isEmpty()) return error("INVALID_USER", "The ID or password is wrong");
                if (matched.get(0).suspended) return error("SUSPENDED_USER", "The profile is suspended");
                return data("loginSubmit", loginResult(matched, false));
            }
            case "getUserInfo": {
                if (session == null) return error("INVALID_USER", "Not logged in");
                for (String id : session.matriIds) {
                    Member m = members.get(id);
                    if (m.encId().equals(v.get("encId"))) return data("getUserInfo", loginResult(List.of(m), false));
                }
                return error("INVALID_USER", "No such account");
            }
            case "refreshAccessToken": {
                String matriId = String.valueOf(v.get("matriId"));
                if (!matriId.equals(refreshTokens.remove(String.valueOf(v.get("refreshToken"))))) {
                    return error("INVALID_USER", "The refresh token is not valid");
                }
                return data("refreshAccessToken", token(List.of(matriId), false, loginOf.remove(String.valueOf(v.get("refreshToken")))));
            }
            case "updateSessionId": {
                if (session == null) return error("INVALID_USER", "Not logged in");
                return data("updateSessionId", Map.of("sessionId", newSessionId()));
            }
            case "trackLoginEvent":
                trackedEvents.add(gson.toJson(v.get("event")));
                return data("trackLoginEvent", "SUCCESS");
            case "changePassword": {
                if (session == null) return data("changePassword", "INVALID_CREDENTIALS");
                for (String id : session.matriIds) members.get(id).password = String.valueOf(v.get("password"));
                return data("changePassword", "SUCCESS");
            }
            case "registrationFlow":
                return data("registrationFlow", "NATIVE");
            default:
                Member caller = session == null ? null : members.get(session.matriIds.get(0));
                for (Area area : areas) {
                    Object reply = area.graphql(op, v, caller);
                    if (reply != null) return reply;
                }
                return error("INTERNAL_SERVER_ERROR", "Unknown operation " + op);
        }
    }

    Map<String, Object> data(String field, Object value) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put(field, value);
        return Map.of("data", d);
    }

    Map<String, Object> error(String code, String message) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("message", message);
        // The app reads the code off the error object itself (Apollo's nonStandardFields).
        e.put("code", code);
        e.put("extensions", Map.of("code", code));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("errors", List.of(e));
        r.put("data", null);
        return r;
    }

    private static String key(Map<String, Object> userId) {
        return userId.get("type") + ":" + userId.get("matriId") + ":" + userId.get("mobile") + ":" + userId.get("email");
    }

    /** The dialling code of each country of the login's list (the GraphQL Country enum's names). */
    private static final Map<String, String> DIALCODE = Map.of("INDIA", "91", "UNITED_STATES", "1", "UNITED_KINGDOM", "44", "AUSTRALIA", "61",
            "CANADA", "1", "UNITED_ARAB_EMIRATES", "971", "SINGAPORE", "65", "MALAYSIA", "60");

    /** The members a UserIdInput names: by MatriID, e-mail, or every account on a mobile number. */
    private List<Member> find(Map<String, Object> userId) {
        if (userId == null) return List.of();
        String type = String.valueOf(userId.get("type"));
        switch (type) {
            case "MATRIID":
                return findById(String.valueOf(userId.get("matriId")));
            case "EMAIL":
                return findById(String.valueOf(userId.get("email")));
            default: {
                // A number is a member's in its own country only: the dialling code of the Country sent.
                List<Member> found = findById(String.valueOf(userId.get("mobile")));
                found.removeIf(m -> !m.details.getOrDefault("COUNTRYCODE", "91").equals(DIALCODE.get(String.valueOf(userId.get("country")))));
                return found;
            }
        }
    }

    private List<Member> findById(String id) {
        List<Member> found = new ArrayList<>();
        for (Member m : members.values()) {
            if (m.matriId.equalsIgnoreCase(id) || m.email.equalsIgnoreCase(id) || m.mobile.equals(id)) found.add(m);
        }
        return found;
    }

    private String newSession(List<String> matriIds, boolean resetPassword) {
        String token = "A" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(matriIds, resetPassword));
        return token;
    }

    private String newRefreshToken(String matriId) {
        String token = "R" + UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(token, matriId);
        return token;
    }

    private String newSessionId() {
        return UUID.randomUUID().toString();
    }

    /** Access and refresh tokens, given with the login whose member token is login (null when none). */
    private Map<String, Object> token(List<String> matriIds, boolean resetPassword, String login) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("accessToken", newSession(matriIds, resetPassword));
        t.put("expiresIn", 3600);
        t.put("refreshToken", newRefreshToken(matriIds.get(0)));
        if (login != null) {
            loginOf.put((String) t.get("accessToken"), login);
            loginOf.put((String) t.get("refreshToken"), login);
        }
        return t;
    }

    private Map<String, Object> loginResult(List<Member> accounts, boolean resetPassword) {
        List<String> ids = new ArrayList<>();
        List<Object> profiles = new ArrayList<>();
        for (Member m : accounts) {
            ids.add(m.matriId);
            profiles.add(profile(m));
        }
        // A single account is logged in at once: unverified, its reply sends it to the verify page, which asks for the PIN sent now.
        if (accounts.size() == 1 && !Registration.verified(accounts.get(0))) Registration.of(this).sendPin(accounts.get(0));
        Map<String, Object> r = new LinkedHashMap<>();
        // A single account's login: its access and refresh tokens go with its member token.
        r.put("token", token(ids, resetPassword, accounts.size() == 1 ? String.valueOf(((Map<?, ?>) profiles.get(0)).get("tokenId")) : null));
        r.put("profiles", profiles);
        return r;
    }

    private Map<String, Object> profile(Member m) {
        Map<String, Object> helpline = new LinkedHashMap<>();
        helpline.put("payment", DataSet.HELPLINE_PAYMENT);
        helpline.put("whatsApp", DataSet.HELPLINE_WHATSAPP);
        helpline.put("paid", DataSet.HELPLINE_PAID);
        helpline.put("prime", DataSet.HELPLINE_PRIME);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("gender", m.gender);
        d.put("isPaid", m.paid);
        d.put("mobileVerified", Registration.verified(m));
        d.put("profileCreatedFor", m.profileCreatedFor);
        d.put("country", m.country);
        d.put("intermediatePages", Registration.verified(m) ? List.of() : List.of(Registration.verifyPage(m)));
        // The web app's host, to which the app adds its paths; none for a member kept to the native screens.
        if (m.webApps) d.put("webBaseUrl", baseUrl);
        d.put("daysOfRegistration", m.daysRegistered());
        // Support chat (Freshchat) is open to every member.
        d.put("featureFlags", "{\"FRESHCHAT\":1}");
        d.put("helpline", helpline);
        d.put("chatUrl", baseUrl + "/chat");
        d.put("catalogVersion", CATALOG_VERSION);
        d.put("chatAssistUrl", baseUrl + "/chatassist");
        d.put("inAppUpdate", false);
        d.put("photoDomain", baseUrl.substring("http://".length()));
        d.put("sessionId", newSessionId());
        d.put("gothraId", m.details.getOrDefault("GOTHRAID", "0"));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("matriId", m.matriId);
        p.put("name", m.name);
        p.put("tokenId", m.newToken());
        p.put("encId", m.encId());
        p.put("details", d);
        return p;
    }

    /** Hands the requests under a path of this server to another handler (the chat area's socket). */
    void mount(String path, com.sun.net.httpserver.HttpHandler handler) {
        http.createContext(path, handler);
    }
}
