/*
 * Maps a Rewind to and from a JSON object with ten keys. fromJson reads the keys in any order and
 * skips unknown ones. Category, graphics and the date string each have their own adapter, and all
 * seven counters share one Long adapter. Only category and graphics are required; the other eight
 * may be absent or null and stay null. toJson writes every key in the same fixed order as the
 * options table.
 */
package com.fendavo.data.remote.response

import com.fendavo.utils.common.RewindCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Rewind].
 */
class RewindJsonAdapter(moshi: Moshi) : JsonAdapter<Rewind>() {
  /**
   * Each name's index here is what selectName returns, matching the 0 to 9 branches of fromJson,
   * so a new key must be appended and given its own branch.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("category", "graphics", "joiningDate", "timeSpentMins", "xp",
        "xpPercentile", "appsPublished", "appLikes", "appViews", "certificates")

  private val categoryAdapter: JsonAdapter<RewindCategory> =
    moshi.adapter(RewindCategory::class.java, emptySet(), "category")

  private val graphicsAdapter: JsonAdapter<List<RewindGraphic>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, RewindGraphic::class.java),
        emptySet(), "graphics")

  private val joiningDateAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "joiningDate")

  /**
   * Requests the boxed Long type rather than primitive long, so the adapter's type fits the
   * nullable counter fields; one instance serves all seven counters.
   */
  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(Long::class.javaObjectType, emptySet(), "timeSpentMins")

  override fun fromJson(reader: JsonReader): Rewind {
    reader.beginObject()
    var category: RewindCategory? = null
    var graphics: List<RewindGraphic>? = null
    var joiningDate: String? = null
    var timeSpentMins: Long? = null
    var xp: Long? = null
    var xpPercentile: Long? = null
    var appsPublished: Long? = null
    var appLikes: Long? = null
    var appViews: Long? = null
    var certificates: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here with unexpectedNull, which names the
        // Kotlin property and then the JSON key; a key that never appears is caught after the loop
        // instead.
        0 -> category = categoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("category", "category", reader)
        1 -> graphics = graphicsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("graphics", "graphics", reader)
        2 -> joiningDate = joiningDateAdapter.fromJson(reader)
        // No null check on the counters, so a missing xp and an xp given as null both end as xp =
        // null; a repeated key keeps its last value.
        3 -> timeSpentMins = longAdapter.fromJson(reader)
        4 -> xp = longAdapter.fromJson(reader)
        5 -> xpPercentile = longAdapter.fromJson(reader)
        6 -> appsPublished = longAdapter.fromJson(reader)
        7 -> appLikes = longAdapter.fromJson(reader)
        8 -> appViews = longAdapter.fromJson(reader)
        9 -> certificates = longAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty can only fire for a required key that never appeared, because an explicit
    // null already threw inside the loop.
    return Rewind(
        category = category ?: throw Util.missingProperty("category", "category", reader),
        graphics = graphics ?: throw Util.missingProperty("graphics", "graphics", reader),
        joiningDate = joiningDate,
        timeSpentMins = timeSpentMins,
        xp = xp,
        xpPercentile = xpPercentile,
        appsPublished = appsPublished,
        appLikes = appLikes,
        appViews = appViews,
        certificates = certificates)
  }

  override fun toJson(writer: JsonWriter, value: Rewind?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("category")
    categoryAdapter.toJson(writer, value.category)
    writer.name("graphics")
    graphicsAdapter.toJson(writer, value.graphics)
    writer.name("joiningDate")
    joiningDateAdapter.toJson(writer, value.joiningDate)
    writer.name("timeSpentMins")
    longAdapter.toJson(writer, value.timeSpentMins)
    writer.name("xp")
    longAdapter.toJson(writer, value.xp)
    writer.name("xpPercentile")
    longAdapter.toJson(writer, value.xpPercentile)
    writer.name("appsPublished")
    longAdapter.toJson(writer, value.appsPublished)
    writer.name("appLikes")
    longAdapter.toJson(writer, value.appLikes)
    writer.name("appViews")
    longAdapter.toJson(writer, value.appViews)
    writer.name("certificates")
    longAdapter.toJson(writer, value.certificates)
    writer.endObject()
  }

  /**
   * 28 is the exact length: 21 for the prefix, 6 for Rewind and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Rewind").append(')')
  }
}
