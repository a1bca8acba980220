/*
 * Reads and writes Reward, which pairs a referrer and a referee Profile with the coins each
 * receives, as a JSON object. One profileAdapter serves both profile keys and one intAdapter
 * serves both coin keys, so any change to how Profile or Int is read affects both sides alike.
 * fromJson gathers the four keys in any order, skipping unknown ones, and requires all four to be
 * non-null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class RewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reward>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referrer", "referee",
      "referrerCoins", "refereeCoins")

  /**
   * The "referrer" name only labels this adapter; it is reused for referee as well.
   */
  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "referrer")

  /**
   * Coin counts are Int, so a JSON number outside the Int range or with a fractional part makes
   * reading fail rather than being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "referrerCoins")

  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Reward").append(')')
  }

  override fun toJson(writer: JsonWriter, value: Reward?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referrer")
    profileAdapter.toJson(writer, value.referrer)
    writer.name("referee")
    profileAdapter.toJson(writer, value.referee)
    writer.name("referrerCoins")
    intAdapter.toJson(writer, value.referrerCoins)
    writer.name("refereeCoins")
    intAdapter.toJson(writer, value.refereeCoins)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Reward {
    var referrer: Profile? = null
    var referee: Profile? = null
    var referrerCoins: Int? = null
    var refereeCoins: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Explicit null for any of the four keys throws unexpectedNull here; a missing key throws
        // missingProperty in the constructor call below.
        0 -> referrer = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referrer",
            "referrer", reader)
        1 -> referee = profileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referee",
            "referee", reader)
        2 -> referrerCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referrerCoins",
            "referrerCoins", reader)
        3 -> refereeCoins = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refereeCoins",
            "refereeCoins", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with referrer, referee and referrerCoins but no refereeCoins reaches here
    // and throws missingProperty naming refereeCoins.
    return Reward(
        referrer = referrer ?: throw Util.missingProperty("referrer", "referrer", reader),
        referee = referee ?: throw Util.missingProperty("referee", "referee", reader),
        referrerCoins = referrerCoins ?: throw Util.missingProperty("referrerCoins",
            "referrerCoins", reader),
        refereeCoins = refereeCoins ?: throw Util.missingProperty("refereeCoins", "refereeCoins",
            reader)
    )
  }
}
