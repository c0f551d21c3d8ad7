/*
 * Describes one section of the rewards screen: its gravity, optional title, slot string and the
 * list of items it shows. The list type set in the constructor decides which of the two lists is
 * filled, and RewardsAdapter reads the same type back to choose the list it hands to a row
 * adapter.
 */
package com.seldenor.rewards;

import java.util.List;

import app.model.RewardDetailResponse;

public class SnapHelp {

    private int mGravity;
    private String mText;
    private String mSlot;
    public static final int LIST_TYPE_REWARDS = 1;
    public static final int LIST_TYPE_AVAILED = 2;
    private List<RewardDetailResponse.RewardItem> rewardslist;
    private List<RewardDetailResponse.AvailedRewardItem> availedlist;
    private int mListType = LIST_TYPE_REWARDS;


    public int getGravity() {
        return mGravity;
    }

    public String getText() {
        return mText;
    }

    public List<RewardDetailResponse.RewardItem> getRewardslist() {
            return rewardslist;
    }

    public List<RewardDetailResponse.AvailedRewardItem> getAvailedlist() {
        return availedlist;
    }

    public String getSlot() {
        return mSlot;
    }

    public int getListType() {
        return mListType;
    }


    /**
     * The list is cast without a check and must match listType; any other listType leaves both
     * lists null, and the section then shows no rows.
     */
    public <T> SnapHelp(int gravity, String text, String mSlot, List<T> list,int listType) {
        mGravity = gravity;
        mText = text;
        mListType = listType;
        this.mSlot = mSlot;
        switch (listType) {
            case LIST_TYPE_REWARDS:
                rewardslist = (List<RewardDetailResponse.RewardItem>) list;
                break;
            case LIST_TYPE_AVAILED:
                availedlist = (List<RewardDetailResponse.AvailedRewardItem>) list;
                break;
        }

    }
}
