/*
 * Turns a PublicProfileData into JSON and back, matching keys by hand. The constructor looks up
 * one delegate adapter per field type from the given Moshi. fromJson reads the object as a stream
 * and puts each field into a nullable local. It then checks the required ones and builds the data
 * class. toJson writes every property in declaration order. Required and optional fields share the
 * same String and List adapters. Which keys may be null is set by the null checks around each
 * read, not by the adapters.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.ProfileFrame
import com.fendavo.data.remote.response.common.Tick

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class PublicProfileDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PublicProfileData>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson. The fifth key is the wire name totalScore, not totalStar.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "name", "profilePicUrl",
      "profileWebUrl", "totalScore", "bio", "hobbies", "badges", "tick", "apps", "certificates",
      "network", "achievements", "storyId", "seen", "heading", "postedAt", "frame", "userName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "profilePicUrl")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "totalStar")

  /**
   * One list adapter serves both hobbies and achievements, since both are List<String>?.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hobbies")

  private val badgesAdapter: JsonAdapter<ProfileBadgeData> = moshi.adapter(ProfileBadgeData::class.java,
      emptySet(), "badges")

  private val tickAdapter: JsonAdapter<Tick?> = moshi.adapter(Tick::class.java, emptySet(),
      "tick")

  private val appsAdapter: JsonAdapter<ProfileAppData> = moshi.adapter(ProfileAppData::class.java,
      emptySet(), "apps")

  private val certificatesAdapter: JsonAdapter<ProfileCertificateData> =
      moshi.adapter(ProfileCertificateData::class.java, emptySet(), "certificates")

  private val networkAdapter: JsonAdapter<ProfileNetworkData> = moshi.adapter(ProfileNetworkData::class.java,
      emptySet(), "network")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which accepts a JSON null, so seen can read
   * back as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "seen")

  private val frameAdapter: JsonAdapter<ProfileFrame?> = moshi.adapter(ProfileFrame::class.java,
      emptySet(), "frame")

  /**
   * A required key that holds an explicit null fails at once with unexpectedNull. A required key
   * that never appears fails after the loop with missingProperty. A repeated key keeps its last
   * value, because each branch just reassigns its local.
   */
  override fun fromJson(reader: JsonReader): PublicProfileData {
    var userId: String? = null
    var name: String? = null
    var profilePicUrl: String? = null
    var profileWebUrl: String? = null
    var totalStar: Long? = null
    var bio: String? = null
    var hobbies: List<String>? = null
    var badges: ProfileBadgeData? = null
    var tick: Tick? = null
    var apps: ProfileAppData? = null
    var certificates: ProfileCertificateData? = null
    var network: ProfileNetworkData? = null
    var achievements: List<String>? = null
    var storyId: String? = null
    var seen: Boolean? = null
    var heading: String? = null
    var postedAt: String? = null
    var frame: ProfileFrame? = null
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The result is the key's index in options, or -1 for a key not in the list. For example,
      // "bio" gives 5, which reads through nullableStringAdapter and allows null.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("userId", "userId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> profilePicUrl = nullableStringAdapter.fromJson(reader)
        3 -> profileWebUrl = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("profileWebUrl", "profileWebUrl", reader)
        // The error passes both the property name totalStar and the JSON key totalScore, so a
        // failure message can point at the field as it appears on the wire.
        4 -> totalStar = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("totalStar", "totalScore", reader)
        5 -> bio = nullableStringAdapter.fromJson(reader)
        6 -> hobbies = stringListAdapter.fromJson(reader)
        7 -> badges = badgesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("badges", "badges", reader)
        8 -> tick = tickAdapter.fromJson(reader)
        9 -> apps = appsAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("apps", "apps", reader)
        10 -> certificates = certificatesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("certificates", "certificates", reader)
        11 -> network = networkAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("network", "network", reader)
        12 -> achievements = stringListAdapter.fromJson(reader)
        13 -> storyId = nullableStringAdapter.fromJson(reader)
        14 -> seen = booleanAdapter.fromJson(reader)
        15 -> heading = nullableStringAdapter.fromJson(reader)
        16 -> postedAt = nullableStringAdapter.fromJson(reader)
        17 -> frame = frameAdapter.fromJson(reader)
        18 -> userName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required checks below, so a missing-property error
    // is raised only after the whole object has been read.
    reader.endObject()
    // Arguments are evaluated in the order written, so the first missing required key is the one
    // reported. For example, {"userId":"u1","name":"A"} passes those two checks and then throws
    // for profileWebUrl.
    return PublicProfileData(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        profilePicUrl = profilePicUrl,
        profileWebUrl = profileWebUrl ?: throw Util.missingProperty("profileWebUrl", "profileWebUrl",
            reader),
        totalStar = totalStar ?: throw Util.missingProperty("totalStar", "totalScore", reader),
        bio = bio,
        hobbies = hobbies,
        badges = badges ?: throw Util.missingProperty("badges", "badges", reader),
        tick = tick,
        apps = apps ?: throw Util.missingProperty("apps", "apps", reader),
        certificates = certificates ?: throw Util.missingProperty("certificates", "certificates",
            reader),
        network = network ?: throw Util.missingProperty("network", "network", reader),
        achievements = achievements,
        storyId = storyId,
        seen = seen,
        heading = heading,
        postedAt = postedAt,
        frame = frame,
        userName = userName
    )
  }

  /**
   * Writes all 19 keys, nullable ones included. JsonWriter drops the null values unless its
   * serializeNulls setting is on.
   */
  override fun toJson(writer: JsonWriter, value: PublicProfileData?) {
    // A null top-level value is refused here. Wrapping the adapter with nullSafe() deals with null
    // before this method is reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("profilePicUrl")
    nullableStringAdapter.toJson(writer, value.profilePicUrl)
    writer.name("profileWebUrl")
    stringAdapter.toJson(writer, value.profileWebUrl)
    // totalStar goes back out under totalScore, so the output can be read again by fromJson.
    writer.name("totalScore")
    longAdapter.toJson(writer, value.totalStar)
    writer.name("bio")
    nullableStringAdapter.toJson(writer, value.bio)
    writer.name("hobbies")
    stringListAdapter.toJson(writer, value.hobbies)
    writer.name("badges")
    badgesAdapter.toJson(writer, value.badges)
    writer.name("tick")
    tickAdapter.toJson(writer, value.tick)
    writer.name("apps")
    appsAdapter.toJson(writer, value.apps)
    writer.name("certificates")
    certificatesAdapter.toJson(writer, value.certificates)
    writer.name("network")
    networkAdapter.toJson(writer, value.network)
    writer.name("achievements")
    stringListAdapter.toJson(writer, value.achievements)
    writer.name("storyId")
    nullableStringAdapter.toJson(writer, value.storyId)
    writer.name("seen")
    booleanAdapter.toJson(writer, value.seen)
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value.heading)
    writer.name("postedAt")
    nullableStringAdapter.toJson(writer, value.postedAt)
    writer.name("frame")
    frameAdapter.toJson(writer, value.frame)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }

  /**
   * The capacity 39 equals the length of the finished text: "GeneratedJsonAdapter(" is 21,
   * "PublicProfileData" is 17, and ")" is 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PublicProfileData").append(')')
  }
}
