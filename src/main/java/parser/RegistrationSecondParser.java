package parser;

import java.util.LinkedHashMap;

/**
 * Reply of the registration-field lookups the contact filter makes: the subcastes of the picked
 * castes grouped by caste (SUBCASTE), the gothras (GOTHRA, id to name) for the subcaste/gothra
 * call, and the cities of the picked states (RESIDINGDISTCITY, id to name) for the city call.
 */
public class RegistrationSecondParser extends model.BaseResponse {
    public LinkedHashMap<String, LinkedHashMap<String, String>> SUBCASTE;
    public LinkedHashMap<String, String> GOTHRA;
    public LinkedHashMap<String, String> RESIDINGDISTCITY;
}
