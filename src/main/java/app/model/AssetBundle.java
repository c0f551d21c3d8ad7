package app.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** The dynamic lists the server sends for registration and profile forms (castes by religion, income currencies). */
public class AssetBundle extends BaseResponse {
    public CasteCategoryData CASTELIST;
    public IncomeCurrency INCOMECURRENCYHASH;

    /** Castes grouped by category ("gender|religion"). */
    public static class CasteCategoryData {
        public ArrayList<CasteCategory> CASTESET;

        /** The castes of one category: id to name, in the server's order. */
        public static class CasteCategory {
            public String CATEGORY;
            public LinkedHashMap<String, String> CASTE;
        }
    }

    /** The income currencies: country key to its currency. */
    public static class IncomeCurrency {
        public LinkedHashMap<String, String> CURRENCY;
    }

    /* the other lists of the dynamic-populate reply (parser.DynamicPopulateResponse), saved by VersionControl and read back by LocalData */
    public ReligionList RELIGIONLIST;
    public MotherTongueList MOTHERTONGUELIST;
    public AltCasteList ALTERNATIVECASTELIST;
    public CountryList COUNTRYLIST;
    public TopCountry TOPCOUNTRY;
    public OccupationList OCCUPATIONLIST;
    public StarList COMMONSTARLIST;
    public EducationList EDUCATIONLIST;
    public StateList STATELIST;
    public StateClustering STATECLUSTERING;
    public AnnualIncomeArray ANNUALINCOMEARRAY;
    public DomainMap DOMAINMAP;
    public TopProfessionsArray TOPPROFESSIONSARRAY;
    public AncestralMotherTongueMapping ANCESTRAL_MOTHERTONGUE_MAPPING;
    public AncestralStateList ANCESTRALSTATELIST;

    /** Religion id to name. */
    public static class ReligionList {
        public LinkedHashMap<String, String> RELIGION;
    }

    /** Mother tongues by group: group to (id to name). */
    public static class MotherTongueList {
        public LinkedHashMap<String, LinkedHashMap<String, String>> MOTHERTONGUE;
    }

    /** Alternative caste id to name. */
    public static class AltCasteList {
        public LinkedHashMap<String, String> ALTCASTE;
    }

    /** Countries by group: group to (id to name). */
    public static class CountryList {
        public LinkedHashMap<String, LinkedHashMap<String, String>> COUNTRY;
    }

    /** The countries listed first: id to name. */
    public static class TopCountry {
        public LinkedHashMap<String, String> TOPCOUNTRY;
    }

    /** Occupations by group: group to (id to name). */
    public static class OccupationList {
        public LinkedHashMap<String, LinkedHashMap<String, String>> OCCUPATION;
    }

    /** Star id to name. */
    public static class StarList {
        public LinkedHashMap<String, String> STAR;
    }

    /** Education by group: group to (id to name). */
    public static class EducationList {
        public LinkedHashMap<String, LinkedHashMap<String, String>> EDUCATION;
    }

    /** States by country: country to (id to name). */
    public static class StateList {
        public LinkedHashMap<String, LinkedHashMap<String, String>> STATE;
    }

    /** State clusters: cluster to (state id to name), and the clusters' names. */
    public static class StateClustering {
        public LinkedHashMap<String, LinkedHashMap<String, String>> STATECLUSTER;
        public LinkedHashMap<String, String> CLUSTERNAMES;
    }

    /** Annual income id to text. */
    public static class AnnualIncomeArray {
        public LinkedHashMap<String, String> ANNUALINCOME;
    }

    /** Domain id to name. */
    public static class DomainMap {
        public LinkedHashMap<String, String> DOMAINMAP;
    }

    /** Top professions by group: group to (id to name). */
    public static class TopProfessionsArray {
        public LinkedHashMap<String, LinkedHashMap<String, String>> TOPPROFESSIONS;
    }

    /** The mother tongues that have ancestral origins. */
    public static class AncestralMotherTongueMapping {
        public ArrayList<String> ANCESTRAL_MOTHERTONGUE;
    }

    /** Ancestral origin id to name. */
    public static class AncestralStateList {
        public LinkedHashMap<String, String> ANCESTRALSTATE;
    }
}
