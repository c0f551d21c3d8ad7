package standin;

/**
 * Stands in for the app's server: the members and the array versions the server starts with.
 * Log in with M1000001 / Secret@123 (or priya@example.com, or mobile 9000000001 by OTP).
 */
public class DataSet {
    public static final String HELPLINE_PAYMENT = "1800-000-0001";
    public static final String HELPLINE_WHATSAPP = "1800-000-0002";
    public static final String HELPLINE_PAID = "1800-000-0003";
    public static final String HELPLINE_PRIME = "1800-000-0004";

    static void fill(StandInServer server) {
        add(server, new Member("M1000001", "Secret@123", "Priya Raman", "FEMALE", "priya@example.com", "9000000001", "IN", "MYSELF", 120));
        add(server, new Member("M1000002", "Arjun#2024", "Arjun Kumar", "MALE", "arjun@example.com", "9000000002", "IN", "MYSELF", 45));
        // Two profiles a parent manages from one mobile number.
        add(server, new Member("M1000003", "Kavya!789", "Kavya Nair", "FEMALE", "kavya@example.com", "9000000003", "IN", "DAUGHTER", 300));
        add(server, new Member("M1000004", "Rahul$321", "Rahul Nair", "MALE", "rahul@example.com", "9000000003", "IN", "SON", 10));

        Member priya = server.members.get("M1000001");
        priya.photos.add("M1000001_1.jpg");
        priya.interests.add("M1000002");
        priya.messages.add("M1000002: Hello Priya, I liked your profile.");
        priya.notifications.add("M1000002 sent you an interest");
        server.members.get("M1000002").photos.add("M1000002_1.jpg");

        for (int id = 1; id <= 12; id++) server.arrayVersions.put(String.valueOf(id), 3);
        server.arrayVersions.put("75", 1);
    }

    private static void add(StandInServer server, Member m) {
        server.members.put(m.matriId, m);
    }
}
