/*
 * Requests a certificate, polls its generation status and publishes the outcome through LiveData
 * fields for the UI to observe. requestCertificate resets the counter and calls submitCertificate,
 * whose returned id feeds pollCertificateStatus. Each PROCESSING response waits and polls again
 * until DONE, another status or the attempt limit. onCertificateLoaded fills the same ids and
 * result for a certificate that already exists, with no network call, and the share methods read
 * remote config and certificateId.
 */
package app.certificate2

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.AppUser
import app.home.model.DeeplinkShareMetaData
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.CertificateRepository
import app.remote.repository.UserRepository
import app.util.CertificateType
import app.util.Resource
import analytics.EventLogger
import com.fendavo.R
import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.CertificateStatusType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

internal class CertificateViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val certificateRepository: CertificateRepository
) :
    BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Both are lateinit, so reading certificateId before a request, a submit response or
     * onCertificateLoaded sets it throws; trackShareSource checks isInitialized for this reason.
     */
    lateinit var recordId: String
    lateinit var certificateId: String

    /**
     * Counts status responses; with the reset to 0, a certificate still PROCESSING at the fifth
     * response ends in the generic error.
     */
    var attemptCount: Int = 0

    companion object {
        const val MAX_ATTEMPTS = 8
    }


    /**
     * Stays true across consecutive polls and turns false only on DONE, an error status, the
     * attempt limit or a failed flow.
     */
    val loadingState = MutableLiveData<Boolean>()
    val certificateResult = MutableLiveData<Resource>()
    val messageData = MutableLiveData<Resource>()
    val shareData = MutableLiveData<DeeplinkShareMetaData>()
    val titleData = MutableLiveData<AppUser>()

    private fun submitCertificate(certificateType: String, id: String) {
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            loadingState.value = true
            // catch handles only exceptions from the upstream flow, not ones thrown inside
            // collect.
            certificateRepository.fetchCertificate(certificateType, id).catch { e ->
                loadingState.value = false
                handleNetworkError(e, true)
            }.collect {
                // Stored before polling because pollCertificateStatus reads certificateId instead
                // of taking a parameter.
                certificateId = it.id
                pollCertificateStatus()
            }
        }
    }

    /**
     * A PROCESSING result calls this method again, launching a new coroutine, so polls run one
     * after another about a second apart.
     */
    private fun pollCertificateStatus() {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            loadingState.value = true
            certificateRepository.fetchCertificateStatus(certificateId).catch { e ->
                loadingState.value = false
                handleNetworkError(e, true)
            }.collect {
                // Example: responses PROCESSING, PROCESSING, DONE give counts 1, 2, 3 and end in
                // success.
                attemptCount += 1

                when (it.statusCode) {
                    CertificateStatusType.DONE -> {
                        messageData.value = Resource.success(R.string.msg_your_certificate_generated_successfully)
                        certificateResult.value = Resource.success(Certificate(it.id, it.imgUrl, ""))
                        loadingState.value = false
                    }

                    CertificateStatusType.PROCESSING -> {
                        // Still generating: wait a second and poll again, at most 5 times
                        delay(1000)
                        // attemptCount is reset by each new request, so this limit counts the
                        // status responses of the current request only.
                        if (attemptCount < 5) pollCertificateStatus() else {
                            messageData.value = Resource.error(R.string.err_msg_something_went_wrong)
                            loadingState.value = false
                        }
                    }

                    else -> {
                        // Any status other than DONE or PROCESSING counts as a failure.
                        messageData.value = Resource.error(R.string.err_msg_something_went_wrong)
                        loadingState.value = false
                    }
                }
            }
        }
    }

    override fun loadInitialData() {
        titleData.value = userRepository.user
    }

    fun getCertificateName(): String {
        return remoteConfigRepository.getAppPublishLandingSectionName()
    }

    fun prepareShare(bitmap: Bitmap, whatsAppShare: Boolean, type: String, userName: String) {
        // Unknown type strings fall back to the same text as COURSE.
        var certificateShareText = when (type) {
            CertificateType.PATH.value -> {
                remoteConfigRepository.getOwnDeveloperCertificateShareText()
            }

            CertificateType.COURSE.value -> {
                remoteConfigRepository.getOwnCourseCertificateShareText()
            }

            CertificateType.COMPETITION.value -> {
                remoteConfigRepository.getOwnDordaLiaShareText()
            }

            CertificateType.PUBLIC_USER.value -> {
                remoteConfigRepository.getPublicUserCourseCertificateShareText()
            }

            else -> {
                remoteConfigRepository.getOwnCourseCertificateShareText()
            }
        }
        // Every occurrence is replaced, so "Well done USER_NAME" with userName "Sam" becomes "Well
        // done Sam"; texts without the placeholder are unchanged.
        if (certificateShareText.contains("USER_NAME")) {
            certificateShareText = certificateShareText.replace("USER_NAME", userName)
        }
        shareData.value =
            DeeplinkShareMetaData(
                certificateShareText,
                remoteConfigRepository.getMetadataDescriptionShareText(),
                bitmap,
                whatsAppShare
            )
    }

    fun trackShareSource(source: String){
        if(::certificateId.isInitialized){
            tracker.logCertificateShare(source, certificateId)
        }
    }

    /**
     * Neither resets attemptCount nor polls; it only records the ids and posts the certificate as
     * a success.
     */
    fun onCertificateLoaded(id: String, certificate: Certificate) {
        this.recordId = id
        this.certificateId = certificate.id
        certificateResult.value = Resource.success(certificate)
    }

    /**
     * Reset before submitting so polls from an earlier request do not shorten this request's
     * limit.
     */
    fun requestCertificate(certificateType: String, id: String) {
        this.recordId = id
        attemptCount = 0
        submitCertificate(certificateType, id)
    }

}
