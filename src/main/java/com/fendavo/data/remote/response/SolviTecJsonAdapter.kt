/*
 * Converts SolviTec to and from a JSON object, mapping the keys "user" and "total" onto the userId
 * and score properties. Reading gathers each known key into a nullable local and builds the object
 * only after the closing brace. Writing always emits all seven keys in one fixed order. The option
 * table and the per-type adapters are set up once in the constructor and shared by every call.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SolviTecJsonAdapter(moshi: Moshi) : JsonAdapter<SolviTec>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches in fromJson: "user" is 0 and "pro" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "name", "rank", "total",
      "profilePicUrl", "userName", "pro")

  /**
   * A single String adapter serves all four string properties.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "rank")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "pro")

  override fun toString(): String = "GeneratedJsonAdapter(SolviTec)"

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value, a JSON null for a
   * known key throws at once, and a key that never appears throws only after the whole object has
   * been read.
   */
  override fun fromJson(reader: JsonReader): SolviTec {
    var userId: String? = null
    var name: String? = null
    var rank: Long? = null
    var score: Long? = null
    var profilePicUrl: String? = null
    var userName: String? = null
    var pro: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for a name not in options, which falls to the skip branch.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> rank = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank", "rank", reader)
        3 -> score = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "total",
            reader)
        4 -> profilePicUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profilePicUrl",
            "profilePicUrl", reader)
        5 -> userName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userName",
            "userName", reader)
        6 -> pro = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pro", "pro", reader)
        -1 -> {
          // Skipping both name and value discards an unknown key together with any nested content
          // it holds, keeping the reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in constructor order, so if both "user" and "total" are absent, the
    // error reports userId.
    return SolviTec(userId ?: throw Util.missingProperty("userId", "user", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        rank ?: throw Util.missingProperty("rank", "rank", reader),
        score ?: throw Util.missingProperty("score", "total", reader),
        profilePicUrl ?: throw Util.missingProperty("profilePicUrl", "profilePicUrl", reader),
        userName ?: throw Util.missingProperty("userName", "userName", reader),
        pro ?: throw Util.missingProperty("pro", "pro", reader))
  }

  /**
   * A null value is rejected; callers must wrap the adapter with nullSafe() to write JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: SolviTec?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output uses the JSON key names, so a value read and written again keeps "user" and "total"
    // rather than the property names.
    writer.beginObject()
    writer.name("user")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("rank")
    longAdapter.toJson(writer, value_.rank)
    writer.name("total")
    longAdapter.toJson(writer, value_.score)
    writer.name("profilePicUrl")
    stringAdapter.toJson(writer, value_.profilePicUrl)
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("pro")
    booleanAdapter.toJson(writer, value_.pro)
    writer.endObject()
  }
}
