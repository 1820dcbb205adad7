/*
 * Checks the network layer against the stub server. Signed requests must carry the stored
 * credentials, and a refused or failed call must be reported and hand the handler null. A wrong
 * signature must be refused, and a converter must parse a JSON body into its typed response.
 * status() sends one check-status request and polls the main looper until the handler has stored
 * both the request and its result, so tests can read the headers that were actually sent.
 */
package com.dorridex.sale

import app.ui.fragment.CheckResponseConverter
import app.ui.fragment.CheckStatusConverter
import com.dorridex.sale.model.CheckResponse
import com.dorridex.sale.model.CheckStatusResult
import com.dorridex.sale.utils.getPreference
import com.dorridex.sale.utils.net.Api
import com.dorridex.sale.utils.net.AskHandler
import com.dorridex.sale.utils.net.CheckStatusRequest
import com.dorridex.sale.utils.net.ask
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.DefaultBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import stub.StubServer
import java.net.URL

class BackendTest : AppTest() {
    private fun status(): Pair<Request, CheckStatusResult?> {
        var answer: Pair<Request, CheckStatusResult?>? = null
        Api.ask<CheckStatusResult>(CheckStatusRequest(app)) { request, _, result -> answer = request to result }
        return waitFor { answer }
    }

    private fun reported(text: String) =
        ShadowLog.getLogsForTag("MobclickAgent").any { it.msg.contains(text) || it.throwable?.message?.contains(text) == true }

    @Test
    fun requestsCarryTheStoredCredentialsAndAValidSignature() {
        signIn(checks = 2)
        val (request, result) = status()
        assertEquals(2, result!!.user.available_check)
        val headers = request.headers
        for (key in listOf("token", "method", "unique_id")) {
            assertEquals(app.getPreference(key, ""), headers[key.replace('_', '-')].single())
        }
        val timestamp = headers["timestamp"].single().toLong()
        // The expected signature is recomputed from SALE_SECRET, or empty when it is unset, and
        // from the timestamp the request carried.
        assertEquals(StubServer.sign(System.getenv("SALE_SECRET") ?: "", timestamp), headers["signature"].single())
        assertEquals(deviceId, headers["device-id"].single())
    }

    @Test
    fun aRefusalOrAFailureIsReportedAndHandsOnNull() {
        // This only starts the stub; with no sign-in there is no stored token, so the stub refuses
        // with "unknown token".
        server
        val (_, refused) = status()
        assertNull(refused)
        assertTrue(reported("unknown token"))

        // Starts as Unit so that a null result can be told apart from a handler that has not run
        // yet.
        var failed: Any? = Unit
        Fuel.get("http://127.0.0.1:1/")
            .ask(CheckStatusConverter(), AskHandler(CheckStatusRequest(app)) { _, _, result: Any? -> failed = result })
        // waitFor needs a non-null value, so the null result is mapped to true.
        waitFor { if (failed == null) true else null }
        assertTrue(reported("Connection refused"))
    }

    @Test
    fun aWrongSecretIsRefused() {
        signIn()
        // Added after signIn so that the login itself is signed normally; from then on, each
        // request's signature is made with a wrong secret over its own timestamp.
        FuelManager.instance.addRequestInterceptor { next ->
            { request -> next(request.header("signature", StubServer.sign("wrong", request.headers["timestamp"].single().toLong()))) }
        }
        assertNull(status().second)
        assertTrue(reported("invalid signature"))
    }

    @Test
    fun aConverterReadsItsTypedResponse() {
        val json = """{"status":{"code":0,"description":"ok","extra":null},
            "result":{"check_data":[{"create_time":"2026-12-16 10:00:00","phone":[{"number":"13800000000","status":"Available"}]}]}}"""
        val body = DefaultBody.from({ json.byteInputStream() }, null)
        val response = CheckResponseConverter().deserialize(Response(URL("http://127.0.0.1/"), body = body)) as CheckResponse
        assertEquals(0, response.status.code)
        val group = response.result!!.check_data.single()
        assertEquals("2026-12-16 10:00:00", group.create_time)
        assertEquals("Available", group.phone.single().status)
    }
}
