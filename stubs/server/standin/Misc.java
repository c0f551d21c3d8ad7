package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server, misc area: feedback, app ratings and abuse reports (kept, in
 * the order they came), the safety helpline, the rewards of each member (points, offers and
 * the offers already availed), the success stories and a member's own contact details.
 */
public class Misc extends Area {

    static final String SAFETY_HELPLINE = "1800-000-0005";

    /** Feedback sent: matriId, comments, rating, page type (1 help centre, 2 rating, 7 call me back). */
    public final List<String[]> feedback = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** App ratings: matriId, rating, source. */
    public final List<String[]> ratings = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Abuse and fraud reports: reporting matriId, reported matriId, comments. */
    public final List<String[]> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Reward points of each member (every member starts with REWARD_POINTS). */
    public final Map<String, Integer> rewardPoints = new LinkedHashMap<>();
    static final int REWARD_POINTS = 500;
    /** The offers each member claimed: offer id, coupon code, date claimed. */
    public final Map<String, List<String[]>> availed = new LinkedHashMap<>();

    /** The reward offers: id, name, points needed, discount in rupees, package id it applies to. */
    static final Object[][] OFFERS = {
            {"1", "Classic upgrade voucher", 300, 500, 1},
            {"2", "Classic Premium upgrade voucher", 450, 900, 13},
            {"3", "Assisted Service voucher", 900, 2500, 48},
    };

    /** Success stories: id, posted, bride, groom, story. */
    static final String[][] SUCCESS_STORIES = {
            {"1", "12 Mar 2024", "Lakshmi", "Venkat", "We met here in January and married in Chennai in March."},
            {"2", "02 Aug 2024", "Anitha", "Ravi", "Our families talked after our first message; we are now happily married."},
    };

    private static String encode(String text) {
        return java.util.Base64.getEncoder().encodeToString(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    Misc(StandInServer server) {
        super(server);
    }

    /** The misc area of a running server. */
    public static Misc of(StandInServer server) {
        for (Area a : server.areas) if (a instanceof Misc) return (Misc) a;
        return null;
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appfeedback/appfeedback.php": {
                String comments = p.getOrDefault("Comments", "").trim();
                if (caller == null) return server.fail(1);
                if (comments.isEmpty() || comments.equals("null")) return server.fail(2);
                feedback.add(new String[]{caller.matriId, comments, p.getOrDefault("Rating", ""), p.getOrDefault("PageType", "")});
                return server.ok();
            }
            case "appfeedbackreport": {
                if (caller == null) return server.fail(1);
                String on = p.getOrDefault("REPORTON", "").trim().toUpperCase();
                String comments = p.getOrDefault("Comments", "").trim();
                if (server.member(on) == null || comments.isEmpty()) {
                    Map<String, Object> m = server.fail(2);
                    m.put("ERRORCONTENT", "Enter a valid Matri ID and your message");
                    return m;
                }
                reports.add(new String[]{caller.matriId, on, comments});
                Map<String, Object> m = server.ok();
                m.put("MESSAGE", "Report sent");
                return m;
            }
            case "getFeatureFlagDetails": {
                if (caller == null) return server.fail(1);
                Map<String, Object> m = server.ok();
                m.put("SAFEMATRICONTACT", SAFETY_HELPLINE);
                return m;
            }
            case "getRating": {
                if (caller == null) return server.fail(1);
                Map<String, Object> det = new LinkedHashMap<>();
                String last = lastRating(caller);
                det.put("RATINGHEADER", "Rate your experience");
                det.put("RATINGCONTENT1", last == null ? "How do you like the app, " + caller.name + "?" : "You rated us " + last + ". Rate us again?");
                det.put("RATINGCONTENT2", "Your rating helps us serve you better.");
                det.put("RATINGCTA", "Submit");
                det.put("RATINGSOURCE", "0");
                det.put("RATINGDATE", String.valueOf(System.currentTimeMillis() / 1000));
                Map<String, Object> m = server.ok();
                m.put("ERRORCODE", 0);
                m.put("RATINGBARDET", det);
                return m;
            }
            case "appRating": {
                if (caller == null) return server.fail(1);
                String rating = p.getOrDefault("RATING", "");
                double stars;
                try {
                    stars = Double.parseDouble(rating);
                } catch (NumberFormatException e) {
                    stars = 0;
                }
                if (stars < 1 || stars > 5) return server.fail(2);
                ratings.add(new String[]{caller.matriId, rating, p.getOrDefault("SOURCE", "")});
                Map<String, Object> m = server.ok();
                m.put("MESSAGE", "Thank you for rating us " + (int) stars + " stars");
                return m;
            }
            case "apppayment/rewardsdetail.php": {
                String id = p.getOrDefault("REWARDID", "");
                return id.isEmpty() ? rewards(caller) : claim(caller, id);
            }
            case "appsuccess/successstory.php": {
                List<Map<String, Object>> stories = new ArrayList<>();
                for (String[] st : SUCCESS_STORIES) {
                    Map<String, Object> story = new LinkedHashMap<>();
                    story.put("ID", st[0]);
                    story.put("PHOTO", "");
                    story.put("TIMEPOSTED", st[1]);
                    story.put("BRIDENAME", st[2]);
                    story.put("GROOMNAME", st[3]);
                    story.put("DESCRIPTION", st[4]);
                    stories.add(story);
                }
                Map<String, Object> m = server.ok();
                m.put("SUCCESSSTORYBANNER", stories.size() + " couples found their partner here");
                m.put("SUCCESSSTORIES", stories);
                return m;
            }
            case "appassuredcontact/appmodifycontactdet.php": {
                // The caller's own contact details, encoded as the phone details are sent.
                if (caller == null) return server.fail(1);
                Map<String, Object> det = new LinkedHashMap<>();
                det.put("MOBILENO", encode(caller.mobile));
                det.put("COUNTRYCODE", encode("91"));
                det.put("PHONENO", "");
                det.put("CONTACTPERSON", encode(caller.name));
                det.put("RELATIONSHIP", encode("Self"));
                det.put("TIMETOCALL", encode("Any time"));
                det.put("WHATSAPPCONTENT", "");
                Map<String, Object> m = server.ok();
                m.put("REDEEMFLAG", 1);
                m.put("PHONEDET", det);
                return m;
            }
            default:
                return null;
        }
    }

    private String lastRating(Member caller) {
        for (int i = ratings.size() - 1; i >= 0; i--) if (ratings.get(i)[0].equals(caller.matriId)) return ratings.get(i)[1];
        return null;
    }

    /**
     * A claim of the offer with that id: when the caller's points cover it, they are taken off and
     * the offer is kept as availed under a coupon code; else it is refused with the reason.
     */
    private Map<String, Object> claim(Member caller, String id) {
        if (caller == null) return server.fail(1);
        int points = rewardPoints.computeIfAbsent(caller.matriId, k -> REWARD_POINTS);
        List<String[]> mine = availed.computeIfAbsent(caller.matriId, k -> new ArrayList<>());
        Object[] o = null;
        for (Object[] each : OFFERS) if (each[0].equals(id)) o = each;
        for (String[] a : mine) if (a[0].equals(id)) o = null;
        if (o == null || points < (Integer) o[2]) {
            Map<String, Object> m = server.fail(1);
            m.put("ERRMSG", o == null ? "This offer is not open to you" : "You need " + o[2] + " points for this offer; you have " + points);
            return m;
        }
        String coupon = "RW" + id + caller.matriId.substring(1);
        mine.add(new String[]{id, coupon, new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date())});
        int left = points - (Integer) o[2];
        rewardPoints.put(caller.matriId, left);
        Map<String, Object> m = server.ok();
        m.put("MESSAGE", "Your " + o[1] + " is ready: coupon code " + coupon + ". You have " + left + " points left.");
        m.put("REWARDID", id);
        m.put("REWARDLANDINGTYPE", "2");
        m.put("REWARDSPOINTS", String.valueOf(left));
        return m;
    }

    /** The caller's reward points, the offers they can claim and those they claimed. */
    private Map<String, Object> rewards(Member caller) {
        if (caller == null) return server.fail(1);
        int points = rewardPoints.computeIfAbsent(caller.matriId, k -> REWARD_POINTS);
        List<String[]> mine = availed.getOrDefault(caller.matriId, new ArrayList<>());
        List<Map<String, Object>> offers = new ArrayList<>();
        List<Map<String, Object>> claimed = new ArrayList<>();
        for (Object[] o : OFFERS) {
            Payment.Pkg pkg = Payment.pkg((Integer) o[4]);
            Map<String, Object> offer = new LinkedHashMap<>();
            offer.put("REWARDOFFERTITLE1", o[1]);
            offer.put("REWARDOFFERTITLE2", "Rs. " + o[3] + " off " + pkg.name);
            offer.put("REWARDOFFERTITLE3", o[2] + " points");
            offer.put("REWARDOFFERIMAGE", "");
            offer.put("REWARDLANDINGTYPE", "2");
            offer.put("REWARDDISPOINTS", String.valueOf(o[2]));
            offer.put("REWARDDISCOUNT", o[2] + " reward points");
            offer.put("REWARDBENEFITS", pkg.benefits);
            // What the points take off the package (one package per offer here).
            offer.put("REWARDBENEFITPRICE", String.valueOf(o[3]));
            offer.put("REWARDBENEFITPKGLIST", String.valueOf(pkg.id));
            offer.put("REWARDOVERALLBENEFIT", pkg.name);
            offer.put("CURRENCYTYPE", "Rs.");
            offer.put("ACTUALPRICE", String.valueOf(pkg.rate));
            offer.put("OFFERPRICE", String.valueOf(pkg.rate - (Integer) o[3]));
            offer.put("ALREADYPAID", "0");
            // The Assisted Service voucher ends today: its row counts down to midnight.
            boolean endsToday = o[0].equals("3");
            offer.put("OFFEREXPIRESIN", endsToday ? "1" : "30 days");
            offer.put("TIMERFLAG", endsToday ? "1" : "0");
            offer.put("UPSELID", "0");
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("REWARDID", o[0]);
            String[] got = null;
            for (String[] a : mine) if (a[0].equals(o[0])) got = a;
            if (got != null) {
                item.put("COUPONCODE", got[1]);
                item.put("AVAILEDCONTENT", o[1] + ": Rs. " + o[3] + " off " + pkg.name);
                item.put("AVAILEDDATE", got[2]);
                item.put("REWARDDISPOINTS", o[2] + " points");
                item.put("REWARDOFFER", offer);
                claimed.add(item);
                continue;
            }
            item.put("REWARDNAME", o[1]);
            item.put("REWARDOFFERCONTENT", "Use " + o[2] + " points for Rs. " + o[3] + " off");
            item.put("REWARDOFFERPOINTS", String.valueOf(o[2]));
            item.put("REWARDSPAYURL", "");
            item.put("REWARDOFFER", offer);
            offers.add(item);
        }
        Map<String, Object> m = server.ok();
        m.put("REWARDSPOINTS", String.valueOf(points));
        m.put("REWARDS", offers);
        m.put("AVAILEDOFFERS", claimed);
        return m;
    }
}
