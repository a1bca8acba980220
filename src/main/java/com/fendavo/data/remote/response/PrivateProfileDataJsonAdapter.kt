/*
 * Converts PrivateProfileData to and from a JSON object with Moshi. The options table fixes both
 * the key order and the indexes. fromJson maps each key to its index with selectName and passes
 * the value to a per-type child adapter. It keeps the results in local variables and builds the
 * data class only after the object closes. toJson writes the same keys in the same order. The
 * child adapters are looked up once in the constructor and reused. fromJson keeps all its working
 * state in locals, so the adapter holds nothing between calls. Nine keys are required, and the
 * other eighteen default to null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.model.Role
import com.fendavo.data.remote.response.common.Tick
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PrivateProfileDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivateProfileData>() {
    /**
     * The 40 is only the StringBuilder's starting capacity; it does not limit the length of the
     * label.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PrivateProfileData").append(')')
    }

    /**
     * Each key's position here is the index that selectName returns, and the when branches in
     * fromJson are numbered to match. Inserting or reordering a key means renumbering every later
     * branch. Keys must match exactly, so a key with different casing is treated as unknown and
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "name",
        "gender",
        "phone",
        "dob",
        "profilePicUrl",
        "roles",
        "grade",
        "city",
        "school",
        "whatsappOpted",
        "bio",
        "hobbies",
        "profileWebUrl",
        "totalScore",
        "badges",
        "tick",
        "apps",
        "certificates",
        "network",
        "achievements",
        "frame",
        "userName",
        "experience",
        "state",
        "country",
        "pro",
    )

    /**
     * This non-null String adapter is shared by the required userId and phone keys. A JSON null
     * still comes back from the adapter as null, and fromJson turns that into an unexpectedNull
     * error.
     */
    private val userIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    /**
     * One nullable String adapter serves every optional text key. Both a JSON null and an absent
     * key leave the local variable at null, so the two cases look the same after parsing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    /**
     * The list is decoded through Moshi's parameterized-type lookup for List of Role. The list as
     * a whole is required.
     */
    private val rolesAdapter: JsonAdapter<List<Role>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Role::class.java),
        emptySet(),
        "roles",
    )

    /**
     * The boxed Boolean (javaObjectType) lets whatsappOpted stay null. pro, further down, uses the
     * primitive type and is required.
     */
    private val whatsappOptedAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "whatsappOpted",
    )

    /**
     * This adapter is shared by hobbies and achievements. Both are optional, so a JSON null yields
     * a null list, not an empty one.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "hobbies",
    )

    /**
     * Primitive long. The property and the error messages use the name "totalStar"; the JSON key is
     * "totalScore".
     */
    private val totalStarAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "totalStar",
    )

    /**
     * badges, apps, certificates and network each get a non-null typed adapter. fromJson rejects a
     * null or absent value for any of them.
     */
    private val badgesAdapter: JsonAdapter<ProfileBadgeData> = moshi.adapter(
        ProfileBadgeData::class.java,
        emptySet(),
        "badges",
    )

    /**
     * tick is optional: null or absent both leave it null.
     */
    private val tickAdapter: JsonAdapter<Tick?> = moshi.adapter(
        Tick::class.java,
        emptySet(),
        "tick",
    )

    private val appsAdapter: JsonAdapter<ProfileAppData> = moshi.adapter(
        ProfileAppData::class.java,
        emptySet(),
        "apps",
    )

    private val certificatesAdapter: JsonAdapter<ProfileCertificateData> = moshi.adapter(
        ProfileCertificateData::class.java,
        emptySet(),
        "certificates",
    )

    private val networkAdapter: JsonAdapter<ProfileNetworkData> = moshi.adapter(
        ProfileNetworkData::class.java,
        emptySet(),
        "network",
    )

    /**
     * frame is optional and is referenced by its fully qualified ProfileFrame type.
     */
    private val frameAdapter: JsonAdapter<com.fendavo.data.remote.response.common.ProfileFrame?> =
        moshi.adapter(
            com.fendavo.data.remote.response.common.ProfileFrame::class.java,
            emptySet(),
            "frame",
        )

    /**
     * The primitive Boolean type is used because pro is required. A missing key fails at the end
     * of fromJson.
     */
    private val proAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "pro",
    )

    /**
     * Every local starts as null so that an absent key can be told apart from a read value. A
     * repeated key overwrites the earlier value. For example, {"userId":"u1","phone":null} throws
     * unexpectedNull as soon as the phone value is read. By contrast, {"userId":"u1"} finishes the
     * loop and then throws missingProperty for phone.
     */
    public override fun fromJson(reader: JsonReader): PrivateProfileData {
        var userId: String? = null
        var name: String? = null
        var gender: String? = null
        var phone: String? = null
        var dob: String? = null
        var profilePicUrl: String? = null
        var roles: List<Role>? = null
        var grade: String? = null
        var city: String? = null
        var school: String? = null
        var whatsappOpted: Boolean? = null
        var bio: String? = null
        var hobbies: List<String>? = null
        var profileWebUrl: String? = null
        var totalScore: Long? = null
        var badges: ProfileBadgeData? = null
        var tick: Tick? = null
        var apps: ProfileAppData? = null
        var certificates: ProfileCertificateData? = null
        var network: ProfileNetworkData? = null
        var achievements: List<String>? = null
        var frame: com.fendavo.data.remote.response.common.ProfileFrame? = null
        var userName: String? = null
        var experience: String? = null
        var state: String? = null
        var country: String? = null
        var pro: Boolean? = null
        // beginObject fails on a top-level array or scalar before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws immediately, naming both the property and the key. It does
                // not wait for the end-of-object check.
                0 -> {
                    // userId
                    userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        reader,
                    )
                }

                1 -> {
                    // name
                    name = stringAdapter.fromJson(reader)
                }

                2 -> {
                    // gender
                    gender = stringAdapter.fromJson(reader)
                }

                3 -> {
                    // phone
                    phone = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone",
                        "phone",
                        reader,
                    )
                }

                4 -> {
                    // dob
                    dob = stringAdapter.fromJson(reader)
                }

                5 -> {
                    // profilePicUrl
                    profilePicUrl = stringAdapter.fromJson(reader)
                }

                6 -> {
                    // roles
                    roles = rolesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roles",
                        "roles",
                        reader,
                    )
                }

                7 -> {
                    // grade
                    grade = stringAdapter.fromJson(reader)
                }

                8 -> {
                    // city
                    city = stringAdapter.fromJson(reader)
                }

                9 -> {
                    // school
                    school = stringAdapter.fromJson(reader)
                }

                10 -> {
                    // whatsappOpted
                    whatsappOpted = whatsappOptedAdapter.fromJson(reader)
                }

                11 -> {
                    // bio
                    bio = stringAdapter.fromJson(reader)
                }

                12 -> {
                    // hobbies
                    hobbies = stringListAdapter.fromJson(reader)
                }

                13 -> {
                    // profileWebUrl
                    profileWebUrl = stringAdapter.fromJson(reader)
                }

                // In the Util error helpers the first argument is the Kotlin property name
                // (totalStar) and the second is the JSON key (totalScore).
                14 -> {
                    // totalScore
                    totalScore = totalStarAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalStar", "totalScore", reader)
                }

                15 -> {
                    // badges
                    badges = badgesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "badges",
                        "badges",
                        reader,
                    )
                }

                16 -> {
                    // tick
                    tick = tickAdapter.fromJson(reader)
                }

                17 -> {
                    // apps
                    apps = appsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "apps",
                        "apps",
                        reader,
                    )
                }

                18 -> {
                    // certificates
                    certificates = certificatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "certificates",
                        "certificates",
                        reader,
                    )
                }

                19 -> {
                    // network
                    network = networkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "network",
                        "network",
                        reader,
                    )
                }

                20 -> {
                    // achievements
                    achievements = stringListAdapter.fromJson(reader)
                }

                21 -> {
                    // frame
                    frame = frameAdapter.fromJson(reader)
                }

                22 -> {
                    // userName
                    userName = stringAdapter.fromJson(reader)
                }

                23 -> {
                    // experience
                    experience = stringAdapter.fromJson(reader)
                }

                24 -> {
                    // state
                    state = stringAdapter.fromJson(reader)
                }

                25 -> {
                    // country
                    country = stringAdapter.fromJson(reader)
                }

                26 -> {
                    // pro
                    pro = proAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pro",
                        "pro",
                        reader,
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array whole, so unknown keys of any
                    // shape are passed over. If the reader is set to fail on unknown names,
                    // skipName throws instead.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required-key checks, so a missing key is reported only
        // after the whole object has been consumed.
        reader.endObject()
        // Required values are checked in argument order, so when several are missing only the
        // first is reported. For example, userId is reported before phone. The value read from
        // totalScore is stored in the totalStar property.
        return PrivateProfileData(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            name = name,
            gender = gender,
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            dob = dob,
            profilePicUrl = profilePicUrl,
            roles = roles ?: throw Util.missingProperty("roles", "roles", reader),
            grade = grade,
            city = city,
            school = school,
            whatsappOpted = whatsappOpted,
            bio = bio,
            hobbies = hobbies,
            profileWebUrl = profileWebUrl,
            totalStar = totalScore
                ?: throw Util.missingProperty("totalStar", "totalScore", reader),
            badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
            tick = tick,
            apps = apps ?: throw Util.missingProperty("apps", "apps", reader),
            certificates = certificates
                ?: throw Util.missingProperty("certificates", "certificates", reader),
            network = network ?: throw Util.missingProperty("network", "network", reader),
            achievements = achievements,
            frame = frame,
            userName = userName,
            experience = experience,
            state = state,
            country = country,
            pro = pro ?: throw Util.missingProperty("pro", "pro", reader),
        )
    }

    /**
     * Writes all 27 keys in the same order as the options table. A null value_ throws, so callers
     * must wrap the adapter with nullSafe(). Nullable fields are handed to their adapters as null,
     * and whether those keys then appear depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: PrivateProfileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        userIdAdapter.toJson(writer, value_.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("phone")
        userIdAdapter.toJson(writer, value_.phone)
        writer.name("dob")
        stringAdapter.toJson(writer, value_.dob)
        writer.name("profilePicUrl")
        stringAdapter.toJson(writer, value_.profilePicUrl)
        writer.name("roles")
        rolesAdapter.toJson(writer, value_.roles)
        writer.name("grade")
        stringAdapter.toJson(writer, value_.grade)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("whatsappOpted")
        whatsappOptedAdapter.toJson(writer, value_.whatsappOpted)
        writer.name("bio")
        stringAdapter.toJson(writer, value_.bio)
        writer.name("hobbies")
        stringListAdapter.toJson(writer, value_.hobbies)
        writer.name("profileWebUrl")
        stringAdapter.toJson(writer, value_.profileWebUrl)
        writer.name("totalScore")
        // totalStar is written back under the totalScore key, which lets the output be read again
        // by fromJson.
        totalStarAdapter.toJson(writer, value_.totalStar)
        writer.name("badges")
        badgesAdapter.toJson(writer, value_.badges)
        writer.name("tick")
        tickAdapter.toJson(writer, value_.tick)
        writer.name("apps")
        appsAdapter.toJson(writer, value_.apps)
        writer.name("certificates")
        certificatesAdapter.toJson(writer, value_.certificates)
        writer.name("network")
        networkAdapter.toJson(writer, value_.network)
        writer.name("achievements")
        stringListAdapter.toJson(writer, value_.achievements)
        writer.name("frame")
        frameAdapter.toJson(writer, value_.frame)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("experience")
        stringAdapter.toJson(writer, value_.experience)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.name("pro")
        proAdapter.toJson(writer, value_.pro)
        writer.endObject()
    }
}
