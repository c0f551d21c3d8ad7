package app.model;

/**
 * Reply of the reward-detail call (1417): the message shown after a reward was used and where
 * its popup leads ("1" = the member's matches).
 */
public class RewardDetailResponse extends BaseResponse {
    public String MESSAGE;
    public String REWARDLANDINGTYPE;
}
