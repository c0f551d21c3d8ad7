package com.seldenor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The start command (README): the launcher under Robolectric against the stand-in server, logged
 * in with the member given on the command line (-Dmember=ID or mobile number, -Dotp=code, else
 * the code the stand-in sent by SMS). Prints each screen's text and writes its picture under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartProgram {

    @Test
    public void start() throws Exception {
        try (StandIn server = StandIn.start()) {
            String member = System.getProperty("member", server.anyMemberId());
            StartDriver driver = new StartDriver();
            Activity screen = StartLogin.login(driver, server, member, System.getProperty("otp"));
            System.out.println("Ended on " + screen.getClass().getName());
        }
    }
}
