/*
 * Converts RewardPathway to and from a six-key JSON object through Moshi. fromJson streams the
 * object once, decoding each recognised key into a nullable local with either the shared string
 * adapter or the PathwayCoinsData adapter, and builds RewardPathway only after the object closes.
 * toJson writes the same six keys in one fixed order. No state is kept between calls; the options
 * and the two adapters are built once in the constructor and reused.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RewardPathwayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RewardPathway>() {
  /**
   * selectName returns a key's position in this list, so index 0 is code and 5 is imageUrl. If
   * these names are reordered without renumbering the when branches in fromJson, values will be
   * stored in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "thumbnail", "coins",
      "title", "subtitle", "imageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val coinsDataAdapter: JsonAdapter<PathwayCoinsData> =
      moshi.adapter(PathwayCoinsData::class.java, emptySet(), "coins")

  public override fun toJson(writer: JsonWriter, value: RewardPathway?) {
    // A null value is refused rather than written as JSON null; the nullSafe wrapper named in the
    // message is how a caller can allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value.thumbnail)
    writer.name("coins")
    coinsDataAdapter.toJson(writer, value.coins)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): RewardPathway {
    var code: String? = null
    var thumbnail: String? = null
    var coins: PathwayCoinsData? = null
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a known key fails at once with unexpectedNull. A repeated key
      // overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        2 -> coins = coinsDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins",
            reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
            "subtitle", reader)
        5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, whether scalar, array or nested object, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order; presence is checked only here, in argument order, so an empty
    // object {} fails with missingProperty for code first.
    return RewardPathway(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        coins = coins ?: throw Util.missingProperty("coins", "coins", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
    )
  }

  /**
   * The capacity 35 equals the label's exact length: 21 for the fixed prefix, 13 for RewardPathway
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RewardPathway").append(')') }
}
