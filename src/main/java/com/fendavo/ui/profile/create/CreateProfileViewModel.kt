/*
 * Backs the create-profile screen: it loads the user's profile and the cohorts with their classes,
 * tracks which cohort and class the user picks, checks usernames and saves the finished profile.
 * Coroutines in viewModelScope collect repository flows and publish results through LiveData
 * fields. loadInitialData starts the work: it either restores the stored cohort id and grade or
 * fetches the profile, and then fetchAllCohorts sorts each cohort's classes and turns the stored
 * ids into list indices. The private selectedCohortId and selectedClass, with their public index
 * twins, are shared by the selection handlers, the label getters and saveProfile, and several
 * getters cast cohorts to Success without checking it.
 */
package com.fendavo.ui.profile.create

import analytics.EventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.home.model.AppUser
import app.network2.NetworkHelper
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LocalFilesRepository
import app.remote.repository.AppConfig
import app.remote.repository.UserRepository
import app.remote.repository.ProfileRepository
import app.util.Resource
import app.util.Event
import app.util.ViewHelper
import com.fendavo.data.model.Region
import com.fendavo.data.remote.response.CohortData
import com.fendavo.data.remote.response.UpdateProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class CreateProfileViewModel(
    networkHelper: NetworkHelper,
    tracker: EventLogger,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val countryCodeRepository: LocalFilesRepository,
    private val profileRepository: ProfileRepository
) : BaseViewModel(networkHelper, tracker, userRepository, remoteConfigRepository, appMetricRepository) {

    /**
     * Set to true when fetchProfileData or saveProfile starts, and back to false on success or
     * error.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Emits an Event holding an empty map once saveProfile has stored the server response.
     */
    val profileUpdated = MutableLiveData<Event<Map<String, Any>>>()
    val userProfile = MutableLiveData<Resource>()
    val usernameStatus = MutableLiveData<Resource>()
    val cities = MutableLiveData<Event<List<Region>>>()
    val states = MutableLiveData<Event<List<Region>>>()
    val selectedStateCode = MutableLiveData<String>()
    /**
     * Holds only the phone number taken from the fetched private profile.
     */
    val profileDetails = MutableLiveData<String>()

    /**
     * Starts as Idle and moves to Loading, then to Success with the cohort list or Error with a
     * message.
     */
    private val cohorts = MutableLiveData<NetworkResult>(NetworkResult.Idle())
    val cohortsLiveData: LiveData<NetworkResult>
        get() = cohorts

    // Current cohort and class selection
    private var selectedCohortId: String = ""
    /**
     * Stays -1 until a cohort is picked, or until a stored cohort id is matched after loading.
     */
    var selectedCohortIndex: Int = -1
        private set
    private var selectedClass: String = ""
    /**
     * Stays -1 while no class is picked; it is reset whenever a different cohort is chosen.
     */
    var selectedClassIndex: Int = -1
        private set

    private fun trackEvent(screen: String, userCountry: String, cohortId: String, userType: String) {
        // An empty string is sent when there is no current user id.
        tracker.logProfileEvent(screen, userCountry, cohortId, getCurrentUserId() ?: "", userType)
    }

    private fun fetchAllCohorts() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                cohorts.value = NetworkResult.Loading()
                userRepository.fetchLoggedOutFlow()
                    .catch { e ->
                        e.printStackTrace()
                        cohorts.value = NetworkResult.Error(e.message ?: "Something Went Wrong")
                    }
                    .collect { response ->
                        // Classes are sorted by their numeric value
                        for (cohort in response.cohorts) {
                            val filters = cohort.filters
                            // Options are the class values as strings, so they are parsed as
                            // integers to sort them.
                            val classes = cohort.filters.options
                            val compareClasses = { first: String?, second: String? ->
                                if (first!!.toInt() < second!!.toInt()) -1 else 1
                            }
                            // Sorting by number turns ["10", "9", "11"] into ["9", "10", "11"],
                            // where a plain string sort would put "10" first.
                            filters.options = classes.sortedWith(compareClasses)
                        }
                        cohorts.value = NetworkResult.Success(response.cohorts)
                        // Gives -1 when no cohort has the restored id, for example when
                        // selectedCohortId is still empty.
                        selectedCohortIndex = response.cohorts.indexOfFirst { it.id == selectedCohortId }
                        try {
                            // first throws when no cohort matches selectedCohortId, and the catch
                            // below then leaves selectedClassIndex at its old value.
                            selectedClassIndex = response.cohorts
                                .first { it.id == selectedCohortId }
                                .filters.options
                                .indexOfFirst { it == selectedClass }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
            }
        }
    }

    // Fetch profile data
    private fun fetchProfileData() {
        if (isNetworkAvailable()) {
            viewModelScope.launch {
                loadingState.value = true
                profileRepository.getPrivateProfile()
                    .catch { error ->
                        handleNetworkError(error, true)
                        loadingState.value = false
                    }
                    .collect { data ->
                        profileDetails.value = data.phone
                        // Copies the server profile into local storage; hobbies are read from
                        // userRepository.getUserHobbies() instead of the fetched data.
                        userRepository.saveProfileUpdate(
                            UpdateProfileData(
                                data.name,
                                data.bio,
                                data.gender,
                                data.dob,
                                data.profilePicUrl,
                                data.grade,
                                data.school,
                                data.city,
                                data.profileWebUrl,
                                data.whatsappOpted,
                                userRepository.getUserHobbies(),
                                data.frame,
                                data.userName,
                                data.state,
                                data.country
                            )
                        )
                        loadingState.value = false
                    }
            }
        }
    }

    fun loadStates(countryCode: String) {
        viewModelScope.launch {
            // Each emitted list is wrapped in a new Event.
            userRepository.fetchStatesFlow(countryCode)
                .flowOn(Dispatchers.IO)
                .collect { value ->
                    states.value = Event(value)
                }
        }
    }

    fun getUsername(): String {
        // Throws when there is no stored user or the username is null.
        return userRepository.user?.username!!
    }

    // Profile links read prefix/username; the default name given to new users counts as unclaimed.
    val usernamePrefix: String get() = remoteConfigRepository.getProfilePrefixUrl()
    /**
     * Always the same fixed name, so isUsernameValid rejects it in any letter case.
     */
    val currentUsername: String get() = "BrightKid"

    /**
     * Applies the same three rules as the filter in updateUsernameFlow: "ab" fails on length, "a b
     * c" fails on the space and "brightkid" fails as the default name.
     */
    fun isUsernameValid(name: String): Boolean =
        name.length >= 3 && !name.contains(" ") && !name.equals(currentUsername, ignoreCase = true)

    fun trackBackPress(screenName: String) {
        endPageTracking(screenName)
    }

    fun updateUsernameFlow(username: StateFlow<String?>): Boolean {
        var isAvailable = true
        var message = ""

        viewModelScope.launch {
            // Waits until input has paused for 300 ms, so only the last value of a burst of typing
            // is checked.
            username.filterNotNull().debounce(300)
                // Only names that pass the local rules are checked with the server
                .filter { name ->
                    if (name.length < 3) {
                        // Local rule failures go to usernameStatus at once and never reach the
                        // server.
                        message = "Username should be of at-least 3 characters"
                        usernameStatus.value = Resource.error(message)
                        false
                    } else if (name.contains(" ")) {
                        message = "Username should not contain space"
                        usernameStatus.value = Resource.error(message)
                        false
                    } else if (name.equals("BrightKid", ignoreCase = true)) {
                        message = "Username should not be BrightKid"
                        usernameStatus.value = Resource.error(message)
                        false
                    } else {
                        name.isNotEmpty()
                    }
                }
                .distinctUntilChanged()
                .flatMapLatest { name ->
                    userRepository.fetchUserByName(name)
                        .catch {
                            // Any error from the lookup is reported as the name being unavailable.
                            isAvailable = false
                            message = "Username not available!"
                            // This catch runs upstream of flowOn(Dispatchers.IO), so it posts the
                            // value instead of setting it.
                            usernameStatus.postValue(Resource.error(message))
                        }
                }
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    isAvailable = true
                    usernameStatus.value = Resource.success(result)
                }
        }
        return isAvailable
    }

    fun onSubmitComplete() {
        tracker.logCreateProfileClick()
    }

    fun updatePhoneInfo(countryCode: String, number: String) {
        userRepository.savePhoneNumber(countryCode, number)
        // Republishes the stored user so observers see the new phone number.
        userProfile.value = Resource.success(userRepository.user)
    }

    fun onCohortSelected(position: Int) {
        // Choosing the same position again keeps the current class; only a different cohort clears
        // it.
        if (position != selectedCohortIndex) {
            selectedCohortIndex = position
            // Throws ClassCastException unless cohorts has already loaded as Success.
            val cohortData = (cohorts.value as NetworkResult.Success<List<CohortData>>).data
            selectedCohortId = cohortData[position].id
            selectedClass = "" // Reset class value
            selectedClassIndex = -1 // Reset class selection
        }
    }

    fun onClassSelected(position: Int) {
        // The class list is found by matching the cohort id, not by selectedCohortIndex.
        selectedClassIndex = position
        val cohortData = (cohorts.value as NetworkResult.Success<List<CohortData>>).data
        selectedClass = cohortData
            .first { cohort -> cohort.id == selectedCohortId }
            .filters.options[position]
    }

    /**
     * CREATE PROFILE
     * */
    fun saveProfile(
        name: String, about: String?, gender: String, dob: String,
        profilePicUrl: String?, grade: String?, school: String?, city: String?,
        isWhatsAppSubscribed: Boolean?, selectedHobbies: List<String>?,
        frameId: String?, username: String?, state: String?, country: String?, experience: String?
    ) {
        // Nothing happens when the network check fails, so neither loadingState nor profileUpdated
        // changes.
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                loadingState.value = true
                userRepository.updateProfile(
                    name = name,
                    userName = username,
                    gender = ViewHelper.genderToApi(gender),
                    dob = dob,
                    bio = about,
                    profilePicUrl = profilePicUrl,
                    countryCode = userRepository.user?.countryCode,
                    frame = frameId,
                    whatsappOpted = isWhatsAppSubscribed,
                    hobbies = selectedHobbies,
                    school = school,
                    grade = grade,
                    country = country,
                    state = state,
                    city = city,
                    experience = experience
                )
                    .catch { error ->
                        handleNetworkError(error)
                        loadingState.value = false
                    }
                    .collect { response ->
                        val cohortId = selectedCohortId
                        val userCountry = userRepository.getUserCountry() ?: ""
                        // The user counts as "paid" only when pro is exactly true; false or null
                        // gives "free".
                        val userType = if (userRepository.user?.pro == true) "paid" else "free"
                        trackEvent("profile", userCountry, cohortId, userType)
                        // The response is stored before the selection values, and profileUpdated
                        // fires last, once everything is saved.
                        userRepository.saveProfileUpdate(response)
                        // The selected cohort id is passed to both saveUserClass and saveUserType,
                        // and the selected class to saveUserLanguage.
                        userRepository.saveUserClass(selectedCohortId)
                        userRepository.saveUserType(selectedCohortId)
                        userRepository.saveUserLanguage(selectedClass)
                        loadingState.value = false
                        profileUpdated.value = Event(emptyMap())
                    }
            }
        }
    }

    // Fetch user details
    override fun loadInitialData() {
        // A stored user with no profile picture URL gets a full profile fetch from the server.
        // Otherwise the cached user is shown and the saved selection is restored. Cohorts are
        // loaded in both cases.
        if (userRepository.user?.profilePicUrl == null) {
            fetchProfileData()
            fetchAllCohorts()
        } else {
            val user = userRepository.user
            userProfile.value = Resource.success(user)
            // These stored values are set before fetchAllCohorts so that its collector can turn
            // them into selectedCohortIndex and selectedClassIndex.
            selectedCohortId = user?.cohortId ?: ""
            selectedClass = user?.grade ?: ""
            fetchAllCohorts()
        }
    }

    fun getCohortNames(): List<String> {
        // Returns an empty list while cohorts are Idle, Loading or failed.
        if (cohorts.value !is NetworkResult.Success<*>) return emptyList()

        val data = (cohorts.value as NetworkResult.Success<List<CohortData>>).data

        return data.map { it.name }
    }

    fun getCohortName(cohortId: String): String {
        if (cohorts.value !is NetworkResult.Success<*>) return ""

        val data = (cohorts.value as NetworkResult.Success<List<CohortData>>).data
        // first throws when no cohort has the given id.
        return data.first { it.id == cohortId }.name
    }

    fun getCohortDisplayName(selectedCohortIndex: Int): String {
        // Both the cast and the index can throw: before cohorts load, or for an index such as -1.
        return (cohorts.value as NetworkResult.Success<List<CohortData>>).data[selectedCohortIndex].name
    }

    fun countryCode(): String {
        return userRepository.getCountryCode() ?: ""
    }

    fun loadCitiesForState(stateCode: String) {
        viewModelScope.launch {
            // Districts are always requested with the fixed value "IN", whatever countryCode()
            // returns.
            userRepository.fetchDistrictsFlow("IN", stateCode)
                .flowOn(Dispatchers.IO)
                .collect { value ->
                    cities.value = Event(value)
                }
        }
    }

    /**
     * Example: with selected cohort options ["9", "10"], index 1 gives "Class 10"; this throws
     * while selectedCohortIndex is -1.
     */
    fun getClassLabel(index: Int): String {
        val cohortData = (cohorts.value as NetworkResult.Success<List<CohortData>>).data
        val classes = cohortData[selectedCohortIndex].filters.options
        return "Class ${classes[index]}"
    }

    fun getClassNames(): List<String> {
        val cohortData = (cohorts.value as NetworkResult.Success<List<CohortData>>).data
        // Uses selectedCohortIndex rather than selectedCohortId, so it reads the class list of the
        // position last picked or restored.
        val classes = cohortData[selectedCohortIndex].filters.options

        return classes.map { "Class $it" }
    }

    /**
     * Only resolves the state name to its code by fetching the country's states again; no cities
     * are loaded here.
     */
    fun loadCitiesByStateName(countryCode: String, stateName: String) {
        viewModelScope.launch {
            userRepository.fetchStatesFlow(countryCode)
                .flowOn(Dispatchers.IO)
                .collect { states ->
                    val stateCode = states.single { it.name == stateName }.code
                    selectedStateCode.value = stateCode
                }
        }
    }

    companion object {}

    /**
     * Success holds an unchecked generic, so readers cast it to Success<List<CohortData>> and rely
     * on fetchAllCohorts being the only code that sets Success.
     */
    sealed class NetworkResult {
        class Error(val errorMessage: String) : NetworkResult()
        class Idle : NetworkResult()
        class Loading : NetworkResult()
        class Success<T>(val data: T) : NetworkResult()
    }
}
