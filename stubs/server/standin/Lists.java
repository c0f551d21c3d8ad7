package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the app's server: the lists its forms pick from (religions, castes, mother
 * tongues, countries, states, education, occupations, stars, incomes, currencies), keyed by the
 * ids the members' profiles carry. The dynamic-populate reply sends them under the names the app's
 * AssetBundle reads.
 */
public final class Lists {
    static final Map<String, String> RELIGION = map("1", "Hindu", "2", "Muslim", "3", "Christian", "4", "Sikh", "5", "Jain", "6", "Buddhist");
    /** Mother tongues in the two groups the app's forms read: "Frequently selected options" (first, as registration reads them) and "More options". */
    static final Map<String, Map<String, String>> MOTHERTONGUE = group(
            "Frequently selected options", map("1", "Tamil", "2", "Telugu", "3", "Malayalam", "4", "Kannada"),
            "More options", map("5", "Hindi", "6", "Punjabi", "7", "Bengali", "8", "Marathi"));
    /**
     * Castes by category, as the app asks for them: "religion|0" all castes of a religion (998 and
     * 999: no bar, others), for Hindus "1|motherTongue" the castes of that language's Hindus, and
     * "9|0" the castes of every religion (refine looks it up when any religion is chosen).
     */
    static final Map<String, Map<String, String>> CASTE = group(
            "1|0", map("1", "Iyer", "2", "Nair", "3", "Reddy", "4", "Agarwal", "5", "Brahmin - Others", "998", "Caste no bar", "999", "Others"),
            "1|1", map("1", "Iyer", "5", "Brahmin - Others"),
            "1|2", map("3", "Reddy", "5", "Brahmin - Others"),
            "1|3", map("2", "Nair", "1", "Iyer", "5", "Brahmin - Others"),
            "1|4", map("5", "Brahmin - Others"),
            "1|5", map("4", "Agarwal", "5", "Brahmin - Others"),
            "1|6", map("4", "Agarwal"),
            "1|7", map("5", "Brahmin - Others"),
            "1|8", map("4", "Agarwal", "5", "Brahmin - Others"),
            "2|0", map("11", "Sunni", "12", "Shia", "998", "Caste no bar"),
            "3|0", map("21", "Christian - Catholic", "22", "Christian - Protestant", "23", "Christian - Others", "998", "Division no bar"),
            "4|0", map("31", "Jat", "32", "Ramgarhia", "998", "Caste no bar"),
            "5|0", map("41", "Digambar", "42", "Shwetamber", "998", "Caste no bar"),
            "6|0", map("51", "Buddhist - Others", "998", "Caste no bar"),
            "9|0", map("1", "Iyer", "2", "Nair", "3", "Reddy", "4", "Agarwal", "5", "Brahmin - Others", "11", "Sunni", "12", "Shia",
                    "21", "Christian - Catholic", "22", "Christian - Protestant", "23", "Christian - Others", "31", "Jat", "32", "Ramgarhia",
                    "41", "Digambar", "42", "Shwetamber", "51", "Buddhist - Others", "998", "Caste no bar"));
    static final Map<String, String> ALTCASTE = map("1", "Iyer", "2", "Nair", "3", "Reddy");
    static final Map<String, Map<String, String>> COUNTRY = group(
            "Frequently selected", map("98", "India", "222", "United States", "221", "United Kingdom"),
            "Other countries", map("13", "Australia", "39", "Canada", "220", "United Arab Emirates", "189", "Singapore"));
    static final Map<String, String> TOPCOUNTRY = map("98", "India", "222", "United States", "221", "United Kingdom");
    static final Map<String, Map<String, String>> OCCUPATION = group(
            "Engineering", map("1", "Software Professional", "2", "Civil Engineer"),
            "Medicine", map("3", "Doctor", "4", "Nurse"),
            "Others", map("5", "Teacher", "6", "Business Owner", "7", "Not Working"));
    static final Map<String, String> STAR = map("1", "Ashwini", "2", "Bharani", "3", "Karthigai", "4", "Rohini",
            "5", "Mrigashirsha", "6", "Thiruvathirai", "7", "Punarpoosam", "8", "Poosam", "9", "Ayilyam",
            "10", "Makam", "11", "Pooram", "12", "Uthiram", "13", "Hastham", "14", "Chithirai", "15", "Swathi",
            "16", "Visakam", "17", "Anusham", "18", "Kettai", "19", "Moolam", "20", "Pooradam", "21", "Uthradam",
            "22", "Thiruvonam", "23", "Avittam", "24", "Sadayam", "25", "Poorattathi", "26", "Uthirattathi", "27", "Revathi");
    static final Map<String, Map<String, String>> EDUCATION = group(
            "Engineering", map("1", "B.E / B.Tech", "2", "M.E / M.Tech"),
            "Medicine", map("3", "MBBS", "4", "MD / MS"),
            "Arts and Science", map("5", "B.Sc", "6", "B.A", "7", "M.B.A"));
    /** States by country list: the list names LocalData maps country ids to. */
    static final Map<String, Map<String, String>> STATE = group(
            "INDIASTATELIST", map("1", "Tamil Nadu", "2", "Kerala", "3", "Karnataka", "4", "Andhra Pradesh",
                    "5", "Maharashtra", "6", "Delhi", "7", "Punjab", "8", "West Bengal", "9", "Telangana", "10", "Goa",
                    "11", "Gujarat", "12", "Rajasthan", "13", "Madhya Pradesh", "14", "Uttar Pradesh", "15", "Bihar",
                    "16", "Jharkhand", "17", "Odisha", "18", "Chhattisgarh", "19", "Haryana", "20", "Himachal Pradesh",
                    "21", "Uttarakhand", "22", "Jammu and Kashmir", "23", "Ladakh", "24", "Assam", "25", "Arunachal Pradesh",
                    "26", "Manipur", "27", "Meghalaya", "28", "Mizoram", "29", "Nagaland", "30", "Sikkim", "31", "Tripura",
                    "32", "Puducherry", "33", "Chandigarh", "34", "Andaman and Nicobar Islands", "35", "Lakshadweep",
                    "36", "Dadra and Nagar Haveli and Daman and Diu"),
            "USSTATELIST", map("101", "California", "102", "New Jersey", "103", "Texas"),
            "UKSTATELIST", map("201", "England", "202", "Scotland"));
    /** The state clusters, under the ids the app keeps for them (1001 to 1006), and the states of each. */
    static final Map<String, Map<String, String>> STATECLUSTER = group(
            "1001", map("1", "Tamil Nadu", "2", "Kerala", "3", "Karnataka", "4", "Andhra Pradesh", "9", "Telangana", "32", "Puducherry"),
            "1002", map("5", "Maharashtra", "10", "Goa", "11", "Gujarat", "12", "Rajasthan"),
            "1003", map("6", "Delhi", "7", "Punjab", "14", "Uttar Pradesh", "19", "Haryana", "20", "Himachal Pradesh"),
            "1004", map("8", "West Bengal", "15", "Bihar", "16", "Jharkhand", "17", "Odisha"),
            "1005", map("13", "Madhya Pradesh", "18", "Chhattisgarh"),
            "1006", map("24", "Assam", "26", "Manipur", "27", "Meghalaya", "31", "Tripura"));
    static final Map<String, String> CLUSTERNAMES = map("1001", "South India", "1002", "West India", "1003", "North India",
            "1004", "East India", "1005", "Central India", "1006", "North East India");
    static final Map<String, String> ANNUALINCOME = map("1", "Below Rs 1 Lakh", "2", "Rs 1 - 3 Lakhs", "3", "Rs 3 - 5 Lakhs",
            "4", "Rs 5 - 7 Lakhs", "5", "Rs 7 - 10 Lakhs", "6", "Rs 10 - 15 Lakhs", "7", "Rs 15 - 20 Lakhs", "8", "Above Rs 20 Lakhs");
    /** Mother tongue id to the id of its domain (Config.domain_name names them), as the app reads DOMAIN_array.json. */
    static final Map<String, String> DOMAINMAP = map("1", "2", "2", "3", "3", "4", "4", "5", "5", "6", "6", "8", "7", "7", "8", "9");
    static final Map<String, Map<String, String>> TOPPROFESSIONS = group(
            "Top professions", map("1", "Software Professional", "3", "Doctor", "5", "Teacher"));
    static final List<String> ANCESTRAL_MOTHERTONGUE = List.of("1", "3");
    static final Map<String, String> ANCESTRALSTATE = map("1", "Tamil Nadu", "2", "Kerala");
    /** Currency of each country, "code - name" as the forms split it. */
    static final Map<String, String> CURRENCY = map("98", "INR - Indian Rupee", "222", "USD - US Dollar", "221", "GBP - Pound Sterling",
            "220", "AED - UAE Dirham", "189", "SGD - Singapore Dollar");

    private Lists() {
    }

    /** The dynamic-populate reply's lists, each under the name the app reads it by. */
    public static Map<String, Object> bundle() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RELIGIONLIST", Map.of("RELIGION", RELIGION));
        m.put("MOTHERTONGUELIST", Map.of("MOTHERTONGUE", MOTHERTONGUE));
        List<Map<String, Object>> castes = new ArrayList<>();
        CASTE.forEach((category, names) -> castes.add(Map.of("CATEGORY", category, "CASTE", names)));
        m.put("CASTELIST", Map.of("CASTESET", castes));
        m.put("ALTERNATIVECASTELIST", Map.of("ALTCASTE", ALTCASTE));
        m.put("COUNTRYLIST", Map.of("COUNTRY", COUNTRY));
        m.put("TOPCOUNTRY", Map.of("TOPCOUNTRY", TOPCOUNTRY));
        m.put("OCCUPATIONLIST", Map.of("OCCUPATION", OCCUPATION));
        m.put("COMMONSTARLIST", Map.of("STAR", STAR));
        m.put("INCOMECURRENCYHASH", Map.of("CURRENCY", CURRENCY));
        m.put("EDUCATIONLIST", Map.of("EDUCATION", EDUCATION));
        m.put("STATELIST", Map.of("STATE", STATE));
        m.put("STATECLUSTERING", Map.of("STATECLUSTER", STATECLUSTER, "CLUSTERNAMES", CLUSTERNAMES));
        m.put("ANNUALINCOMEARRAY", Map.of("ANNUALINCOME", ANNUALINCOME));
        m.put("DOMAINMAP", Map.of("DOMAINMAP", DOMAINMAP));
        m.put("TOPPROFESSIONSARRAY", Map.of("TOPPROFESSIONS", TOPPROFESSIONS));
        m.put("ANCESTRAL_MOTHERTONGUE_MAPPING", Map.of("ANCESTRAL_MOTHERTONGUE", ANCESTRAL_MOTHERTONGUE));
        m.put("ANCESTRALSTATELIST", Map.of("ANCESTRALSTATE", ANCESTRALSTATE));
        return m;
    }

    /** The name of an id in a grouped list, or "". */
    static String name(Map<String, Map<String, String>> groups, int id) {
        for (Map<String, String> names : groups.values()) {
            if (names.containsKey(String.valueOf(id))) return names.get(String.valueOf(id));
        }
        return "";
    }

    static Map<String, String> map(String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, String>> group(Object... pairs) {
        Map<String, Map<String, String>> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], (Map<String, String>) pairs[i + 1]);
        return m;
    }
}
