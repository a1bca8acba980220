/*
 * Runs the settings screen: rows for app language, video language, rating, privacy policy, system
 * app settings, audio assistance and an in-app update banner, each wired to a handler that acts
 * and then mostly logs through the view model. LiveData observers on the view model supply the
 * current app language, the current video language and the offered video languages, which the two
 * single-choice dialogs later read; they can also request a rating dialog or a new update check.
 * The update path creates an AppUpdateManager, registers one install-state listener and queries
 * update info. Once the banner has been clicked, it starts a flexible update flow whose progress
 * rewrites the banner text, and that text decides what the next click does. Theme extras on the
 * launching intent decide whether leaving the screen relaunches the app through the splash screen.
 */
package com.fendavo.ui.settings

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.fendavo.R
import com.fendavo.feaures.appsettings.AppSettingsActivity
import com.fendavo.ui.audioassistancetoggle.AudioAssistanceToggleActivity
import com.fendavo.ui.splash.SplashActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import app.rating.RatingDialogFragment
import app.ui.binding.SettingsBinding as ActivitySettingsBinding
import app.di.ActivityInjector
import app.base.BaseActivity
import app.settings.SettingsViewModel
import app.util.Event
import app.util.CrashReporter
import app.util.ExternalLinkOpener
import utils.GradeOptions
import common.NavigationSource
import utils.SettingsClickEvent
import utils.getThemeColor
import app.ui.ToastHelper
import java.util.Locale

class SettingsActivity : BaseActivity<ActivitySettingsBinding, SettingsViewModel>() {

    companion object {
        /**
         * Both extras default to -1, which initViews treats as no theme recorded yet and replaces
         * with the current theme.
         */
        fun createIntent(context: Context, previousTheme: Int = -1, currentTheme: Int = -1): Intent {
            return Intent(context, SettingsActivity::class.java).apply {
                putExtra("PREVIOUS_THEME", previousTheme)
                putExtra("CURRENT_THEME", currentTheme)
            }
        }
    }

    //region Properties and Initialization
    override fun getLayoutResId(): Int = R.layout.activity_settings
    override fun getScreenName(): String = "SettingsActivity"
    override fun injectDependencies(activityComponent: ActivityInjector) {
        activityComponent.injectSettings(this)
    }

    /**
     * Shared by the app-language and video-language dialogs, so showing one replaces the reference
     * to whichever was shown before.
     */
    private var languageDialog: AlertDialog? = null
    /**
     * Null until the first update check; checkForUpdate builds a fresh instance on every call
     * rather than reusing this one.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * These three are set only by the view-model observers and read by the dialogs, so opening a
     * dialog before a value has arrived throws UninitializedPropertyAccessException.
     */
    private lateinit var userCurrentLanguage: String
    private lateinit var userCurrentVideoLanguage: String
    private lateinit var videoLanguageList: List<String>
    /**
     * Counts banner clicks; handleUpdateInfo starts the update flow only when this is at least 1,
     * and onUpdateClicked increments it after its action has run.
     */
    private var updateClickCount = 0
    /**
     * The single listener registered with appUpdateManager; pause, resume, reset and the INSTALLED
     * state unregister or re-register this same instance.
     */
    private var installStateListener: InstallStateUpdatedListener? = null
    //endregion

    //region Lifecycle Methods
    override fun inflateBinding(): ActivitySettingsBinding = ActivitySettingsBinding.inflate(layoutInflater)

    /**
     * Each observer only stores or forwards a value: the languages feed the dialogs, and a true
     * updateCheckRetry value triggers checkForUpdate.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            ratingDialogEvent().observe(this@SettingsActivity) { showRatingDialog(it) }
            userLanguage().observe(this@SettingsActivity) { setUserLanguage(it) }
            userVideoLanguage().observe(this@SettingsActivity) { setUserVideoLanguage(it) }
            videoLanguages().observe(this@SettingsActivity) { setVideoLanguages(it) }
            updateCheckRetry().observe(this@SettingsActivity) { retryUpdateCheck(it) }
        }
    }

    /**
     * Runs the default back behaviour first, then relaunches through the splash screen if the
     * theme extras differ, then logs; onBackClicked runs the same three steps.
     */
    override fun onBackPressed() {
        with(viewModel) {
            super.onBackPressed()
            restartIfThemeChanged()
            logBackPressed("SettingsActivity")
        }
    }

    /**
     * Unregisters the install listener while the screen is paused, and onResume registers it
     * again; both do nothing before the first update check because appUpdateManager is still null.
     */
    override fun onPause() {
        super.onPause()
        with(viewModel) {
            appUpdateManager?.let { appUpdate ->
                installStateListener?.let { listener ->
                    appUpdateManager?.unregisterListener(listener)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            appUpdateManager?.let { appUpdate ->
                installStateListener?.let { listener ->
                    appUpdateManager?.registerListener(listener)
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(viewModel) {
            // Remember the theme in use when the screen was opened
            if (intent.getIntExtra("PREVIOUS_THEME", -1) == -1) {
                // Writing the same value under both keys makes restartIfThemeChanged see no change
                // unless CURRENT_THEME later receives a different value.
                intent.putExtra("PREVIOUS_THEME", themeHelper.currentTheme())
                intent.putExtra("CURRENT_THEME", themeHelper.currentTheme())
            }

            // The audio-assistance row is shown only when the view model reports the feature as
            // enabled.
            if (isAudioAssistanceEnabled()) {
                binding.clAudioAssistance.visibility = View.VISIBLE
            } else {
                binding.clAudioAssistance.visibility = View.GONE
            }
        }
        // Click listeners are attached first, then the fixed dimming alphas are applied, then
        // onLayoutReady runs, which has an empty body.
        setClickListeners()
        applyDimming()
        onLayoutReady()
    }

    //endregion

    //region Update Management
    private fun initAppUpdateManager() {
        with(viewModel) {
            resetAppUpdateManager()
            appUpdateManager = AppUpdateManagerFactory.create(this@SettingsActivity)
            registerInstallListener()
        }
    }

    /**
     * Unregisters the old listener before dropping both references, so a repeated check does not
     * leave an earlier listener attached to an earlier manager.
     */
    private fun resetAppUpdateManager() = with(viewModel) {
        installStateListener?.let { appUpdateManager?.unregisterListener(it) }
        appUpdateManager = null
        installStateListener = null
    }

    /**
     * Each call builds a new manager and listener, then asks asynchronously for update info; only
     * a successful result reaches handleUpdateInfo, and a failed query has no handler here.
     */
    private fun checkForUpdate() = with(viewModel) {
        initAppUpdateManager()
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
            handleUpdateInfo(appUpdateInfo)
        }
    }

    /**
     * Acts only when an update is available and the flexible type is allowed; any other result
     * leaves the banner as it is.
     */
    private fun handleUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                AppUpdateType.FLEXIBLE
            )
        ) {
            // The visibility check makes the banner-shown event log once, when the banner first
            // becomes visible, rather than on every check.
            if (binding.clAppUpdate.visibility != View.VISIBLE) {
                binding.clAppUpdate.visibility = View.VISIBLE
                viewModel.logUpdateBannerShown("SettingsActivity")
            }

            // The update flow only starts once the user has tapped the update banner
            if (updateClickCount >= 1) {
                // Exceptions from starting the flow go to the crash reporter and the view model's
                // error log instead of propagating.
                try {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE, this, 1000
                    )
                } catch (exception: Exception) {
                    CrashReporter.logError(exception.toString())
                    viewModel.logUpdateFlowError("SettingsActivity", exception.toString())
                }
            }
        }
    }

    /**
     * Wraps onInstallStateChanged in a listener, stores it so pause, resume and reset can reach
     * it, and registers it with the current manager.
     */
    private fun registerInstallListener() = with(viewModel) {
        val installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            onInstallStateChanged(installState)
        }
        installStateListener = installStateUpdatedListener
        appUpdateManager?.registerListener(installStateListener!!)
    }

    /**
     * Maps install progress onto the banner. While downloading or pending, the banner is not
     * clickable. Once downloaded, it reads restart now and becomes clickable, so onUpdateClicked
     * calls completeUpdate. Failure or cancel restores the update-available text, so a click
     * checks again. Any other status only reaches the logging below.
     */
    private fun onInstallStateChanged(installState: InstallState) {
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADING, InstallStatus.PENDING -> {
                binding.txtUpdate.text = getString(R.string.label_app_update_downloading)
                binding.clAppUpdate.isClickable = false
            }

            InstallStatus.DOWNLOADED -> {
                binding.txtUpdate.text = getString(R.string.label_restart_now)
                binding.clAppUpdate.isClickable = true
            }

            InstallStatus.INSTALLED -> {
                installStateListener?.let { appUpdateManager?.unregisterListener(it) }
                binding.clAppUpdate.isClickable = false
            }

            InstallStatus.FAILED, InstallStatus.CANCELED -> {
                binding.txtUpdate.text = getString(R.string.label_app_update_available)
                binding.clAppUpdate.isClickable = true
            }
        }
        // A zero error code counts as no error; any other code is logged before the status itself.
        if (installState.installErrorCode() != 0) {
            viewModel.logInstallError("SettingsActivity", installState.installErrorCode().toString())
        }
        viewModel.logInstallStatus("SettingsActivity", installState.installStatus().toString())
    }
    //endregion

    //region Event Handlers
    private fun onLanguageClicked(view: View) {
        with(viewModel) {
            showLanguageDialog()
            logSettingsClick(SettingsClickEvent.APP_LANGUAGE.value)
        }
    }

    private fun onVideoLanguageClicked(view: View) {
        with(viewModel) {
            showVideoLanguageDialog()
            logSettingsClick(SettingsClickEvent.VIDEO_LANGUAGE.value)
        }
    }

    private fun onRateUsClicked(view: View) {
        with(viewModel) {
            requestRating()
            logSettingsClick(SettingsClickEvent.RATE_US.value)
        }
    }

    private fun onBackClicked(view: View) {
        with(viewModel) {
            super.onBackPressed()
            restartIfThemeChanged()
            logBackPressed("SettingsActivity")
        }
    }

    /**
     * The banner's current text acts as its state, compared with the string resources.
     * Update-available runs a fresh check, restart-now completes the downloaded update, and any
     * other text, such as downloading, only counts and logs. Example: the first click on
     * update-available calls checkForUpdate, then moves updateClickCount from 0 to 1.
     */
    private fun onUpdateClicked(view: View) {
        with(viewModel) {
            if (binding.txtUpdate.text == resources.getString(R.string.label_app_update_available)) {
                checkForUpdate()
            } else if (binding.txtUpdate.text == resources.getString(R.string.label_restart_now)) {
                appUpdateManager?.completeUpdate()
            }
            updateClickCount++
            logSettingsClick(SettingsClickEvent.IN_APP_UPDATE.value)
        }
    }

    private fun showRatingDialog(event: Event<*>) {
        // getContentIfNotHandled hands out the content once, so a repeated delivery of the same
        // event shows no second dialog; a null result shows nothing.
        val signal = event.getContentIfNotHandled() as Boolean?
        signal?.let {
            val dialog = RatingDialogFragment.newInstance()
            dialog.showSafely(supportFragmentManager, "RatingDialogFragment")
        }
    }

    private fun setUserLanguage(lang: String) {
        userCurrentLanguage = lang
    }

    private fun setUserVideoLanguage(lang: String) {
        userCurrentVideoLanguage = lang
    }

    private fun setVideoLanguages(videoLanguages: List<String>) {
        videoLanguageList = videoLanguages
    }

    private fun retryUpdateCheck(isUpdateAvailable: Boolean) {
        // A false value is ignored.
        if (isUpdateAvailable) checkForUpdate()
    }
    //endregion

    //region UI Setup and Configuration
    private fun setClickListeners() = with(viewModel) {
        // Every row is bound by method reference to a handler taking the clicked View.
        binding.apply {
            ivBack.setOnClickListener(this@SettingsActivity::onBackClicked)
            clAppLanguage.setOnClickListener(this@SettingsActivity::onLanguageClicked)
            clVideoLanguage.setOnClickListener(this@SettingsActivity::onVideoLanguageClicked)
            clRateApp.setOnClickListener(this@SettingsActivity::onRateUsClicked)
            clPrivacy.setOnClickListener(this@SettingsActivity::openPrivacyPolicy)
            clAppSetting.setOnClickListener(this@SettingsActivity::openAppSettings)
            clAppUpdate.setOnClickListener(this@SettingsActivity::onUpdateClicked)
            clAudioAssistance.setOnClickListener(this@SettingsActivity::openAudioAssistance)
        }
    }

    private fun openPrivacyPolicy(view: View) = with(viewModel) {
        // Opens the fixed privacy policy address through ExternalLinkOpener, then logs the click.
        ExternalLinkOpener.open(this@SettingsActivity, "https://kidslearning.example/policies/privacy")
        logSettingsClick(SettingsClickEvent.PRIVACY_POLICY.value)
    }

    private fun openAppSettings(view: View) = with(viewModel) {
        // Starts the app settings screen with a plain explicit intent and logs no click event.
        startActivity(Intent(this@SettingsActivity, AppSettingsActivity::class.java))
    }

    private fun openAudioAssistance(view: View) = with(viewModel) {
        startActivity(AudioAssistanceToggleActivity.createIntent(this@SettingsActivity))
        logSettingsClick(SettingsClickEvent.AUDIO_ASSISTANCE.value)
    }

    /**
     * Fixed alphas: the first group is drawn at 70% opacity, and the description texts with the
     * second group at 40%, so the second group appears fainter than the first.
     */
    private fun applyDimming() {
        binding.apply {
            viewToDim.alpha = 0.7f
            View8.alpha = 0.7f
            View7.alpha = 0.7f
            View9.alpha = 0.7f
            View6.alpha = 0.7f
            View5.alpha = 0.7f
            View3.alpha = 0.7f

            txtAppLanguageDesc.alpha = 0.4f
            txtVideoLanguageDesc.alpha = 0.4f
            View2.alpha = 0.4f
            View10.alpha = 0.4f
            View4.alpha = 0.4f
            View1.alpha = 0.4f
            View11.alpha = 0.4f
        }
    }

    private fun onLayoutReady() {
    }
    //endregion

    //region Dialogs and Theme Handling
    private fun showLanguageDialog() = with(viewModel) {
        // Display names are built in the same order as GradeOptions.appLanguages(), so a picked
        // position maps straight back to its code; the preselected index is -1, meaning nothing
        // checked, when userCurrentLanguage is not in that list.
        val languages = arrayListOf<String>().apply {
            GradeOptions.appLanguages().forEach { lang ->
                val language = Locale(lang)
                // Example: the code "hi" appears as "Hindi", because names are always rendered in
                // English.
                add(language.getDisplayLanguage(Locale.ENGLISH))
            }
        }
        languageDialog =
            AlertDialog.Builder(this@SettingsActivity, R.style.AlertDialogCustom).setCancelable(true).setTitle(R.string.label_choose_app_lang)
                .setSingleChoiceItems(languages.toTypedArray(), GradeOptions.appLanguages().indexOf(userCurrentLanguage)) { dialog, which ->
                    userCurrentLanguage = GradeOptions.appLanguages()[which]
                    // Applies the locale, then finishes and relaunches this screen so it is
                    // rebuilt in the new language; the saving, logging and toast below still run
                    // afterwards in this same callback.
                    ExternalLinkOpener.setLocale(this@SettingsActivity, userCurrentLanguage)
                    finish()
                    startActivity(Intent(this@SettingsActivity, SettingsActivity::class.java))

                    saveAppLanguage(userCurrentLanguage)
                    // Only these four codes produce a change event; any other picked code is saved
                    // but not logged.
                    if (userCurrentLanguage == "hi") {
                        logAppLanguageChanged("SettingsActivity", "hi")
                    } else if (userCurrentLanguage == "en") {
                        logAppLanguageChanged("SettingsActivity", "en")
                    } else if (userCurrentLanguage == "ta") {
                        logAppLanguageChanged("SettingsActivity", "ta")
                    } else if (userCurrentLanguage == "te") {
                        logAppLanguageChanged("SettingsActivity", "te")
                    }

                    dialog.dismiss()
                    ToastHelper.show(this@SettingsActivity, getString(R.string.msg_language_change, Locale(userCurrentLanguage).getDisplayLanguage(Locale.ENGLISH)))
                }.setNegativeButton(R.string.label_ok) { dialog, which ->
                    dialog.dismiss()
                }.create()
        // The dialog's buttons exist only after show(), so the negative button is restyled
        // afterwards with a transparent background and the theme's text colour.
        languageDialog?.show()
        languageDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity, R.color.transparent))
        languageDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(getThemeColor(this@SettingsActivity, R.attr.textColor))
    }

    private fun showVideoLanguageDialog() = with(viewModel) {
        val videoLanguages = arrayListOf<String>().apply {
            videoLanguageList.forEach { lang ->
                val language = Locale(lang)
                add(language.getDisplayLanguage(Locale.ENGLISH))
            }
        }

        // Example: with offered list [en, hi] and saved "ta", indexOf gives -1, and the fallback
        // below preselects "en" at index 0; this requires the list to hold at least one entry.
        var videoLanguageIndex = videoLanguageList.indexOf(userCurrentVideoLanguage)

        // Fall back to the first offered language when the saved one is not available
        if (!videoLanguageList.contains(userCurrentVideoLanguage)) {
            // The fallback changes only the in-memory value; nothing is saved unless the user
            // picks an item.
            userCurrentVideoLanguage = videoLanguageList[0]
            videoLanguageIndex = 0
        }

        languageDialog =
            AlertDialog.Builder(this@SettingsActivity, R.style.AlertDialogCustom).setCancelable(true).setSingleChoiceItems(videoLanguages.toTypedArray(), videoLanguageIndex) { dialog, which ->
                userCurrentVideoLanguage = videoLanguageList[which]

                // Saving happens only when an item is picked; closing with the OK button leaves
                // the saved video language unchanged.
                saveVideoLanguage(userCurrentVideoLanguage)
                // As with the app language, only these four codes produce a change event.
                if (userCurrentVideoLanguage == "hi") {
                    logVideoLanguageChanged("SettingsActivity", "hi")
                } else if (userCurrentVideoLanguage == "en") {
                    logVideoLanguageChanged("SettingsActivity", "en")
                } else if (userCurrentVideoLanguage == "ta") {
                    logVideoLanguageChanged("SettingsActivity", "ta")
                } else if (userCurrentVideoLanguage == "te") {
                    logVideoLanguageChanged("SettingsActivity", "te")
                }

                dialog.dismiss()
                ToastHelper.show(this@SettingsActivity, getString(R.string.msg_video_language_change, Locale(userCurrentVideoLanguage).getDisplayLanguage(Locale.ENGLISH)))
            }.setTitle(R.string.label_choose_video_lang).setNegativeButton(R.string.label_ok) { dialog, which ->
                dialog.dismiss()
            }.create()
        languageDialog?.show()
        languageDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setBackgroundColor(ContextCompat.getColor(this@SettingsActivity, R.color.transparent))
        languageDialog?.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(getThemeColor(this@SettingsActivity, R.attr.textColor))
    }

    private fun restartIfThemeChanged() {
        // Relaunches through the splash screen only when the two theme extras differ; it does not
        // finish this activity itself.
        if (intent.getIntExtra("CURRENT_THEME", -1) != intent.getIntExtra("PREVIOUS_THEME", -1)) {
            startActivity(SplashActivity.createIntent(this@SettingsActivity, NavigationSource.LAUNCH_APP.value, "SettingsActivity"))
        }
    }
    //endregion
}
