package standin;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the app's server: one member of the server's data set, with the profile the
 * login returns and what other members sent to them.
 */
public class Member {
    public final String matriId;
    public String password;
    public final String name;
    public final String gender;
    public final String email;
    public final String mobile;
    public final String country;
    public final String profileCreatedFor;
    public final long registeredAt;
    public final String tokenId;
    public boolean suspended;
    public String currentToken;
    public final List<String> photos = new ArrayList<>();
    public final List<String> interests = new ArrayList<>();
    public final List<String> messages = new ArrayList<>();
    public final List<String> notifications = new ArrayList<>();

    public Member(String matriId, String password, String name, String gender, String email, String mobile,
                  String country, String profileCreatedFor, int daysRegistered) {
        this.matriId = matriId;
        this.password = password;
        this.name = name;
        this.gender = gender;
        this.email = email;
        this.mobile = mobile;
        this.country = country;
        this.profileCreatedFor = profileCreatedFor;
        this.registeredAt = System.currentTimeMillis() - daysRegistered * 86_400_000L;
        this.tokenId = "T" + Integer.toHexString((matriId + password).hashCode());
    }

    /** The encrypted id the server hands out for this member. */
    public String encId() {
        return java.util.Base64.getEncoder().encodeToString(matriId.getBytes());
    }

    public int daysRegistered() {
        return (int) ((System.currentTimeMillis() - registeredAt) / 86_400_000L);
    }
}
