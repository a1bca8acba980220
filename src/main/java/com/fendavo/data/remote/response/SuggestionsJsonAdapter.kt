/*
 * Converts Suggestions to and from JSON with Moshi. fromJson collects each known key into a
 * nullable local and skips unknown keys. After the object closes, it requires category and title
 * and leaves icon, info and ctaLinks null when they are absent. toJson rejects a null value and
 * writes the five keys in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SuggestionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Suggestions>() {
  /**
   * The position of each name here is the branch number used in fromJson, so the two must stay in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "title", "icon",
      "info", "ctaLinks")

  /**
   * This non-null String adapter is reused for title as well as category, in both reading and
   * writing.
   */
  private val categoryAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "category")

  /**
   * A separate nullable-typed String adapter lets icon accept JSON null without throwing.
   */
  private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  private val infoAdapter: JsonAdapter<Information?> =
      moshi.adapter(Information::class.java, emptySet(), "info")

  /**
   * The element type is given explicitly so the list is decoded as CTALink objects.
   */
  private val ctaLinksAdapter: JsonAdapter<List<CTALink>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, CTALink::class.java), emptySet(), "ctaLinks")

  /**
   * The capacity 33 matches the output length: a 21-character prefix, 11 characters of name and a
   * closing parenthesis.
   */
  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("Suggestions").append(')') }

  override fun fromJson(reader: JsonReader): Suggestions {
    var category: String? = null
    var title: String? = null
    var icon: String? = null
    var info: Information? = null
    var ctaLinks: List<CTALink>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> category = categoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)
        // title has no adapter of its own; a null value here is rejected just like a null
        // category.
        1 -> title = categoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)
        // icon, info and ctaLinks accept an explicit null with no check and keep whatever value
        // came last.
        2 -> icon = iconAdapter.fromJson(reader)
        3 -> info = infoAdapter.fromJson(reader)
        4 -> ctaLinks = ctaLinksAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing category or title throws. The three optional fields simply stay null when their
    // keys never appear.
    return Suggestions(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon,
        info = info,
        ctaLinks = ctaLinks
    )
  }

  /**
   * Throws on null input; nullSafe() gives a wrapper that writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: Suggestions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("title")
    categoryAdapter.toJson(writer, value.title)
    writer.name("icon")
    iconAdapter.toJson(writer, value.icon)
    writer.name("info")
    infoAdapter.toJson(writer, value.info)
    writer.name("ctaLinks")
    ctaLinksAdapter.toJson(writer, value.ctaLinks)
    writer.endObject()
  }
}
