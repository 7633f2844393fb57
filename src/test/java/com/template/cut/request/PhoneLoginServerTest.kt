/*
 * Each test gets its own BackendServer, and UrlConstant.BASE_URL is pointed at it before any
 * request, so every DataRepository call in the test reaches that server. The server is stopped
 * after each test. The call helper turns the repository's callback style into a plain return
 * value, so the test can go through the steps one after another. The steps depend on each other:
 * login needs the code the server issued, and the user-info request needs the user id that login
 * returned.
 */
package com.template.cut.request

import com.template.cut.app.App
import com.template.cut.base.CDKBean
import com.template.cut.base.UserInfoState
import com.template.cut.net.UrlConstant
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.BackendServer

/**
 * Phone login as PhoneLoginViewModel and PhoneLoginActivity do it, through DataRepository to the
 * backend stand-in: a code is issued, a wrong code is refused, the issued one logs in, the user info
 * then shows VIP grade 0, and a CDK code is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PhoneLoginServerTest {

    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer()
        server.start(0)
        // Set only after start, so every request built later in the test goes to this server.
        UrlConstant.BASE_URL = server.baseUrl()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Runs the suspend request to completion under runBlocking and returns whatever its callback
     * was handed. If the callback has not fired by the time runBlocking returns, the !! throws and
     * the test fails there.
     */
    private fun <T> call(request: suspend (ResponseResult.ResultCallback<T>) -> Unit): ResponseResult<T> {
        var result: ResponseResult<T>? = null
        runBlocking { request(ResponseResult.ResultCallback { result = it }) }
        return result!!
    }

    @Test
    fun phoneLoginGivesUserWithoutVipAndCdkCodeIsRefused() {
        val repository = DataRepository.getInstance()
        val phone = "13800138000"

        val issued = call<Any> { repository.loginWithGetVerify(phone, "com.template.cut", it) }
        assertTrue(issued.status.content, issued.status.success)
        // Read from the server itself, since no real SMS is sent; this is the code the next
        // successful login has to use.
        val code = server.smsCode(phone)
        // Chosen so it can never equal the issued code by chance: if the server issued 000000 the
        // test sends 111111, and otherwise it sends 000000.
        val wrong = if (code == "000000") "111111" else "000000"
        assertFalse(call<UserInfoState> { repository.loginWithPhoneAndVerify(phone, wrong, it) }.status.success)

        val login = call<UserInfoState> { repository.loginWithPhoneAndVerify(phone, code, it) }
        assertTrue(login.status.content, login.status.success)
        assertEquals(phone, login.data.phoneNum)
        // PhoneLoginActivity keeps the user id under this key; the request headers carry it.
        MMKV.defaultMMKV().encode("userInfoLogin", login.data.userId)

        // Must come after the user id is stored above, because the headers of this request carry
        // that id.
        val info = call<UserInfoState> { repository.requestUserInfo(it) }
        assertTrue(info.status.content, info.status.success)
        assertEquals(login.data.userId, info.data.userId)
        assertEquals(0, info.data.vipGrade)

        // No CDK code is set up on the server in this test, so redeeming one is expected to fail.
        val cdk = call<CDKBean> { repository.requestCDK("VIP-2024-0001", it) }
        assertFalse(cdk.status.success)
    }
}
