/*
 * Sends a campaign request to the server's inbox messages endpoint and returns the outcome as a
 * NetworkResult. The URL comes from the SDK instance's base URI. The request is a POST whose JSON
 * body comes from PayloadBuilder, and it carries the request's network data encryption key and the
 * given interceptors. The raw result is passed through ResponseHandler. Any throwable on the way
 * is logged and turned into a fixed ApiFailure, so no exception leaves fetchCampaigns.
 */
package push.inbox

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.ApiFailure
import com.moengage.core.internal.rest.HttpMethod
import com.moengage.core.internal.rest.NetworkResult
import com.moengage.core.internal.rest.ResponseHandler
import com.moengage.pushamp.internal.model.CampaignRequest
import com.moengage.core.internal.rest.RequestFactory

/**
 *
 * This class is responsible for making request to server.
 *
 * @see RequestFactory the class responsible for creating the request.
 */
internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, RequestInterceptor>,
) {

    private val tag = "PushAmp_5.2.0_ApiManager"

    fun fetchCampaigns(request: CampaignRequest): NetworkResult {
        return try {
            val requestUrl = RequestFactory.uriBuilder(sdkInstance).appendEncodedPath(
                "v1/getAndroidInboxMessages"
            ).build()

            RequestFactory.createRequest(
                url = requestUrl,
                method = HttpMethod.POST,
                sdkInstance = sdkInstance,
                networkDataEncryptionKey = request.networkDataEncryptionKey,
                interceptorRequestHandler = interceptorRequestHandlers
            ).withPayload(
                jsonObject = PayloadBuilder().buildPayload(request)
            ).withCloseConnection(
                shouldCloseConnection = request.shouldCloseConnectionAfterRequest
            ).execute().let { networkResult -> ResponseHandler(networkResult, sdkInstance).process() }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag fetchCampaignsFromServer() "
            }
            // This is returned for every caught throwable, including errors while building the URL
            // or payload, not only network errors. ResponseParser.mapResponse turns it into
            // InboxFailure.
            ApiFailure(-100, "")
        }
    }
}
