/*
 * Backs the forced-update screen: startUpdate only logs the update event, completeUpdate opens
 * this package's store listing, and a failure's text goes to messages for the screen to show.
 */
package app.forceupdate

import analytics.EventLogger
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.FendaVoApp
import com.fendavo.R

class ForceAppUpdateViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /** Text the screen shows as a toast. */
    val messages = MutableLiveData<String?>()

    /**
     * Left empty: the view model fetches nothing when the screen opens.
     */
    override fun loadInitialData() {
    }

    fun trackBackPressed(screenName: String) {
        endPageTracking(screenName)
    }

    fun startUpdate() {
        tracker.logForceUpdate()
    }

    /**
     * Opens this app's store listing in a new task. When no app handles the link, the reason is
     * posted to messages instead.
     */
    fun completeUpdate() {
        // The application context has no activity task of its own, which is why the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        val app = FendaVoApp.INSTANCE
        // The market scheme resolves only when a store app is installed; otherwise startActivity
        // throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            app.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // LiveData.value must be set on the main thread, so completeUpdate has to be called
            // from it.
            messages.value = app.getString(R.string.err_msg_google_play_not_installed)
        }
    }
}
