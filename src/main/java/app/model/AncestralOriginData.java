package app.model;

import java.util.LinkedHashMap;

/** Ancestral origins (bundled asset ANCESTRIAL.json): id to name, in English and in Tamil. */
public class AncestralOriginData extends BaseResponse {
    public LinkedHashMap<String, String> ANCESTRIALORGIN;
    public LinkedHashMap<String, String> ANCESTRIALORGINTM;
}
