package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server, settings area: each member's alert choices (notification
 * settings, the confirm-before-interest flag), do-not-call choice, privacy choices (phone,
 * horoscope, profile, video call and video profile; the photo page is Photo's), contact filter and
 * WhatsApp alerts, kept and read back; the blocked and ignored lists (Member.blocked/ignored, which
 * the profile area fills); the pushes the server sends to the phone a member is logged in on: each
 * interest or message the member receives, and each shortlist of the member while its shortlist
 * alert is on.
 */
public class Settings extends Area {

    /** The alerts of the notification settings, as NOTIFIYDET names them ("KEY~1" on, "KEY~0" off). */
    static final List<String> ALERTS = List.of("PHONENO", "REQUEST", "SHORTLIST", "CHAT", "PROFILE", "NEWMATCHES", "D10", "ACTIVITYBASE", "PAYMENTOFFER");
    /** The do-not-call choices: 1 to 4 the times calls are welcome, 5 no calls. */
    static final Set<String> CALL_CHOICES = Set.of("1", "2", "3", "4", "5");
    /** The options of each privacy page (title~description), by the key the app sends back. */
    static final Map<String, Map<String, String>> PRIVACY = Map.of(
            "PHONE", Lists.map("1", "All paid members~Paid members can see your phone number",
                    "2", "Only members I contacted or accepted~Your number is shown only to members you are in touch with",
                    "3", "No one~Your phone number is hidden from every member"),
            "HORO", Lists.map("1", "All members~Every member can see your horoscope",
                    "2", "Only members I contacted or accepted~Your horoscope is shown only to members you are in touch with"),
            "PROFILE", Lists.map("1", "All members~Every member can find and view your profile",
                    "2", "Only members who meet my partner preference~Other members cannot view your profile"),
            "VIDEOCHAT", Lists.map("1", "All members~Every member can video call you",
                    "2", "Only members I accepted~Only members whose interest you accepted can video call you"),
            "VIDEOPROFILE", Lists.map("1", "All members~Every member can see your video profile",
                    "2", "Only paid members~Only paid members can see your video profile"));

    final Map<String, Map<String, Integer>> alerts = new HashMap<>();
    final Map<String, String> confirmInterest = new HashMap<>();
    final Map<String, String> doNotCall = new HashMap<>();
    final Map<String, Map<String, String>> privacy = new HashMap<>();
    final Map<String, Filter> filters = new java.util.concurrent.ConcurrentHashMap<>();
    /** The members whose contact filter was saved, one entry a save, in the order saved. */
    public final List<String> filterSaves = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The number each member gets WhatsApp alerts on. */
    public final Map<String, String> whatsapp = new HashMap<>();
    /** A new WhatsApp number waiting for its code: number, code. */
    final Map<String, String[]> whatsappPending = new HashMap<>();

    /**
     * Who may contact a member: option 2 only members meeting every list (empty: any) and the age
     * range. The newer screen also keeps a height range (inches) and an income range (the places
     * of its income list, 0 any).
     */
    static class Filter {
        int option;
        int ageFrom;
        int ageTo;
        int heightFrom;
        int heightTo;
        int incomeFrom;
        int incomeTo;
        final Set<Integer> religion = new LinkedHashSet<>();
        final Set<Integer> caste = new LinkedHashSet<>();
        final Set<Integer> motherTongue = new LinkedHashSet<>();
        final Set<Integer> maritalStatus = new LinkedHashSet<>();
        final Set<Integer> country = new LinkedHashSet<>();
        final Set<Integer> education = new LinkedHashSet<>();
        final Set<Integer> indianStates = new LinkedHashSet<>();
        final Set<Integer> usStates = new LinkedHashSet<>();
        final Set<Integer> indianCities = new LinkedHashSet<>();
        /** The newer screen's other lists (LISTS), by the parameter it sends them under. */
        final Map<String, Set<Integer>> lists = new java.util.concurrent.ConcurrentHashMap<>();
    }

    /** The newer screen's other lists: the parameter its save sends, and the CONTACTFILTER field it reads back. */
    static final Map<String, String> LISTS = Map.ofEntries(Map.entry("CMPhysicalStatus", "PHYSICALSTATUSS"),
            Map.entry("CMEatingHabits", "EATINGHABITS"), Map.entry("CMDrinkingHabits", "DRINKINGHABITS"), Map.entry("CMSmokingHabits", "SMOKINGHABITS"),
            Map.entry("CMStarId", "STARID"), Map.entry("CMEmpoyedIn", "MATCHEMPLOYEDID"), Map.entry("CMOccupationSelected", "OCCUPATIONSELECTED"),
            Map.entry("CMGothraId", "GOTHRAID"), Map.entry("CMCitizenship", "CITIZENSHIP"), Map.entry("CMManglik", "MANGLIK"),
            Map.entry("ANCESTRAL", "ANCESTRAL"), Map.entry("CMMatchSubCaste", "MATCHSUBCASTE"));

    Settings(StandInServer server) {
        super(server);
    }

    /** The settings area of a running server. */
    public static Settings of(StandInServer server) {
        for (Area a : server.areas) if (a instanceof Settings) return (Settings) a;
        return null;
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "apppushnotification/managenotification.php":
                return alerts(p, caller);
            case "dontcall/unsubscribecall.php":
            case "dontcall/unsubscribecallaction.php":
                return doNotCall(p, caller);
            case "appassuredcontact/getphoneprivacy.php":
                return privacy(p, caller);
            case "appeditprofile/updatecontactfilterinfo.php":
                return p.containsKey("EDIT") ? updateFilter(p, caller) : filter(caller);
            case "selectcontactfilterinfo":
                return filterNew(caller);
            case "getCasteCluster":
                return castes(p);
            case "updatecontactfilterinfo":
                return updateFilter(p, caller);
            case "appshortlist/viewblockids.php":
                return list(caller, caller == null ? null : caller.blocked, p);
            case "appshortlist/ignorelist.php":
                return list(caller, caller == null ? null : caller.ignored, p);
            case "enableWhatsappnotification":
            case "registerwhatsappNo":
            case "resendPinwhatsappNo":
            case "verifyWhatsappOTP":
                return whatsapp(path, p, caller);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- alerts

    /** Reads the member's alerts (all on until changed), or sets one (NOTIFIYDET) or the confirm flag (CONFIRMEI). */
    private Object alerts(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        Map<String, Integer> mine = alerts.computeIfAbsent(caller.matriId, k -> {
            Map<String, Integer> all = new LinkedHashMap<>();
            for (String alert : ALERTS) all.put(alert, 1);
            return all;
        });
        Map<String, Object> m = server.ok();
        if (p.containsKey("CONFIRMEI")) {
            confirmInterest.put(caller.matriId, p.get("CONFIRMEI"));
            m.put("MESSAGE", "Your alert settings are saved");
            return m;
        }
        String change = p.get("NOTIFIYDET");
        if (change != null) {
            String[] kv = change.split("~");
            if (kv.length != 2 || !mine.containsKey(kv[0]) || !(kv[1].equals("0") || kv[1].equals("1"))) return server.fail(2);
            mine.put(kv[0], Integer.parseInt(kv[1]));
            m.put("MESSAGE", "Your alert settings are saved");
        }
        m.put("NOTIFICATIONSETTINGS", mine);
        return m;
    }

    /** Whether a member gets one alert (ALERTS). */
    public boolean alertOn(String matriId, String alert) {
        return alerts.getOrDefault(matriId, Map.of()).getOrDefault(alert, 1) == 1;
    }

    /** Reads the do-not-call choice (1 until changed), or sets it to DNDVAL. */
    private Object doNotCall(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        String value = p.get("DNDVAL");
        if (value != null) {
            if (!CALL_CHOICES.contains(value)) return server.fail(2);
            doNotCall.put(caller.matriId, value);
        }
        Map<String, Object> m = server.ok();
        m.put("DNDVAL", doNotCall.getOrDefault(caller.matriId, "1"));
        return m;
    }

    // ---------------------------------------------------------------- privacy

    /** A privacy page (PRIVACYPAGE) read with its options and the choice (1 until changed), or set to PRIVACY. */
    private Object privacy(Map<String, String> p, Member caller) {
        String page = p.getOrDefault("PRIVACYPAGE", "");
        Map<String, String> options = PRIVACY.get(page);
        if (options == null) return null;
        if (caller == null) return server.fail(1);
        Map<String, String> mine = privacy.computeIfAbsent(caller.matriId, k -> new HashMap<>());
        String value = p.get("PRIVACY");
        if (value != null) {
            // The profile page sends its second option as 0.
            if (!options.containsKey(value) && !(page.equals("PROFILE") && value.equals("0"))) return server.fail(2);
            mine.put(page, value);
            Map<String, Object> m = server.ok();
            m.put("MESSAGE", "Your privacy setting is saved");
            return m;
        }
        Map<String, Object> m = server.ok();
        m.put("OPTIONSELECTED", Integer.parseInt(mine.getOrDefault(page, "1")));
        m.put("PRIVACYOPTION", options);
        if (page.equals("VIDEOPROFILE")) m.put("VIDEOAVAILABLE", "0");
        return m;
    }

    /** The choice a member made on a privacy page, "1" until changed. */
    public String privacyOf(String matriId, String page) {
        return privacy.getOrDefault(matriId, Map.of()).getOrDefault(page, "1");
    }

    // ---------------------------------------------------------------- contact filter

    /** The member's filter; one never saved lets anyone contact and starts from the partner preference. */
    private Filter filterOf(Member m) {
        return filters.computeIfAbsent(m.matriId, k -> {
            Filter f = new Filter();
            f.ageFrom = m.ppAgeFrom;
            f.ageTo = m.ppAgeTo;
            f.heightFrom = m.ppHeightFrom;
            f.heightTo = m.ppHeightTo;
            f.religion.addAll(m.ppReligion);
            f.motherTongue.addAll(m.ppMotherTongue);
            f.maritalStatus.addAll(m.ppMaritalStatus);
            return f;
        });
    }

    private Object filter(Member caller) {
        if (caller == null) return server.fail(1);
        Filter f = filterOf(caller);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("AGE", Map.of("FROM", f.ageFrom, "TO", f.ageTo));
        c.put("MOTHERTONGUE", ids(f.motherTongue, ""));
        c.put("RELIGION", ids(f.religion, ""));
        c.put("CASTE", ids(f.caste, ""));
        c.put("MARITALSTATUS", ids(f.maritalStatus, ""));
        c.put("COUNTRY", ids(f.country, ""));
        c.put("EDUCATIONID", ids(f.education, "0"));
        Map<String, Object> m = server.ok();
        m.put("ERRORCODE", 0);
        m.put("SELECTEDOPTION", f.option);
        m.put("CONTACTFILTER", c);
        return m;
    }

    /** The same filter as the newer contact-filter screen reads it (the partner-preference shape). */
    private Object filterNew(Member caller) {
        if (caller == null) return server.fail(1);
        Filter f = filterOf(caller);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("GENDER", caller.gender);
        c.put("AGE", Map.of("FROM", f.ageFrom, "TO", f.ageTo));
        c.put("HEIGHT", Map.of("FROM", f.heightFrom, "TO", f.heightTo));
        // The keys of the app's height list (1 is 4 ft 0 in), which the screen shows.
        c.put("PPSTARTINCHFEET", f.heightFrom - 47);
        c.put("PPENDINCHFEET", f.heightTo - 47);
        c.put("INCOME", Map.of("FROM", f.incomeFrom, "TO", f.incomeTo));
        c.put("MARITALSTATUS", ids(f.maritalStatus, "0"));
        c.put("RELIGION", ids(f.religion, "0"));
        c.put("MOTHERTONGUE", ids(f.motherTongue, "0"));
        c.put("CASTE", ids(f.caste, "0"));
        c.put("COUNTRY", ids(f.country, "0"));
        c.put("EDUCATIONID", ids(f.education, "0"));
        for (String any : new String[]{"EDUCATION", "RESIDINGSTATE", "MATCHOCCUPATION", "HAVECHILDREN", "RESIDENTSTATUS"}) {
            c.put(any, List.of("0"));
        }
        c.put("INDIANSTATES", ids(f.indianStates, "0"));
        c.put("USSTATES", ids(f.usStates, "0"));
        c.put("INDIANCITY", ids(f.indianCities, "0"));
        LISTS.forEach((param, field) -> c.put(field, ids(f.lists.getOrDefault(param, Set.of()), "0")));
        c.put("SUBCASTEVALUES", "");
        Map<String, Object> m = server.ok();
        m.put("ERRMSG", "");
        m.put("SELECTEDOPTION", f.option);
        m.put("FILTERSAVAILABLE", "1");
        m.put("CONTACTFILTER", c);
        return m;
    }

    /** The newer screen's caste list: the castes of its religion for each "~"-joined mother tongue (0 any), by id (CASTE). */
    private Object castes(Map<String, String> p) {
        Map<String, String> castes = new LinkedHashMap<>();
        String religion = p.getOrDefault("religion", "9");
        for (String tongue : p.getOrDefault("mothertongue", "0").split("~")) {
            castes.putAll(Lists.CASTE.getOrDefault(religion + "|" + tongue, Lists.CASTE.getOrDefault(religion + "|0", Map.of())));
        }
        Map<String, Object> m = server.ok();
        m.put("CASTE", castes);
        return m;
    }

    private static List<String> ids(Set<Integer> set, String any) {
        List<String> out = new ArrayList<>();
        for (int id : set) out.add(String.valueOf(id));
        if (out.isEmpty()) out.add(any);
        return out;
    }

    /**
     * Saves OPTIONTOCONTACT; option 2 with its lists ("id~id~", 0 any), AGEABOVE/AGEBELOW and, from
     * the newer screen, CMStHeight/CMEndHeight ("5-2", feet-inches), CMStIncome/CMEndIncome, CMIndianStates, CMUSStates, CMIndianCity and the other lists (LISTS).
     */
    private Object updateFilter(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        Filter f = filterOf(caller);
        int option = number(p.get("OPTIONTOCONTACT"), -1);
        if (option != 0 && option != 2) return server.fail(2);
        filterSaves.add(caller.matriId);
        if (option == 2) {
            int from = number(p.get("AGEABOVE"), f.ageFrom);
            int to = number(p.get("AGEBELOW"), f.ageTo);
            if (from > to) {
                Map<String, Object> m = server.fail(3);
                m.put("ERRMSG", "The age range is not valid");
                return m;
            }
            f.ageFrom = from;
            f.ageTo = to;
            read(p.get("RELIGION"), f.religion);
            read(p.get("CASTE"), f.caste);
            read(p.get("MOTHERTONGUE"), f.motherTongue);
            read(p.get("MARITIALSTATUS"), f.maritalStatus);
            read(p.get("COUNTRY"), f.country);
            read(p.get("EDUCATIONID"), f.education);
            read(p.get("CMIndianStates"), f.indianStates);
            read(p.get("CMUSStates"), f.usStates);
            read(p.get("CMIndianCity"), f.indianCities);
            for (String param : LISTS.keySet()) read(p.get(param), f.lists.computeIfAbsent(param, k -> new LinkedHashSet<>()));
            f.heightFrom = inches(p.get("CMStHeight"), f.heightFrom);
            f.heightTo = inches(p.get("CMEndHeight"), f.heightTo);
            f.incomeFrom = number(p.get("CMStIncome"), f.incomeFrom);
            f.incomeTo = number(p.get("CMEndIncome"), f.incomeTo);
        }
        f.option = option;
        Map<String, Object> m = server.ok();
        m.put("ERRMSG", option == 2 ? "Only members who meet your filters can contact you now" : "Anyone can contact you now");
        return m;
    }

    private static void read(String list, Set<Integer> into) {
        if (list == null) return;
        into.clear();
        for (String id : list.split("~")) {
            int n = number(id, 0);
            if (n != 0) into.add(n);
        }
    }

    /** A height sent as "feet-inches" in inches, or otherwise when it is none. */
    private static int inches(String text, int otherwise) {
        String[] parts = text == null ? new String[0] : text.split("-");
        return parts.length == 2 ? number(parts[0], 0) * 12 + number(parts[1], 0) : otherwise;
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Whether sender may contact receiver: the receiver lets anyone, or the sender meets the filter. */
    public boolean mayContact(Member sender, Member receiver) {
        Filter f = filters.get(receiver.matriId);
        if (f == null || f.option != 2) return true;
        return sender.age >= f.ageFrom && sender.age <= f.ageTo
                && in(f.religion, sender.religion) && in(f.caste, sender.caste) && in(f.motherTongue, sender.motherTongue)
                && in(f.maritalStatus, sender.maritalStatus) && in(f.country, sender.countryId) && in(f.education, sender.education);
    }

    private static boolean in(Set<Integer> accepted, int value) {
        return accepted.isEmpty() || accepted.contains(value);
    }

    // ---------------------------------------------------------------- blocked and ignored

    /** A page (START, NOOFREC) of one of the caller's lists, the latest first, as the shortlist list is sent. */
    private Object list(Member caller, Set<String> ids, Map<String, String> p) {
        if (caller == null) return server.fail(1);
        Search search = null;
        for (Area a : server.areas) if (a instanceof Search) search = (Search) a;
        List<String> order = new ArrayList<>(ids);
        java.util.Collections.reverse(order);
        List<Object> entries = new ArrayList<>();
        for (String id : order) {
            Member other = server.member(id);
            if (other != null) entries.add(Map.of("PROFILE", search.card(caller, other)));
        }
        int start = Math.min(number(p.getOrDefault("START", "0"), 0), entries.size());
        int end = Math.min(start + number(p.getOrDefault("NOOFREC", "20"), 20), entries.size());
        Map<String, Object> m = server.ok();
        m.put("TOTALSHORTLIST", entries.size());
        m.put("SHORTLISTEDIDS", Map.of("SHLSTID", entries.subList(start, end)));
        return m;
    }

    // ---------------------------------------------------------------- WhatsApp alerts

    /**
     * WhatsApp alerts: the member's own number (SOURCETYPE 2), or a new number (NEWMOBILENO) that
     * the code sent to it by SMS verifies first (SOURCETYPE 3).
     */
    private Object whatsapp(String path, Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        switch (path) {
            case "registerwhatsappNo":
            case "resendPinwhatsappNo": {
                String number = p.getOrDefault("NEWMOBILENO", "").trim();
                if (!number.matches("[0-9]{6,15}")) return server.fail(2);
                String code = String.format("%04d", new java.util.Random().nextInt(10000));
                whatsappPending.put(caller.matriId, new String[]{number, code});
                server.sentSms.add(new String[]{number, "Your OTP is " + code});
                Map<String, Object> m = server.ok();
                m.put("PINNO", String.valueOf(server.sentSms.size()));
                return m;
            }
            case "verifyWhatsappOTP": {
                String[] pending = whatsappPending.get(caller.matriId);
                if (pending == null || !pending[1].equals(p.get("PINNO")) || !pending[0].equals(p.get("NEWMOBILENO"))) return server.fail(1);
                pending[1] = "";
                return server.ok();
            }
            default: {
                String[] pending = whatsappPending.remove(caller.matriId);
                if ("3".equals(p.get("SOURCETYPE"))) {
                    if (pending == null || !pending[1].isEmpty()) return server.fail(2);
                    whatsapp.put(caller.matriId, pending[0]);
                } else {
                    whatsapp.put(caller.matriId, caller.mobile);
                }
                return server.ok();
            }
        }
    }

    // ---------------------------------------------------------------- pushes

    /** The push of a received interest (messagetype 1) or message (2). */
    private static Map<String, String> push(StandInServer server, Comm c) {
        Member from = server.member(c.from);
        boolean interest = c.type.equals(Comm.INTEREST);
        Map<String, String> push = new LinkedHashMap<>();
        push.put("messagetype", interest ? "1" : "2");
        push.put("senderid", from.matriId);
        push.put("receiverid", c.to);
        push.put("sendername", from.name);
        push.put("title", from.name);
        push.put("message", interest ? from.name + " sent you an interest" : c.text);
        push.put("lastcommunicationid", String.valueOf(c.id));
        push.put("receivedate", String.valueOf(c.time));
        return push;
    }

    /** A member shortlisted matriId: pushed to it (messagetype 15, landing 2) while its SHORTLIST alert is on. */
    static void shortlisted(StandInServer server, Member from, String matriId) {
        if (!of(server).alertOn(matriId, "SHORTLIST")) return;
        Map<String, String> push = new LinkedHashMap<>();
        push.put("messagetype", "15");
        push.put("landing", "2");
        push.put("senderid", from.matriId);
        push.put("receiverid", matriId);
        push.put("sendername", from.name);
        push.put("title", from.name);
        push.put("message", from.name + " shortlisted your profile");
        send(server, matriId, push);
    }

    static void send(StandInServer server, Comm c) {
        send(server, c.to, push(server, c));
    }

    /**
     * Sends a push (a received interest or message, a shortlist) to the phone the receiver is
     * logged in on (this process's app): the push service hands it to the app's messaging service
     * (the manifest's MESSAGING_EVENT service) on the main thread.
     */
    private static void send(StandInServer server, String to, Map<String, String> push) {
        synchronized (server) {
            if (server.sessions.values().stream().noneMatch(s -> s.matriIds.contains(to))) return;
        }
        android.os.Bundle data = new android.os.Bundle();
        push.forEach(data::putString);
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.ResolveInfo service = app.getPackageManager().resolveService(
                new android.content.Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            try {
                Class<? extends android.app.Service> type = Class.forName(service.serviceInfo.name).asSubclass(android.app.Service.class);
                ((com.google.firebase.messaging.FirebaseMessagingService) org.robolectric.Robolectric.setupService(type))
                        .onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
