package com.seldenor.home;

import java.util.HashMap;

/**
 * What the app leaves pending when it goes away: interests sent, profiles viewed and mails sent
 * whose undo window is still open (member id to list position), and whether the app was
 * destroyed (1), which BmAppstate checks when the process starts again in the background.
 */
public class OnAppDestroy {

    public static int onAppdestroyed = 0;
    public static HashMap<String, Integer> EISentMatriids = new HashMap<>();
    public static HashMap<String, Integer> AViewedMatriids = new HashMap<>();
    public static HashMap<String, Integer> MailSentMatriids = new HashMap<>();
}
