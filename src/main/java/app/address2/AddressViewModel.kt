/*
 * Loads the address list and runs a by-id request, publishing the results, a loading flag and a
 * selected flag through LiveData. Both requests follow the same path. They check the network,
 * launch in viewModelScope and set loading to true. Then they collect a repository flow. On an
 * emission they publish the result and clear loading. On an error they clear loading and pass the
 * error to handleNetworkError.
 */
package app.address2

import analytics.EventLogger
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import app.network2.NetworkHelper
import app.remote.repository.AddressRepository
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.UserRepository
import com.fendavo.data.remote.response.AddressData as Address
import app.util.ItemAction

class AddressViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val addressRepository: AddressRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    companion object

    private val addressesLiveData = MutableLiveData<List<Address>>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val selectedLiveData = MutableLiveData<Boolean>()
    /**
     * These getters return the private objects typed as MutableLiveData, so observers can write to
     * them as well as read them.
     */
    val addresses: MutableLiveData<List<Address>> get() = addressesLiveData
    val loadingState: MutableLiveData<Boolean> get() = loadingLiveData
    val selectedState: MutableLiveData<Boolean> get() = selectedLiveData

    override fun loadInitialData() {
        loadAddresses()
    }

    fun loadAddresses() {
        // When the network check fails, the method returns before launching, and loadingState is
        // left untouched.
        if (!checkNetworkWithEvent()) return
        viewModelScope.launch {
            // Loading is set before collecting starts, and both the catch branch and the collect
            // branch clear it.
            loadingLiveData.value = true
            addressRepository.fetchData()
                .catch { error ->
                    loadingLiveData.value = false
                    handleNetworkError(error)
                }
                .collect { result ->
                    addressesLiveData.value = result
                    // Each emission replaces the whole list, so a flow that emits several times
                    // leaves only the last list.
                    loadingLiveData.value = false
                }
        }
    }

    fun deleteAddress(id: String) {
        if (!checkNetworkWithMessage()) return
        viewModelScope.launch {
            loadingLiveData.value = true
            // This collects the flow from fetchById for the given id and uses each emission only
            // as a completion signal.
            addressRepository.fetchById(id)
                .catch { error ->
                    loadingLiveData.value = false
                    handleNetworkError(error)
                }
                .collect {
                    // This class only ever sets selectedState to true and never resets it.
                    selectedLiveData.value = true
                    loadingLiveData.value = false
                }
        }
    }

    fun selectOption(option: ItemAction){
        // Only the action's label is logged, and no LiveData changes.
        tracker.logRewardAllAddressClick(option.label)
    }
}
