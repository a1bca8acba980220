/*
 * Converts NextStreakCoinReward to and from JSON with Moshi, using one Long adapter for both count
 * and coins. fromJson scans the object's keys and stores each recognised value in a nullable
 * local. It constructs the reward only once both are set. toJson writes count, then coins.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class NextStreakCoinRewardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextStreakCoinReward>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "coins")

  /**
   * Long::class.java here is the primitive long class, and the same adapter serves both fields.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "count")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NextStreakCoinReward").append(')')
    }

  override fun fromJson(reader: JsonReader): NextStreakCoinReward {
    var count: Long? = null
    var coins: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result throws at once instead of being stored, so {"count":null} fails here even
        // when coins is valid.
        0 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> coins = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coins", "coins",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are checked only after endObject, so key order does not matter:
    // {"coins":5,"count":2} builds count 2 and coins 5.
    return NextStreakCoinReward(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        coins = coins ?: throw Util.missingProperty("coins", "coins", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NextStreakCoinReward?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    longAdapter.toJson(writer, value.count)
    writer.name("coins")
    longAdapter.toJson(writer, value.coins)
    writer.endObject()
  }
}
