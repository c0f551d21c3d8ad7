package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server, home area: the dashboard's statistics (memstats: interests
 * accepted and awaiting a reply, unread notifications, the upgrade offer, the profile-completion
 * cards still open), the lists of its rows (each row request type through Matching, asked with
 * APIFOR=DASHBOARD), the suggested matches, the paid promotions of the upgrade popups and the
 * profile-completion update (requestupdate, 1190), kept in the member's profile.
 */
class Home extends Area {
    /** The profile fields a profile-completion card, the add-detail popup or a detail-request answer sends, kept under these names in Member.details. */
    static final String[] CARD_FIELDS = {"organisation", "organisationid", "college", "collegeid", "fatherocc", "motherocc",
            "brothers", "sisters", "brothersmarried", "sistersmarried", "annualincome", "currencyval", "currencytype", "memraasi",
            "memeatingval", "memdrinkingval", "memsmokingval", "familydesc", "ancestral", "ansstate", "educationdetail", "occupationdetail",
            "memgothramseltxt", "membodytype", "memcomplexion", "memwtkgs", "memzodiac"};
    /** The names the add-detail and detail-request popups send, also kept under the names edit profile reads back. */
    static final Map<String, String> KEPT_AS = Map.ofEntries(Map.entry("memeatingval", "eatinghabits"), Map.entry("memdrinkingval", "drinkinghabits"),
            Map.entry("memsmokingval", "smokinghabits"), Map.entry("familydesc", "aboutfamily"), Map.entry("brothers", "brotherVal"),
            Map.entry("brothersmarried", "brothermarriedVal"), Map.entry("sisters", "sisterVal"), Map.entry("sistersmarried", "sistermarriedVal"),
            Map.entry("memgothramseltxt", "gothra"), Map.entry("membodytype", "bodytype"), Map.entry("memcomplexion", "complexion"));

    /** The search area, whose result cards the rows send too. */
    private final Search cards;
    /** The accepted interests (Comm ids) memstats has told their senders of. */
    private final java.util.Set<Integer> announced = new java.util.HashSet<>();

    Home(StandInServer server) {
        super(server);
        cards = new Search(server);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appmemberhome/memstats.php":
                return memstats(p, caller);
            case "appeditprofile/appeditprofileupdate.php":
                // The profile-completion cards' update (EDITFORM 15, or 5 for organisation and college).
                String form = p.getOrDefault("EDITFORM", "");
                return form.equals("15") || form.equals("5") ? update(p, caller) : null;
            case "appsearch/suggestedmatches.php":
                return suggestions(p, caller);
            case "getPaidPromotions":
                return paidPromotion(p);
            case "appviewprofile/appbasicdetails.php":
                return basicDetails(p, caller);
            default:
                return "DASHBOARD".equals(p.get("APIFOR")) ? row(path, p, caller) : null;
        }
    }

    /** The home statistics: ID is the member's id, Base64 and URL-encoded. */
    private Object memstats(Map<String, String> p, Member caller) {
        Member me = null;
        try {
            me = server.member(new String(Base64.getDecoder().decode(URLDecoder.decode(p.getOrDefault("ID", ""), StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException notBase64) {
            me = caller;
        }
        if (me == null) return server.fail(1);
        List<Map<String, Object>> accepted = new ArrayList<>();
        List<Map<String, Object>> awaiting = new ArrayList<>();
        for (Comm c : server.comms) {
            if (!c.type.equals(Comm.INTEREST)) continue;
            if (c.from.equals(me.matriId) && c.status == Comm.ACCEPTED) accepted.add(item(server.member(c.to), c));
            if (c.to.equals(me.matriId) && c.status == Comm.PENDING) awaiting.add(item(server.member(c.from), c));
        }
        Map<String, Object> m = server.ok();
        m.put("ACCEPTEDPROFILECOUNT", accepted.size());
        m.put("ACCEPTEDPROFILELIST", accepted);
        m.put("AWAITINGPROFILECOUNT", awaiting.size());
        m.put("AWAITINGPROFILELIST", awaiting);
        m.put("NOTIFICATIONUNREADCOUNT", me.notifications.size());
        // The latest interest of the member's that was accepted and not told yet (the interest-accepted promotion).
        Comm told = null;
        for (Comm c : server.comms) {
            if (c.from.equals(me.matriId) && c.type.equals(Comm.INTEREST) && c.status == Comm.ACCEPTED && !announced.contains(c.id)) told = c;
        }
        if (told != null) {
            announced.add(told.id);
            m.put("ACCEPTMATRIID", told.to);
            m.put("ACCEPTEDDATE", (int) (told.time / 1000));
        }
        m.put("PCSCARDS", cards(me));
        if (!me.paid) m.put("PAYMENTPROMOOFFERLIST", offer(me));
        // The list view with like and skip on the cards (the matches area's cards read it).
        m.put("LISTVIEWFLAG", 1);
        // The chatbot answers a free member's support chat; a paid member's goes to the support team (Freshchat).
        m.put("CHATBOTENABLESTATUS", me.paid ? 0 : 1);
        // The member's partner preference as the matches lists send it ("KEY=value" pairs joined
        // by "^", ids by "~", 0 for any; heights as the search form's heights), how many id pages
        // the horoscope tab may ask for, and whether the member has a horoscope.
        m.put("PPURL", "GENDER=" + (me.gender.equals("MALE") ? "F" : "M") + "^AGESTART=" + me.ppAgeFrom + "^AGEEND=" + me.ppAgeTo
                + "^HEIGHTSTART=" + (me.ppHeightFrom - 47) + "^HEIGHTEND=" + (me.ppHeightTo - 47) + "^MARITALSTATUS=" + ids(me.ppMaritalStatus)
                + "^RELIGION=" + ids(me.ppReligion) + "^MOTHERTONGUE=" + ids(me.ppMotherTongue));
        m.put("APIHITLIMIT", 3);
        // The member's own horoscope: 1 uploaded, 2 generated (the data set's members have one, but Divya), 0 none (HOROSCOPE "N", as a new registrant's).
        String horoscope = me.details.getOrDefault("HOROSCOPE", "Y");
        m.put("HOROSCOPEAVAILABLE", horoscope.equals("N") ? 0 : horoscope.equals("U") ? 1 : 2);
        m.put("MEMBERSTATS", stats(me, accepted.size(), awaiting.size()));
        return m;
    }

    private static String ids(java.util.Set<Integer> ids) {
        return ids.isEmpty() ? "0" : String.join("~", ids.stream().map(String::valueOf).toArray(String[]::new));
    }

    /** The member's own stats: the photos, the partner preference (every member has one), the interest and shortlist counts. */
    private Map<String, Object> stats(Member me, int accepted, int awaiting) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("PHOTOAVAILABLE", me.photos.isEmpty() ? "N" : "Y");
        s.put("PHOTOTHUMB", photo(me));
        s.put("NOOFPHOTOS", me.photos.size());
        s.put("PHOTODOMAIN", java.net.URI.create(server.baseUrl).getAuthority());
        s.put("PARTNERPREFSET", "Y");
        s.put("COUNTDET", Map.of("ACCEPTED", accepted, "NEW", awaiting, "REPLIED", 0));
        s.put("SHORTLIST", Map.of("SHORTLISTCNT", me.shortlist.size()));
        return s;
    }

    private Map<String, Object> item(Member other, Comm c) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("MATRIID", other.matriId);
        item.put("NAME", other.name);
        item.put("COMTYPE", c.type);
        item.put("PHOTO", photo(other));
        return item;
    }

    /** The profile-completion cards still open, numbered as CardPagerAdapter acts on them (0 photo, 2 organisation, 4 college, 5 father, 6 mother, 7 siblings, 9 star). */
    private List<Integer> cards(Member me) {
        List<Integer> cards = new ArrayList<>();
        if (me.photos.isEmpty()) cards.add(0);
        if (!me.details.containsKey("organisation")) cards.add(2);
        if (!me.details.containsKey("college")) cards.add(4);
        if (!me.details.containsKey("fatherocc")) cards.add(5);
        if (!me.details.containsKey("motherocc")) cards.add(6);
        if (!me.details.containsKey("brothers")) cards.add(7);
        if (me.star == 0) cards.add(9);
        return cards;
    }

    /** The upgrade offer a free member is shown: how many members meet the preference and what membership brings. */
    private Map<String, Object> offer(Member me) {
        int matches = Matching.list(server, me, Matching.ALL).size();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("URL", server.baseUrl + "/upgrade");
        o.put("PCKID", "1");
        o.put("HEADING", "Upgrade to contact the " + matches + " members who match your preference");
        o.put("OFFERCONTENT", "Premium membership");
        o.put("OFFERSUBCONTENT", "Send personal messages and view phone numbers");
        o.put("BOTTOMTEXT", "");
        o.put("CTATEXT", "Upgrade now");
        o.put("OFFERVALINRS", "0");
        o.put("BGIMAGE", "");
        for (String key : new String[]{"HEADING", "OFFER", "OFFERSUBCONTENT", "CTA", "BOTTOM"}) o.put(key + "TEXTSTYLE", "normal");
        o.put("HEADINGTEXTCOLOR", "#212121");
        o.put("OFFERTEXTCOLOR", "#C62828");
        o.put("OFFERSUBCONTENTTEXTCOLOR", "#424242");
        o.put("BOTTOMTEXTCOLOR", "#424242");
        o.put("CTATEXTCOLOR", "#FFFFFF");
        o.put("CTABGCOLOR", "#2E7D32");
        return o;
    }

    /** The profile-completion update: the card's fields go into the member's profile (star as memstar). */
    private Object update(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        boolean changed = false;
        for (String field : CARD_FIELDS) {
            if (p.containsKey(field) && !p.get(field).isEmpty()) {
                me.details.put(field, p.get(field));
                if (KEPT_AS.containsKey(field)) me.details.put(KEPT_AS.get(field), p.get(field));
                changed = true;
            }
        }
        if (p.containsKey("memstar")) {
            me.star = Integer.parseInt(p.get("memstar"));
            changed = true;
        }
        if (!changed) return server.fail(2);
        EditProfile.shown(me);
        Map<String, Object> m = server.ok();
        m.put("SUCCESSCONTENT", "Your profile has been updated");
        return m;
    }

    /** A dashboard row: the members of its request type for the caller, from START (or STLIMIT), LIMIT at most. */
    private Object row(String path, Map<String, String> p, Member me) {
        int type;
        switch (path) {
            case "getAllMatches": type = 1403; break;
            case "getNewMatches": type = 1386; break;
            case "getPremiumMatches": type = 1389; break;
            case "getShortlistMeProfiles": type = 1300; break;
            case "getViewedMyProfiles": type = 1390; break;
            case "search/mutual-matches": type = 1500; break;
            case "search/member-looking-for-me": type = 1501; break;
            case "search/horoscope-matches": type = 1512; break;
            default: return null;
        }
        if (me == null) return server.fail(1);
        List<Member> all = Matching.list(server, me, Matching.kindOf(type));
        int start = number(p.getOrDefault("START", p.get("STLIMIT")), 0);
        int limit = number(p.getOrDefault("LIMIT", p.get("RECCNT")), 20);
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = start; i < all.size() && page.size() < limit; i++) page.add(card(all.get(i), me));
        Map<String, Object> m = server.ok();
        if (type == 1300) {
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> card : page) entries.add(Map.of("PROFILE", card));
            m.put("TOTALSHORTLIST", all.size());
            m.put("SHORTLISTEDIDS", Map.of("SHLSTID", entries));
        } else {
            m.put("TOTALRESULTS", all.size());
            m.put("ALLRESULTS", all.size());
            m.put("SEARCHRES", Map.of("PROFILE", page));
        }
        return m;
    }

    /** The members suggested to the caller (ID), as the suggestion cards read them: each with the member of their preference it is like (SNAME). */
    private Object suggestions(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Member other : Matching.list(server, me, Matching.SUGGESTIONS)) {
            Map<String, Object> card = card(other, me);
            Map<String, Object> s = new LinkedHashMap<>();
            for (String key : new String[]{"MATRIID", "NAME", "AGE", "HEIGHT", "RELIGION", "CASTE", "CITY", "STATE", "COUNTRY", "EDUCATION", "OCCUPATION", "PHOTOAVAILABLE"}) s.put(key, card.get(key));
            // The member of the caller's preference it is similar to: the first of their mother tongue.
            Member like = null;
            for (Member m : Matching.list(server, me, Matching.ALL)) {
                if (like == null && m.motherTongue == other.motherTongue) like = m;
            }
            s.put("SNAME", like == null ? "" : like.name);
            s.put("SPHOTO", like == null ? "" : photo(like));
            s.put("NRITAG", "0");
            s.put("PHOTOCOUNT", String.valueOf(other.photos.size()));
            s.put("PHOTOIMAGE", card.get("THUMBNAME"));
            s.put("SHORTLISTED", card.get("PROFILESHORTLISTED"));
            matches.add(s);
        }
        Map<String, Object> m = server.ok();
        m.put("TOTAL_FOUND", matches.size());
        m.put("PROFILEDET", Map.of("SIMILARPROFILES", Map.of("MATCHES", matches)));
        return m;
    }

    /**
     * The upgrade popup shown when a free member tries a paid action on a profile (ID, NAME): what
     * FROMPAGE asked for (1/8 phone number, 2 horoscope, 3 SMS, 4 message, 5 chat, 6 video call,
     * 7 astro match) and what membership brings. Membership is never granted here.
     */
    private Object paidPromotion(Map<String, String> p) {
        String token = p.getOrDefault(StandInServer.TOKEN_HEADER, "");
        Member viewer = server.member(token.split("~")[0].toUpperCase());
        if (viewer == null) return server.fail(1);
        Member viewed = server.member(p.getOrDefault("ID", "").toUpperCase());
        String name = viewed != null ? viewed.name : p.getOrDefault("NAME", "");
        String action;
        switch (p.getOrDefault("FROMPAGE", "0")) {
            case "1": case "8": action = "Y".equals(p.get("PHONEPROTECTED")) ? "request " + name + "'s phone number" : "view " + name + "'s phone number"; break;
            case "2": action = "view " + name + "'s horoscope"; break;
            case "3": action = "send an SMS to " + name; break;
            case "4": action = "send a personal message to " + name; break;
            case "5": action = "chat with " + name; break;
            case "6": action = "make a video call to " + name; break;
            case "7": action = "see your astro match with " + name; break;
            default: action = "contact " + name; break;
        }
        Map<String, Object> m = server.ok();
        m.put("HEADING_CONTENT", "Upgrade to contact " + name);
        m.put("UPGRADE_MAIN_CONTENT", "Become a premium member to " + action + ".");
        m.put("CTA_CONTENT", "Upgrade now");
        m.put("OFFER_CONTENT", "");
        List<Map<String, Object>> benefits = new ArrayList<>();
        for (String benefit : new String[]{"Send unlimited personal messages", "View phone numbers of members you like", "Chat with members who are online"}) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("ICON", "");
            b.put("CONTENT", benefit);
            b.put("ICON_1", "");
            benefits.add(b);
        }
        m.put("RECORDLIST", benefits);
        return m;
    }

    /**
     * The basic details of VIEWID for the interest-accepted promotion: the profile card, and the
     * phone number masked (viewing it needs a membership, which is never granted here).
     */
    private Object basicDetails(Map<String, String> p, Member me) {
        Member other = server.member(p.getOrDefault("VIEWID", "").toUpperCase());
        if (me == null || other == null) return server.fail(2);
        Map<String, Object> m = server.ok();
        m.put("ERRORCODE", 0);
        Map<String, Object> card = card(other, me);
        for (String key : new String[]{"MATRIID", "NAME", "AGE", "HEIGHT", "RELIGION", "CASTE", "CITY", "STATE", "COUNTRY", "PHOTOAVAILABLE", "PHOTOPROTECTED", "THUMBNAME"}) m.put(key, card.get(key));
        m.put("PHONENO", other.mobile.substring(0, 3) + "X".repeat(other.mobile.length() - 3));
        return m;
    }

    /** A member's card as the lists send it (model.BasicProfile): the search results' card, with the country's id and the premium tag. */
    Map<String, Object> card(Member o, Member me) {
        Map<String, Object> c = cards.card(me, o);
        c.put("COUNTRYSELECTED", String.valueOf(o.countryId));
        c.put("HIGHLIGHTTYPE", o.paid ? "CP" : "");
        return c;
    }

    private String photo(Member m) {
        return m.photos.isEmpty() ? "" : Photo.url(server, m.photos.get(0));
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
