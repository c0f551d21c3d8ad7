package app.model;

import java.util.LinkedHashMap;

/** Mother tongues (bundled asset MOTHERTONGUE_ASSETS.json): id to name, in English and in Tamil. */
public class MotherTongueData extends BaseResponse {
    public LinkedHashMap<String, String> MOTHERTONGUE;
    public LinkedHashMap<String, String> MOTHERTONGUETM;
}
