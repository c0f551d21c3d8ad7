package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server, matches area: the lists of the matches tabs (Matching's lists,
 * split into yet to view and viewed, sorted and paged as the app asks), shortlisting from a card
 * and its removal (Member.shortlist), "don't show" (the member's profiles marked as viewed), the
 * match of the day, the day's recommendations with each swipe's answer, and discover's groups.
 */
class Matches extends Area {
    /** The profiles each member marked as viewed from a list ("don't show"), by matri id. */
    final Map<String, Set<String>> markedViewed = new HashMap<>();

    Matches(StandInServer server) {
        super(server);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "getAllMatches": return list(p, caller, Matching.ALL, false);
            case "getAllViewedMatches": return list(p, caller, Matching.ALL, true);
            case "getNewMatches": return list(p, caller, Matching.NEW, false);
            case "getViewedNewMatches": return list(p, caller, Matching.NEW, true);
            case "getPremiumMatches": return list(p, caller, Matching.PREMIUM, false);
            case "getViewedPremiumMatches": return list(p, caller, Matching.PREMIUM, true);
            case "search/mutual-matches": return list(p, caller, Matching.MUTUAL, false);
            case "getViewedMutualMatches": return list(p, caller, Matching.MUTUAL, true);
            case "search/member-looking-for-me": return list(p, caller, Matching.LOOKING_FOR_ME, false);
            case "getViewedMLFMMatches": return list(p, caller, Matching.LOOKING_FOR_ME, true);
            case "getViewedMyProfiles": return list(p, caller, Matching.VIEWED_MY_PROFILE, null);
            case "getShortlistMeProfiles": return shortlists(p, caller, Matching.SHORTLISTED_ME);
            case "getNearbyMatches": return list(p, caller, Matching.NEARBY, false);
            case "getViewedNearbyMatches": return list(p, caller, Matching.NEARBY, true);
            case "getExtendedMatchesProfile": return list(p, caller, Matching.EXTENDED, null);
            case "horomatch/matches": return horoscopeIds(p, caller);
            case "search/horoscope-matches": return horoscopeMatches(p, caller);
            case "appshortlist/shortlist.php": return shortlist(p, caller, true);
            case "appshortlist/deleteshortlist.php": return shortlist(p, caller, false);
            case "appsearch/appmarkasviewed.php": return markViewed(p, caller);
            case "appsearch/matchoftheday.php": return matchOfTheDay(caller);
            case "yetTobeViewed":
            case "appdaily6/yettobeviewed.php": return daily(caller);
            case "getDiscoverMatchesAppInfo": return discoverChips(p, caller);
            case "getLocationDiscoverMatches": return discoverList(p, caller, 0);
            case "getDiscoverProfessionMatches": return discoverList(p, caller, 1);
            case "getDiscoverStarMatches": return discoverList(p, caller, 2);
            case "getDiscoverEducationMatches": return discoverList(p, caller, 3);
            case "getDiscoverFeaturesMatches": return discoverList(p, caller, 4);
            case "getDiscover": return discoverGroups(caller, false);
            case "Discovermatches": return discoverGroups(caller, true);
            default: return null;
        }
    }

    /** Whether me has seen other: opened the profile, or marked it as viewed from a list. */
    boolean viewed(Member me, Member other) {
        return other.viewedBy.contains(me.matriId) || markedViewed.getOrDefault(me.matriId, Set.of()).contains(other.matriId);
    }

    /**
     * A tab's list: the members of the kind that me has (viewed true) or has not (false) seen yet,
     * or all of them (null); TOTALRESULTS counts the page's side, ALLRESULTS both. The viewed
     * side's pages count the members from the page's start on: the app pages it while that is
     * above 0.
     */
    private Object list(Map<String, String> p, Member me, String kind, Boolean viewedSide) {
        if (me == null) return server.fail(1);
        List<Member> all = Matching.list(server, me, kind);
        // Refine from the matches tab sends REFINE=1 with the search form's criteria.
        if ("1".equals(p.get("REFINE"))) all.retainAll(Search.find(server, me, p));
        List<Member> side = new ArrayList<>();
        for (Member other : all) {
            if (viewedSide == null || viewed(me, other) == viewedSide) side.add(other);
        }
        sort(side, p.get("SORT"));
        Member mod = kind.equals(Matching.ALL) && Boolean.FALSE.equals(viewedSide) && me.paid ? matchOfTheDay(me, side) : null;
        if (mod != null) {
            side.remove(mod);
            side.add(0, mod);
        }
        Map<String, Object> m = server.ok();
        m.put("TOTALRESULTS", Boolean.TRUE.equals(viewedSide) ? Math.max(0, side.size() - start(p)) : side.size());
        m.put("ALLRESULTS", all.size());
        m.put("MATCHINGCOUNT", String.valueOf(all.size()));
        m.put("VIEWTAB", viewedSide == null ? 0 : 1);
        List<Map<String, Object>> rows = cards(me, page(side, p));
        if (mod != null && start(p) == 0) rows.get(0).put("MATCHOFTHEDAY", "1");
        m.put("SEARCHRES", Map.of("PROFILE", rows));
        // Refine's lists from the tab (FACET=1) count over the tab's members.
        if ("1".equals(p.get("FACET"))) m.put("FACETOUTPUT", List.of(Search.facet(server, me, p, Matching.list(server, me, kind))));
        // The member's partner preference, which the app keeps for refine (ages; heights as the height list's keys, 1 is 4 ft 0 in; religions' ids).
        m.put("MEMBERPREF", Map.of("AGE", Map.of("FROM", me.ppAgeFrom, "TO", me.ppAgeTo),
                "HEIGHT", Map.of("FROM", String.valueOf(me.ppHeightFrom - 47), "TO", String.valueOf(me.ppHeightTo - 47)),
                "RELIGION", me.ppReligion.stream().map(String::valueOf).toList()));
        if (Boolean.TRUE.equals(viewedSide)) {
            m.put("VIEWEDAPIPAGE", String.valueOf(start(p) / limit(p) + 1));
            m.put("VIEWEDAPITIMESTAMP", String.valueOf(System.currentTimeMillis()));
        }
        return m;
    }

    /** The match of the day: the first of the member's matches not yet viewed (viewing it brings the next). */
    Member matchOfTheDay(Member me, List<Member> notViewed) {
        return notViewed.isEmpty() ? null : notViewed.get(0);
    }

    private Object matchOfTheDay(Member me) {
        if (me == null) return server.fail(1);
        List<Member> notViewed = new ArrayList<>();
        for (Member other : Matching.list(server, me, Matching.ALL)) if (!viewed(me, other)) notViewed.add(other);
        Member mod = matchOfTheDay(me, notViewed);
        Map<String, Object> m = server.ok();
        List<Map<String, Object>> rows = new ArrayList<>();
        if (mod != null) {
            rows.add(card(me, mod));
            rows.get(0).put("MATCHOFTHEDAY", "1");
        }
        m.put("TOTALRESULTS", rows.size());
        m.put("SEARCHRES", Map.of("PROFILE", rows));
        return m;
    }

    /** How many profiles the day's recommendations hold. */
    static final int DAILY = 6;

    /**
     * The day's recommendations: the member's matches not yet answered by a swipe (an interest or
     * message sent, a shortlist, a "not now" view), DAILY at most.
     */
    private Object daily(Member me) {
        if (me == null) return server.fail(1);
        List<Map<String, Object>> ids = new ArrayList<>();
        for (Member other : Matching.list(server, me, Matching.ALL)) {
            if (ids.size() == DAILY) break;
            if (answered(me, other)) continue;
            Map<String, Object> c = card(me, other);
            c.put("ID", other.matriId);
            c.put("AGE", other.age);
            c.put("THUMBIMGL", String.join(",", other.photos.stream().map(name -> Photo.url(server, name)).toArray(String[]::new)));
            c.put("HEIGHT", other.heightInches / 12 + " Ft " + other.heightInches % 12 + " In / " + Math.round(other.heightInches * 2.54) + " Cms");
            ids.add(c);
        }
        Map<String, Object> m = server.ok();
        m.put("CURRENT_DATE", System.currentTimeMillis());
        m.put("YETTOBEVIEWED", Map.of("YETTOBEVIEWED_IDS", ids));
        return m;
    }

    /** Whether me answered other's recommendation: contacted them, shortlisted them or viewed them. */
    boolean answered(Member me, Member other) {
        for (Comm c : server.comms) if (c.from.equals(me.matriId) && c.to.equals(other.matriId)) return true;
        return me.shortlist.contains(other.matriId) || viewed(me, other);
    }

    /** The horoscope tab's first step: the ids of the member's horoscope matches (RESULT MatriId and match percentage PPER), paged. */
    private Object horoscopeIds(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        List<Member> all = Matching.list(server, me, Matching.HOROSCOPE);
        // The app asks with LIMIT 0 until it knows its page size; it then pages by 40.
        Map<String, String> q = new HashMap<>(p);
        if (parse(q.getOrDefault("LIMIT", "0"), 0) <= 0) q.put("LIMIT", "40");
        List<Map<String, Object>> ids = new ArrayList<>();
        for (Member other : page(all, q)) ids.add(Map.of("MatriId", other.matriId, "PPER", "100"));
        Map<String, Object> m = server.ok();
        m.put("TOTAL_FOUND", all.size());
        m.put("RESULT", ids);
        return m;
    }

    /** The horoscope tab's profiles: those HOROSCOPEIDS names ("id~percentage", comma-separated). */
    private Object horoscopeMatches(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        List<Member> named = new ArrayList<>();
        for (String id : p.getOrDefault("HOROSCOPEIDS", "").split(",")) {
            Member other = server.member(id.split("~")[0].trim().toUpperCase());
            if (other != null) named.add(other);
        }
        Map<String, Object> m = server.ok();
        m.put("TOTALRESULTS", Matching.list(server, me, Matching.HOROSCOPE).size());
        m.put("SEARCHRES", Map.of("PROFILE", cards(me, named)));
        return m;
    }

    /** The shortlist listings: the members as SHORTLISTEDIDS "SHLSTID" entries. */
    private Object shortlists(Map<String, String> p, Member me, String kind) {
        if (me == null) return server.fail(1);
        List<Member> all = Matching.list(server, me, kind);
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> card : cards(me, page(all, p))) entries.add(Map.of("PROFILE", card));
        Map<String, Object> m = server.ok();
        m.put("TOTALSHORTLIST", all.size());
        m.put("SHORTLISTEDIDS", Map.of("SHLSTID", entries));
        return m;
    }

    /** SORT 3 lists the latest registered first, 4 those with photos first; 1 and 2 keep relevance (the data set's order). */
    private static void sort(List<Member> members, String sort) {
        if ("3".equals(sort)) members.sort(Comparator.comparingLong((Member o) -> o.registeredAt).reversed());
        else if ("4".equals(sort)) members.sort(Comparator.comparing((Member o) -> o.photos.isEmpty()));
    }

    private static int start(Map<String, String> p) {
        return parse(p.getOrDefault("START", p.getOrDefault("STLIMIT", "0")), 0);
    }

    private static int limit(Map<String, String> p) {
        return Math.max(1, parse(p.getOrDefault("LIMIT", p.getOrDefault("RECCNT", "20")), 20));
    }

    /** The page START (or STLIMIT) .. + LIMIT (or RECCNT) of a list. */
    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int from = Math.min(start(p), list.size());
        return list.subList(from, Math.min(list.size(), from + limit(p)));
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    List<Map<String, Object>> cards(Member me, List<Member> members) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Member other : members) out.add(card(me, other));
        return out;
    }

    /** A member's card as the list rows read it (parser.SearchProfile), with me's relation to them. */
    Map<String, Object> card(Member me, Member other) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("MATRIID", other.matriId);
        c.put("PROFILEID", other.matriId);
        c.put("NAME", other.name);
        c.put("AGE", String.valueOf(other.age));
        c.put("HEIGHT", other.heightInches / 12 + " ft " + other.heightInches % 12 + " in");
        c.put("RELIGION", Lists.RELIGION.get(String.valueOf(other.religion)));
        c.put("CASTE", Lists.name(Lists.CASTE, other.caste));
        c.put("STAR", Lists.STAR.get(String.valueOf(other.star)));
        c.put("EDUCATION", Lists.name(Lists.EDUCATION, other.education));
        c.put("OCCUPATION", Lists.name(Lists.OCCUPATION, other.occupation));
        c.put("ANNUALINCOME", Lists.ANNUALINCOME.get(String.valueOf(other.income)));
        c.put("CITY", other.city);
        c.put("STATE", Lists.name(Lists.STATE, other.state));
        c.put("COUNTRY", "India");
        c.put("PROFILECREATEDFOR", other.profileCreatedFor);
        c.put("PHONEVERIFIED", "Y");
        c.put("PHOTOAVAILABLE", other.photos.isEmpty() ? "N" : "Y");
        c.put("PHOTOPROTECTED", "N");
        c.put("THUMBNAME", other.photos.isEmpty() ? "" : Photo.url(server, other.photos.get(0)));
        c.put("PROFILESHORTLISTED", me.shortlist.contains(other.matriId) ? "Y" : "N");
        c.put("IGNORED", me.ignored.contains(other.matriId) ? "Y" : "N");
        c.put("HIGHLIGHTTYPE", other.paid ? "CPM" : "");
        c.put("MUTUAL", me.wants(other) && other.wants(me) ? "Y" : "N");
        c.put("RECENTLYJOINED", other.daysRegistered() <= Matching.NEW_DAYS ? "1" : "0");
        c.put("PHOTOCOUNT", other.photos.isEmpty() ? "" : String.valueOf(other.photos.size()));
        c.put("EIPMDET", relation(me, other));
        for (Area a : server.areas) if (a instanceof Profile) c.put("PHOTOREQUESTSENT", ((Profile) a).requested(me, other, Mailbox.PHOTO_REQUEST));
        return c;
    }

    /** EIPMDET: 2 interest sent, 3 interest received, 5 message sent, 6 message received, 0 none (the latest counts). */
    int relation(Member me, Member other) {
        int state = 0;
        for (Comm c : server.comms) {
            boolean sent = c.from.equals(me.matriId) && c.to.equals(other.matriId);
            boolean received = c.from.equals(other.matriId) && c.to.equals(me.matriId);
            if (!sent && !received) continue;
            if (c.type.equals(Comm.INTEREST)) state = sent ? 2 : 3;
            else if (c.type.equals(Comm.MESSAGE)) state = sent ? 5 : 6;
        }
        return state;
    }

    /** Shortlists (or removes) SHLSTID for the caller. */
    private Object shortlist(Map<String, String> p, Member me, boolean add) {
        Member other = server.member(p.getOrDefault("SHLSTID", "").toUpperCase());
        if (me == null || other == null || other == me) return server.fail(2);
        if (add) {
            me.shortlist.add(other.matriId);
            Settings.shortlisted(server, me, other.matriId);
        } else me.shortlist.remove(other.matriId);
        Map<String, Object> m = server.ok();
        m.put("MESSAGE", other.name + (add ? " is shortlisted" : " is removed from your shortlist"));
        return m;
    }

    /** "Don't show": the VIEWID members go to the caller's viewed side of the lists. */
    private Object markViewed(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        Set<String> marked = markedViewed.computeIfAbsent(me.matriId, k -> new LinkedHashSet<>());
        for (String id : p.getOrDefault("VIEWID", "").split("[~,]")) {
            Member other = server.member(id.trim().toUpperCase());
            if (other != null) marked.add(other.matriId);
        }
        return server.ok();
    }

    // ---- discover: the member's matches in groups (0 location, 1 profession, 2 star, 3 education, 4 featured)

    private static final String[] DISCOVER_TITLES = {"Matches in your location", "Matches by profession",
            "Matches with compatible stars", "Matches by education", "Featured profiles"};

    /** Whether other is in a discover group of me's: their state (state), a star compatible with me's, paid (featured); profession and education take all. */
    private static boolean inGroup(Member me, Member other, int group, int state) {
        switch (group) {
            case 0: return other.state == state;
            case 2: return Matching.starsMatch(me.star, other.star);
            case 4: return other.paid;
            default: return true;
        }
    }

    private List<Member> group(Member me, int group) {
        List<Member> out = new ArrayList<>();
        for (Member other : Matching.list(server, me, Matching.ALL)) if (inGroup(me, other, group, me.state)) out.add(other);
        return out;
    }

    /** The ids of a chip filter ("12~40~"), empty when none or "0" (all of the group). */
    private static Set<String> ids(String filter) {
        Set<String> ids = new LinkedHashSet<>();
        for (String id : (filter == null ? "" : filter).split("~")) if (!id.isBlank() && !id.equals("0")) ids.add(id.trim());
        return ids;
    }

    /**
     * The chips of discover's groups: the cities of the member's state (stateid, else the
     * member's own), each occupation, each star compatible with the member's, each degree.
     */
    private Object discoverChips(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        int state = parse(p.getOrDefault("stateid", ""), 0);
        if (state <= 0) state = me.state;
        List<Map<String, Object>> cities = new ArrayList<>();
        for (String city : new java.util.TreeSet<>(DataSet.CITY_STATE.keySet())) {
            if (DataSet.CITY_STATE.get(city) == state) cities.add(Map.of("CITYID", city, "CITYNAME", city));
        }
        List<Map<String, Object>> occupations = new ArrayList<>();
        for (Map<String, String> names : Lists.OCCUPATION.values()) {
            names.forEach((id, name) -> occupations.add(Map.of("OCCUPATIONCATEGORY", name, "CATEGORY", List.of(Map.of("OCCID", id, "OCCUPATION", name)))));
        }
        List<Map<String, Object>> stars = new ArrayList<>();
        Lists.STAR.forEach((id, name) -> {
            if (Matching.starsMatch(me.star, Integer.parseInt(id))) stars.add(Map.of("STARID", id, "STAR", name));
        });
        List<Map<String, Object>> degrees = new ArrayList<>();
        for (Map<String, String> names : Lists.EDUCATION.values()) {
            names.forEach((id, name) -> degrees.add(Map.of("EDUCATIONCATEGORY", name, "EDUCATION", List.of(Map.of("DEGID", id, "DEGREE", name)))));
        }
        Map<String, Object> m = server.ok();
        m.put("RESIDINGDISTCITY", cities);
        m.put("OCCUPATIONS", occupations);
        m.put("COMMONSTAR", stars);
        m.put("EDUCATIONS", degrees);
        return m;
    }

    /** A discover group's list, narrowed to the chips picked (CITY, OCCUPATION, STAR, EDUCATIONID), paged. */
    private Object discoverList(Map<String, String> p, Member me, int group) {
        if (me == null) return server.fail(1);
        Set<String> cities = ids(p.get("CITY")), occupations = ids(p.get("OCCUPATION")), stars = ids(p.get("STAR")), degrees = ids(p.get("EDUCATIONID"));
        List<Member> members = new ArrayList<>();
        for (Member other : group(me, group)) {
            if ((cities.isEmpty() || cities.contains(other.city))
                    && (occupations.isEmpty() || occupations.contains(String.valueOf(other.occupation)))
                    && (stars.isEmpty() || stars.contains(String.valueOf(other.star)))
                    && (degrees.isEmpty() || degrees.contains(String.valueOf(other.education)))) members.add(other);
        }
        Map<String, Object> m = server.ok();
        m.put("TOTALRESULTS", members.size());
        m.put("ALLRESULTS", members.size());
        m.put("SEARCHRES", Map.of("PROFILE", cards(me, page(members, p))));
        // The member's preference of each group's values: any (none picked).
        m.put("MEMBERPREF", Map.of("RESIDINGCITY", List.of(), "MATCHOCCUPATION", List.of(), "EDUCATIONID", List.of(), "STARPREF", List.of()));
        return m;
    }

    /** The member's discover groups that hold anyone: counts only (the dashboard's row), or with their first members. */
    private Object discoverGroups(Member me, boolean withMembers) {
        if (me == null) return server.fail(1);
        List<Map<String, Object>> groups = new ArrayList<>();
        for (int g = 0; g < DISCOVER_TITLES.length; g++) {
            List<Member> members = group(me, g);
            if (members.isEmpty()) continue;
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("TITLE", DISCOVER_TITLES[g]);
            section.put("LABEL", String.valueOf(g));
            section.put(withMembers ? "TOTALS" : "TOTALRESULTS", members.size());
            int fresh = 0;
            for (Member other : members) if (other.daysRegistered() <= Matching.NEW_DAYS) fresh++;
            section.put("NEWCOUNT", fresh);
            if (withMembers) {
                List<Map<String, Object>> profiles = new ArrayList<>();
                for (Member other : members.subList(0, Math.min(10, members.size()))) {
                    Map<String, Object> c = card(me, other);
                    c.put("AGEHEIGHT", c.get("AGE") + " Yrs, " + c.get("HEIGHT"));
                    profiles.add(c);
                }
                section.put("PROFILEDET", profiles);
            }
            groups.add(section);
        }
        Map<String, Object> m = server.ok();
        m.put("DISCOVERLISTALL", groups);
        return m;
    }
}
