/*
 * Reads and writes RewardHomeData as a JSON object with keys totalCoins, pathways, commodities and
 * rules. fromJson parses each recognised key into a nullable local through its own delegate
 * adapter and skips unknown keys. Only after endObject does it check that all four were seen.
 * toJson writes the four keys in a fixed order. Every field is required and non-null, but an empty
 * list is accepted.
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
public class RewardHomeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RewardHomeData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCoins", "pathways",
      "commodities", "rules")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "totalCoins")

  /**
   * Types.newParameterizedType builds the List<RewardPathway> type, so Moshi returns a list
   * adapter that reads each element with the RewardPathway adapter. The same pattern serves
   * commodities and rules.
   */
  private val pathwaysAdapter: JsonAdapter<List<RewardPathway>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardPathway::class.java),
      emptySet(), "pathways")

  private val commoditiesAdapter: JsonAdapter<List<RewardCommodity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RewardCommodity::class.java),
      emptySet(), "commodities")

  private val rulesAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "rules")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RewardHomeData").append(')')
  }

  override fun toJson(writer: JsonWriter, value: RewardHomeData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCoins")
    longAdapter.toJson(writer, value.totalCoins)
    writer.name("pathways")
    pathwaysAdapter.toJson(writer, value.pathways)
    writer.name("commodities")
    commoditiesAdapter.toJson(writer, value.commodities)
    writer.name("rules")
    rulesAdapter.toJson(writer, value.rules)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RewardHomeData {
    var totalCoins: Long? = null
    var pathways: List<RewardPathway>? = null
    var commodities: List<RewardCommodity>? = null
    var rules: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails at once with unexpectedNull, while an absent key is
        // caught only at construction with missingProperty. Both errors name the property and the
        // JSON key, which are identical here.
        0 -> totalCoins = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCoins",
            "totalCoins", reader)
        1 -> pathways = pathwaysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathways",
            "pathways", reader)
        2 -> commodities = commoditiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commodities",
            "commodities", reader)
        3 -> rules = rulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rules", "rules",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"rules":[],"totalCoins":5,"pathways":[],"commodities":[]} selects 3, 0, 1, 2 and
    // yields totalCoins 5 with three empty lists. Dropping rules would throw missingProperty for
    // rules.
    return RewardHomeData(
        totalCoins = totalCoins ?: throw Util.missingProperty("totalCoins", "totalCoins", reader),
        pathways = pathways ?: throw Util.missingProperty("pathways", "pathways", reader),
        commodities = commodities ?: throw Util.missingProperty("commodities", "commodities",
            reader),
        rules = rules ?: throw Util.missingProperty("rules", "rules", reader)
    )
  }
}
