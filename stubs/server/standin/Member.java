package standin;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the app's server: one member of the server's data set, with the profile the
 * login returns and what other members sent to them.
 */
public class Member {
    public final String matriId;
    public String password;
    public String name;
    public final String gender;
    public String email;
    public String mobile;
    public final String country;
    public final String profileCreatedFor;
    public final long registeredAt;
    /** The member's live tokens: one for each login (and each token memtoken.php renews). */
    public final Set<String> tokens = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The tokens a logout ended: calls made with them are refused. */
    public final Set<String> endedTokens = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public boolean suspended;
    public final List<String> photos = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<String> notifications = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The profile, with the ids of the server's lists (Lists): religion, caste, mother tongue, ... */
    public int age = 28;
    public int heightInches = 64;
    /** 1 never married, 2 widowed, 3 divorced, 4 awaiting divorce. */
    public int maritalStatus = 1;
    public int religion = 1;
    public int caste = 1;
    public int motherTongue = 1;
    public int countryId = 98;
    public int state = 1;
    public String city = "Chennai";
    public int education = 1;
    public int occupation = 1;
    public int income = 5;
    public int star = 1;
    public boolean paid;
    public String about = "";
    /** Every other field of the profile, under the name the edit forms send it. */
    public final Map<String, String> details = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    /** Partner preference: the ranges and the accepted values (empty: any). */
    public int ppAgeFrom = 21;
    public int ppAgeTo = 40;
    public int ppHeightFrom = 48;
    public int ppHeightTo = 84;
    public final Set<Integer> ppMaritalStatus = new LinkedHashSet<>();
    public final Set<Integer> ppReligion = new LinkedHashSet<>();
    public final Set<Integer> ppMotherTongue = new LinkedHashSet<>();

    /** What this member did to others: shortlisted, blocked and ignored members, private notes. */
    public final Set<String> shortlist = new java.util.concurrent.CopyOnWriteArraySet<>();
    public final Set<String> blocked = new java.util.concurrent.CopyOnWriteArraySet<>();
    public final Set<String> ignored = new LinkedHashSet<>();
    public final Map<String, String> notes = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** Members who viewed this profile, the latest last. */
    public final List<String> viewedBy = new java.util.concurrent.CopyOnWriteArrayList<>();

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
    }

    /** A new live token, for a login. */
    public String newToken() {
        String token = "T" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        tokens.add(token);
        return token;
    }

    /** The encrypted id the server hands out for this member. */
    public String encId() {
        return java.util.Base64.getEncoder().encodeToString(matriId.getBytes());
    }

    /** Whether other meets this member's partner preference. */
    public boolean wants(Member other) {
        return !other.gender.equals(gender)
                && other.age >= ppAgeFrom && other.age <= ppAgeTo
                && other.heightInches >= ppHeightFrom && other.heightInches <= ppHeightTo
                && (ppMaritalStatus.isEmpty() || ppMaritalStatus.contains(other.maritalStatus))
                && (ppReligion.isEmpty() || ppReligion.contains(other.religion))
                && (ppMotherTongue.isEmpty() || ppMotherTongue.contains(other.motherTongue));
    }

    public int daysRegistered() {
        return (int) ((System.currentTimeMillis() - registeredAt) / 86_400_000L);
    }

    /** Who sees this member's photos: 1 everyone, 2 only the member (the photo privacy page). */
    public String photoPrivacy = "1";
    /** The trust-badge documents given, by badge id: "file:<name>" uploaded, "number:<doc>:<number>" typed, "social:<id>". */
    public final Map<Integer, String> badgeDocuments = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** Online now: the chat's buddy lists and online members show who is. */
    public boolean online;
    /** False for a member whose login names no web app: the app opens its native screens (the packages) for him. */
    public boolean webApps = true;
    /** The profile videos the member uploaded (file names), listed on the profile. */
    public final List<String> videos = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The criteria of the last search the member ran (Search.CRITERIA), as the server got them. */
    public final Map<String, String> lastSearch = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
}
