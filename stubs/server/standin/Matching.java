package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app's server: the lists of members one member is shown, worked out from the
 * data set (partner preference both ways, registration date, membership, shortlists, profile
 * views, stars, the state lived in), leaving out the member's own gender and anyone blocked or ignored either way.
 * The dashboard's rows and the matches tabs both list from here.
 */
public final class Matching {
    public static final String ALL = "all";
    public static final String NEW = "new";
    public static final String PREMIUM = "premium";
    public static final String MUTUAL = "mutual";
    public static final String LOOKING_FOR_ME = "lookingForMe";
    public static final String VIEWED_MY_PROFILE = "viewedMyProfile";
    public static final String I_VIEWED = "iViewed";
    public static final String SHORTLISTED_BY_ME = "shortlistedByMe";
    public static final String SHORTLISTED_ME = "shortlistedMe";
    public static final String SUGGESTIONS = "suggestions";
    public static final String HOROSCOPE = "horoscope";
    public static final String NEARBY = "nearby";
    /** Extended matches: those the member's partner preference leaves out (all that ALL does not list). */
    public static final String EXTENDED = "extended";
    /** Members registered this many days ago or less are new. */
    public static final int NEW_DAYS = 7;

    private Matching() {
    }

    /** The list kind of a request type the app numbers its lists by (the dashboard rows, the tabs); null if none. */
    public static String kindOf(int requestType) {
        switch (requestType) {
            case 1016: return SHORTLISTED_BY_ME;
            case 1300: return SHORTLISTED_ME;
            case 1390: return VIEWED_MY_PROFILE;
            case 1301: return I_VIEWED;
            case 1287: return SUGGESTIONS;
            case 1386: return NEW;
            case 1389: return PREMIUM;
            case 1403: return ALL;
            case 1500: return MUTUAL;
            case 1501: return LOOKING_FOR_ME;
            case 1512: return HOROSCOPE;
            default: return null;
        }
    }

    /** The members of a list kind for me, in the data set's order (profile views: the latest first). */
    public static List<Member> list(StandInServer server, Member me, String kind) {
        List<Member> out = new ArrayList<>();
        List<Member> candidates = new ArrayList<>(server.members.values());
        if (kind.equals(VIEWED_MY_PROFILE)) {
            candidates.clear();
            for (int i = me.viewedBy.size() - 1; i >= 0; i--) {
                Member viewer = server.member(me.viewedBy.get(i));
                if (!candidates.contains(viewer)) candidates.add(viewer);
            }
        }
        for (Member other : candidates) {
            if (!visible(me, other)) continue;
            boolean in;
            switch (kind) {
                case ALL: in = me.wants(other); break;
                case NEW: in = me.wants(other) && other.daysRegistered() <= NEW_DAYS; break;
                case PREMIUM: in = other.paid; break;
                case MUTUAL: in = me.wants(other) && other.wants(me); break;
                case LOOKING_FOR_ME: in = other.wants(me); break;
                case VIEWED_MY_PROFILE: in = true; break;
                case I_VIEWED: in = other.viewedBy.contains(me.matriId); break;
                case SHORTLISTED_BY_ME: in = me.shortlist.contains(other.matriId); break;
                case SHORTLISTED_ME: in = other.shortlist.contains(me.matriId); break;
                case SUGGESTIONS: in = !me.wants(other) && other.motherTongue == me.motherTongue; break;
                case HOROSCOPE: in = me.wants(other) && starsMatch(me.star, other.star); break;
                case NEARBY: in = me.wants(other) && other.state == me.state; break;
                case EXTENDED: in = !me.wants(other); break;
                default: throw new IllegalArgumentException("no list " + kind);
            }
            if (in) out.add(other);
        }
        return out;
    }

    /** Whether me is shown other at all: the other gender, and no block or ignore either way. */
    public static boolean visible(Member me, Member other) {
        return other != me && !other.gender.equals(me.gender)
                && !me.blocked.contains(other.matriId) && !other.blocked.contains(me.matriId)
                && !me.ignored.contains(other.matriId);
    }

    /** Two stars match when they are 2, 4, 6, 8 or 9 apart counted from one to the other (mod 27), either way. */
    public static boolean starsMatch(int a, int b) {
        int forward = Math.floorMod(b - a, 27) + 1;
        int backward = Math.floorMod(a - b, 27) + 1;
        return good(forward) || good(backward);
    }

    private static boolean good(int count) {
        int r = count % 9;
        return r == 2 || r == 4 || r == 6 || r == 8 || r == 0;
    }
}
