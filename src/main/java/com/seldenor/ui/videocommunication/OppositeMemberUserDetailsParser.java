package com.seldenor.ui.videocommunication;

/**
 * The member a video call is being set up with, as the call screen hands it to the initiation
 * popup: matri id, name and photo.
 */
public class OppositeMemberUserDetailsParser {
    public String oppositeMemberId;
    public String oppsiteMemberName;
    public String profilePhoto;
}
