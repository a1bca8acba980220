/*
 * Bridges the app's network API and the UserPreferences store for the signed-in user's data.
 * Network calls are wrapped in cold flows, so each collection issues a fresh request and any
 * failure reaches the collector. Local state lives only in UserPreferences. saveUser first wipes
 * it through clearUserData and then rewrites it, and the user getter rebuilds an AppUser from
 * those same keys. Roles, frame and referral are kept as Moshi JSON strings. The CrashReporter
 * user identifier is set on save and blanked on clear, and the serialization errors each method
 * catches are logged there rather than thrown.
 */
package app.remote.repository

import app.home.model.AppUser
import app.network.ApiService
import app.prefs.UserPreferences
import app.util.CrashReporter
import app.util.ViewHelper
import com.fendavo.data.model.Role
import com.fendavo.data.remote.request.NotificationRegisterRequest
import com.fendavo.data.remote.request.RatingRequest
import com.fendavo.data.remote.request.UpdateProfileRequest
import com.fendavo.data.remote.response.PageFeaturesConfig
import com.fendavo.data.remote.response.Referral
import com.fendavo.data.remote.response.UpdateProfileData
import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.File
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds no state of its own: every value is read from or written to userPreferences at call time,
 * so results always reflect the latest writes by any caller.
 */
class UserRepository(
    private val networkService: ApiService, private val userPreferences: UserPreferences
) {


    /**
     * Reads the userWhatsappOptedSent flag, which clearTokens and clearUserCache set and
     * clearUserData clears.
     */
    fun isPushEnabled(): Boolean {
        return userPreferences.userWhatsappOptedSent
    }

    /**
     * Reads onBoardingCompleted. markOnboardingComplete sets it, and clearUserData, and therefore
     * saveUser, clears it.
     */
    fun isFirstLaunch(): Boolean {
        return userPreferences.onBoardingCompleted
    }

    /**
     * Cold flow: each collection calls logout and emits only the success field of the response.
     */
    fun fetchAccessTokenFlow() = flow { emit(networkService.logout("").success) }

    /**
     * Each collection calls markAttendance and emits the response message. The attendance date is
     * stored separately through saveLastAttendanceDate.
     */
    fun fetchProfileFlow() = flow { emit(networkService.markAttendance().message) }

    fun markOnboardingComplete() {
        userPreferences.onBoardingCompleted = true
    }

    /**
     * Emits the server message only. Nothing here sets the token-sent flag;
     * markNotificationRegistered does that.
     */
    fun registerPushToken(token: String) = flow {
        val request = NotificationRegisterRequest(token)
        emit(networkService.registerNotification(request).message)
    }

    /**
     * Blanks the stored session and profile keys, then ends with clearSessionFlags and a blank
     * CrashReporter identifier. It leaves the phone number and country code (see
     * clearTransientState), device ID, push token, referral, pwUserId and language settings
     * untouched, so those survive a saveUser.
     */
    fun clearUserData() {
        userPreferences.clearUserId()
        userPreferences.clearUserProStatus()
        userPreferences.clearUserName()
        userPreferences.clearUserBio()
        userPreferences.clearUserGender()
        userPreferences.clearUserDob()
        userPreferences.clearAccessToken()
        userPreferences.clearRefreshToken()
        userPreferences.clearUserProfilePicUrl()
        userPreferences.clearUserProfileWebUrl()
        userPreferences.clearUserGrade()
        userPreferences.clearUserCountry()
        userPreferences.clearUserSchool()
        userPreferences.clearUserCity()
        userPreferences.clearUserRoles()
        userPreferences.clearOnBoardingCompleted()
        userPreferences.clearUserWhatsappOptedSent()
        userPreferences.clearUserHobbies()
        userPreferences.clearUserFrame()
        userPreferences.clearUserState()
        userPreferences.clearUsername()
        userPreferences.clearUserSelectedTheme()
        userPreferences.clearCurrentFollowersCount()
        userPreferences.clearMainPageFeatureConfig()
        userPreferences.clearUserProStatus()
        userPreferences.clearUserCohort()
        userPreferences.clearUserSelectedTheme()
        userPreferences.lastSelectedCohort = null
        // Runs after the profile keys so the level counter written by saveOtpAttempts is reset as
        // well.
        clearSessionFlags()
        // Detaches crash reports from the former user. saveUser sets the identifier again once the
        // new user is stored.
        CrashReporter.setUserIdentifier("")
    }

    /**
     * Clears only the phone details written by savePhoneNumber, which clearUserData does not
     * touch.
     */
    fun clearTransientState() {
        userPreferences.clearUserCountryCode()
        userPreferences.clearUserPhoneNumber()
    }

    fun clearSessionFlags() {
        userPreferences.clearUserLevel()
    }


    /**
     * Replaces rather than merges the stored user. clearUserData runs first, so any key not
     * rewritten below stays cleared, such as the onboarding flag, the feature config and
     * lastSelectedCohort.
     */
    fun saveUser(user: AppUser) {
        clearUserData()
        userPreferences.setUserId(user.userId)
        userPreferences.userProStatus = user.pro
        userPreferences.userName = user.name
        userPreferences.userBio = user.bio
        userPreferences.userGender = user.gender
        userPreferences.userDob = user.dob
        userPreferences.username = user.username
        userPreferences.userState = user.state
        userPreferences.lastMarkedAttendanceDate = user.lastMarkedAttendanceDate
        val moshi = Moshi.Builder().build()

        // Roles are stored as a JSON array of Role. If Moshi raises JsonDataException, the string
        // [] is stored so the user getter still finds a non-null roles value. That failure later
        // yields an AppUser with an empty userRoles list instead of null.
        val rolesJson = try {
            val rolesListType = Types.newParameterizedType(List::class.java, Role::class.java)
            val adapter = moshi.adapter<List<Role>>(rolesListType)
            adapter.toJson(user.userRoles as List<Role>)
        } catch (e: JsonDataException) {
            CrashReporter.logThrowable(e)
            "[]"
        }

        // The frame is stored as JSON. On JsonDataException, null is stored, which the user getter
        // turns into a null frame.
        val frameJson = try {
            val adapter = moshi.adapter(ProfileFrame::class.java)
            adapter.toJson(user.frame)
        } catch (e: JsonDataException) {
            CrashReporter.logThrowable(e)
            null
        }

        userPreferences.setUserRoles(rolesJson)
        userPreferences.setAccessToken(user.accessToken)
        userPreferences.setRefreshToken(user.refreshToken)
        userPreferences.userProfilePicUrl = user.profilePicUrl
        userPreferences.userProfileWebUrl = user.profileWebUrl
        userPreferences.userGrade = user.grade
        userPreferences.userCountry = user.country
        userPreferences.userSchool = user.school
        userPreferences.userCity = user.city
        userPreferences.userHobbies = user.hobbies
        userPreferences.userFrame = frameJson
        userPreferences.userCohort = user.cohortId
        // Set last, after all keys are written, so crash reports are tagged with the new user ID.
        CrashReporter.setUserIdentifier(user.userId)
    }

    /**
     * Kept apart from the user record; only clearTransientState removes these values.
     */
    fun savePhoneNumber(countryCode: String, number: String) {
        userPreferences.setUserCountryCode(countryCode)
        userPreferences.setUserPhoneNumber(number)
    }


    fun savePwUserId(pwUserId: String) {
        userPreferences.setPwUserId(pwUserId)
    }

    /**
     * Overwrites only the profile fields returned by an update. Tokens, roles, cohort and pro
     * status keep their values because clearUserData is not called here.
     */
    fun saveProfileUpdate(updateProfileData: UpdateProfileData) {
        userPreferences.userName = updateProfileData.name
        userPreferences.userBio = updateProfileData.bio
        userPreferences.userGender = updateProfileData.gender
        userPreferences.userDob = updateProfileData.dob
        userPreferences.userProfilePicUrl = updateProfileData.profilePicUrl
        userPreferences.userProfileWebUrl = updateProfileData.profileWebUrl
        userPreferences.userGrade = updateProfileData.grade
        userPreferences.userCountry = updateProfileData.country
        userPreferences.userSchool = updateProfileData.school
        userPreferences.userCity = updateProfileData.city
        userPreferences.userHobbies = updateProfileData.hobbies
        userPreferences.username = updateProfileData.userName
        userPreferences.userState = updateProfileData.state
        val moshi = Moshi.Builder().build()
        // Same frame handling as saveUser: a JsonDataException stores null in place of the
        // previous frame.
        val frameJson = try {
            val adapter = moshi.adapter(ProfileFrame::class.java)
            adapter.toJson(updateProfileData.frame)
        } catch (e: JsonDataException) {
            CrashReporter.logThrowable(e)
            null
        }
        userPreferences.userFrame = frameJson
    }

    /**
     * The deviceId field is filled from the phoneNumber property, which reads the stored device
     * ID. Both it and userId fall back to an empty string when unset. The request is built at
     * collection time, so it uses the values stored at that moment.
     */
    fun submitRating(rating: Int, message: String) = flow {
        val request = RatingRequest(
            rating = rating,
            deviceId = phoneNumber ?: "",
            message = message,
            userId = userPreferences.userId ?: ""
        )
        emit(networkService.submitRating(request).message)
    }

    fun saveAccessToken(accessToken: String) {
        userPreferences.setAccessToken(accessToken)
    }

    fun setOnboardingFlag(flag: Boolean) {
        userPreferences.audioAssistanceOpted = flag
    }

    fun saveSessionData(data: String) {
        userPreferences.setBranchData(data)
    }

    fun saveDeviceId(deviceId: String) {
        userPreferences.setDeviceId(deviceId)
    }

    /**
     * A new token resets the sent flag, so it counts as unregistered until
     * markNotificationRegistered runs. isOnboardingComplete reads that same flag.
     */
    fun saveFcmToken(token: String) {
        userPreferences.setFirebaseToken(token)
        userPreferences.resetFirebaseTokenSent()

    }

    fun markNotificationRegistered() {
        userPreferences.markFirebaseTokenSent()
    }

    /**
     * Sets the same flag as clearUserCache, which isPushEnabled reads back.
     */
    fun clearTokens() {
        userPreferences.markUserWhatsappOptedSent()
    }

    fun saveLastAttendanceDate(lastMarkedAttendanceDate: String) {
        userPreferences.lastMarkedAttendanceDate = lastMarkedAttendanceDate
    }

    fun savePageFeaturesConfig(pageFeaturesConfig: PageFeaturesConfig) {
        userPreferences.setMainPageFeatureConfig(pageFeaturesConfig)
    }

    fun saveRefreshToken(refreshToken: String) {
        userPreferences.setRefreshToken(refreshToken)
    }

    fun saveCachedData(data: String) {
        userPreferences.setUniqueIdentifier(data)
    }

    fun saveUserClass(userClass: String) {
        userPreferences.userGrade = userClass
    }

    fun saveUserType(cohortId: String?) {
        userPreferences.userCohort = cohortId
    }

    fun saveLaunchCount(count: Int) {
        userPreferences.currentFollowersCount = count
    }

    fun saveUserLanguage(userLanguage: String) {
        userPreferences.userCurrentLanguage = userLanguage
    }

    /**
     * Falls back to an empty string when no access token is stored, so it is never null.
     */
    val cachedToken: String
        get() {
            return userPreferences.accessToken ?: ""
        }

    fun saveUserVideoLanguage(userVideoLanguage: String) {
        userPreferences.userCurrentVideoLanguage = userVideoLanguage
    }

    /**
     * Each collection fetches the cohort list and emits the whole response.
     */
    fun fetchLoggedOutFlow()= flow{emit(networkService.getAllCohorts()) }
    fun saveCountryName(lastSelectedCohort: String?) {
        userPreferences.lastSelectedCohort = lastSelectedCohort
    }

    /**
     * Reads the flag written by setOnboardingFlag.
     */
    val isEmailVerified: Boolean
        get() {
            return userPreferences.audioAssistanceOpted
        }
    fun saveOtpAttempts(attempts: Int) {
        userPreferences.userLevel = attempts
    }
    /**
     * Returns whatever saveSessionData last stored.
     */
    val emailAddress: String?
        get() {
            return userPreferences.branchData
        }
    /**
     * Writes the same pro status key that saveUser fills, the user getter returns as pro and
     * isPhoneVerified reads.
     */
    fun setProfileComplete(complete: Boolean) {
        userPreferences.userProStatus = complete
    }


    /**
     * Emits only the states list from the response's data.
     */
    fun fetchStatesFlow(countryCode: String) = flow {
        emit(networkService.getCountryStates(countryCode).data.states)
    }

    /**
     * Stores the referral as JSON. Any exception is logged, and the previously stored value, if
     * any, is left in place.
     */
    fun saveReferral(referral: Referral) {
        try {
            userPreferences.setUserReferral(
                Moshi.Builder().build().adapter(Referral::class.java).toJson(referral)
            )
        } catch (e: Exception) {
            CrashReporter.logThrowable(e)
        }
    }

    /**
     * Rebuilds the user from preferences on every read. The result is null unless user ID, access
     * token, refresh token and roles are all stored, so after clearUserData it stays null until
     * saveUser runs. For example, a session missing only the refresh token yields null, not a
     * partial user.
     */
    val user: AppUser?
        get() {
            val userId = userPreferences.userId
            val userName = userPreferences.userName
            val bio = userPreferences.userBio
            val gender = userPreferences.userGender
            // Gender is stored as given and mapped for display only here, so the returned AppUser
            // carries the display form.
            val uiGender = gender?.let { ViewHelper.genderToDisplay(it) }
            val dob = userPreferences.userDob
            val profilePicUrl = userPreferences.userProfilePicUrl
            val profileWebUrl = userPreferences.userProfileWebUrl
            val grade = userPreferences.userGrade
            val school = userPreferences.userSchool
            val city = userPreferences.userCity
            val whatsappOpted = userPreferences.userWhatsappOpted
            val accessToken = userPreferences.accessToken
            val refreshToken = userPreferences.refreshToken
            val roles = userPreferences.userRoles
            val frame = userPreferences.userFrame
            val country = userPreferences.userCountry
            val countryCode = userPreferences.userCountryCode
            val phoneNumber = userPreferences.userPhoneNumber
            val hobbies = userPreferences.userHobbies
            val username = userPreferences.username
            val state = userPreferences.userState
            val lastSynced = userPreferences.lastMarkedAttendanceDate
            val isProfileComplete = userPreferences.userProStatus
            val cohortId = userPreferences.userCohort
            val pwId = userPreferences.pwUserId
            if (userId != null && accessToken != null && refreshToken != null && roles != null) {
                // A JsonDataException or a JSON null yields an empty role list instead of dropping
                // the user.
                val rolesList = try {
                    val moshi = Moshi.Builder().build()
                    val type = Types.newParameterizedType(List::class.java, Role::class.java)
                    val adapter = moshi.adapter<List<Role>>(type)
                    adapter.fromJson(roles) ?: emptyList()
                } catch (e: JsonDataException) {
                    CrashReporter.logThrowable(e)
                    emptyList()
                }

                val moshi = Moshi.Builder().build()
                // A missing frame stays null. A frame that fails to parse is logged and also
                // becomes null.
                val frameObj: ProfileFrame? = frame?.let {
                    try {
                        val adapter = moshi.adapter(ProfileFrame::class.java)
                        adapter.fromJson(it)
                    } catch (e: JsonDataException) {
                        CrashReporter.logThrowable(e)
                        null
                    }
                }
                // experience is never stored, so it is always null here. Null entries are dropped
                // from hobbies.
                return AppUser(
                    userId = userId,
                    name = userName,
                    bio = bio,
                    gender = uiGender,
                    dob = dob,
                    username = username,
                    state = state,
                    profilePicUrl = profilePicUrl,
                    refreshToken = refreshToken,
                    accessToken = accessToken,
                    userRoles = rolesList,
                    profileWebUrl = profileWebUrl,
                    frame = frameObj,
                    grade = grade,
                    country = country,
                    school = school,
                    city = city,
                    whatsappOpted = whatsappOpted,
                    countryCode = countryCode,
                    phoneNumber = phoneNumber,
                    hobbies = hobbies?.filterNotNull(),
                    lastMarkedAttendanceDate = lastSynced,
                    experience = null,
                    pro = isProfileComplete,
                    cohortId = cohortId,
                    pwId = pwId
                )
            } else {
                return null
            }
        }
    /**
     * Stores the nullable flag that the user getter exposes as whatsappOpted and that
     * isWhatsappOpted returns.
     */
    fun setBiometricEnabled(showBiometricDialog: Boolean?) {
        userPreferences.setUserWhatsappOpted(showBiometricDialog)
    }

    /**
     * Reads the stored device ID, as written by saveDeviceId.
     */
    val phoneNumber: String?
        get() {
            return userPreferences.deviceId
        }


    fun clearUserCache() {
        userPreferences.markUserWhatsappOptedSent()
    }

    /**
     * Returns the push token stored by saveFcmToken.
     */
    val userEmail: String?
        get() {
            return userPreferences.firebaseToken
        }


    /**
     * Every argument defaults to null, so callers name only the fields they change. frame is sent
     * as frameId and category as cohortId. Nothing is written locally; storing the result is left
     * to the collector.
     */
    fun updateProfile(
        name: String? = null,
        bio: String? = null,
        gender: String? = null,
        dob: String? = null,
        city: String? = null,
        state: String? = null,
        countryCode: String? = null,
        country: String? = null,
        whatsappOpted: Boolean? = null,
        hobbies: List<String>? = null,
        grade: String? = null,
        frame: String? = null,
        currentLanguage: String? = null,
        currentVideoLanguage: String? = null,
        profilePicUrl: String? = null,
        school: String? = null,
        experience: String? = null,
        userName: String? = null,
        category: String? = null

    ) = flow {
        val request = UpdateProfileRequest(
            name = name,
            bio = bio,
            gender = gender,
            dob = dob,
            city = city,
            state = state,
            school = school,
            countryCode = countryCode,
            country = country,
            whatsappOpted = whatsappOpted,
            hobbies = hobbies,
            grade = grade,
            frameId = frame,
            userName = userName,
            experience = experience,
            profilePicUrl = profilePicUrl,
            cohortId = category,
        )
        // Emits the response's data field to the collector.
        emit(networkService.updateProfile(request).data)
    }

    /**
     * True once markNotificationRegistered has run after the latest saveFcmToken.
     */
    val isOnboardingComplete get() = userPreferences.firebaseTokenSent


    /**
     * Returns the date stored by saveUser or saveLastAttendanceDate.
     */
    fun getUserName(): String? {
        return userPreferences.lastMarkedAttendanceDate
    }

    // The multipart part is built eagerly, before the flow is collected.
    fun uploadPhoto(file: File) = run {
        // The part is named photo, typed image/jpg and uses the file's own name. The file contents
        // are read when the request body is written, so the file must still exist when the flow is
        // collected.
        val part = MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpg".toMediaType()))
        flow { emit(networkService.uploadPhoto(part)) }
    }


    fun getPageFeaturesConfig(): PageFeaturesConfig? {
        return userPreferences.mainPageFeatureConfig
    }

    fun getUserCountry(): String? {
        // Returns the ID saved by savePwUserId, which clearUserData leaves in place.
        return userPreferences.pwUserId
    }

    /**
     * Returns the stored refresh token, or an empty string when none is stored.
     */
    fun getUserStateOrEmpty(): String {
        return userPreferences.refreshToken ?: ""
    }


    /**
     * Emits only the districts list for the given country and state codes.
     */
    fun fetchDistrictsFlow(countryCode: String, stateCode: String) = flow {
        emit(networkService.getStateDistricts(countryCode, stateCode).data.districts)
    }


    /**
     * Returns the value written by saveCachedData.
     */
    fun getUserDistrict(): String? {
        return userPreferences.uniqueIdentifier
    }

    fun getUserVideoLanguage(): String? {
        // Returns the cohort ID written by saveUser or saveUserType.
        return userPreferences.userCohort
    }


    val launchCount: Int
        get() {
            // Returns the value written by saveLaunchCount; clearUserData clears it.
            return userPreferences.currentFollowersCount
        }

    fun getCountryCode(): String? {
        // Returns the language saved by saveUserLanguage.
        return userPreferences.userCurrentLanguage
    }

    fun getStateCode(): String? {
        // Returns the video language saved by saveUserVideoLanguage.
        return userPreferences.userCurrentVideoLanguage
    }

    fun getUserType(): String? {
        // Returns the value set by saveCountryName; clearUserData sets it to null.
        return userPreferences.lastSelectedCohort
    }

    /**
     * Each collection asks the server about the name and emits its message.
     */
    fun fetchUserByName(userName: String)= flow { emit(networkService.checkUsernameAvailability(userName).message) }

    val isPhoneVerified: Boolean
        get() {
            // Reads the pro status key written by saveUser and setProfileComplete.
            return userPreferences.userProStatus
        }
    /**
     * Null when no referral is stored or when parsing throws. Parse exceptions are logged and
     * swallowed.
     */
    val referral: Referral?
        get() {
            val grade: Referral? = null
            val tgrade = userPreferences.userReferral
            var grademodel: Referral? = grade
            if (tgrade != null) {
                grademodel = try {
                    Moshi.Builder().build().adapter(Referral::class.java).fromJson(tgrade)
                } catch (e: Exception) {
                    CrashReporter.logThrowable(e)
                    grade
                }
            }
            return grademodel
        }

    /**
     * Returns the hobbies stored by saveUser or saveProfileUpdate.
     */
    fun getUserHobbies(): List<String>? {
        // Each entry passes through toString, and an unset stored list returns null rather than an
        // empty list.
        return userPreferences.userHobbies?.map { it.toString() }
    }

    /**
     * Null when setBiometricEnabled has never stored a value.
     */
    fun isWhatsappOpted(): Boolean? {
        return userPreferences.userWhatsappOpted
    }
}
