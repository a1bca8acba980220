package helpers

import androidx.lifecycle.MutableLiveData
import com.fendavo.ui.main.MainDestination
import app.util.Event

/** Carries a request to switch the main screen's bottom navigation to a destination. */
class BottomNavSwitchBroadcast : MutableLiveData<Event<MainDestination>>() {
    fun send(event: Event<MainDestination>) = postValue(event)
}
