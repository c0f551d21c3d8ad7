/*
 * Opens ViewProfileDialogActivity on a two-member list and checks that each card shows that
 * member's server details as it is paged to, that the server records the viewer on the second
 * member, and that the close button ends the screen. The list travels through AppState's Basiclist
 * rather than the intent; the intent carries only a ViewProfileIntentData with the start position
 * and page type, inside a bundle.
 */
package com.seldenor.profile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.seldenor.AppState;
import com.seldenor.StandIn;
import com.seldenor.StartDriver;
import com.seldenor.newviewprofile.ViewProfileDialogActivity;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import model.BasicProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

/** The quick view of a list of profiles: one card a member, paged, each view recorded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickViewTest {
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
    public void theQuickViewPagesThroughTheListAndRecordsEachView() throws Exception {
        // Only the ID and name are set on each BasicProfile; the card fills in the rest from the
        // server.
        ArrayList<BasicProfile> list = new ArrayList<>();
        for (String id : new String[]{"M1000002", "M1000006"}) {
            BasicProfile p = new BasicProfile();
            p.MATRIID = id;
            p.NAME = server.memberName(id);
            list.add(p);
        }
        AppState.getInstance().Basiclist = list;
        ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
        data.position = 0;
        data.page_type = 1016;
        Bundle bundle = new Bundle();
        bundle.putParcelable("parcelVpData", data);
        // The data goes under "parcelVpData" inside a bundle stored under "vpdetails".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewProfileDialogActivity.class).putExtra("vpdetails", bundle);
        ViewProfileDialogActivity quick = (ViewProfileDialogActivity) driver.start(intent);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(quick).contains("30 Yrs, 5 Ft 10 In, Chennai, Tamil Nadu, India"), Pages.WAIT));
        // Paging to index 1 is what loads the second member and records that view.
        quick.vpViewPager.setCurrentItem(1);
        assertTrue(driver.waitFor(() -> StartDriver.visibleText(quick).contains("29 Yrs, 5 Ft 8 In, Coimbatore, Tamil Nadu, India"), Pages.WAIT));
        assertTrue(driver.waitFor(() -> server.member("M1000006").viewedBy.contains("M1000001"), Pages.WAIT));
        StartDriver.click(quick, "close_activity");
        // close_activity ends the screen at once, so isFinishing is checked without waiting.
        assertTrue(quick.isFinishing());
    }
}
