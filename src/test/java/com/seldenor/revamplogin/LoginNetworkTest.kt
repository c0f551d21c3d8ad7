/*
 * Runs LoginViewModel against StandInServer through the app's GraphQL client: an OTP login that
 * reads the code from the server's last SMS, and a password login that is refused and then
 * accepted. The server is started once for the class; each test builds its own view model and
 * polls its LiveData with await, which runs the main looper between reads.
 */
package com.seldenor.revamplogin

import bmserver.bmserver.type.OtpType
import bmserver.bmserver.type.Status
import bmserver.bmserver.type.UserIdInput
import bmserver.bmserver.type.UserIdType
import com.apollographql.apollo3.api.Optional
import com.seldenor.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * A member logs in through LoginViewModel, the app's GraphQL client and its operations, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginNetworkTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandInServer.start()
        }
    }

    /**
     * Polls for up to 10 s: each round runs pending main-looper work so posted LiveData values
     * land, returns the first non-null read, then sleeps 20 ms; null means the time ran out.
     */
    private fun <T> await(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /**
     * Sets the ID type in AppState and on the view model and fills userId with the MATRIID alone;
     * constructloginInput then builds the login input from those fields, which the calls after it
     * rely on.
     */
    private fun viewModelFor(matriId: String): LoginViewModel {
        AppState.getInstance().userIdType = "MATRIID"
        val vm = LoginViewModel()
        vm.userIdType = UserIdType.MATRIID
        vm.userId.value = UserIdInput(UserIdType.MATRIID, Optional.present(matriId), Optional.Absent, Optional.Absent, Optional.Absent)
        vm.constructloginInput()
        return vm
    }

    @Test
    fun otpLoginBringsTheMembersDetails() {
        val vm = viewModelFor("M1000001")
        vm.sendOTP(OtpType.LOGIN, 133)
        assertEquals(Status.SUCCESS, await { vm.sendOtpData.value }?.sendOTP)

        // Keeps only the digits of the last SMS to that number, so any wording around the code is
        // dropped; the !! fails the test when no SMS was sent.
        val otp = StandInServer.get().lastSms("9000000001")!!.filter { it.isDigit() }
        vm.loginWithOtp(otp, OtpType.LOGIN)
        val login = await { vm.loginViaOtpData.value }!!.loginWithOtp!!
        // single() fails unless the login returns exactly one profile.
        val member = login.profiles.single()!!
        assertEquals("M1000001", member.matriId)
        assertEquals("Priya Raman", member.name)
        assertEquals("FEMALE", member.details!!.gender!!.rawValue)
        assertEquals(false, member.details!!.isPaid)
        assertEquals(3600, login.token!!.expiresIn)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val vm = viewModelFor("M1000001")
        vm.loginSubmit("not-the-password")
        assertEquals("INVALID_USER", await { vm.error.value })
        assertNull(vm.loginDataList.value)

        // Clears the error so the checks after the second submit see only what it sets.
        vm.error.value = null
        vm.loginSubmit("Secret@123")
        assertEquals("M1000001", await { vm.loginDataList.value }!!.loginSubmit!!.profiles.single()!!.matriId)
        assertNull(vm.error.value)
    }
}
