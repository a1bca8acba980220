/*
 * Gives every screen a common lifecycle around its ViewModel. onCreate applies a theme and locale
 * and wires the LiveData observers. It then asks the ViewModel to track the page, load data, fetch
 * remote config, check for updates and sync the day's profile. Observers turn ViewModel signals
 * into toasts, the no-connectivity fragment, the force-update screen or a restart at login. Logout
 * is relayed through the injected forcedLogoutBroadcast, so anything observing that object sees it
 * too.
 */
package app.base

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import app.helper.LessonViewModel
import app.theme.ThemeHelper
import app.ui.ToastHelper
import app.util.ExternalLinkOpener
import app.util.Resource
import app.util.Event
import com.fendavo.R
import com.fendavo.ui.login.LoginActivity
import com.fendavo.ui.main.MainActivity
import com.fendavo.ui.update.ForceAppUpdateActivity
import javax.inject.Inject
import noconnectivity.NoConnectivityFragment

abstract class SessionAwareActivity<VM : BaseViewModel> : AppCompatActivity() {
    lateinit var viewModel: VM
    private var launchTimeMillis: Long = 0
    protected abstract fun getScreenName(): String
    open fun shouldSkipAppMetricCheck(): Boolean = false
    @Inject
    lateinit var themeHelper: ThemeHelper
    open fun isLauncherTheme(): Boolean = false

    @Inject
    lateinit var forcedLogoutBroadcast: LessonViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is set before any content view exists, so layouts inflated later by subclasses
        // pick it up.
        if (isLauncherTheme()) {
            setTheme(R.style.AppTheme_Launcher)
        } else {
            setTheme(themeHelper.themeResId())
        }

        // With remote config available, any stored language code is applied; a null code leaves
        // the locale unchanged.
        if(viewModel.isConfigAvailable()){
            val lang = viewModel.getLanguageCode()
            if(lang!=null){
                ExternalLinkOpener.setLocale(this, lang)
            }
        }else{
            // Without the remote config only English and Hindi are supported
            val lang = viewModel.getLanguageCode()
            // A null code fails both comparisons and lands on English, so the !! below only ever
            // sees "en" or "hi".
            if(lang!="en" && lang!="hi"){
                ExternalLinkOpener.setLocale(this, "en")
            }else{
                ExternalLinkOpener.setLocale(this, lang!!)
            }
        }

        observeViewModel()
        viewModel.endPageTracking(getScreenName())
        viewModel.loadInitialData()
        viewModel.fetchRemoteConfig()
        // Subclasses opt out of the update check by overriding shouldSkipAppMetricCheck.
        if(!shouldSkipAppMetricCheck())
        {
            viewModel.checkForAppUpdate()
        }
        // The daily sync only runs for a valid session, so a screen without a stored user never
        // fetches the profile.
        if (viewModel.isSessionValid()) {
            viewModel.checkAndSyncDate()
        }
        launchTimeMillis = System.currentTimeMillis()
        }

    override fun onStop() {
        super.onStop()
        val duration = System.currentTimeMillis() - launchTimeMillis
    }

    protected open fun observeViewModel() {
        viewModel.serverErrorMessage.observe(
            this,
            ::showErrorMessage
        )
        viewModel.defaultErrorMessage.observe(
            this,
            ::handleMessageResource
        )
        viewModel.networkErrorEvent.observe(
            this,
            ::handleNoConnectivity
        )
        // Logout is not acted on directly here; it is posted to forcedLogoutBroadcast, whose
        // observer below starts login.
        viewModel.logoutEvent.observe(
            this,
            ::publishForcedLogout
        )
        forcedLogoutBroadcast.observe(
            this,
            ::handleLoginRequired
        )
        viewModel.appUpdateEvent.observe(
            this,
            ::handleForceUpdate
        )
    }

    private fun handleForceUpdate(resource: Event<Boolean>) {
        val shouldForceUpdate = resource.data
        // Event data may be null, and only an explicit true opens the update screen.
        if (shouldForceUpdate == true) {
            startActivity(
                ForceAppUpdateActivity.createRestartIntent(
                    context = this
                )
            )
        }
    }

    private fun publishForcedLogout(event: Event<Boolean>) {
        forcedLogoutBroadcast.postValue(event)
    }

    private fun showErrorMessage(message: Resource) {
        (message.data as? String)?.let { showToast(it) }
    }

    private fun handleMessageResource(resource: Resource) {
        (resource.data as? Int)?.let { showMessageResource(it) }
    }

    private fun handleNoConnectivity(resource: Event<Boolean>) {
        if (resource.data == true) showNoConnectivity()
    }

    private fun handleLoginRequired(resource: Event<Boolean>) {
        if (resource.data == true) {
            startActivity(
                LoginActivity.createIntent(
                    this
                )
            )
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so back from login does not return to a signed-out screen.
            finishAffinity()
        }
    }

    fun showMessageResource(@StringRes messageResource: Int) {
        showToast(getString(messageResource))
    }

    fun showToast(message: String) {
        ToastHelper.show(
            applicationContext,
            message
        )
    }

    override fun onBackPressed() {
        val backStackCount = supportFragmentManager.backStackEntryCount

        // Fragments on the back stack are popped first, and only at the root does the deeplink
        // flag matter.
        if (backStackCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            val fromDeepLink = intent.getBooleanExtra("EXTRA_FROM_DEEPLINK_ACTIVITY", false)

            // A screen opened from a deeplink goes to MainActivity instead of closing, so back
            // leads to the main screen rather than out of the app.
            if (fromDeepLink) {
                val intent = MainActivity.createIntent(this)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    fun showNoConnectivity() {
        // Reuses a fragment found by tag so repeated events do not stack copies, and replacing
        // android.R.id.content covers the screen's own layout.
        val fragment = supportFragmentManager.findFragmentByTag("NoConnectivityFragment") ?: NoConnectivityFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, "NoConnectivityFragment")
            .commit()
    }

    fun hideKeyboard() {
        val view = currentFocus
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard() {
         if (currentFocus != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(currentFocus, 1)
         }
    }
}
