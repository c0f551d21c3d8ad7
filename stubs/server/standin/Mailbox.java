package standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's server, mailbox area: interests and personal messages sent from any
 * screen (a matches card, a profile, the mailbox), kept in StandInServer.comms for both members.
 */
class Mailbox extends Area {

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
            default:
                return null;
        }
    }

    /** An interest or message from the caller to RECEIVERID; a message needs its MESSAGE text. */
    private Object send(Map<String, String> p, Member caller, String type, String heading) {
        Member receiver = server.member(p.getOrDefault("RECEIVERID", "").toUpperCase());
        if (caller == null || receiver == null || receiver == caller) return server.fail(2);
        if (receiver.blocked.contains(caller.matriId)) return server.fail(3);
        String text = p.getOrDefault("MESSAGE", "");
        if (type.equals(Comm.MESSAGE) && text.trim().isEmpty()) return server.fail(4);
        Comm c = server.send(caller.matriId, receiver.matriId, type, text);
        receiver.notifications.add(caller.name + (type.equals(Comm.INTEREST) ? " sent you an interest" : " sent you a message"));
        Map<String, Object> m = server.ok();
        Map<String, Object> record = new java.util.LinkedHashMap<>();
        record.put("COMACTIONTAG", type);
        record.put("COMACTIONTYPE", type.equals(Comm.INTEREST) ? "1" : "2");
        record.put("COMACTIONHEADING", heading);
        record.put("COMACTIONCONTENT", text);
        record.put("COMDATE", new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date(c.time)));
        record.put("COMINFOID", String.valueOf(c.id));
        m.put("RECORDLIST", record);
        m.put("MATRIID", receiver.matriId);
        return m;
    }
}
