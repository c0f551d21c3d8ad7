package com.seldenor.edit;

import static com.seldenor.edit.Screens.select;
import static com.seldenor.edit.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.seldenor.R;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.common.Constants;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.editprof.ProfileAnalyzer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Improving the profile from suggestions: the analyzer the mailbox's declined tab opens, its star and raasi card saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileAnalyzerTest {
    private StandIn server;
    private final StartDriver driver = new StartDriver();

    @Before
    public void startServer() {
        server = StandIn.start();
        server.loginAs("M1000001");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void starAndRaasiSuggestionSavedReadsBack() throws Exception {
        // As MailBoxItemAdapter's declined header opens it: no extras.
        Activity analyzer = driver.start(new Intent(RuntimeEnvironment.getApplication(), ProfileAnalyzer.class));
        // The CTA shows once the radar's steps are done; after it, the cards take the radar's place on the screen.
        assertTrue(waitFor(() -> StartDriver.shows(StartDriver.view(analyzer, "analyze_cta")), 60000));
        StartDriver.click(analyzer, "analyze_cta");
        StartDriver.settle(analyzer);
        assertTrue(StartDriver.shows(analyzer.findViewById(R.id.pages_shown)));
        assertTrue(StartDriver.shows(analyzer.findViewById(R.id.analyze_skip)));
        assertFalse(analyzer.findViewById(R.id.radarView).isShown());
        String title = ((android.widget.TextView) StartDriver.view(analyzer, "analyze_error_title")).getText().toString();
        assertTrue(title, title.startsWith("3 "));
        // The star card's raasis come in the reply the card asks for 600 ms after it shows; a star picked before it throws.
        Screens.settle(3000);
        // The star card first: saving needs a raasi too.
        select(analyzer, "analyze_spinner_star", "Karthigai");
        StartDriver.click(analyzer, "analyze_error_cta");
        assertEquals(String.valueOf(Constants.fromAppHtml(analyzer.getString(R.string.prof_analyse_select_plz_raasi))), StartDriver.lastToast());
        select(analyzer, "analyze_spinner_raasi", "Rishabam");
        StartDriver.click(analyzer, "analyze_error_cta");
        assertTrue(waitFor(() -> ((android.widget.TextView) StartDriver.view(analyzer, "analyze_error_title")).getText().toString().startsWith("2 ")));
        assertEquals(3, server.member("M1000001").star);
        assertEquals("2", server.member("M1000001").details.get("memraasi"));

        // The own profile shows the star saved.
        Bundle profile = new Bundle();
        profile.putInt("OwnProfile", 1048);
        profile.putInt("page_type", 1048);
        profile.putString("MatriId", "M1000001");
        profile.putString("Member_Name", server.memberName("M1000001"));
        Activity own = driver.start(new Intent(RuntimeEnvironment.getApplication(), OwnProfileEdit.class).putExtra("OwnProfileBundle", profile));
        assertTrue(StartDriver.visibleText(own).toString(), waitFor(() -> StartDriver.visibleText(own).contains("Karthigai")));
    }
}
