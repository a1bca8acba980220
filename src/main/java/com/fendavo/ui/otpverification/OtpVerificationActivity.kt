/*
 * Runs the phone OTP login screen. It reads the phone number, country code, an optional OTP and a
 * login-service list from the launching intent, picks a login config, and then either requests an
 * OTP or starts a deeplink login through the view model. Four one-digit fields collect the code by
 * typing, paste, an SMS Retriever broadcast or a deeplink extra, and every path ends in verifyOtp.
 * verifyOtp either signs in with Firebase phone auth first or goes straight to
 * loadReferralAndLogin, which passes Branch referring params and the code to viewModel.login.
 * Results return as LiveData events that open the main screen or onboarding, or show an error and
 * re-enable input, while the intent action (IN_APP_LOGIN or DEEPLINK_LOGIN) decides the branch
 * taken at almost every step.
 */
package com.fendavo.ui.otpverification

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.data.remote.response.LoginConfigData
import com.fendavo.data.remote.response.LoginConfigType
import com.fendavo.data.remote.response.LoginServices
import com.fendavo.ui.compose.demo.OnboardingActivity
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import io.branch.referral.Branch
import app.loading.LoadingDialogFragment
import app.lifecycle.ViewModelFactory
import app.di.ActivityInjector
import loginconfig.LoginConfigResolver
import logging.Logger
import app.home.model.AppUser
import app.network2.NetworkHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.UserGender as Gender
import app.util.SimpleTextWatcher
import app.ui.ToastHelper
import app.util.DateUtils
import app.util.Event
import app.util.ViewHelper
import otpverification.OtpVerificationViewModel
import app.ui.binding.OtpVerificationBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.flow
import java.util.concurrent.TimeUnit

/**
 * binding and viewModel come from BaseActivity through its two type parameters, and the base class
 * drives the overridden hooks below (injection, inflation, initViews, observeViewModel).
 */
class OtpVerificationActivity : BaseActivity<OtpVerificationBinding, OtpVerificationViewModel>() {

    // ========================================================================
    // Dependencies and Intent Data
    // ========================================================================

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Checked before a verify or a resend; when no network is reported, a message is shown and no
     * request is made.
     */
    @Inject
    lateinit var networkHelper: NetworkHelper

    /**
     * Replaced by a new dialog on each showLoadingDialog call, so it only refers to the newest
     * dialog; dismissLoadingDialog checks isInitialized because it can run before any dialog was
     * created.
     */
    private lateinit var otpVerificationLoading: LoadingDialogFragment
    private lateinit var firebaseAuth: FirebaseAuth
    /**
     * Only read in signInWithOtp; when it is null there, the Firebase path shows an error and
     * finishes the activity.
     */
    private var verificationId: String? = null
    /**
     * True for the 2000 ms after a first back press; a second press inside that window leaves the
     * screen.
     */
    private var backPressedOnce: Boolean = false
    /**
     * Built once by createCountDownTimer and started by startCountDownTimer for each request;
     * cancelled in onDestroy so later ticks cannot touch the binding.
     */
    private var countDownTimer: CountDownTimer? = null
    private var canResend: Boolean = true
    /**
     * Together with idToken this picks the Firebase branch in verifyOtp: both set means log in, a
     * user without a token means refresh the token, and no user means sign in with the typed code.
     */
    private var firebaseUser: FirebaseUser? = null
    /**
     * Passed to viewModel.login on every path; it stays null unless a Firebase token refresh
     * succeeded.
     */
    private var idToken: String? = null
    /**
     * phoneNumber, otp and countryCode are set in readIntentExtras before any other use, and a
     * missing extra becomes an empty string.
     */
    private lateinit var phoneNumber: String
    private lateinit var otp: String
    private lateinit var countryCode: String
    /**
     * loginConfigData and maxPriorityLoginConfig are assigned only when the action is
     * IN_APP_LOGIN. Every read sits on a branch taken when the action is not DEEPLINK_LOGIN, so
     * launches must use one of the two companion builders.
     */
    private lateinit var loginConfigData: List<LoginConfigData>
    private lateinit var maxPriorityLoginConfig: LoginConfigData

    /**
     * Only the first resend moves to the next config through updateNextConfig; later resends keep
     * using that same config.
     */
    private var isFirstLoginAttempt = true

    // SMS receiver objects
    private var intentFilter: IntentFilter? = null
    /**
     * Non-null while a receiver exists; onPause unregisters it and onResume registers it again
     * with intentFilter.
     */
    private var smsReceiver: OtpSmsBroadcastReceiver? = null

    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectOtpVerification(this)

    override fun inflateBinding(): OtpVerificationBinding =
        OtpVerificationBinding.inflate(layoutInflater)

    override fun getScreenName(): String = "OtpVerificationActivity"

    /**
     * Each LiveData is bound to one handler with this activity as lifecycle owner, so handlers
     * only run while the activity is at least started.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.sendingState.observe(this) { onSendingStateChanged(it) }
        viewModel.autoLoginReady.observe(this) { onAutoLoginReady(it) }
        viewModel.configLoginState.observe(this) { onConfigLoginState(it) }
        viewModel.loginSuccess.observe(this) { onLoginSuccess(it) }
        viewModel.onboardingRequired.observe(this) { onOnboardingRequired(it) }
        viewModel.networkError.observe(this) { onNetworkError(it) }
        viewModel.incorrectOtp.observe(this) { onIncorrectOtp(it) }
        viewModel.genericError.observe(this) { onGenericError(it) }
        viewModel.tooManyRequests.observe(this) { onTooManyRequests(it) }
        viewModel.profileLoaded.observe(this) { onProfileLoaded(it) }
    }

    // ========================================================================
    // Android Lifecycle
    // ========================================================================

    override fun getLayoutResId(): Int = R.layout.activity_otp_verification

    /**
     * The order matters. initOtpScreen reads the action, otp, phone and config that
     * readIntentExtras sets. Listeners are bound last, so a deeplink prefill in initOtpScreen
     * fills the fields before any text watcher is attached.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        readIntentExtras()
        initOtpScreen()
        bindClickListeners()
    }

    /**
     * A first press only arms backPressedOnce and shows a toast. The second press within 2000 ms
     * leaves, going to LoginActivity for a deeplink launch and to the normal back behaviour
     * otherwise.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            if (intent.action == "DEEPLINK_LOGIN") {
                startActivity(LoginActivity.createIntent(this))
                finish()
            } else {
                onBackPressedDispatcher.onBackPressed()
                // Tracked only on the normal back path, not when a deeplink launch is sent to
                // LoginActivity.
                viewModel.trackBackPress("OtpVerificationActivity")
            }
            return
        }
        this.backPressedOnce = true
        ToastHelper.showToast(this, R.string.msg_click_back_again_to_go_back)
        // Posted on the main looper, so the reset runs on the UI thread 2000 ms later and a slow
        // second press only gets the toast again.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable { resetBackPressed() },
            2000L,
        )
    }

    /**
     * Only the reference is dropped here; unregistering is left to onPause, which runs before
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.countDownTimer?.cancel()
        this.smsReceiver = null
    }

    /**
     * Paired with onResume so the receiver gets broadcasts only while the screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        this.smsReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Registers again only when both the receiver and its filter exist; they are null before the
     * first request and after resetSmsReceiver until registerSmsReceiver runs.
     */
    override fun onResume() {
        super.onResume()
        this.smsReceiver?.let {
            intentFilter?.let { filter ->
                ContextCompat.registerReceiver(
                    this,
                    it,
                    filter,
                    ContextCompat.RECEIVER_EXPORTED,
                )
            }
        }
    }

    // ========================================================================
    // Intent Reading
    // ========================================================================

    private fun readIntentExtras() {
        // Missing extras become empty strings, so a deeplink intent without COUNTRY_CODE gives an
        // empty prefix in every later concatenation.
        countryCode = intent.getStringExtra("COUNTRY_CODE") ?: ""
        phoneNumber = intent.getStringExtra("phone_number") ?: ""
        otp = intent.getStringExtra("EXTRA_OTP") ?: ""
        // Only in-app logins carry a service list; deeplink launches never set loginConfigData or
        // maxPriorityLoginConfig.
        if (getIntent().action == "IN_APP_LOGIN") {
            val loginServices =
                (
                    if (Build.VERSION.SDK_INT >= 34) {
                        intent.getParcelableExtra("EXTRA_LOGIN_SERVICES", LoginServices::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("EXTRA_LOGIN_SERVICES") as? LoginServices
                    }
                )
                    ?: LoginServices(
                        LoginConfigResolver.defaultLoginServices(),
                    )
            // When the admin block lists this number (country code and number joined with no
            // separator), the whole list is replaced by the single fallback config; otherwise the
            // passed services are used as they are.
            val adminLogin = loginServices.adminLogin
            loginConfigData = if (adminLogin != null &&
                LoginConfigResolver.isPhoneMatch(
                    "$countryCode$phoneNumber",
                    adminLogin.phones,
                )
            ) {
                listOf(LoginConfigResolver.fallbackLoginServices())
            } else {
                loginServices.services
            }
            // This becomes the config that initOtpScreen, verifyOtp and the first resend start
            // from.
            maxPriorityLoginConfig = LoginConfigResolver.selectMaxPriorityConfig(loginConfigData)
        }
    }

    // ========================================================================
    // Setup
    // ========================================================================

    private fun initOtpScreen() {
        // The timer must exist before startLoginRequest calls startCountDownTimer, so it is
        // created before the branch below.
        setupOtpFields()
        createCountDownTimer()

        if (intent.action == "DEEPLINK_LOGIN") {
            // A longer OTP still works here because only its first four characters are used; for
            // example "123456" fills the fields with 1, 2, 3 and 4 and then verifies. A shorter
            // one sends a new deeplink request instead.
            if (otp.length >= 4) {
                // EXTRA_OTP is passed straight to fillOtpFields, which needs four characters.
                fillOtpFields(intent.getStringExtra("EXTRA_OTP") ?: "")
            } else {
                startLoginRequest()
            }
        } else {
            // For FIREBASE only an error toast is shown and nothing is requested. Every other code
            // calls startLoginRequest, but only PW_NATIVE makes it send a request; other codes
            // just set up the receiver, the disabled fields and the timer.
            when (maxPriorityLoginConfig.code) {
                LoginConfigType.FIREBASE -> {
                    ToastHelper.showToast(this, R.string.err_msg_something_went_wrong)
                }
                LoginConfigType.PW_NATIVE -> {
                    startLoginRequest()
                }
                else -> {
                    startLoginRequest()
                }
            }
        }
    }

    /**
     * Runs 100 ms later on the main looper. It is called right after enableOtpFields in
     * onSendingStateChanged, and a disabled field cannot take focus.
     */
    private fun scheduleFocusFirstField() {
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                binding.etOne.requestFocus()
                showKeyboard()
            },
            100L,
        )
    }

    /**
     * The four fields share one watcher pattern. Four characters spread a pasted code across the
     * fields and verify it, a single digit moves focus to an empty next field, two or three
     * characters clear the field with a toast, and anything else recomputes the verify button.
     */
    private fun bindClickListeners() {
        // Click listeners
        binding.resend.setOnClickListener { v: View -> onResendClicked(v) }
        binding.btnVerify.setOnClickListener { v: View -> onVerifyClicked(v) }
        binding.etOne.addTextChangedListener(
            object : SimpleTextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val text = s ?: ""
                    when {
                        // fillOtpFields calls setText on every field, which re-enters these
                        // watchers with one-character text, so the nested calls take the focus or
                        // button branches before verifyOtp runs.
                        text.length == 4 -> fillOtpFields(text.toString())
                        // Focus moves only when the next field is empty, so editing a digit in an
                        // already filled code does not jump over filled fields.
                        text.length == 1 && binding.etTwo.text?.isEmpty() == true ->
                            binding.etTwo.requestFocus()
                        // LengthFilter(4) caps each field at four characters, so in practice this
                        // branch catches pastes of two or three digits, such as "12", which are
                        // cleared.
                        text.length in 2..3 || text.length > 4 -> {
                            ToastHelper.showToast(
                                this@OtpVerificationActivity,
                                getString(R.string.msg_four_word_otp),
                            )
                            binding.etOne.setText(null)
                        }
                        else -> {
                            // Reached for an emptied field or for a single digit whose next field
                            // is already filled; the button is enabled only when all four fields
                            // hold text.
                            val allFilled =
                                !binding.etOne.text.isNullOrEmpty() &&
                                    !binding.etTwo.text.isNullOrEmpty() &&
                                    !binding.etThree.text.isNullOrEmpty() &&
                                    !binding.etFour.text.isNullOrEmpty()
                            if (allFilled) showVerifyButton() else disableVerifyButton()
                        }
                    }
                    // Called after every change, including the nested ones caused by setText
                    // inside fillOtpFields and the clears in clearOtpFields.
                    viewModel.onOtpTextChanged()
                }
            },
        )
        // A tap puts the cursor at the end of the field's text, so typing replaces nothing by
        // accident and deleting removes the existing digit.
        binding.etOne.setOnClickListener { v: View -> onFirstDigitClicked(v) }
        binding.etTwo.addTextChangedListener(
            object : SimpleTextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val text = s ?: ""
                    when {
                        text.length == 4 -> fillOtpFields(text.toString())
                        text.length == 1 && binding.etThree.text?.isEmpty() == true ->
                            binding.etThree.requestFocus()
                        text.length in 2..3 || text.length > 4 -> {
                            ToastHelper.showToast(
                                this@OtpVerificationActivity,
                                getString(R.string.msg_four_word_otp),
                            )
                            binding.etTwo.setText(null)
                        }
                        else -> {
                            val allFilled =
                                !binding.etOne.text.isNullOrEmpty() &&
                                    !binding.etTwo.text.isNullOrEmpty() &&
                                    !binding.etThree.text.isNullOrEmpty() &&
                                    !binding.etFour.text.isNullOrEmpty()
                            if (allFilled) showVerifyButton() else disableVerifyButton()
                        }
                    }
                    viewModel.onOtpTextChanged()
                }
            },
        )
        binding.etTwo.setOnClickListener { v: View -> onSecondDigitClicked(v) }
        binding.etThree.addTextChangedListener(
            object : SimpleTextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val text = s ?: ""
                    when {
                        text.length == 4 -> fillOtpFields(text.toString())
                        text.length == 1 && binding.etFour.text?.isEmpty() == true ->
                            binding.etFour.requestFocus()
                        text.length in 2..3 || text.length > 4 -> {
                            ToastHelper.showToast(
                                this@OtpVerificationActivity,
                                getString(R.string.msg_four_word_otp),
                            )
                            binding.etThree.setText(null)
                        }
                        else -> {
                            val allFilled =
                                !binding.etOne.text.isNullOrEmpty() &&
                                    !binding.etTwo.text.isNullOrEmpty() &&
                                    !binding.etThree.text.isNullOrEmpty() &&
                                    !binding.etFour.text.isNullOrEmpty()
                            if (allFilled) showVerifyButton() else disableVerifyButton()
                        }
                    }
                    viewModel.onOtpTextChanged()
                }
            },
        )
        binding.etThree.setOnClickListener { v: View -> onThirdDigitClicked(v) }
        binding.etFour.addTextChangedListener(
            object : SimpleTextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    val text = s ?: ""
                    when {
                        text.length == 4 -> fillOtpFields(text.toString())
                        // For the last field the check is against etFour itself, which already
                        // holds the typed digit, so a single digit here falls through to the
                        // verify-button check instead of moving focus.
                        text.length == 1 && binding.etFour.text?.isEmpty() == true ->
                            binding.etFour.requestFocus()
                        text.length in 2..3 || text.length > 4 -> {
                            ToastHelper.showToast(
                                this@OtpVerificationActivity,
                                getString(R.string.msg_four_word_otp),
                            )
                            binding.etFour.setText(null)
                        }
                        else -> {
                            val allFilled =
                                !binding.etOne.text.isNullOrEmpty() &&
                                    !binding.etTwo.text.isNullOrEmpty() &&
                                    !binding.etThree.text.isNullOrEmpty() &&
                                    !binding.etFour.text.isNullOrEmpty()
                            if (allFilled) showVerifyButton() else disableVerifyButton()
                        }
                    }
                    viewModel.onOtpTextChanged()
                }
            },
        )
        binding.etFour.setOnClickListener { v: View -> onFourthDigitClicked(v) }
    }

    // ========================================================================
    // UI Helpers
    // ========================================================================

    private fun setupOtpFields() {
        // Every field gets the same filters, so the watchers above only ever see digit-only text.
        setDigitOnlyFilter(binding.etOne)
        setDigitOnlyFilter(binding.etTwo)
        setDigitOnlyFilter(binding.etThree)
        setDigitOnlyFilter(binding.etFour)
        binding.enterOtp.text = getString(R.string.label_enter_otp)
        // Both messages show the country code and the number joined with no separator.
        val mobileNumber = "$countryCode$phoneNumber"
        // Deeplink launches say the OTP went to WhatsApp; other launches say the app is waiting to
        // detect the SMS.
        if (intent.action == "DEEPLINK_LOGIN") {
            val message =
                String.format(
                    getString(R.string.msg_otp_sent_on_whatsapp),
                    mobileNumber,
                )
            showChangeNumberMessage(message)
        } else {
            val waitingMsg =
                String.format(
                    getString(R.string.msg_waiting_to_automatically_detect_sms),
                    mobileNumber,
                )
            showChangeNumberMessage(waitingMsg)
        }
    }

    /**
     * TYPE_CLASS_PHONE gives a phone keypad that also offers symbols, so the second filter drops
     * the whole inserted chunk if any character is not a digit. For example, pasting "12a4"
     * inserts nothing, while "1234" is kept.
     */
    private fun setDigitOnlyFilter(field: EditText) {
        field.inputType = InputType.TYPE_CLASS_PHONE
        field.filters =
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(4),
                InputFilter { source, start, end, dest, dstart, dend ->
                    if (source.isNullOrEmpty()) return@InputFilter null
                    for (i in source.indices) {
                        if (!Character.isDigit(source[i])) return@InputFilter ""
                    }
                    null
                },
            )
    }

    private fun showStatusMessage(message: String) {
        binding.optMsg.text = message
    }

    /**
     * Tapping the span finishes this screen and tells the view model that the number is being
     * changed. Both format strings must be at least 13 characters long, since the span starts at
     * length minus 13.
     */
    private fun showChangeNumberMessage(msg: String) {
        val spannableString = SpannableString(msg)
        val clickableSpan: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    finish()
                    viewModel.onChangeNumber()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = ContextCompat.getColor(this@OtpVerificationActivity, R.color.orange)
                }
            }
        // The clickable part is the trailing 13 characters of the message
        spannableString.setSpan(
            clickableSpan,
            spannableString.length - 13,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // LinkMovementMethod is needed for the ClickableSpan to get taps, and a transparent
        // highlight stops a coloured box from appearing around the span when it is pressed.
        binding.optDesc.highlightColor = Color.TRANSPARENT
        binding.optDesc.text = spannableString
        binding.optDesc.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Enables the button, tints it orange and shows the running shimmer; used whenever all four
     * digits are present or after a failed verification.
     */
    private fun showVerifyButton() {
        binding.btnVerify.isEnabled = true
        binding.btnVerify.visibility = View.VISIBLE
        ViewHelper.setBackgroundTint(binding.btnVerify, this, R.color.orange400)
        binding.shimmerFrameLayout.visibility = View.VISIBLE
        binding.shimmerFrameLayout.startShimmer()
    }

    /**
     * Leaves the button visible but disabled and grey, and hides the shimmer.
     */
    private fun disableVerifyButton() {
        binding.btnVerify.isEnabled = false
        ViewHelper.setBackgroundTint(binding.btnVerify, this, R.color.gray300)
        binding.shimmerFrameLayout.stopShimmer()
        binding.shimmerFrameLayout.visibility = View.GONE
    }

    /**
     * countDownTimer is only null before createCountDownTimer, which initOtpScreen calls before
     * any start.
     */
    private fun startCountDownTimer() {
        binding.tvTimer.visibility = View.VISIBLE
        countDownTimer?.start()
    }

    /**
     * Clearing fires each field's watcher with empty text, which disables the verify button.
     */
    private fun clearOtpFields() {
        binding.etOne.text?.clear()
        binding.etTwo.text?.clear()
        binding.etThree.text?.clear()
        binding.etFour.text?.clear()
    }

    private fun disableOtpFields() {
        binding.etOne.isEnabled = false
        binding.etTwo.isEnabled = false
        binding.etThree.isEnabled = false
        binding.etFour.isEnabled = false
    }

    private fun enableOtpFields() {
        binding.etOne.isEnabled = true
        binding.etTwo.isEnabled = true
        binding.etThree.isEnabled = true
        binding.etFour.isEnabled = true
    }

    private fun enableResendButton() {
        binding.resend.isEnabled = true
        binding.resend.alpha = 1f
    }

    private fun disableResendButton() {
        binding.resend.isEnabled = false
        binding.resend.alpha = 0.5f
    }

    // ========================================================================
    // Event Handlers
    // ========================================================================

    private fun onVerifyClicked(view: View) {
        // Blank fields give a toast, and no network gives a message; only a complete code with a
        // network goes on to verifyOtp.
        if (binding.etOne.text.isNullOrBlank() ||
            binding.etTwo.text.isNullOrBlank() ||
            binding.etThree.text.isNullOrBlank() ||
            binding.etFour.text.isNullOrBlank()
        ) {
            showToast(getString(R.string.msg_no_otp_provided))
        } else if (!networkHelper.isNetworkAvailable()) {
            showMessageResource(R.string.err_msg_no_internet_connection)
        } else {
            verifyOtp()
        }
        // Reported on every tap, whichever branch ran above.
        viewModel.onVerifyAttempted()
    }

    private fun onResendClicked(view: View) {
        if (!networkHelper.isNetworkAvailable()) {
            showMessageResource(R.string.err_msg_no_internet_connection)
            return
        }
        val loginType: String
        // Clearing otp makes its length 0, so startLoginRequest sends a fresh deeplink request
        // instead of treating the launch as carrying a full code.
        if (intent.action == "DEEPLINK_LOGIN") {
            otp = ""
            startLoginRequest()
            loginType = LoginConfigType.NATIVE_SERVICE_PROVIDER.type
        } else {
            if (isFirstLoginAttempt) {
                // Kept so the change can be tracked as a pair of old and new config types.
                val previousConfig = maxPriorityLoginConfig
                maxPriorityLoginConfig =
                    LoginConfigResolver.updateNextConfig(
                        loginConfigData,
                        maxPriorityLoginConfig,
                    )
                isFirstLoginAttempt = false
                viewModel.trackLoginConfigChange(
                    previousConfig.code.type,
                    maxPriorityLoginConfig.code.type,
                )
            }
            // FIREBASE only shows an error toast; every other code requests a new OTP.
            when (maxPriorityLoginConfig.code) {
                LoginConfigType.FIREBASE -> {
                    ToastHelper.showToast(this, R.string.err_msg_something_went_wrong)
                }
                LoginConfigType.PW_NATIVE -> {
                    requestOtp()
                }
                else -> {
                    requestOtp()
                }
            }
            loginType = maxPriorityLoginConfig.code.type
        }
        // Sent for every resend that passed the network check, including the FIREBASE toast
        // branch.
        viewModel.onLoginClicked(
            loginType,
            viewModel.getReferralCode() ?: "",
            !viewModel.isReturningUser(),
        )
    }

    // ========================================================================
    // Login
    // ========================================================================

    private fun startLoginRequest() {
        // The receiver is reset before it is registered, so only one receiver is live per request.
        // Fields and buttons stay disabled until onSendingStateChanged(false) re-enables the
        // fields, and resend stays disabled until the timer finishes.
        resetSmsReceiver()
        startSmsRetriever()
        registerSmsReceiver()
        disableResendButton()
        disableOtpFields()
        clearOtpFields()
        disableVerifyButton()
        if (intent.action == "DEEPLINK_LOGIN") {
            // A deeplink that already carries a full OTP sends no new request. Only the receiver,
            // the disabled UI and the timer are set up.
            if (otp.length < 4) {
                viewModel.startDeeplinkLogin("$countryCode$phoneNumber")
            }
        } else if (maxPriorityLoginConfig.code == LoginConfigType.PW_NATIVE) {
            // Sends the number and the country code separately; for non-deeplink codes other than
            // PW_NATIVE nothing is requested here.
            viewModel.startPasswordLogin(phoneNumber, countryCode)
        }
        startCountDownTimer()
    }

    /**
     * Uses the same setup as startLoginRequest but always sends viewModel.sendOtp with the number
     * alone, without the country code.
     */
    private fun requestOtp() {
        resetSmsReceiver()
        startSmsRetriever()
        registerSmsReceiver()
        disableResendButton()
        disableOtpFields()
        clearOtpFields()
        disableVerifyButton()
        viewModel.sendOtp(phoneNumber)
        startCountDownTimer()
    }

    private fun resetSmsReceiver() {
        // Unregisters the current receiver and drops the references, so registerSmsReceiver
        // builds a new receiver and filter for each request.
        smsReceiver?.let { unregisterReceiver(it) }
        intentFilter = null
        smsReceiver = null
    }

    /**
     * The returned Task is not observed, so a failure to start is not shown here; an expiry comes
     * back through the receiver's onTimeout.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        client.startSmsRetriever()
    }

    /**
     * A new filter and receiver are created for each request and registered as exported, because
     * the SMS Retriever broadcast comes from Google Play services rather than this app.
     */
    private fun registerSmsReceiver() {
        intentFilter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        smsReceiver = OtpSmsBroadcastReceiver()
        intentFilter?.let {
            ContextCompat.registerReceiver(
                this,
                smsReceiver!!,
                it,
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
        // The listener is attached after registration, and a missing SMS is ignored on purpose
        // since the user can still type the code.
        smsReceiver?.setOtpReceiveListener(
            object : OtpSmsBroadcastReceiver.OtpReceiveListener {
                override fun onOtpReceived(otpValue: String) {
                    fillOtpFromSms(otpValue)
                }

                override fun onTimeout() {
                    viewModel.onAutoRetrieveTimeout()
                }

                override fun onSmsMissing() {}
            },
        )
    }

    // ========================================================================
    // OTP Fill
    // ========================================================================

    private fun fillOtpFields(otpValue: String) {
        binding.etOne.setText(otpValue[0].toString())
        binding.etTwo.setText(otpValue[1].toString())
        binding.etThree.setText(otpValue[2].toString())
        binding.etFour.setText(otpValue[3].toString())
        verifyOtp()
    }

    /**
     * A null code becomes empty, and only an exactly four-character code is used; for example, a
     * six-digit code leaves the fields untouched and nothing is verified.
     */
    private fun fillOtpFromSms(otpValue: String?) {
        val code = otpValue ?: ""
        if (code.length == 4) {
            binding.etOne.setText(code[0].toString())
            binding.etTwo.setText(code[1].toString())
            binding.etThree.setText(code[2].toString())
            binding.etFour.setText(code[3].toString())
            verifyOtp()
        }
    }

    // ========================================================================
    // OTP Verification
    // ========================================================================

    private fun verifyOtp() {
        // The fields and the button stay disabled until a result handler enables them again.
        showStatusMessage(getString(R.string.label_verifying_otp))
        disableOtpFields()
        disableVerifyButton()
        showLoadingDialog(R.string.label_verifying_otp)
        if (intent.action == "DEEPLINK_LOGIN") {
            // Deeplink and non-Firebase configs go straight to the backend login with the typed
            // code. Only FIREBASE first walks through sign-in and token refresh, each step ending
            // in loadReferralAndLogin.
            loadReferralAndLogin()
        } else if (maxPriorityLoginConfig.code == LoginConfigType.FIREBASE) {
            if (firebaseUser != null && idToken != null) {
                loadReferralAndLogin()
            } else if (firebaseUser != null && idToken == null) {
                refreshIdToken()
            } else {
                signInWithOtp(buildOtpInput())
            }
        } else {
            loadReferralAndLogin()
            viewModel.sendVerifyLoginType(maxPriorityLoginConfig.code.type)
        }
    }

    /**
     * Read again when loadReferralAndLogin's flow emits, so the fields must still hold the code at
     * that moment.
     */
    private fun buildOtpInput(): String =
        "${binding.etOne.text}${binding.etTwo.text}${binding.etThree.text}${binding.etFour.text}"

    /**
     * getIdToken(true) forces a fresh token from Firebase instead of using a cached one.
     */
    private fun refreshIdToken() {
        firebaseUser?.getIdToken(true)?.addOnCompleteListener(this::onIdTokenResult)
    }

    /**
     * On success the token is stored and the login runs. On a network failure firebaseUser is
     * kept, so the next verify only retries the refresh; on any other failure it is cleared, so
     * the next verify signs in again with the typed code.
     */
    private fun onIdTokenResult(task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            idToken = task.result.token!!
            loadReferralAndLogin()
            viewModel.onTokenRefreshed()
        } else {
            if (task.exception is FirebaseNetworkException) {
                showMessageResource(R.string.err_msg_network_connection)
                showStatusMessage(getString(R.string.err_msg_network_connection))
                viewModel.onNetworkRetry()
            } else {
                firebaseUser = null
                showMessageResource(R.string.err_msg_something_went_wrong)
                showStatusMessage(getString(R.string.err_msg_something_went_wrong))
                viewModel.onTokenError()
            }
            showVerifyButton()
            dismissLoadingDialog()
            enableOtpFields()
        }
    }

    /**
     * Any exception while building or using the credential, as well as a missing verificationId,
     * ends the screen after an error message.
     */
    private fun signInWithOtp(otpValue: String) {
        try {
            if (verificationId != null) {
                val credential =
                    PhoneAuthProvider.getCredential(
                        verificationId!!,
                        otpValue,
                    )
                signInWithCredential(credential)
                viewModel.sendVerifyLoginType(LoginConfigType.FIREBASE.type)
            } else {
                showMessageResource(R.string.err_msg_something_went_wrong)
                dismissLoadingDialog()
                viewModel.onLoginFailed()
                finish()
            }
        } catch (e: Exception) {
            showMessageResource(R.string.err_msg_something_went_wrong)
            dismissLoadingDialog()
            viewModel.onLoginFailed()
            finish()
        }
    }

    /**
     * The listener is registered with this activity, so Play services tasks remove it when the
     * activity stops and a late result is not delivered.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential?) {
        if (credential == null) {
            showMessageResource(R.string.err_msg_something_went_wrong)
            dismissLoadingDialog()
            viewModel.onCredentialMissing()
            finish()
            return
        }
        firebaseAuth
            .signInWithCredential(credential)
            .addOnCompleteListener(this, this::onVerifyTaskComplete)
    }

    /**
     * The timer is cancelled first, so resend is enabled whatever the outcome. On success the user
     * is stored and the token refresh leads on to onIdTokenResult and the login, with a new
     * loading dialog shown meanwhile.
     */
    private fun onVerifyTaskComplete(task: Task<AuthResult>) {
        cancelTimer()
        if (task.isSuccessful) {
            firebaseUser = task.result?.user
            refreshIdToken()
            viewModel.onOtpVerified()
            showLoadingDialog(R.string.label_verifying_otp)
        } else {
            // A wrong code is reported as an invalid OTP; any other failure gets the generic
            // message. Both then re-enable input for another try.
            if (task.exception is FirebaseAuthInvalidCredentialsException) {
                showMessageResource(R.string.err_msg_invalid_otp)
                showStatusMessage(getString(R.string.err_msg_invalid_otp))
                viewModel.onInvalidOtp()
            } else {
                showMessageResource(R.string.err_msg_something_went_wrong)
                showStatusMessage(getString(R.string.err_msg_something_went_wrong))
                viewModel.onOtpError()
            }
            showVerifyButton()
            dismissLoadingDialog()
            enableOtpFields()
        }
    }

    // ========================================================================
    // Timer
    // ========================================================================

    private fun createCountDownTimer() {
        // Counts down viewModel.resendDelay seconds with one tick per second; for example, a delay
        // of 30 gives 30000 ms and about 30 ticks before onFinish enables resend.
        countDownTimer =
            object : CountDownTimer(
                TimeUnit.SECONDS.toMillis(viewModel.resendDelay),
                TimeUnit.SECONDS.toMillis(1),
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    updateTimerText(millisUntilFinished)
                }

                override fun onFinish() {
                    enableResendButton()
                }
            }
    }

    /**
     * Shows whole minutes, a colon, then the seconds left, padded to two digits below ten; for
     * example, 9000 ms shows "in 0:09 seconds" and 45000 ms shows "in 0:45 seconds".
     */
    private fun updateTimerText(millisUntilFinished: Long) {
        val time = StringBuilder()
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
        time.append(minutes.toString())
        time.append(":")
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
        if (seconds < 10) {
            time.append("0$seconds")
        } else {
            time.append(seconds.toString())
        }
        binding.tvTimer.text = "in $time seconds"
    }

    private fun cancelTimer() {
        // Stops the countdown and calls onFinish directly so resend is enabled at once after a
        // verification result or error.
        canResend = false
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
    }

    // ========================================================================
    // Loading Dialog
    // ========================================================================

    private fun showLoadingDialog(messageResId: Int) {
        // Any exception from creating or showing the dialog is swallowed, for instance when the
        // fragment manager has already saved its state; then no dialog appears and the flow goes
        // on.
        try {
            otpVerificationLoading =
                LoadingDialogFragment.create(
                    getString(R.string.label_please_wait),
                    getString(messageResId),
                )
            otpVerificationLoading.show(
                supportFragmentManager,
                "LoadingDialogFragment",
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Dismisses only when a dialog was created and is visible, and swallows any exception, so it
     * can be called freely from every error path.
     */
    private fun dismissLoadingDialog() {
        try {
            if (::otpVerificationLoading.isInitialized && otpVerificationLoading.isVisible) {
                otpVerificationLoading.dismiss()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the Branch first-referring params as a string, read on Dispatchers.Default; this
     * string is what viewModel.login receives as its referral data.
     */
    private suspend fun fetchDeviceId(): String =
        withContext(Dispatchers.Default) {
            Branch.getInstance(applicationContext).getFirstReferringParams().toString()
        }

    private fun onFirstDigitClicked(v: View) = binding.etOne.setSelection(binding.etOne.text.toString().length)

    private fun onSecondDigitClicked(v: View) = binding.etTwo.setSelection(binding.etTwo.text.toString().length)

    private fun onThirdDigitClicked(v: View) = binding.etThree.setSelection(binding.etThree.text.toString().length)

    private fun onFourthDigitClicked(v: View) = binding.etFour.setSelection(binding.etFour.text.toString().length)

    // ========================================================================
    // Coroutine-based referral + login
    // ========================================================================

    private fun loadReferralAndLogin() {
        // Emits an empty value when fetching times out or fails
        val dataFlow =
            flow {
                // The flow emits exactly once per call, either the params or an empty string, so
                // viewModel.login runs once for each loadReferralAndLogin.
                @Suppress("TooGenericExceptionCaught")
                try {
                    // withTimeout takes milliseconds here, so viewModel.otpTimeout is a
                    // millisecond budget for the Branch read.
                    withTimeout(viewModel.otpTimeout) {
                        emit(fetchDeviceId())
                    }
                } catch (t: TimeoutCancellationException) {
                    emit("")
                    Logger.logInfo("OtpVerificationActivity", "getReferralDataAndLogin : TimeoutCancellationException")
                } catch (e: Exception) {
                    emit("")
                    Logger.logInfo("OtpVerificationActivity", "getReferralDataAndLogin : Exception : $e")
                }
            }
        // Collection runs on the main dispatcher, so viewModel.login is called on the main thread
        // while the device id is read on Dispatchers.Default.
        lifecycleScope.launch(Dispatchers.Main) {
            // The code is read from the fields at emit time, not when verifyOtp started.
            dataFlow.collect { referralData ->
                viewModel.login(countryCode, phoneNumber, buildOtpInput(), idToken, referralData)
            }
        }
    }

    // ========================================================================
    // LiveData event handlers
    // ========================================================================

    private fun onSendingStateChanged(sending: Boolean) {
        // true shows the sending status. false marks the request as done: it re-enables the
        // fields, shows the sent status, focuses the first field and dismisses any loading dialog.
        if (sending) {
            showStatusMessage(getString(R.string.label_sending_otp))
        } else {
            enableOtpFields()
            showStatusMessage(getString(R.string.label_otp_sent))
            scheduleFocusFirstField()
            dismissLoadingDialog()
        }
    }

    /**
     * Non-deeplink auto logins always report PW_NATIVE, whatever config is selected.
     */
    private fun onAutoLoginReady(ready: Boolean) {
        if (ready) {
            val loginType: String =
                if (intent.action == "DEEPLINK_LOGIN") {
                    LoginConfigType.NATIVE_SERVICE_PROVIDER.type
                } else {
                    LoginConfigType.PW_NATIVE.type
                }
            viewModel.onAutoLogin(loginType, !viewModel.isReturningUser())
        }
    }

    /**
     * Dismisses and re-enables on any value; the network message is shown only for in-app launches
     * whose selected config is FIREBASE.
     */
    private fun onConfigLoginState(event: Boolean) {
        dismissLoadingDialog()
        enableOtpFields()
        if (intent.action == "IN_APP_LOGIN" &&
            maxPriorityLoginConfig.code == LoginConfigType.FIREBASE
        ) {
            showMessageResource(R.string.err_msg_network_connection)
            showStatusMessage(getString(R.string.err_msg_network_connection))
        }
    }

    /**
     * The event payload is unused. The reported login type is NATIVE_SERVICE_PROVIDER for
     * deeplinks and the selected config's type otherwise, and missing names are sent as empty
     * strings.
     */
    private fun onLoginSuccess(event: Event<List<Any?>>) {
        startActivity(MainActivity.createIntent(this@OtpVerificationActivity))
        val loginType =
            if (intent.action == "DEEPLINK_LOGIN") {
                LoginConfigType.NATIVE_SERVICE_PROVIDER.type
            } else {
                maxPriorityLoginConfig.code.type
            }
        viewModel.sendLoginType(loginType)
        val firstName = viewModel.getFirstName() ?: ""
        val lastName = viewModel.getLastName() ?: ""
        viewModel.onLoginSuccess(loginType, firstName, lastName, viewModel.getReferralCode() ?: "")
        finish()
    }

    /**
     * Same login-type rule as onLoginSuccess, but this opens onboarding and skips the success
     * analytics.
     */
    private fun onOnboardingRequired(event: Event<List<Any?>>) {
        startActivity(OnboardingActivity.createIntent(this@OtpVerificationActivity))
        if (intent.action == "DEEPLINK_LOGIN") {
            viewModel.sendLoginType(LoginConfigType.NATIVE_SERVICE_PROVIDER.type)
        } else {
            viewModel.sendLoginType(maxPriorityLoginConfig.code.type)
        }
        finish()
    }

    /**
     * Acts only on true. cancelTimer enables resend at once, so the user can retry straight away.
     */
    private fun onNetworkError(event: Boolean) {
        if (event) {
            cancelTimer()
            showMessageResource(R.string.err_msg_network_connection)
            showStatusMessage(getString(R.string.err_msg_network_connection))
            enableOtpFields()
        }
    }

    /**
     * The entered digits are kept and the fields re-enabled, so the user can correct the code in
     * place.
     */
    private fun onIncorrectOtp(event: Boolean) {
        if (event) {
            cancelTimer()
            showToast(getString(R.string.msg_incorrect_otp))
            showStatusMessage(getString(R.string.msg_incorrect_otp))
            enableOtpFields()
        }
    }

    /**
     * Runs for any value, true or false, unlike the neighbouring handlers.
     */
    private fun onGenericError(event: Boolean) {
        cancelTimer()
        showMessageResource(R.string.err_msg_something_went_wrong)
        showStatusMessage(getString(R.string.err_msg_something_went_wrong))
        enableOtpFields()
    }

    /**
     * Only the status line is updated, with no toast; resend is enabled by cancelTimer.
     */
    private fun onTooManyRequests(event: Boolean) {
        if (event) {
            cancelTimer()
            showStatusMessage(getString(R.string.too_many_otp_requests))
            enableOtpFields()
        }
    }

    /**
     * Expects a non-null AppUser; a null value throws at the !! assertion.
     */
    private fun onProfileLoaded(address: AppUser?) = setUserProfile(address!!)

    /**
     * Copies profile fields into MoEngage user attributes. userId and pro are always set, while
     * name, gender, birth date, city, grade and country are skipped when null.
     */
    private fun setUserProfile(address: AppUser) {
        val prefs = MoEAnalyticsHelper
        prefs.setUniqueId(this, address.userId)
        address.name?.let { prefs.setUserName(this, it) }

        address.gender?.let {
            // Matching is case-insensitive because of uppercase(); for example, "female" maps to
            // FEMALE.
            val genderEnum = when (it.uppercase()) {
                "MALE" -> Gender.MALE
                "FEMALE" -> Gender.FEMALE
                else -> Gender.OTHER          // "OTHER" or any unknown value
            }
            prefs.setGender(this, genderEnum)
        }

        // A birthday is stored only when DateUtils.parseDate succeeds. Unparseable dates are
        // dropped.
        address.dob?.let { dob ->
            DateUtils.parseDate(dob)?.let { parsedDate ->
                prefs.setBirthDate(this, parsedDate)
            }
        }

        // Custom attributes use fixed keys, so any reporting built on them depends on these exact
        // strings.
        address.city?.let { prefs.setUserAttribute(this, "user_city", it) }
        address.grade?.let { prefs.setUserAttribute(this, "user_grade", it) }
        address.country?.let { prefs.setUserAttribute(this, "user_country", it) }
        prefs.setUserAttribute(this, "user_is_pro", address.pro)
    }

    // ========================================================================
    // Utility
    // ========================================================================

    private fun resetBackPressed() {
        backPressedOnce = false
    }

    /**
     * Builders for the two actions this activity checks; the extra keys must match those read in
     * readIntentExtras.
     */
    companion object {

        /**
         * The services parcel is read back under the same key, and readIntentExtras falls back to
         * default services if it is absent.
         */
        fun createInAppLoginIntent(
            context: Context,
            countryCode: String,
            phoneNumber: String,
            loginServices: LoginServices,
        ): Intent =
            Intent(context, OtpVerificationActivity::class.java).apply {
                action = "IN_APP_LOGIN"
                putExtra("phone_number", phoneNumber)
                putExtra("COUNTRY_CODE", countryCode)
                putExtra("EXTRA_LOGIN_SERVICES", loginServices)
            }

        /**
         * No country code is set, so countryCode is empty and the number is used alone. With the
         * default empty otp, initOtpScreen sends a deeplink login request; a code of four or more
         * characters is filled in and verified directly.
         */
        fun createDeeplinkLoginIntent(
            context: Context,
            phoneNumber: String,
            otp: String = "",
        ): Intent =
            Intent(context, OtpVerificationActivity::class.java).apply {
                action = "DEEPLINK_LOGIN"
                putExtra("phone_number", phoneNumber)
                putExtra("EXTRA_OTP", otp)
            }
    }
}
