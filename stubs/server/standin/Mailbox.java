package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server, mailbox area: interests, personal messages and requests kept in
 * StandInServer.comms for both members; each folder of the mailbox (received, accepted, declined,
 * sent, filtered) worked out from them, one row for each member with the latest communication of
 * the pair; accept, decline, reply, reminders, requests and their answers, delete and mark read,
 * photo access, the thread of one pair, the mailbox search and the drafts of each member.
 */
class Mailbox extends Area {

    /** What a photo or a horoscope request is kept as: the COMTYPE and REQTYPE the app reads and sends for it. */
    static final String PHOTO_REQUEST = "48";
    static final String HORO_REQUEST = "60";

    /** Saved message drafts of each member, oldest first. */
    private final Map<String, List<Map<String, Object>>> drafts = new LinkedHashMap<>();
    private int lastDraftId = 0;
    /** Members each member let see a protected photo. */
    private final Map<String, Set<String>> photoAccess = new LinkedHashMap<>();

    Mailbox(StandInServer server) {
        super(server);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appei/appeisend.php":
            case "appeisend2":
                return send(p, caller, Comm.INTEREST, "Interest sent");
            case "appinbox/sendmsg.php":
            case "sendmsg":
                return send(p, caller, Comm.MESSAGE, "Message sent");
            case "appInboxUI":
            case "appunified/appinboxui.php":
                return folder(p, caller, false);
            case "appSentboxUi":
            case "appunified/appsentboxui.php":
                return folder(p, caller, true);
            case "appei/appeiaccept.php":
            case "appei/appeiaccepttype.php":
            case "appPmAccept":
            case "apppmaccept":
            case "appinbox/apppmaccept.php":
                return answer(p.getOrDefault("SENDERID", ""), caller, Comm.ACCEPTED, "");
            case "appei/appeidecline.php":
            case "appinbox/declinemsg.php":
                return answer(p.getOrDefault("SENDERID", ""), caller, Comm.DECLINED, "");
            case "appinbox/appeipmdeclinereasons.php":
                return answer(p.getOrDefault("SENDERID", ""), caller, Comm.DECLINED,
                        (p.getOrDefault("DECREASON", "") + " " + p.getOrDefault("MESSAGE", "")).trim());
            case "appinbox/replymsg.php":
                return reply(p, caller);
            case "appsendreminder/appeisendreminder.php":
            case "appsendreminder/apppmsendreminder.php":
                return reminder(p.getOrDefault("RECEIVERID", p.getOrDefault("RECEIVER", "")), caller);
            case "apprequest/appbmrequestforaction.php":
                return request(p.getOrDefault("OID", ""), kind(p.getOrDefault("RID", "")), p.get("REQCNGSTATUS"), caller);
            case "apprequestinfo/apprequestinfosend.php":
                return request(p.getOrDefault("RECEIVERID", ""), p.getOrDefault("REQTYPE", ""), null, caller);
            case "apprequestinfo/apprequestinfoaccept.php":
                return request(p.getOrDefault("RECEIVERID", ""), p.getOrDefault("REQTYPE", ""), "1", caller);
            case "apprequestinfo/appmultiplereqaccept.php":
                return acceptAll(p.getOrDefault("RECEIVERID", ""), p.getOrDefault("REQTYPE", ""), caller);
            case "apprequestinfo/apprequestinfodecline.php":
                return request(p.getOrDefault("RECEIVERID", ""), p.getOrDefault("REQTYPE", ""), "2", caller);
            case "inboxDelete":
            case "appcom/comdelete.php":
                return delete(p, caller);
            case "inboxMarkAsRead":
                return markRead(p.getOrDefault("MATRIIDS", ""), caller);
            case "grantPhotoAccess":
            case "grantphotoaccess":
                return grantPhoto(p.getOrDefault("viewid", ""), caller);
            case "badgeReadStatus":
                return caller == null ? server.fail(1) : server.ok();
            case "getAssistedAPI": {
                if (caller == null) return server.fail(1);
                Map<String, Object> m = server.ok();
                m.put("OUTPUTMESSAGE", "Our relationship manager will call you shortly");
                return m;
            }
            case "apicommhistory/communicationhistory.php":
                return thread(p.getOrDefault("RECEIVERID", ""), caller);
            case "appunified/mailboxsearch.php":
                return search(p, caller);
            case "appinbox/draftinfoapi.php":
                return drafts(p, caller);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- sending

    /** An interest or message from the caller to RECEIVERID; a message needs its MESSAGE text. */
    private Object send(Map<String, String> p, Member caller, String type, String heading) {
        Member receiver = server.member(p.getOrDefault("RECEIVERID", "").toUpperCase());
        if (caller == null || receiver == null || receiver == caller) return failure(2, "This member cannot be contacted");
        if (receiver.blocked.contains(caller.matriId)) return failure(3, receiver.name + " does not accept interests or messages from you");
        if (!Settings.of(server).mayContact(caller, receiver))
            return failure(5, receiver.name + " accepts interests and messages only from members who meet the contact filter");
        String text = p.getOrDefault("MESSAGE", "");
        if (type.equals(Comm.MESSAGE) && text.trim().isEmpty()) return failure(4, "Please enter message");
        Comm c = server.send(caller.matriId, receiver.matriId, type, text);
        Settings.send(server, c);
        receiver.notifications.add(caller.name + (type.equals(Comm.INTEREST) ? " sent you an interest" : " sent you a message"));
        Map<String, Object> m = server.ok();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("COMACTIONTAG", type);
        record.put("COMACTIONTYPE", type.equals(Comm.INTEREST) ? "1" : "2");
        record.put("COMACTIONHEADING", heading);
        record.put("COMACTIONCONTENT", text);
        record.put("COMDATE", date(c.time));
        record.put("COMINFOID", String.valueOf(c.id));
        // The sender's next actions, as the profile page reads them (one secondary action).
        Map<String, Object> next = actions(c, false, caller);
        record.put("COMMUNICATIONACTION", Map.of("PRIMARYACTION", next.get("PRIMARYACTION"), "SECONDARYACTION", ((List<?>) next.get("SECONDARYACTION")).get(0)));
        m.put("RECORDLIST", record);
        m.put("MATRIID", receiver.matriId);
        m.put("OUTPUTMESSAGE", heading + " to " + receiver.name);
        return m;
    }

    /**
     * A reply of the caller to REPLYTOID's communication MSGID (or their latest): it answers
     * (accepts) it and joins the pair's thread.
     */
    private Object reply(Map<String, String> p, Member caller) {
        Member other = server.member(p.getOrDefault("REPLYTOID", p.getOrDefault("RECEIVERID", "")).toUpperCase());
        if (caller == null || other == null || other == caller) return failure(2, "This member cannot be contacted");
        String text = p.getOrDefault("MESSAGE", "");
        if (text.trim().isEmpty()) return failure(4, "Please enter message");
        if (other.blocked.contains(caller.matriId)) return failure(3, other.name + " does not accept messages from you");
        Comm answered = latest(other.matriId, caller.matriId, null);
        for (Comm c : server.comms) {
            if (String.valueOf(c.id).equals(p.get("MSGID")) && c.from.equals(other.matriId) && c.to.equals(caller.matriId)) answered = c;
        }
        Comm c = server.send(caller.matriId, other.matriId, Comm.MESSAGE, text);
        if (answered != null) {
            c.replyTo = answered.id;
            answered.read = true;
            if (answered.status == Comm.PENDING && !answered.type.equals(Comm.REQUEST)) answered.status = Comm.ACCEPTED;
            // A reply within an accepted conversation stays in both members' accepted folders.
            if (answered.status == Comm.ACCEPTED) c.status = Comm.ACCEPTED;
        }
        other.notifications.add(caller.name + " replied to you");
        Map<String, Object> m = server.ok();
        m.put("OUTPUTMESSAGE", "Reply sent to " + other.name);
        m.put("COMINFOID", String.valueOf(c.id));
        return m;
    }

    private Object reminder(String receiverId, Member caller) {
        Member receiver = server.member(receiverId.toUpperCase());
        if (caller == null || receiver == null) return server.fail(2);
        Comm sent = latest(caller.matriId, receiver.matriId, null);
        if (sent == null || sent.status != Comm.PENDING) return server.fail(5);
        receiver.notifications.add(caller.name + " is waiting for your reply");
        Map<String, Object> m = server.ok();
        m.put("OUTPUTMESSAGE", "Reminder sent to " + receiver.name);
        return m;
    }

    // ---------------------------------------------------------------- answers

    /**
     * The caller accepts or declines what senderId sent (interests and messages still pending):
     * both mailboxes change, and the sender is told. The reply carries the pair's row as the
     * accepted folder now shows it.
     */
    private Object answer(String senderId, Member caller, int status, String reason) {
        Member sender = server.member(senderId.toUpperCase());
        if (caller == null || sender == null) return server.fail(2);
        Comm last = null;
        for (Comm c : server.comms) {
            if (c.from.equals(sender.matriId) && c.to.equals(caller.matriId) && c.status == Comm.PENDING && !c.type.equals(Comm.REQUEST)) {
                c.status = status;
                c.read = true;
                c.declineReason = reason;
                last = c;
            }
        }
        if (last == null) return server.fail(5);
        String what = last.type.equals(Comm.INTEREST) ? "interest" : "message";
        sender.notifications.add(caller.name + (status == Comm.ACCEPTED ? " accepted your " : " declined your ") + what);
        Map<String, Object> m = server.ok();
        m.put("OUTPUTMESSAGE", (status == Comm.ACCEPTED ? "You accepted the " : "You declined the ") + what + " of " + sender.name);
        m.put("RESMESSAGE", m.get("OUTPUTMESSAGE"));
        m.put("RECORDLIST", List.of(row(last, caller, countBetween(caller, sender))));
        m.put("RATINGBARDET", Map.of());
        m.put("MATRIID", sender.matriId);
        m.put("NAME", sender.name);
        return m;
    }

    /**
     * A request between the caller and other: with no answer, the caller asks other for a photo,
     * horoscope or detail (kind); with answer 1 or 2, the caller accepts or declines other's
     * pending request of that kind (any kind when none is given), and other is told.
     */
    private Object request(String otherId, String kind, String answer, Member caller) {
        Member other = server.member(otherId.toUpperCase());
        if (caller == null || other == null || other == caller) return server.fail(2);
        Map<String, Object> m = server.ok();
        if (answer == null || answer.isEmpty()) {
            if (other.blocked.contains(caller.matriId)) return server.fail(3);
            Comm c = server.send(caller.matriId, other.matriId, Comm.REQUEST, "");
            c.requestType = kind;
            other.notifications.add(caller.name + " requested your " + kindName(kind));
            m.put("OUTPUTMESSAGE", "Your request has been sent to " + other.name);
            return m;
        }
        int status = answer.equals("1") ? Comm.ACCEPTED : Comm.DECLINED;
        // A photo or horoscope is shared only by a member who has one.
        if (status == Comm.ACCEPTED && (kind.equals(PHOTO_REQUEST) && caller.photos.isEmpty() || kind.equals(HORO_REQUEST) && !Profile.hasHoroscope(caller))) return server.fail(5);
        Comm answered = null;
        for (Comm c : server.comms) {
            if (c.from.equals(other.matriId) && c.to.equals(caller.matriId) && c.type.equals(Comm.REQUEST)
                    && c.status == Comm.PENDING && (kind.isEmpty() || kind.equals(c.requestType))) {
                c.status = status;
                c.read = true;
                answered = c;
            }
        }
        if (answered == null) return server.fail(5);
        other.notifications.add(caller.name + (status == Comm.ACCEPTED ? " accepted" : " declined") + " your " + kindName(answered.requestType) + " request");
        m.put("OUTPUTMESSAGE", "You " + (status == Comm.ACCEPTED ? "accepted" : "declined") + " the " + kindName(answered.requestType) + " request of " + other.name);
        return m;
    }

    /**
     * The caller has added what REQTYPE asks for (48 a photo, 60 a horoscope, else a detail's
     * code): the pending requests for it, from RECEIVERID or from everyone when none is given, are
     * accepted together.
     */
    private Object acceptAll(String receiverId, String reqType, Member caller) {
        if (caller == null) return server.fail(1);
        String kind = reqType.equals("48") ? PHOTO_REQUEST : reqType.equals("60") ? HORO_REQUEST : reqType;
        List<String> done = new ArrayList<>();
        for (Comm c : server.comms) {
            if (!c.to.equals(caller.matriId) || !c.type.equals(Comm.REQUEST) || c.status != Comm.PENDING || !c.requestType.equals(kind)) continue;
            if (!receiverId.isEmpty() && !c.from.equalsIgnoreCase(receiverId)) continue;
            c.status = Comm.ACCEPTED;
            c.read = true;
            server.member(c.from).notifications.add(caller.name + " accepted your " + kindName(kind) + " request");
            if (!done.contains(c.from)) done.add(c.from);
        }
        Map<String, Object> m = server.ok();
        m.put("OUTPUTMESSAGE", done.isEmpty() ? "" : "Your " + kindName(kind) + " is now visible to the " + done.size() + " members who asked for it");
        return m;
    }

    // ---------------------------------------------------------------- delete, read, photo access

    /** Takes the pairs with the PARTNERID members ("~"-joined), or the one communication COMINFID, out of the caller's mailbox. */
    private Object delete(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        List<String> done = new ArrayList<>();
        String comId = p.getOrDefault("COMINFID", "");
        for (String id : p.getOrDefault("PARTNERID", "").split("~")) {
            if (id.isEmpty()) continue;
            for (Comm c : server.comms) {
                if (!comId.isEmpty() && !String.valueOf(c.id).equals(comId)) continue;
                if (c.from.equals(caller.matriId) && c.to.equalsIgnoreCase(id)) c.deletedByFrom = true;
                else if (c.to.equals(caller.matriId) && c.from.equalsIgnoreCase(id)) c.deletedByTo = true;
                else continue;
                if (!done.contains(id.toUpperCase())) done.add(id.toUpperCase());
            }
        }
        if (done.isEmpty()) return server.fail(5);
        Map<String, Object> m = server.ok();
        m.put("SUCCESSIDS", String.join("~", done));
        m.put("RESPONSEMSG", "deleted from your mailbox");
        return m;
    }

    /** Marks what the MATRIIDS members ("~"-joined) sent the caller as read. */
    private Object markRead(String ids, Member caller) {
        if (caller == null) return server.fail(1);
        List<String> done = new ArrayList<>();
        for (String id : ids.split("~")) {
            for (Comm c : server.comms) {
                if (c.to.equals(caller.matriId) && c.from.equalsIgnoreCase(id) && !id.isEmpty()) {
                    c.read = true;
                    if (!done.contains(c.from)) done.add(c.from);
                }
            }
        }
        if (done.isEmpty()) return server.fail(5);
        Map<String, Object> m = server.ok();
        m.put("SUCCESSIDS", String.join("~", done));
        m.put("RESPONSEMSG", "marked as read");
        return m;
    }

    /** The caller lets viewId see their protected photos; viewId's pending photo requests are answered. */
    private Object grantPhoto(String viewId, Member caller) {
        Member viewer = server.member(viewId.toUpperCase());
        if (caller == null || viewer == null) return server.fail(2);
        photoAccess.computeIfAbsent(caller.matriId, k -> new LinkedHashSet<>()).add(viewer.matriId);
        for (Comm c : server.comms) {
            if (c.from.equals(viewer.matriId) && c.to.equals(caller.matriId) && c.type.equals(Comm.REQUEST) && c.status == Comm.PENDING) c.status = Comm.ACCEPTED;
        }
        viewer.notifications.add(caller.name + " let you see the photos");
        Map<String, Object> m = server.ok();
        m.put("RESMESSAGE", viewer.name + " can now see your photos");
        return m;
    }

    // ---------------------------------------------------------------- the folders

    /**
     * One page (START, NOOFREC) of a folder of the caller's mailbox. Received (LISTTYPE 1) by
     * TABTYPE: 16 pending, 17 accepted (18~ by me, 19~ by the other), 20 declined (21~ by me, 22
     * by the other); LISTTYPE 3 the pending ones from members outside the caller's partner
     * preference (they are kept out of pending); sent (TABTYPE 8: still awaiting a reply).
     * FILTERTYPE narrows by kind (2 messages, 3 interests, 11 photo, 12 horoscope, 13 other
     * requests), READTYPE by read (23) or unread (24), PREFERENCE, PREMIUM and MUTUAL by the member.
     */
    private Object folder(Map<String, String> p, Member me, boolean sent) {
        if (me == null) return server.fail(1);
        String list = p.getOrDefault("LISTTYPE", sent ? "2" : "1");
        String tab = p.getOrDefault("TABTYPE", sent ? "1" : "16");
        List<Comm> rows = new ArrayList<>();
        Map<String, Comm> byMember = new LinkedHashMap<>();
        for (int i = server.comms.size() - 1; i >= 0; i--) {
            Comm c = server.comms.get(i);
            if (!visible(c, me)) continue;
            String other = c.other(me.matriId);
            if (byMember.containsKey(other)) continue;
            if (!inFolder(c, me, sent, list, tab) || !matches(c, me, p)) continue;
            byMember.put(other, c);
            rows.add(c);
        }
        int start = number(p.get("START"), 0);
        int count = number(p.get("NOOFREC"), 20);
        List<Object> page = new ArrayList<>();
        for (int i = start; i < rows.size() && i < start + count; i++) {
            Comm c = rows.get(i);
            page.add(row(c, me, countBetween(me, server.member(c.other(me.matriId)))));
        }
        Map<String, Object> m = server.ok();
        m.put("TOTALREC", rows.size());
        m.put("OUTPUTMESSAGE", rows.isEmpty() ? "No communications here yet" : "");
        m.put("RECORDLIST", page);
        m.put("COUNTDET", counts(me));
        m.put("CURRENTTIME", date(System.currentTimeMillis()));
        m.put("RATINGBARDET", Map.of());
        m.put("EIEXPFLAG", 0);
        // A woman's pending list of more than one row carries, at its second place, the safety banner that opens her
        // contact filter.
        boolean banner = !sent && me.gender.equals("FEMALE") && rows.size() > 1;
        m.put("FEMALESAFETYBANNERURL", banner ? server.baseUrl + "/banners/contactfilter.png" : "");
        m.put("FEMALESAFETYBANNERPOSITION", banner ? 1 : 0);
        m.put("PRIME_TABENABLE", 0);
        m.put("FILTERAPPLIED", p.getOrDefault("FILTERTYPE", "1").equals("1") && p.getOrDefault("READTYPE", "").isEmpty() ? "0" : "1");
        if (!sent && tab.equals("16") && list.equals("1")) m.put("FILTERS", chips(me));
        if (sent) {
            // The sent folder's add-photo header: its text and the picture it shows.
            m.put("PROMOCONTENT1", "Members reply more to profiles with photos. <b>Add your photo</b>");
            m.put("PROMOBANNER1", me.photos.isEmpty() ? "addphoto.png" : Photo.url(server, me.photos.get(0)));
        }
        return m;
    }

    private boolean visible(Comm c, Member me) {
        if (c.from.equals(me.matriId)) return !c.deletedByFrom;
        return c.to.equals(me.matriId) && !c.deletedByTo;
    }

    private boolean inFolder(Comm c, Member me, boolean sent, String list, String tab) {
        boolean received = c.to.equals(me.matriId);
        if (sent) return !received && (!tab.equals("8") || c.status == Comm.PENDING);
        boolean filtered = received && !me.wants(server.member(c.from));
        switch (list.equals("3") ? "filtered" : tab.startsWith("16") ? "pending" : tab.startsWith("17") || tab.startsWith("18") || tab.startsWith("19") ? "accepted" : "declined") {
            case "filtered":
                return received && c.status == Comm.PENDING && filtered;
            case "pending":
                return received && c.status == Comm.PENDING && !filtered;
            case "accepted":
                return c.status == Comm.ACCEPTED && (tab.equals("17") || tab.contains("18") && received || tab.contains("19") && !received);
            default:
                return c.status == Comm.DECLINED && (tab.equals("20") || tab.contains("21") && received || tab.contains("22") && !received);
        }
    }

    private boolean matches(Comm c, Member me, Map<String, String> p) {
        String kinds = p.getOrDefault("FILTERTYPE", "1");
        if (!kinds.isEmpty() && !("~" + kinds + "~").contains("~1~") && !("~" + kinds + "~").contains("~0~")
                && !("~" + kinds + "~").contains("~" + kindFilter(c) + "~")) return false;
        String read = p.getOrDefault("READTYPE", "");
        boolean seen = c.read;
        if (read.contains("23") && !read.contains("24") && !seen) return false;
        if (read.contains("24") && !read.contains("23") && seen) return false;
        Member other = server.member(c.other(me.matriId));
        if ("1".equals(p.get("PREFERENCE")) && !me.wants(other)) return false;
        if ("1".equals(p.get("PREMIUM")) && !other.paid) return false;
        return !"1".equals(p.get("MUTUAL")) || me.wants(other) && other.wants(me);
    }

    /** The FILTERTYPE id of a communication's kind. */
    private static String kindFilter(Comm c) {
        if (c.type.equals(Comm.INTEREST)) return "3";
        if (c.type.equals(Comm.MESSAGE)) return "2";
        if (c.requestType.equals(PHOTO_REQUEST)) return "11";
        if (c.requestType.equals(HORO_REQUEST)) return "12";
        return "13";
    }

    /** The COMTYPE the app reads a communication's kind by: 1 interest, 2 message, 48 photo and 60 horoscope request, else the detail's code. */
    private static String comType(Comm c) {
        if (c.type.equals(Comm.INTEREST)) return "1";
        if (c.type.equals(Comm.MESSAGE)) return "2";
        if (c.requestType.equals(PHOTO_REQUEST)) return "48";
        if (c.requestType.equals(HORO_REQUEST)) return "60";
        return c.requestType.matches("[0-9]+") ? c.requestType : "13";
    }

    /** The pending folder's chips, each label with its count. */
    private List<Object> chips(Member me) {
        int pref = 0, premium = 0, mutual = 0;
        Set<String> seen = new LinkedHashSet<>();
        for (Comm c : server.comms) {
            if (!c.to.equals(me.matriId) || c.deletedByTo || c.status != Comm.PENDING || !seen.add(c.from)) continue;
            Member other = server.member(c.from);
            if (!me.wants(other)) continue;
            pref++;
            if (other.paid) premium++;
            if (other.wants(me)) mutual++;
        }
        List<Object> chips = new ArrayList<>();
        chips.add(chip("Matches my preference", pref, "PREFERENCE=1"));
        chips.add(chip("Premium members", premium, "PREMIUM=1"));
        chips.add(chip("Mutual", mutual, "MUTUAL=1"));
        return chips;
    }

    private static Map<String, Object> chip(String label, int count, String params) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("LABEL", label + " (" + count + ")");
        m.put("COUNT", String.valueOf(count));
        m.put("PARAMS", params);
        return m;
    }

    /** The counts the mailbox tabs, badges and the dashboard read (COUNTDET). */
    Map<String, Object> counts(Member me) {
        int pending = 0, pendingNew = 0, accepted = 0, acceptedNew = 0, declined = 0, all = 0, eipm = 0;
        for (Comm c : server.comms) {
            if (!visible(c, me)) continue;
            all++;
            boolean received = c.to.equals(me.matriId);
            if (c.status == Comm.PENDING && received) {
                pending++;
                if (!c.read) pendingNew++;
                if (!c.type.equals(Comm.REQUEST)) eipm++;
            } else if (c.status == Comm.ACCEPTED) {
                accepted++;
                if (!received && !c.read) acceptedNew++;
            } else if (c.status == Comm.DECLINED) {
                declined++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("PENDING", pending);
        m.put("NEW", pendingNew);
        m.put("ACCEPTED", accepted);
        m.put("DECLINED", declined);
        m.put("ALL", all);
        m.put("PENTOTCNT", pending);
        m.put("PENNEWCNT", pendingNew);
        m.put("ACCTOTCNT", accepted);
        m.put("ACCNEWCNT", acceptedNew);
        m.put("EIPMPENDINGCNT", eipm);
        m.put("PENDINGHIGHLIGHTS", 0);
        return m;
    }

    // ---------------------------------------------------------------- rows

    /** One mailbox row: a communication as the member me sees it, with the actions the app offers on it. */
    private Map<String, Object> row(Comm c, Member me, int total) {
        Member other = server.member(c.other(me.matriId));
        boolean received = c.to.equals(me.matriId);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("COMID", String.valueOf(c.id));
        r.put("LASTCOMMUNICATION", 0);
        r.put("COMM_MSG", 0);
        r.put("PROFILESHORTLISTED", me.shortlist.contains(other.matriId) ? "Y" : "N");
        r.put("COMINFOID", String.valueOf(c.id));
        r.put("COMDATE", date(c.time));
        r.put("COMACTIONTYPE", c.type.equals(Comm.INTEREST) ? "1" : c.type.equals(Comm.MESSAGE) ? "2" : "3");
        r.put("SKIPPRIVPWDSENT", "N");
        r.put("COMACTIONTAG", tag(c, received));
        r.put("COMTOTALACTION", total);
        r.put("COMACTIONHEADING", heading(c, received, other));
        r.put("COMACTIONCONTENT", c.text);
        r.put("PROFILE", profile(other, me));
        r.put("COMMUNICATIONACTION", actions(c, received, me));
        int pendingFrom = 0;
        for (Comm x : server.comms) if (x.from.equals(other.matriId) && x.to.equals(me.matriId) && x.status == Comm.PENDING) pendingFrom++;
        r.put("PENDINGCOUNT", pendingFrom);
        r.put("COMTYPE", comType(c));
        r.put("COMSTATUS", c.read ? 2 : 1);
        r.put("SHOWBUBBLE", "N");
        r.put("isSelected", false);
        r.put("RANDOMDISCOVERID", 0);
        r.put("MATCHSCORE", 0);
        r.put("BUTTON", "");
        r.put("NAME", other.name);
        r.put("COMDATETIME", dateTime(c.time));
        r.put("isHeader", false);
        r.put("FEMALE_BANNER", "");
        r.put("FEMALE_BANNER_POS", 0);
        r.put("VIEWPHONECOMSTATUS", 0);
        return r;
    }

    private static String tag(Comm c, boolean received) {
        String what = c.type.equals(Comm.INTEREST) ? "Interest" : c.type.equals(Comm.MESSAGE) ? "Message" : "Request";
        if (c.type.equals(Comm.MESSAGE) && c.replyTo != 0) return "Message Replied";
        if (c.status == Comm.ACCEPTED) return what + " Accepted";
        if (c.status == Comm.DECLINED) return what + " Declined";
        return what + (received ? " Received" : " Sent");
    }

    private String heading(Comm c, boolean received, Member other) {
        String what = c.type.equals(Comm.INTEREST) ? "an interest" : c.type.equals(Comm.MESSAGE) ? "a message" : "a " + kindName(c.requestType) + " request";
        if (c.type.equals(Comm.MESSAGE) && c.replyTo != 0) return received ? other.name + " replied to you" : "You replied to " + other.name;
        if (c.status == Comm.ACCEPTED) return received ? "You accepted " + what + " of " + other.name : other.name + " accepted your " + what.substring(what.indexOf(' ') + 1);
        if (c.status == Comm.DECLINED) return received ? "You declined " + what + " of " + other.name : other.name + " declined your " + what.substring(what.indexOf(' ') + 1);
        return received ? other.name + " sent you " + what : "You sent " + what + " to " + other.name;
    }

    /**
     * The buttons of a row, by the app's action ids: 7/11 accept and decline an interest, 40/4 a
     * message, 22/33 and 25/32 a photo or horoscope request (20 and 23 add the photo or horoscope
     * instead of 22 and 25 when the member has none), 36 add the detail asked for, 6 and 1
     * reminders, 17 an interest after a message, 30 a message to an accepted member (18, the
     * upgrade, for a free member), 2 a reply, 13 the contact.
     */
    private Map<String, Object> actions(Comm c, boolean received, Member me) {
        int primary = 0, secondary = 0;
        String primaryLabel = "", secondaryLabel = "";
        if (c.status == Comm.PENDING && received) {
            if (c.type.equals(Comm.INTEREST)) { primary = 7; primaryLabel = "Accept"; secondary = 11; secondaryLabel = "Decline"; }
            else if (c.type.equals(Comm.MESSAGE)) { primary = 40; primaryLabel = "Accept"; secondary = 4; secondaryLabel = "Decline"; }
            else if (c.requestType.equals(HORO_REQUEST)) { primary = Profile.hasHoroscope(me) ? 25 : 23; primaryLabel = primary == 25 ? "Accept" : "Add horoscope"; secondary = 32; secondaryLabel = "Decline"; }
            else if (c.requestType.equals(PHOTO_REQUEST)) { primary = me.photos.isEmpty() ? 20 : 22; primaryLabel = primary == 22 ? "Accept" : "Add photo"; secondary = 33; secondaryLabel = "Decline"; }
            else { primary = 36; primaryLabel = "Add details"; }
        } else if (c.status == Comm.PENDING) {
            if (c.type.equals(Comm.INTEREST)) { primary = 6; primaryLabel = "Send Reminder"; }
            else if (c.type.equals(Comm.MESSAGE)) {
                primary = 1;
                primaryLabel = "Send Reminder";
                if (latest(me.matriId, c.to, Comm.INTEREST) == null) { secondary = 17; secondaryLabel = "Send Interest"; }
            }
        } else if (c.status == Comm.ACCEPTED) {
            primary = c.type.equals(Comm.MESSAGE) && received ? 2 : me.paid ? 30 : 18;
            primaryLabel = primary == 2 ? "Reply" : "Send Mail";
            secondary = 13;
            secondaryLabel = "View Contact";
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("ACTIONHEADING", "");
        a.put("PRIMARYACTION", Map.of("ID", primary, "LABEL", primaryLabel));
        a.put("THIRDACTION", Map.of("ID", 0, "LABEL", ""));
        a.put("SECONDARYACTION", List.of(Map.of("ID", secondary, "LABEL", secondaryLabel)));
        return a;
    }

    /** A member's details as the mailbox rows show them (EachProfile). */
    private Map<String, Object> profile(Member m, Member me) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("PROFILESTATUS", 0);
        p.put("MATRIID", m.matriId);
        p.put("NAME", m.name);
        p.put("RELIGION", Lists.RELIGION.getOrDefault(String.valueOf(m.religion), ""));
        p.put("CASTE", Lists.name(Lists.CASTE, m.caste));
        p.put("SUBCASTE", "");
        p.put("PHOTOAVAILABLE", m.photos.isEmpty() ? "N" : "Y");
        p.put("PHOTOPROTECTED", "N");
        p.put("PHONEVERIFIED", "Y");
        p.put("PHONEHIDDEN", "N");
        p.put("THUMBNAME", m.photos.isEmpty() ? "" : Photo.url(server, m.photos.get(0)));
        p.put("ONLINESTATUS", "N");
        p.put("LASTLOGIN", "");
        p.put("BLOCKED", me.blocked.contains(m.matriId) ? "Y" : "N");
        p.put("IGNORED", me.ignored.contains(m.matriId) ? "Y" : "N");
        p.put("AGE", String.valueOf(m.age));
        p.put("HEIGHT", m.heightInches / 12 + " ft " + m.heightInches % 12 + " in");
        p.put("CITY", m.city);
        p.put("STATE", Lists.name(Lists.STATE, m.state));
        p.put("COUNTRY", "India");
        p.put("EDUCATION", Lists.name(Lists.EDUCATION, m.education));
        p.put("OCCUPATION", Lists.name(Lists.OCCUPATION, m.occupation));
        p.put("HIGHLIGHTTYPE", "");
        p.put("PHOTOIMAGE", m.photos.isEmpty() ? "" : Photo.url(server, m.photos.get(0)));
        p.put("PHOTOCOUNT", String.valueOf(m.photos.size()));
        p.put("HOROPROTECTED", "N");
        p.put("GENDER", m.gender.startsWith("M") ? "M" : "F");
        p.put("HOROSCOPEAVAILABLE", "N");
        p.put("HOROTYPE", "");
        p.put("AGENAME", m.age + " Yrs");
        p.put("RECENTLYJOINED", m.daysRegistered() <= Matching.NEW_DAYS ? "1" : "0");
        p.put("ADDEDBADGECOUNT", "0");
        p.put("MUTUAL", me.wants(m) && m.wants(me) ? "Y" : "N");
        p.put("USERTAGTYPE", m.paid ? "Premium" : "");
        p.put("ANNUALINCOME", Lists.ANNUALINCOME.getOrDefault(String.valueOf(m.income), ""));
        p.put("PRIMETAG", 0);
        return p;
    }

    // ---------------------------------------------------------------- the thread, the search

    /** Everything the caller and receiverId sent each other, oldest first (ConversationData). */
    private Object thread(String receiverId, Member me) {
        Member other = server.member(receiverId.toUpperCase());
        if (me == null || other == null) return server.fail(2);
        List<Object> records = new ArrayList<>();
        for (Comm c : server.comms) {
            if (!visible(c, me) || !c.other(me.matriId).equals(other.matriId)) continue;
            boolean received = c.to.equals(me.matriId);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("COMINFOID", String.valueOf(c.id));
            r.put("COMTYPE", Integer.parseInt(comType(c)));
            r.put("COMACTIONTYPE", c.status == Comm.DECLINED ? (received ? 4 : 3) : received ? 1 : 2);
            r.put("COMSTATUS", c.read ? 2 : 1);
            r.put("COMACTIONTAG", tag(c, received));
            r.put("COMACTIONHEADING", heading(c, received, other));
            r.put("COMACTIONCONTENT", c.text);
            r.put("COMDATE", date(c.time));
            r.put("COMDATETIME", dateTime(c.time));
            r.put("COMMUNICATIONACTION", actions(c, received, me));
            records.add(r);
        }
        Map<String, Object> m = server.ok();
        m.put("RECORDLIST", records);
        m.put("TOTALREC", records.size());
        m.put("NAME", other.name);
        m.put("MATRIID", other.matriId);
        return m;
    }

    /** The members the caller has communications with whose name or member ID holds SEARCHKEY, with their latest row. */
    private Object search(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        String key = p.getOrDefault("SEARCHKEY", p.getOrDefault("KEYWORD", "")).trim().toLowerCase();
        List<Object> rows = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (int i = server.comms.size() - 1; i >= 0 && !key.isEmpty(); i--) {
            Comm c = server.comms.get(i);
            if (!visible(c, me)) continue;
            Member other = server.member(c.other(me.matriId));
            if (!seen.add(other.matriId)) continue;
            if (other.name.toLowerCase().contains(key) || other.matriId.toLowerCase().contains(key)) rows.add(row(c, me, countBetween(me, other)));
        }
        Map<String, Object> m = server.ok();
        m.put("TOTALREC", rows.size());
        m.put("RECORDLIST", rows);
        m.put("OUTPUTMESSAGE", rows.isEmpty() ? "No member in your mailbox matches " + key : "");
        return m;
    }

    // ---------------------------------------------------------------- drafts

    /** LIST=1 the caller's drafts; INSERT=1 a new one; SAVE=1 rewrites DraftId; DELETE=1 removes it. */
    private Object drafts(Map<String, String> p, Member me) {
        if (me == null) return server.fail(1);
        // Each member starts with three draft slots, the first holding the default message.
        List<Map<String, Object>> mine = drafts.computeIfAbsent(me.matriId, k -> new ArrayList<>(List.of(
                draft("Hello, I liked your profile and would like to know you better. Please reply."), draft(""), draft(""))));
        Map<String, Object> m = server.ok();
        String id = p.getOrDefault("DraftId", "");
        if ("1".equals(p.get("INSERT")) || "1".equals(p.get("SAVE")) && id.isEmpty()) {
            String text = p.getOrDefault("DraftMessage", "");
            if (text.trim().isEmpty()) return error("Please enter message");
            mine.add(draft(text));
            m.put("ERRORMSG", "Your draft has been saved");
        } else if ("1".equals(p.get("SAVE"))) {
            Map<String, Object> d = find(mine, id);
            if (d == null) return error("No such draft");
            if (p.getOrDefault("DraftMessage", "").trim().isEmpty()) return error("Please enter message");
            d.put("DRAFTCONTENT", p.get("DraftMessage"));
            d.put("DRAFTEDTIME", dateTime(System.currentTimeMillis()));
            m.put("ERRORMSG", "Your draft has been saved");
        } else if ("1".equals(p.get("DELETE"))) {
            Map<String, Object> d = find(mine, id);
            if (d == null) return error("No such draft");
            mine.remove(d);
            m.put("ERRORMSG", "Your draft has been deleted");
        }
        m.put("VIEWDRAFT", mine);
        return m;
    }

    private Map<String, Object> draft(String text) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("DRAFTID", String.valueOf(++lastDraftId));
        d.put("DRAFTCONTENT", text);
        d.put("DRAFTEDTIME", dateTime(System.currentTimeMillis()));
        return d;
    }

    private static Map<String, Object> find(List<Map<String, Object>> drafts, String id) {
        for (Map<String, Object> d : drafts) if (d.get("DRAFTID").equals(id)) return d;
        return null;
    }

    /** A refusal with the message the app shows for it. */
    private Map<String, Object> failure(int errCode, String message) {
        Map<String, Object> m = server.fail(errCode);
        m.put("OUTPUTMESSAGE", message);
        m.put("ERRMSG", message);
        return m;
    }

    private Map<String, Object> error(String message) {
        Map<String, Object> m = server.fail(4);
        m.put("ERRORMSG", message);
        return m;
    }

    // ---------------------------------------------------------------- helpers

    /** The latest communication from one member to another (of a type, or any), or null. */
    private Comm latest(String from, String to, String type) {
        for (int i = server.comms.size() - 1; i >= 0; i--) {
            Comm c = server.comms.get(i);
            if (c.from.equals(from) && c.to.equals(to) && (type == null || c.type.equals(type))) return c;
        }
        return null;
    }

    private int countBetween(Member me, Member other) {
        int n = 0;
        for (Comm c : server.comms) if (visible(c, me) && c.other(me.matriId).equals(other.matriId)) n++;
        return n;
    }

    /** The kind of request an apprequest RID names: the app asks with 1 (9 a protected photo) or 2 (10), and answers with 9 or 10. */
    private static String kind(String rid) {
        return rid.equals("1") || rid.equals("9") ? PHOTO_REQUEST : rid.equals("2") || rid.equals("10") ? HORO_REQUEST : rid;
    }

    /**
     * The code a detail request is kept and shown under (its COMTYPE), for the number a profile
     * page asks with (ViewProfileUtilNew): the code by which the app's mailbox opens the detail's
     * editor and which its accept sends once the detail is added (19, the horoscope, a horoscope
     * request).
     */
    static String requestCode(String asked) {
        switch (asked) {
            case "1": return "84";   // eating habits
            case "2": return "88";   // drinking habits
            case "3": return "92";   // smoking habits
            case "4": return "96";   // gothra
            case "5": return "100";  // star
            case "7": return "112";  // education detail
            case "8": return "116";  // occupation detail
            case "9": return "120";  // annual income
            case "10": return "124"; // ancestral origin
            case "11": return "128"; // about family
            case "19": return HORO_REQUEST;
            default: return asked;
        }
    }

    private static String kindName(String kind) {
        return PHOTO_REQUEST.equals(kind) ? "photo" : HORO_REQUEST.equals(kind) ? "horoscope" : "details";
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static String date(long time) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(time));
    }

    private static String dateTime(long time) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(time));
    }
}
