/*
 * Wraps a single SharedPreferences file with typed getters, setters and clear methods for a
 * signed-in user's tokens, identity, profile fields and one-off flags. Each read goes straight to
 * prefs with a fixed default: null for strings, false or 0 for flags and counters, "en" for the
 * two languages, and true for WhatsApp opt-in and audio assistance. Each write opens its own
 * editor and calls apply(), so separate calls are never batched into one transaction. Hobbies and
 * the main page feature config are kept as JSON strings, and a parse failure reads as null.
 * clear() returns an uncommitted editor, so nothing is wiped until the caller applies or commits
 * it.
 */
package app.prefs

import android.content.SharedPreferences
import app.util.CrashReporter
import com.fendavo.data.remote.response.PageFeaturesConfig
import org.json.JSONArray
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

// ── Preference Key Constants ───────────────────────────────────────────────────
private const val PREF_KEY_ACCESS_TOKEN = "PREF_KEY_ACCESS_TOKEN"
/**
 * Only the string values are persisted, and the constant names are not. Changing a value makes
 * data already stored under the old key unreachable.
 */
private const val PREF_KEY_REFRESH_TOKEN = "PREF_KEY_REFRESH_TOKEN"
private const val PREF_KEY_USER_ID = "PREF_KEY_USER_ID"
private const val PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME"
private const val PREF_KEY_USER_PHONE_NUMBER = "PREF_KEY_USER_PHONE_NUMBER"
private const val PREF_KEY_USER_PRO_STATUS = "PREF_KEY_USER_PRO_STATUS"
private const val PREF_KEY_USER_PROFILE_PIC_URL = "PREF_KEY_USER_PROFILE_PIC_URL"
private const val PREF_KEY_USER_PROFILE_WEB_URL = "PREF_KEY_USER_PROFILE_WEB_URL"
private const val PREF_KEY_USER_BIO = "PREF_KEY_USER_BIO"
private const val PREF_KEY_USER_COHORT = "PREF_KEY_USER_COHORT"
private const val PREF_KEY_USER_SCHOOL = "PREF_KEY_USER_SCHOOL"
private const val PREF_KEY_USER_DOB = "PREF_KEY_USER_DOB"
private const val PREF_KEY_USER_GENDER = "PREF_KEY_USER_GENDER"
private const val PREF_KEY_USER_GRADE = "PREF_KEY_USER_GRADE"
private const val PREF_KEY_USER_HOBBIES = "PREF_KEY_USER_HOBBIES"
private const val PREF_KEY_USER_REFERRAL = "PREF_KEY_USER_REFERRAL"
private const val PREF_KEY_USER_SELECTED_THEME = "PREF_KEY_USER_SELECTED_THEME"
private const val PREF_KEY_BRANCH_DATA = "PREF_KEY_BRANCH_DATA"
private const val PREF_KEY_UNIQUE_IDENTIFIER = "PREF_KEY_UNIQUE_IDENTIFIER"
private const val PREF_KEY_PW_USER_ID = "PREF_KEY_PW_USER_ID"
private const val PREF_KEY_DEVICE_ID = "PREF_KEY_DEVICE_ID"
private const val PREF_KEY_USER_ROLES = "PREF_KEY_USER_ROLES"
/**
 * Several keys, such as this one, use a value that differs from the constant's name. Match the
 * stored string, not the name, when reading these values from elsewhere.
 */
private const val PREF_KEY_USER_STATE = "USER_STATE"
private const val PREF_KEY_USER_CITY = "PREF_KEY_USER_CITY"
private const val PREF_KEY_USER_COUNTRY = "PREF_KEY_USER_COUNTRY"
private const val PREF_KEY_USER_COUNTRY_CODE = "PREF_KEY_USER_COUNTRY_CODE"
private const val PREF_KEY_USER_FRAME = "USER_FRAME"
private const val PREF_KEY_USERNAME = "USERNAME"
private const val PREF_KEY_USER_CURRENT_LANGUAGE = "USER_CURRENT_LANGUAGE"
private const val PREF_KEY_USER_CURRENT_VIDEO_LANGUAGE = "USER_CURRENT_VIDEO_LANGUAGE"
private const val PREF_KEY_USER_ON_BOARDING_COMPLETED = "PREF_KEY_USER_ON_BOARDING_COMPLETED"
private const val PREF_KEY_FIREBASE_TOKEN = "PREF_KEY_FIREBASE_TOKEN"
private const val PREF_KEY_USER_WHATSAPP_OPTED = "PREF_KEY_USER_WHATSAPP_OPTED"
private const val PREF_KEY_USER_WHATSAPP_OPTED_SENT = "PREF_KEY_USER_WHATSAPP_OPTED_SENT"
private const val PREF_KEY_USER_LEVEL = "USER_LEVEL"
private const val PREF_KEY_CURRENT_FOLLOWERS_COUNT = "CURRENT_FOLLOWERS_COUNT"
private const val PREF_KEY_FIREBASE_TOKEN_SENT = "PREF_KEY_FIREBASE_TOKEN_SENT"
private const val PREF_KEY_MAIN_PAGE_FEATURE_CONFIG = "MAIN_PAGE_FEATURE_CONFIG"
private const val PREF_KEY_USER_LAST_SELECTED_COHORT = "USER_LAST_SELECTED_COHORT"
private const val PREF_KEY_LAST_MARKED_ATTENDANCE_DATE = "LAST_MARKED_ATTENDANCE_DATE"

/**
 * User-scoped preferences.
 * Holds auth tokens, user identity, and profile fields.
 */
class UserPreferences(private val prefs: SharedPreferences) {

    // ── Access Token ───────────────────────────────────────────────────────────
    val accessToken: String?
        get() = prefs.getString(PREF_KEY_ACCESS_TOKEN, null)
    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so an
     * accessToken read straight after this call already returns the new token.
     */
    fun setAccessToken(token: String) = prefs.edit().putString(PREF_KEY_ACCESS_TOKEN, token).apply()
    /**
     * After removal the getter falls back to its null default, so callers cannot tell a cleared
     * token from one that was never set.
     */
    fun clearAccessToken() = prefs.edit().remove(PREF_KEY_ACCESS_TOKEN).apply()

    // ── Refresh Token ──────────────────────────────────────────────────────────
    val refreshToken: String?
        get() = prefs.getString(PREF_KEY_REFRESH_TOKEN, null)
    fun setRefreshToken(token: String) = prefs.edit().putString(PREF_KEY_REFRESH_TOKEN, token).apply()
    fun clearRefreshToken() = prefs.edit().remove(PREF_KEY_REFRESH_TOKEN).apply()

    val userId: String?
        get() = prefs.getString(PREF_KEY_USER_ID, null)
    fun setUserId(userId: String) = prefs.edit().putString(PREF_KEY_USER_ID, userId).apply()
    fun clearUserId() = prefs.edit().remove(PREF_KEY_USER_ID).apply()

    /**
     * Assigning null works like clearUserName, because SharedPreferences treats putString with a
     * null value as removing the key.
     */
    var userName: String?
        get() = prefs.getString(PREF_KEY_USER_NAME, null)
        set(name) = prefs.edit().putString(PREF_KEY_USER_NAME, name).apply()
    fun clearUserName() = prefs.edit().remove(PREF_KEY_USER_NAME).apply()

    val userPhoneNumber: String?
        get() = prefs.getString(PREF_KEY_USER_PHONE_NUMBER, null)
    fun setUserPhoneNumber(phoneNumber: String) = prefs.edit().putString(PREF_KEY_USER_PHONE_NUMBER, phoneNumber).apply()
    fun clearUserPhoneNumber() = prefs.edit().remove(PREF_KEY_USER_PHONE_NUMBER).apply()

    /**
     * Reads false both when the flag was never written and after clearUserProStatus.
     */
    var userProStatus: Boolean
        get() = prefs.getBoolean(PREF_KEY_USER_PRO_STATUS, false)
        set(status) = prefs.edit().putBoolean(PREF_KEY_USER_PRO_STATUS, status).apply()

    fun clearUserProStatus() = prefs.edit().remove(PREF_KEY_USER_PRO_STATUS).apply()

    var userProfilePicUrl: String?
        get() = prefs.getString(PREF_KEY_USER_PROFILE_PIC_URL, null)
        set(url) = prefs.edit().putString(PREF_KEY_USER_PROFILE_PIC_URL, url).apply()
    fun clearUserProfilePicUrl() = prefs.edit().remove(PREF_KEY_USER_PROFILE_PIC_URL).apply()

    var userProfileWebUrl: String?
        get() = prefs.getString(PREF_KEY_USER_PROFILE_WEB_URL, null)
        set(url) = prefs.edit().putString(PREF_KEY_USER_PROFILE_WEB_URL, url).apply()
    fun clearUserProfileWebUrl() = prefs.edit().remove(PREF_KEY_USER_PROFILE_WEB_URL).apply()

    var userBio: String?
        get() = prefs.getString(PREF_KEY_USER_BIO, null)
        set(bio) = prefs.edit().putString(PREF_KEY_USER_BIO, bio).apply()
    fun clearUserBio() = prefs.edit().remove(PREF_KEY_USER_BIO).apply()

    var userCohort: String?
        get() = prefs.getString(PREF_KEY_USER_COHORT, null)
        set(cohort) = prefs.edit().putString(PREF_KEY_USER_COHORT, cohort).apply()
    fun clearUserCohort() = prefs.edit().remove(PREF_KEY_USER_COHORT).apply()

    var userSchool: String?
        get() = prefs.getString(PREF_KEY_USER_SCHOOL, null)
        set(school) = prefs.edit().putString(PREF_KEY_USER_SCHOOL, school).apply()
    fun clearUserSchool() = prefs.edit().remove(PREF_KEY_USER_SCHOOL).apply()

    var userDob: String?
        get() = prefs.getString(PREF_KEY_USER_DOB, null)
        set(dob) = prefs.edit().putString(PREF_KEY_USER_DOB, dob).apply()
    fun clearUserDob() = prefs.edit().remove(PREF_KEY_USER_DOB).apply()

    var userGender: String?
        get() = prefs.getString(PREF_KEY_USER_GENDER, null)
        set(gender) = prefs.edit().putString(PREF_KEY_USER_GENDER, gender).apply()
    fun clearUserGender() = prefs.edit().remove(PREF_KEY_USER_GENDER).apply()

    var userGrade: String?
        get() = prefs.getString(PREF_KEY_USER_GRADE, null)
        set(grade) = prefs.edit().putString(PREF_KEY_USER_GRADE, grade).apply()
    fun clearUserGrade() = prefs.edit().remove(PREF_KEY_USER_GRADE).apply()

    var userHobbies: List<*>?
        get() {
            // A missing key returns null before any Moshi work is done.
            val json = prefs.getString(PREF_KEY_USER_HOBBIES, null) ?: return null
            return try {
                // A new Moshi instance and adapter are built on every read. The adapter is typed
                // List<String>, so a stored array holding non-string elements fails to parse and
                // falls into the catch below.
                Moshi.Builder().build()
                    .adapter<List<*>>(Types.newParameterizedType(List::class.java, String::class.java))
                    .fromJson(json)
            } catch (e: Exception) {
                // Malformed JSON and type mismatches both read as null, the same as having no
                // hobbies stored, and nothing is logged.
                null
            }
        }
        set(hobbies) {
            // Null and empty lists are both stored as null, which removes the key. For example,
            // setting emptyList() and reading it back yields null, not an empty list.
            if (hobbies.isNullOrEmpty()) {
                prefs.edit().putString(PREF_KEY_USER_HOBBIES, null).apply()
            } else {
                // JSONArray serialises the collection, so listOf("chess", "music") is stored as
                // ["chess","music"] and later parsed back into that same two-element list.
                prefs.edit().putString(
                    PREF_KEY_USER_HOBBIES,
                    JSONArray(hobbies).toString()
                ).apply()
            }
        }
    fun clearUserHobbies() = prefs.edit().remove(PREF_KEY_USER_HOBBIES).apply()

    /**
     * This class has no per-key clear for the referral; only the editor returned by clear()
     * removes it. The same holds for branchData, uniqueIdentifier, pwUserId, deviceId and
     * firebaseToken.
     */
    val userReferral: String?
        get() = prefs.getString(PREF_KEY_USER_REFERRAL, null)
    fun setUserReferral(referral: String) = prefs.edit().putString(PREF_KEY_USER_REFERRAL, referral).apply()

    val userSelectedTheme: String?
        get() = prefs.getString(PREF_KEY_USER_SELECTED_THEME, null)
    fun clearUserSelectedTheme() = prefs.edit().remove(PREF_KEY_USER_SELECTED_THEME).apply()

    val branchData: String?
        get() = prefs.getString(PREF_KEY_BRANCH_DATA, null)
    fun setBranchData(data: String) = prefs.edit().putString(PREF_KEY_BRANCH_DATA, data).apply()

    val uniqueIdentifier: String?
        get() = prefs.getString(PREF_KEY_UNIQUE_IDENTIFIER, null)
    fun setUniqueIdentifier(data: String) = prefs.edit().putString(PREF_KEY_UNIQUE_IDENTIFIER, data).apply()

    val pwUserId: String?
        get() = prefs.getString(PREF_KEY_PW_USER_ID, null)
    fun setPwUserId(pwUserId: String) = prefs.edit().putString(PREF_KEY_PW_USER_ID, pwUserId).apply()

    val deviceId: String?
        get() = prefs.getString(PREF_KEY_DEVICE_ID, null)
    fun setDeviceId(deviceId: String) = prefs.edit().putString(PREF_KEY_DEVICE_ID, deviceId).apply()

    val userRoles: String?
        get() = prefs.getString(PREF_KEY_USER_ROLES, null)
    fun setUserRoles(roles: String) = prefs.edit().putString(PREF_KEY_USER_ROLES, roles).apply()
    fun clearUserRoles() = prefs.edit().remove(PREF_KEY_USER_ROLES).apply()

    var userState: String?
        get() = prefs.getString(PREF_KEY_USER_STATE, null)
        set(state) = prefs.edit().putString(PREF_KEY_USER_STATE, state).apply()
    fun clearUserState() = prefs.edit().remove(PREF_KEY_USER_STATE).apply()

    var userCity: String?
        get() = prefs.getString(PREF_KEY_USER_CITY, null)
        set(city) = prefs.edit().putString(PREF_KEY_USER_CITY, city).apply()
    fun clearUserCity() = prefs.edit().remove(PREF_KEY_USER_CITY).apply()

    var userCountry: String?
        get() = prefs.getString(PREF_KEY_USER_COUNTRY, null)
        set(country) = prefs.edit().putString(PREF_KEY_USER_COUNTRY, country).apply()
    fun clearUserCountry() = prefs.edit().remove(PREF_KEY_USER_COUNTRY).apply()

    val userCountryCode: String?
        get() = prefs.getString(PREF_KEY_USER_COUNTRY_CODE, null)
    fun setUserCountryCode(countryCode: String) = prefs.edit().putString(PREF_KEY_USER_COUNTRY_CODE, countryCode).apply()
    fun clearUserCountryCode() = prefs.edit().remove(PREF_KEY_USER_COUNTRY_CODE).apply()

    var userFrame: String?
        get() = prefs.getString(PREF_KEY_USER_FRAME, null)
        set(frame) = prefs.edit().putString(PREF_KEY_USER_FRAME, frame).apply()
    fun clearUserFrame() = prefs.edit().remove(PREF_KEY_USER_FRAME).apply()

    var username: String?
        get() = prefs.getString(PREF_KEY_USERNAME, null)
        set(username) = prefs.edit().putString(PREF_KEY_USERNAME, username).apply()
    fun clearUsername() = prefs.edit().remove(PREF_KEY_USERNAME).apply()

    /**
     * Because the default is "en", this getter does not return null in practice. Assigning null
     * removes the key, and the next read gives "en" again.
     */
    var userCurrentLanguage: String?
        get() = prefs.getString(PREF_KEY_USER_CURRENT_LANGUAGE, "en")
        set(language) = prefs.edit().putString(PREF_KEY_USER_CURRENT_LANGUAGE, language).apply()

    var userCurrentVideoLanguage: String?
        get() = prefs.getString(PREF_KEY_USER_CURRENT_VIDEO_LANGUAGE, "en")
        set(language) = prefs.edit().putString(PREF_KEY_USER_CURRENT_VIDEO_LANGUAGE, language).apply()

    var onBoardingCompleted: Boolean
        get() = prefs.getBoolean(PREF_KEY_USER_ON_BOARDING_COMPLETED, false)
        set(isCompleted) = prefs.edit().putBoolean(PREF_KEY_USER_ON_BOARDING_COMPLETED, isCompleted).apply()
    fun clearOnBoardingCompleted() = prefs.edit().remove(PREF_KEY_USER_ON_BOARDING_COMPLETED).apply()

    val firebaseToken: String?
        get() = prefs.getString(PREF_KEY_FIREBASE_TOKEN, null)
    fun setFirebaseToken(token: String) = prefs.edit().putString(PREF_KEY_FIREBASE_TOKEN, token).apply()

    /**
     * getBoolean always returns a non-null value, so the nullable type never yields null here. A
     * user with no stored choice counts as opted in because the default is true.
     */
    val userWhatsappOpted: Boolean?
        get() = prefs.getBoolean(PREF_KEY_USER_WHATSAPP_OPTED, true)

    // A null value leaves the stored preference untouched.
    fun setUserWhatsappOpted(userWhatsAppOptedIn: Boolean?) = userWhatsAppOptedIn?.let {
        prefs.edit().putBoolean(PREF_KEY_USER_WHATSAPP_OPTED, it).apply()
    }

    val userWhatsappOptedSent: Boolean
        get() = prefs.getBoolean(PREF_KEY_USER_WHATSAPP_OPTED_SENT, false)
    /**
     * Intended as a one-way sent marker: read false, send, then mark. Clearing removes the key, so
     * the getter reverts to false and the send can happen again.
     */
    fun markUserWhatsappOptedSent() = prefs.edit().putBoolean(PREF_KEY_USER_WHATSAPP_OPTED_SENT, true).apply()
    fun clearUserWhatsappOptedSent() = prefs.edit().remove(PREF_KEY_USER_WHATSAPP_OPTED_SENT).apply()

    /**
     * getInt throws ClassCastException if this key already holds a non-int value in the file.
     */
    var userLevel: Int
        get() = prefs.getInt(PREF_KEY_USER_LEVEL, 0)
        set(userLevel) = prefs.edit().putInt(PREF_KEY_USER_LEVEL, userLevel).apply()
    fun clearUserLevel() = prefs.edit().remove(PREF_KEY_USER_LEVEL).apply()

    var currentFollowersCount: Int
        get() = prefs.getInt(PREF_KEY_CURRENT_FOLLOWERS_COUNT, 0)
        set(currentFollowers) = prefs.edit().putInt(PREF_KEY_CURRENT_FOLLOWERS_COUNT, currentFollowers).apply()
    fun clearCurrentFollowersCount() = prefs.edit().remove(PREF_KEY_CURRENT_FOLLOWERS_COUNT).apply()

    /**
     * Absent and explicitly false read the same, so a token never sent and a reset one are treated
     * alike.
     */
    val firebaseTokenSent: Boolean
        get() = prefs.getBoolean(PREF_KEY_FIREBASE_TOKEN_SENT, false)

    fun markFirebaseTokenSent() = prefs.edit().putBoolean(PREF_KEY_FIREBASE_TOKEN_SENT, true).apply()

    /**
     * Writes an explicit false instead of removing the key. The getter result is the same either
     * way, but the key stays in the file.
     */
    fun resetFirebaseTokenSent() = prefs.edit().putBoolean(PREF_KEY_FIREBASE_TOKEN_SENT, false).apply()

    val mainPageFeatureConfig: PageFeaturesConfig?
        get() {
            // Missing JSON short-circuits to null without creating an adapter or logging anything.
            val json = prefs.getString(PREF_KEY_MAIN_PAGE_FEATURE_CONFIG, null) ?: return null
            return try {
                // A parse failure is logged through CrashReporter and then read as null, just like
                // an absent config.
                Moshi.Builder().build().adapter(PageFeaturesConfig::class.java).fromJson(json)
            } catch (e: Exception) {
                CrashReporter.logThrowable(e)
                null
            }
        }

    /**
     * The config is serialised with Moshi before it is stored.
     */
    fun setMainPageFeatureConfig(pageFeaturesConfig: PageFeaturesConfig) {
        val json = try {
            Moshi.Builder().build().adapter(PageFeaturesConfig::class.java).toJson(pageFeaturesConfig)
        } catch (e: Exception) {
            CrashReporter.logThrowable(e)
            // When serialisation throws, json is null, and putString with null removes the key. A
            // failed save therefore also erases the previously stored config.
            null
        }
        prefs.edit().putString(PREF_KEY_MAIN_PAGE_FEATURE_CONFIG, json).apply()
    }
    fun clearMainPageFeatureConfig() = prefs.edit().remove(PREF_KEY_MAIN_PAGE_FEATURE_CONFIG).apply()

    /**
     * Editor.clear() runs before the other edits when the editor is committed, so every key in
     * this SharedPreferences file is removed, lastSelectedCohort included. Nothing happens until
     * the caller calls apply() or commit() on the returned editor.
     */
    fun clear(): SharedPreferences.Editor =
        prefs.edit().remove(PREF_KEY_USER_LAST_SELECTED_COHORT).clear()

    /**
     * Setting null removes the key, so the next read returns null.
     */
    var lastSelectedCohort: String?
        get() = prefs.getString(PREF_KEY_USER_LAST_SELECTED_COHORT, null)
        set(cohort) = prefs.edit().putString(PREF_KEY_USER_LAST_SELECTED_COHORT, cohort).apply()

    /**
     * The key is an inline literal rather than one of the constants above. Any other reader must
     * use this exact string. The default is true, so audio assistance counts as opted in until set
     * to false.
     */
    var audioAssistanceOpted: Boolean
        get() = prefs.getBoolean("AUDIO_ASSISTANCE_OPTED", true)
        set(opted) = prefs.edit().putBoolean("AUDIO_ASSISTANCE_OPTED", opted).apply()

    /**
     * Stored as a free-form string; this class does not enforce or check any date format.
     */
    var lastMarkedAttendanceDate: String?
        get() = prefs.getString(PREF_KEY_LAST_MARKED_ATTENDANCE_DATE, null)
        set(date) = prefs.edit().putString(PREF_KEY_LAST_MARKED_ATTENDANCE_DATE, date).apply()
    fun clearLastMarkedAttendanceDate() = prefs.edit().remove(PREF_KEY_LAST_MARKED_ATTENDANCE_DATE).apply()

    companion object
}
