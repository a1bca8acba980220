/*
 * Converts UpdateProfileRequest to and from JSON with Moshi. The constructor builds three delegate
 * adapters: one for nullable strings, one for a nullable boxed Boolean and one for a nullable list
 * of nullable strings. fromJson and toJson route each of the seventeen fields through the matching
 * adapter. Reading matches keys by their index in a fixed option table, so that table and the when
 * branches must stay in step. Writing emits every field by name in one fixed order.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UpdateProfileRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdateProfileRequest>() {
  /**
   * The position of each name here is what selectName returns, for example "whatsappOpted" is 8
   * and "cohortId" is 16, so inserting a key shifts every later index in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bio", "gender", "dob",
      "profilePicUrl", "grade", "school", "city", "whatsappOpted", "hobbies", "frameId", "userName",
      "state", "country", "experience", "countryCode", "cohortId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null reads as null instead of failing as
   * a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "whatsappOpted")

  /**
   * Parameterized as List of String, so hobbies decodes element by element through the string
   * adapter, and both the list and its elements may be null.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType),
      emptySet(), "hobbies")

  /**
   * The capacity of 42 is the exact length of the result, 21 + 20 + 1 characters for the three
   * appended pieces.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdateProfileRequest").append(')') }

  /**
   * Every field starts null and stays null if its key is absent, so an empty object {} yields a
   * request with all fields null, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): UpdateProfileRequest {
    var name: String? = null
    var bio: String? = null
    var gender: String? = null
    var dob: String? = null
    var profilePicUrl: String? = null
    var grade: String? = null
    var school: String? = null
    var city: String? = null
    var whatsappOpted: Boolean? = null
    var hobbies: List<String?>? = null
    var frameId: String? = null
    var userName: String? = null
    var state: String? = null
    var country: String? = null
    var experience: String? = null
    var countryCode: String? = null
    var cohortId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> bio = nullableStringAdapter.fromJson(reader)
        2 -> gender = nullableStringAdapter.fromJson(reader)
        3 -> dob = nullableStringAdapter.fromJson(reader)
        4 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
        5 -> grade = nullableStringAdapter.fromJson(reader)
        6 -> school = nullableStringAdapter.fromJson(reader)
        7 -> city = nullableStringAdapter.fromJson(reader)
        8 -> whatsappOpted = nullableBooleanAdapter.fromJson(reader)
        9 -> hobbies = nullableListOfNullableStringAdapter.fromJson(reader)
        10 -> frameId = nullableStringAdapter.fromJson(reader)
        11 -> userName = nullableStringAdapter.fromJson(reader)
        12 -> state = nullableStringAdapter.fromJson(reader)
        13 -> country= nullableStringAdapter.fromJson(reader)
        14 -> experience= nullableStringAdapter.fromJson(reader)
        15 -> countryCode = nullableStringAdapter.fromJson(reader)
        16 -> cohortId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key, and skipValue consumes the
          // whole value after it, even a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateProfileRequest(
        name = name,
        bio = bio,
        gender = gender,
        dob = dob,
        profilePicUrl = profilePicUrl,
        grade = grade,
        school = school,
        city = city,
        whatsappOpted = whatsappOpted,
        hobbies = hobbies,
        frameId = frameId,
        userName = userName,
        state = state,
        country = country,
        experience = experience,
        countryCode = countryCode,
        cohortId = cohortId
    )
  }

  /**
   * Writes all seventeen names in declaration order. A null field is passed as null to its
   * adapter, and with Moshi's default writer, where serializeNulls is off, that name and value are
   * left out of the output.
   */
  override fun toJson(writer: JsonWriter, value_:UpdateProfileRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, value_.bio)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("dob")
    nullableStringAdapter.toJson(writer, value_.dob)
    writer.name("profilePicUrl")
    nullableStringAdapter.toJson(writer, value_.profilePicUrl)
    writer.name("grade")
    nullableStringAdapter.toJson(writer, value_.grade)
    writer.name("school")
    nullableStringAdapter.toJson(writer, value_.school)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("whatsappOpted")
    nullableBooleanAdapter.toJson(writer, value_.whatsappOpted)
    writer.name("hobbies")
    nullableListOfNullableStringAdapter.toJson(writer, value_.hobbies)
    writer.name("frameId")
    nullableStringAdapter.toJson(writer, value_.frameId)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("experience")
    nullableStringAdapter.toJson(writer, value_.experience)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("cohortId")
    nullableStringAdapter.toJson(writer, value_.cohortId)
    writer.endObject()
  }
}
