package globals;

import java.util.ArrayList;

/**
 * The ids picked in the contact filter's city, gothra, star and state lists (0 for "any",
 * 998 for "all except my gothra"): the rows these hold are shown ticked when the lists are
 * rebuilt.
 */
public class GlobalV {
    public static ArrayList<Integer> mCityIds = new ArrayList<>();
    public static ArrayList<Integer> mGotraIds = new ArrayList<>();
    public static ArrayList<Integer> mStarIds = new ArrayList<>();
    public static ArrayList<Integer> mIndianStateIds = new ArrayList<>();
    public static ArrayList<Integer> mUsStateIds = new ArrayList<>();
}
