/*
 * Robolectric tests, in Kotlin, for changing the password from settings, checked afterwards by
 * real logins against a StandIn server. startServer creates the server and logs M1000001 in before
 * each test. changePasswordScreen walks settings, Account, change password and returns the screen
 * started. login drives a fresh LoginViewModel and waits for either the returned profile's member
 * ID or the error value.
 */
package com.seldenor.settings

import android.content.Intent
import bmserver.bmserver.type.UserIdInput
import bmserver.bmserver.type.UserIdType
import com.apollographql.apollo3.api.Optional
import com.google.android.material.textfield.TextInputLayout
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.StandIn
import com.seldenor.StartDriver
import com.seldenor.home.SettingsFragment
import com.seldenor.revamplogin.ChangePasswordActivityNew
import com.seldenor.revamplogin.LoginViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** Change password from the settings' account page: the app's own rule for its length, and the new password at the next login. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PasswordTest {
    private lateinit var server: StandIn
    private val driver = StartDriver()

    @Before
    fun startServer() {
        server = StandIn.start()
        server.loginAs("M1000001")
    }

    @After
    fun stopServer() = server.close()

    /** Settings, its account page, change password. */
    private fun changePasswordScreen(): ChangePasswordActivityNew {
        // SettingsFragment is started as an Activity class, and its Account page holds the
        // change-password row.
        val settings = driver.start(Intent(RuntimeEnvironment.getApplication(), SettingsFragment::class.java))
        StartDriver.click(settings, "Account")
        StartDriver.click(settings, "settings_changepassword")
        // The cast fails the test if any other screen was started.
        return SettingsTest.next(driver) as ChangePasswordActivityNew
    }

    /** The login's answer (the member ID, or the error code) for a password. */
    private fun login(password: String): String? {
        // A new view model per call, so a previous login's answer cannot satisfy this wait.
        val vm = LoginViewModel()
        vm.userIdType = UserIdType.MATRIID
        vm.userId.value = UserIdInput(UserIdType.MATRIID, Optional.present("M1000001"), Optional.Absent, Optional.Absent, Optional.Absent)
        // Called after the ID type and user ID are set and before loginSubmit, in that order.
        vm.constructloginInput()
        vm.loginSubmit(password)
        var answer: String? = null
        // On success the answer is the single profile's member ID, and single() throws if the
        // reply holds more or fewer than one profile. Otherwise it is the error value. await loops
        // until either is non-null.
        SettingsTest.await { answer = vm.loginDataList.value?.loginSubmit?.profiles?.single()?.matriId ?: vm.error.value; answer != null }
        return answer
    }

    @Test
    fun aChangedPasswordLogsInAndTheOldOneIsRefused() {
        AppState.getInstance().userIdType = "MATRIID"
        val screen = changePasswordScreen()
        StartDriver.type(screen, "newpassword_txt", "Kolam#2025")
        StartDriver.type(screen, "confirmpassword_txt", "Kolam#2025")
        StartDriver.click(screen, "changepassAction")
        assertTrue(SettingsTest.await { StartDriver.lastToast() == screen.getString(R.string.fgt_pwd_reset_success) })
        assertEquals("M1000001", login("Kolam#2025"))
        // The fixture's old password now comes back as INVALID_USER.
        assertEquals("INVALID_USER", login("Secret@123"))
    }

    @Test
    fun aNewPasswordTooShortShowsTheAppsMessage() {
        val screen = changePasswordScreen()
        // Five characters, typed the same in both fields, so only the length rule can reject it.
        StartDriver.type(screen, "newpassword_txt", "abc12")
        StartDriver.type(screen, "confirmpassword_txt", "abc12")
        StartDriver.click(screen, "changepassAction")
        driver.show(screen, "password-too-short")
        val layout = screen.findViewById<TextInputLayout>(R.id.new_password_input_lay)
        // The length message is shown as the TextInputLayout's error, not as a toast.
        assertEquals(screen.getString(R.string.password_length_msg), layout!!.error.toString())
        // The server's copy still holds the old password, so the rejected change never reached it.
        assertEquals("Secret@123", server.member("M1000001").password)
    }
}
