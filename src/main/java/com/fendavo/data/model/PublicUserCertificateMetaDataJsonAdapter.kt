/*
 * Converts PublicUserCertificateMetaData to and from a JSON object. fromJson reads the known keys,
 * skips all others, and fails if "userId" is missing or null. Only profilePicUrl has a default, so
 * only its presence is recorded in the mask. When it was present, the plain constructor is used.
 * Otherwise the reflective defaults-aware constructor fills it in; that constructor is looked up
 * once and cached. toJson writes all three keys, nulls included.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PublicUserCertificateMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<PublicUserCertificateMetaData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "userName", "profilePicUrl")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  /**
   * Serves both nullable fields, userName and profilePicUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userName")

  /**
   * Set the first time an input lacks profilePicUrl; it is volatile so other threads see the
   * cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PublicUserCertificateMetaData>? = null

  public override fun fromJson(reader: JsonReader): PublicUserCertificateMetaData {
    reader.beginObject()
    var userId: String? = null
    var userName: String? = null
    var profilePicUrl: String? = null

    // A parameter's bit is cleared once its value was read, so its default is not used
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          userId = this.stringAdapter.fromJson(reader)
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }

        1 -> {
          // userName has no default, so it has no mask bit; if its key is absent, it is passed as
          // null.
          userName = this.nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          profilePicUrl = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
      }
    }

    reader.endObject()
    // -1 with only bit 2 cleared is -5, meaning profilePicUrl was present and no default is
    // needed.
    if (mask == -5) {
      if (userId == null) {
        throw Util.missingProperty("userId", "userId", reader)
      }

      return PublicUserCertificateMetaData(userId, userName, profilePicUrl)
    }

    val localCtor = this.constructorRef
      ?: PublicUserCertificateMetaData::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }

    // The array has five slots: the three fields, the mask, and null for the marker parameter. For
    // {"userId":"a"} the mask stays -1, so profilePicUrl takes its default.
    val arguments = arrayOfNulls<Any>(0x5)
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }

    arguments[0x0] = userId
    arguments[0x1] = userName
    arguments[0x2] = profilePicUrl
    arguments[0x3] = mask
    arguments[0x4] = null

    return localCtor.newInstance(*arguments)
  }

  public override fun toJson(writer: JsonWriter, value: PublicUserCertificateMetaData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("userId")
    this.stringAdapter.toJson(writer, value.userId)
    writer.name("userName")
    this.nullableStringAdapter.toJson(writer, value.userName)
    writer.name("profilePicUrl")
    this.nullableStringAdapter.toJson(writer, value.profilePicUrl)
    writer.endObject()
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" + "PublicUserCertificateMetaData" + ")"
  }
}
