/*
 * Runs the OTP screen's sign-up, login-OTP, resend and verify calls against AuthRepository, then
 * stores the resulting session and sends the user either home or to onboarding. Every request and
 * verify method except loginFirebase first checks connectivity and launches in viewModelScope. On
 * failure, each maps HTTP status codes onto one of the error LiveData flags and then raises
 * configLoginState. Firebase and native logins save the returned user directly. PW_NATIVE login
 * saves tokens and then loads the profile through two chained requests before emitting
 * loginSuccess or onboardingRequired. After any login, push-token and WhatsApp registration run in
 * GlobalScope, and the remaining public methods forward screen events to the tracker.
 */
package otpverification

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.helper.DistinctLiveData
import app.home.model.AppUser
import app.home.model.MoEngageEvent
import app.home.model.hasPrimaryText
import app.home.model.hasSecondaryText
import app.mapping.LoginMapper
import app.mapping.PrivateProfileMapper
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.AuthRepository
import app.remote.repository.UserRepository
import app.remote.repository.ProfileRepository
import app.util.Event
import com.fenvovo.pluto.PlutoLog
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import logging.Logger
import retrofit2.HttpException

class OtpVerificationViewModel constructor(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val loginRepository: AuthRepository,
    private val profileRepository: ProfileRepository,
    private val moEngageInitBroadcast: DistinctLiveData,
):
    BaseViewModel(networkHelper,tracker, userRepository, remoteConfigRepository,appMetricRepository) {
        companion object


    /**
     * Both getters call the repository on every read; nothing is cached here. otpTimeout returns
     * the repository's branch referring-params timeout value.
     */
    val otpTimeout : Long
        get() =  remoteConfigRepository.getBranchFirstReferringParamsTimeout()

    val resendDelay: Long
        get() =  remoteConfigRepository.getThresholdForOtpResendInSeconds()

    /**
     * Re-read from userRepository on each access, so right after a saveUser the getters and
     * tracker methods below see the new user.
     */
    private val currentProfile get() = userRepository.user

    /**
     * Inside this class only startPasswordLogin's 400 branch sets this to true; setSignUpOtpSent
     * also lets the screen change it, and isReturningUser reports it.
     */
    private var signUpOtpSent = false

    fun isReturningUser(): Boolean = signUpOtpSent

    /**
     * These three getters return null when no user is stored; each returns exactly the field read
     * on its own line.
     */
    fun getFirstName(): String? = currentProfile?.pwId

    fun getLastName(): String? = currentProfile?.name

    fun getReferralCode(): String? = currentProfile?.grade

    fun trackBackPress(screenName: String) {
        endPageTracking(screenName)
    }

    fun setSignUpOtpSent(value: Boolean) {
        signUpOtpSent = value
    }

    /**
     * Set true when an OTP request starts and set false only when that request succeeds.
     */
    val sendingState = MutableLiveData<Boolean>()

    /**
     * Raised after a successful sign-up or login OTP request, but not after a resend.
     */
    val autoLoginReady = MutableLiveData<Boolean>()

    /**
     * Raised at the end of every failure path in the request and verify methods, never on success,
     * and never by the profile load.
     */
    val configLoginState = MutableLiveData<Boolean>()

    /**
     * Both navigation events carry an empty list; the screen reacts to the event itself. Exactly
     * one of them fires per successful login.
     */
    val loginSuccess = MutableLiveData<Event<List<Any?>>>()

    val onboardingRequired = MutableLiveData<Event<List<Any?>>>()

    /**
     * The error flags are only ever set to true here. networkError means a 500, incorrectOtp a 401
     * on verify or a 404 on resend, and genericError any other HTTP code.
     */
    val networkError = MutableLiveData<Boolean>()

    val incorrectOtp = MutableLiveData<Boolean>()

    val genericError = MutableLiveData<Boolean>()

    /**
     * In the Firebase and native paths this holds the user read back after saveUser; in the
     * profile path it holds the mapped user.
     */
    val profileLoaded = MutableLiveData<AppUser?>()

    val tooManyRequests = MutableLiveData<Boolean>()

    private fun storeSessionToken(message: String?  ) {
        // Logs an OTP-request error; sendOtp passes the exception's toString, and a null message
        // is logged as an empty string.
        tracker.logNativeOtpRequestError(message.orEmpty())
    }

    private fun storeRefreshToken(message: String?  ) {
        // Logs an OTP-verify error for the resend and both verify methods, with null turned into
        // an empty string.
        tracker.logNativeOtpVerifyError(message.orEmpty())
    }

    private fun checkWhatsappOptIn(message: String? ) {
        // Sets tooManyRequests only when isOtpRequestLimitExceeded accepts the 400 error body. Any
        // other 400 sets no flag, so only configLoginState signals it.
        if (isOtpRequestLimitExceeded(message = message)){
            tooManyRequests.value = true
        }
    }

    private fun registerNotification() {
        // GlobalScope keeps this coroutine alive after viewModelScope is cancelled, and it runs on
        // the default dispatcher rather than the main thread.
        GlobalScope.launch {
            // Skipped when onboarding is already marked complete or when no email is stored. On
            // the home branch, loginFirebase and loginNative mark completion before calling
            // registerAfterLogin.
            if (!userRepository.isOnboardingComplete) {
                userRepository.userEmail?.let { email ->
                    userRepository.registerPushToken(email)
                        .catch { throwable ->
                            Logger.logInfo("OtpVerificationViewModel", "registerNotification error: $throwable")
                        }
                        .collect {
                            // Tokens are cleared only after the registration flow emits; a failure
                            // is logged and leaves them in place.
                            userRepository.clearTokens()
                            Logger.logInfo("OtpVerificationViewModel", "registerNotification success")
                        }
                }
            }
        }
    }

    private fun registerWhatsappOptedStatus() {
        GlobalScope.launch {
            // The update runs only while push is not enabled and only when a stored opt-in value
            // exists; a null value skips it.
            if (!userRepository.isPushEnabled()) {
                val value: Boolean? = userRepository.isWhatsappOpted()
                value?.let {
                    userRepository.updateProfile(whatsappOpted = value)
                        .catch { throwable ->
                            Logger.logInfo("OtpVerificationViewModel", "registerWhatsappOptedStatus error: $throwable")
                        }
                        .collect {
                            userRepository.clearUserCache()
                            Logger.logInfo("OtpVerificationViewModel", "registerWhatsappOptedStatus success")
                        }
                }
            }
        }
    }

    /**
     * Requests a login OTP, passing the second argument as the country code. Its only caller is
     * startPasswordLogin's 400 branch, and it checks connectivity again on its own.
     */
    private fun resetPassword(userName:String,password:String) {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            sendingState.value = true
            loginRepository.requestLoginOtp(userName = userName, countryCode = password)
                .catch { e ->
                    try {
                        // Non-HTTP failures set no error flag and reach only configLoginState. If
                        // reading the status or body throws, the outer catch passes the original
                        // exception to handleNetworkError.
                        if (e is HttpException) {
                            val status = e.response()?.code()
                            when {
                                status == 500 -> networkError.value = true
                                status == 400 -> {
                                    // The body is read as text and then handed over for the
                                    // request-limit check.
                                    val errorString = e.response()?.errorBody()?.charStream()?.readText()
                                    checkWhatsappOptIn(errorString)
                                }
                                else -> genericError.value = true
                            }
                        }
                    } catch (ex: Exception) {
                        handleNetworkError(e)
                    }
                    configLoginState.value = true
                }
                .collect {
                    // sendingState is cleared only on success; the error path leaves it set and raises
                    // configLoginState instead.
                    sendingState.value = false
                    autoLoginReady.value = true
                }
        }
    }

    /**
     * No connectivity check and no sendingState here; any failure goes straight to
     * handleNetworkError. phoneNumber is sent as referral data and the stored email address as
     * branch data.
     */
    fun loginFirebase(firebaseUid: String, firebaseToken: String, phoneNumber: String? = null) {
        viewModelScope.launch {
            loginRepository.loginWithFirebase(
                firebaseUid = firebaseUid,
                firebaseToken = firebaseToken,
                referralData = phoneNumber,
                branchData = userRepository.emailAddress
            )
                .catch { e ->
                    handleNetworkError(e)
                    configLoginState.value = true
                }
                .collect { loginData ->
                    userRepository.saveUser(LoginMapper.toUserSession(loginData))
                    profileLoaded.value = userRepository.user

                    // The comparison with "SIGNUP" is exact and case-sensitive. Any other type, or
                    // onboarding switched off, goes to home, and only that branch marks onboarding
                    // complete; the onboarding screen marks it when done.
                    if(loginData.mode == "SIGNUP" && remoteConfigRepository.getIsUseOnboarding()){
                        onboardingRequired.value = Event(emptyList<Any?>())
                    }else{
                        userRepository.markOnboardingComplete()
                        loginSuccess.value = Event(emptyList<Any?>())
                    }
                    // Runs on both the onboarding and home branches.
                    registerAfterLogin()
                }
        }
    }

    /**
     * Nothing is loaded at creation; all work starts from the screen's calls.
     */
    override fun loadInitialData() { }

    /**
     * Sends a sign-up OTP for the number; a 400 falls back to the login OTP request.
     */
    fun startPasswordLogin(mobileNumber:String,countryCode:String) {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            sendingState.value = true
            loginRepository.sendSignUpOtp(mobileNumber = mobileNumber, countryCode = countryCode)
                .catch { e ->
                    try {
                        if (e is HttpException) {
                            val status = e.response()?.code()
                            when {
                                status == 400 -> {
                                    // A 400 from the sign-up request falls back to the login OTP
                                    // request with the same two arguments and marks the sign-up
                                    // OTP as sent. configLoginState below is still raised before
                                    // that second request completes.
                                    resetPassword(mobileNumber, countryCode)
                                    // resetPassword only launches its own coroutine and returns at
                                    // once, so this flag is set before that request has any
                                    // outcome.
                                    setSignUpOtpSent(true)
                                }
                                status == 500 -> networkError.value = true
                                else -> genericError.value = true
                            }
                        }
                    } catch (ex: Exception) {
                        handleNetworkError(e)
                    }
                    configLoginState.value = true
                }
                .collect {
                    sendingState.value = false
                    autoLoginReady.value = true
                }
        }
    }

    /**
     * Only a 500 is told apart from other HTTP failures. Every HTTP failure is also logged through
     * storeSessionToken with the exception's text.
     */
    fun sendOtp(phone:String) {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            sendingState.value = true
            loginRepository.sendLoginOtp(phone = phone)
                .catch { e ->
                    try {
                        if (e is HttpException) {
                            val status = e.response()?.code()
                            when {
                                status == 500 -> networkError.value = true
                                else -> genericError.value = true
                            }
                            storeSessionToken(e.toString())
                        }
                    } catch (ex: Exception) {
                        handleNetworkError(e)
                    }
                    configLoginState.value = true
                }
                .collect {
                    sendingState.value = false
                    autoLoginReady.value = true
                }
        }
    }

    /**
     * Re-sends the OTP for mobileNumber. On success it leaves autoLoginReady as it was, unlike the
     * first requests.
     */
    fun startDeeplinkLogin(mobileNumber: String) {
        if (!checkNetworkWithMessage()) {
            return
        }

        viewModelScope.launch {
            sendingState.value = true
            loginRepository.resendOtp(mobileNumber = mobileNumber)
                .catch { e ->
                    try {
                        if (e is HttpException) {
                            val status = e.response()?.code()
                            when {
                                // A 404 from the resend is shown to the user as an incorrect OTP.
                                status == 404 -> incorrectOtp.value = true
                                status == 400 -> {
                                    val errorString = e.response()?.errorBody()?.charStream()?.readText()
                                    checkWhatsappOptIn(errorString)
                                }
                                status == 500 -> networkError.value = true
                                else -> genericError.value = true
                            }
                            // Each HTTP failure of the resend is logged as a verify error after
                            // its flag has been set.
                            storeRefreshToken(e.toString())
                        }
                    } catch (ex: Exception) {
                        handleNetworkError(e)
                    }
                    configLoginState.value = true
                }
                .collect {
                    // A successful resend only clears sendingState and leaves autoLoginReady untouched.
                    sendingState.value = false
                }
        }
    }

    fun onCredentialMissing() {
        tracker.logAuthCredentialNull()
    }

    fun onTokenRefreshed() {
        tracker.logFirebaseTokenSuccess()
    }

    fun onOtpTextChanged() {
        tracker.logOtpTypeClick()
    }

    fun onVerifyAttempted() {
        tracker.logOtpVerifyButtonClick()
    }

    fun trackLoginConfigChange(currentLoginConfig: String, newLoginConfig: String) {
        tracker.logLoginConfigChange(currentLoginConfig, newLoginConfig)
    }

    fun onAutoLogin(service: String, enabled: Boolean) {
        tracker.logOtpSent(service, enabled)
    }

    fun onNetworkRetry() {
        tracker.logFirebaseTokenNetworkException()
    }

    fun onChangeNumber() {
        tracker.logOtpWrongNumberClick()
    }

    fun sendVerifyLoginType(service: String) {
        tracker.logOtpVerifyStart(service)
    }

    fun onLoginClicked(currentLoginConfig: String, userClass: String, enabled: Boolean) {
        tracker.logOtpResend(currentLoginConfig, userClass, enabled)
    }

    fun onOtpVerified() {
        tracker.logSignInCredentialSuccess()
    }

    fun onLoginFailed() {
        tracker.logOtpVerificationIdNull()
    }

    fun onTokenError() {
        tracker.logFirebaseTokenOtherException()
    }

    fun sendLoginType(configName: String) {
        // Two events are logged in this order: the login-config success, then the SDK login
        // success.
        tracker.logLoginConfigSuccess(configName)
        tracker.logFbSdkSuccessfulLogin()
    }

    fun onInvalidOtp() {
        tracker.logSignInCredentialFailure()
    }

    fun onOtpError() {
        tracker.logSignInCredentialOtherFailure()
    }

    fun onLoginSuccess(character: String, userId: String, userName: String, userClass:String) {
        tracker.logCjrLoginSuccess(character,userId,userName,userClass)
    }
    fun sendUserAttributes() {
        // With no stored user the event is still logged, with empty strings.
        val profile = currentProfile
        tracker.logCjrSignupSuccess(
            profile?.pwId.orEmpty(),
            profile?.name.orEmpty(),
            profile?.grade.orEmpty()
        )
    }

    fun setUserProperties(userId: String, userName: String, userClass: String, userCohort:String) {
        tracker.logSigninSuccess(userId,userName,userClass,userCohort)

    }

    fun trackMoEngageUser() {

        // Same as sendUserAttributes plus the cohort id, each blank when absent.
        val profile = currentProfile
        tracker.logSignupSuccess(
            profile?.pwId.orEmpty(),
            profile?.name.orEmpty(),
            profile?.grade.orEmpty(),
            profile?.cohortId.orEmpty()
        )
    }

    /**
     * Verifies the typed OTP by the screen's sign-in route: a Firebase ID token means the Firebase
     * login, an empty country code a deeplink login (deeplink intents carry none, in-app ones always
     * one) and anything else the PW_NATIVE login. An empty [referral] is sent as no referral data.
     */
    fun login(countryCode: String, phone: String, otp: String, idToken: String?, referral: String) {
        // Examples: idToken "t" goes to loginFirebase with the signed-in Firebase uid, or "" when
        // none; countryCode "" and phone "98765" go to loginNative("98765", otp, …); countryCode
        // "+91" goes to loginPwNative(phone, otp), which sends neither the country code nor the
        // referral.
        when {
            idToken != null ->
                loginFirebase(FirebaseAuth.getInstance().currentUser?.uid ?: "", idToken, referral.ifEmpty { null })
            // countryCode is empty in this branch, so the concatenation equals phone.
            countryCode.isEmpty() -> loginNative(countryCode + phone, otp, referral.ifEmpty { null })
            else -> loginPwNative(phone, otp)
        }
    }

    /** The SMS retriever gave up waiting for the OTP message; the user types the code instead. */
    fun onAutoRetrieveTimeout() {
        // Only logs; no state changes and no request is made.
        Logger.logInfo("OtpVerificationViewModel", "SMS auto retrieve timed out")
    }

    /**
     * On success this saves whichever tokens are present and loads the profile only when data is
     * non-null. A null response or null data ends silently, with no LiveData change and no
     * configLoginState.
     */
    fun loginPwNative(userName: String, otp: String) {
        if (!checkNetworkWithMessage()) {
            return
        }
        viewModelScope.launch {
            loginRepository.verifyOtp(userName = userName, otp = otp)
                .catch { e ->
                    try {
                        // Debug log tagged for token-refresh testing; it runs before the failure
                        // is classified.
                        PlutoLog.d("token_refresh_test", "Login fail")
                        if (e is HttpException) {
                            val status = e.response()?.code()
                            when {
                                // On verification a 401 is shown as an incorrect OTP, not as a
                                // generic error.
                                status == 401 -> incorrectOtp.value = true
                                status == 500 -> networkError.value = true
                                else -> genericError.value = true
                            }
                            // The failure is logged after its flag has been set; non-HTTP errors
                            // skip the log.
                            storeRefreshToken(e.toString())
                        }
                    } catch (ex: Exception) {
                        handleNetworkError(e)
                    }
                    configLoginState.value = true
                }
                .collect { response ->
                    response?.data?.accessToken?.let {
                        PlutoLog.d("token_refresh_test", "Login success")
                        // The access token is saved before the refresh token, and both before
                        // fetchUserProfile, so the profile requests start after they are stored.
                        userRepository.saveAccessToken(it)
                    }
                    response?.data?.refreshToken?.let {
                        userRepository.saveRefreshToken(it)
                    }
                    if (response?.data != null) {
                        fetchUserProfile()
                    }
                }
        }
    }

    /**
     * Handles success exactly like loginFirebase, but classifies HTTP failures like loginPwNative,
     * with 401 shown as an incorrect OTP.
     */
    fun loginNative(phone: String, otp: String, phoneNumber: String? = null) {
        if (!checkNetworkWithMessage()) {
            return
        }

        viewModelScope.launch {
            loginRepository.verifyLoginOtp(
                phone = phone,
                otp = otp,
                referralData = phoneNumber,
                branchData = userRepository.emailAddress
            )
                .catch { e ->
                    try {
                        if (e is HttpException) {
                            val status = e.response()?.code()
                            when {
                                status == 401 -> incorrectOtp.value = true
                                status == 500 -> networkError.value = true
                                else -> genericError.value = true
                            }
                            storeRefreshToken(e.toString())
                        }
                    } catch (ex: Exception) {
                        handleNetworkError(e)
                    }
                    configLoginState.value = true
                }
                .collect { loginData ->
                    userRepository.saveUser(LoginMapper.toUserSession(loginData))
                    profileLoaded.value = userRepository.user
                    // Same exact, case-sensitive SIGNUP rule as loginFirebase; only the else
                    // branch marks onboarding complete.
                    if(loginData.mode == "SIGNUP" && remoteConfigRepository.getIsUseOnboarding()){
                        onboardingRequired.value = Event(emptyList<Any?>())
                    }else{
                        userRepository.markOnboardingComplete()
                        loginSuccess.value = Event(emptyList<Any?>())
                    }
                    registerAfterLogin()
                }
        }
    }

    private fun registerAfterLogin() {
        // Both calls only launch coroutines, so the two registrations run independently and their
        // completion order is not fixed.
        registerNotification()
        registerWhatsappOptedStatus()
    }

    // Loads the profile after login and routes to home when onboarding is done, else to onboarding
    private fun fetchUserProfile() {
        // Uses the event-based connectivity check, unlike the request methods, which use the
        // message-based one.
        if (!checkNetworkWithEvent()) {
            return
        }
        viewModelScope.launch {
            // Captured by the lambdas below. hasTextFields is set in transform and read in collect
            // for the same emission; isProfileComplete is set and read within collect.
            var hasTextFields = false
            var isProfileComplete = false
            // If this first fetch fails, its catch ends the flow empty, so collect never runs and
            // no navigation or configLoginState follows.
            profileRepository.fetchFollowRequests()
                .catch {e ->  handleNetworkError(e) }
                .transform {profileData  ->
                    userRepository.savePwUserId(profileData.data.id)
                    userRepository.saveUserType(profileData.data.profileId.cohortId)
                    userRepository.saveCountryName(profileData.data.profileId.cohortId)
                    // Example: firstName "x" with userClass "" gives false, and userClass null
                    // also gives false because null == true is false.
                    hasTextFields = profileData.data.firstName.isNotEmpty() && profileData.data.profileId.userClass?.isNotEmpty() == true
                    // emitAll switches to the private-profile flow. Failures in this transform or
                    // in that flow reach the second catch, which passes true to
                    // handleNetworkError.
                    emitAll(profileRepository.getPrivateProfile())
                }
                .catch { e ->  handleNetworkError(e,true)}
                .collect { pvtProfile ->
                    val tokenValue = userRepository.cachedToken
                    val userStateValue = userRepository.getUserStateOrEmpty()
                    val videoLanguage = userRepository.getUserVideoLanguage()
                    val user = PrivateProfileMapper.toUserSession(
                        pvtProfile,
                        tokenValue,
                        userStateValue,
                        userVideoLanguage = videoLanguage.orEmpty()
                    )
                    isProfileComplete = user.hasSecondaryText() && user.hasPrimaryText()
                    userRepository.saveUser(user)
                    userRepository.saveCountryName(userRepository.getUserVideoLanguage())
                    val moEngageUser = userRepository.user
                    // Built from the user read back after saveUser, flagged true, and wrapped in
                    // an Event.
                    moEngageInitBroadcast.setDistinctValue(Event(MoEngageEvent(moEngageUser,true)))
                    profileLoaded.value = user
                    registerAfterLogin()
                    // Example: both profile text checks pass but hasTextFields is false, with
                    // onboarding on, so onboardingRequired fires. With onboarding switched off in
                    // config, the user always goes home.
                    if ((isProfileComplete && hasTextFields)|| !remoteConfigRepository.getIsUseOnboarding()) {
                        userRepository.markOnboardingComplete()
                        loginSuccess.value = Event(emptyList<Any?>())

                    } else {
                        onboardingRequired.value = Event(emptyList<Any?>())

                    }
                }
        }
    }

}
