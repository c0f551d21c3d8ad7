package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server, payment area (apppayment/*): the membership packages and their
 * prices, the payment tracking, the banks and gateways on offer, orders that are created and then
 * stay unpaid (no gateway ever confirms one here; only a member's paid flag makes a paid membership), bank-transfer
 * details, branches, doorstep collection requests and assisted-service leads, kept per member.
 */
public class Payment extends Area {

    /** One package: id, tab, name, duration in days, actual rate, offer rate, benefits ("~"-separated, as the package pages split them; "@^@" marks one the package lacks, shown struck through). */
    public static final class Pkg {
        public final int id;
        public final String tab, name, benefits;
        public final int days, actualRate, rate;

        Pkg(int id, String tab, String name, int days, int actualRate, int rate, String benefits) {
            this.id = id;
            this.tab = tab;
            this.name = name;
            this.days = days;
            this.actualRate = actualRate;
            this.rate = rate;
            this.benefits = benefits;
        }
    }

    /** The packages on offer, by the ids the package pages show (one month 322, three months 1/4/13, ...). */
    public static final List<Pkg> PACKAGES = List.of(
            new Pkg(322, "1 Month", "Starter Membership", 30, 1500, 1200, "Send 20 personal messages~View 10 phone numbers"),
            new Pkg(1, "3 Months", "Classic Membership", 90, 4500, 3600, "Send unlimited personal messages~View 40 phone numbers"),
            new Pkg(4, "3 Months", "Classic Advantage Membership", 90, 5400, 4500, "Send unlimited personal messages~View 60 phone numbers~Profile highlighted~@^@ Top of search results"),
            new Pkg(13, "3 Months", "Classic Premium Membership", 90, 6300, 5400, "Send unlimited personal messages~View 80 phone numbers~Top of search results"),
            new Pkg(2, "6 Months", "Classic Membership", 180, 7200, 6000, "Send unlimited personal messages~View 80 phone numbers"),
            new Pkg(5, "6 Months", "Classic Advantage Membership", 180, 8400, 7200, "Send unlimited personal messages~View 120 phone numbers~Profile highlighted"),
            new Pkg(14, "6 Months", "Classic Premium Membership", 180, 9600, 8400, "Send unlimited personal messages~View 160 phone numbers~Top of search results"),
            new Pkg(237, "Till U Marry", "Till U Marry", 365, 24000, 19900, "Membership for a year~View 250 phone numbers"),
            new Pkg(238, "Till U Marry", "Till U Marry Advantage", 365, 30000, 24900, "Membership for a year~View 300 phone numbers~Profile highlighted"),
            new Pkg(48, "Personalised", "Assisted Service", 90, 18000, 15000, "A relationship manager finds matches for you~Meetings arranged"),
            new Pkg(241, "Elite", "Elite Membership", 180, 60000, 50000, "A dedicated consultant~Handpicked elite profiles"),
            new Pkg(266, "Twin Pack", "Twin Pack", 90, 12000, 9900, "Two memberships for siblings~View 160 phone numbers each"),
            new Pkg(288, "Twin Pack", "Twin Pack", 180, 13000, 10900, "Two memberships for siblings~View 200 phone numbers each"),
            new Pkg(267, "Twin Pack", "Twin Pack Advantage", 365, 14000, 11900, "Two memberships for siblings~View 240 phone numbers each"));

    static final int HIGHLIGHT_ADDON = 277;
    public static final int HIGHLIGHT_ADDON_RATE = 499;
    static final Map<String, String> BANKS = new LinkedHashMap<>();
    /** State key to its cities with branches (city key to name), and the branches by city key. */
    static final Map<String, String> STATES = new LinkedHashMap<>();
    static final Map<String, Map<String, String>> CITIES = new LinkedHashMap<>();
    static final Map<String, String[]> BRANCHES = new LinkedHashMap<>();

    static {
        BANKS.put("SBI", "State Bank of India");
        BANKS.put("HDFC", "HDFC Bank");
        BANKS.put("ICICI", "ICICI Bank");
        BANKS.put("AXIS", "Axis Bank");
        STATES.put("1", "Tamil Nadu");
        STATES.put("2", "Kerala");
        STATES.put("3", "Karnataka");
        CITIES.put("1", new LinkedHashMap<>(Map.of("11", "Chennai", "12", "Coimbatore")));
        CITIES.put("2", new LinkedHashMap<>(Map.of("21", "Kochi")));
        CITIES.put("3", new LinkedHashMap<>(Map.of("31", "Bengaluru")));
        BRANCHES.put("11", new String[]{"Chennai T. Nagar", "12 North Usman Road", "T. Nagar", "Chennai", "1", "044-4000-0011"});
        BRANCHES.put("12", new String[]{"Coimbatore R.S. Puram", "4 DB Road", "R.S. Puram", "Coimbatore", "1", "0422-400-0012"});
        BRANCHES.put("21", new String[]{"Kochi M.G. Road", "88 M.G. Road", "Ernakulam", "Kochi", "2", "0484-400-0021"});
        BRANCHES.put("31", new String[]{"Bengaluru Jayanagar", "9 11th Main", "Jayanagar", "Bengaluru", "3", "080-4000-0031"});
    }

    /** An order the app asked for: it stays unpaid, as no gateway confirms it here. */
    public static final class Order {
        public final String id, matriId;
        public final int pkgId, amount;
        public String status = "CREATED";

        Order(String id, String matriId, int pkgId, int amount) {
            this.id = id;
            this.matriId = matriId;
            this.pkgId = pkgId;
            this.amount = amount;
        }
    }

    public final List<Order> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Payment-page tracking (1219): matriId, page type, back navigation. */
    public final List<String[]> tracked = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Doorstep collection requests: matriId, address, package id. */
    public final List<String[]> doorstepRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Assisted and elite service leads: matriId and what the member asked about. */
    public final List<String[]> leads = new java.util.concurrent.CopyOnWriteArrayList<>();

    Payment(StandInServer server) {
        super(server);
    }

    /** The payment area of a running server. */
    public static Payment of(StandInServer server) {
        for (Area a : server.areas) if (a instanceof Payment) return (Payment) a;
        return null;
    }

    public static Pkg pkg(int id) {
        for (Pkg p : PACKAGES) if (p.id == id) return p;
        return null;
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "apppayment/mobpaymentpackages.php":
                return caller == null ? server.fail(1) : packages(caller, "TOI".equals(p.get("PKG")));
            case "apppayment/apppaymentoptiontracking.php":
                if (caller == null) return server.fail(1);
                tracked.add(new String[]{caller.matriId, p.getOrDefault("PAGETYPE", ""), p.getOrDefault("BACKNAV", "")});
                return server.ok();
            case "apppayment/mobpaymentbanklist.php": {
                Map<String, Object> m = server.ok();
                m.put("NETBANKINGLIST", BANKS);
                return m;
            }
            case "apppayment/appvbvpayment/mobpaytmpaymentredirect.php":
                return order(p, caller);
            case "apppayment/mobpaytmupgradetopaid.php":
                return verify(p, caller);
            case "apppayment/appsuccespayment.php": {
                // Only a paid member has a package to show; no member here ever is.
                if (caller == null || !caller.paid) return server.fail(2);
                return server.ok();
            }
            case "apppayment/memberdashboard.php":
                return caller == null ? server.fail(1) : membership(caller);
            case "autorenewelNri":
            case "apppayment/updateautorenewal.php": {
                // Renewal belongs to a paid membership; a free member has none to change.
                Map<String, Object> m = server.fail(2);
                m.put("ERRORCODE", 2);
                m.put("MESSAGE", "You have no membership to renew.");
                return m;
            }
            case "apppayment/show-rtgs-neft-list.php": {
                if (caller == null) return server.fail(1);
                Map<String, Object> account = new LinkedHashMap<>();
                account.put("BANKNAME", "State Bank of India");
                account.put("ACCOUNTNO", "30011223344");
                account.put("SWIFTCODE", "SBININBB104");
                account.put("IBAN", "SBIN0000104");
                account.put("BRANCH", "Chennai Main Branch");
                account.put("TOLLFREENO", DataSet.HELPLINE_PAYMENT);
                account.put("EMAIL", "payments@example.com");
                Map<String, Object> m = server.ok();
                m.put("ADCBDET", account);
                return m;
            }
            case "apppayment/appbranchcitylist.php": {
                Map<String, String> cities = CITIES.get(p.getOrDefault("STATEID", ""));
                if (cities == null) return server.fail(2);
                Map<String, Object> m = server.ok();
                m.put("RESIDINGCITY", cities);
                return m;
            }
            case "apppayment/appcontactus.php":
                return branches(p, caller);
            case "submitdoorstepdet":
            case "apppayment/doorstepsubmited.php": {
                String address = p.getOrDefault("doorstepaddress", "").trim();
                if (caller == null) return server.fail(1);
                if (address.isEmpty()) return server.fail(2);
                doorstepRequests.add(new String[]{caller.matriId, address, p.getOrDefault("pckgid", "")});
                Map<String, Object> m = server.ok();
                m.put("MOBILELANDLINENO", caller.mobile);
                return m;
            }
            case "appdynamicarray/apppromolead.php":
            case "service/leadassistedservice.php": {
                if (caller == null) return server.fail(1);
                leads.add(new String[]{caller.matriId, p.getOrDefault("PROMOCODE", p.getOrDefault("TYPE", ""))});
                Map<String, Object> m = server.ok();
                m.put("MESSAGE", "Thank you. Our relationship manager will call you shortly.");
                return m;
            }
            default:
                return null;
        }
    }

    private Map<String, Object> packages(Member caller, boolean toi) {
        Map<String, Object> m = server.ok();
        m.put("PKGCURRENCY", "Rs.");
        m.put("RECURRINGENABLE", 0);
        m.put("RAZORPAYUPI", 1);
        m.put("TWINPACKTITLE", "Twin Pack");
        m.put("PAYPALENABLE", 0);
        m.put("CURATEDFLAG", 0);
        m.put("MOBILENO", caller.mobile);
        m.put("EMAILID", caller.email);
        m.put("REMOVALFLAG", 0);
        m.put("TWINPACKFLAG", 1);
        m.put("PAYMENTHELPLINE", Map.of("PHONENO1", DataSet.HELPLINE_PAYMENT, "PHONENO2", DataSet.HELPLINE_PAID));
        m.put("CITRUSPAY", gateways(true));
        List<Map<String, Object>> pkgs = new ArrayList<>();
        List<Map<String, Object>> tabs = new ArrayList<>();
        List<String> tabNames = new ArrayList<>();
        for (Pkg pk : PACKAGES) {
            if (toi && pk.id != 1) continue;
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("PKGID", pk.id);
            e.put("PKGNAME", pk.name);
            e.put("PKGRATE", pk.rate);
            e.put("PKGACTUALRATE", pk.actualRate);
            e.put("PKGDISCOUNTEDRATE", pk.actualRate - pk.rate);
            e.put("PKGDURATION", pk.days);
            e.put("PKGBENIFIT", pk.benefits);
            e.put("PKGBENIFITIMG", icons(pk.benefits));
            e.put("TOIPKGAMOUNT", String.valueOf(pk.rate));
            e.put("PKGPHONECOUNT", phones(pk.benefits));
            pkgs.add(e);
            if (!tabNames.contains(pk.tab)) {
                tabNames.add(pk.tab);
                tabs.add(Map.of("PACKAGENAME", pk.tab));
            }
        }
        m.put("PKGINFO", Map.of("PKG", pkgs));
        Map<String, Object> addon = new LinkedHashMap<>();
        addon.put("PKGID", HIGHLIGHT_ADDON);
        addon.put("PKGRATE", HIGHLIGHT_ADDON_RATE);
        addon.put("PKGDURATION", 30);
        addon.put("PKGDISCOUNTEDRATE", "399");
        m.put("ADDONPKGINFO", Map.of("PKG", List.of(addon)));
        m.put("PACKAGELIST", tabs);
        if (toi) m.put("TOIPKGNAME", "Classic Membership");
        return m;
    }

    /** The phone numbers a package's benefits let the member view ("View 40 phone numbers"); none named, none. */
    private static int phones(String benefits) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("View (\\d+) phone numbers").matcher(benefits);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /** The icon name the package pages show beside each benefit, "~"-separated like the benefits. */
    private static String icons(String benefits) {
        String[] names = {"messagesicon", "phoneicon", "highlightericon", "premiumicon"};
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < benefits.split("~").length; i++) b.append(i == 0 ? "" : "~").append(names[i % names.length]);
        return b.toString();
    }

    /**
     * A gateway order for the package (PKGID, or the category the payment page sends), plus the
     * profile highlighter when the payment page sends bmck (the add-on ticked): created, not paid.
     */
    private Map<String, Object> order(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        String id = p.getOrDefault("PKGID", p.getOrDefault("category", p.getOrDefault("PACKAGEID", "")));
        Pkg pk;
        try {
            pk = pkg(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            pk = null;
        }
        if (pk == null) {
            Map<String, Object> m = server.fail(2);
            m.put("ERRMESSAGE", "Please choose a package.");
            return m;
        }
        int amount = pk.rate + (p.getOrDefault("bmck", "").isEmpty() ? 0 : HIGHLIGHT_ADDON_RATE);
        Order o = new Order("ORD" + (1000 + orders.size() + 1), caller.matriId, pk.id, amount);
        orders.add(o);
        Map<String, Object> m = server.ok();
        m.put("ORDER_ID", o.id);
        m.put("TXN_AMOUNT", String.valueOf(o.amount));
        m.put("CURRENCY", "INR");
        return m;
    }

    public static final String NOT_CONFIRMED = "Your payment could not be confirmed. No amount has been charged.";

    /** The app reports a gateway payment id: no gateway here confirms it, so the order fails and the member stays free. */
    private Map<String, Object> verify(Map<String, String> p, Member caller) {
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (caller != null && o.matriId.equals(caller.matriId) && o.status.equals("CREATED")) {
                o.status = "FAILED";
                break;
            }
        }
        Map<String, Object> m = server.fail(2);
        // The reason, under each name the payment screens read it by.
        m.put("ERRMSG", NOT_CONFIRMED);
        m.put("ERRMESSAGE", NOT_CONFIRMED);
        m.put("MESSAGE", NOT_CONFIRMED);
        return m;
    }

    /**
     * The package a paid flag (set by a test's own call) stands for: no order records which one
     * was bought, so package 1, Classic Membership, 90 days and 40 phone numbers, taken as started today.
     */
    static final int PAID_PKG = 1;
    /** The members whose phone numbers each paid member was given (Profile.phone), by the viewer's id. */
    private final Map<String, Set<String>> numbersGiven = new java.util.concurrent.ConcurrentHashMap<>();

    /** Counts m's number as given to the viewer (once per member). */
    void given(Member viewer, Member m) {
        numbersGiven.computeIfAbsent(viewer.matriId, k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add(m.matriId);
    }

    /**
     * The member's membership: free, with no package and no paid counts, or for a paid member
     * PAID_PKG's with the phone numbers left (MOBILENOCNT); no renewal (status 2: none offered);
     * the add-ons on offer with their payment options, and the helpline.
     */
    private Map<String, Object> membership(Member caller) {
        Pkg pk = caller.paid ? pkg(PAID_PKG) : null;
        long now = System.currentTimeMillis();
        Map<String, Object> det = new LinkedHashMap<>();
        det.put("MATRIMONYID", caller.matriId);
        det.put("MEMBERSHIPTYPE", pk == null ? "Free" : pk.name);
        det.put("MEMBERSHIPSTATUS", pk == null ? "Free member" : "Paid member");
        det.put("MEMBERSHIPVALIDITY", pk == null ? "" : pk.days + " days");
        det.put("RENEWALDUEDATE", pk == null ? "" : Mailbox.date(now + pk.days * 86_400_000L));
        det.put("LASTRENEWED", pk == null ? "" : Mailbox.date(now));
        Map<String, Object> highlighter = new LinkedHashMap<>();
        highlighter.put("PKGID", HIGHLIGHT_ADDON);
        highlighter.put("PKGRATE", HIGHLIGHT_ADDON_RATE);
        highlighter.put("PKGDURATION", 30);
        highlighter.put("MATCHCOUNT", 0);
        highlighter.put("PKGNAME", "Profile Highlighter");
        highlighter.put("PKGDISCOUNTEDRATE", "399");
        highlighter.put("LANDINGURL", "");
        Map<String, Object> addons = new LinkedHashMap<>();
        addons.put("PKGCURRENCY", "Rs.");
        addons.put("PROFILEHIGHLIGHTER", highlighter);
        addons.put("CITRUSPAY", gateways(false));
        Map<String, Object> m = server.ok();
        m.put("RENEWPKGID", 0);
        m.put("RAZORPAYUPI", 1);
        m.put("REMOVALFLAG", 0);
        m.put("MOBILENO", caller.mobile);
        m.put("EMAILID", caller.email);
        m.put("MEMBERSHIPDET", det);
        if (pk != null) m.put("MOBILENOCNT", Map.of("TOTALCOUNT", String.valueOf(phones(pk.benefits)),
                "COUNTLEFT", String.valueOf(phones(pk.benefits) - numbersGiven.getOrDefault(caller.matriId, Set.of()).size())));
        m.put("AUTORENEWALLIST", Map.of("AUTORENEWALSTATUS", 2, "PKGTOTALPAYMENTCOUNT", 0, "PKGTOLLFREENUMBER", DataSet.HELPLINE_PAYMENT));
        m.put("ADDONPKGINFO", addons);
        m.put("PAYMENTHELPLINE", Map.of("PHONENO", DataSet.HELPLINE_PAYMENT, "PHONENO1", DataSet.HELPLINE_PAYMENT));
        return m;
    }

    /** The gateways and card types open to the member: the card statuses as a list (packages) or one entry (membership). */
    private static Map<String, Object> gateways(boolean cardLists) {
        Map<String, Object> cards = new LinkedHashMap<>();
        for (String card : new String[]{"MASTERCARDSTATUS", "VISACARDSTATUS", "MASTEROCARDSTATUS", "AMEXCARDSTATUS", "DISCOVERCARDSTATUS"})
            cards.put(card, 1);
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("WAPREGIONALFLAG", 0);
        g.put("DISABLENETBANKINGLIST", "");
        g.put("CITRUSPAYGATEWAYSTATUS", 1);
        g.put("CITRUSPAYDEBITCARDSTATUS", 1);
        g.put("CITRUSPAYCREDITCARDSTATUS", 1);
        g.put("CITRUSPAYNETBANKINGSTATUS", 1);
        g.put("JUSPAYCREDITCARDSTATUS", 1);
        g.put("JUSPAYDEBITCARDSTATUS", 1);
        g.put("CITRUSPAYCREDITCARDLIST", cardLists ? List.of(cards) : cards);
        g.put("CITRUSPAYDEBITCARDLIST", cardLists ? List.of(cards) : cards);
        return g;
    }

    /** The branches in STATEID/CITYID, or in the member's own state when none is asked for. */
    private Map<String, Object> branches(Map<String, String> p, Member caller) {
        String state = p.getOrDefault("STATEID", p.getOrDefault("STATE", ""));
        String city = p.getOrDefault("CITYID", p.getOrDefault("CITY", ""));
        if (state.isEmpty() || !STATES.containsKey(state)) state = caller != null && STATES.containsKey(String.valueOf(caller.state)) ? String.valueOf(caller.state) : "1";
        List<Map<String, Object>> offices = new ArrayList<>();
        for (Map.Entry<String, String[]> b : BRANCHES.entrySet()) {
            String[] v = b.getValue();
            if (!v[4].equals(state) || (!city.isEmpty() && !city.equals("0") && !b.getKey().equals(city))) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("NAME", v[0]);
            o.put("ADDRESS", v[1]);
            o.put("LOCALITY", v[2]);
            o.put("CITY", v[3]);
            o.put("STATE", STATES.get(v[4]));
            o.put("COUNTRY", "India");
            o.put("LATITUDE", "");
            o.put("LONGITUDE", "");
            o.put("OFFICETIMING", "9:30 AM to 6:30 PM");
            o.put("CONTACTEMAIL", "branches@example.com");
            o.put("CONTACTNO", List.of(Map.of("PHONE", v[5])));
            offices.add(o);
        }
        Map<String, Object> m = server.ok();
        m.put("STATEKEY", state);
        m.put("CITYKEY", city);
        m.put("STATELIST", STATES);
        m.put("OFFICEDET", Map.of("OFFICEID", offices));
        return m;
    }
}
