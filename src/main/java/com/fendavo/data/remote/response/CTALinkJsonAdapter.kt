/*
 * Converts CTALink to and from JSON with Moshi. fromJson walks the object key by key, matches each
 * name against options, and hands the value to one of four delegate adapters; it builds the data
 * class only once the object is closed. toJson goes through writeCTALink, which writes all seven
 * keys in a fixed order. Both string adapters come from the same String lookup, so the non-null
 * rule for text and link is enforced by hand in fromJson.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CTALinkJsonAdapter(moshi: Moshi) : JsonAdapter<CTALink>() {
  /**
   * Key order here sets the indices selectName returns, from 0 for icon through 6 for
   * backgroundImage, and must match the when branches below.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("icon", "text", "link", "postClick", "background", "btnTextColor", "backgroundImage")
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "icon")
  private val requiredStringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "text")
  private val postClickAdapter: JsonAdapter<PostClick?> =
    moshi.adapter(PostClick::class.java, emptySet(), "postClick")
  /**
   * One list adapter serves both background and btnTextColor, since both are nullable lists of
   * strings.
   */
  private val listAdapter: JsonAdapter<List<String>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "background")

  override fun toString(): String {
    return "GeneratedJsonAdapter(CTALink)"
  }

  override fun fromJson(reader: JsonReader): CTALink {
    var postClick: PostClick? = null
    var background: List<String>? = null
    var btnTextColor: List<String>? = null
    var icon: String? = null
    var text: String? = null
    var link: String? = null
    var backgroundImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options without consuming it, so the name and its
      // value are both skipped. For example, {"text":"Go","link":"x","extra":1} yields
      // CTALink(null, "Go", "x", null, null, null, null). A repeated key keeps the last value
      // read.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> icon = nullableStringAdapter.fromJson(reader)
        1 -> {
          text = requiredStringAdapter.fromJson(reader)
          // An explicit JSON null for text fails here at once, naming the property and key, rather
          // than being reported later as missing.
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        2 -> {
          link = requiredStringAdapter.fromJson(reader)
          if (link == null) {
            throw Util.unexpectedNull("link", "link", reader)
          }
        }
        3 -> postClick = postClickAdapter.fromJson(reader)
        4 -> background = listAdapter.fromJson(reader)
        5 -> btnTextColor = listAdapter.fromJson(reader)
        6 -> backgroundImage = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // An absent key leaves its local null. text is checked before link, so only the first missing
    // one is reported.
    if (text == null) {
      throw Util.missingProperty("text", "text", reader)
    } else if (link == null) {
      throw Util.missingProperty("link", "link", reader)
    } else {
      return CTALink(icon, text, link, postClick, background, btnTextColor, backgroundImage)
    }
  }

  /**
   * Every key is written, nulls included; whether a null optional key actually appears depends on
   * the writer's null-serialization setting.
   */
  fun writeCTALink(writer: JsonWriter, value_: CTALink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("text")
    requiredStringAdapter.toJson(writer, value_.text)
    writer.name("link")
    requiredStringAdapter.toJson(writer, value_.link)
    writer.name("postClick")
    postClickAdapter.toJson(writer, value_.postClick)
    writer.name("background")
    listAdapter.toJson(writer, value_.background)
    writer.name("btnTextColor")
    listAdapter.toJson(writer, value_.btnTextColor)
    writer.name("backgroundImage")
    nullableStringAdapter.toJson(writer, value_.backgroundImage)
    writer.endObject()
  }

  /**
   * Delegates to writeCTALink, so a null value throws unless the adapter is wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CTALink?) {
    writeCTALink(writer, value_)
  }
}
