package com.fendavo.data.remote.response

import app.network.ApiClient
import backend.Backend
import com.fendavo.data.remote.request.LoginPhoneOtpSendRequest
import com.fendavo.data.remote.request.LoginPhoneOtpVerifyRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.HttpURLConnection
import java.net.URL

/**
 * The home sections response (GET config/home/sections/v2, BaseResponse<List<HomeSectionsData>>)
 * through the Moshi of the app's Retrofit converters (ApiClient.moshi, which finds the generated
 * XxxJsonAdapter of each @JsonClass type), read from the backend replacement after an OTP login.
 */
class HomeSectionsResponseJsonTest {
    private val moshi = ApiClient.moshi
    private val backend = Backend()
    private val adapter: JsonAdapter<BaseResponse<List<HomeSectionsData>>> = moshi.adapter(
        Types.newParameterizedType(BaseResponse::class.java,
            Types.newParameterizedType(List::class.java, HomeSectionsData::class.java)))

    @Before
    fun start() = backend.start(0)

    @After
    fun stop() = backend.stop()

    private fun call(path: String, body: String?, token: String? = null): String {
        val c = URL(backend.baseUrl() + "/v1/" + path).openConnection() as HttpURLConnection
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        assertEquals(200, c.responseCode)
        return c.inputStream.bufferedReader().readText()
    }

    /** Signs in with the app's login request bodies and fetches the home sections. */
    private fun homeJson(): String {
        val phone = "9876500001"
        call("login/native/phone/otp/send",
            moshi.adapter(LoginPhoneOtpSendRequest::class.java).toJson(LoginPhoneOtpSendRequest(phone)))
        val verify = LoginPhoneOtpVerifyRequest(phone, backend.otp(phone), null, null)
        val login = moshi.adapter(Map::class.java)
            .fromJson(call("login/native/phone/otp/verify", moshi.adapter(LoginPhoneOtpVerifyRequest::class.java).toJson(verify)))!!
        val tokens = (login["data"] as Map<*, *>)["tokens"] as Map<*, *>
        return call("config/home/sections/v2", null, tokens["accessToken"] as String)
    }

    @Test
    fun readsAndWritesTheHomeSections() {
        val response = adapter.fromJson(homeJson())!!
        assertTrue(response.data.isNotEmpty())
        assertTrue(response.data.all { it.category.isNotEmpty() && it.title.isNotEmpty() })
        assertEquals(response, adapter.fromJson(adapter.toJson(response)))
    }

    @Test
    fun missingRequiredFieldFails() {
        val json = homeJson().replaceFirst("\"title\"", "\"heading\"")
        try {
            adapter.fromJson(json)
            throw AssertionError("parsed without title")
        } catch (e: JsonDataException) {
            // The adapter reports after the object ends, when the path already names the next item.
            assertEquals("Required value 'title' missing at \$.data[1]", e.message)
        }
    }
}
