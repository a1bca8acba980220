/*
 * Holds one address in the inherited liveData and turns row clicks into two event streams.
 * postAddressAction reads the current value. With a button type, it publishes that type paired
 * with the address on buttonClickEvent; without one, it publishes the address on itemClickEvent.
 * Nothing is loaded at start.
 */
package app.address3

import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModel
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.ItemAction
import analytics.EventLogger
import app.network2.NetworkHelper
import com.fendavo.data.remote.response.AddressData

class AddressViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository
) : LiveDataViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    val itemClickEvent: MutableLiveData<AddressData?> = MutableLiveData<AddressData?>()

    val buttonClickEvent: MutableLiveData<Pair<ItemAction, AddressData>> =
        MutableLiveData<Pair<ItemAction, AddressData>>()

    override fun loadInitialData() {
        // do nothing.
    }

    // Posts a button event when a button type is given, otherwise an item click event.
    fun postAddressAction(position: Int, buttonType: ItemAction?) {
        // When liveData holds no address, nothing is posted, and the position argument is never
        // used.
        val data = liveData.value as AddressData?
        if (data != null) {
            if (buttonType != null) {
                // Setting value directly delivers the event at once to active observers and must
                // happen on the main thread.
                buttonClickEvent.value = Pair(buttonType, data)
            } else {
                itemClickEvent.value = data
            }
        }
    }
}
