package standin;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server, photo area: the photos a member uploads (kept in memory, named
 * in Member.photos, the main one first), listed back to the member and to others as the photo
 * privacy allows, made main or deleted; the trust-badge documents (uploaded files or typed
 * numbers, in Member.badgeDocuments) and the badge status computed from them; the success-story
 * photos; the picture of a horoscope. Photos are served under /photos/<name>: the bytes kept of an
 * upload, a small plain image (a colour of its own) for each photo of the data set.
 */
class Photo extends Area {

    /** Badge ids as the app's trust-badge tabs know them, and their names. */
    static final int BADGE_ID = 1, BADGE_PROFILE = 2, BADGE_SALARY = 3, BADGE_EDUCATION = 4, BADGE_SOCIAL = 5, BADGE_MOBILE = 6;
    private static final String[] BADGE_NAMES = {"", "ID", "Profile", "Salary", "Education", "Social", "Mobile"};
    /** The identity documents the ID badge accepts: id, name, shown name, whether its number can be typed. */
    private static final String[][] ID_PROOFS = {{"1", "pan", "PAN Card", "1"}, {"2", "passport", "Passport", "1"},
            {"3", "licence", "Driving Licence", "1"}, {"4", "voter", "Voter ID", "0"}};
    /** A PAN typed in: five letters, four digits, one letter. */
    private static final String PAN = "[A-Z]{5}[0-9]{4}[A-Z]";

    /** The uploaded files by name: photos, badge documents, success-story photos. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    /** Success-story photos by the member who sent them. */
    final Map<String, List<String>> successStories = new LinkedHashMap<>();
    /** The liveness checks passed, by member: the check's transaction id. */
    final Map<String, String> livenessChecks = new LinkedHashMap<>();

    Photo(StandInServer server) {
        super(server);
        for (Member m : server.members.values()) for (String name : m.photos) files.put(name, plain(name));
        server.mount("/photos/", this::serve);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appphotos/addphoto.php":
                return addPhoto(p);
            case "appphoto/enlargephotodisplay.php":
            case "appphoto/enlargephoto.php":
            case "enlargephoto":
                return photos(p, caller);
            case "appphoto/mainphoto.php":
                return mainPhoto(p, caller);
            case "photodelete":
            case "appphotos/deletephoto.php":
                return deletePhotos(p, caller);
            case "appassuredcontact/getphoneprivacy.php":
                return "PHOTO".equals(p.get("PRIVACYPAGE")) ? privacy(p, caller) : null;
            case "getTrustBadgeStatus":
            case "apptrustbadge/badgestatus.php":
            case "getBadgeStatus":
                return badgeStatus(p, caller, path.equals("getTrustBadgeStatus"));
            case "appphotos/addtrustbadge.php":
                return addBadgeDocument(p);
            case "updateTrustBadgeData":
                return addBadgeNumber(p, caller);
            case "addSocialBadge":
                return addSocialBadge(p, caller);
            case "appphotos/addsuccessstoryphoto.php":
                return addSuccessStory(p);
            case "appphotos/uploadhoroscope.php":
                return uploadHoroscope(p);
            case "":
                // The liveness check service (its authorization, then the selfie), under the key the badge status gave.
                return p.containsKey("authkey") ? liveness(p) : null;
            default:
                return null;
        }
    }

    // ------------------------------------------------------------------ photos

    /** The URL a photo is served under. */
    static String url(StandInServer server, String name) {
        return server.baseUrl + "/photos/" + name;
    }

    /** A 60x80 JPEG of one colour, the photo's own (from its name). */
    private static byte[] plain(String name) {
        BufferedImage image = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 80; y++) image.setRGB(x, y, name.hashCode() & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** GET /photos/<name>: the bytes kept of a member's photo (404 for a name no member's photos hold); each request is recorded. */
    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring("/photos/".length());
        byte[] photo;
        synchronized (server) {
            server.photoRequests.add(path);
            Member owner = name.contains("_") ? server.member(name.substring(0, name.indexOf('_'))) : null;
            photo = owner != null && owner.photos.contains(name) ? files.get(name) : null;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
        exchange.sendResponseHeaders(photo == null ? 404 : 200, photo == null ? -1 : photo.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (photo != null) os.write(photo);
        }
    }

    private static String photoId(String name) {
        return name.substring(name.indexOf('_') + 1, name.lastIndexOf('.'));
    }

    private Object addPhoto(Map<String, String> p) {
        Multipart body = new Multipart(p.get(StandInServer.MULTIPART));
        Member me = server.caller(body.fields);
        byte[] file = body.files.get("PHOTOFILE");
        if (me == null) return server.fail(1);
        if (file == null || file.length == 0) return server.fail(2);
        int next = 1;
        for (String name : me.photos) next = Math.max(next, Integer.parseInt(photoId(name)) + 1);
        String name = me.matriId + "_" + next + ".jpg";
        files.put(name, file);
        me.photos.add(name);
        Map<String, Object> m = server.ok();
        m.put("MESSAGE", "Photo added");
        m.put("PHOTOID", String.valueOf(next));
        return m;
    }

    /**
     * The photos of VIEWEDID (the caller's own when it names none), main photo first. Others see
     * them only while the owner's photo privacy is 1 (everyone).
     */
    private Object photos(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        String viewed = p.getOrDefault("VIEWEDID", "");
        Member owner = viewed.isEmpty() ? caller : server.member(viewed.toUpperCase());
        if (owner == null) return server.fail(2);
        boolean shown = owner == caller || "1".equals(owner.photoPrivacy);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : shown ? owner.photos : List.<String>of()) {
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("PHOTOID", photoId(name));
            photo.put("PHOTOURL", url(server, name));
            photo.put("PHOTOTHUMB", url(server, name));
            photo.put("PHOTOSTATUS", 0);
            list.add(photo);
        }
        Map<String, Object> det = new LinkedHashMap<>();
        det.put("PHOTO", list);
        List<Map<String, Object>> videos = new ArrayList<>();
        for (String name : shown ? owner.videos : List.<String>of()) videos.add(Map.of("VIDEOURL", server.baseUrl + "/videos/" + name));
        det.put("VIDEO", videos);
        Map<String, Object> m = server.ok();
        m.put("NAME", owner.name);
        m.put("PROFILECREATEDFOR", owner.profileCreatedFor);
        m.put("PROFILEVERIFIED", status(owner, BADGE_PROFILE));
        m.put("TOTALPHOTOS", list.size());
        m.put("PHOTODET", det);
        // The add-video banner's art by gender: the stand-in has none, so the screen's own picture shows.
        if (owner == caller) m.put("VIDEODET", Map.of("VIDEOBANNERMALEURL", "", "VIDEOBANNERFEMALEURL", ""));
        if (owner != caller) {
            // The last interest or message between the two (1 interest, 2 message) and who sent it (1 the viewer, 2 the owner).
            Comm last = null;
            for (Comm c : server.comms) {
                if (c.from.equals(caller.matriId) && c.to.equals(owner.matriId) || c.from.equals(owner.matriId) && c.to.equals(caller.matriId)) last = c;
            }
            m.put("LASTCOMMUNICATION", last == null ? "0" : last.type.equals(Comm.INTEREST) ? "1" : "2");
            m.put("SENTSTATUS", last == null ? "0" : last.from.equals(caller.matriId) ? "1" : "2");
        }
        return m;
    }

    private Object mainPhoto(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        String name = find(caller, p.getOrDefault("PHOTOID", ""));
        if (name == null) return server.fail(2);
        caller.photos.remove(name);
        caller.photos.add(0, name);
        return server.ok();
    }

    /** PHOTOID names one photo or several joined by "~". */
    private Object deletePhotos(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        List<String> names = new ArrayList<>();
        for (String id : p.getOrDefault("PHOTOID", "").split("~")) {
            String name = find(caller, id);
            if (name == null) return server.fail(2);
            names.add(name);
        }
        caller.photos.removeAll(names);
        files.keySet().removeAll(names);
        return server.ok();
    }

    private static String find(Member m, String photoId) {
        for (String name : m.photos) if (photoId(name).equals(photoId.trim())) return name;
        return null;
    }

    /** The photo page of the privacy settings: read it, or set it to PRIVACY (1 everyone, 2 protected). */
    private Object privacy(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        String value = p.get("PRIVACY");
        if (value != null) {
            if (!value.equals("1") && !value.equals("2")) return server.fail(2);
            caller.photoPrivacy = value;
            Map<String, Object> saved = server.ok();
            saved.put("MESSAGE", value.equals("1") ? "Your photos are now visible to all members" : "Your photos are now protected");
            return saved;
        }
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("1", "Visible to all~All members can see your photos");
        options.put("2", "Protected~Your photos are hidden from other members");
        Map<String, Object> m = server.ok();
        m.put("OPTIONSELECTED", Integer.parseInt(caller.photoPrivacy));
        m.put("PRIVACYOPTION", options);
        return m;
    }

    // ------------------------------------------------------------------ trust badges

    /**
     * A badge's status from what the member gave: 1 verified (a number checked when typed, a
     * social account, the verified mobile), 4 waiting for verification (a document uploaded), 0
     * nothing yet.
     */
    static String status(Member m, int badge) {
        if (badge == BADGE_MOBILE) return "1";
        String doc = m.badgeDocuments.get(badge);
        if (doc == null) return "0";
        // A selfie that passed the liveness check.
        if (doc.startsWith("live:")) return "1";
        return doc.startsWith("number:") || badge == BADGE_SOCIAL ? "1" : "4";
    }

    /** getTrustBadgeStatus: the tabs (BADGEORDER) and ID proofs; the others: the legacy BADGES block. */
    private Object badgeStatus(Map<String, String> p, Member caller, boolean tabs) {
        if (caller == null) return server.fail(1);
        Map<String, Object> m = server.ok();
        m.put("GESTUREIMG", "");
        if (!tabs) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("IDENTITYSTATUS", status(caller, BADGE_ID));
            b.put("IDENTITYVERIFIED", status(caller, BADGE_ID));
            b.put("PROFILESTATUS", status(caller, BADGE_PROFILE));
            b.put("PROFILEVERIFIED", status(caller, BADGE_PROFILE));
            b.put("SALARYSLIPSTATUS", status(caller, BADGE_SALARY));
            b.put("SALARYSLIPVERIFIED", status(caller, BADGE_SALARY));
            b.put("EDUCATIONSTATUS", status(caller, BADGE_EDUCATION));
            b.put("EDUCATIONVERIFIED", status(caller, BADGE_EDUCATION));
            b.put("FACEBOOKSTATUS", status(caller, BADGE_SOCIAL));
            b.put("FACEBOOKVERIFIED", status(caller, BADGE_SOCIAL));
            b.put("MOBILESTATUS", status(caller, BADGE_MOBILE));
            b.put("MOBILEVERIFIED", status(caller, BADGE_MOBILE));
            m.put("LEVELTYPE", 1);
            m.put("BADGES", b);
            return m;
        }
        List<Map<String, Object>> order = new ArrayList<>();
        for (int badge = BADGE_ID; badge <= BADGE_MOBILE; badge++) {
            String status = status(caller, badge);
            String name = BADGE_NAMES[badge];
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("BADGEID", badge);
            o.put("BADGENAME", name + " Badge");
            o.put("VERIFIEDSTATUS", status);
            o.put("TOPCONTENT", status.equals("1") ? "Your " + name + " badge is verified"
                    : status.equals("4") ? "Your " + name + " badge is waiting for verification" : "Get your " + name + " badge");
            o.put("CONTENT", status.equals("1") ? "Your " + name + " badge is verified."
                    : status.equals("4") ? "We received your document. It will be verified within 48 hours."
                    : badge == BADGE_PROFILE ? "Add a photo to your profile first." : "Upload a document to get the " + name + " badge.");
            o.put("CTATXT1", badge == BADGE_PROFILE ? "Take a selfie" : "Upload from gallery");
            o.put("CTATXT2", "Take a photo");
            o.put("PROMOTIONTXT", "Verify your " + name + " details to get the " + name + " badge.");
            o.put("EDITDOBFLAG", "0");
            o.put("CERTIFICATEID", "");
            o.put("NEXTSTEPCONTENT", "Get your next badge");
            List<Map<String, Object>> next = new ArrayList<>();
            for (int other = BADGE_ID; other <= BADGE_MOBILE; other++) {
                if (other != badge && status(caller, other).equals("0")) next.add(Map.of("BADGEID", other, "BADGENAME", BADGE_NAMES[other] + " Badge"));
            }
            o.put("NEXTSETPROMOTIONS", next);
            order.add(o);
        }
        List<Map<String, Object>> proofs = new ArrayList<>();
        for (String[] proof : ID_PROOFS) proofs.add(Map.of("ID", proof[0], "NAME", proof[1], "DISPLAYNAME", proof[2], "TEXTFLAG", proof[3]));
        m.put("INVOIDFLAG", 1);
        // A member without a verified selfie is asked for the liveness check.
        m.put("LIVENESSFLAG", status(caller, BADGE_PROFILE).equals("1") ? 0 : 1);
        m.put("PDFFLAG", 1);
        m.put("SELECTEDTABID", p.getOrDefault("LANDING", ""));
        m.put("AUTHKEY", LIVENESS_KEY + caller.matriId);
        m.put("IDPROOFSLIST", proofs);
        m.put("BADGEORDER", order);
        return m;
    }

    private static int badgeOf(String docName) {
        switch (docName) {
            case "education":
                return BADGE_EDUCATION;
            case "salaryslip":
                return BADGE_SALARY;
            case "selfie":
            case "profile":
                return BADGE_PROFILE;
            default:
                for (String[] proof : ID_PROOFS) if (proof[1].equals(docName)) return BADGE_ID;
                return 0;
        }
    }

    /** A badge document (UPLOADPHOTO) of the kind DOCNAME names. */
    private Object addBadgeDocument(Map<String, String> p) {
        Multipart body = new Multipart(p.get(StandInServer.MULTIPART));
        Member me = server.caller(body.fields);
        String docName = body.fields.getOrDefault("DOCNAME", "");
        byte[] file = body.files.get("UPLOADPHOTO");
        int badge = badgeOf(docName);
        if (me == null) return server.fail(1);
        if (badge == 0 || file == null || file.length == 0) return server.fail(2);
        String name = me.matriId + "_" + docName + body.fields.getOrDefault("DOCPAGE", "") + ".doc";
        files.put(name, file);
        boolean live = badge == BADGE_PROFILE && "1".equals(body.fields.get("INVOID")) && livenessChecks.containsKey(me.matriId);
        me.badgeDocuments.put(badge, (live ? "live:" : "file:") + name);
        Map<String, Object> m = server.ok();
        m.put("MESSAGE", "Document uploaded");
        return m;
    }

    /** An identity number typed in (TEXT) for the document DOCNAME; a PAN must have the PAN form. */
    private Object addBadgeNumber(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        String docName = p.getOrDefault("DOCNAME", "");
        String text = p.getOrDefault("TEXT", "").trim();
        if (badgeOf(docName) != BADGE_ID || text.isEmpty() || docName.equals("pan") && !text.matches(PAN)) return server.fail(2);
        caller.badgeDocuments.put(BADGE_ID, "number:" + docName + ":" + text);
        Map<String, Object> m = server.ok();
        m.put("INTERMEDIATEPAGE", "");
        return m;
    }

    private Object addSocialBadge(Map<String, String> p, Member caller) {
        if (caller == null) return server.fail(1);
        caller.badgeDocuments.put(BADGE_SOCIAL, "social:" + p.getOrDefault("FBID", ""));
        return server.ok();
    }

    private static final String LIVENESS_KEY = "LV-";

    /**
     * The liveness check: with no body, the authorization of the key (the "photo-sdk" permission
     * for a key the badge status gave); with a selfie (multipart "image"), the check, kept for
     * the key's member.
     */
    private Object liveness(Map<String, String> p) {
        String key = p.get("authkey");
        Member me = key.startsWith(LIVENESS_KEY) ? server.member(key.substring(LIVENESS_KEY.length())) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        if (!p.containsKey(StandInServer.MULTIPART)) {
            m.put("status", 200);
            m.put("permission", me == null ? List.of() : List.of("photo-sdk"));
            return m;
        }
        byte[] selfie = new Multipart(p.get(StandInServer.MULTIPART)).files.get("image");
        if (me == null || selfie == null || selfie.length == 0) {
            m.put("status", 400);
            m.put("message", "No selfie to check");
            return m;
        }
        String transaction = "LV" + (livenessChecks.size() + 1);
        livenessChecks.put(me.matriId, transaction);
        m.put("status", 200);
        m.put("transactionId", transaction);
        m.put("message", "Live selfie");
        return m;
    }

    // ------------------------------------------------------------------ success stories

    private Object addSuccessStory(Map<String, String> p) {
        Multipart body = new Multipart(p.get(StandInServer.MULTIPART));
        Member me = server.caller(body.fields);
        if (me == null) return server.fail(1);
        byte[] file = body.files.values().stream().findFirst().orElse(null);
        if (file == null || file.length == 0) return server.fail(2);
        List<String> mine = successStories.computeIfAbsent(me.matriId, k -> new ArrayList<>());
        String name = me.matriId + "_story" + (mine.size() + 1) + ".jpg";
        files.put(name, file);
        mine.add(name);
        Map<String, Object> m = server.ok();
        m.put("MESSAGE", "Success story photo added");
        return m;
    }

    /** The picture of the member's horoscope, kept as sent (MEMBERID_horoscope.jpg): the member's horoscope is given, as uploaded ("U"). */
    private Object uploadHoroscope(Map<String, String> p) {
        Multipart body = new Multipart(p.get(StandInServer.MULTIPART));
        Member me = server.caller(body.fields);
        if (me == null) return server.fail(1);
        byte[] file = body.files.get("PHOTOFILE");
        if (file == null || file.length == 0) return server.fail(2);
        files.put(me.matriId + "_horoscope.jpg", file);
        me.details.put("HOROSCOPE", "U");
        Map<String, Object> m = server.ok();
        m.put("MESSAGE", "Your horoscope has been uploaded");
        return m;
    }

    /** A multipart/form-data body (a char a byte, ISO-8859-1): its fields (UTF-8 text), and its files' bytes by field name. */
    static class Multipart {
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Multipart(String body) {
            if (body == null || !body.startsWith("--")) return;
            String boundary = body.substring(0, body.indexOf("\r\n"));
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) files.put(name.group(1), bytes);
                else fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
