/*
 * Lets the user enter or edit a school address with the student's name, guardian, grade, section
 * and phone, and sends it through AddressViewModel. The launching intent's action, "ADD_ADDRESS"
 * or "UPDATE_ADDRESS", chooses between saveAddress and updateAddress and sets the toast text and
 * screen title. An update intent also carries the AddressData to edit. The form is prefilled when
 * the view model's options emit a user profile, and typing a six-digit pincode fetches its state,
 * city and the district names offered by the city picker. Save checks the fields in a fixed order,
 * stops at the first failure, and closes the screen once the view model reports the save.
 */
package com.fendavo.ui.address.addorupdate

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.fendavo.R
import com.fendavo.data.remote.request.AddressDataRequest
import com.fendavo.data.remote.response.AddressData
import com.fendavo.data.remote.response.AddressTag
import com.fendavo.data.remote.response.PincodeData

import app.home.model.AppUser
import app.ui.binding.ActivityAddAddressBinding as AddAddressBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.util.SimpleTextWatcher
import app.address.AddressViewModel
import utils.GradeOptions
import app.util.Event
import utils.getThemeColor
import wx.StringSanitizer
import app.ui.ToastHelper

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * The binding and view model come from BaseActivity through the overrides below; getBinding and
 * getViewModel at the end of the class only return those inherited values.
 */
class AddOrUpdateAddressActivity : BaseActivity<AddAddressBinding, AddressViewModel>() {
    /**
     * Holds the most recently built picker dialog, city or grade; each new picker replaces the
     * previous reference.
     */
    private var dialog: AlertDialog? = null

    override fun inflateBinding() = AddAddressBinding.inflate(layoutInflater)

    override fun getScreenName() = "AddOrUpdateAddressActivity"

    companion object IntentFactory {
        /**
         * Starts the screen in add mode; no AddressData extra is put, so addressData stays null
         * and the request goes out with a null id.
         */
        fun newAddIntent(context: Context): Intent {
            return Intent(context, AddOrUpdateAddressActivity::class.java).apply {
                action = "ADD_ADDRESS"
            }
        }

        /**
         * Starts the screen in edit mode; the extra stored here is read back in onAddressLoaded,
         * and its id becomes the id of the update request.
         */
        fun newUpdateIntent(context: Context, addressData: AddressData): Intent {
            return Intent(context, AddOrUpdateAddressActivity::class.java).apply {
                action = "UPDATE_ADDRESS"
                putExtra("EXTRA_ADDRESS_DATA", addressData)
            }
        }
    }

    /**
     * Distinct, sorted district names from the last pincode lookup; it stays empty until a lookup
     * returns, and while it is empty the city picker does not open.
     */
    private var localities: MutableList<String> = mutableListOf()
    /**
     * Set only in onAddressLoaded for update intents; fillAddressFields picks its branch by
     * whether this is null.
     */
    private var addressData: AddressData? = null

    /**
     * Whitespace is stripped from the country code and the rest is parsed as an integer, so "+91"
     * becomes 91. libphonenumber maps that calling code to a region, parses the number in that
     * region, and returns isValidNumber. A country code that is not an integer returns false, and
     * so does any number that makes parse throw, such as an empty one.
     */
    private fun isValidPhone(
        countryCode: String,
        phoneNumber: String,
    ): Boolean {
        val cleanCountryCode = countryCode.replace("\\s".toRegex(), "")
        val countryCodeInt = cleanCountryCode.toIntOrNull() ?: return false
        val phoneUtil =
            PhoneNumberUtil.createInstance(this)
        val regionCode = phoneUtil.getRegionCodeForCountryCode(countryCodeInt)
        val numberProto = try {
            phoneUtil.parse(phoneNumber, regionCode)
        } catch (e: NumberParseException) {
            null
        } ?: return false
        return phoneUtil.isValidNumber(numberProto)
    }

    /**
     * Only listeners are set up here; the LiveData observers are registered in observeViewModel.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        setupListeners()
    }

    private fun setupListeners() {
        getBinding().backButton.setOnClickListener { onBackPressed() }
        // Reads the current label so the picker can preselect it: a label whose digits are 7 gives
        // 7, "Others" gives 0, and an empty field gives -1.
        getBinding().gradeText.setOnClickListener { view ->
            val grade = getBinding().gradeText.text?.let {

                    // Numeric part of the grade label; "Others" maps to 0
                    if (it.isBlank()) {
                        -1
                    } else if (getBinding().gradeText.text == "Others") {
                        0
                    } else it.filter { it.isDigit() }.toString().toInt()
                }
            showGradeDialog(grade ?: -1)
        }
        // The checks run top to bottom and return at the first failing field. That field gets a
        // red border and error text, and a toast is shown, so each tap reports only one problem.
        getBinding().saveButton.setOnClickListener {
                // Validate input fields
                if (getBinding().nameInput.text.isNullOrBlank()) {
                    getBinding().nameInput.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().nameInput.error = getString(R.string.err_msg_missing_name);
                    val errorMessage = getString(R.string.err_msg_missing_name)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                if (getBinding().guardianNameInput.text.isNullOrBlank()) {
                    getBinding().guardianNameInput.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().guardianNameInput.error = getString(R.string.err_msg_missing_guardian_name);
                    val errorMessage = getString(R.string.err_msg_missing_guardian_name)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                if (getBinding().gradeText.text.isNullOrBlank()) {
                    getBinding().gradeText.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().gradeText.error = getString(R.string.err_msg_missing_class);
                    val errorMessage = getString(R.string.err_msg_missing_class)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                if (getBinding().schoolNameInput.text.isNullOrBlank()) {
                    getBinding().schoolNameInput.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().schoolNameInput.error = getString(R.string.err_msg_missing_school_name);
                    val errorMessage = getString(R.string.err_msg_missing_school_name)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                if (getBinding().schoolAddressInput.text.isNullOrBlank()) {
                    getBinding().schoolAddressInput.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().schoolAddressInput.error = getString(R.string.err_msg_missing_school_address);
                    val errorMessage = getString(R.string.err_msg_missing_school_address)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                if (getBinding().pincodeInput.text.isNullOrBlank()) {
                    getBinding().pincodeInput.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().pincodeInput.error = getString(R.string.err_msg_missing_school_pincode);
                    val errorMessage = getString(R.string.err_msg_missing_school_pincode)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                // This point is reached only with non-blank text, so the !! holds. The check
                // counts characters, so "56001" (five) is rejected.
                if (getBinding().pincodeInput.text!!.length != 6) {
                    getBinding().pincodeInput.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().pincodeInput.error = getString(R.string.err_msg_wrong_pincode);
                    val errorMessage = getString(R.string.err_msg_wrong_pincode)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                if (getBinding().stateText.text.isNullOrBlank()) {
                    getBinding().stateText.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().stateText.error = getString(R.string.err_msg_select_state);
                    val errorMessage = getString(R.string.err_msg_select_state)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }
                if (getBinding().cityText.text.isNullOrBlank()) {
                    getBinding().cityText.setBackgroundResource(R.drawable.background_red_borderd);
                    getBinding().cityText.error = getString(R.string.err_msg_missing_school_city);
                    val errorMessage = getString(R.string.err_msg_missing_school_city)
                    ToastHelper.showToast(this, errorMessage)
                    return@setOnClickListener
                }

                // The country code is fixed, so the phone is always checked in the region
                // libphonenumber assigns to calling code 91, alongside the country "IN" sent in
                // the request below.
                val countryCode = "+91"
                val phone = getBinding().phoneInput.text.toString()
                val isValid = isValidPhone(countryCode, phone)

                if (!isValid) {
                    val errMessage = getString(R.string.err_msg_invalid_phone_number)
                    showToast(errMessage)
                    return@setOnClickListener
                }


                // id is null in add mode and is the edited address's id in edit mode.
                val addressRequest = AddressDataRequest(
                    id = addressData?.id,
                    name = getBinding().nameInput.text.toString(),
                    guardianName = getBinding().guardianNameInput.text.toString(),
                    buildingNumber = getBinding().schoolNameInput.text.toString(),
                    locality = getBinding().schoolAddressInput.text.toString(),
                    landmark = if (getBinding().landmarkInput.text.isNullOrBlank()) {
                        null
                    } else {
                        getBinding().landmarkInput.text.toString()
                    },
                    district = getBinding().cityText.text.toString(),
                    state = getBinding().stateText.text.toString(),
                    country = "IN",
                    pincode = getBinding().pincodeInput.text.toString(),
                    tag = AddressTag.SCHOOL.value,
                    phone = getBinding().phoneInput.text.toString()
                )


                // An intent with neither action sends no address request, but the education update
                // below still runs.
                if (intent.action == "UPDATE_ADDRESS") {
                    getViewModel().updateAddress(addressRequest)
                } else if (intent.action == "ADD_ADDRESS") {
                    getViewModel().saveAddress(addressRequest)
                }

                // Grade is sent as its number ("Others" as 0), followed by "/section" when a section is given
                lateinit var grade: String
                // Validation has already rejected a blank grade, so grade is assigned before use.
                // For example, label digits "7" with section "B" give "7/B", and "Others" with no
                // section gives "0".
                val gradeLabel = getBinding().gradeText.text
                if (!gradeLabel.isNullOrBlank()) {
                    grade = if (gradeLabel == "Others") {
                        "0"
                    } else gradeLabel.filter { it.isDigit() }.toString()
                    if (getBinding().sectionInput.text.isNullOrBlank().not()) {
                        grade += "/${getBinding().sectionInput.text}"
                    }
                }
                // This call follows the address request on every tap that passes validation, in
                // both modes.
                getViewModel().updateEducation(grade, getBinding().schoolNameInput.text.toString())
            }

        getBinding().pincodeInput.addTextChangedListener(object : SimpleTextWatcher {
            // Fires on every change while the text has six characters, so editing one digit of a
            // full pincode starts a new lookup. The request uses the sanitized field text rather
            // than s.
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Look up the pincode once all six digits are entered
                if ((s ?: "").length == 6) {
                    getViewModel().fetchPincodeDetails(StringSanitizer.sanitize(getBinding().pincodeInput.text.toString()))
                }

            }
        })

        // The picker opens only after a pincode lookup has filled localities and a city is already
        // shown.
        getBinding().cityText.setOnClickListener {
            val city = getBinding().cityText.text
            if (localities.isEmpty() || city.isNullOrBlank()) return@setOnClickListener
            showCityDialog(getBinding().cityText.text as String)
        }

    }

    /**
     * Preselects the given city's position in localities, or the first entry when the city is not
     * in the list. Picking an entry writes it to the city field and closes the dialog; the
     * negative button labelled OK only closes it.
     */
    private fun showCityDialog(selectedCity: String) {
        dialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setCancelable(true)
            .setTitle(R.string.label_school_city_select)
            .setSingleChoiceItems(
                localities.toTypedArray<CharSequence?>(),
                if (localities.indexOf(selectedCity) != -1) localities.indexOf(
                    selectedCity,
                ) else 0,
            ) { di, i ->
                getBinding().cityText.setText(localities[i])
                di.dismiss()
            }
            .setNegativeButton(R.string.label_ok) { di, _ -> di.dismiss() }
            .create()
        // The negative button is looked up after show() because an AlertDialog's buttons exist
        // only once it is shown. It then gets a transparent background and the theme's text color.
        dialog?.show()
        dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.transparent,
            ),
        )
        dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
            getThemeColor(
                this,
                R.attr.textColor,
            ),
        )
    }

    /**
     * Treats grade n as sitting at index n-1 in GradeOptions.grades, so 7 preselects index 6,
     * while 0 looks up the position of "Others". Picking an entry writes that label to the grade
     * field; the negative button and its styling work as in the city picker.
     */
    private fun showGradeDialog(selectedGrade: Int) {
        dialog = AlertDialog.Builder(this, R.style.AlertDialogCustom)
            .setCancelable(true)
            .setTitle(R.string.label_grade_select)
            .setSingleChoiceItems(
                GradeOptions.grades.toTypedArray<CharSequence?>(),
                if (selectedGrade == 0) GradeOptions.grades.indexOf("Others") else selectedGrade - 1,
            ) { di, i ->

                getBinding().gradeText.setText(GradeOptions.grades[i])
                di.dismiss()
            }
            .setNegativeButton(R.string.label_ok) { di, _ -> di.dismiss() }
            .create()
        dialog?.show()
        dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.transparent,
            ),
        )
        dialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(
            getThemeColor(
                this,
                R.attr.textColor,
            ),
        )
    }


    override fun injectDependencies(activityComponent: ActivityInjector) =
        activityComponent.injectAddOrUpdateAddress(this)

    override fun getLayoutResId(): Int = R.layout.activity_add_address

    /**
     * Both branches take grade and phone from the AppUser. In edit mode the other fields come from
     * addressData; in add mode only name, school, state and city are copied, and only when
     * non-blank. Grade "7/B" splits into ["7","B"], which selects grades[6] and section "B"; "0"
     * selects "Others".
     */
    private fun fillAddressFields(pincodeData: AppUser, addressData: AddressData?) {
        getBinding().apply {
            if (addressData != null) {
                nameInput.setText(addressData.name)
                if (pincodeData.grade.isNullOrBlank().not()) {
                    val parts = pincodeData.grade.split("/")
                    gradeText.setText(if (parts[0].toInt() == 0) GradeOptions.grades[GradeOptions.grades.indexOf("Others")] else GradeOptions.grades[parts[0].toInt() - 1])
                    if (parts.size > 1)
                        sectionInput.setText(parts[1])
                }
                guardianNameInput.setText(addressData.guardianName)
                schoolNameInput.setText(addressData.buildingNumber)
                schoolAddressInput.setText(addressData.locality)
                pincodeInput.setText(addressData.pincode)
                stateText.setText(addressData.state)
                cityText.setText(addressData.district)
                addressData.landmark?.let { landmarkInput.setText(it) }
                // The phone comes from the user profile, not from the stored address.
                phoneInput.setText(pincodeData.phoneNumber)
            } else {
                pincodeData.name.takeIf { it.isNullOrBlank().not() }?.let {
                    nameInput.setText(pincodeData.name)
                }
                pincodeData.grade.takeIf { it.isNullOrBlank().not() }?.let {
                    val parts = it.split("/")
                    gradeText.setText(if (parts[0].toInt() == 0) GradeOptions.grades[GradeOptions.grades.indexOf("Others")] else GradeOptions.grades[parts[0].toInt() - 1])
                    if (parts.size > 1)
                        sectionInput.setText(parts[1])
                }
                pincodeData.school.takeIf { it.isNullOrBlank().not() }?.let {
                    schoolNameInput.setText(pincodeData.school)
                }
                pincodeData.state.takeIf { it.isNullOrBlank().not() }?.let {
                    stateText.setText(pincodeData.state)
                }
                pincodeData.city.takeIf { it.isNullOrBlank().not() }?.let {
                    cityText.setText(pincodeData.city)
                }

                phoneInput.setText(pincodeData.phoneNumber)
            }
        }
    }

    /**
     * Each LiveData is observed with the activity as lifecycle owner, so callbacks stop once it is
     * destroyed.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel().loading.observe(this) {
            updateLoadingState(it)
        }
        getViewModel().addressSaved.observe(this) {
            onAddressSaved(it)
        }
        getViewModel().options.observe(this) {
            onAddressLoaded(it)
        }
        getViewModel().pincode.observe(this) {
            onPincodeLoaded(it)
        }
    }

    /**
     * While loading, the save button ignores taps and is dimmed to 70% opacity; both are restored
     * when loading ends.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        getBinding().let {
            if (isLoading) {
                it.saveButton.isClickable = false
                it.saveButtonLayout.isClickable = false
                it.saveButtonLayout.alpha = 0.7f
            } else {
                it.saveButton.isClickable = true
                it.saveButtonLayout.isClickable = true
                it.saveButtonLayout.alpha = 1f
            }
        }
    }

    /**
     * Any emission, true or false, shows a message and closes the screen. Any action other than
     * "ADD_ADDRESS" gets the updated message.
     */
    private fun onAddressSaved(isSaved: Boolean) {
        if (intent.action == "ADD_ADDRESS") {
            ToastHelper.showToastRes(this, R.string.msg_address_added)
        } else {
            ToastHelper.showToastRes(this, R.string.msg_address_updated)
        }
        finish()
    }

    /**
     * Nothing happens when the event's data is null. In edit mode the address extra is read here,
     * just before the fields are filled, so fillAddressFields receives the AddressData from the
     * intent.
     */
    private fun onAddressLoaded(resource: Event<AppUser?>) {
        resource.data?.let {
            if (intent.action == "UPDATE_ADDRESS") {
                getBinding().titleText.text = getString(R.string.label_edit_address)
                addressData =
                    intent.getParcelableExtra("EXTRA_ADDRESS_DATA")
            } else {
                getBinding().titleText.text = getString(R.string.label_add_address)
            }
            fillAddressFields(it, addressData)
        }
    }

    /**
     * State and city are overwritten with the lookup's values even if the user had set them. For
     * example, districts "B", "A", "B" and null give ["A","B"]: repeats and null names are
     * dropped.
     */
    private fun onPincodeLoaded(it: PincodeData) {
        with(getBinding()) {
            // Cleared first so that names from an earlier pincode do not remain in the picker.
            localities.clear()
            stateText.setText(it.state)
            cityText.setText(it.district)
            if (it.localities.isNotEmpty()) {
                it.localities.forEach { locality ->
                    if (!localities.contains(locality.district)) {
                        locality.district?.let { district -> localities.add(district) }
                    }
                }
                localities.sort()
            }
        }
    }

    /**
     * These accessors only return the inherited binding and view model under distinct JVM names.
     */
    @JvmName("addressBinding")
    private fun getBinding() = binding

    @JvmName("addressViewModel")
    private fun getViewModel() = viewModel
}

// The layout's ids under the names this screen reads them by.
private val AddAddressBinding.backButton get() = ivBack
private val AddAddressBinding.titleText get() = tvTitle
private val AddAddressBinding.nameInput get() = etName
private val AddAddressBinding.guardianNameInput get() = etGuardian
private val AddAddressBinding.gradeText get() = tvClass
private val AddAddressBinding.sectionInput get() = etSection
private val AddAddressBinding.schoolNameInput get() = etBuildingNumber
private val AddAddressBinding.schoolAddressInput get() = etLocality
private val AddAddressBinding.landmarkInput get() = etSchoolLandmark
private val AddAddressBinding.pincodeInput get() = etPincode
private val AddAddressBinding.stateText get() = tvSchoolState
private val AddAddressBinding.cityText get() = tvSchoolCity
private val AddAddressBinding.phoneInput get() = etPhoneNumber
/**
 * saveButton and saveButtonLayout both resolve to btnAddAddress, so updateLoadingState sets
 * clickability and opacity on that single view.
 */
private val AddAddressBinding.saveButton get() = btnAddAddress
private val AddAddressBinding.saveButtonLayout get() = btnAddAddress
