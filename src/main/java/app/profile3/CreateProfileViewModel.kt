/*
 * Holds the LiveData state behind a profile screen: picking or capturing a photo, uploading it,
 * loading the private profile and logging out. Images from a stream or a path are compressed on
 * the IO dispatcher into a file under directory and posted to capturedImage. imageTempPath
 * remembers that file so deleteTempImage can remove it after uploadImage succeeds. uploadImage
 * chains the photo upload into a profile update, and fetchProfile copies the fetched profile into
 * a locally stored UpdateProfileData. logoutUser wipes local user data and metrics once the access
 * token flow emits, then fires logoutCompletedEvent.
 */
package app.profile3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.fendavo.R
import com.fendavo.data.remote.response.PrivateProfileData
import com.fendavo.data.remote.response.UpdateProfileData
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import logging.Logger
import app.network2.NetworkHelper
import app.remote.repository.AppConfig
import app.remote.repository.AppMetricsRepository
import app.remote.repository.LocalFilesRepository
import app.remote.repository.ProfileRepository
import app.remote.repository.UserRepository
import analytics.EventLogger as Tracker
import app.util.Event
import app.util.ImageFileUtils
import app.util.Resource

class CreateProfileViewModel(
    networkHelper: NetworkHelper,
    tracker: Tracker,
    userRepository: UserRepository,
    remoteConfigRepository: AppConfig,
    appMetricRepository: AppMetricsRepository,
    private val profileRepository: ProfileRepository,
    private val directory: File,
    private val countryCodeRepository: LocalFilesRepository
) : BaseViewModel(
    networkHelper,
    tracker,
    userRepository,
    remoteConfigRepository,
    appMetricRepository
) {

    /**
     * Plain local flag, read through isLoggedOut and set by setLoggedOut or at the end of a
     * successful logoutUser.
     */
    private var loggedOut: Boolean = false
    /**
     * Assigned only inside the flows of loadImageFromStream and loadImageFromPath, so it stays
     * uninitialized until one of them has been collected.
     */
    private lateinit var imageTempPath: String

    val userId: String? = userRepository.getUserCountry()

    val cameraImagePath: MutableLiveData<Event<String>> = MutableLiveData<Event<String>>()
    val capturedImage: MutableLiveData<File> = MutableLiveData()
    val isSaving: MutableLiveData<Boolean> = MutableLiveData()
    val imageLoading: MutableLiveData<Boolean> = MutableLiveData()
    val profileUpdateEvent: MutableLiveData<Event<List<Any>>> = MutableLiveData()
    val profileData: MutableLiveData<PrivateProfileData> = MutableLiveData()
    val profileLoading: MutableLiveData<Boolean> = MutableLiveData()
    val logoutCompletedEvent = MutableLiveData<Event<List<Any>>>()
    val logoutLoading = MutableLiveData<Boolean>()
    val logoutSuccess = MutableLiveData<Boolean>()
    val logoutRequested = MutableLiveData<Event<Boolean>>()
    val permissionGranted = MutableLiveData<Boolean>()
    val profileImage = MutableLiveData<String>()
    private val pendingUpload = MutableLiveData<Any>()

    fun updatePhone(countryCode: String, number: String) {
        userRepository.savePhoneNumber(countryCode, number)
    }

    fun setLoggedOut(logOut: Boolean) {
        loggedOut = logOut
    }

    fun setSelectedOption(option: Int) {
        userRepository.saveLaunchCount(option)
    }

    fun isLoggedOut(): Boolean {
        return loggedOut
    }

    fun getUserName(): String {
        return remoteConfigRepository.profileBannerUrl
    }

    fun setSaving(bool: Boolean) {
        isSaving.value = bool
    }

    /**
     * The isInitialized check makes a call before any image was loaded emit false instead of
     * throwing. The result and any exception are only logged, so a failed delete never reaches the
     * UI.
     */
    private fun deleteTempImage() {
        viewModelScope.launch {
            flow {
                if (::imageTempPath.isInitialized) {
                    emit(ImageFileUtils.deleteFile(imageTempPath))
                } else {
                    emit(false)
                }
            }
            .flowOn(Dispatchers.IO)
            .catch { Logger.logInfo("CreateProfileViewModel", "deleteTempImageFlow: $it") }
            .collect { Logger.logInfo("CreateProfileViewModel", "deleteTempImageFlow: $it") }
        }
    }

    fun setProfileType(type: String) {
        tracker.logUserProfileOptionClick(type)
    }

    override fun loadInitialData() {
        loadProfileImage()
        tracker.logProfilePageView()
    }

    fun loadProfileImage() {
        val uData = userRepository.user
        profileImage.value = uData?.userId

    }

    /**
     * The gallery copy always goes to the same fixed file name in directory, so each pick
     * overwrites the previous temp image.
     */
    fun loadImageFromStream(inputStream: InputStream) {
        imageLoading.value = true
        viewModelScope.launch {
            flow {
                // Assigned inside the flow, which runs on IO because of flowOn, so the path only
                // changes once collection starts.
                imageTempPath = "${directory.path}${File.separator}${"gallery_img_temp.jpg"}"
                val compressedImageFile =
                    ImageFileUtils.saveStreamAsImage(
                        inputStream,
                        directory,
                        imageTempPath,
                        500
                    )
                emit(compressedImageFile)
            }.flowOn(Dispatchers.IO).catch {
                // Any failure while saving shows the generic error, and capturedImage keeps its
                // previous value.
                defaultErrorMessage.value =
                    Resource.error(R.string.err_msg_something_went_wrong)
            }
                .collect {
                    capturedImage.value = it
                }
        }
    }

    /**
     * Compresses the file at path in place and then posts a File for that same path. Because path
     * becomes imageTempPath, a later successful upload deletes the caller's file.
     */
    fun loadImageFromPath(path: String) {
        imageLoading.value = true
        viewModelScope.launch {
            flow {
                imageTempPath = path
                ImageFileUtils.compressImage(path, 500)
                emit(File(imageTempPath))
            }.flowOn(Dispatchers.IO).catch {
                defaultErrorMessage.value =
                    Resource.error(R.string.err_msg_something_went_wrong)
            }
                .collect {
                    capturedImage.value = it
                }
        }
    }

    /**
     * Only hands out a fixed target path under directory and writes nothing. The captured file is
     * processed later, when that path is passed to loadImageFromPath.
     */
    fun setCameraImagePath() {
        cameraImagePath.value =
            Event(
                "${directory.path}${File.separator}${"camera_img_temp.jpg"}"
            )
    }

    fun requestLogout() {
        logoutRequested.value = Event(true)
    }

    fun setPermissionGranted(value: Boolean) {
        permissionGranted.value = value
    }

    /**
     * Does nothing when checkNetworkWithMessage fails. flatMapConcat waits for each upload
     * emission and passes its photoUrl to updateProfile, with the four leading arguments null, so
     * only the picture is sent.
     */
    fun uploadImage(imageFile: File) {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                userRepository.uploadPhoto(imageFile)
                .flatMapConcat {
                    userRepository.updateProfile(
                        null,
                        null,
                        null,
                        null,
                        profilePicUrl = it.data.photoUrl
                    )
                }
                .catch { handleNetworkError(it) }
                .collect {
                    // The temp image is deleted only after the update has been stored. On an
                    // error, catch hands it to handleNetworkError and the file is kept.
                    userRepository.saveProfileUpdate(it)
                    deleteTempImage()
                    profileUpdateEvent.value = Event(listOf())
                }
            }
        }
    }

    /**
     * Fetches the private profile and saves its data locally as a profile update.
     */
    fun fetchProfile() {
        // The loading flag is set inside the coroutine and reset in both catch and collect, so it
        // ends up false after either outcome.
        if (checkNetworkWithEvent()) {
            viewModelScope.launch {
                profileLoading.value = true
                profileRepository.getPrivateProfile()
                    .catch {
                        handleNetworkError(it, true)
                        profileLoading.value = false
                    }
                    .collect {
                        profileData.value = it
                        // The WhatsApp opt-in comes from local storage rather than the fetched
                        // profile, so the stored value is carried over unchanged. Every other
                        // field is copied from the response.
                        userRepository.saveProfileUpdate(
                            UpdateProfileData(
                                it.name,
                                it.bio,
                                it.gender,
                                it.dob,
                                it.profilePicUrl,
                                it.grade,
                                it.school,
                                it.city,
                                it.profileWebUrl,
                                userRepository.isWhatsappOpted(),
                                it.hobbies,
                                it.frame,
                                it.userName,
                                it.state,
                                it.country
                            )
                        )
                        profileLoading.value = false
                    }
            }
        }
    }

    fun logoutUser() {
        if (checkNetworkWithMessage()) {
            viewModelScope.launch {
                logoutLoading.value = true
                // The emitted token value is ignored and only acts as a trigger. If the flow
                // fails, nothing is cleared, and the loading flag is reset in catch.
                userRepository.fetchAccessTokenFlow()
                    .catch {
                        handleNetworkError(it)
                        logoutLoading.value = false
                    }
                    .collect {
                        /**
                         * For logout, user database, preferences and metrics are reset
                         */
                        userRepository.clearUserData()
                        userRepository.clearTransientState()
                        // Metrics are reset after the user data and transient state have been
                        // cleared, and before any success state is published.
                        appMetricRepository.resetAll()
                        // logoutSuccess and the success message are posted before the loading flag
                        // is cleared.
                        logoutSuccess.value = true
                        defaultErrorMessage.value =
                            Resource.success(R.string.msg_logout_successful)
                        // This is set before logoutCompletedEvent fires, so observers of that event
                        // already see isLoggedOut() return true.
                        setLoggedOut(true)
                        logoutLoading.value = false
                        // Fires last, so observers see logoutLoading already false, logoutSuccess
                        // true and isLoggedOut returning true.
                        logoutCompletedEvent.value = Event(listOf())
                    }
            }
        }
    }

    companion object
}
