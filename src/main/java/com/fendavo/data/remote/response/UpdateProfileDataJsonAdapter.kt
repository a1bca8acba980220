/*
 * Converts UpdateProfileData to and from JSON with Moshi. Four adapters are fetched once, when
 * this adapter is built: one String adapter reused for all twelve text fields, a Boolean adapter,
 * a List<String> adapter and a ProfileFrame adapter. fromJson matches each key against options by
 * index and stores its value in a nullable local, then builds the object once the whole JSON
 * object has been read. toJson writes all fifteen keys in the same order as options.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class UpdateProfileDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateProfileData>() {
    /**
     * selectName returns a key's position in this list, for example 9 for whatsappOpted and 10 for
     * hobbies. Inserting or reordering a name therefore means renumbering the when branches in
     * fromJson to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "bio",
            "gender",
            "dob",
            "profilePicUrl",
            "grade",
            "school",
            "city",
            "profileWebUrl",
            "whatsappOpted",
            "hobbies",
            "frame",
            "userName",
            "state",
            "country",
        )

    /**
     * This one adapter decodes and encodes every String field, from name through country.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * javaObjectType asks for the adapter of the boxed Boolean type, which matches the nullable
     * whatsappOpted property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "whatsappOpted")

    /**
     * Types.newParameterizedType builds the full List<String> type, because List::class.java alone
     * would not carry the element type.
     */
    private val listAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "hobbies",
        )

    private val frameAdapter: JsonAdapter<ProfileFrame> = moshi.adapter(ProfileFrame::class.java, emptySet(), "frame")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("UpdateProfileData").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateProfileData {
        // Every local starts null and no check follows the loop, so a missing key gives a null
        // property instead of the error UpdateCourseProgressResponseJsonAdapter would raise.
        var name: String? = null
        var bio: String? = null
        var gender: String? = null
        var dob: String? = null
        var profilePicUrl: String? = null
        var grade: String? = null
        var school: String? = null
        var city: String? = null
        var profileWebUrl: String? = null
        var whatsappOpted: Boolean? = null
        var hobbies: List<String>? = null
        var frame: ProfileFrame? = null
        var userName: String? = null
        var state: String? = null
        var country: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value, so the last occurrence in the
            // JSON wins.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)
                1 -> bio = stringAdapter.fromJson(reader)
                2 -> gender = stringAdapter.fromJson(reader)
                3 -> dob = stringAdapter.fromJson(reader)
                4 -> profilePicUrl = stringAdapter.fromJson(reader)
                5 -> grade = stringAdapter.fromJson(reader)
                6 -> school = stringAdapter.fromJson(reader)
                7 -> city = stringAdapter.fromJson(reader)
                8 -> profileWebUrl = stringAdapter.fromJson(reader)
                9 -> whatsappOpted = booleanAdapter.fromJson(reader)
                10 -> hobbies = listAdapter.fromJson(reader)
                11 -> frame = frameAdapter.fromJson(reader)
                12 -> userName = stringAdapter.fromJson(reader)
                13 -> state = stringAdapter.fromJson(reader)
                14 -> country = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so the reader stays on
                    // the next key and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by name, so their order here does not need to follow options.
        return UpdateProfileData(
            name = name,
            bio = bio,
            gender = gender,
            dob = dob,
            profilePicUrl = profilePicUrl,
            grade = grade,
            school = school,
            city = city,
            profileWebUrl = profileWebUrl,
            whatsappOpted = whatsappOpted,
            hobbies = hobbies,
            frame = frame,
            userName = userName,
            state = state,
            country = country,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateProfileData?,
    ) {
        // Writing a null value requires the adapter to be wrapped with nullSafe(); otherwise this
        // throws before anything is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through the adapter of its
        // property's type.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("bio")
        stringAdapter.toJson(writer, value_.bio)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("dob")
        stringAdapter.toJson(writer, value_.dob)
        writer.name("profilePicUrl")
        stringAdapter.toJson(writer, value_.profilePicUrl)
        writer.name("grade")
        stringAdapter.toJson(writer, value_.grade)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("profileWebUrl")
        stringAdapter.toJson(writer, value_.profileWebUrl)
        writer.name("whatsappOpted")
        booleanAdapter.toJson(writer, value_.whatsappOpted)
        writer.name("hobbies")
        listAdapter.toJson(writer, value_.hobbies)
        writer.name("frame")
        frameAdapter.toJson(writer, value_.frame)
        writer.name("userName")
        stringAdapter.toJson(writer, value_.userName)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("country")
        stringAdapter.toJson(writer, value_.country)
        writer.endObject()
    }
}
