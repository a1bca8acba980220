/*
 * Wraps the Branch SDK for three jobs: building short share links, reading referral parameters
 * when a session starts, and setting the user identity. shareContent builds a universal object and
 * link properties, turns every dataMap entry into a control parameter, and hands the generated URL
 * to the caller's callback. handleIntent starts a Branch session with the intent's URI, and its
 * callback publishes a BranchDeepLinkMetaData to the app component's branchDeepLinkHelper when the
 * parameters carry a campaign it recognises. On a first session it also passes the raw parameters
 * to sendUtmData, which saves them and posts an analytics event in the background. Both
 * handleIntent's callback and sendUtmData cast the context to FendaVoApp.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import app.home.model.BranchDeepLinkMetaData
import app.util.DeepLinkTarget
import app.util.logThrowable
import com.fendavo.FendaVoApp
import com.fendavo.data.remote.request.AnalyticsRequest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.flow.flow

object BranchIoUtils {

    fun shareContent(
        context: Context,
        title: String,
        description: String,
        campaign: String,
        dataMap: HashMap<String, String>,
        imageUrl: String? = null,
        callback: (String, BranchError?) -> Unit
    ) {
        // The same PUBLIC mode is applied to both content indexing and local indexing.
        val branchUniversalObject = BranchUniversalObject().apply {
            setTitle(title)
            if (imageUrl != null) {
                setContentImageUrl(imageUrl)
            }
            setContentDescription(description)
            val indexMode = BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
            setContentIndexingMode(indexMode)
            setLocalIndexMode(indexMode)
        }

        val linkProperties = LinkProperties()
            .setFeature("share")
            .setChannel("content_share_app")
            .setCampaign(campaign)
            .also {
                // This writes into the caller's map, overwriting any existing cjCampaign value,
                // and that key is the one handleIntent checks before publishing metadata.
                dataMap["cjCampaign"] = campaign
                dataMap.forEach { (key, value) ->
                    it.addControlParameter(key, value)
                }
            }

        // Branch calls back asynchronously with the URL string and an error that is null on
        // success.
        branchUniversalObject.generateShortUrl(context, linkProperties) { method, error ->
            callback(method, error)
        }
    }


    fun handleIntent(context: Context, intent: Intent?) {

        // A null intent gives a null URI, but the session is still initialised below.
        val uri = if (intent == null) {
            Logger.logInfo("BranchIOUtils", "intent data is null")
            null
        } else {
            Logger.logInfo("BranchIOUtils", "intent data is NOT null")
            intent.data
        }
        Branch.sessionBuilder(null).withCallback({ referringParams, error ->
            val appComponent = (context as FendaVoApp).applicationComponent
            // prepare runs on every callback, including failed ones, and always before any
            // publish.
            appComponent.branchDeepLinkHelper.prepare()
            // getBoolean and getString throw when a key is missing or of the wrong type, and this
            // try turns that into a log entry with nothing published.
            try {
                if (error == null) {
                    if (referringParams != null) {
                        if (referringParams.has("+is_first_session")) {
                            // The UTM branch is independent of the deep link checks below, so a
                            // first-session link can both send UTM data and publish metadata.
                            if (referringParams.getBoolean("+is_first_session")) {
                                sendUtmData(context, referringParams.toString())
                                Logger.logInfo("BranchIOUtils", "First Session True")
                            } else {
                                Logger.logInfo("BranchIOUtils", "First Session False")
                            }
                        }

                        if (referringParams.has("cjCampaign")) {
                            val campaign = referringParams.getString("cjCampaign")
                            // campaignAppAction is required whenever cjCampaign is present, while
                            // campaignResource below is optional and becomes null.
                            val campaignAction = referringParams.getString("campaignAppAction")
                            val campaignResource = if (referringParams.has("campaignResource")) {
                                referringParams.getString("campaignResource")
                            } else {
                                null
                            }
                            val metaData = BranchDeepLinkMetaData(
                                campaign,
                                campaignAction,
                                campaignResource
                            )
                            appComponent.branchDeepLinkHelper.publish(
                                metaData
                            )
                            Logger.logInfo("BranchIOUtils", "Has deep link")
                        } else if (referringParams.has("~campaign") && referringParams.getString("~campaign") == "login") {
                            // Reached only when cjCampaign is absent and ~campaign equals "login";
                            // the action is fixed to the OTP verification label, so DeeplinkRouter
                            // sends it to that screen, with custom_object as the resource.
                            val campaign = referringParams.getString("~campaign")
                            val campaignAction = DeepLinkTarget.LAUNCH_OTP_VERIFICATION.label
                            val campaignResource = if (referringParams.has("custom_object")) {
                                referringParams.getString("custom_object")
                            } else {
                                null
                            }
                            val metaData = BranchDeepLinkMetaData(
                                campaign,
                                campaignAction,
                                campaignResource
                            )
                            val helper = appComponent.branchDeepLinkHelper
                            helper.publish(metaData)
                            Logger.logInfo("BranchIOUtils", "Has deep link")
                        } else {
                            Logger.logInfo("BranchIOUtils", "Has no deep link")
                        }
                        Logger.logInfo("BranchIOUtils", "Success " + referringParams)
                    } else {
                        Logger.logInfo("BranchIOUtils", "Success params is null")
                    }

                } else {
                    Logger.logInfo("BranchIOUtils", "Failed " + error.getMessage())
                }
            } catch (e: Exception) {
                logThrowable(e)
                Logger.logInfo("BranchIOUtils", "Exception " + e.message)
            }
        }).withData(uri).init()
    }

    fun setUserIdentity(context: Context, uniqueIdentifier: String) {
        // The auto instance is initialised first, so the getInstance call below uses it; an empty
        // identifier leaves the identity unchanged.
        Branch.getAutoInstance(context)
        if (uniqueIdentifier.isNotEmpty()) {
            Branch.getInstance(context).setIdentity(uniqueIdentifier)
        }
    }

    private fun sendUtmData(context: Context, utmData: String) {
        // GlobalScope lets the work continue after the callback returns, and the outer try covers
        // a failure in saveSessionData, in which case no analytics event is sent.
        GlobalScope.launch {
            try {
                val appComponent = (context as FendaVoApp).applicationComponent
                appComponent.userRepository.saveSessionData(
                    utmData
                )
                val event = "UTM_TRACKING"
                val properties = utmData
                // Wrapping the API call in a flow lets catch log its failure, and on success the
                // response message is emitted to UtmSuccessHandler.
                flow { emit(appComponent.apiService.sendAnalytics(
                    AnalyticsRequest(
                        event = event,
                        payload = properties
                    )
                ).message) }.catch {
                    logThrowable(it)
                    Logger.logInfo("BranchIOUtils", "sendUTMDataForAnalytics Error : $it")
                }.collect(UtmSuccessHandler)
            } catch (e: Exception) {
                logThrowable(e)
                Logger.logInfo("BranchIOUtils", "sendUTMDataForAnalytics exception: $e")
            }
        }
    }

    /**
     * Only logs success and ignores the emitted message.
     */
    private object UtmSuccessHandler : FlowCollector<String> {
        override suspend fun emit(value: String) {
            Logger.logInfo("BranchIOUtils", "sendUTMDataForAnalytics Success")
        }
    }
}
