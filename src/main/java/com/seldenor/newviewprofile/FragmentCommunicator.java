package com.seldenor.newviewprofile;

/**
 * What a profile page fragment registers with ViewProfileDialogActivity to hear from it.
 */
public interface FragmentCommunicator {
}
