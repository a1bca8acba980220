/*
 * Converts GetPwUserSelfProfile to and from a JSON object with the string keys id, firstName and
 * lastName plus a nested profileId value. Strings go through one shared String adapter, and
 * profileId goes through a ProfileIdDetails adapter obtained from the same Moshi instance at
 * construction. Both fromJson and toJson use these adapters. fromJson gathers the four values in
 * locals and builds the object after the closing brace, requiring all four.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GetPwUserSelfProfileJsonAdapter(moshi: Moshi) : JsonAdapter<GetPwUserSelfProfile>() {
  public override fun fromJson(reader: JsonReader): GetPwUserSelfProfile {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var profileId: ProfileIdDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branches 0 to 3 follow the order of options; reordering one without the other would store
      // values in the wrong fields.
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                "firstName", reader)
        }
        2 -> {
            lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                "lastName", reader)
        }
        3 -> {
            // The nested value is parsed entirely by profileIdAdapter, which leaves the reader
            // positioned after it, ready for the next key.
            profileId = profileIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
                "profileId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPwUserSelfProfile(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value: GetPwUserSelfProfile?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("profileId")
    // profileId is written last, as a nested value produced by its own adapter.
    profileIdAdapter.toJson(writer, value.profileId)
    writer.endObject()
  }

  /**
   * 42 = 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetPwUserSelfProfile").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "profileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val profileIdAdapter: JsonAdapter<ProfileIdDetails> =
      moshi.adapter(ProfileIdDetails::class.java, emptySet(), "profileId")
}
