/*
 * Collects a developer's name, gender and date of birth and sends them to the view model. On
 * success it opens the course publishing screen for the course id passed in the intent. The two
 * gender buttons are toggled by hand through the male and female flags, and the date comes from a
 * DatePickerDialog. Each input change re-runs updateSubmitState, which tints and enables the
 * submit button. The view model's isLoading locks and unlocks the inputs, and any isSuccess
 * emission replaces this screen with PublishAppActivity.
 */
package com.fendavo.ui.profile.developerprofile

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import app.home.model.CertificateLaunchData
import app.base.BaseActivity
import com.fendavo.R
import com.fendavo.ui.publishapp.PublishAppActivity
import app.ui.binding.DeveloperDetailsBinding as ActivityDeveloperDetailsBinding
import app.di.ActivityInjector
import app.util.SimpleTextWatcher
import developerprofile.DeveloperDetailsViewModel
import app.ui.ToastHelper
import app.util.DateUtils as DateFormatter
import app.util.hide
import app.util.show
import app.util.setBackgroundTint as tintBackground
import java.util.Calendar

class DeveloperDetailsActivity : BaseActivity<ActivityDeveloperDetailsBinding, DeveloperDetailsViewModel>() {

  /**
   * These flags mirror the checked state of the gender buttons and are what onSubmitClicked relies
   * on; the click handlers never leave both true.
   */
  private var male = false
  private var female = false
  private var datePickerDialog: DatePickerDialog? = null
  /**
   * Holds the ISO form that is submitted, while tvDob shows a day-month-year form. It stays
   * uninitialized until a date is picked, which onSubmitClicked checks with isInitialized.
   */
  private lateinit var dateOfBirth: String
  private lateinit var courseId: String

  override fun getScreenName(): String =
    "DeveloperDetailsActivity"

  override fun injectDependencies(activityComponent: ActivityInjector) {
    activityComponent.injectDeveloperDetails(this)
  }

  override fun observeViewModel() {
    super.observeViewModel()

    viewModel.isLoading.observe(this) { isLoading ->
      if (isLoading) {
        binding.pbLoading.show()
        disableInputs()
      } else {
        enableInputs()
        binding.pbLoading.hide()
      }
    }

    // The value is not inspected, so any emission starts PublishAppActivity and finishes this
    // screen.
    viewModel.isSuccess.observe(this) { isSuccess ->
      startActivity(
        PublishAppActivity.createCourseIntent(
          this,
          courseId,
          CertificateLaunchData(courseId, null)
        )
      )
      finish()
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    readCourseId()

    bindListeners()
  }

  private fun readCourseId() {
    // The non-null assertion throws if the intent lacks the extra that createIntent puts in.
    courseId = intent.getStringExtra("EXTRA_COURSE_ID")!!
  }

  private fun bindListeners() {
    with(binding) {
      rbMale.setOnClickListener { onMaleClicked() }
      rbFemale.setOnClickListener { onFemaleClicked() }
      tvDob.setOnClickListener { onDobClicked() }

      etName.addTextChangedListener(object : SimpleTextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          onFormTextChanged()
        }
      })
      tvDob.addTextChangedListener(object : SimpleTextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          onFormTextChanged()
        }
      })

      btnUpdateProfile.setOnClickListener { onSubmitClicked() }
      ivBack.setOnClickListener { onCancelClicked() }
    }
  }

  private fun onMaleClicked() {
    // Both the checked state and the flag must be true to clear. So a tap on the already selected
    // option unchecks it. Otherwise this option is checked, the other is unchecked, and the flags
    // swap. Example: with male already selected, a tap on female sets female true and male false.
    if (binding.rbMale.isChecked && male) {
      binding.rbMale.isChecked = false
      male = false
    } else {
      binding.rbMale.isChecked = true
      binding.rbFemale.isChecked = false

      female = false
      male = true
    }

    updateSubmitState()
  }

  private fun onFemaleClicked() {
    if (binding.rbFemale.isChecked && female) {
      binding.rbFemale.isChecked = false
      female = false
    } else {
      binding.rbFemale.isChecked = true
      binding.rbMale.isChecked = false

      male = false
      female = true
    }

    updateSubmitState()
  }

  private fun onDobClicked() {
    showDatePicker()
  }

  private fun onFormTextChanged() {
    updateSubmitState()
  }

  private fun onSubmitClicked() {
    // Fields are checked in the order name, gender, then date. Each failure shows a toast and
    // returns, so only the first missing field is reported.
    val fullName = binding.etName.text
    if (fullName.isNullOrBlank()) {
      binding.etName.error = getString(R.string.err_msg_missing_name)
      ToastHelper.showToastMessage(this, getString(R.string.err_msg_missing_name))
      return
    }
    if (!male && !female) {
      ToastHelper.showToastMessage(this, getString(R.string.err_msg_missing_gender))
      return
    }

    // One of the flags is true after the check above, so a branch always assigns gender before it
    // is read.
    lateinit var gender: String
    if (male) {
      gender = getString(R.string.label_gender_male)
    } else if (female) {
      gender = getString(R.string.label_gender_female)
    }

    if (!::dateOfBirth.isInitialized) {
      ToastHelper.showToastMessage(this, getString(R.string.err_msg_missing_dob))
      return
    }

    viewModel.submitInfo(
      fullName = binding.etName.text.toString(),
      gender = gender,
      dateOfBirth = dateOfBirth
    )
  }

  private fun onCancelClicked() {
    // Leaves the screen first, then asks the view model for payment info with a caller tag.
    super.onBackPressed()

    viewModel.getPaymentInfo("CreateProfileActivity")
  }

  private fun showDatePicker() {
    val calendar = Calendar.getInstance()

    datePickerDialog = DatePickerDialog(
      this, R.style.DatePickerTheme,
      DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
        onDateSet(view, year, month, dayOfMonth)
      }, calendar.get(Calendar.YEAR),
      calendar.get(Calendar.MONTH),
      calendar.get(Calendar.DAY_OF_MONTH)
    )

    datePickerDialog?.datePicker?.touchables?.get(0)?.performClick()
    // Dates after the current moment cannot be picked.
    datePickerDialog?.datePicker?.maxDate = System.currentTimeMillis()
    datePickerDialog?.show()

    // Buttons are styled after show(), because getButton returns null until the dialog has been
    // created; the null checks then skip styling.
    datePickerDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
      ?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
    datePickerDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)
      ?.setTextColor(ContextCompat.getColor(this, R.color.raisinBlackLight))

    datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
      ?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
    datePickerDialog?.getButton(DialogInterface.BUTTON_POSITIVE)
      ?.setTextColor(ContextCompat.getColor(this, R.color.raisinBlackLight))
  }

  private fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    // The picker's month is zero-based like Calendar.MONTH, so it is set unchanged; for example, 5
    // March arrives as month 2. The time of day stays at the current time.
    val calendar = Calendar.getInstance()

    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

    val date = calendar.time
    dateOfBirth = DateFormatter.formatIsoDate(date)
    // Setting tvDob's text fires its text watcher, so updateSubmitState runs after each picked
    // date. If formatting returns null, the field keeps its old text.
    DateFormatter.formatDayMonthYear(date)?.let { binding.tvDob.setText(it) }
  }

  /**
   * Reads the views rather than the flags: the name and date text must be non-empty and a gender
   * button must be checked. This local dateOfBirth shadows the field.
   */
  private fun updateSubmitState() {
    val fullName = binding.etName.text
    val dateOfBirth = binding.tvDob.text
    val hasGenderSelected = binding.rbMale.isChecked || binding.rbFemale.isChecked

    if (fullName?.isNotEmpty() == true &&
      dateOfBirth?.isNotEmpty() == true &&
      hasGenderSelected
    ) {
      showSubmitEnabled()
    } else {
      showSubmitDisabled()
    }
  }

  private fun showSubmitEnabled() {
    with(binding.btnUpdateProfile) {
      isEnabled = true
      visibility = View.VISIBLE

      tintBackground(this@DeveloperDetailsActivity, R.color.orange400)

      visibility = View.VISIBLE
    }
  }

  private fun showSubmitDisabled() {
    binding.btnUpdateProfile.run {
      isEnabled = false
      tintBackground(this@DeveloperDetailsActivity, R.color.gray300)
    }
  }

  /**
   * The name field is disabled, but the gender buttons and the date field only stop being
   * clickable.
   */
  private fun disableInputs() {
    with(binding) {
      etName.isEnabled = false
      rbMale.isClickable = false
      rbFemale.isClickable = false
      tvDob.isClickable = false
    }
  }

  private fun enableInputs() {
    with(binding) {
      etName.isEnabled = true
      rbMale.isClickable = true
      rbFemale.isClickable = true
      tvDob.isClickable = true
    }
  }

  override fun onPause() {
    super.onPause()

    binding.etName.clearFocus()
  }

  override fun getLayoutResId() = R.layout.activity_developer_details

  override fun inflateBinding() = ActivityDeveloperDetailsBinding.inflate(layoutInflater)

  /**
   * readCourseId reads back the course id put here.
   */
  companion object IntentFactory {
    fun createIntent(context: Context, courseId: String): Intent {
      return Intent(context, DeveloperDetailsActivity::class.java).apply {
        putExtra("EXTRA_COURSE_ID", courseId)
      }
    }
  }
}
