/*
 * Runs the screen where a user fills in and saves profile details: name, bio, gender, birth date,
 * grade, school, state, city, hobbies and username. observeViewModel routes the view model's
 * LiveData streams to handlers. The loaded profile fills the form, region lists reveal and open
 * the pickers, username checks style the username field, and loading toggles the submit button.
 * State and city are chosen in RegionPickerActivity and come back through onActivityResult, keyed
 * by request codes 101 and 102. Submit checks fields in a fixed order, then passes every value to
 * saveProfile, and the screen closes only when profileUpdated fires.
 */
package com.fendavo.ui.profile.create

import app.lifecycle.ViewModelFactory
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.view.View
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.fendavo.R
import com.fendavo.data.remote.response.common.ProfileFrame
import com.fendavo.ui.regionpicker.RegionPickerActivity
import com.google.android.material.chip.Chip
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import app.ui.binding.CreateProfileBinding as ActivityCreateProfileBinding
import app.di.ActivityInjector
import app.home.model.AppUser
import app.image.GlideHelper
import app.base.BaseActivity
import app.util.DateUtils as DateFormatter
import app.util.CrashReporter as ErrorLogger
import app.util.Event
import utils.GradeOptions
import common.ObserverAdapter
import app.util.Resource
import utils.getThemeColor
import app.util.textChanges
import com.fendavo.data.model.Region
import wx.StringSanitizer
import app.helper.SessionViewModel as RefreshBroadcast
import app.ui.ToastHelper
import com.fendavo.ui.profile.create.CreateProfileFragment as UsernameInfoBottomSheet
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class CreateProfileActivity : BaseActivity<ActivityCreateProfileBinding, CreateProfileViewModel>() {


    /**
     * Birth date sent on submit. It comes raw from the loaded profile or from formatIsoDate after
     * a date is picked, and a null value stops submit.
     */
    private var dateOfBirth: String? = null
    /**
     * Username sent on submit. The loaded profile sets it, and submit replaces it with the field
     * text only after a successful availability check.
     */
    private var username: String? = null
    private var stateCode: String? = null
    private var countryCode: String? = null
    private var countryName: String? = null
    private var phoneVerified: Boolean? = null
    private var profileFrame: ProfileFrame? = null
    /**
     * Copied from the profile's experience value and sent back unchanged as the last saveProfile
     * argument.
     */
    private var source: String? = null
    /**
     * Null until states arrive; onStateClicked uses null to choose between loading the list and
     * opening the picker.
     */
    private var stateList: ArrayList<Region>? = null
    /**
     * Null until cities arrive; onCityClicked uses null to choose between loading the list and
     * opening the picker.
     */
    private var cityList: ArrayList<Region>? = null
    private var usernameInfoBottomSheet: UsernameInfoBottomSheet? = null
    /**
     * Mirror the two gender radios. The click handlers keep at most one of them true, and submit
     * needs one of them true.
     */
    private var isMale = false
    private var isFemale = false
    /**
     * Result of the latest username check. Only true lets submit take the username from the input
     * field.
     */
    private var isUsernameAvailable = false
    /**
     * Set when a picker is tapped before its list has loaded, so the load handler opens that
     * picker and then clears the flag.
     */
    private var openCityPickerWhenLoaded = false
    private var openStatePickerWhenLoaded = false

    /**
     * Receives Event(true) after a save, just before the screen finishes.
     */
    @Inject
    lateinit var profilePageRefreshBroadcast: RefreshBroadcast

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsTracker: GlideHelper

    override fun getScreenName(): String = "CreateProfileActivity"


    private var alertDialog: AlertDialog? = null
    private var datePickerDialog: DatePickerDialog? = null
    private var profilePicUrl: String? = null


    /**
     * Hobby texts kept in step with the chips in hobbiesChipGroup.
     */
    private val hobbies = mutableListOf<String>()

    /**
     * Each stream goes to one handler below. selectedStateCode chains into a city load, so a state
     * chosen in the view model refreshes cityList through cities.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.selectedStateCode.observe(this) { code ->
            handleStateCodeSelected(code)
        }

        viewModel.states
            .observe(this, ObserverAdapter(::handleStatesLoaded))

        viewModel.cities
            .observe(this, ObserverAdapter(::handleCitiesLoaded))
        viewModel.loadingState.observe(this) { isLoading ->
            handleLoadingState(isLoading)
        }
        viewModel.userProfile
            .observe(this) { result ->
                handleProfileResult(result)
            }
        viewModel.profileUpdated.observe(this) { event ->
            handleProfileSaved(event)
        }
        viewModel.usernameStatus
            .observe(this) { result ->
                handleUsernameCheck(result)
            }
        viewModel.profileDetails
            .observe(this) { fullPhone ->
                handlePhoneNumber(fullPhone)
            }
    }

    /**
     * While loading, the submit button is dimmed, unclickable and shows a loading label, so no
     * second save can start from it; when loading ends, it is restored.
     */
    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            disableSubmitButton()
        } else {
            binding.progressBar.visibility = View.GONE
            enableSubmitButton()
        }
    }

    /**
     * Copies the profile's non-form values into fields before populateProfileFields fills the
     * views. A blank username or picture leaves the old value in place. When countryCode is "+91",
     * "IN" states are requested at once, so the state picker can open without waiting.
     */
    private fun handleProfileResult(result: Resource) {
        (result.data as AppUser?)?.let { info ->
            profileFrame = info.frame
            source = info.experience
            if (!info.username.isNullOrEmpty()) {
                username = info.username
            }
            if (!info.profilePicUrl.isNullOrBlank()) {
                profilePicUrl = info.profilePicUrl
            }
            if (!info.countryCode.isNullOrBlank()) {
                countryCode = info.countryCode
                countryName = info.country ?: ""
                if (countryCode == "+91") {
                    viewModel.loadStates("IN")
                }
            }
            populateProfileFields(info)
        }
    }

    /**
     * The event's payload is not read. Any save result refreshes the profile page through the
     * broadcast and closes this screen.
     */
    private fun handleProfileSaved(event: Event<Map<String, Any>>) {
        profilePageRefreshBroadcast.postValue(Event(true))
        finish()
    }

    /**
     * Clears the error, red border and end icon first, so each result starts from a plain field.
     * SUCCESS adds a tick at the end and shows the typed text after the prefix. ERROR shows
     * result.data as the error and adds a red border. Any other status leaves the field plain and
     * isUsernameAvailable unchanged.
     */
    private fun handleUsernameCheck(result: Resource) {
        binding.usernameInput.setError(null, null)
        binding.usernameInput.setBackgroundResource(R.drawable.background_white_bordered_button)
        binding.usernameInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        if (result.status == app.util.ResultStatus.SUCCESS) {
            isUsernameAvailable = true
            binding.usernameInput.setError(null, null)
            binding.usernameInput.setBackgroundResource(R.drawable.background_white_bordered_button)
            binding.usernameInput.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                com.fendavo.R.drawable.ic_tick,
                0
            )
            binding.prefixUrlUsernameLabel.text =
                viewModel.usernamePrefix + "/" + binding.usernameInput.text
        } else if (result.status == app.util.ResultStatus.ERROR) {
            isUsernameAvailable = false
            binding.usernameInput.setError(result.data as String?)

            binding.usernameInput.setBackgroundResource(R.drawable.background_red_borderd)
            val usernamePrefix = viewModel.usernamePrefix
            // The stored username is shown only when it differs from viewModel.currentUsername,
            // ignoring case. For example, stored "Ann" with current "ann" and prefix p gives the
            // label "p/".
            val suffix = username?.takeIf {
                !it.equals(viewModel.currentUsername, ignoreCase = true)
            } ?: ""

            binding.prefixUrlUsernameLabel.text =
                "$usernamePrefix/$suffix"


        }
    }

    /**
     * Keeps the code and loads that state's cities; the list arrives in handleCitiesLoaded.
     */
    private fun handleStateCodeSelected(code: String?) {
        stateCode = code
        viewModel.loadCitiesForState(stateCode!!)
    }

    /**
     * stateList must be set before openStatePicker runs, because the picker reads it. The pending
     * flag is cleared after opening, so later loads do not reopen the picker.
     */
    private fun handleStatesLoaded(states: List<Region>) {

        stateList = states as ArrayList<Region>
        binding.stateLabel.visibility = View.VISIBLE
        binding.stateInput.visibility = View.VISIBLE
        if (openStatePickerWhenLoaded) {
            openStatePicker()
            openStatePickerWhenLoaded = false
        }
    }

    /**
     * Same order as handleStatesLoaded: cityList is stored before openCityPicker reads it.
     */
    private fun handleCitiesLoaded(cities: List<Region>) {

        cityList = cities as ArrayList<Region>
        binding.cityLabel.visibility = View.VISIBLE
        binding.cityInput.visibility = View.VISIBLE
        if (openCityPickerWhenLoaded) {
            openCityPicker()
            openCityPickerWhenLoaded = false
        }
    }

    /**
     * Splits the full number into calling code and national number, for example "+1 650 555 0100"
     * into ("+1", "6505550100"), and stores both in the view model.
     */
    private fun handlePhoneNumber(fullPhone: String) {

        val parsed = parsePhoneNumber(fullPhone)
        viewModel.updatePhoneInfo(parsed.first, parsed.second)
    }

    override fun inflateBinding(): ActivityCreateProfileBinding {
        return ActivityCreateProfileBinding.inflate(layoutInflater)

    }

    /**
     * Sets plain text input and one filter; assigning the array replaces any filters already on
     * the field.
     */
    private fun setupNameInputFilter() {
        binding.nameInput.inputType = InputType.TYPE_CLASS_TEXT

        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            filterLettersOnly(source, start, end, dest, dstart, dend)
        }

        binding.nameInput.filters = arrayOf(filter)
    }

    /**
     * Under Android's InputFilter rules, null keeps the inserted text and "" drops it. A chunk is
     * kept only when every character is a letter or whitespace, so pasting "Ann3" drops the whole
     * paste, not just the digit. Empty input, as on deletion, is always kept.
     */
    private fun filterLettersOnly(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || source.isEmpty()) return null

        for (i in 0 until source.length) {
            val c = source[i]
            if (!Character.isLetter(c) && !c.isWhitespace()) {
                return ""
            }
        }
        return null
    }

    /**
     * Feeding username text changes to the view model starts the checks whose results come back
     * through usernameStatus.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupNameInputFilter()
        viewModel.updateUsernameFlow(
            binding.usernameInput.textChanges()
        )
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.usernameInfoIcon.setOnClickListener { onUsernameInfoClicked(it) }
        binding.stateInput.setOnClickListener { onStateClicked(it) }
        binding.cityInput.setOnClickListener { onCityClicked(it) }
        binding.maleRadio.setOnClickListener { onMaleClicked(it) }
        binding.femaleRadio.setOnClickListener { onFemaleClicked(it) }
        binding.dobLabel.setOnClickListener { onDobClicked(it) }
        binding.gradeLabel.setOnClickListener { onGradeClicked(it) }
        binding.addButton.setOnClickListener { onAddHobbyClicked(it) }
        binding.startLearningButton.setOnClickListener { onSubmitClicked(it) }
        binding.closeIcon.setOnClickListener { onBackClicked(it) }
    }

    /**
     * A new sheet is made on each tap and shown under a fixed tag.
     */
    private fun onUsernameInfoClicked(view: View) {
        usernameInfoBottomSheet = UsernameInfoBottomSheet.newInstance()

        usernameInfoBottomSheet?.show(
            supportFragmentManager,
            "UsernameInfoBottomSheet"
        )
    }

    /**
     * Before states arrive, a tap only sets the pending flag and asks for "IN" states;
     * handleStatesLoaded then opens the picker.
     */
    private fun onStateClicked(view: View) {

        if (stateList == null) {
            openStatePickerWhenLoaded = true
            viewModel.loadStates("IN")
        } else {
            openStatePicker()
        }
    }

    /**
     * Cities are loaded by the typed state name. A blank state field therefore marks the state
     * red, shows the select-state message and stops. Otherwise the picker opens now, or once
     * handleCitiesLoaded runs.
     */
    private fun onCityClicked(view: View) {

        if (cityList == null) {
            if (binding.stateInput.text.isNullOrBlank()) {
                binding.stateInput.setBackgroundResource(R.drawable.background_red_borderd)
                binding.stateInput.error =
                    getString(com.fendavo.R.string.err_msg_select_state)

                ToastHelper.showToast(
                    this,
                    getString(com.fendavo.R.string.err_msg_select_state)
                )
                return
            }
            openCityPickerWhenLoaded = true
            viewModel.loadCitiesByStateName(
                "IN",
                binding.stateInput.text.toString()
            )

        } else {
            openCityPicker()
        }
    }

    /**
     * Tapping the selected option again clears it, because isMale is already true. Otherwise male
     * is chosen and female is cleared, so both flags may end false but never both true.
     */
    private fun onMaleClicked(view: View) {

        if (binding.maleRadio.isChecked && isMale) {
            binding.maleRadio.isChecked = false
            isMale = false
        } else {
            binding.maleRadio.isChecked = true
            binding.femaleRadio.isChecked = false
            isFemale = false
            isMale = true
        }
    }

    /**
     * Same rule as onMaleClicked, with the roles swapped.
     */
    private fun onFemaleClicked(view: View) {
        if (binding.femaleRadio.isChecked && isFemale) {
            binding.femaleRadio.isChecked = false
            isFemale = false
        } else {
            binding.femaleRadio.isChecked = true
            binding.maleRadio.isChecked = false
            isMale = false
            isFemale = true
        }

    }

    private fun onDobClicked(view: View) {
        showDatePicker()
    }

    /**
     * Turns the label into a grade number for the dialog: blank gives -1, "Others" gives 0, and
     * "Class 7" gives 7 from its digits.
     */
    private fun onGradeClicked(view: View) {

        val selectedGrade: Int = if (binding.gradeLabel.text.isNullOrBlank()) {
            -1
        } else if (binding.gradeLabel.text == "Others") {
            0
        } else {
            binding.gradeLabel.text.filter { it.isDigit() }.toString().toInt()
        }

        showGradeDialog(selectedGrade)

    }

    /**
     * Adds the trimmed text as a chip and to hobbies, then clears the input. Blank text, or a list
     * already at MAX_CHIPS, shows a message instead. Duplicates are allowed; removeHobby drops the
     * first equal entry, so the list and the chips still match in count.
     */
    private fun onAddHobbyClicked(view: View) {

        if (binding.hobbiesInput.text?.isNotBlank()!!) {
            if (hobbies.size < MAX_CHIPS) {
                val chip = Chip(this)
                chip.text = binding.hobbiesInput.text.toString().trim()
                chip.isCloseIconVisible = true
                chip.chipBackgroundColor = android.content.res.ColorStateList.valueOf(
                    getThemeColor(this, R.attr.cardBg)
                )
                chip.setTextColor(getThemeColor(this, R.attr.textColor))
                chip.closeIconTint =
                    android.content.res.ColorStateList.valueOf(
                        getThemeColor(
                            this,
                            R.attr.iconTintColor
                        )
                    )

                // Closing a chip removes both the chip and one matching hobby string.
                chip.setOnCloseIconClickListener { v ->
                    removeHobbyChip(chip, v)
                }

                chip.setChipStrokeColor(
                    android.content.res.ColorStateList.valueOf(
                        getThemeColor(
                            this,
                            R.attr.textColor
                        )
                    )
                )
                binding.hobbiesChipGroup.addView(chip)
                hobbies.add(binding.hobbiesInput.text.toString().trim())
                binding.hobbiesInput.text = null
            } else {
                ToastHelper.showToast(
                    this,
                    getString(com.fendavo.R.string.err_msg_hobby_max_limit)
                )
            }
        } else {

            ToastHelper.showToast(
                this,
                getString(com.fendavo.R.string.err_msg_write_some_hobby)
            )
        }
    }

    /**
     * Runs the checks in this order: a state is present when a city is set, then name, gender and
     * birth date. Each failure marks its field red, shows a message and returns, so only the first
     * problem is reported. resetFieldBackgrounds first clears red borders left from an earlier
     * attempt.
     */
    private fun onSubmitClicked(view: View) {
        resetFieldBackgrounds()

        // The field text becomes the username only after a successful check and a passing
        // isUsernameValid on the sanitized text. Otherwise the label keeps the stored username, or
        // an empty suffix.
        if (isUsernameAvailable) {
            if (viewModel.isUsernameValid(StringSanitizer.sanitize(binding.usernameInput.text.toString()))
            ) {
                username = binding.usernameInput.text.toString()
                binding.prefixUrlUsernameLabel.text =
                    viewModel.usernamePrefix + "/" + username
            }
        } else {
            binding.prefixUrlUsernameLabel.text =
                viewModel.usernamePrefix + "/" + (username ?: "")
        }

        val grade = binding.gradeLabel.text

        if (!binding.cityInput.text.isNullOrBlank() &&
            binding.stateInput.text.isNullOrBlank()
        ) {
            binding.stateInput.setBackgroundResource(com.fendavo.R.drawable.background_red_borderd)
            binding.stateInput.error =
                getString(com.fendavo.R.string.err_msg_select_state)

            ToastHelper.showToast(
                this,
                getString(com.fendavo.R.string.err_msg_select_state)
            )
            return
        }


        if (binding.nameInput.text.isNullOrBlank()) {
            binding.nameInput.setBackgroundResource(com.fendavo.R.drawable.background_red_borderd)
            binding.nameInput.error = getString(com.fendavo.R.string.err_msg_missing_name)

            ToastHelper.showToast(
                this,
                getString(com.fendavo.R.string.err_msg_missing_name)
            )
            return
        }

        if (!isMale && !isFemale) {
            binding.maleRadio.setBackgroundResource(com.fendavo.R.drawable.background_red_borderd)
            binding.femaleRadio.setBackgroundResource(com.fendavo.R.drawable.background_red_borderd)

            ToastHelper.showToast(
                this,
                getString(com.fendavo.R.string.err_msg_missing_gender)
            )
            return
        }

        // The else branch cannot be reached here, because the check above returned when both flags
        // were false; gender!! below relies on that.
        val gender = when {
            isMale -> getString(com.fendavo.R.string.label_gender_male)
            isFemale -> getString(com.fendavo.R.string.label_gender_female)
            else -> null
        }

        if (dateOfBirth == null) {
            binding.dobLabel.setBackgroundResource(com.fendavo.R.drawable.background_red_borderd)

            ToastHelper.showToast(
                this,
                getString(com.fendavo.R.string.err_msg_missing_dob)
            )
            return
        }

        // Grade is sent as digits: "Others" gives "0", "Class 7" gives "7", and a blank label
        // gives "" through the ?: below.
        var gradeValue: String? = null
        if (!grade.isNullOrBlank()) {
            gradeValue = if (binding.gradeLabel.text == "Others") {
                "0"
            } else {
                grade.filter { it.isDigit() }.toString()
            }
        }


        // countryName is sent as null, and so left out, when handleProfileResult has not set it. A
        // blank city is sent as "" when countryCode is "+91" and as null otherwise.
        // A blank state is sent as null.
        viewModel.saveProfile(
            binding.nameInput.text.toString(),
            binding.bioInput.text.toString(),
            gender!!,
            dateOfBirth!!,
            profilePicUrl,
            gradeValue ?: "",
            if (binding.schoolInput.text.isNullOrBlank()) ""
            else binding.schoolInput.text.toString(),
            if (!binding.cityInput.text.isNullOrBlank()) binding.cityInput.text.toString()
            else if (countryCode == "+91") "" else null,
            phoneVerified,
            if (hobbies.isNotEmpty()) hobbies else emptyList(),
            profileFrame?.id,
            username,
            if (binding.stateInput.text.isNullOrBlank()) null
            else binding.stateInput.text.toString(),
            countryName,
            source
        )

        // Called right after saveProfile; the screen closes later, from handleProfileSaved.
        viewModel.onSubmitComplete()


    }

    /**
     * Calls the base back handling directly instead of this class's onBackPressed, so
     * trackBackPress runs once rather than twice.
     */
    private fun onBackClicked(view: View) {
        super.onBackPressed()
        viewModel.trackBackPress("CreateProfileActivity")
    }

    /**
     * Numbers without a leading "+" are read in the SIM's country, taken from simCountryIso in
     * upper case. Any exception is reported, and both parts stay empty strings unless the parse
     * succeeded.
     */
    private fun parsePhoneNumber(fullNumber: String): Pair<String, String> {
        val telephonyManager =
            (getSystemService(TELEPHONY_SERVICE) as TelephonyManager)

        var countryCode = ""
        var phone = ""

        try {
            val phoneUtil = PhoneNumberUtil.createInstance(this)

            val countryIso =
                telephonyManager.simCountryIso.uppercase(Locale.ROOT)

            val numberProto = phoneUtil.parse(fullNumber, countryIso)

            countryCode = "+" + numberProto.countryCode
            phone = numberProto.nationalNumber.toString()

        } catch (e: Exception) {
            ErrorLogger.report(e)
        }

        return Pair(countryCode, phone)
    }

    private fun disableSubmitButton() {
        binding.startLearningButton.alpha = 0.5f
        binding.startLearningButton.isClickable = false
        binding.startLearningButton.text = getString(com.fendavo.R.string.msg_loading_update_profile)
    }

    private fun enableSubmitButton() {
        binding.startLearningButton.alpha = 1.0f
        binding.startLearningButton.isClickable = true
        binding.startLearningButton.text = getString(com.fendavo.R.string.label_update_profile)
    }

    /**
     * Fills views only from non-blank profile values, so missing values leave the views as they
     * were. A state reveals both the state and city fields. Gender is matched to the localized
     * male or female label, ignoring case; any other value leaves both radios unchanged.
     */
    private fun populateProfileFields(info: AppUser) {
        if (!info.state.isNullOrBlank()) {
            binding.stateLabel.visibility = View.VISIBLE
            binding.stateInput.visibility = View.VISIBLE
            binding.cityLabel.visibility = View.VISIBLE
            binding.cityInput.visibility = View.VISIBLE
            binding.stateInput.setText(info.state)
        }
        // Cities are prefilled only for "+91".
        if (!info.city.isNullOrBlank() && countryCode == "+91") {
            binding.cityLabel.visibility = View.VISIBLE
            binding.cityInput.visibility = View.VISIBLE
            binding.cityInput.setText(info.city)

        }
        if (!info.name.isNullOrBlank()) {
            binding.nameInput.setText(info.name)
        }
        if (!info.bio.isNullOrBlank()) {
            binding.bioInput.setText(info.bio)
        }
        if (!info.gender.isNullOrBlank()) {
            when {

                info.gender.equals(
                    getString(com.fendavo.R.string.label_gender_male),
                    true
                ) -> {
                    binding.maleRadio.isChecked = true
                    binding.femaleRadio.isChecked = false
                    isMale = true
                    isFemale = false
                }

                info.gender.equals(
                    getString(
                        com.fendavo.R.string.label_gender_female
                    ), true
                ) -> {
                    binding.femaleRadio.isChecked = true
                    binding.maleRadio.isChecked = false
                    isFemale = true
                    isMale = false
                }
            }
        }
        // The raw API value is kept for submit; the label changes only if toDateString can format
        // it.
        if (!info.dob.isNullOrBlank()) {
            val apiDate = info.dob
            dateOfBirth = info.dob

            DateFormatter.toDateString(apiDate)
                ?.let {
                    binding.dobLabel.text = it
                }

        }
        // Only the part before the first "/" is shown, so "7/A" becomes "Class 7", which
        // onGradeClicked and submit read back as 7.
        if (!info.grade.isNullOrBlank()) {
            val pureGrade = info.grade.split("/")[0]

            binding.gradeLabel.text = "Class $pureGrade"
        }
        if (!info.school.isNullOrBlank()) {
            binding.schoolInput.setText(info.school)
        }
        // Values are added to hobbies here because addHobbyChips only builds chips.
        if (!info.hobbies.isNullOrEmpty()) {
            hobbies.addAll(info.hobbies.map(Any::toString))
            addHobbyChips(info.hobbies.map(Any::toString))
        }
        // A username equal to viewModel.currentUsername, ignoring case, is kept in username, but
        // the input stays empty and the prefix label is not set.
        if (!info.username.isNullOrBlank()) {
            username = info.username
            if (info.username.equals(
                    viewModel.currentUsername,
                    ignoreCase = true
                )
            ) {

                binding.usernameInput.setText("")
            } else {

                binding.usernameInput.setText(username)
                binding.prefixUrlUsernameLabel.text =
                    (viewModel.usernamePrefix + "/" + username)
            }
        }
    }

    /**
     * Builds chips with fixed colors for hobbies that are already stored; the caller adds the
     * texts to hobbies. Each close icon goes through removeHobbyChip, like the chips made in
     * onAddHobbyClicked.
     */
    private fun addHobbyChips(hobbies: List<String>) {

        for (hobby in hobbies) {

            val chip = Chip(this)

            chip.text = hobby
            chip.isCloseIconVisible = true
            chip.chipBackgroundColor = android.content.res.ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    com.fendavo.R.color.raisinBlackLight
                )
            )

            chip.closeIconTint = android.content.res.ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    com.fendavo.R.color.white
                )
            )
            chip.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.fendavo.R.color.white
                )
            )
            chip.setOnCloseIconClickListener { v ->
                removeHobbyChip(chip, v)
            }
            binding.hobbiesChipGroup.addView(chip)
        }
    }

    /**
     * The chip's text is the key into hobbies, so the list entry is removed before the view.
     */
    private fun removeHobbyChip(
        chip: Chip,
        view: View
    ) {


        removeHobby(chip.text.toString())
        binding.hobbiesChipGroup.removeView(chip)
    }


    /**
     * Opens at today's date with maxDate set to now, so a future birth date cannot be picked.
     */
    private fun showDatePicker() {
        val calendar = Calendar.getInstance()

        datePickerDialog = DatePickerDialog(
            this,
            R.style.DatePickerTheme,
            { view, year, month, dayOfMonth ->
                onDateSet(view, year, month, dayOfMonth)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePickerDialog?.datePicker?.touchables?.get(0)?.performClick()
        datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()


        datePickerDialog?.show()

        // The buttons are styled after show(), because AlertDialog-based dialogs create their
        // buttons only when shown, and getButton returns null before that.
        datePickerDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.run {
            setBackgroundColor(ContextCompat.getColor(this@CreateProfileActivity, R.color.transparent))
        }
        datePickerDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.run {
            setTextColor(ContextCompat.getColor(this@CreateProfileActivity, R.color.raisinBlackLight))
        }
        datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
            setBackgroundColor(ContextCompat.getColor(this@CreateProfileActivity, R.color.transparent))
        }
        datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.run {
            setTextColor(ContextCompat.getColor(this@CreateProfileActivity, R.color.raisinBlackLight))
        }
    }

    /**
     * Starts from the current time of day and sets only the year, the zero-based month and the
     * day, as DatePicker reports them. dateOfBirth gets the formatIsoDate string sent on submit,
     * and the label gets formatDayMonthYear's text when it is non-null.
     */
    private fun onDateSet(
        view: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        val selectedDate =
            calendar.time

        dateOfBirth =
            DateFormatter.formatIsoDate(selectedDate)

        DateFormatter.formatDayMonthYear(selectedDate)
            ?.let {
                binding.dobLabel.text = it
            }
    }

    /**
     * checkedItem 0 preselects "Others" by its index in the labels; any other value n preselects
     * position n - 1, so grade 7 selects position 6. Choosing an item writes its label and closes
     * the dialog; the button only closes it.
     */
    private fun showGradeDialog(checkedItem: Int) {
        val dialog = AlertDialog.Builder(
            this,
            R.style.AlertDialogCustom
        )
            .setCancelable(true)
            .setTitle(com.fendavo.R.string.label_grade_select)

        val gradeList = GradeOptions.getGradeLabels()

        val items = gradeList.toTypedArray()

        val grade = if (checkedItem == 0)
            gradeList.indexOf("Others")
        else
            checkedItem - 1

        alertDialog = dialog.setSingleChoiceItems(
            items, grade
        ) { dialog1, which ->
            binding.gradeLabel.text = GradeOptions.getGradeLabels()[which]
            dialog1.dismiss()
        }.setNegativeButton(com.fendavo.R.string.label_ok) { dialog12, which ->
            dialog12.dismiss()
        }.create()
        alertDialog?.show()

        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.run {
                setBackgroundColor(
                    ContextCompat.getColor(
                        this@CreateProfileActivity,
                        R.color.transparent
                    )
                )
            }

        alertDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.run {
                setTextColor(
                    getThemeColor(this@CreateProfileActivity, R.attr.textColor)
                )
            }
    }

    /**
     * Callers open this only after stateList is set. Request code 101 routes the result to the
     * state branch of onActivityResult.
     */
    private fun openStatePicker() {
        val ids = stateList!!

        startActivityForResult(
            RegionPickerActivity.createIntent(
                this,
                ids,
                "STATE_CITY_PICKER"
            ),
            101
        )
    }

    /**
     * Callers open this only after cityList is set. Request code 102 routes the result to the city
     * branch of onActivityResult.
     */
    private fun openCityPicker() {
        val ids = cityList!!

        startActivityForResult(
            RegionPickerActivity.createIntent(
                this,
                ids,
                "STATE_CITY_PICKER"
            ),
            102
        )
    }

    /**
     * Stops at the first match: removing an item shifts later items, and the range 0 until size
     * was fixed at the start, so carrying on could index past the end.
     */
    private fun removeHobby(text: String) {
        for (i in 0 until hobbies.size) {
            if (hobbies[i] == text) {
                hobbies.remove(hobbies[i])
                break
            }
        }
    }

    /**
     * Default back handling runs first, then the press is tracked.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        viewModel.trackBackPress("CreateProfileActivity")
    }

    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectCreateProfile(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_create_profile
    }

    /**
     * Results other than RESULT_OK, or results without the needed extras, change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        when (requestCode) {

            // A new state clears the city, because a city from the old state no longer fits, and
            // loads the new state's cities by code.
            101 -> {
                if (data != null) {
                    if (!data.hasExtra("REGION_NAME") ||
                        !data.hasExtra("REGION_CODE")) return

                    stateCode = data.getStringExtra("REGION_CODE")!!

                    val stateName = data.getStringExtra("REGION_NAME")

                    binding.stateInput.run {
                        error = null
                        setBackgroundResource(R.drawable.background_white_bordered_button)
                        setText(stateName)
                    }

                    binding.cityInput.setText("")
                    // Load cities for selected state

                    viewModel.loadCitiesForState(stateCode!!)
                }
            }

            // Only the name is kept; the city is sent as shown in cityInput.
            102 -> {
                if (data != null) {
                    if (!data.hasExtra("REGION_NAME")) return
                    val cityName = data.getStringExtra("REGION_NAME")
                    binding.cityInput.setText(cityName)
                }
            }
        }
    }


    /**
     * Takes focus off all five text inputs whenever the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        binding.nameInput.clearFocus()
        binding.usernameInput.clearFocus()
        binding.bioInput.clearFocus()
        binding.schoolInput.clearFocus()
        binding.hobbiesInput.clearFocus()

    }

    /**
     * Dismisses an open date dialog so it is not left showing while the activity is stopped.
     */
    override fun onStop() {
        super.onStop()

        if (datePickerDialog?.isShowing == true) {
            datePickerDialog?.dismiss()
        }
    }

    /**
     * Restores the plain border on the fields that submit can mark red; cityInput is never marked
     * red, so it is not listed.
     */
    private fun resetFieldBackgrounds() {
        binding.nameInput.setBackgroundResource(R.drawable.background_white_bordered_button)
        binding.maleRadio.setBackgroundResource(R.drawable.background_white_bordered_button)
        binding.femaleRadio.setBackgroundResource(R.drawable.background_white_bordered_button)
        binding.dobLabel.setBackgroundResource(R.drawable.background_white_bordered_button)
        binding.usernameInput.setBackgroundResource(R.drawable.background_white_bordered_button)
        binding.stateInput.setBackgroundResource(R.drawable.background_white_bordered_button)

    }

    companion object intentFactory {
        /**
         * Cap on hobbies, checked only when one is added by hand in onAddHobbyClicked.
         */
        private const val MAX_CHIPS = 10

        /**
         * Builds the launch intent with FLAG_ACTIVITY_NO_ANIMATION, so the screen opens without a
         * transition.
         */
        fun createIntent(context: Context): Intent {
            return Intent(
                context,
                CreateProfileActivity::class.java
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }
    }
}
