package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server, search area: the search over the data set by each criterion the
 * search form and refine send (AGESTART/AGEEND, HEIGHTSTART/HEIGHTEND as keys of the height list,
 * where 1 is 4 ft 0 in, MARITALSTATUS, RELIGION, CASTE, MOTHERTONGUE, COUNTRY, STATE, CITY (names or ids),
 * EDUCATION and EDUCATIONID, OCCUPATION, STAR, INCOMESTART/INCOMEEND, PHOTO_OPT=Y, and refine's
 * SUBCASTE, GOTHRA (998 every gothra but mine; GOTHRARIGHT carries the same ids),
 * EMPLOYIN, CITIZENSHIP, RESIDENTSTATUS, PHYSICALSTATUS, COMPLEXION, BODYTYPE, FAMILYVALUE/TYPE/STATUS,
 * PROFCRETEBY, EATINGHABITS/DRINKING/SMOKING, HAVECHILDREN, LATEST, HOROSCOPE_OPT and PREMIUM; several
 * ids joined by "~", 0 or empty for any), sorted (SORT 1 as listed, 3 newest, 4 with photo first) and
 * paged, with FACET=1 the count of each value of one criterion (FACETCATEGORY) that refine's lists
 * offer (facet, which the matches tabs use too); saved searches
 * kept per member; the member's shortlist (Member.shortlist, which the matches area writes); the
 * strict filters kept in Member.details.
 */
class Search extends Area {
    /** The criteria a search carries, the names a saved search keeps them under. */
    static final String[] CRITERIA = {"AGESTART", "AGEEND", "HEIGHTSTART", "HEIGHTEND", "MARITALSTATUS", "RELIGION", "CASTE",
            "MOTHERTONGUE", "COUNTRY", "STATE", "CITY", "EDUCATION", "OCCUPATION", "STAR", "INCOMESTART", "INCOMEEND", "PHOTO_OPT", "SORT",
            "EDUCATIONID", "EMPLOYIN", "CITIZENSHIP", "RESIDENTSTATUS", "PHYSICALSTATUS", "COMPLEXION", "BODYTYPE", "FAMILYVALUE", "FAMILYTYPE",
            "FAMILYSTATUS", "PROFCRETEBY", "EATINGHABITS", "DRINKING", "SMOKING", "HAVECHILDREN", "LATEST", "HOROSCOPE_OPT", "PREMIUM",
            "SUBCASTE", "GOTHRA"};

    /** Saved searches by member: search id to the saved criteria (with SEARCHID and SEARCHNAME). */
    private final Map<String, Map<String, Map<String, String>>> saved = new HashMap<>();
    private int nextSearchId = 1;

    Search(StandInServer server) {
        super(server);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appsearch/appsearchres.php":
                return results(caller, p, "STLIMIT", "RECCNT");
            case "getSearchNow":
                return results(caller, p, "START", "LIMIT");
            case "appsearch/savesearchres.php":
            case "getSavedSearchProfile": {
                Map<String, String> search = caller == null ? null : mine(caller).get(p.getOrDefault("SAVEDSEARCHID", ""));
                if (search == null) return server.fail(2);
                Map<String, String> q = new HashMap<>(p);
                for (String key : CRITERIA) q.remove(key);
                q.putAll(search);
                return results(caller, q, path.endsWith(".php") ? "STLIMIT" : "START", path.endsWith(".php") ? "RECCNT" : "LIMIT");
            }
            case "appsearch/appsavesearch.php":
                return save(caller, p);
            case "appsearch/removesavedsearch.php": {
                if (caller == null || mine(caller).remove(p.getOrDefault("SAVESEARCH", "")) == null) return server.fail(2);
                return server.ok();
            }
            case "appshortlist/viewshortlistids.php":
            case "viewshortlistids":
                return shortlist(caller, p);
            case "updateStrictFilter":
            case "appeditprofile/strictppupdate.php":
                return strict(caller, p);
            default:
                return null;
        }
    }

    /** The members the criteria of p find for me, sorted and paged by the two paging fields. */
    private Object results(Member me, Map<String, String> p, String startField, String countField) {
        if (me == null) return server.fail(1);
        me.lastSearch.clear();
        for (String key : CRITERIA) if (p.containsKey(key)) me.lastSearch.put(key, p.get(key));
        List<Member> found = find(server, me, p);
        int start = number(p.get(startField), 0);
        int count = number(p.get(countField), 20);
        List<Object> page = new ArrayList<>();
        for (int i = start; i < found.size() && i < start + count; i++) page.add(card(me, found.get(i)));
        Map<String, Object> m = server.ok();
        m.put("TOTALRESULTS", found.size());
        m.put("ALLRESULTS", found.size());
        m.put("SEARCHRES", Map.of("PROFILE", page));
        if ("1".equals(p.get("FACET"))) m.put("FACETOUTPUT", List.of(facet(server, me, p, server.members.values())));
        return m;
    }

    /** The criterion each facet category counts (FACETCATEGORY, the ids refine asks for each of its lists). */
    private static final Map<String, String> FACETS = Map.ofEntries(Map.entry("1", "EDUCATIONID"), Map.entry("2", "MOTHERTONGUE"),
            Map.entry("3", "EMPLOYIN"), Map.entry("4", "OCCUPATION"), Map.entry("5", "MARITALSTATUS"), Map.entry("6", "HAVECHILDREN"),
            Map.entry("7", "RELIGION"), Map.entry("8", "CASTE"), Map.entry("9", "SUBCASTE"), Map.entry("10", "GOTHRA"), Map.entry("11", "STAR"), Map.entry("14", "CITY"), Map.entry("15", "STATE"), Map.entry("16", "COUNTRY"),
            Map.entry("17", "CITIZENSHIP"), Map.entry("18", "RESIDENTSTATUS"), Map.entry("19", "PHYSICALSTATUS"), Map.entry("20", "COMPLEXION"),
            Map.entry("21", "BODYTYPE"), Map.entry("25", "FAMILYVALUE"), Map.entry("26", "FAMILYTYPE"), Map.entry("27", "FAMILYSTATUS"),
            Map.entry("28", "PROFCRETEBY"), Map.entry("29", "PROFILETYPE"), Map.entry("30", "LATEST"), Map.entry("32", "HABITS"));

    /**
     * How many of the members among (a search's, or a matches tab's) each value of the facet
     * category's criterion finds, the request's other criteria kept: id to count, under the ids
     * refine keeps (a physical status one above the id sent; habits eating 1-3, drinking 4-6,
     * smoking 7-9; profile types 1 with photo, 2 with horoscope, 4 premium; created within 0 any
     * time, 1 a day, 2 a week, 3 a month; a member with no subcaste or gothra counts under none).
     */
    static Map<String, String> facet(StandInServer server, Member me, Map<String, String> p, java.util.Collection<Member> among) {
        Map<String, String> counts = new LinkedHashMap<>();
        String criterion = FACETS.get(p.getOrDefault("FACETCATEGORY", ""));
        if (criterion == null) return counts;
        Map<String, String> others = new HashMap<>(p);
        others.keySet().removeAll(criterion.equals("HABITS") ? List.of("EATINGHABITS", "DRINKING", "SMOKING")
                : criterion.equals("PROFILETYPE") ? List.of("PHOTO_OPT", "HOROSCOPE_OPT", "PREMIUM") : List.of(criterion));
        Map<Integer, Integer> byId = new java.util.TreeMap<>();
        for (Member m : find(server, me, others)) {
            if (!among.contains(m)) continue;
            List<Integer> ids = new ArrayList<>();
            if (criterion.equals("HABITS")) {
                for (int i = 0; i < 3; i++) if (value(m, HABITS[i]) > 0) ids.add(value(m, HABITS[i]) + 3 * i);
            } else if (criterion.equals("PROFILETYPE")) {
                if (!m.photos.isEmpty()) ids.add(1);
                if (Profile.hasHoroscope(m)) ids.add(2);
                if (m.paid) ids.add(4);
            } else if (criterion.equals("LATEST")) {
                for (int i = 0; i <= 3; i++) if (m.daysRegistered() <= WITHIN[i]) ids.add(i);
            } else if (value(m, criterion) > 0 || !criterion.equals("SUBCASTE") && !criterion.equals("GOTHRA")) {
                ids.add(value(m, criterion) + (criterion.equals("PHYSICALSTATUS") ? 1 : 0));
            }
            for (int id : ids) byId.merge(id, 1, Integer::sum);
        }
        byId.forEach((id, n) -> counts.put(String.valueOf(id), String.valueOf(n)));
        return counts;
    }

    /** The criteria a member's one id meets or misses ("~"-joined ids, 0 for any). */
    private static final List<String> LISTED = List.of("MARITALSTATUS", "RELIGION", "CASTE", "MOTHERTONGUE", "COUNTRY", "STATE", "EDUCATION",
            "EDUCATIONID", "OCCUPATION", "STAR", "EMPLOYIN", "CITIZENSHIP", "RESIDENTSTATUS", "COMPLEXION", "BODYTYPE", "FAMILYVALUE",
            "FAMILYTYPE", "FAMILYSTATUS", "PROFCRETEBY", "EATINGHABITS", "DRINKING", "SMOKING", "HAVECHILDREN", "SUBCASTE");
    private static final String[] HABITS = {"EATINGHABITS", "DRINKING", "SMOKING"};
    /** The days a profile created within LATEST 1, 2 or 3 (a day, a week, a month) was created in; 0 any. */
    private static final int[] WITHIN = {Integer.MAX_VALUE, 1, 7, 30};
    /** The registration's ids of who created a profile (ByWhom), by Member.profileCreatedFor. */
    private static final Map<String, Integer> BY_WHOM = Map.of("MYSELF", 1, "SON", 8, "DAUGHTER", 9, "BROTHER", 10, "SISTER", 11, "RELATIVE", 4, "FRIEND", 5);

    /** The member's id under a criterion: the profile's fields, or the edit forms' keys in Member.details (the app's lists, numbered from 1). */
    static int value(Member m, String criterion) {
        switch (criterion) {
            case "MARITALSTATUS": return m.maritalStatus;
            case "RELIGION": return m.religion;
            case "CASTE": return m.caste;
            case "SUBCASTE": return number(m.details.get("SUBCASTEID"), 0);
            case "GOTHRA": return number(m.details.get("GOTHRAID"), 0);
            case "MOTHERTONGUE": return m.motherTongue;
            case "COUNTRY": return m.countryId;
            case "STATE": return m.state;
            case "CITY": {
                // The id of the member's city among its state's cities (Registration.CITY), 0 when not listed.
                for (Map.Entry<String, String> city : Registration.CITY.getOrDefault(String.valueOf(m.state), Map.of()).entrySet()) {
                    if (city.getValue().equalsIgnoreCase(m.city)) return number(city.getKey(), 0);
                }
                return 0;
            }
            case "EDUCATION": case "EDUCATIONID": return m.education;
            case "OCCUPATION": return m.occupation;
            case "STAR": return m.star;
            case "EMPLOYIN": return number(m.details.get("occupationcategory"), 0);
            case "CITIZENSHIP": return number(m.details.get("memcitizen"), m.countryId);
            case "RESIDENTSTATUS": return number(m.details.get("memresistatus"), 1);
            // Registration's 1 normal, 2 physically challenged; a search sends one less.
            case "PHYSICALSTATUS": return number(m.details.get("physicalstatus"), 1) - 1;
            case "COMPLEXION": return number(m.details.get("complexion"), 0);
            case "BODYTYPE": return number(m.details.get("bodytype"), 0);
            case "FAMILYVALUE": return number(m.details.get("familyval"), 0);
            case "FAMILYTYPE": return number(m.details.get("familytype"), 0);
            case "FAMILYSTATUS": return number(m.details.get("familystatus"), 0);
            case "PROFCRETEBY": return BY_WHOM.getOrDefault(m.profileCreatedFor, 1);
            case "EATINGHABITS": return number(m.details.get("eatinghabits"), 0);
            case "DRINKING": return number(m.details.get("drinkinghabits"), 0);
            case "SMOKING": return number(m.details.get("smokinghabits"), 0);
            // Have children: 1 living with the member, 2 not living with, 3 none.
            case "HAVECHILDREN": return number(m.details.get("havechildren"), 3);
            default: return 0;
        }
    }

    /** Every member shown to me (Matching.visible) who meets each criterion of p, in the order SORT asks. */
    static List<Member> find(StandInServer server, Member me, Map<String, String> p) {
        List<Member> found = new ArrayList<>();
        for (Member m : server.members.values()) {
            if (!Matching.visible(me, m)) continue;
            if (!between(m.age, p.get("AGESTART"), p.get("AGEEND"))) continue;
            if (!between(m.heightInches - 47, p.get("HEIGHTSTART"), p.get("HEIGHTEND"))) continue;
            if (!between(m.income, p.get("INCOMESTART"), p.get("INCOMEEND"))) continue;
            if (LISTED.stream().anyMatch(c -> !anyOf(value(m, c), p.get(c)))) continue;
            // Gothra: 998 is every gothra but mine (members without one pass).
            int gothra = value(m, "GOTHRA");
            if (!anyOf(gothra, p.get("GOTHRA")) && !(List.of(p.get("GOTHRA").split("~")).contains("998") && (gothra == 0 || gothra != value(me, "GOTHRA")))) continue;
            // Physical status: 0 normal, 1 physically challenged, 2 (or none) doesn't matter.
            String physical = p.getOrDefault("PHYSICALSTATUS", "");
            if (!physical.isEmpty() && !List.of(physical.split("~")).contains("2") && !List.of(physical.split("~")).contains(String.valueOf(value(m, "PHYSICALSTATUS")))) continue;
            // Cities by name (the search form's) or by id (refine's).
            if (!any(p.get("CITY")) && !List.of(p.get("CITY").toLowerCase().split("~")).contains(m.city.toLowerCase()) && !anyOf(value(m, "CITY"), p.get("CITY"))) continue;
            if (("Y".equalsIgnoreCase(p.get("PHOTO_OPT")) || "1".equals(p.get("PHOTO_OPT"))) && m.photos.isEmpty()) continue;
            if ("1".equals(p.get("HOROSCOPE_OPT")) && !Profile.hasHoroscope(m) || "1".equals(p.get("PREMIUM")) && !m.paid) continue;
            if (m.daysRegistered() > WITHIN[Math.min(3, Math.max(0, number(p.get("LATEST"), 0)))]) continue;
            found.add(m);
        }
        String sort = p.getOrDefault("SORT", "1");
        if (sort.equals("3")) found.sort(Comparator.comparingLong((Member m) -> m.registeredAt).reversed());
        if (sort.equals("4")) found.sort(Comparator.comparing((Member m) -> m.photos.isEmpty()));
        return found;
    }

    /** The profile card of other as the lists show it to me (model.BasicProfile's fields). */
    Map<String, Object> card(Member me, Member other) {
        Map<String, Object> c = new LinkedHashMap<>();
        String height = (other.heightInches / 12) + " Ft " + (other.heightInches % 12) + " In";
        String religion = Lists.RELIGION.getOrDefault(String.valueOf(other.religion), "");
        String caste = Lists.name(Lists.CASTE, other.caste);
        String state = Lists.name(Lists.STATE, other.state);
        c.put("MATRIID", other.matriId);
        c.put("NAME", other.name);
        c.put("AGE", String.valueOf(other.age));
        c.put("HEIGHT", height);
        c.put("RELIGION", religion);
        c.put("CASTE", caste);
        c.put("STAR", Lists.STAR.getOrDefault(String.valueOf(other.star), ""));
        c.put("EDUCATION", Lists.name(Lists.EDUCATION, other.education));
        c.put("OCCUPATION", Lists.name(Lists.OCCUPATION, other.occupation));
        c.put("ANNUALINCOME", Lists.ANNUALINCOME.getOrDefault(String.valueOf(other.income), ""));
        c.put("CITY", other.city);
        c.put("STATE", state);
        c.put("COUNTRY", Lists.name(Lists.COUNTRY, other.countryId));
        c.put("PROFILESTATUS", 0);
        c.put("PROFILECREATEDFOR", other.profileCreatedFor);
        c.put("PHOTOAVAILABLE", other.photos.isEmpty() ? "N" : "Y");
        c.put("PHOTOPROTECTED", "N");
        c.put("THUMBNAME", other.photos.isEmpty() ? "" : Photo.url(server, other.photos.get(0)));
        c.put("PROFILESHORTLISTED", me.shortlist.contains(other.matriId) ? "Y" : "N");
        c.put("IGNORED", me.ignored.contains(other.matriId) ? "Y" : "N");
        c.put("ONLINESTATUS", "N");
        c.put("LASTLOGIN", "");
        c.put("BasicDetails", other.age + " yrs, " + height + ", " + religion + ": " + caste + ", " + other.city + ", " + state);
        return c;
    }

    /** With SEARCHNAME: keeps the criteria of p under that name; then (or without it) lists my saved searches. */
    private Object save(Member me, Map<String, String> p) {
        if (me == null) return server.fail(1);
        String name = p.getOrDefault("SEARCHNAME", "").trim();
        if (p.containsKey("SEARCHNAME")) {
            if (name.isEmpty()) return server.fail(2);
            Map<String, String> search = new LinkedHashMap<>();
            String id = String.valueOf(nextSearchId++);
            search.put("SEARCHID", id);
            search.put("SEARCHNAME", name);
            for (String key : CRITERIA) if (p.containsKey(key)) search.put(key, p.get(key));
            mine(me).put(id, search);
        }
        Map<String, Object> m = server.ok();
        m.put("SAVEDSEARCH", Map.of("COUNT", mine(me).size(), "ITEMS", new ArrayList<>(mine(me).values())));
        return m;
    }

    private Map<String, Map<String, String>> mine(Member me) {
        return saved.computeIfAbsent(me.matriId, id -> new LinkedHashMap<>());
    }

    /** My shortlist, latest first, paged by START (or STLIMIT) and NOOFREC; EXCLUDEDCONTACT=1 leaves out members I sent an interest or message. */
    private Object shortlist(Member me, Map<String, String> p) {
        if (me == null) return server.fail(1);
        List<String> ids = new ArrayList<>(me.shortlist);
        java.util.Collections.reverse(ids);
        List<Object> entries = new ArrayList<>();
        for (String id : ids) {
            Member other = server.member(id);
            if (other == null || !Matching.visible(me, other)) continue;
            if ("1".equals(p.get("EXCLUDEDCONTACT")) && contacted(me, other)) continue;
            entries.add(Map.of("PROFILE", card(me, other)));
        }
        int start = number(p.getOrDefault("START", p.get("STLIMIT")), 0);
        int count = number(p.get("NOOFREC"), 20);
        Map<String, Object> m = server.ok();
        m.put("TOTALSHORTLIST", entries.size());
        m.put("SHORTLISTEDIDS", Map.of("SHLSTID", entries.subList(Math.min(start, entries.size()), Math.min(start + count, entries.size()))));
        return m;
    }

    private boolean contacted(Member me, Member other) {
        for (Comm c : server.comms) {
            if (c.from.equals(me.matriId) && c.to.equals(other.matriId)) return true;
        }
        return false;
    }

    /** The strict filters sent on (1) or off (0), by the names of the strict filter screen, kept as "name=value" pairs. */
    private Object strict(Member me, Map<String, String> p) {
        if (me == null) return server.fail(1);
        Map<String, String> filters = new LinkedHashMap<>();
        for (String pair : me.details.getOrDefault("STRICTFILTERPARAMS", "").split("\\^")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) filters.put(kv[0], kv[1]);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (STRICT.contains(e.getKey()) && (e.getValue().equals("1") || e.getValue().equals("0"))) filters.put(e.getKey(), e.getValue());
        }
        StringBuilder params = new StringBuilder();
        filters.forEach((k, v) -> params.append(params.length() == 0 ? "" : "^").append(k).append('=').append(v));
        me.details.put("STRICTFILTERPARAMS", params.toString());
        Map<String, Object> m = server.ok();
        m.put("STRICTFILTERPARAMS", params.toString());
        m.put("MESSAGE", "Your strict filters have been updated");
        return m;
    }

    /** The filter names of the strict filter screen (ViewProfileUtil.Strict_filter_def_array). */
    private static final Set<String> STRICT = Set.of("Age", "Height", "Marital_status", "Have_Child", "Physical_Status", "Eating_Habits",
            "Smoking_Habits", "Drinking_Habits", "Mother_Tongue", "Religion", "Caste", "Sub_Caste", "Star", "Gothra", "Chevvai_Dosham",
            "Education", "Occupation", "Annual_Income", "EmployedIn", "Country", "Residing_State", "Residing_City", "Citizenship",
            "Ancestral Origin", "AncestralOrigin");

    private static boolean any(String value) {
        return value == null || value.isEmpty() || value.equals("0") || value.equalsIgnoreCase("Any");
    }

    private static boolean anyOf(int id, String ids) {
        if (any(ids)) return true;
        for (String one : ids.split("~")) {
            if (one.trim().equals("0") || one.trim().equals(String.valueOf(id))) return true;
        }
        return false;
    }

    private static boolean between(int value, String from, String to) {
        return (any(from) || value >= number(from, 0)) && (any(to) || value <= number(to, Integer.MAX_VALUE));
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
