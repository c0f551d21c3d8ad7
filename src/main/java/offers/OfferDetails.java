package offers;

/**
 * Range of offers the rewards list asks for (REWARDS_DETAIL parameters).
 */
public class OfferDetails {
    public static int rangeStart;
    public static int rangeEnd;
}
