/*
 * Lets a user sign in with a phone number, either by sharing a Truecaller profile through the
 * Truecaller SDK or by typing a country code and number (optionally prefilled from the Google
 * phone number hint) and going on to the OTP screen. initViews sets up the SDK and its callback,
 * reads the login options from the launching intent, then either starts the Truecaller flow or
 * asks for the phone hint, and wires the inputs. A shared profile starts a Branch referral lookup
 * under a timeout, after which the view model logs in with the profile payload. LiveData from the
 * view model drive navigation, toasts, the country selector and the loading dialog.
 */
package com.fendavo.ui.phonenumberverification

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.loading.LoadingDialogFragment
import logging.Logger
import com.fendavo.R
import com.fendavo.data.model.Region
import com.fendavo.data.remote.response.LoginConfigType
import com.fendavo.data.remote.response.LoginServices
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.onboarding.questions.OnboardingQuestionsActivity
import com.fendavo.ui.otpverification.OtpVerificationActivity
import com.fendavo.ui.regionpicker.RegionPickerActivity
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.fenvovo.pluto.PlutoLog
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import app.account.Account as LoginConfigDefaults
import app.home.model.AppUser
import app.tracking.UserTracker
import timber.log.Timber
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import app.remote.repository.UserRepository
import java.util.Locale
import javax.inject.Inject
import app.ui.binding.PhoneNumberVerificationBinding as ActivityPhoneNumberVerificationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.di.ActivityInjector
import org.json.JSONObject
import io.branch.referral.Branch
import auth.phoneverification.PhoneNumberVerificationViewModel
import app.base.BaseActivity
import app.util.DateUtils as DateFormatter
import app.util.CrashReporter
import app.util.Resource
import app.util.ResultStatus as ResourceStatus
import app.util.TrueCallerEvent
import app.util.hide as hideView
import app.util.setDrawableRes
import app.util.setTextColorRes
import app.util.setTintRes
import app.util.show as showView
import app.util.textChanges
import app.network2.NetworkHelper
import app.ui.ToastHelper
import com.moengage.core.model.UserGender as Gender

class PhoneNumberVerificationActivity :
    BaseActivity<ActivityPhoneNumberVerificationBinding, PhoneNumberVerificationViewModel>() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var networkHelper: NetworkHelper

    // ==== Fields ====
    private var backPressedOnce = false
    /**
     * Assigned only inside requestPhoneHint, right before the hint request that launches it, so it
     * is never read before it is set.
     */
    private lateinit var phoneNumberHintIntentResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Built by createTruecallerCallback, which initTruecallerSdk calls before handing it to the
     * SDK builder.
     */
    private lateinit var callback: ITrueCallback
    /**
     * Replaced by a new fragment on every showLoadingDialog call; dismissLoading acts only on the
     * most recent one.
     */
    private var loginVerificationLoading: LoadingDialogFragment? = null
    /**
     * Coroutine that runs the referral lookup and Truecaller login; it is tied to no lifecycle
     * scope, so it is cancelled by hand before a new lookup and in onDestroy.
     */
    private var referralJob: Job? = null
    /**
     * Maps a region code with spaces removed to its display name; when codes repeat, the first
     * name seen is kept.
     */
    private val countryNames = HashMap<String, String>()

    /**
     * Starts with the default services and is replaced in readIntentExtras when the intent carries
     * a LoginServices extra.
     */
    private var loginServices: LoginServices = LoginServices(LoginConfigDefaults.defaultServices())
    /**
     * Defaults to true; a missing or null extra keeps it true.
     */
    private var useTruecaller: Boolean = true

    /**
     * Assigned in requestTruecallerProfile before it is used for the SDK locale.
     */
    private lateinit var userLanguage: String

    // ==== Error Handling ====
    private var pendingErrorMessage = ""

    companion object {
        /**
         * Both arguments may be null; readIntentExtras falls back to the default services and to
         * true when either extra is missing or null.
         */
        fun createIntent(
            context: Context,
            loginServices: LoginServices?,
            useTruecaller: Boolean?
        ): Intent {
            return Intent(context, PhoneNumberVerificationActivity::class.java).apply {
                putExtra("EXTRA_LOGIN_SERVICES", loginServices)
                putExtra("EXTRA_USE_TRUECALLER", useTruecaller)
            }
        }
    }

    override fun getScreenName(): String = "PhoneNumberVerificationActivity"

    /**
     * Each LiveData goes to one handler, so one emission causes exactly one UI reaction, such as a
     * toast, navigation or a change to the country selector.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.countryList.observe(this, ::onCountryListLoaded)
        viewModel.mainNavigation.observe(this) { navigateToMain() }
        viewModel.onboardingNavigation.observe(this) { navigateToOnboarding() }
        viewModel.autoLoginReady.observe(this, ::onAutoLoginReady)
        viewModel.networkError.observe(this, ::onNetworkErrorChanged)
        viewModel.message.observe(this, ::showMessage)
        viewModel.genericError.observe(this, ::showGenericError)
        viewModel.addressInfo.observe(this, ::saveAddressInfo)
        viewModel.countryLookup.observe(this, ::onCountryResultChanged)
        viewModel.regionCode.observe(this, ::onRegionCodeChanged)
    }

    /**
     * Pushes the signed-in user's profile to the user tracker; each nullable field is sent only
     * when present, while the pro flag is always sent.
     */
    private fun saveAddressInfo(address: AppUser) {
        with(UserTracker.getInstance(this)) {
            setUniqueId(address.userId)
            address.name?.let { setUserName(it) }
            // Gender is upper-cased before matching, so "male" maps to MALE, any other non-null
            // value maps to OTHER, and a null gender leaves it unset.
            address.gender?.uppercase(Locale.getDefault())?.let {
                when (it) {
                    "MALE" -> setGender(Gender.MALE)
                    "FEMALE" -> setGender(Gender.FEMALE)
                    else -> setGender(Gender.OTHER)
                }
            }
            // The birth date is set only when dob is present and DateFormatter.parseDate returns a
            // non-null value.
            address.dob?.let(DateFormatter::parseDate)?.let { setBirthDate(it) }
            address.city?.let { setUserAttribute("user_city", it) }
            address.grade?.let { setUserAttribute("user_grade", it) }
            address.country?.let { setUserAttribute("user_country", it) }
            setUserAttribute("user_is_pro", address.pro)
        }
    }

    /**
     * On success the first region in the list fills the selector and the clear icon is shown; any
     * other status resets the prompt text and the arrow icon.
     */
    private fun onCountryResultChanged(result: Resource) {
        val data = result.data as? List<Region>
        if (result.status == ResourceStatus.SUCCESS && data != null) {
            binding.tvSelectCountry.text = data.first().name
            updateCountrySelector(R.color.black, R.drawable.ic_clear)
            // When more than one region shares the typed code, a hint tells the user several
            // countries matched.
            updateMultipleCountryHint(data)
        } else {
            binding.tvSelectCountry.text = getString(R.string.msg_select_country)
            updateCountrySelector(R.color.blackMediumEmphasis, R.drawable.ic_arrow_right)
        }
    }

    /**
     * Stores the text of whatever data arrives; onContinueClicked reads it to decide whether to
     * block.
     */
    private fun onRegionCodeChanged(message: Resource) {
        pendingErrorMessage = message.data.toString()
    }

    /**
     * Opens the region picker with the full list and also records each region's name under its
     * space-free code.
     */
    private fun onCountryListLoaded(countryList: List<Region>) {
        openRegionPicker(countryList as ArrayList<Region>)
        countryList.forEach { region ->
            val key = region.code.replace(" ", "")
            if (countryNames[key] == null) {
                countryNames[key] = region.name
            }
        }
    }

    /**
     * Finishes this screen after starting the next one so that Back does not return to the login
     * form.
     */
    private fun navigateToMain() {
        startActivity(MainActivity.createIntent(this))
        viewModel.recordLoginMethod(LoginConfigType.TRUECALLER.type)
        finish()
    }

    private fun navigateToOnboarding() {
        startActivity(OnboardingQuestionsActivity.createIntent(this))
        viewModel.recordLoginMethod(LoginConfigType.TRUECALLER.type)
        finish()
    }

    /**
     * Shows the loading dialog while the view model reports auto login in progress and dismisses
     * it otherwise.
     */
    private fun onAutoLoginReady(shouldShow: Boolean) {
        if (shouldShow) showLoadingDialog() else dismissLoading()
    }

    private fun onNetworkErrorChanged(isError: Boolean) {
        if (isError) {
            ToastHelper.showResToast(this, R.string.err_msg_network_internal)
        }
    }

    private fun showMessage(message: String) {
        ToastHelper.showToast(this, message)
    }

    private fun showGenericError(isError: Boolean?) {
        ToastHelper.showResToast(this, R.string.err_msg_something_went_wrong)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without an Intent are ignored for both request codes.
        if (data == null) return
        when (requestCode) {

            // HANDLE THE TRUECALLER DATA
            100 -> {
                // Both OK and CANCELED results are passed to the SDK so that it can report either
                // outcome through the ITrueCallback; an exception from the SDK is only logged.
                if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                    try {
                        TruecallerSDK.getInstance()
                            .onActivityResultObtained(this, requestCode, resultCode, data)
                    } catch (exception: Exception) {
                        val exceptionMsg = exception.toString()
                        CrashReporter.logError(exceptionMsg)
                    }
                }
            }
            // HANDLE THE REGION PICKER DATA
            101 -> {
                if (resultCode == RESULT_OK) {
                    data.let {
                        if (it.hasExtra("REGION_CODE")) {
                            // The picked code is reduced to digits, so "+91 " becomes "91", which
                            // also passes the digits-only filter on etCountryCode.
                            val regionCode = it.getStringExtra("REGION_CODE")
                                ?.replace("+", "")
                                ?.replace(" ", "") ?: ""
                            // A code picked by hand makes the multiple-countries hint stale, so it
                            // is hidden.
                            binding.tvMultipleCountry.hideView()
                            binding.etCountryCode.setText(regionCode, TextView.BufferType.EDITABLE)
                        }
                        if (it.hasExtra("REGION_NAME")) {
                            binding.tvSelectCountry.text = it.getStringExtra("REGION_NAME")
                            updateCountrySelector(R.color.black, R.drawable.ic_clear)
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaving takes two presses within 2000 ms; the first sets the flag and shows a toast, and the
     * delayed reset clears it if no second press comes.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed()
            // Runs only on the second press, after super.onBackPressed has handled the back
            // navigation.
            viewModel.trackBackPressed("PhoneNumberVerificationActivity")
            return
        }
        backPressedOnce = true
        ToastHelper.showResToast(this, R.string.msg_click_back_again_to_go_back)
        Handler(Looper.getMainLooper()).postDelayed({
            resetBackPressedFlag()
        }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onScreenCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a referral lookup that is still pending from logging in after the
        // screen is gone.
        referralJob?.cancel()
        referralJob = null
        TruecallerSDK.clear()
    }
    // ==== Base Activity Overrides ====

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectPhoneNumberVerification(this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_phone_number_verification

    override fun inflateBinding(): ActivityPhoneNumberVerificationBinding {
        return ActivityPhoneNumberVerificationBinding.inflate(layoutInflater)
    }

    /**
     * The order matters: the SDK must be initialized before setupLoginOptions queries it, and the
     * intent extras must be read before setupLoginOptions uses useTruecaller and loginServices.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        initTruecallerSdk()
        readIntentExtras()
        setupLoginOptions()
    }

    private fun readIntentExtras() {
        val extras = intent!!
        val configs =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                extras.getParcelableExtra(
                    "EXTRA_LOGIN_SERVICES",
                    LoginServices::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelableExtra<Parcelable>("EXTRA_LOGIN_SERVICES") as? LoginServices
            }
        loginServices = configs ?: LoginServices(LoginConfigDefaults.defaultServices())
        useTruecaller = extras.getBooleanExtra("EXTRA_USE_TRUECALLER", true)
    }

    private fun setupLoginOptions() {
        // The Truecaller flow runs only when the flag is set and the first configured service is
        // not PW_NATIVE; otherwise the phone number hint is requested.
        if (useTruecaller && loginServices.services[0].code.type != LoginConfigType.PW_NATIVE.type) {
            showTruecallerOptions()
            startTruecallerLogin()
        } else {
            requestPhoneHintIfAvailable()
        }
        if (viewModel.isWhatsappEnabled()) {
            binding.clWhatsappLogin.showView()
        } else {
            binding.clWhatsappLogin.hideView()
        }

        setupClickListeners()
        // The box starts checked, and the view model is told so directly, because setting
        // isChecked in code fires no click listener.
        checkWhatsappBox(binding.whatsAppCheckbox)
        setLabels()
        // EditText.setText also runs through InputFilters, so the default code is set before the
        // digits-only filter is installed and is not rejected.
        setDefaultCountryCode()
        applyDigitsFilter(binding.etCountryCode)
        setPhoneNumberFilter(binding.etPhoneNumber)
    }

    private fun setupClickListeners() {
        with(binding) {
            btnNext.setOnClickListener { onContinueClicked() }
            clWhatsappLogin.setOnClickListener { onWhatsappLoginClicked() }
            tvSelectCountry.setOnClickListener { onResetClicked() }
            whatsAppCheckbox.setOnClickListener { updateWhatsappPreference(it) }
            tvTruecallerLogin.setOnClickListener { onTruecallerClicked() }
        }
        // Every change to the country code field, typed or set in code, is passed to the view
        // model through this text change stream.
        viewModel.bindCountryCodeInput(this, binding.etCountryCode.textChanges())
    }

    /**
     * Tracks the login method on every tap, including taps where a pending error or failed
     * validation stops the OTP screen from opening.
     */
    private fun onContinueClicked() {
        if (pendingErrorMessage.isNotEmpty()) {
            ToastHelper.showToast(this, pendingErrorMessage)
            return
        }
        if (validateInput()) {
            // The field holds digits only, so a "+" is added here; for example "91" becomes "+91".
            val countryCode = "+${binding.etCountryCode.text}"
            val phoneNumber = binding.etPhoneNumber.text.toString()
            viewModel.saveCountryAndPhone(countryCode, phoneNumber)
            openOtpScreen(countryCode, phoneNumber, isWhatsappOrLogin = false)
        }
        viewModel.trackLoginMethod(LoginConfigType.FIREBASE.type + "_OR_" + LoginConfigType.PW_NATIVE.type)
    }

    /**
     * Same validation and save as Continue, but it opens the deep-link login intent, which
     * receives only the phone number.
     */
    private fun onWhatsappLoginClicked() {
        if (validateInput()) {
            val countryCode = "+${binding.etCountryCode.text}"
            val phoneNumber = binding.etPhoneNumber.text.toString()
            viewModel.saveCountryAndPhone(countryCode, phoneNumber)
            openOtpScreen(countryCode, phoneNumber, isWhatsappOrLogin = true)
        }
        viewModel.trackLoginMethod(LoginConfigType.NATIVE_SERVICE_PROVIDER.type)
    }

    /**
     * Tapping the country selector clears the phone fields and the login state instead of opening
     * the picker.
     */
    private fun onResetClicked() {
        viewModel.clearPhoneFields()
        viewModel.resetLoginState()
    }

    private fun onTruecallerClicked() {
        requestTruecallerProfile()
        viewModel.onTruecallerLoginRequested()
    }

    private fun setLabels() {
        binding.tvTitle.text = getString(R.string.label_verify_your_phone_number)
        // An alpha of 0.3 shows the SMS button dimmed.
        binding.btnSendSms.alpha = 0.3f
        binding.tvSendSmsHint.text = getString(R.string.msg_send_an_sms)
    }

    private fun setDefaultCountryCode() {
        binding.etCountryCode.setText(getString(R.string.label_country_code_india_91))
    }

    private fun setPhoneNumberFilter(editTextPhoneNumber: EditText) {
        editTextPhoneNumber.inputType = InputType.TYPE_CLASS_PHONE

        // Accepts 1 to 10 digits starting with 6 to 9, so every prefix of such a number also
        // matches while the user types.
        val phoneNumberRegex = Regex("^[6-9]\\d{0,9}$")

        // Builds the text the edit would produce and rejects the whole insertion when that text
        // fails the regex; for example a first digit of "5" or an 11th digit is dropped, while
        // pasting "9876543210" into an empty field is kept.
        val inputFilter = InputFilter { source, _, _, dest, dstart, dend ->
            if (source != null && source.isNotEmpty()) {
                val currentText = dest!!.toString()
                val newText = StringBuilder(currentText).replace(dstart, dend, source.toString())
                if (!newText.toString().matches(phoneNumberRegex)) {
                    return@InputFilter ""
                }
            }
            null
        }

        // Replaces every filter already on the field with this single one.
        editTextPhoneNumber.filters = arrayOf(inputFilter)
        editTextPhoneNumber.addTextChangedListener(PhoneNumberTextWatcher(phoneNumberRegex))
    }

    private inner class PhoneNumberTextWatcher(private val regex: Regex) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Whenever the text matches the pattern, it is parsed against the SIM country and the
         * country code field is overwritten; for example with SIM country "in" and text "98765"
         * the code becomes 91.
         */
        override fun afterTextChanged(s: Editable?) {
            try {
                s?.let {
                    val currentText = it.toString()
                    if (currentText.matches(regex)) {
                        val phoneNumberUtil = PhoneNumberUtil.createInstance(this@PhoneNumberVerificationActivity)
                        val phoneUtilInstance: PhoneNumberUtil = phoneNumberUtil
                        val number =
                            phoneUtilInstance.parse(
                                it,
                                telephonyManager.simCountryIso.uppercase(Locale.ROOT)
                            )
                        // Writing the code here also triggers the country code text stream bound
                        // in setupClickListeners.
                        binding.etCountryCode.setText(number.countryCode.toString())
                    }
                }
            } catch (e: Exception) {
                // handle exception silently
            }
        }
    }

    // ==== Helper Methods ====

    private fun applyDigitsFilter(editText: EditText) {
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.filters =
            arrayOf(InputFilter { source, _, _, _, _, _ ->
                filterDigitsOnly(source)
            })
    }

    /**
     * Returns "" to reject the whole insertion when any character is not a digit, so pasting "+91"
     * inserts nothing; null keeps the input as typed.
     */
    private fun filterDigitsOnly(source: CharSequence?): CharSequence? {
        if (source != null && source.isNotEmpty()) {
             for( i in source.indices){
                 if(!source[i].isDigit()){
                     return ""
                 }
             }
        }
        return null
    }

    /**
     * Resolved on first use, which comes after the Activity already has a Context.
     */
    private val telephonyManager: TelephonyManager by lazy {
        getSystemService(TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Splits an international number using the SIM country as the default region; for example
     * "+919876543210" gives ("+91", "9876543210"). On a parse failure both parts stay empty and
     * the error is logged.
     */
    private fun parseRegionPhone(phoneNumber: String): Pair<String, String> {
        var countryCode = ""
        var phoneNumberWithoutCode = ""
        try {
            val phoneNumberUtil = PhoneNumberUtil.createInstance(this)
            val numberProto = phoneNumberUtil.parse(
                phoneNumber,
                telephonyManager.simCountryIso.uppercase(Locale.ROOT)
            )
            countryCode = "+${numberProto.countryCode}"
            phoneNumberWithoutCode = numberProto.nationalNumber.toString()
        } catch (e: Exception) {
            CrashReporter.logThrowable(e)
        }

        return countryCode to phoneNumberWithoutCode
    }


    private fun updateCountrySelector(colorPrimaryText: Int, iconResRight: Int) {
        with(binding.tvSelectCountry) {
            setTextColorRes(colorPrimaryText)
            setDrawableRes(iconResRight)
            setTintRes(colorPrimaryText)
        }
    }

    /**
     * Focus and keyboard are posted 100 ms later, which lets the layout finish before the keyboard
     * is requested.
     */
    private fun scheduleFocusPhoneField() {
        Handler(Looper.getMainLooper()).postDelayed({ focusPhoneField() }, 100)
    }

    private fun focusPhoneField() {
        binding.etPhoneNumber.requestFocus()
        showKeyboard()
    }

    /**
     * Without usable Play services there is no hint picker, so the phone field is focused for
     * manual entry.
     */
    private fun requestPhoneHintIfAvailable() {
        if (this.checkPlayServices()) {
            requestPhoneHint()
        } else {
            scheduleFocusPhoneField()
        }
    }

    /**
     * Any exception while creating or showing the dialog is swallowed, so the login flow goes on
     * without it.
     */
    private fun showLoadingDialog() {
        try {
            loginVerificationLoading = LoadingDialogFragment.create(
                getString(R.string.label_please_wait), getString(R.string.msg_taking_you)
            )
            loginVerificationLoading?.show(supportFragmentManager, "LoadingDialogFragment")
        } catch (e: Exception) {
        }
    }

    /**
     * When the SDK is usable, the profile request starts at once; otherwise the screen falls back
     * to the phone hint. In both cases the view model is told whether the SDK is usable.
     */
    private fun startTruecallerLogin() {
        if (TruecallerSDK.getInstance().isUsable) {
            requestTruecallerProfile()
            viewModel.setTruecallerUsable(true)
        } else {
            requestPhoneHintIfAvailable()
            viewModel.setTruecallerUsable(false)
        }
    }

    private fun requestTruecallerProfile() {
        userLanguage = viewModel.getUserLanguage().toString()

        // Uses the user's language only when the view model reports it as supported and uses "en"
        // otherwise.
        TruecallerSDK.getInstance().setLocale(
            Locale(
                if (viewModel.isLanguageSupported()) {
                    userLanguage
                } else {
                    "en"
                }
            )
        )
        // The result comes back through the ITrueCallback and, where the SDK uses an activity
        // result, through request code 100 in onActivityResult.
        TruecallerSDK.getInstance().getUserProfile(this@PhoneNumberVerificationActivity)
    }

    /**
     * The "or" divider and the Truecaller button are only made visible, never hidden here, so they
     * stay as the layout sets them when the SDK is unusable.
     */
    private fun showTruecallerOptions() {
        if (TruecallerSDK.getInstance().isUsable) {
            binding.tvOr.visibility = View.VISIBLE
            binding.leftLine.visibility = View.VISIBLE
            binding.rightLine.visibility = View.VISIBLE
            binding.tvTruecallerLogin.visibility = View.VISIBLE
        }
    }


    // ==== Callbacks ====

    private fun createTruecallerCallback() {
        callback = object : ITrueCallback {
            // The loading dialog is shown before the referral lookup starts; the coroutine
            // dismisses it once login is requested. The number is saved while that lookup is still
            // running.
            override fun onSuccessProfileShared(trueProfile: TrueProfile) {
                showLoadingDialog()
                getReferralDataAndLogin(trueProfile)

                val numberWithCountryCode = trueProfile.phoneNumber
                val (countryCode, phoneNumberWithoutCode) = parseRegionPhone(numberWithCountryCode)
                viewModel.saveCountryAndPhone(countryCode, phoneNumberWithoutCode)

                viewModel.trackTruecallerEvent(
                    TrueCallerEvent.ON_SUCCESS_PROFILE_SHARED.eventName,
                    TrueCallerEvent.ON_SUCCESS_PROFILE_SHARED.eventName
                )
            }

            // Error handling may fall back to the phone hint; the error type is tracked as the
            // event value.
            override fun onFailureProfileShared(trueError: TrueError) {
                handleTruecallerError(trueError)

                viewModel.trackTruecallerEvent(
                    TrueCallerEvent.ON_FAILURE_PROFILE_SHARED.eventName,
                    trueError.errorType.toString()
                )
            }

            // Only tracked; nothing moves the user forward from here.
            override fun onVerificationRequired(trueError: TrueError?) {
                viewModel.trackTruecallerEvent(
                    TrueCallerEvent.ON_VERIFICATION_REQUIRED.eventName,
                    TrueCallerEvent.ON_VERIFICATION_REQUIRED.eventName
                )
            }
        }
    }

    // ==== SDK Init ====
    private fun initTruecallerSdk() {
        // The callback must exist before the builder receives it, because the builder takes the
        // instance held in the callback field.
        createTruecallerCallback()
        val sdkOptions = TruecallerSdkScope.Builder(this, callback)
            .consentMode(128)
            .buttonColor(ContextCompat.getColor(this, R.color.orange400))
            .buttonTextColor(ContextCompat.getColor(this, R.color.white400))
            .loginTextPrefix(10)
            .loginTextSuffix(0)
            .consentTitleOption(5)
            .footerType(256)
            .buttonShapeOptions(1024)
            .privacyPolicyUrl("https://company.example/policies/privacy")
            .build()

        TruecallerSDK.init(sdkOptions)
    }

    /**
     * The Branch call runs on the IO dispatcher so that it does not block the caller's thread.
     */
    private suspend fun fetchFirstReferringParams(): JSONObject = withContext(Dispatchers.IO) {
        Branch.getInstance(applicationContext).getFirstReferringParams()
    }

    private fun getReferralDataAndLogin(trueProfile: TrueProfile) {
        // Emits one value: the referral JSON as a string, or "" when the lookup throws or runs
        // past the view model's timeout.
        val referralDataFlow = flow {
            try {
                withTimeout(viewModel.getReferralTimeoutMs()) {
                    try {
                        val firstReferringParams = fetchFirstReferringParams()
                        emit(firstReferringParams.toString())
                        Logger.logInfo(
                            "PhoneNumberVerificationActivity",
                            "getReferralDataAndLogin : firstReferringParams : $firstReferringParams"
                        )
                    } catch (e: Exception) {
                        emit("")
                        Logger.logInfo(
                            "PhoneNumberVerificationActivity",
                            "getReferralDataAndLogin : withTimeout Exception : $e"
                        )
                    }
                }
            } catch (e: TimeoutCancellationException) {
                emit("")
                Logger.logInfo(
                    "PhoneNumberVerificationActivity",
                    "getReferralDataAndLogin : TimeoutCancellationException"
                )
            } catch (e: Exception) {
                emit("")
                Logger.logInfo(
                    "PhoneNumberVerificationActivity",
                    "getReferralDataAndLogin : Exception : $e"
                )
            }
        }

        // Cancels any earlier lookup so that a second shared profile cannot start two logins at
        // once.
        referralJob?.cancel()
        referralJob = CoroutineScope(Dispatchers.Main).launch {
            // If the flow itself fails, login still happens, without a referral argument.
            referralDataFlow.flowOn(Dispatchers.IO).catch { ex ->
                dismissLoading()
                viewModel.loginWithTruecaller(
                    trueProfile.payload,
                    trueProfile.signature,
                    trueProfile.signatureAlgorithm
                )
                Logger.logInfo(
                    "PhoneNumberVerificationActivity",
                    "getReferralDataAndLogin  error : $ex"
                )
            }.collect {
                // An empty string from a timeout or failure is passed to the view model as a null
                // referral.
                dismissLoading()
                viewModel.loginWithTruecaller(
                    trueProfile.payload,
                    trueProfile.signature,
                    trueProfile.signatureAlgorithm,
                    if (it == "") null else it
                )
            }
        }
    }


    /**
     * Returns true only for SUCCESS; for an error the user can fix, it also shows Google's
     * resolution dialog before returning false.
     */
    private fun checkPlayServices(): Boolean {
        val googleApiAvailability: GoogleApiAvailability =
            GoogleApiAvailability.getInstance()
        val resultCode: Int = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (resultCode != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                val dialog = googleApiAvailability.getErrorDialog(
                    this,
                    resultCode,
                    2404
                )
                dialog?.show()
            }
            return false
        }

        return true
    }

    // ==== Validation ====

    private fun validateInput(): Boolean {
        // Checks run in order: an empty country code, then an empty phone number, then
        // libphonenumber validity; the first failure shows its own toast.
        if (binding.etCountryCode.text.isNullOrBlank()) {
            showToast(getString(R.string.msg_hint_enter_country_code))
            return false
        }
        if (binding.etPhoneNumber.text.isNullOrBlank()) {
            showToast(getString(R.string.msg_hint_enter_phone_number))
            return false
        }
        val isValid = isValidPhone(
            "+${binding.etCountryCode.text}",
            binding.etPhoneNumber.text.toString()
        )
        if (!isValid) {
            showToast(getString(R.string.err_msg_invalid_phone_number))

            return false
        }

        return true
    }

    private fun openRegionPicker(countryList: ArrayList<Region>) {
        startActivityForResult(
            RegionPickerActivity.createIntent(
                context = this,
                regionList = countryList,
                sourceScreen = "COUNTRY_PICKER"
            ),
            101
        )
    }

    /**
     * The WhatsApp path builds a deep-link login intent from the phone number alone; the other
     * path passes the country code, the phone number and the login services.
     */
    private fun openOtpScreen(countryCode: String, phone: String, isWhatsappOrLogin: Boolean) {
        val intent = if (isWhatsappOrLogin) {
            OtpVerificationActivity.createDeeplinkLoginIntent(this, phone)
        } else {
            OtpVerificationActivity.createInAppLoginIntent(
                context = this,
                countryCode = countryCode,
                phoneNumber = phone,
                loginServices = loginServices
            )
        }
        startActivity(intent)
    }

    private fun isValidPhone(countryCode: String, phoneNumber: String): Boolean {
        // Kotlin's toIntOrNull accepts a leading "+", so "+91" gives 91; anything non-numeric
        // returns false straight away.
        val countryCallingCode = countryCode.replace("\\s".toRegex(), "").toIntOrNull() ?: return false
        val phoneNumberUtil = PhoneNumberUtil.createInstance(this)
        // The calling code is turned into a region for parsing; for example 91 gives "IN".
        val regionCode =
            phoneNumberUtil.getRegionCodeForCountryCode(countryCallingCode)
        val phoneNumberUtilInstance: PhoneNumberUtil = phoneNumberUtil
        var result: Phonenumber.PhoneNumber? = null
        try {
            result = phoneNumberUtilInstance.parse(phoneNumber, regionCode)
        } catch (_: NumberParseException) {
        }
        if (result == null) {
            return false
        }
        // A number that parses can still fail here, for example when its length or prefix does not
        // fit the region.
        return phoneNumberUtil.isValidNumber(result)
    }

    // ==== Utility ====

    private fun updateMultipleCountryHint(data: List<Region>) {
        // A code shared by several regions, as can happen with "1", yields more than one match and
        // shows the hint.
        if (data.size > 1) {
            binding.tvMultipleCountry.showView()
            binding.tvMultipleCountry.text = getString(R.string.msg_multiple_countries_found)
            updateCountrySelector(R.color.black, R.drawable.ic_clear)
        } else binding.tvMultipleCountry.hideView()
    }

    private fun updateWhatsappPreference(view: View) {
        // The click view is checked to be the CheckBox with this id, so the same handler ignores
        // other views.
        if (view is CheckBox) {
            val isChecked = view.isChecked
            when (view.id) {
                R.id.whatsAppCheckbox -> if (isChecked) {
                    viewModel.setWhatsappChecked(true)
                    viewModel.setWhatsappPreference(true)
                } else {
                    viewModel.setWhatsappChecked(false)
                    viewModel.setWhatsappPreference(false)
                }
            }
        }
    }


    private fun checkWhatsappBox(whatsappCheckbox: CheckBox) {
        whatsappCheckbox.isChecked = true
        viewModel.setWhatsappChecked(true)
    }

    private fun resetBackPressedFlag() {
        backPressedOnce = false
    }

    private fun requestPhoneHint() {
        val hintRequest =
            GetPhoneNumberHintIntentRequest.builder().build()
        // The launcher is registered before the hint intent is requested, because the success
        // listener launches it.
        phoneNumberHintIntentResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            try {
                val phoneNumber =
                    Identity
                        .getSignInClient(this)
                        .getPhoneNumberFromIntent(result.data)
                PlutoLog.d("PhoneNumberHint", "ActivityResult: success: PhoneNumber: $phoneNumber")
                // Fills both fields from the picked number; the user dismissing the picker leads
                // to the catch below and leaves the fields untouched.
                fillPhoneNumberFromHint(phoneNumber)
            } catch (e1: Exception) {
                PlutoLog.d("PhoneNumberHint", "ActivityResult: failure: " + e1.message + "\nStackTrace: " + e1.stackTrace)
                Timber.tag("PhoneNumberVerificationActivity").e(e1)
            }
        }
        Identity.getSignInClient(this).getPhoneNumberHintIntent(hintRequest).addOnSuccessListener {
            PlutoLog.d("PhoneNumberHint", "getPhoneNumberHintIntent: OnSuccess")
            val intentSender = it.intentSender
            phoneNumberHintIntentResultLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
        }.addOnFailureListener {
            PlutoLog.d("PhoneNumberHint", "getPhoneNumberHintIntent: OnFailure: " + it.message + "\nStackTrace: " + it.stackTrace)
            Timber.tag("PhoneNumberVerificationActivity").e(it)
        }
    }

    /**
     * Sets the country code first and then the national number, and moves the cursor to the end;
     * both setText calls go through the fields' input filters, so a national number that fails the
     * phone pattern leaves the phone field empty.
     */
    private fun fillPhoneNumberFromHint(phoneNumber: String) {
        try {
            val phoneNumberUtil = PhoneNumberUtil.createInstance(this)
            val number =
                phoneNumberUtil.parse(
                    phoneNumber,
                    telephonyManager.simCountryIso.uppercase(Locale.ROOT)
                )
            binding.etCountryCode.setText(number.countryCode.toString())
            val phoneNumberWithoutCode = number.nationalNumber.toString()
            PlutoLog.d("PhoneNumberHint", "UpdateUi: countryCode: " + number.countryCode + " number: " + phoneNumberWithoutCode)
            binding.etPhoneNumber.setText(phoneNumberWithoutCode)
            binding.etPhoneNumber.setSelection(phoneNumberWithoutCode.length)
        } catch (e1: Exception) {
            CrashReporter.logThrowable(e1)
        }
    }

    // Falls back to the phone number hint for Truecaller error types 1, 2, 3, 4, 10, 13 and 14
    private fun handleTruecallerError(error: TrueError) {
        when (error.errorType) {
            1 -> {
                requestPhoneHintIfAvailable()
                ToastHelper.showToast(
                    this,
                    resources.getString(R.string.err_msg_network_connection)
                )
            }

            2, 3, 13, 14 -> {
                requestPhoneHintIfAvailable()
            }

            4, 10 -> {
                requestPhoneHintIfAvailable()
                ToastHelper.showToast(
                    this,
                    resources.getString(R.string.err_verify_yourself_on_truecaller)
                )
            }

            else -> {
                // Other error types are only logged; there is no fallback, so the user stays on
                // the current screen.
                CrashReporter.logError("Truecaller Error with error type: ${error.errorType}")
            }
        }
    }

    /**
     * Only a dialog that is visible is dismissed, and any exception, for example after the
     * Activity has saved its state, is swallowed.
     */
    private fun dismissLoading() {
        try {
            loginVerificationLoading?.let {
                if (it.isVisible) it.dismiss()
            }
        } catch (_: Exception) {
        }
    }
}
