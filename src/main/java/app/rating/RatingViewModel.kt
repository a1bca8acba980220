package app.rating

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Resource
import app.util.Event
import com.fendavo.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import logging.Logger

/**
 * ViewModel for [RatingDialogFragment].
 */
class RatingViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    val laterButtonVisible: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val ratingMessageVisible: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val dismissEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val openStoreEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val playStoreRatingVisible: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val submitButtonVisible: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val ratingBarIndicator: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * Whether the user has already given a rating in this dialog, after which
     * the rating can no longer be changed the same way.
     */
    private var ratingSubmitted = false

    override fun loadInitialData() {
        appMetricRepository.onRatingPromptShown(true)
        // Remote config decides whether the Later button is shown.
        laterButtonVisible.value =
            Event(remoteConfigRepository.getRatingDialogLaterToShow())
    }

    /**
     * On Later Click.
     */
    fun onLaterClicked() {
        dismissEvent.value = Event(true)
        tracker.logRatingLater()
    }

    /**
     * On Dismiss Click.
     */
    fun onDismissClicked() {
        tracker.logRatingDismissed()
    }

    /**
     * On Open App Store Click.
     */
    fun onOpenStoreClicked() {
        // Set before dismissEvent. LiveData delivers to active observers synchronously, so the
        // store opens while the fragment still has a context.
        openStoreEvent.value = Event(true)
        dismissEvent.value = Event(true)
        tracker.logDialogRateUsChoice()
    }

    /**
     * Called after each rating bar change.
     */
    fun onRatingFinished() {
        tracker.logRatingBarClicked()
    }

    /**
     * On Rating Changed.
     *
     * @param rating the current rating be user.
     * @param fromUser `true` to indicate the rating was changed by the user. False if it
     * was changed programmatically set rating.
     * @param message the string message typed by user in dialog.
     */
    fun onRatingChanged(
        rating: Float,
        fromUser: Boolean,
        message: String,
    ) {
        // Programmatic rating changes are ignored.
        if (!fromUser) {
            return
        }

        // A zero rating means the user hasn't given a rating
        if (rating == 0f) {
            // Shows an error and leaves ratingSubmitted false, so the next non-zero rating is
            // still treated as the first.
            defaultErrorMessage.value = Resource.success(R.string.err_msg_rating_not_provided)
            return
        }

        // Only the first non-zero user rating drives the flow. Five stars saves right away, offers
        // the store, hides submit and locks the bar. Anything lower asks for a message and shows
        // submit.
        if (!ratingSubmitted) {
            if (rating == 5f) {
                tracker.logDialogRateUsSubmit()
                playStoreRatingVisible.value = Event(true)
                submitButtonVisible.value = Event(true)
                ratingBarIndicator.value = Event(true)
                saveRating(rating, message)
            } else {
                ratingMessageVisible.value = Event(true)
                submitButtonVisible.value = Event(false)
            }
            ratingSubmitted = true
        } else {
            // False here shows the submit button, because the fragment inverts this flag.
            submitButtonVisible.value = Event(false)

        }
    }

    fun submitRating(rating: Float, message: String) {
        tracker.logDialogRateUsSubmit()
        saveRating(rating, message)
        dismissEvent.value = Event(true)
    }

    private fun saveRating(rating: Float, message: String) {
        // The message is sent to the server only when it has non-whitespace text.
        if(message.isNotEmpty() && !message.isBlank()) {
            // GlobalScope is not cancelled with this view model, so the request can finish after
            // the dialog closes.
            GlobalScope.launch {
                // Fractional ratings truncate, e.g. 3.5 becomes 3.
                userRepository.submitRating(rating.toInt(), message)
                    .catch { e -> Logger.logDebug("RatingViewModel", e.toString()) }
                    .collect {
                        Logger.logDebug("RatingViewModel", it)
                    }
            }
        }

        // The level and star analytics are recorded even when no message is sent.
        appMetricRepository.saveRating(rating.toInt())
        tracker.logDialogRateUsStars(rating.toLong(), message)
    }

    fun onSubmitDone() {
        tracker.logRatingSubmit()
    }

    fun onFeedbackSkipped() {
        tracker.logRatingWriteFeedback()
    }

    companion object
}
