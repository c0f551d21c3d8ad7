package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the app's server, video area: the profile video uploaded (kept, and listed in
 * Member.videos), the texts of the video screen, the video-call request with a member (kept as a
 * call in both members' call history), the call history, the devices of each member that can take
 * video calls and the one chosen, and the video-call page's texts.
 */
class Video extends Area {

    /** Each member's calls, the latest last. */
    private final Map<String, List<Call>> calls = new LinkedHashMap<>();
    /** Each member's devices: {DEVICEID, DEVICENAMENAME, REGID, APPTYPE}, and the REGID of the one that takes the calls. */
    private final Map<String, List<String[]>> devices = new LinkedHashMap<>();
    private final Map<String, String> selectedDevice = new LinkedHashMap<>();
    /** The uploaded video files by name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    static class Call {
        final String from;
        final String to;
        final long time = System.currentTimeMillis();

        Call(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    Video(StandInServer server) {
        super(server);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appvideos/addvideo.php":
                return upload(p);
            case "appvideo/videocontent.php": {
                if (caller == null) return server.fail(1);
                Map<String, Object> m = server.ok();
                m.put("RECORDINGSUCCESS", Map.of("HEADING", caller.videos.isEmpty() ? "Add your profile video" : "Replace your profile video",
                        "CONTENT", "Trim it to the part you like best, then upload it to your profile."));
                return m;
            }
            case "videoInterMediateApiCall":
                return request(caller, server.member(p.getOrDefault("OPPOSITEID", "").toUpperCase()));
            case "getCallHistory":
                return history(caller, Integer.parseInt(p.getOrDefault("START", "0")), Integer.parseInt(p.getOrDefault("NOOFREC", "20")));
            case "getDeviceList":
                return deviceList(caller);
            case "upDateDeviceVoIpCall": {
                if (caller == null) return server.fail(1);
                for (String[] d : devicesOf(caller)) {
                    if (d[2].equals(p.get("REGISTERID"))) {
                        selectedDevice.put(caller.matriId, d[2]);
                        Map<String, Object> m = server.ok();
                        m.put("MESSAGE", "Video calls will ring on " + d[1]);
                        return m;
                    }
                }
                return server.fail(2);
            }
            case "videoNotificationInterMediate": {
                if (caller == null) return server.fail(1);
                Map<String, Object> m = server.ok();
                m.put("VIDEOCHATHEADING", "Video call your matches");
                m.put("VIDEOCHATSUBTITLE", "Talk face to face without sharing your number");
                m.put("CTACONTENT", "View my chats");
                m.put("BENIFITSLIST", List.of("Your number stays hidden", "Only members you accepted can call", "Block a caller from your call history"));
                m.put("PRIVACYSETTINGS", "Choose who can video call you");
                return m;
            }
            default:
                return null;
        }
    }

    /** The video file (VIDEOFILE) of the member the fields name: kept, and listed on the member's profile (replacing the last with REPLACEVIDEO 1). */
    private Object upload(Map<String, String> p) {
        Photo.Multipart body = new Photo.Multipart(p.get(StandInServer.MULTIPART));
        Member me = server.caller(body.fields);
        byte[] file = body.files.get("VIDEOFILE");
        if (me == null) return server.fail(1);
        if (file == null || file.length == 0) return server.fail(2);
        if ("1".equals(body.fields.get("REPLACEVIDEO")) && !me.videos.isEmpty()) files.remove(me.videos.remove(me.videos.size() - 1));
        String name = me.matriId + "_video" + (me.videos.size() + 1) + ".mp4";
        files.put(name, file);
        me.videos.add(name);
        Map<String, Object> m = server.ok();
        m.put("MSG", "Your profile video has been added");
        return m;
    }

    private List<String[]> devicesOf(Member m) {
        return devices.computeIfAbsent(m.matriId, id -> {
            List<String[]> list = new ArrayList<>();
            list.add(new String[]{"1", "Android phone", "REG-" + id + "-1", "1"});
            list.add(new String[]{"2", "Web browser", "REG-" + id + "-2", "3"});
            return list;
        });
    }

    private String selected(Member m) {
        return selectedDevice.computeIfAbsent(m.matriId, id -> devicesOf(m).get(0)[2]);
    }

    private Object deviceList(Member me) {
        if (me == null) return server.fail(1);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] d : devicesOf(me)) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("DEVICEID", d[0]);
            e.put("DEVICENAMENAME", d[1]);
            e.put("REGID", d[2]);
            e.put("SELECTED", d[2].equals(selected(me)) ? "1" : "0");
            e.put("VOIPTOKEN", "");
            e.put("APPTYPE", d[3]);
            list.add(e);
        }
        Map<String, Object> m = server.ok();
        m.put("DEVICECOUNT", String.valueOf(list.size()));
        m.put("MOBILENO", me.mobile);
        m.put("CALLPATCHINGNO", "");
        m.put("DEVICEINFOLIST", list);
        return m;
    }

    /** A video call from me to other: kept in both members' history; the reply names the device of other's that takes it. */
    private Object request(Member me, Member other) {
        if (me == null) return server.fail(1);
        if (other == null || other == me) return server.fail(2);
        Map<String, Object> m = server.ok();
        if (me.blocked.contains(other.matriId) || other.blocked.contains(me.matriId)) {
            m.put("MESSAGE", "You cannot video call " + other.name + ".");
            return m;
        }
        Call c = new Call(me.matriId, other.matriId);
        calls.computeIfAbsent(me.matriId, k -> new ArrayList<>()).add(c);
        calls.computeIfAbsent(other.matriId, k -> new ArrayList<>()).add(c);
        String regId = selected(other);
        m.put("VIDEO", "1");
        m.put("CALLTYPE", "3");
        m.put("REGID", regId);
        for (String[] d : devicesOf(other)) if (d[2].equals(regId)) m.put("APPTYPE", d[3]);
        m.put("VOIPTOKEN", "");
        return m;
    }

    /** My calls, the latest first: the other member's card, when, and whether I made or got it. */
    private Object history(Member me, int start, int count) {
        if (me == null) return server.fail(1);
        List<Call> mine = new ArrayList<>(calls.getOrDefault(me.matriId, List.of()));
        java.util.Collections.reverse(mine);
        Search cards = new Search(server);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Call c : mine.subList(Math.min(start, mine.size()), Math.min(start + count, mine.size()))) {
            boolean outgoing = c.from.equals(me.matriId);
            Member other = server.member(outgoing ? c.to : c.from);
            Map<String, Object> profile = cards.card(me, other);
            profile.put("BLOCKED", me.blocked.contains(other.matriId) ? "Y" : "N");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("PROFILE", profile);
            r.put("COMDATE", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(c.time)));
            r.put("COMTYPE", outgoing ? "Outgoing" : "Incoming");
            r.put("COMACTIONTAG", outgoing ? "Video call" : "Video call request");
            r.put("COMACTIONHEADING", outgoing ? "You video called " + other.name : other.name + " video called you");
            r.put("CALLSTATUS", "1");
            rows.add(r);
        }
        Map<String, Object> m = server.ok();
        m.put("TOTALREC", mine.size());
        m.put("RECORDLIST", rows);
        if (mine.isEmpty()) m.put("OUTPUTMESSAGE", "You have no video calls yet.");
        return m;
    }
}
