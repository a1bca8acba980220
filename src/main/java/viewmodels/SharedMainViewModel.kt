package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.Event

/** Requests the main screen's tabs send to the screen, and the rating dialog outcome it shares with them. */
class SharedMainViewModel : ViewModel() {
    val openDrawerEvent = MutableLiveData<Event<Boolean>>()
    val openRewardEvent = MutableLiveData<Boolean>()
    val navigateToHomeEvent = MutableLiveData<Boolean>()
    val ratingDialogShown = MutableLiveData<Boolean>()

    fun setRatingDialogValue(shown: Boolean) {
        ratingDialogShown.value = shown
    }
}
