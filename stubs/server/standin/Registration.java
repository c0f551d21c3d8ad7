package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the app's server, registration area: the country the form starts with, the three
 * registration pages (kept by their REGID until the last one creates the member in the data set),
 * the PIN sent by SMS to the new member's mobile and checked, a PIN sent again, the field lists the
 * registration and edit forms load (cities of a state, sub-castes and gothras of a caste,
 * education and occupations) and the about-me text written from the choices made.
 */
public class Registration extends Area {
    /** The cities of each state (Lists.STATE ids), by city id (the state's id, then two digits). */
    static final Map<String, Map<String, String>> CITY = Map.ofEntries(
            Map.entry("1", Lists.map("101", "Chennai", "102", "Coimbatore", "103", "Madurai")),
            Map.entry("2", Lists.map("201", "Kochi", "202", "Thiruvananthapuram")),
            Map.entry("3", Lists.map("301", "Bengaluru", "302", "Mysuru")),
            Map.entry("4", Lists.map("401", "Hyderabad", "402", "Vijayawada")),
            Map.entry("5", Lists.map("501", "Mumbai", "502", "Pune")),
            Map.entry("6", Lists.map("601", "Delhi")),
            Map.entry("7", Lists.map("701", "Amritsar", "702", "Ludhiana")),
            Map.entry("8", Lists.map("801", "Kolkata")),
            Map.entry("9", Lists.map("901", "Warangal")), Map.entry("10", Lists.map("1001", "Panaji")),
            Map.entry("11", Lists.map("1101", "Ahmedabad", "1102", "Surat")), Map.entry("12", Lists.map("1201", "Jaipur")),
            Map.entry("13", Lists.map("1301", "Bhopal", "1302", "Indore")), Map.entry("14", Lists.map("1401", "Lucknow", "1402", "Kanpur")),
            Map.entry("15", Lists.map("1501", "Patna")), Map.entry("16", Lists.map("1601", "Ranchi")), Map.entry("17", Lists.map("1701", "Bhubaneswar")),
            Map.entry("18", Lists.map("1801", "Raipur")), Map.entry("19", Lists.map("1901", "Gurugram")), Map.entry("20", Lists.map("2001", "Shimla")),
            Map.entry("21", Lists.map("2101", "Dehradun")), Map.entry("22", Lists.map("2201", "Srinagar", "2202", "Jammu")),
            Map.entry("23", Lists.map("2301", "Leh")), Map.entry("24", Lists.map("2401", "Guwahati")), Map.entry("25", Lists.map("2501", "Itanagar")),
            Map.entry("26", Lists.map("2601", "Imphal")), Map.entry("27", Lists.map("2701", "Shillong")), Map.entry("28", Lists.map("2801", "Aizawl")),
            Map.entry("29", Lists.map("2901", "Kohima")), Map.entry("30", Lists.map("3001", "Gangtok")), Map.entry("31", Lists.map("3101", "Agartala")),
            Map.entry("32", Lists.map("3201", "Puducherry")), Map.entry("33", Lists.map("3301", "Chandigarh")),
            Map.entry("34", Lists.map("3401", "Port Blair")), Map.entry("35", Lists.map("3501", "Kavaratti")),
            Map.entry("36", Lists.map("3601", "Daman", "3602", "Silvassa")),
            Map.entry("101", Lists.map("10101", "Los Angeles", "10102", "San Francisco")), Map.entry("102", Lists.map("10201", "Jersey City")),
            Map.entry("103", Lists.map("10301", "Houston", "10302", "Dallas")),
            Map.entry("201", Lists.map("20101", "London", "20102", "Manchester")), Map.entry("202", Lists.map("20201", "Edinburgh")));
    /** The sub-castes and gothras of a caste (Lists.CASTE ids). */
    static final Map<String, Map<String, String>> SUBCASTE = Map.of(
            "1", Lists.map("1", "Vadama", "2", "Brahacharanam", "3", "Vathima"),
            "2", Lists.map("11", "Menon", "12", "Pillai", "13", "Kurup"),
            "3", Lists.map("21", "Pakanati", "22", "Motati"));
    static final List<String> BRAHMIN = List.of("1", "5");
    static final Map<String, String> GOTHRA = Lists.map("1", "Bharadwaj", "2", "Kashyap", "3", "Vasishta", "4", "Atri");
    static final Map<String, String> TRAITS = Lists.map("1", "Caring", "2", "Cheerful", "3", "Honest", "4", "Ambitious", "5", "Calm");
    static final Map<String, String> HOBBIES = Lists.map("1", "Music", "2", "Reading", "3", "Travel", "4", "Cooking", "5", "Sports");
    /** The dialling code of each country of the mobile number's list (the app's COUNTRYCODE.json), by country id. */
    static final Map<String, String> DIALCODE = Lists.map("98", "91", "222", "1", "221", "44", "13", "61", "39", "1", "220", "971", "189", "65", "129", "60");

    private final Random random = new Random();
    /** Registrations under way, by the REGID page one handed out: the fields each page sent. */
    private final Map<String, Map<String, String>> pending = new LinkedHashMap<>();
    /** The PIN last sent to each new member, by MatriID. */
    final Map<String, String> pins = new HashMap<>();
    /** A new mobile number asked for (editcontactinfo), by MatriID, until its PIN is verified: {number, its dialling code or ""}. */
    private final Map<String, String[]> newMobile = new HashMap<>();
    /** The PINs the check refused, as {MatriID, PIN}. */
    public final List<String[]> refusedPins = new java.util.concurrent.CopyOnWriteArrayList<>();
    private int nextId = 2000001;

    Registration(StandInServer server) {
        super(server);
    }

    /** The registration area of a running server. */
    public static Registration of(StandInServer server) {
        for (Area a : server.areas) if (a instanceof Registration) return (Registration) a;
        return null;
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "applogin/appgetcountryip.php": {
                // The loopback address is in India for this server.
                Map<String, Object> m = server.ok();
                m.put("IPCOUNTRYCODE", "IN");
                m.put("COUNTRYNAMEWITHCODE", "India (+91)");
                m.put("COUNTRYCODE", 98);
                return m;
            }
            case "appregistration/appregistrationfbapp.php":
                return pageOne(p);
            case "appregistration/appregistrationfbapp2.php":
                return "2".equals(p.get("PAGE1")) ? pageTwo(p) : complete(p);
            case "appregistration/appphoneverification.php":
                return verify(p);
            case "appregistration/resendpin.php": {
                Member m = server.member(p.getOrDefault("ID", "").toUpperCase());
                if (m == null) return server.fail(1);
                // To the number waiting for its PIN: a new one asked for, else the member's own.
                String[] asked = newMobile.get(m.matriId);
                sendPin(m, asked != null ? asked[0] : m.mobile);
                return server.ok();
            }
            case "editcontactinfo": {
                // A new number for the member: it takes effect when the PIN sent to it is verified.
                Member m = caller != null ? caller : server.member(p.getOrDefault("ID", "").toUpperCase());
                String mobile = decode(p.get("NEWMOBILENO"));
                if (m == null) return server.fail(1);
                if (!mobile.matches("[0-9]{4,15}")) {
                    Map<String, Object> wrong = server.fail(2);
                    wrong.put("MESSAGE", "Enter a valid mobile number");
                    return wrong;
                }
                // The country code comes Base64-encoded and URL-encoded once more.
                newMobile.put(m.matriId, new String[]{mobile, decode(URLDecoder.decode(p.getOrDefault("NEWCOUNTRYCODE", ""), StandardCharsets.UTF_8))});
                sendPin(m, mobile);
                return server.ok();
            }
            case "applogin/appmtpopup.php": {
                // The mother tongue the popup suggests changing to (a known one only).
                Member m = caller != null ? caller : server.member(p.getOrDefault("ID", "").toUpperCase());
                int tongue = number(p.get("MOTHERTONGUE"));
                if (m == null) return server.fail(1);
                if (Lists.name(Lists.MOTHERTONGUE, tongue).isEmpty()) return server.fail(2);
                m.motherTongue = tongue;
                Map<String, Object> done = server.ok();
                done.put("MESSAGE", "Your mother tongue has been updated to " + Lists.name(Lists.MOTHERTONGUE, tongue));
                return done;
            }
            case "getregisterfieldsdet":
            case "getCityEducationAPI":
            case "appdynamicarray/getregisterfieldsdet.php":
                return fields(p);
            case "appdynamicarray/appdynamicpopulatefb.php": {
                Map<String, Object> m = server.ok();
                m.put("SUBCASTE_DYNAMIC", Map.of("SUBCASTE_DYNAMIC", SUBCASTE.getOrDefault(p.getOrDefault("CASTE", ""), Map.of())));
                // Gothras are asked of the Brahmin castes only.
                if (BRAHMIN.contains(p.getOrDefault("CASTE", ""))) m.put("GOTHRA_DYNAMIC", Map.of("GOTHRA_DYNAMIC", GOTHRA));
                return m;
            }
            case "getaboutmeAPI":
            case "appregistration/aboutme.php":
                return aboutMe(p);
            default:
                return null;
        }
    }

    /** Page one: who registers (name, gender, birth date, religion, mother tongue, mobile, e-mail, password). */
    private Object pageOne(Map<String, String> p) {
        String mobile = decode(p.get("MOBILENO"));
        String email = decode(p.get("EMAIL"));
        if (p.getOrDefault("NAME", "").trim().isEmpty() || mobile.isEmpty() || email.isEmpty() || decode(p.get("PASSWD1")).isEmpty()) {
            return server.fail(2);
        }
        String regId = p.getOrDefault("RegVAL", "");
        if (!pending.containsKey(regId)) regId = "R" + (pending.size() + 1) + Integer.toHexString(random.nextInt(0xfffff));
        Map<String, String> form = new LinkedHashMap<>(p);
        form.put("MOBILENO", mobile);
        form.put("EMAIL", email);
        form.put("PASSWD1", decode(p.get("PASSWD1")));
        pending.put(regId, form);
        Map<String, Object> m = server.ok();
        m.put("REGID", regId);
        m.put("FRUADPHONE", 0);
        return m;
    }

    /** Page two: religion details and location, kept with page one. */
    private Object pageTwo(Map<String, String> p) {
        Map<String, String> form = pending.get(p.getOrDefault("RegVAL", ""));
        if (form == null) return server.fail(2);
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (!e.getKey().equals("MOBILENO") && !e.getKey().equals("EMAIL") && !e.getKey().equals("PASSWD1")) form.put(e.getKey(), e.getValue());
        }
        Map<String, Object> m = server.ok();
        m.put("REGID", p.get("RegVAL"));
        // The dialling code of the mobile number's country (page one's M_COUNTRYCODE), which the PIN page shows and sends.
        m.put("COUNTRYCODE", number(DIALCODE.get(form.getOrDefault("M_COUNTRYCODE", ""))));
        return m;
    }

    /** Page three: education, work, family and about me; the member joins the data set and gets the PIN. */
    private Object complete(Map<String, String> p) {
        Map<String, String> form = pending.remove(p.getOrDefault("rregid", ""));
        if (form == null) return server.fail(2);
        form.putAll(p);
        String matriId = "M" + nextId++;
        String gender = form.getOrDefault("GENDER", form.getOrDefault("Gender", "")).toUpperCase().startsWith("F") ? "FEMALE" : "MALE";
        Member m = new Member(matriId, form.get("PASSWD1"), form.get("NAME").trim(), gender, form.get("EMAIL"), form.get("MOBILENO"),
                "IN", createdFor(number(form.get("ByWhom"))), 0);
        m.age = number(form.get("AGE"));
        m.religion = number(form.get("RELIGION"));
        m.motherTongue = number(form.get("MOTHERTONGUE"));
        m.caste = number(form.get("CASTE_NORMAL"));
        m.maritalStatus = Math.max(1, number(form.get("MARITAL_STATUS")));
        int country = number(form.get("COUNTRY"));
        if (country > 0) m.countryId = country;
        m.state = number(form.get("residingstateval"));
        m.city = Lists.name(CITY, number(form.get("residingcityval")));
        m.education = number(form.get("EDUCATION"));
        m.occupation = number(form.get("OCCUPATION"));
        m.income = number(form.get("AnnualIncome"));
        // The height as the form holds it: feet, then inches after a "-" ("5-10", or "5").
        String[] height = form.getOrDefault("FEET", "").split("-");
        m.heightInches = number(height[0]) * 12 + (height.length > 1 ? number(height[1]) : 0);
        m.about = form.getOrDefault("descdet", "");
        // Kept under the names the edit forms send them (EditProfile reads them back).
        String[][] keep = {{"SUBCASTEID", "SUBCASTEID"}, {"GOTHRAID", "GOTHRAID"}, {"FamilyValue", "familyval"}, {"FamilyType", "familytype"},
                {"FamilyStatus", "familystatus"}, {"ANCESTRALSTATE", "ansstate"}, {"ANCESTRALORIGIN", "ancestral"}, {"PhysicalStatus", "physicalstatus"},
                {"OCCUPATIONCATEGORY", "occupationcategory"}, {"DOBDAY", "DOBDAY"}, {"DOBMONTH", "DOBMONTH"}, {"DOBYEAR", "DOBYEAR"},
                {"CountryCode", "COUNTRYCODE"}};
        for (String[] key : keep) {
            String value = form.get(key[0]);
            if (value != null && !value.isEmpty() && !value.equals("null") && !value.equals("0")) m.details.put(key[1], value);
        }
        m.details.put("MOBILEVERIFIED", "0");
        // No horoscope until one is generated or uploaded.
        m.details.put("HOROSCOPE", "N");
        EditProfile.shown(m);
        server.members.put(matriId, m);
        sendPin(m);
        Map<String, Object> r = server.ok();
        r.put("MATRIID", matriId);
        String token = m.newToken();
        r.put("TOKENID", token);
        // The web app's address for the new member, as the login builds it: host, page and the member's data.
        r.put("WEBVIEWBASEURL", server.baseUrl + "/webviewrevamp/DIRECT/" + java.net.URLEncoder.encode(
                "{\"MATRIID\":\"" + matriId + "\",\"ENCID\":\"" + m.encId() + "\",\"TOKENID\":\"" + token + "\"}", java.nio.charset.StandardCharsets.UTF_8));
        return r;
    }

    /** The PIN check: RESPONSECODE 2 with ERRCODE 0 says the PIN is wrong. */
    private Object verify(Map<String, String> p) {
        Member m = server.member(p.getOrDefault("MEMBERID", "").toUpperCase());
        if (m == null) return server.fail(1);
        String pin = pins.get(m.matriId);
        // The app sends the PIN as the number it parsed (leading zeros dropped).
        if (pin == null || number(pin) != number(p.get("PINNO"))) {
            Map<String, Object> wrong = server.fail(0);
            wrong.put("MESSAGE", "The PIN does not match");
            refusedPins.add(new String[]{m.matriId, p.get("PINNO")});
            return wrong;
        }
        pins.remove(m.matriId);
        String[] asked = newMobile.remove(m.matriId);
        String mobile = asked != null ? asked[0] : decode(p.get("MOBILENO"));
        if (!mobile.isEmpty()) m.mobile = mobile;
        if (asked != null && !asked[1].isEmpty()) m.details.put("COUNTRYCODE", asked[1]);
        m.details.put("MOBILEVERIFIED", "1");
        return server.ok();
    }

    /** Whether the member's mobile number is verified: a new member's once its PIN is (the data set's are, but Ayesha's). */
    static boolean verified(Member m) {
        return !"0".equals(m.details.get("MOBILEVERIFIED"));
    }

    /** The login's page for an unverified number: its buildParams name the number to verify. */
    static Map<String, Object> verifyPage(Member m) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("type", "MOBILEVERIFY");
        page.put("url", "");
        page.put("buildParams", "{\"COUNTRY_CODE\":\"" + m.details.getOrDefault("COUNTRYCODE", "91") + "\",\"MOBILE_NO\":\"" + m.mobile + "\"}");
        page.put("intermediatePageType", "MANDATORY");
        return page;
    }

    void sendPin(Member m) {
        sendPin(m, m.mobile);
    }

    private void sendPin(Member m, String mobile) {
        String pin = String.format("%06d", random.nextInt(1_000_000));
        pins.put(m.matriId, pin);
        server.sentSms.add(new String[]{mobile, "Greetings from SampleSite.example! Your PIN Number is " + pin});
    }

    /**
     * The lists a form loads: the cities of a state (or of the "~"-joined states the contact filter
     * asks), the sub-castes of the "~"-joined castes grouped by caste and the gothras of the Hindu
     * religion (the contact filter names only its castes with sub-castes), education and occupations.
     */
    private Object fields(Map<String, String> p) {
        Map<String, Object> m = server.ok();
        String state = p.getOrDefault("stateid", "");
        if (!state.isEmpty() && !state.equals("0")) {
            // The contact filter asks for the cities of its states at once ("~"-joined) and reads them as RESIDINGDISTCITY.
            Map<String, String> cities = new LinkedHashMap<>();
            for (String one : state.split("~")) cities.putAll(CITY.getOrDefault(one, Map.of()));
            m.put("RESIDINGCITY", cities);
            m.put("RESIDINGDISTCITY", cities);
        }
        Map<String, Object> subcastes = new LinkedHashMap<>();
        for (String caste : p.getOrDefault("caste", "").split("~")) if (SUBCASTE.containsKey(caste)) subcastes.put(caste, SUBCASTE.get(caste));
        if (!subcastes.isEmpty()) m.put("SUBCASTE", subcastes);
        if ("1".equals(p.get("religion"))) m.put("GOTHRA", GOTHRA);
        m.put("EDUCATION", Lists.EDUCATION);
        m.put("OCCUPATION", Lists.OCCUPATION);
        m.put("COMMONSTAR", Lists.STAR);
        return m;
    }

    /** A first paragraph about the member from the choices the form sent, with traits and hobbies to pick. */
    private Object aboutMe(Map<String, String> p) {
        List<String> parts = new ArrayList<>();
        String occupation = Lists.name(Lists.OCCUPATION, number(p.get("OCCUPATION")));
        String education = Lists.name(Lists.EDUCATION, number(p.get("EDUCATION_REG")));
        String city = p.getOrDefault("residingcity_txt", "");
        if (!occupation.isEmpty()) parts.add("working as a " + occupation);
        if (!education.isEmpty()) parts.add("with a " + education + " degree");
        if (!city.isEmpty() && !city.equals("null")) parts.add("living in " + city);
        Map<String, Object> m = server.ok();
        // The form asks for 50 characters at least: a closing line follows the choices.
        m.put("CONTENT", parts.isEmpty() ? "" : "I am " + String.join(", ", parts) + ". I am looking for a partner who shares my values.");
        m.put("TAGSTITLE", "Describe yourself");
        m.put("TAGS", TRAITS);
        m.put("HOBBIESTITLE", "Your hobbies");
        m.put("HOBBIES", HOBBIES);
        return m;
    }

    private static String createdFor(int byWhom) {
        switch (byWhom) {
            case 8: return "SON";
            case 9: return "DAUGHTER";
            case 10: return "BROTHER";
            case 11: return "SISTER";
            case 4: return "RELATIVE";
            case 5: return "FRIEND";
            default: return "MYSELF";
        }
    }

    /** A field the app sends encoded (Base64, as Config.encryptmymobilenumber writes it). */
    static String decode(String value) {
        if (value == null || value.isEmpty()) return "";
        try {
            return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException plain) {
            return value;
        }
    }

    static int number(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
