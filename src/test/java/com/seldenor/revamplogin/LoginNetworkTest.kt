package com.seldenor.revamplogin

import bmserver.bmserver.type.o
import bmserver.bmserver.type.s
import bmserver.bmserver.type.t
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

    private fun <T> await(read: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun viewModelFor(matriId: String): LoginViewModel {
        AppState.getInstance().userIdType = "MATRIID"
        val vm = LoginViewModel()
        vm.userIdType = t.MATRIID
        vm.userId.value = s(t.MATRIID, Optional.present(matriId), Optional.Absent, Optional.Absent, Optional.Absent)
        vm.constructloginInput()
        return vm
    }

    @Test
    fun otpLoginBringsTheMembersDetails() {
        val vm = viewModelFor("M1000001")
        vm.sendOTP(o.LOGIN, 133)
        assertEquals(bmserver.bmserver.type.j.SUCCESS, await { vm.sendOtpData.value }?.a)

        val otp = StandInServer.get().lastSms("9000000001")!!.filter { it.isDigit() }
        vm.loginWithOtp(otp, o.LOGIN)
        val login = await { vm.loginViaOtpData.value }!!.a!!
        val member = login.c.single()!!
        assertEquals("M1000001", member.a)
        assertEquals("Priya Raman", member.b)
        assertEquals("FEMALE", member.c!!.a!!.J)
        assertEquals(false, member.c!!.c)
        assertEquals(3600, login.a!!.b)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val vm = viewModelFor("M1000001")
        vm.loginSubmit("not-the-password")
        assertEquals("INVALID_USER", await { vm.error.value })
        assertNull(vm.loginDataList.value)

        vm.error.value = null
        vm.loginSubmit("Secret@123")
        assertEquals("M1000001", await { vm.loginDataList.value }!!.a!!.c.single()!!.a)
        assertNull(vm.error.value)
    }
}
