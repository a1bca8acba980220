/*
 * Converts a User to and from a JSON object field by field, passing each value to a Moshi adapter
 * picked by its type. Reading matches each key against the options table, where a name's position
 * is its branch number in fromJson. The values collect in local nullable variables, and the User
 * is built only after the object closes. Of the nineteen keys, _id, roles and pro are required;
 * the others may be null or missing. Writing names every key in one fixed order.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
internal class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

  /**
   * A name's index in this list is what selectName returns, so 0 is _id and 18 is pro. Reordering
   * or inserting a name means renumbering the when branches in fromJson to match. The JSON key _id
   * fills the id property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "name", "bio", "gender", "dob",
      "profilePicUrl", "grade", "school", "city", "whatsappOpted", "roles", "profileWebUrl", "hobbies", "frame",
      "userName", "state", "country", "experience", "pro")

  /**
   * The third argument only labels the field in Moshi's error messages; id is non-null, and
   * fromJson does the null checks itself.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * One nullable String adapter is shared by every optional text field, and it is labelled after
   * the first of them.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null is accepted and whatsappOpted simply
   * stays null.
   */
  private val whatsappOptedAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "whatsappOpted")

  /**
   * A parameterized List<Role> type, so each element is decoded by whatever adapter Moshi holds
   * for Role.
   */
  private val rolesAdapter: JsonAdapter<List<Role>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Role::class.java), emptySet(), "roles")

  private val hobbiesAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "hobbies")

  private val frameAdapter: JsonAdapter<ProfileFrame?> = moshi.adapter(ProfileFrame::class.java, emptySet(),
      "frame")

  /**
   * Adapter for the required pro flag; fromJson still rejects a null result from it.
   */
  private val proAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pro")

  override fun toJson(writer: JsonWriter, value: User?) {
    // A null User cannot be written directly; callers that need null output must wrap the adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    // id is written under the key _id, matching option index 0 on read.
    idAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("bio")
    stringAdapter.toJson(writer, value.bio)
    writer.name("gender")
    stringAdapter.toJson(writer, value.gender)
    writer.name("dob")
    stringAdapter.toJson(writer, value.dob)
    writer.name("profilePicUrl")
    stringAdapter.toJson(writer, value.profilePicUrl)
    writer.name("grade")
    stringAdapter.toJson(writer, value.grade)
    writer.name("school")
    stringAdapter.toJson(writer, value.school)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("whatsappOpted")
    whatsappOptedAdapter.toJson(writer, value.whatsappOpted)
    writer.name("roles")
    rolesAdapter.toJson(writer, value.roles)
    writer.name("profileWebUrl")
    stringAdapter.toJson(writer, value.profileWebUrl)
    writer.name("hobbies")
    hobbiesAdapter.toJson(writer, value.hobbies)
    writer.name("frame")
    frameAdapter.toJson(writer, value.frame)
    writer.name("userName")
    stringAdapter.toJson(writer, value.userName)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("country")
    stringAdapter.toJson(writer, value.country)
    writer.name("experience")
    stringAdapter.toJson(writer, value.experience)
    writer.name("pro")
    proAdapter.toJson(writer, value.pro)
    writer.endObject()
  }

  /**
   * Each local stays null until its key is seen. A repeated key overwrites the earlier value, so
   * the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): User {
    var id: String? = null
    var name: String? = null
    var bio: String? = null
    var gender: String? = null
    var dob: String? = null
    var profilePicUrl: String? = null
    var grade: String? = null
    var school: String? = null
    var city: String? = null
    var whatsappOpted: Boolean? = null
    var roles: List<Role>? = null
    var profileWebUrl: String? = null
    var hobbies: List<String>? = null
    var frame: ProfileFrame? = null
    var userName: String? = null
    var state: String? = null
    var country: String? = null
    var experience: String? = null
    var pro: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null _id fails at once with unexpectedNull; an absent _id is caught
          // later by missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
        }
        2 -> {
          bio = stringAdapter.fromJson(reader)
        }
        3 -> {
          gender = stringAdapter.fromJson(reader)
        }
        4 -> {
          dob = stringAdapter.fromJson(reader)
        }
        5 -> {
          profilePicUrl = stringAdapter.fromJson(reader)
        }
        6 -> {
          grade = stringAdapter.fromJson(reader)
        }
        7 -> {
          school = stringAdapter.fromJson(reader)
        }
        8 -> {
          city = stringAdapter.fromJson(reader)
        }
        9 -> {
          whatsappOpted = whatsappOptedAdapter.fromJson(reader)
        }
        10 -> {
          // roles must be a non-null array, though an empty array [] is accepted.
          roles = rolesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles", "roles", reader)
        }
        11 -> {
          profileWebUrl = stringAdapter.fromJson(reader)
        }
        12 -> {
          hobbies = hobbiesAdapter.fromJson(reader)
        }
        13 -> {
          frame = frameAdapter.fromJson(reader)
        }
        14 -> {
          userName = stringAdapter.fromJson(reader)
        }
        15 -> {
          state = stringAdapter.fromJson(reader)
        }
        16 -> {
          country = stringAdapter.fromJson(reader)
        }
        17 -> {
          experience = stringAdapter.fromJson(reader)
        }
        18 -> {
          // A null pro fails here, before the object is finished.
          pro = proAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pro", "pro", reader)
        }
        -1 -> {
          // Unknown keys yield -1. Skipping both the name and the value keeps the reader aligned,
          // so {"_id":"a","extra":1,...} just drops extra.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only after endObject, so missingProperty reports keys that never
    // appeared. Any other absent field passes through as null; for example
    // {"_id":"a","roles":[],"pro":true} gives a User with every text field null.
    return User(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        name = name,
        bio = bio,
        gender = gender,
        dob = dob,
        profilePicUrl = profilePicUrl,
        grade = grade,
        school = school,
        city = city,
        whatsappOpted = whatsappOpted,
        roles = roles ?: throw Util.missingProperty("roles", "roles", reader),
        profileWebUrl = profileWebUrl,
        hobbies = hobbies,
        frame = frame,
        userName = userName,
        state = state,
        country = country,
        experience = experience,
        pro = pro ?: throw Util.missingProperty("pro", "pro", reader)
    )
  }

  /**
   * A capacity of 26 is exactly the length of GeneratedJsonAdapter(User): 21 + 4 + 1 characters.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("User").append(')') }
}
