package app.model;

/**
 * Reply of the reward-detail call (1417): the message shown after a reward was used and where
 * its popup leads ("1" = the member's matches).
 */
public class RewardDetailResponse extends BaseResponse {
    public String MESSAGE;
    public String REWARDLANDINGTYPE;

    // Rewards list call (REWARDS_DETAIL): the offers, the offers already availed and the points.
    public String REWARDSPOINTS;
    public String REWARDID;
    public String ERRMSG;
    public java.util.List<RewardItem> REWARDS;
    public java.util.List<AvailedRewardItem> AVAILEDOFFERS;

    /** An offer that can be claimed with reward points. */
    public static class RewardItem {
        public String REWARDID;
        public String REWARDNAME;
        public String REWARDOFFERCONTENT;
        public String REWARDOFFERPOINTS;
        public String REWARDSPAYURL;
        public RewardOffer REWARDOFFER;
    }

    /** An offer the member has already claimed. */
    public static class AvailedRewardItem {
        public String REWARDID;
        public String COUPONCODE;
        public String TOLLFREENO;
        public String AVAILEDCONTENT;
        public String AVAILEDDATE;
        public String REWARDDISPOINTS;
        public RewardOffer REWARDOFFER;
    }

    /** Price, titles and validity of an offer. */
    public static class RewardOffer {
        public String REWARDOFFERTITLE1;
        public String REWARDOFFERTITLE2;
        public String REWARDOFFERTITLE3;
        public String REWARDOFFERIMAGE;
        public String REWARDLANDINGTYPE;
        public String REWARDDISPOINTS;
        public String REWARDDISCOUNT;
        public String REWARDBENEFITS;
        public String REWARDBENEFITPRICE;
        public String REWARDBENEFITPKGLIST;
        public String REWARDOVERALLBENEFIT;
        public String CURRENCYTYPE;
        public String ACTUALPRICE;
        public String OFFERPRICE;
        public String ALREADYPAID;
        public String OFFEREXPIRESIN;
        public String TIMERFLAG;
        public String UPSELID;
    }
}
