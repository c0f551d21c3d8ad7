/*
 * Answers profile-page calls from in-memory members: rest picks a handler by path, and unknown
 * paths give null, while paths under horoscope/ get a built HTML page. The handlers read and
 * change the members' own sets and maps (viewedBy, blocked, ignored, notes, details) and the
 * server's comms list, mostly while holding the server's lock. Similar and also-viewed profiles
 * are computed by scanning every member. Many reply fields carry fixed values whatever the
 * member's activity, such as ONLINESTATUS "N", LASTLOGIN "Recently" and PHONEVERIFIED "Y".
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server, view-profile area: a member's full profile as the profile page
 * reads it (the ids of the profile given the names of Lists), each view recorded in the viewed
 * member's viewedBy, similar and also-viewed profiles worked out from the data set, block, ignore
 * and their undoing kept in the viewer's lists, private notes kept per member, the horoscope match
 * of the two members' stars, requests for hidden details sent as requests, the relationship
 * manager of an assisted (paid) member, and the phone number only for a paid viewer (an unpaid
 * one gets the reply that offers the upgrade).
 */
class Profile extends Area {

    Profile(StandInServer server) {
        super(server);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        if (path.startsWith("horoscope/")) return horoscopePage(path);
        switch (path) {
            case "appviewprofilefromVPGraphQl":
            case "appviewprofile":
            case "appviewprofile/appviewprofile.php":
                // The day's recommendations' "not now" (DAILY6=1) is kept as a view.
                if ("1".equals(p.get("DAILY6"))) viewed(caller, server.member(id(p.get("VIEWEDID"))));
                return profile(caller, server.member(id(p.get("VIEWEDID"))));
            case "appviewedprofileinsertGraphQl":
            case "viewedprofiletrackAPI":
            case "appviewedprofileinsertNode":
            case "appviewprofile/appviewedprofileinsert.php":
                return viewed(caller, server.member(id(first(p, "VIEWEDID", "VIEWID"))));
            case "appblock":
            case "appcommon/appblock.php":
                return relation(caller, p.get("BLOCKID"), caller == null ? null : caller.blocked, true);
            case "getIgnoreProfileAPI":
            case "appcommon/appignore.php":
                return relation(caller, p.get("IGNOREID"), caller == null ? null : caller.ignored, true);
            case "appdeleteignore":
            case "appcommon/appdeleteignore.php":
                return relation(caller, p.get("IGNOREID"), caller == null ? null : caller.ignored, false);
            case "unblockfromVP":
            case "appblock/unblock.php":
                return unblock(caller, p);
            case "unblockfromChat":
                return unblock(caller, p);
            case "appviewsimilarprofile":
            case "viewsimilarprofileAPI":
                return similar(caller, server.member(id(p.get("VIEWEDID"))), p);
            case "apppeoplealsoviewed":
                return alsoViewed(caller, server.member(id(p.get("VIEWID"))));
            case "apphoromatch":
            case "apphoroscope/apphoromatch.php":
                return horoMatch(caller, server.member(id(first(p, "VIEWID", "MATRIID"))));
            case "appgenhoromatchastrovision":
            case "apphoroscope/apphoromatchastrovision.php":
                return astroMatch(caller, server.member(id(first(p, "PID", "VIEWID", "VIEWEDID"))));
            case "apphoroscope/apphorointermediate.php":
                return horoscope(caller, server.member(id(first(p, "VIEWID", "VIEWEDID", "MATRIID"))));
            case "appviewprofile/appviewprofilenotes":
            case "getNotes":
                return notes(caller, p);
            case "getSendInfoRequest":
                return request(caller, server.member(id(p.get("RECEIVERID"))), p.getOrDefault("REQTYPE", ""));
            case "appPhotoPassApprove":
                return approvePhotoPassword(caller, server.member(id(first(p, "RECEIVERID", "MATRIID", "SENDERID"))));
            case "getrmdetails":
            case "appviewprofile/getrmdetails.php":
                return relationshipManager(server.member(id(first(p, "VIEWID", "VIEWEDID", "MATRIID", "PROFILEMATRIID"))));
            case "appsassistedpopup":
            case "appviewprofile/appsassistedpopup.php":
            case "appsassistedcancel":
            case "appviewprofile/appsassistedcancel.php":
            case "appviewprofile/rmcontacttrack.php":
                return assisted(caller, path, p.getOrDefault("asstdid", ""));
            case "appassuredcontact/appviewphoneno.php":
                return phone(caller, server.member(id(first(p, "VIEWID", "VIEWEDID", "OPPOSITEID", "MATRIID"))));
            case "getSocialBadgeInfo":
                return social(caller, server.member(id(p.get("VIEWEDID"))));
            case "apphoroscope/genhorodet.php":
                return birthDetails(caller);
            case "apphoroscope/appgeneratehoroscope.php":
                return generateHoroscope(caller, p);
            case "apphoroscope/apphoroloadstates.php":
                return birthPlaces("STATE", states(p.getOrDefault("CNTRY", "")));
            case "apphoroscope/apphoroloadcities.php":
                return birthPlaces("CITY", states(p.getOrDefault("CNTRY", "")).containsKey(p.get("SID"))
                        ? Registration.CITY.getOrDefault(p.get("SID"), Map.of()) : Map.of());
            default:
                return null;
        }
    }

    private static String id(String value) {
        return value == null ? "" : value.trim().toUpperCase();
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String key : keys) {
            String v = p.get(key);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    // ---- the profile page

    /** The viewed member's profile, as the viewer sees it; a member who blocked the viewer is not shown. */
    private Object profile(Member viewer, Member m) {
        if (viewer == null || m == null) return server.fail(2);
        if (m.blocked.contains(viewer.matriId)) {
            Map<String, Object> r = server.fail(3);
            r.put("ERRMSG", "This profile is not available to you");
            return r;
        }
        Map<String, Object> det = new LinkedHashMap<>();
        det.put("PERSONALINFO", personal(viewer, m));
        det.put("LOCATIONINFO", map("LIVESIN", livesIn(m), "CITIZENSHIP", country(m)));
        det.put("RELIGIOUSINFO", map("RELIGION", Lists.RELIGION.getOrDefault(String.valueOf(m.religion), ""),
                "CASTESUBCASTE", caste(m), "STARRAASI", Lists.STAR.getOrDefault(String.valueOf(m.star), ""),
                "GOTHRA", m.details.getOrDefault("GOTHRA", ""), "TITLE", "Religious information"));
        det.put("PROFESSIONALINFO", map("EMPLOYEDIN", m.details.getOrDefault("EMPLOYEDIN", "Private sector"),
                "EARNS", Lists.ANNUALINCOME.getOrDefault(String.valueOf(m.income), ""), "STUDIED", Lists.name(Lists.EDUCATION, m.education),
                "WORK", Lists.name(Lists.OCCUPATION, m.occupation), "RESTRICTEDPHOTOPOS", 10, "TITLE", "Professional information"));
        det.put("FAMILYINFO", family(m));
        det.put("LIFESTYLEINFO", lifestyle(m));
        det.put("HORODET", map("HOROSCOPEAVAILABLE", hasHoroscope(m) ? "Y" : "N", "HOROSCOPEPROTECTED", "N", "HOROTYPE", "1"));
        det.put("PHOTOINFO", photos(viewer, m));
        det.put("MEMBERPREF", preference(m));
        det.put("PARTPREFMATCH", preferenceMatch(viewer, m));
        det.put("OTHERINFO", other(viewer, m));
        det.put("COMMUNICATIONACTION", conversation(viewer, m));
        det.put("COMMONLABEL", labels());
        det.put("EIPMDET", map("ICONTYPE", 0));
        det.put("EQUALITY", map("CHOSENOPINIONS", new ArrayList<>(), "MOSTIMPORTANT", 4));
        det.put("INAPPINFO", map("AGEFLAG", 0, "CMCFLAG", 0, "HEIGHT", height(m.heightInches), "NAME", m.name,
                "PHOTOAVL", m.photos.isEmpty() ? 0 : 1, "PHOTOPROT", "N", "STATUS", 0, "THUMBIMGS", m.photos.isEmpty() ? "" : Photo.url(server, m.photos.get(0)),
                "TIMECREATED", m.daysRegistered(), "UAGE", m.age, "VIEWFLAG", 1, "FROMDAILY6", 0));
        det.put("REQUESTINFO", requests(viewer, m));
        det.put("TRUSTBADGE", trustBadges(m));
        det.put("WEBNOTIFICATION", 0);
        Map<String, Object> r = server.ok();
        r.put("PROFILEDET", det);
        return r;
    }

    private Map<String, Object> personal(Member viewer, Member m) {
        String createdBy = EditProfile.CREATED_BY.getOrDefault(m.profileCreatedFor, "").toLowerCase();
        return map("NAME", m.name, "AGEHEIGHT", m.age + " Yrs, " + height(m.heightInches), "GENDER", m.gender.equals("MALE") ? "Male" : "Female",
                "MARITALLIFE", marital(m.maritalStatus), "MOTHERTONGUE", Lists.name(Lists.MOTHERTONGUE, m.motherTongue),
                "MOTHERTONGUEVAL", String.valueOf(m.motherTongue), "PROFILECREATEDFOR", "Profile created by " + createdBy,
                "PROFILECREATEDBY", createdBy, "ABOUTME", m.about, "TIMECREATED", m.daysRegistered(), "VIEWEDID", m.matriId,
                "OWNPROFILE", viewer == m ? 1 : 0, "SAMEGENDER", viewer != m && viewer.gender.equals(m.gender) ? 1 : 0, "TITLE", "About " + m.name);
    }

    private Map<String, Object> family(Member m) {
        Map<String, Object> f = new LinkedHashMap<>();
        for (String key : new String[]{"FAMILY", "PARENTS", "BROTHERSDETAILS", "SISTERSDETAILS", "ABOUTFAMILY"}) {
            if (m.details.containsKey(key)) f.put(key, m.details.get(key));
        }
        return f.isEmpty() ? null : f;
    }

    private Map<String, Object> lifestyle(Member m) {
        Map<String, Object> l = new LinkedHashMap<>();
        for (String key : new String[]{"EATINGHABITS", "DRINKINGHABITS", "SMOKINGHABITS"}) {
            if (m.details.containsKey(key)) l.put(key, m.details.get(key));
        }
        return l.isEmpty() ? null : l;
    }

    private Map<String, Object> photos(Member viewer, Member m) {
        List<String> urls = new ArrayList<>();
        for (String photo : m.photos) urls.add(Photo.url(server, photo));
        // A member without photos has one empty PHOTOURL, as the cards send it (the page reads its first entry).
        // Photos kept to the member (photo privacy 2) are protected from others.
        return map("PHOTOAVAILABLE", urls.isEmpty() ? "N" : "Y", "PHOTOCOUNT", urls.size(), "PHOTOPROTECTED", viewer != m && "2".equals(m.photoPrivacy) ? "Y" : "N",
                "PHOTOURL", urls.isEmpty() ? List.of("") : urls, "THUMBIMGSDET", urls, "THUMBIMGS", map("THUMBIMG", urls));
    }

    private Map<String, Object> preference(Member m) {
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("AGE", map("LABEL", "Age", "VALUE", m.ppAgeFrom + " - " + m.ppAgeTo + " Yrs"));
        basic.put("HEIGHT", map("LABEL", "Height", "VALUE", height(m.ppHeightFrom) + " - " + height(m.ppHeightTo)));
        basic.put("MARITALSTATUS", map("LABEL", "Marital status", "VALUE", names(m.ppMaritalStatus, "marital")));
        basic.put("MOTHERTONGUE", map("LABEL", "Mother tongue", "VALUE", names(m.ppMotherTongue, "mothertongue")));
        basic.put("TITLE", "Basic preferences");
        Map<String, Object> religious = new LinkedHashMap<>();
        religious.put("RELIGION", map("LABEL", "Religion", "VALUE", names(m.ppReligion, "religion")));
        religious.put("TITLE", "Religious preferences");
        return map("BASICPREF", basic, "RELIGIOUS", religious, "TITLE", "Partner preference");
    }

    /** For each preference of m's, whether the viewer meets it. */
    private Map<String, Object> preferenceMatch(Member viewer, Member m) {
        boolean age = viewer.age >= m.ppAgeFrom && viewer.age <= m.ppAgeTo;
        boolean height = viewer.heightInches >= m.ppHeightFrom && viewer.heightInches <= m.ppHeightTo;
        boolean marital = m.ppMaritalStatus.isEmpty() || m.ppMaritalStatus.contains(viewer.maritalStatus);
        boolean tongue = m.ppMotherTongue.isEmpty() || m.ppMotherTongue.contains(viewer.motherTongue);
        boolean religion = m.ppReligion.isEmpty() || m.ppReligion.contains(viewer.religion);
        int matched = (age ? 1 : 0) + (height ? 1 : 0) + (marital ? 1 : 0) + (tongue ? 1 : 0) + (religion ? 1 : 0);
        return map("AGE", yn(age), "HEIGHT", yn(height), "MARITALSTATUS", yn(marital), "MOTHERTONGUE", yn(tongue), "RELIGION", yn(religion),
                "MATCHCOUNT", matched, "MATCHSCORE", matched * 20, "MATCHSCORECOUNT", matched, "TOTALMATCHCOUNT", 5, "TOTALMATCHSCORECOUNT", 5);
    }

    private Map<String, Object> other(Member viewer, Member m) {
        Comm pending = latest(m, viewer, Comm.INTEREST);
        Map<String, Object> skip = map("COMTYPE", 0, "VIEWPHONECOMSTATUS", 0, "PHOTOREQCOMSTATUS", requested(viewer, m, Mailbox.PHOTO_REQUEST), "LIKEDSTATUS", 0,
                "INTERESTCOMSTATUS", latest(viewer, m, Comm.INTEREST) != null ? 1 : 0, "INTERESTCOMDECLINED", 0, "MESSAGECOMDECLINED", 0,
                "COMSTATUS", 0, "MESSAGECOMSTATUS", latest(viewer, m, Comm.MESSAGE) != null ? 1 : 0,
                "HOROSCOPEREQCOMSTATUS", requested(viewer, m, Mailbox.HORO_REQUEST), "HOROSCOPEPWDREQCOMSTATUS", 0, "PHOTOPWDREQCOMSTATUS", 0);
        return map("ACTIONBUTTONENABLE", pending != null && pending.status == Comm.PENDING ? 1 : 0,
                "BLOCKED", yn(viewer.blocked.contains(m.matriId)), "IGNORED", yn(viewer.ignored.contains(m.matriId)),
                "PROFILESHORTLISTED", yn(viewer.shortlist.contains(m.matriId)), "PHONEHIDDEN", "N", "PHONEVERIFIED", "Y",
                "ONLINESTATUS", "N", "LASTLOGIN", "Recently", "SHAREURL", "Profile of " + m.name + " " + server.baseUrl + "/profile/" + m.matriId,
                "SKIPPRIVACY", skip, "RMAVAILABLE", m.paid ? 1 : 0, "VERFIED", 0, "INSTANTALERT", 0, "LASTCOMMUNICATION", 0,
                "SHOWVIDEOICON", 0, "PINAVAILABLE", 0, "PREMIUMTAG", m.paid ? 1 : 0, "MUTUAL", yn(viewer.wants(m) && m.wants(viewer)));
    }

    /** The latest communication between the two and what the viewer can do next. */
    private Map<String, Object> conversation(Member viewer, Member m) {
        Comm last = null;
        synchronized (server) {
            for (Comm c : server.comms) {
                if ((c.from.equals(viewer.matriId) && c.to.equals(m.matriId)) || (c.from.equals(m.matriId) && c.to.equals(viewer.matriId))) last = c;
            }
        }
        String tag = "";
        String heading = "";
        int primary = viewer.paid ? 30 : 17;
        String primaryLabel = viewer.paid ? "Send mail" : "Send interest";
        Map<String, Object> second = map("ID", 0, "LABEL", "");
        if (last != null) {
            boolean mine = last.from.equals(viewer.matriId);
            String what = last.type.equals(Comm.INTEREST) ? "Interest" : last.type.equals(Comm.MESSAGE) ? "Message" : "Request";
            tag = what + (mine ? " sent" : " received");
            heading = mine ? "You sent " + m.name + " " + (last.type.equals(Comm.INTEREST) ? "an interest" : "a " + what.toLowerCase())
                    : m.name + " sent you " + (last.type.equals(Comm.INTEREST) ? "an interest" : "a " + what.toLowerCase());
            if (!mine && last.type.equals(Comm.INTEREST) && last.status == Comm.PENDING) {
                primary = 7;
                primaryLabel = "Accept";
                second = map("ID", 11, "LABEL", "Decline");
            } else if (!mine && last.type.equals(Comm.REQUEST) && last.requestType.equals(Mailbox.PHOTO_REQUEST) && last.status == Comm.PENDING) {
                // A photo request: approved (1202) or declined (1203) from the profile.
                primary = 1202;
                primaryLabel = "Accept";
                second = map("ID", 1203, "LABEL", "Decline");
            }
        }
        List<Map<String, Object>> secondary = new ArrayList<>();
        secondary.add(second);
        return map("ACTIONHEADING", heading, "ACTIONTYPE", last == null ? 0 : 1, "ACTIONTAG", tag,
                "ACTIONCONTENT", last == null ? "" : last.text, "COMINFOID", last == null ? "0" : String.valueOf(last.id),
                "COMMUNICATIONDATE", last == null ? "" : Mailbox.date(last.time),
                "MESSAGECOMREPLIEDSTATUS", "", "MESSAGECOMSTATUS", 0, "PENDINGACTION", "", "PRIMARYACTION", map("ID", primary, "LABEL", primaryLabel),
                "PROMOCONTENT", "", "SECONDARYACTION", secondary, "THIRDACTION", new ArrayList<>(), "SKIPPRIVPWDSENT", "", "LIKELABEL", "",
                "UNDOEITEXT", "", "UNDOEICANCELTEXT", "", "EIEXPFLAG", 0, "TOTALACTION", last == null ? 0 : 1);
    }

    private static Map<String, Object> labels() {
        Map<String, Object> l = new LinkedHashMap<>();
        String[][] details = {{"ABOUTFAMILY", "about family"}, {"ANCESTRALORIGIN", "ancestral origin"}, {"ANNUALINCOME", "annual income"},
                {"DRINKINGHABITS", "drinking habits"}, {"EATINGHABITS", "eating habits"}, {"GOTHRA", "gothra"}, {"SMOKINGHABITS", "smoking habits"},
                {"STARRAASI", "star and raasi"}, {"HORO", "horoscope"}};
        for (String[] d : details) {
            l.put(d[0] + "REQUEST", "Request " + d[1]);
            l.put(d[0] + "REQUESTED", "Requested " + d[1]);
        }
        l.put("ADDABOUTFAMILY", "Add about family");
        l.put("ADDHOROSCOPE", "Add your horoscope");
        l.put("ADDANCESTRALORIGIN", "Add ancestral origin");
        l.put("ADDDRINKINGHABITS", "Add drinking habits");
        l.put("ADDEATINGHABITS", "Add eating habits");
        l.put("ADDSMOKINGHABITS", "Add smoking habits");
        l.put("NOTIFIED", "Notified");
        l.put("NOTIFYONLINE", "Notify me when online");
        l.put("ONLINE", "Online");
        l.put("PAYMENTLABEL", "Upgrade");
        l.put("UPGRADECONTACT", "Upgrade to contact");
        l.put("UPGRADPROFESSION", "Upgrade to view");
        return l;
    }

    private Map<String, Object> requests(Member viewer, Member m) {
        Map<String, Object> r = new LinkedHashMap<>();
        synchronized (server) {
            for (Comm c : server.comms) {
                if (c.type.equals(Comm.REQUEST) && c.from.equals(viewer.matriId) && c.to.equals(m.matriId)
                        && !c.requestType.equals(Mailbox.PHOTO_REQUEST) && !c.requestType.equals(Mailbox.HORO_REQUEST)) r.put(requestField(c.requestType), "1");
            }
        }
        if (viewer.notes.containsKey(m.matriId)) r.put("SAVENOTES", viewer.notes.get(m.matriId));
        return r;
    }

    /** The REQUESTINFO field of a request type (the codes of Mailbox.requestCode: 84 eating ... 128 about family). */
    private static String requestField(String type) {
        switch (type) {
            case "84": return "EATINGHABITSREQUEST";
            case "88": return "DRINKINGHABITSREQUEST";
            case "92": return "SMOKINGHABITSREQUEST";
            case "96": return "GOTHRAREQUEST";
            case "100": return "STARRAASIREQUEST";
            case "112": return "EDUCATIONDETAILREQUEST";
            case "116": return "OCCUPATIONDETAILREQUEST";
            case "120": return "ANNUALINCOMEREQUEST";
            case "124": return "ANCESTRALORIGINREQUEST";
            default: return "ABOUTFAMILYREQUEST";
        }
    }

    // ---- views, block, ignore

    /** Records that the viewer viewed m (the latest last, each viewer once). */
    private Object viewed(Member viewer, Member m) {
        if (viewer == null || m == null || viewer == m) return server.fail(2);
        synchronized (server) {
            m.viewedBy.remove(viewer.matriId);
            m.viewedBy.add(viewer.matriId);
        }
        return server.ok();
    }

    /** Adds the other member to (or takes them off) one of the caller's lists: blocked or ignored. */
    private Object relation(Member caller, String otherId, Set<String> list, boolean add) {
        Member other = server.member(id(otherId));
        if (caller == null || other == null || other == caller) return server.fail(2);
        synchronized (server) {
            if (add) list.add(other.matriId);
            else list.remove(other.matriId);
        }
        Map<String, Object> r = server.ok();
        r.put("MESSAGE", other.name + (add ? " was added to your list" : " was removed from your list"));
        return r;
    }

    /** Unblocks UNBLOCKID, or takes them off the ignored list when the call says IGN. */
    private Object unblock(Member caller, Map<String, String> p) {
        Member other = server.member(id(p.get("UNBLOCKID")));
        if (caller == null || other == null) return server.fail(2);
        boolean ignore = p.getOrDefault("BLK", "").contains("IGN") || p.containsKey("IGN");
        synchronized (server) {
            if (ignore) caller.ignored.remove(other.matriId);
            else caller.blocked.remove(other.matriId);
        }
        Map<String, Object> r = server.ok();
        r.put("UNBLOCK", 1);
        r.put("EVENTTRIGGER", ignore ? "1" : "0");
        return r;
    }

    // ---- similar and also viewed

    /** Members like m (m's gender, sharing mother tongue or religion), closest in age first, that the viewer may see. */
    private Object similar(Member viewer, Member m, Map<String, String> p) {
        if (viewer == null || m == null) return server.fail(2);
        List<Member> found = new ArrayList<>();
        for (Member o : server.members.values()) {
            if (o == m || o == viewer || !o.gender.equals(m.gender) || !Matching.visible(viewer, o)) continue;
            if (o.motherTongue == m.motherTongue || o.religion == m.religion) found.add(o);
        }
        found.sort(Comparator.comparingInt(o -> Math.abs(o.age - m.age)));
        int start = Math.max(0, parse(p.get("STLIMIT")));
        int end = Math.min(found.size(), start + Math.max(1, parse(p.get("ENDLIMIT"))));
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Member o : found.subList(Math.min(start, end), end)) matches.add(card(viewer, o));
        Map<String, Object> r = server.ok();
        r.put("TOTAL_FOUND", found.size());
        r.put("PROFILEDET", map("SIMILARPROFILES", map("MATCHES", matches)));
        return r;
    }

    /** The members that those who viewed m also viewed. */
    private Object alsoViewed(Member viewer, Member m) {
        if (viewer == null || m == null) return server.fail(2);
        Set<Member> found = new LinkedHashSet<>();
        for (String whoId : m.viewedBy) {
            for (Member o : server.members.values()) {
                if (o != m && o != viewer && o.viewedBy.contains(whoId) && Matching.visible(viewer, o)) found.add(o);
            }
        }
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Member o : found) matches.add(card(viewer, o));
        Map<String, Object> r = server.ok();
        r.put("TOTALFOUND", matches.size());
        r.put("PROFILES", map("WHOVIEWEDALSOVIEWED", map("MATCHES", matches)));
        return r;
    }

    private Map<String, Object> card(Member viewer, Member o) {
        List<String> urls = new ArrayList<>();
        for (String photo : o.photos) urls.add(Photo.url(server, photo));
        return map("ID", o.matriId, "NAME", o.name, "AGEHEIGHT", o.age + " Yrs, " + height(o.heightInches), "PHOTOAVAILABLE", urls.isEmpty() ? "N" : "Y",
                "PHOTOURL", urls.isEmpty() ? List.of("") : urls, "INTERESETSENT", latest(viewer, o, Comm.INTEREST) != null ? 1 : 0, "AGE", String.valueOf(o.age),
                "HEIGHT", height(o.heightInches), "RELIGION", Lists.RELIGION.getOrDefault(String.valueOf(o.religion), ""), "CASTE", caste(o),
                "STAR", Lists.STAR.getOrDefault(String.valueOf(o.star), ""), "CITY", o.city, "COUNTRY", country(o),
                "EDUCATION", Lists.name(Lists.EDUCATION, o.education), "OCCUPATION", Lists.name(Lists.OCCUPATION, o.occupation));
    }

    // ---- horoscope

    /** Whether the member has a horoscope: HOROSCOPE "N" is none (Divya's, and a new registrant's until one is generated or uploaded). */
    static boolean hasHoroscope(Member m) {
        return !"N".equals(m.details.get("HOROSCOPE"));
    }

    /** The match of the two members' horoscopes, out of 100, from their stars (Matching.starsMatch). */
    private Object horoMatch(Member viewer, Member m) {
        if (viewer == null || m == null) return server.fail(2);
        if (!hasHoroscope(m)) return server.fail(4);
        Map<String, Object> r = server.ok();
        r.put("HOROPERCENTAGE", percent(viewer, m));
        return r;
    }

    private static int percent(Member viewer, Member m) {
        int distance = Math.floorMod(m.star - viewer.star, 27) % 9;
        return Matching.starsMatch(viewer.star, m.star) ? 70 + 3 * distance : 30 + 3 * distance;
    }

    /**
     * The page HOROSCOPEURL (horoscope/<id>) and HOROMATCHURL (horoscope/match/<id>/<id>) name: each
     * member's horoscope, the picture uploaded or what the profile holds of a generated one, and for
     * the match the two members' match out of 100.
     */
    private Object horoscopePage(String path) {
        String[] ids = path.substring("horoscope/".length()).split("/");
        boolean match = ids.length == 3 && ids[0].equals("match");
        List<Member> shown = new ArrayList<>();
        for (int i = match ? 1 : 0; i < ids.length; i++) {
            Member m = server.member(id(ids[i]));
            if (m == null || !hasHoroscope(m)) return server.fail(4);
            shown.add(m);
        }
        if (shown.size() != (match ? 2 : 1)) return server.fail(2);
        String title = match ? "Horoscope match of " + html(shown.get(0).name) + " and " + html(shown.get(1).name)
                : "Horoscope of " + html(shown.get(0).name) + " (" + shown.get(0).matriId + ")";
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>");
        if (match) b.append("<p>Match: ").append(percent(shown.get(0), shown.get(1))).append(" out of 100</p>");
        for (Member m : shown) {
            if (match) b.append("<h2>").append(html(m.name)).append(" (").append(m.matriId).append(")</h2>");
            byte[] picture = "U".equals(m.details.get("HOROSCOPE")) ? server.upload(m.matriId + "_horoscope.jpg") : null;
            if (picture != null) {
                b.append("<img alt=\"Horoscope of ").append(html(m.name)).append("\" src=\"data:image/jpeg;base64,")
                        .append(java.util.Base64.getEncoder().encodeToString(picture)).append("\">");
                continue;
            }
            Map<String, String> d = m.details;
            Map<String, Object> raasis = new LinkedHashMap<>();
            EditProfile.raasi(raasis);
            // The birth details the horoscope was generated from, else the profile's date of birth.
            int[] dob = d.containsKey("LSTYEAR") ? new int[]{parse(d.get("LSTDAY")), parse(d.get("LSTMONTH")), parse(d.get("LSTYEAR"))} : dob(m);
            List<String> place = new ArrayList<>();
            for (String key : new String[]{"THISCITY", "THISSTATE", "THISCOUNTRY"}) if (!d.getOrDefault(key, "").isEmpty()) place.add(d.get(key));
            Object raasi = ((Map<?, ?>) raasis.get("DOMAINRAASIVALUE")).get(d.getOrDefault("memraasi", ""));
            b.append("<table><tr><td>Star</td><td>").append(Lists.STAR.getOrDefault(String.valueOf(m.star), "")).append("</td></tr>");
            if (raasi != null) b.append("<tr><td>Raasi</td><td>").append(raasi).append("</td></tr>");
            b.append("<tr><td>Date of birth</td><td>").append(String.format("%02d-%02d-%d", dob[0], dob[1], dob[2])).append("</td></tr>");
            if (d.containsKey("LSTHOUR")) b.append("<tr><td>Time of birth</td><td>").append(html(d.get("LSTHOUR") + ":" + d.getOrDefault("LSTMINUTE", "00")
                    + " " + d.getOrDefault("LSTSESSION", ""))).append("</td></tr>");
            if (!place.isEmpty()) b.append("<tr><td>Place of birth</td><td>").append(html(String.join(", ", place))).append("</td></tr>");
            b.append("</table>");
        }
        return new StandInServer.Page("/" + path, b.append("</body></html>").toString());
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The astro-match report: for a paid viewer, where it is; an unpaid one is told to upgrade. */
    private Object astroMatch(Member viewer, Member m) {
        if (viewer == null || m == null) return server.fail(2);
        if (!viewer.paid) {
            Map<String, Object> r = server.fail(5);
            r.put("HOROERRORMESSAGE", "The horoscope compatibility report is part of a paid membership");
            return r;
        }
        Map<String, Object> r = server.ok();
        r.put("HOROMATCHURL", server.baseUrl + "/horoscope/match/" + viewer.matriId + "/" + m.matriId);
        return r;
    }

    /** Where m's horoscope is, for a paid viewer; an unpaid one goes through the restriction flow. */
    private Object horoscope(Member viewer, Member m) {
        if (viewer == null || m == null) return server.fail(2);
        if (!hasHoroscope(m)) {
            Map<String, Object> r = server.fail(4);
            r.put("MESSAGE", m.name + " has not added a horoscope");
            return r;
        }
        Map<String, Object> r = server.ok();
        r.put("HOROSCOPEURL", server.baseUrl + "/horoscope/" + m.matriId);
        r.put("HOROSCOPETYPE", 1);
        r.put("HOROSCOPERESULT", hasHoroscope(viewer) ? 2 : 1);
        r.put("RESTRICTIONFLOWENABLE", viewer.paid ? 0 : 1);
        r.put("HOROSCOPEPROMO", List.of("Upgrade to view the horoscopes of the members you like", "", "", "Horoscopes are open to paid members"));
        return r;
    }

    // ---- notes

    /** When each note was saved, by its writer and the member it is about ("M1000001 M1000002"). */
    private final Map<String, Long> notesSaved = new java.util.HashMap<>();

    /** Notes: UPDATE keeps VIEWEDID's note, SELECT gives one ("Single") or all of them, DELETE drops the listed ones. */
    private Object notes(Member caller, Map<String, String> p) {
        if (caller == null) return server.fail(2);
        String method = p.getOrDefault("METHOD", "SELECT").toUpperCase();
        String viewed = id(p.get("VIEWEDID"));
        Map<String, Object> r = server.ok();
        synchronized (server) {
            if (method.equals("UPDATE")) {
                Member m = server.member(viewed);
                String text = p.getOrDefault("COMMENTS", "").trim();
                if (m == null) return server.fail(2);
                if (text.isEmpty()) return server.fail(4);
                caller.notes.put(m.matriId, text);
                notesSaved.put(caller.matriId + " " + m.matriId, System.currentTimeMillis());
                r.put("MESSAGE", "Note saved");
                return r;
            }
            if (method.equals("DELETE")) {
                for (String each : viewed.split("~")) caller.notes.remove(each.trim());
                r.put("MESSAGE", "Notes deleted");
                return r;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> note : caller.notes.entrySet()) {
                if (!viewed.isEmpty() && !note.getKey().equals(viewed)) continue;
                Member m = server.member(note.getKey());
                if (m == null) continue;
                Long saved = notesSaved.get(caller.matriId + " " + m.matriId);
                list.add(map("MATRIID", m.matriId, "NAME", m.name, "AGE", String.valueOf(m.age), "HEIGHT", height(m.heightInches) + "/" + Math.round(m.heightInches * 2.54) + " Cms",
                        "CITY", m.city, "STATE", Lists.name(Lists.STATE, m.state), "COUNTRY", country(m), "PHOTOAVAILABLE", m.photos.isEmpty() ? "N" : "Y",
                        "PHOTOPROTECTED", "N", "THUMBNAME", m.photos.isEmpty() ? "" : Photo.url(server, m.photos.get(0)), "IGNORED", yn(caller.ignored.contains(m.matriId)),
                        "BLOCKED", yn(caller.blocked.contains(m.matriId)), "SAVEDTIME", saved == null ? "" : Mailbox.date(saved), "COMMENTS", note.getValue(), "PROFILESTATUS", 0));
            }
            r.put("TOTALRESULTS", list.size());
            r.put("NOTESLIST", list);
        }
        return r;
    }

    // ---- requests, relationship manager, phone

    /** A request for a hidden detail (REQTYPE), sent to the member as a request. */
    private Object request(Member caller, Member receiver, String type) {
        if (caller == null || receiver == null || receiver == caller) return server.fail(2);
        if (receiver.blocked.contains(caller.matriId)) return server.fail(3);
        Comm c = server.send(caller.matriId, receiver.matriId, Comm.REQUEST, "");
        c.requestType = Mailbox.requestCode(type);
        receiver.notifications.add(caller.name + " sent you a request");
        Map<String, Object> r = server.ok();
        r.put("MESSAGE", "Your request was sent to " + receiver.name);
        return r;
    }

    /** The caller approves the photo-password request another member sent them. */
    private Object approvePhotoPassword(Member caller, Member requester) {
        if (caller == null || requester == null) return server.fail(2);
        boolean found = false;
        synchronized (server) {
            for (Comm c : server.comms) {
                if (c.type.equals(Comm.REQUEST) && c.from.equals(requester.matriId) && c.to.equals(caller.matriId) && c.status == Comm.PENDING) {
                    c.status = Comm.ACCEPTED;
                    found = true;
                }
            }
        }
        if (!found) return server.fail(4);
        requester.notifications.add(caller.name + " accepted your request");
        return server.ok();
    }

    /** The relationship manager who looks after an assisted (paid) member. */
    private Object relationshipManager(Member m) {
        if (m == null || !m.paid) return server.fail(2);
        Map<String, Object> r = server.ok();
        r.put("NAME", "Relationship manager of " + m.name);
        r.put("PHONENO", DataSet.HELPLINE_PAID);
        r.put("GENDER", "F");
        return r;
    }

    private Object assisted(Member caller, String path, String assistedId) {
        if (caller == null) return server.fail(2);
        // The call-back the caller asked for (about the assisted member asstdid), until cancelled.
        if (path.contains("cancel")) caller.details.remove("RMCALLBACK");
        else if (path.contains("popup")) caller.details.put("RMCALLBACK", assistedId);
        Map<String, Object> r = server.ok();
        r.put("MESSAGE", path.contains("cancel") ? "Your call-back request was cancelled" : "The relationship manager will call you back");
        return r;
    }

    /** The phone number, for a paid viewer; an unpaid one gets the offer to upgrade (ERRCODE 49). */
    private Object phone(Member viewer, Member m) {
        if (viewer == null || m == null) return server.fail(2);
        if (m.blocked.contains(viewer.matriId)) return server.fail(51);
        if (!viewer.paid && viewer != m) {
            Map<String, Object> r = server.fail(49);
            r.put("REPONSEMSG", map("TITLE", "Upgrade to contact " + m.name, "MSG", "Phone numbers are open to paid members.",
                    "NOTE", "", "TCAPPLY", "0", "ACTION", map("ID", "13", "LABEL", "Upgrade now")));
            return r;
        }
        if (viewer != m) Payment.of(server).given(viewer, m);
        Map<String, Object> det = map("MOBILENO", encode(m.mobile), "COUNTRYCODE", encode("91"), "PHONENO", "",
                "CONTACTPERSON", encode(m.name), "RELATIONSHIP", encode("Self"), "TIMETOCALL", encode("Any time"), "WHATSAPPCONTENT", "");
        Map<String, Object> r = server.ok();
        r.put("REDEEMFLAG", 1);
        r.put("PHONEDET", det);
        return r;
    }

    // ---- helpers

    private static String encode(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** 1 when the viewer has asked m for a photo or horoscope (the requested label), else 0. */
    int requested(Member viewer, Member m, String requestType) {
        synchronized (server) {
            for (Comm c : server.comms) {
                if (c.type.equals(Comm.REQUEST) && c.from.equals(viewer.matriId) && c.to.equals(m.matriId) && c.requestType.equals(requestType)) return 1;
            }
        }
        return 0;
    }

    private Comm latest(Member from, Member to, String type) {
        Comm found = null;
        synchronized (server) {
            for (Comm c : server.comms) {
                if (c.type.equals(type) && c.from.equals(from.matriId) && c.to.equals(to.matriId)) found = c;
            }
        }
        return found;
    }


    private static String height(int inches) {
        return inches / 12 + " Ft " + inches % 12 + " In";
    }

    private static String marital(int status) {
        switch (status) {
            case 2: return "Widowed";
            case 3: return "Divorced";
            case 4: return "Awaiting divorce";
            default: return "Never married";
        }
    }

    private static String names(Set<Integer> ids, String list) {
        if (ids.isEmpty()) return "Any";
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(list.equals("marital") ? marital(id) : list.equals("religion") ? Lists.RELIGION.getOrDefault(String.valueOf(id), "")
                    : Lists.name(Lists.MOTHERTONGUE, id));
        }
        return String.join(", ", out);
    }

    private static String caste(Member m) {
        for (Map<String, String> castes : Lists.CASTE.values()) {
            if (castes.containsKey(String.valueOf(m.caste))) return castes.get(String.valueOf(m.caste));
        }
        return "";
    }

    // ---- trust badges and social details

    /** The badges m holds (Photo.status 1), each under the status the page lists: its name and "Verified". */
    private static Map<String, Object> trustBadges(Member m) {
        Map<String, Object> t = map("TITLE", "Trust badges", "VERIFIEDBY", "Verified badges");
        Object[][] badges = {{"IDENTITYSTATUS", "ID", Photo.BADGE_ID}, {"MOBILESTATUS", "Mobile", Photo.BADGE_MOBILE},
                {"PROFESSIONALSTATUS", "Salary", Photo.BADGE_SALARY}, {"PROFILESTATUS", "Profile", Photo.BADGE_PROFILE},
                {"SOCIALSTATUS", "Social", Photo.BADGE_SOCIAL}};
        for (Object[] b : badges) {
            if ("1".equals(Photo.status(m, (Integer) b[2]))) t.put((String) b[0], map("LABEL", b[1], "VALUE", "Verified"));
        }
        return t;
    }

    /** The social account m linked (the social badge): m's own details as the account gives them. */
    private Object social(Member viewer, Member m) {
        if (viewer == null || m == null || !"1".equals(Photo.status(m, Photo.BADGE_SOCIAL))) return server.fail(2);
        if (m.blocked.contains(viewer.matriId)) return server.fail(3);
        int[] dob = dob(m);
        String[] names = m.name.split(" ", 2);
        List<String> photos = new ArrayList<>();
        for (String photo : m.photos) photos.add(Photo.url(server, photo));
        Map<String, Object> r = server.ok();
        r.put("NAME", m.name);
        r.put("FIRSTNAME", names[0]);
        r.put("LASTNAME", names.length > 1 ? names[1] : "");
        r.put("PROFILEIMAGE", photos.isEmpty() ? "" : photos.get(0));
        r.put("BIRTHDAY", String.format("%02d/%02d/%d", dob[1], dob[0], dob[2]));
        r.put("GENDER", m.gender.equals("MALE") ? "Male" : "Female");
        r.put("LOCATION", livesIn(m));
        r.put("HOMETOWN", m.details.getOrDefault("ANCESTRALORIGIN", ""));
        r.put("EMAIL", m.email == null ? "" : m.email);
        r.put("PHOTOS", photos);
        return r;
    }

    // ---- one's own horoscope

    /** Day, month and year of birth: as the profile holds them, else the first of January of the year the age gives. */
    private static int[] dob(Member m) {
        int year = parse(m.details.get("DOBYEAR"));
        if (year == 0) return new int[]{1, 1, java.time.Year.now().getValue() - m.age};
        return new int[]{parse(m.details.get("DOBDAY")), parse(m.details.get("DOBMONTH")), year};
    }

    /** The birth details the horoscope form starts from: the date of birth, the countries, and those of a horoscope generated before. */
    private Object birthDetails(Member me) {
        if (me == null) return server.fail(1);
        int[] dob = dob(me);
        Map<String, String> countries = new LinkedHashMap<>(Lists.TOPCOUNTRY);
        for (Map<String, String> group : Lists.COUNTRY.values()) countries.putAll(group);
        Map<String, Object> r = server.ok();
        r.put("DOBDAY", dob[0]);
        r.put("DOBMONTH", dob[1]);
        r.put("DOBYEAR", dob[2]);
        r.put("DOB", dob[2] + "-" + dob[1] + "-" + dob[0]);
        r.put("CRITICALFIELDDOB", 1);
        r.put("COUNTRY", countries);
        Map<String, String> d = me.details;
        r.put("DOBHOUR", parse(d.get("LSTHOUR")));
        r.put("DOBMINUTE", parse(d.get("LSTMINUTE")));
        r.put("DOBSESSION", d.getOrDefault("LSTSESSION", ""));
        r.put("DOBCOUNTRY", parse(d.get("SELNEWCOUNTRY")));
        r.put("DOBSTATE", parse(d.get("LSTSTATE1")));
        r.put("DOBCITY", d.getOrDefault("LSTCITY", ""));
        r.put("DOBCOUNTRYNAME", d.getOrDefault("THISCOUNTRY", ""));
        r.put("DOBSTATENAME", d.getOrDefault("THISSTATE", ""));
        r.put("DOBCITYNAME", d.getOrDefault("THISCITY", ""));
        r.put("CHARTSTYLE", parse(d.get("CHARTSTYLE")));
        r.put("LANGUAGE", d.getOrDefault("TXTLANGUAGE", ""));
        r.put("TIMECORRECTION", parse(d.get("M_TIMECORRECTION")));
        return r;
    }

    /** Generates (or, EDITFLAG 1, modifies) the caller's horoscope from the birth details the form sends. */
    private Object generateHoroscope(Member me, Map<String, String> p) {
        if (me == null) return server.fail(1);
        String[] keys = {"LSTDAY", "LSTMONTH", "LSTYEAR", "LSTHOUR", "LSTMINUTE", "LSTSESSION", "SELNEWCOUNTRY", "LSTSTATE1", "LSTCITY",
                "CHARTSTYLE", "TXTLANGUAGE", "M_TIMECORRECTION", "THISCOUNTRY", "THISSTATE", "THISCITY"};
        for (String key : new String[]{"LSTDAY", "LSTMONTH", "LSTYEAR", "LSTHOUR", "SELNEWCOUNTRY", "CHARTSTYLE", "TXTLANGUAGE"}) {
            if (p.getOrDefault(key, "").trim().isEmpty()) {
                Map<String, Object> r = server.fail(4);
                r.put("ERRMSG", "The birth details are incomplete");
                return r;
            }
        }
        // The place names come URL-encoded by the app (AddHoroFragment.URLGenerate) and again as form fields: decoded once more.
        for (String key : keys) me.details.put(key, key.startsWith("THIS") || key.equals("LSTCITY")
                ? java.net.URLDecoder.decode(p.getOrDefault(key, ""), java.nio.charset.StandardCharsets.UTF_8) : p.getOrDefault(key, ""));
        me.details.put("HOROSCOPE", "Y");
        return server.ok();
    }

    /** The state list (Lists.STATE) of each country, by the country ids of Lists.COUNTRY, as the app's LocalData names them. */
    private static final Map<String, String> STATELIST = Lists.map("98", "INDIASTATELIST", "222", "USSTATELIST", "221", "UKSTATELIST");

    /** The states of the country of birth (Lists.STATE ids), for the horoscope form. */
    private static Map<String, String> states(String country) {
        return Lists.STATE.getOrDefault(STATELIST.getOrDefault(country, ""), Map.of());
    }

    /** The horoscope form's list of states (STATE) or, of a state of the country sent, cities (CITY, Registration.CITY ids). */
    private Object birthPlaces(String key, Map<String, String> places) {
        Map<String, Object> r = server.ok();
        r.put(key, places);
        return r;
    }

    private static String country(Member m) {
        return Lists.name(Lists.COUNTRY, m.countryId);
    }

    private static String livesIn(Member m) {
        return m.city + ", " + Lists.name(Lists.STATE, m.state) + ", " + country(m);
    }

    private static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }
}
