// A stand-in for MoEngage core's RequestFactory and its request (the MoEngage SDK is not served here);
// not the vendor's code. Requests go to the "fendavo.server" setting's host (127.0.0.1 unless set),
// under /moengage, as JSON over HttpURLConnection; the caller's interceptors see each connection
// before it is sent. No network encryption is configured here, so requests carry no encryption key.
package com.moengage.core.internal.rest

import android.net.Uri
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONObject
import push.inbox.RequestInterceptor
import java.net.HttpURLConnection
import java.net.URL

object RequestFactory {

    fun uriBuilder(sdkInstance: SdkInstance): Uri.Builder =
        Uri.parse(System.getProperty("fendavo.server", "http://127.0.0.1:8080") + "/moengage").buildUpon()

    fun createRequest(
        url: Uri,
        method: HttpMethod,
        sdkInstance: SdkInstance,
        networkDataEncryptionKey: String?,
        interceptorRequestHandler: Map<String, RequestInterceptor>
    ) = Request(url, method, sdkInstance, interceptorRequestHandler)

    class Request(
        private val url: Uri,
        private val method: HttpMethod,
        private val sdkInstance: SdkInstance,
        private val interceptors: Map<String, RequestInterceptor>
    ) {
        private var payload: JSONObject? = null
        private var closeConnection = false

        fun withPayload(jsonObject: JSONObject): Request = apply { payload = jsonObject }

        fun withCloseConnection(shouldCloseConnection: Boolean): Request = apply { closeConnection = shouldCloseConnection }

        fun execute(): NetworkResult {
            sdkInstance.logger.log { "Request execute() : $method $url" }
            val connection = URL(url.toString()).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = method.name
                connection.setRequestProperty("Content-Type", "application/json")
                if (closeConnection) connection.setRequestProperty("Connection", "close")
                interceptors.values.forEach { it.intercept(connection) }
                payload?.let { body ->
                    connection.doOutput = true
                    connection.outputStream.use { it.write(body.toString().toByteArray()) }
                }
                val code = connection.responseCode
                return if (code in 200..299) {
                    ApiSuccess(connection.inputStream.bufferedReader().use { it.readText() })
                } else {
                    ApiFailure(code, connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "")
                }
            } finally {
                connection.disconnect()
            }
        }
    }
}
