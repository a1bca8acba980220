/*
 * Runs the account screen's logout and account-deletion flows, turning repository flows into
 * StateFlow flags that the UI observes. Each action first checks connectivity with
 * checkNetworkWithMessage, then launches in viewModelScope and sets isLoading true, clearing it
 * again in both the catch and collect branches. Deletion runs in order: requestOtp sets otpSent,
 * verifyOtp checks the code and, on success, calls loginWithOtp, which deactivates the account and
 * raises the delete-success flag. Failures go through handleNetworkError or defaultErrorMessage
 * from BaseViewModel.
 */
package account

import analytics.EventLogger
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AccountDeletionRepository
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import app.util.Resource
import com.fendavo.R
import com.fendavo.data.remote.request.GetOtpForAccountDelete
import kotlin.io.readText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.HttpException

class AccountViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val accountDeletionRepository: AccountDeletionRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    private val mutableIsLoading = MutableStateFlow<Boolean>(false)
    val isLoading = mutableIsLoading.asStateFlow()

    private val mutableOtpSent = MutableStateFlow<Boolean>(false)
    val otpSent = mutableOtpSent.asStateFlow()

    private val mutableDeleteSuccess = MutableStateFlow<Boolean>(false)
    /**
     * Unlike isLoading and otpSent, this aliases the mutable flow itself, so getDeleteSuccess
     * hands callers a writable MutableStateFlow rather than a read-only view.
     */
    private val deleteSuccess = mutableDeleteSuccess

    private val mutableLogoutSuccess = MutableStateFlow(false)
    private val logoutSuccess = mutableLogoutSuccess

    override fun loadInitialData() {

    }

    fun getDeleteSuccess() = deleteSuccess

    fun getLogoutSuccess() = logoutSuccess

    /**
     * The prefix is always the first three characters, so "+919876543210" (13 chars) gives ("+91",
     * "9876543210"). A missing user gives ("+91", "").
     */
    fun getCountryCodeAndPhone(): Pair<String, String> {
        val phoneNumber = userRepository.user?.phoneNumber ?: ""
        // Numbers longer than 10 characters carry a country-code prefix
        return if (phoneNumber.length > 10) Pair(
            phoneNumber.substring(0..2),
            phoneNumber.substring(3..phoneNumber.lastIndex)
        ) else Pair("+91", phoneNumber)
    }

    fun logoutFromServer() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                mutableIsLoading.value = true
                // Local data is cleared only when the token flow emits. If it throws, the user
                // stays signed in locally and only the error is shown.
                userRepository.fetchAccessTokenFlow()
                    .catch {
                        handleNetworkError(it)
                        mutableIsLoading.value = false
                    }
                    .collect {
                        // Clears user data, transient state and metrics, then posts the success
                        // message, and only after that sets the flag the UI reacts to.
                        userRepository.clearUserData()
                        userRepository.clearTransientState()
                        appMetricRepository.resetAll()
                        defaultErrorMessage.value =
                            Resource.success(R.string.msg_logout_successful)
                        mutableIsLoading.value = false
                        mutableLogoutSuccess.value = true
                    }
            }
        }
    }

    fun requestOtp(phoneNumber: String, countryCode: String) {
        val request = GetOtpForAccountDelete(
            phoneNumber,
            countryCode,
            "YOUR_ORGANIZATION_ID"
        )
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                mutableIsLoading.value = true
                accountDeletionRepository.requestDeletionOtp(request).catch {
                        if(it is HttpException){
                            // The error body is read as text so the OTP rate limit can get its own
                            // message. A missing body passes null to isOtpRequestLimitExceeded.
                            val responseBody = it.response()?.errorBody()
                            val errorBodyString = responseBody?.charStream()?.readText()
                            if(isOtpRequestLimitExceeded(errorBodyString)){
                                defaultErrorMessage.value = Resource.error(R.string.too_many_otp_requests)
                            }else{
                                handleNetworkError(it)
                            }
                        }else
                            handleNetworkError(it)
                        mutableIsLoading.value = false
                    }
                    .collect {
                        // Mirrors the response's success field, so a false response leaves otpSent
                        // false without showing any error.
                        mutableOtpSent.value = it.success
                        mutableIsLoading.value = false
                    }
            }
        }
    }

    fun verifyOtp(
        countryCode: String,
        phoneNumber: String,
        otp: String,
        reason: String
    ) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                mutableIsLoading.value = true
                accountDeletionRepository.verifyDeletionOtp(
                    countryCode,
                    phoneNumber, otp
                )
                    .catch {
                        handleNetworkError(it)
                        mutableIsLoading.value = false
                    }
                    .collect {
                        mutableIsLoading.value = false
                        // Any emission counts as a valid OTP and starts deactivation with the same
                        // phone and otp. The country code is not passed on. isLoading briefly
                        // drops to false before loginWithOtp sets it true again.
                        loginWithOtp(phoneNumber, otp, reason)
                    }
            }
        }
    }

    private fun loginWithOtp(
        phoneNumber: String, otp: String, reason: String
    ) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                mutableIsLoading.value = true
                // Sends reason, otp and phone number, in that order, to deactivate the account
                // after OTP verification has succeeded.
                accountDeletionRepository.deactivateAccount(reason, otp, phoneNumber)
                    .catch {
                        handleNetworkError(it)
                        mutableIsLoading.value = false
                    }
                    .collect {
                        // This is the only place the flag is set, and nothing in this class resets
                        // it to false.
                        mutableDeleteSuccess.value = true
                        mutableIsLoading.value = false
                    }
            }
        }
    }

}
