/*
 * Backs an address form: it hands the screen the current user, sends address saves and updates,
 * looks up pincode details and sends grade and school profile updates. Every network method first
 * calls checkNetworkWithMessage and does nothing when it returns false. Results reach the UI only
 * through the LiveData fields, and every failure goes to handleNetworkError.
 */
package app.address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventLogger as Tracker
import app.home.model.AppUser
import app.base.BaseViewModel
import app.network2.NetworkHelper
import app.remote.repository.AddressRepository
import app.remote.repository.AppMetricsRepository
import app.remote.repository.RemoteConfigRepository
import app.remote.repository.UserRepository
import app.util.Event
import com.fendavo.data.remote.request.AddressDataRequest
import com.fendavo.data.remote.response.PincodeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AddressViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: RemoteConfigRepository,
    appMetricRepository: AppMetricsRepository,
    private val addressRepository: AddressRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {
    /**
     * Set true when a save or update starts, and false once a result arrives or the call fails.
     */
    val loading = MutableLiveData<Boolean>()

    val options = MutableLiveData<Event<AppUser?>>()

    /**
     * Only ever set to true, once per emitted result of saveAddress or updateAddress; nothing here
     * resets it.
     */
    val addressSaved = MutableLiveData<Boolean>()

    /**
     * Both onPincodeChanged and fetchPincodeDetails write here, so the latest result from either
     * wins.
     */
    val pincode = MutableLiveData<PincodeData>()

    override fun loadInitialData() {
        options.value = Event(
            userRepository.user
        )
    }

    /**
     * Sends the address through the repository's fetchAddress; catch sits before collect so a
     * failure clears loading instead of ending the coroutine with an exception.
     */
    fun saveAddress(address: AddressDataRequest) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true
                addressRepository.fetchAddress(address).catch {
                    loading.value = false
                    handleNetworkError(it)
                }
                    .collect {
                        addressSaved.value = true
                        loading.value = false
                    }
            }
        }

    }

    // Looks up the pincode once input settles for 300 ms; a newer value cancels the pending lookup.
    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    fun onPincodeChanged(pincodeInput: StateFlow<String>) {
        // The network is checked once, when the stream is attached, not before each lookup; each
        // call starts another collector next to any earlier one.
        if (checkNetworkWithMessage())
            viewModelScope.launch {
                // Typing "5600" then "560001" within 300 ms queries only "560001", and settling on
                // "560001" again queries nothing; the catch inside flatMapLatest keeps one failed
                // lookup from ending the stream.
                pincodeInput
                    .debounce(300)
                    .distinctUntilChanged()
                    .flatMapLatest { value ->
                        addressRepository.fetchByPincode(value).catch {
                            handleNetworkError(it)
                        }
                    }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        pincode.value = it
                    }
            }
    }

    fun reset() {
        tracker.clear()
    }

    /**
     * Same steps as saveAddress, but sent through the repository's saveAddress.
     */
    fun updateAddress(address: AddressDataRequest) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loading.value = true
                addressRepository.saveAddress(address).catch {
                    loading.value = false
                    handleNetworkError(it)
                }
                    .collect {
                        addressSaved.value = true
                        loading.value = false
                    }
            }
        }

    }

    /**
     * Each returned update goes to saveProfileUpdate; loading and addressSaved are left untouched.
     */
    fun updateEducation(grade: String, school: String) {
        if (checkNetworkWithMessage()) {
            GlobalScope.launch {
                userRepository.updateProfile(
                    grade = grade,
                    school = school
                ).catch { handleNetworkError(it) }.collect { schoolUpdate ->
                    userRepository.saveProfileUpdate(schoolUpdate)

                }
            }
        }

    }

    /**
     * One lookup without debouncing, for a single code.
     */
    fun fetchPincodeDetails(code: String) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                addressRepository.fetchByPincode(code).catch { handleNetworkError(it) }.collect { pincode.value = it }
            }
        }
    }

    companion object

}
