package standin;

/**
 * Stands in for the app's server: the members and the array versions the server starts with.
 * Log in with M1000001 / Secret@123 (or priya@example.com, or mobile 9000000001 by OTP).
 * Profiles use the ids of Lists; the men differ from Priya's partner preference (Hindu, never
 * married, 27 to 35, 5 ft 4 in to 6 ft 4 in) in one way each, or meet it.
 */
public class DataSet {
    public static final String HELPLINE_PAYMENT = "1800-000-0001";
    public static final String HELPLINE_WHATSAPP = "1800-000-0002";
    public static final String HELPLINE_PAID = "1800-000-0003";
    public static final String HELPLINE_PRIME = "1800-000-0004";

    /** The state (Lists.STATE, INDIASTATELIST) of each city of the data set. */
    static final java.util.Map<String, Integer> CITY_STATE = java.util.Map.of("Chennai", 1, "Coimbatore", 1, "Kochi", 2,
            "Thiruvananthapuram", 2, "Bengaluru", 3, "Hyderabad", 4, "Mumbai", 5, "Delhi", 6);

    static void fill(StandInServer server) {
        Member priya = add(server, new Member("M1000001", "Secret@123", "Priya Raman", "FEMALE", "priya@example.com", "9000000001", "IN", "MYSELF", 120),
                28, 63, 1, 1, 1, 1, "Chennai", 1, 1, 5, 4);
        priya.ppAgeFrom = 27;
        priya.ppAgeTo = 35;
        priya.ppHeightFrom = 64;
        priya.ppHeightTo = 76;
        priya.ppMaritalStatus.add(1);
        priya.ppReligion.add(1);
        priya.about = "I work as a software professional in Chennai and love Carnatic music.";
        Member arjun = add(server, new Member("M1000002", "Arjun#2024", "Arjun Kumar", "MALE", "arjun@example.com", "9000000002", "IN", "MYSELF", 45),
                30, 70, 1, 1, 1, 1, "Chennai", 2, 1, 6, 7);
        arjun.ppAgeFrom = 24;
        arjun.ppAgeTo = 30;
        // Two profiles a parent manages from one mobile number.
        add(server, new Member("M1000003", "Kavya!789", "Kavya Nair", "FEMALE", "kavya@example.com", "9000000003", "IN", "DAUGHTER", 300),
                25, 62, 1, 1, 2, 3, "Kochi", 5, 5, 3, 10);
        add(server, new Member("M1000004", "Rahul$321", "Rahul Nair", "MALE", "rahul@example.com", "9000000003", "IN", "SON", 10),
                26, 69, 1, 1, 2, 3, "Kochi", 1, 1, 4, 12);
        add(server, new Member("M1000005", "Vikram@55", "Vikram Reddy", "MALE", "vikram@example.com", "9000000005", "IN", "MYSELF", 200),
                32, 72, 1, 1, 3, 2, "Hyderabad", 2, 1, 8, 13);
        add(server, new Member("M1000006", "Karthik@66", "Karthik Iyer", "MALE", "karthik@example.com", "9000000006", "IN", "MYSELF", 2),
                29, 68, 1, 1, 1, 1, "Coimbatore", 4, 3, 7, 15);
        add(server, new Member("M1000007", "Sanjay@77", "Sanjay Menon", "MALE", "sanjay@example.com", "9000000007", "IN", "MYSELF", 90),
                34, 71, 3, 1, 2, 3, "Kochi", 7, 6, 6, 17);
        add(server, new Member("M1000008", "Imran@88", "Imran Khan", "MALE", "imran@example.com", "9000000008", "IN", "MYSELF", 60),
                31, 70, 1, 2, 11, 5, "Chennai", 1, 1, 6, 1);
        add(server, new Member("M1000009", "Rohan@99", "Rohan Sharma", "MALE", "rohan@example.com", "9000000009", "IN", "SON", 1),
                33, 74, 1, 1, 4, 5, "Delhi", 7, 6, 8, 20);
        add(server, new Member("M1000010", "Anand@10", "Anand Rao", "MALE", "anand@example.com", "9000000010", "IN", "MYSELF", 400),
                38, 69, 1, 1, 3, 2, "Bengaluru", 3, 3, 8, 22);
        add(server, new Member("M1000011", "Suresh@11", "Suresh Pillai", "MALE", "suresh@example.com", "9000000011", "IN", "BROTHER", 15),
                28, 66, 1, 1, 2, 3, "Thiruvananthapuram", 6, 5, 4, 24);
        add(server, new Member("M1000012", "Meera@12", "Meera Krishnan", "FEMALE", "meera@example.com", "9000000012", "IN", "MYSELF", 30),
                27, 64, 1, 1, 1, 1, "Chennai", 3, 3, 7, 5);
        add(server, new Member("M1000013", "Divya@13", "Divya Reddy", "FEMALE", "divya@example.com", "9000000013", "IN", "DAUGHTER", 3),
                24, 61, 1, 1, 3, 2, "Hyderabad", 5, 5, 3, 8);
        add(server, new Member("M1000014", "Ayesha@14", "Ayesha Siddiqui", "FEMALE", "ayesha@example.com", "9000000014", "IN", "MYSELF", 75),
                26, 63, 1, 2, 11, 5, "Mumbai", 7, 6, 6, 9);

        priya.photos.add("M1000001_1.jpg");
        server.member("M1000002").photos.add("M1000002_1.jpg");
        server.member("M1000005").photos.add("M1000005_1.jpg");
        server.member("M1000012").photos.add("M1000012_1.jpg");
        server.send("M1000002", "M1000001", Comm.INTEREST, "");
        server.send("M1000002", "M1000001", Comm.MESSAGE, "Hello Priya, I liked your profile.");
        priya.notifications.add("Arjun Kumar sent you an interest");

        for (int id = 1; id <= 12; id++) server.arrayVersions.put(String.valueOf(id), 3);
        server.arrayVersions.put("75", 1);
        // Meera's second photo (the photo area's manage-photos tests).
        server.member("M1000012").photos.add("M1000012_2.jpg");
        // Members online to chat (the chat area's buddy lists).
        for (String id : new String[]{"M1000002", "M1000005", "M1000006", "M1000012"}) server.member(id).online = true;
        // A Tamil man outside Priya's preference (older than 35) who looks for younger women: the dashboard's suggestions for her.
        add(server, new Member("M1000015", "Ganesh@15", "Ganesh Subramanian", "MALE", "ganesh@example.com", "9000000015", "IN", "MYSELF", 50),
                37, 67, 1, 1, 1, 1, "Chennai", 2, 1, 6, 6).ppAgeTo = 26;
        // Divya has added no horoscope: her profile offers the horoscope request.
        server.member("M1000013").details.put("HOROSCOPE", "N");
        // Karthik's login names no web app: "Upgrade now" opens the native packages for him.
        server.member("M1000006").webApps = false;
        // Ayesha has not verified her mobile number: her login asks for it first.
        server.member("M1000014").details.put("MOBILEVERIFIED", "0");
        // The others' lifestyle, family and work, under the edit forms' keys (the app's lists, numbered from 1), which refine's
        // lists count and narrow by: one digit a member, M1000002 first, 0 for none given. Sanjay's children live apart from him.
        String[][] more = {{"eatinghabits", "12113211231121"}, {"drinkinghabits", "11213111211311"}, {"smokinghabits", "11112111311111"},
                {"complexion", "23324153213432"}, {"bodytype", "21322413221324"}, {"familyval", "23221342312231"}, {"familytype", "21223121322112"},
                {"familystatus", "12213241122321"}, {"occupationcategory", "22316214252631"}, {"physicalstatus", "00000000200000"},
                {"havechildren", "00000200000000"}};
        for (String[] values : more) {
            for (int i = 0; i < values[1].length(); i++) {
                if (values[1].charAt(i) != '0') server.member("M" + (1000002 + i)).details.put(values[0], values[1].substring(i, i + 1));
            }
        }
        // Subcastes and gothras (Registration.SUBCASTE, GOTHRA) of the members whose caste has them: id, subcaste, gothra.
        String[][] clan = {{"M1000001", "1", "1"}, {"M1000002", "1", "2"}, {"M1000006", "2", "3"}, {"M1000012", "3", "1"},
                {"M1000015", "3", "1"}, {"M1000003", "11", null}, {"M1000004", "12", null}, {"M1000007", "11", null},
                {"M1000011", "12", null}, {"M1000005", "21", null}, {"M1000010", "22", null}, {"M1000013", "22", null}};
        for (String[] c : clan) {
            server.member(c[0]).details.put("SUBCASTEID", c[1]);
            if (c[2] != null) server.member(c[0]).details.put("GOTHRAID", c[2]);
        }
    }

    /** Adds a member with age, height (inches), marital status, religion, caste, mother tongue, city, education, occupation, income and star. */
    static Member add(StandInServer server, Member m, int age, int heightInches, int maritalStatus, int religion, int caste,
                      int motherTongue, String city, int education, int occupation, int income, int star) {
        m.age = age;
        m.heightInches = heightInches;
        m.maritalStatus = maritalStatus;
        m.religion = religion;
        m.caste = caste;
        m.motherTongue = motherTongue;
        m.city = city;
        m.state = CITY_STATE.getOrDefault(city, 1);
        m.education = education;
        m.occupation = occupation;
        m.income = income;
        m.star = star;
        server.members.put(m.matriId, m);
        return m;
    }
}
