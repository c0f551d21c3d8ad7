package app.model;

import java.util.LinkedHashMap;

/**
 * Reply of the caste-cluster call (GetCasteCluster, 1615): the castes of the member's religion and
 * mother tongues (CASTE, id to name) and the caste groups (CASTECLUSTERING: "id~name" of each
 * group to its castes, id to name).
 */
public class CasteClusterParser extends BaseResponse {
    public LinkedHashMap<String, String> CASTE;
    public LinkedHashMap<String, LinkedHashMap<String, String>> CASTECLUSTERING;
}
