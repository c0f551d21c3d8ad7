package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server, edit-profile area: the member's own profile by section
 * (appownprofile), a section's current values for its form (appeditprofile, by EDITFORM) and a
 * section's update (editProfileUpdate), kept in the Member (its fields, or Member.details under
 * the names the edit forms send) so that it reads back edited wherever the profile is shown.
 */
class EditProfile extends Area {
    /** The forms' lists as the app numbers them (its string arrays, "Select" at 0). */
    static final String[] MARITAL = {"", "Never married", "Widowed", "Divorced", "Awaiting divorce"};
    static final String[] FAMILY_VALUE = {"", "Orthodox", "Traditional", "Moderate", "Liberal"};
    static final String[] FAMILY_TYPE = {"", "Joint family", "Nuclear family", "Others"};
    static final String[] FAMILY_STATUS = {"", "Middle class", "Upper middle class", "Rich", "Affluent"};
    static final String[] FATHER_OCCUPATION = {"", "Employed", "Business", "Professional", "Retired", "Not employed", "Passed away"};
    static final String[] MOTHER_OCCUPATION = {"", "Homemaker", "Employed", "Business", "Professional", "Retired", "Passed away"};
    static final String[] EATING = {"", "Vegetarian", "Non-vegetarian", "Eggetarian"};
    static final String[] DRINK_SMOKE = {"", "No", "Occasionally", "Yes"};
    static final String[] BODY_TYPE = {"", "Slim", "Average", "Athletic", "Heavy"};
    static final String[] COMPLEXION = {"", "Very fair", "Fair", "Wheatish", "Wheatish brown", "Dark"};
    static final String[] EMPLOYED_IN = {"", "Government", "Private", "Business", "Defence", "Not Working", "Self Employed"};
    /** The hobbies section's lists as the app numbers them (its arrays hobbies, interests, music, readbook, movies, sports, food, dress, spoken_language). */
    static final String[][] HOBBY_LISTS = {
            {"Cooking", "Gardening", "Painting", "Photography", "Travelling", "Dancing", "Singing", "Writing"},
            {"Reading", "Movies", "Music", "Sports", "Social service", "Technology", "Fitness", "Nature"},
            {"Classical", "Devotional", "Film songs", "Pop", "Rock", "Jazz", "Folk", "Instrumental"},
            {"Fiction", "Non-fiction", "Biographies", "Poetry", "Comics", "Magazines", "History", "Science"},
            {"Action", "Comedy", "Drama", "Romance", "Thriller", "Horror", "Documentary", "Animation"},
            {"Cricket", "Football", "Tennis", "Badminton", "Chess", "Swimming", "Yoga", "Running"},
            {"South Indian", "North Indian", "Chinese", "Continental", "Italian", "Street food", "Bengali", "Fast food"},
            {"Traditional", "Casual", "Formal", "Western", "Ethnic", "Sporty"},
            {"Bengali", "English", "Hindi", "Tamil", "Telugu", "Kannada", "Malayalam", "Marathi", "Gujarati", "Urdu"}};
    static final Map<String, String> CREATED_BY = Map.of("MYSELF", "Self", "SON", "Parent", "DAUGHTER", "Parent", "BROTHER", "Sibling",
            "SISTER", "Sibling", "RELATIVE", "Relative", "FRIEND", "Friend");

    EditProfile(StandInServer server) {
        super(server);
    }

    @Override
    Object rest(String path, Map<String, String> p, Member caller) {
        switch (path) {
            case "appeditprofile/appownprofile.php":
                if (caller == null) return server.fail(1);
                return ownProfile(caller);
            case "appeditprofile/appeditprofile.php":
                if (caller == null) return server.fail(1);
                return section(caller, p.getOrDefault("EDITFORM", ""));
            case "editProfileUpdate":
                if (caller == null) return server.fail(1);
                return update(caller, p);
            case "editrequestcall":
                // The hobbies prompts' update (AddHobbiesViewModel): the form 8 fields, as the hobbies section sends them.
                if (!"8".equals(p.get("EDITFORM"))) return null;
                return caller == null ? server.fail(1) : update(caller, p);
            default:
                return null;
        }
    }

    /** The own profile, each section as the text it shows. */
    private Object ownProfile(Member m) {
        Map<String, String> d = m.details;
        Map<String, Object> personal = new LinkedHashMap<>();
        personal.put("MATRIID", m.matriId);
        personal.put("NAME", m.name);
        personal.put("GENDER", m.gender.equals("MALE") ? "Male" : "Female");
        personal.put("AGE", m.age + " Yrs");
        personal.put("HEIGHT", m.heightInches > 0 ? m.heightInches / 12 + " Ft " + m.heightInches % 12 + " In" : "");
        personal.put("MARITALSTATUS", pick(MARITAL, String.valueOf(m.maritalStatus)));
        personal.put("PROFILECREATEDBY", CREATED_BY.getOrDefault(m.profileCreatedFor, ""));
        personal.put("BODYTYPE", pick(BODY_TYPE, d.get("bodytype")));
        personal.put("COMPLEXION", pick(COMPLEXION, d.get("complexion")));
        personal.put("EATINGHABITS", pick(EATING, d.get("eatinghabits")));
        personal.put("DRINKINGHABITS", pick(DRINK_SMOKE, d.get("drinkinghabits")));
        personal.put("SMOKINGHABITS", pick(DRINK_SMOKE, d.get("smokinghabits")));
        personal.put("TITLE", "About me");
        personal.put("ABOUTME", m.about);
        Map<String, Object> religious = new LinkedHashMap<>();
        religious.put("RELIGION", Lists.RELIGION.getOrDefault(String.valueOf(m.religion), ""));
        religious.put("MOTHERTONGUE", Lists.name(Lists.MOTHERTONGUE, m.motherTongue));
        religious.put("CASTE", Lists.name(Lists.CASTE, m.caste));
        religious.put("SUBCASTE", first(d.get("subcaste"), Lists.name(Registration.SUBCASTE, Registration.number(d.get("SUBCASTEID")))));
        religious.put("GOTHRA", first(d.get("gothra"), Registration.GOTHRA.getOrDefault(d.getOrDefault("GOTHRAID", ""), "")));
        religious.put("STAR", Lists.STAR.getOrDefault(String.valueOf(m.star), ""));
        Map<String, Object> location = new LinkedHashMap<>();
        location.put("COUNTRY", Lists.name(Lists.COUNTRY, m.countryId));
        location.put("RESIDINGSTATE", Lists.name(Lists.STATE, m.state));
        location.put("RESIDINGCITY", m.city);
        location.put("ANCESTRALORIGIN", first(d.get("ancestral"), Lists.ANCESTRALSTATE.getOrDefault(d.getOrDefault("ansstate", ""), "")));
        Map<String, Object> professional = new LinkedHashMap<>();
        professional.put("EDUCATION", Lists.name(Lists.EDUCATION, m.education));
        professional.put("EMPLOYEDIN", pick(EMPLOYED_IN, d.get("occupationcategory")));
        professional.put("OCCUPATION", Lists.name(Lists.OCCUPATION, m.occupation));
        professional.put("ANNUALINCOME", Lists.ANNUALINCOME.getOrDefault(String.valueOf(m.income), ""));
        Map<String, Object> family = new LinkedHashMap<>();
        family.put("FAMILYVALUE", pick(FAMILY_VALUE, d.get("familyval")));
        family.put("FAMILYTYPE", pick(FAMILY_TYPE, d.get("familytype")));
        family.put("FAMILYSTATUS", pick(FAMILY_STATUS, d.get("familystatus")));
        family.put("FATHEROCCUPATION", pick(FATHER_OCCUPATION, d.get("fatherocc")));
        family.put("MOTHEROCCUPATION", pick(MOTHER_OCCUPATION, d.get("motherocc")));
        family.put("BROTHERS", Map.of("NOOFBROTHERS", siblings(d.get("brotherVal")), "BROTHERSMARRIED", siblings(d.get("brothermarriedVal"))));
        family.put("SISTERS", Map.of("NOOFSISTERS", siblings(d.get("sisterVal")), "SISTERMARRIED", siblings(d.get("sistermarriedVal"))));
        family.put("ABOUTFAMILYTITLE", "About my family");
        family.put("ABOUTFAMILY", d.getOrDefault("aboutfamily", ""));
        Map<String, Object> hobbies = new LinkedHashMap<>();
        String[][] kinds = {{"HOBBIES", "hobbies"}, {"INTERESTS", "interest"}, {"MUSIC", "music"}, {"READS", "read"}, {"MOVIES", "movie"},
                {"SPORTS", "sports"}, {"CUISINE", "food"}, {"DRESSSTYLE", "dress"}, {"LANGUAGES", "lang"}};
        for (int k = 0; k < kinds.length; k++) {
            // The names picked (the app's lists, numbered from 1), then the text typed; "-" when neither.
            List<String> shown = new ArrayList<>();
            for (String id : d.getOrDefault(kinds[k][1], "").split("~")) {
                int i = Registration.number(id);
                if (i > 0 && i <= HOBBY_LISTS[k].length) shown.add(HOBBY_LISTS[k][i - 1]);
            }
            if (!d.getOrDefault(kinds[k][1] + "desc", "").isEmpty()) shown.add(d.get(kinds[k][1] + "desc"));
            hobbies.put(kinds[k][0], shown.isEmpty() ? "-" : String.join(", ", shown));
        }
        Map<String, Object> pref = new LinkedHashMap<>();
        pref.put("AGE", Map.of("FROM", m.ppAgeFrom, "TO", m.ppAgeTo));
        pref.put("HEIGHT", Map.of("FROM", m.ppHeightFrom / 12 + " Ft " + m.ppHeightFrom % 12 + " In", "TO", m.ppHeightTo / 12 + " Ft " + m.ppHeightTo % 12 + " In"));
        pref.put("MARITALSTATUS", names(m.ppMaritalStatus, id -> pick(MARITAL, String.valueOf(id))));
        pref.put("RELIGION", names(m.ppReligion, id -> Lists.RELIGION.getOrDefault(String.valueOf(id), "")));
        pref.put("MOTHERTONGUE", names(m.ppMotherTongue, id -> Lists.name(Lists.MOTHERTONGUE, id)));
        pref.put("PARTNERDESCLABEL", "About the partner I am looking for");
        pref.put("PARTNERDESCRIPTION", d.getOrDefault("aboutpartner", ""));
        Map<String, Object> det = new LinkedHashMap<>();
        det.put("PERSONALINFO", personal);
        det.put("RELIGIOUSINFO", religious);
        det.put("LOCATIONINFO", location);
        det.put("PROFESSIONALINFO", professional);
        det.put("FAMILYINFO", family);
        det.put("HOBBIESINFO", hobbies);
        det.put("MEMBERPREF", pref);
        det.put("ACCEPTABLEFLAG", 0);
        Map<String, Object> r = server.ok();
        r.put("PROFILEDET", det);
        return r;
    }

    /** A section's values as its form fills them in: the keys of the app's lists. */
    private Object section(Member m, String form) {
        Map<String, String> d = m.details;
        Map<String, Object> r = server.ok();
        switch (form) {
            case "6": {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("FAMILYVALUE", d.getOrDefault("familyval", ""));
                f.put("FAMILYTYPE", d.getOrDefault("familytype", ""));
                f.put("FAMILYSTATUS", d.getOrDefault("familystatus", ""));
                f.put("NEWDROPSTATUS", "1");
                f.put("FATHEROCCUPATION", d.getOrDefault("fatherocc", ""));
                f.put("MOTHEROCCUPATION", d.getOrDefault("motherocc", ""));
                f.put("ANCESTRALSTATE", d.getOrDefault("ansstate", ""));
                f.put("ANCESTRALORIGIN", d.getOrDefault("ancestral", ""));
                f.put("BROTHERS", d.getOrDefault("brotherVal", ""));
                f.put("BROTHERSMARRIED", d.getOrDefault("brothermarriedVal", ""));
                f.put("SISTERS", d.getOrDefault("sisterVal", ""));
                f.put("SISTERSMARRIED", d.getOrDefault("sistermarriedVal", ""));
                r.put("FAMILYINFO", f);
                return r;
            }
            case "4": {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("COUNTRYSELECTED", String.valueOf(m.countryId));
                l.put("RESIDINGSTATE", String.valueOf(m.state));
                l.put("RESIDINGAREA", "");
                String cityId = "";
                for (Map.Entry<String, String> c : Registration.CITY.getOrDefault(String.valueOf(m.state), Map.of()).entrySet()) {
                    if (c.getValue().equals(m.city)) cityId = c.getKey();
                }
                l.put("RESIDINGCITYID", cityId);
                l.put("RESIDINGCITYVALUE", m.city);
                l.put("RESIDINGCITY", m.city);
                l.put("CITIZENSHIP", d.getOrDefault("memcitizen", String.valueOf(m.countryId)));
                l.put("RESIDENTSTATUS", d.getOrDefault("memresistatus", "1"));
                l.put("ANCESTRALSTATE", d.getOrDefault("ansstate", ""));
                l.put("ANCESTRALORIGIN", d.getOrDefault("ancestral", ""));
                r.put("LOCATIONINFO", l);
                return r;
            }
            case "8": {
                Map<String, Object> h = new LinkedHashMap<>();
                for (String[] kind : new String[][]{{"HOBBIES", "hobbies"}, {"INTERESTS", "interest"}, {"MUSIC", "music"}, {"BOOKS", "read"},
                        {"MOVIES", "movie"}, {"SPORTS", "sports"}, {"DRESSSTYLE", "dress"}, {"FOOD", "food"}, {"LANGUAGES", "lang"}}) {
                    h.put(kind[0] + "SELECTED", d.getOrDefault(kind[1], ""));
                    h.put(kind[0] + "OTHERS", d.getOrDefault(kind[1] + "desc", ""));
                }
                r.put("HOBBIESINFO", h);
                return r;
            }
            default: {
                Map<String, Object> rel = new LinkedHashMap<>();
                rel.put("STAR", String.valueOf(m.star));
                rel.put("GOTHRA", d.getOrDefault("gothra", ""));
                rel.put("GOTHRAID", d.getOrDefault("GOTHRAID", ""));
                raasi(rel);
                r.put("RELIGIONINFO", rel);
                return r;
            }
        }
    }

    /** A section's update: each field kept where the profile reads it from. */
    private Object update(Member m, Map<String, String> p) {
        String form = p.getOrDefault("EDITFORM", "");
        if (form.isEmpty()) return server.fail(2);
        for (Map.Entry<String, String> e : p.entrySet()) {
            String key = e.getKey();
            if (key.equals(key.toUpperCase()) || key.equals("Lang") || key.startsWith("_")) continue;
            String value = e.getValue();
            // "text!~!key": the key when one was picked, else the text typed ("new!~!old" for the country).
            if (value.contains("!~!")) {
                String[] parts = value.split("!~!", -1);
                value = key.equals("memcountry") || parts[1].isEmpty() || parts[1].equals("0") ? parts[0] : parts[1];
            }
            m.details.put(key, value);
            if (Home.KEPT_AS.containsKey(key)) m.details.put(Home.KEPT_AS.get(key), value);
            switch (key) {
                case "name": if (!value.isEmpty()) m.name = value; break;
                case "maritalstatus": if (Registration.number(value) > 0) m.maritalStatus = Registration.number(value); break;
                case "aboutme": m.about = value; break;
                case "star": case "memstar": if (Registration.number(value) > 0) m.star = Registration.number(value); break;
                case "ppagefrom": if (Registration.number(value) > 0) m.ppAgeFrom = Registration.number(value); break;
                case "ppageto": if (Registration.number(value) > 0) m.ppAgeTo = Registration.number(value); break;
                case "ppmaritalstatus": ids(value, m.ppMaritalStatus); break;
                case "ppreligion": ids(value, m.ppReligion); break;
                case "ppmothertongue": ids(value, m.ppMotherTongue); break;
                case "memcountry": if (Registration.number(value) > 0) m.countryId = Registration.number(value); break;
                case "memresistate": if (Registration.number(value) > 0) m.state = Registration.number(value); break;
                case "memresicity": {
                    String city = Registration.CITY.getOrDefault(String.valueOf(m.state), Map.of()).get(value);
                    m.city = city != null ? city : value.isEmpty() ? m.city : value;
                    break;
                }
                default:
                    break;
            }
        }
        shown(m);
        Map<String, Object> r = server.ok();
        r.put("SUCCESSCONTENT", "Your profile has been updated.");
        return r;
    }

    /** The family, lifestyle and work lines of the profile page others see (Profile), from the kept values. */
    static void shown(Member m) {
        Map<String, String> d = m.details;
        line(d, "FAMILY", join(", ", pick(FAMILY_VALUE, d.get("familyval")), pick(FAMILY_TYPE, d.get("familytype")), pick(FAMILY_STATUS, d.get("familystatus"))));
        String father = pick(FATHER_OCCUPATION, d.get("fatherocc")), mother = pick(MOTHER_OCCUPATION, d.get("motherocc"));
        line(d, "PARENTS", join(", ", father.isEmpty() ? "" : "Father: " + father, mother.isEmpty() ? "" : "Mother: " + mother));
        line(d, "BROTHERSDETAILS", siblingLine("brother", d.get("brotherVal"), d.get("brothermarriedVal")));
        line(d, "SISTERSDETAILS", siblingLine("sister", d.get("sisterVal"), d.get("sistermarriedVal")));
        line(d, "ABOUTFAMILY", d.getOrDefault("aboutfamily", ""));
        line(d, "EATINGHABITS", pick(EATING, d.get("eatinghabits")));
        line(d, "DRINKINGHABITS", pick(DRINK_SMOKE, d.get("drinkinghabits")));
        line(d, "SMOKINGHABITS", pick(DRINK_SMOKE, d.get("smokinghabits")));
        line(d, "EMPLOYEDIN", pick(EMPLOYED_IN, d.get("occupationcategory")));
    }

    private static void line(Map<String, String> d, String key, String value) {
        if (value.isEmpty()) d.remove(key);
        else d.put(key, value);
    }

    private static String join(String sep, String... parts) {
        List<String> given = new ArrayList<>();
        for (String part : parts) if (!part.isEmpty()) given.add(part);
        return String.join(sep, given);
    }

    /** "2 brothers (1 married)", "No brothers", or "" when not given. */
    private static String siblingLine(String kind, String count, String married) {
        if (count == null || count.isEmpty()) return "";
        if (count.equals("99")) return "No " + kind + "s";
        String line = count + " " + kind + (count.equals("1") ? "" : "s");
        return married == null || married.isEmpty() || married.equals("99") || married.equals("0") ? line : line + " (" + married + " married)";
    }

    private static void ids(String value, java.util.Set<Integer> into) {
        into.clear();
        for (String id : value.split("~")) if (Registration.number(id) > 0) into.add(Registration.number(id));
    }

    private static String pick(String[] names, String key) {
        int i = Registration.number(key);
        return i > 0 && i < names.length ? names[i] : "";
    }

    private static String first(String a, String b) {
        return a != null && !a.isEmpty() ? a : b;
    }

    /** A sibling count as the app keys it: 99 none, n for n. */
    private static String siblings(String key) {
        if (key == null || key.isEmpty()) return "-";
        return key.equals("99") ? "None" : key;
    }

    private static String names(java.util.Set<Integer> ids, java.util.function.IntFunction<String> name) {
        if (ids.isEmpty()) return "Any";
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(name.apply(id));
        return String.join(", ", out);
    }

    /** The raasis of each star (its four quarters over the twelve raasis of nine quarters each) and their names, as the star and raasi pickers read them. */
    static void raasi(Map<String, Object> info) {
        String[] names = {"Mesham", "Rishabam", "Mithunam", "Kadagam", "Simmam", "Kanni", "Thulam", "Viruchigam", "Dhanusu", "Makaram", "Kumbam", "Meenam"};
        Map<String, List<String>> ofStar = new LinkedHashMap<>();
        Map<String, String> value = new LinkedHashMap<>();
        for (int r = 1; r <= 12; r++) value.put(String.valueOf(r), names[r - 1]);
        for (int star = 1; star <= 27; star++) {
            List<String> raasis = new ArrayList<>();
            for (int r = (4 * star - 4) / 9 + 1; r <= (4 * star - 1) / 9 + 1; r++) raasis.add(String.valueOf(r));
            ofStar.put(String.valueOf(star), raasis);
        }
        info.put("DOMAINRAASIDETAILS", ofStar);
        info.put("DOMAINRAASIVALUE", value);
    }
}
