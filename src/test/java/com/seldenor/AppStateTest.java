package com.seldenor;

import static org.junit.Assert.assertEquals;

import com.seldenor.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceHelper;

/**
 * What the login leaves in AppState has to be there again when the app starts next: the token
 * setters that take the extra int persist, the plain ones don't, and the member id comes back
 * from what the login saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    @Before
    public void freshStart() {
        AppState.getInstance().ClearAllValues();
    }

    /** A fresh AppState, as the next start of the process has. */
    private static AppState nextStart() {
        AppState.getInstance().ClearAllValues();
        return AppState.getInstance();
    }

    @Test
    public void tokensSetWithTheExtraIntAreReadBackOnTheNextStart() {
        AppState.getInstance().setAccessToken("access-1", 1);
        AppState.getInstance().setAccessRefreshToken("refresh-1", 1);
        AppState.getInstance().setAccessTokenExpiresIn(3600, 1);

        AppState later = nextStart();

        assertEquals("access-1", later.getAccessToken());
        assertEquals("refresh-1", later.getAccessRefreshToken());
        assertEquals(Integer.valueOf(3600), later.getAccessTokenExpiresIn());
    }

    @Test
    public void aTokenSetWithoutTheExtraIntLastsOnlyThisRun() {
        AppState.getInstance().setAccessToken("kept", 1);
        AppState.getInstance().setAccessToken("only-now");
        assertEquals("only-now", AppState.getInstance().getAccessToken());

        assertEquals("kept", nextStart().getAccessToken());
    }

    @Test
    public void theMemberIdTheLoginSavedComesBackDecoded() {
        PreferenceHelper.createNamed("RememberPassword").putSecondaryValue("UserMatriId", Constants.getEncryptText("M1234567"), 1);
        PreferenceHelper.createNamed("RememberPassword").putSecondaryValue("User_Token", "token-9", 1);

        AppState later = nextStart();

        assertEquals("M1234567", later.getMemberMatriID());
        assertEquals("token-9", later.getMemberTokenID());
    }

    @Test
    public void aMemberIdTheOtpLoginSavedPlainComesBackAsIs() {
        // The OTP login stores the id as it is; "AB12" also reads as Base64, and must not be decoded.
        PreferenceHelper.createNamed("RememberPassword").putSecondaryValue("UserMatriId", "AB12", 1);

        assertEquals("AB12", nextStart().getMemberMatriID());
    }
}
