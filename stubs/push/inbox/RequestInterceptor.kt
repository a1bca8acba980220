// A stand-in for MoEngage core's request interceptor (the MoEngage SDK is not served here); not the
// vendor's code. Sees a request's connection before it is sent (to add headers, say).
package push.inbox

import java.net.HttpURLConnection

fun interface RequestInterceptor {
    fun intercept(connection: HttpURLConnection)
}
