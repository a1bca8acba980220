/*
 * Turns a BranchDeepLinkMetaData into an Intent for the screen named by its campaignAppAction, or
 * null when the action is unknown or its data is missing or cannot be parsed. The init block fills
 * the lateinit repositories and tracker from the app component, so the router must be built with
 * the FendaVoApp context before handleDeeplink is called. Each call logs the app open source
 * first, even when it then returns null. For the certificate and OTP actions, campaignResource
 * holds JSON that Moshi parses into a model, and any exception is logged and yields null.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import analytics.EventLogger
import app.home.model.BranchDeepLinkMetaData
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.DeepLinkTarget
import app.util.logThrowable
import com.fendavo.FendaVoApp
import com.fendavo.data.model.LoginPhoneOTP
import com.fendavo.data.model.PublicUserCertificateMetaData
import com.fendavo.ui.certificate.allcertificate.AllCertificateActivity
import com.fendavo.ui.deeplink.DeeplinkActivity
import com.fendavo.ui.mylearning.MyLearningActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.squareup.moshi.Moshi

class DeeplinkRouter(private val context: Context) {

    companion object {}

    /**
     * Set only by the injection in init; reading any of these before injection throws.
     */
    lateinit var appMetricRepository: AppMetricsRepository
    lateinit var remoteConfigRepository: RemoteConfigRepository
    lateinit var userRepository: UserRepository
    lateinit var tracker: EventLogger

    /**
     * The context must be the FendaVoApp instance, or this cast throws. The lateinit fields are
     * filled only by this injection.
     */
    init {
        (context as FendaVoApp).applicationComponent.injectComponentBuilder(this)
    }

    fun handleDeeplink(branchDeepLinkMetaData: BranchDeepLinkMetaData): Intent? {
        val campaign = branchDeepLinkMetaData.campaignType
        val campaignAppAction = branchDeepLinkMetaData.campaignAppAction
        val campaignResource = branchDeepLinkMetaData.campaignResource

        // Logged before routing, so unknown or failed actions are still tracked.
        tracker.logAppOpenSource(campaign, campaignAppAction)

        return when {
            // Branches are checked in order against the labels, and an action that matches none
            // falls through to null.
            campaignAppAction == DeepLinkTarget.HANDLE_DEEPLINK.label -> {
                // A null resource yields no Intent.
                campaignResource?.let {
                    DeeplinkActivity.createIntent(context, it, false)
                }
            }
            campaignAppAction == DeepLinkTarget.LAUNCH_LAST_LEARNING_COURSE.label -> {
                // The last learning course id is used as the course id. If it is null, no Intent
                // is built.
                val lastCourseId = appMetricRepository.getLastLearningCourseId()
                lastCourseId?.let {
                    MyLearningActivity.createIntent(context, lastCourseId, false)
                }
            }
            campaignAppAction == DeepLinkTarget.LAUNCH_ALL_CERTIFICATE_PAGE.label -> {
                try {
                    // A null resource leaves the metadata null, which still reaches the comparison
                    // below.
                    val publicUserCertificateMetaData = campaignResource?.let {
                        Moshi.Builder().build().adapter(
                            PublicUserCertificateMetaData::class.java
                        )
                            .fromJson(it)
                    }
                    // Null when no user is stored.
                    val userId = userRepository.user?.userId

                    // Both sides may be null: with no resource and no stored user they are equal,
                    // so the user's own certificate page opens. A matching id also opens it, and
                    // any other id opens the public page with the parsed metadata.
                    if (userId == publicUserCertificateMetaData?.userId) {
                        AllCertificateActivity.createIntent(context)
                    } else {
                        AllCertificateActivity.createIntent(
                            context,
                            publicUserCertificateMetaData
                        )
                    }
                } catch (e: Exception) {
                    // A Moshi parse failure or an exception from createIntent lands here, and no
                    // Intent is returned.
                    logThrowable(e)
                    null
                }


            }
            campaignAppAction == DeepLinkTarget.LAUNCH_OTP_VERIFICATION.label -> {
                try {
                    // Both a null resource and a null result from fromJson leave loginPhoneOTP
                    // null, so no Intent is built.
                    val loginPhoneOTP = campaignResource?.let {
                        Moshi.Builder().build().adapter(LoginPhoneOTP::class.java).fromJson(it)
                    }
                    loginPhoneOTP?.let {
                        OtpVerificationActivity.createDeeplinkLoginIntent(
                            context,
                            loginPhoneOTP.phone,
                            loginPhoneOTP.otp
                        )
                    }
                } catch (e: Exception) {
                    // Malformed OTP JSON is logged and returns null.
                    logThrowable(e)
                    null
                }
            }
            else -> null
        }
    }
}
