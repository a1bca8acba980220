/*
 * Maps the streak detail object between JSON and MyAllStreakDetail, requiring all four keys.
 * fromJson hands info and each list element to the adapters Moshi supplies for StreakInfo,
 * Benchmark and MyStreak, so their rules and failures apply to the nested values. toJson writes
 * the same keys in a fixed order through the same adapters.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyAllStreakDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyAllStreakDetail>() {
  /**
   * The index order matches the when branches: 0 is info, 1 is benchmarks, 2 is myStreaks and 3 is
   * metaCategory. Any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("info", "benchmarks", "myStreaks",
      "metaCategory")

  private val infoAdapter: JsonAdapter<StreakInfo> = moshi.adapter(StreakInfo::class.java,
      emptySet(), "info")

  /**
   * Types.newParameterizedType builds List<Benchmark> at runtime, because a class literal cannot
   * carry the element type.
   */
  private val benchmarksAdapter: JsonAdapter<List<Benchmark>> = moshi.adapter(Types.newParameterizedType(List::class.java, Benchmark::class.java), emptySet(), "benchmarks")

  private val myStreaksAdapter: JsonAdapter<List<MyStreak>> = moshi.adapter(Types.newParameterizedType(List::class.java, MyStreak::class.java), emptySet(), "myStreaks")

  private val metaCategoryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "metaCategory")

  override fun fromJson(reader: JsonReader): MyAllStreakDetail {
    var info: StreakInfo? = null
    var benchmarks: List<Benchmark>? = null
    var myStreaks: List<MyStreak>? = null
    var metaCategory: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          info = infoAdapter.fromJson(reader)
          if (info == null) {
            throw Util.unexpectedNull("info", "info", reader)
          }
        }
        1 -> {
          // An empty array gives an empty list and passes. An array with a bad element throws from
          // the element adapter and ends the whole parse.
          benchmarks = benchmarksAdapter.fromJson(reader)
          if (benchmarks == null) {
            throw Util.unexpectedNull("benchmarks", "benchmarks", reader)
          }
        }
        2 -> {
          myStreaks = myStreaksAdapter.fromJson(reader)
          if (myStreaks == null) {
            throw Util.unexpectedNull("myStreaks", "myStreaks", reader)
          }
        }
        3 -> {
          metaCategory = metaCategoryAdapter.fromJson(reader)
          if (metaCategory == null) {
            throw Util.unexpectedNull("metaCategory", "metaCategory", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, whatever the
          // value's nesting.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order. A body with info, benchmarks and myStreaks but no
    // metaCategory fails at the last check, while one missing both info and metaCategory fails
    // naming info.
    if (info == null) {
      throw Util.missingProperty("info", "info", reader)
    }
    if (benchmarks == null) {
      throw Util.missingProperty("benchmarks", "benchmarks", reader)
    }
    if (myStreaks == null) {
      throw Util.missingProperty("myStreaks", "myStreaks", reader)
    }
    if (metaCategory == null) {
      throw Util.missingProperty("metaCategory", "metaCategory", reader)
    }
    return MyAllStreakDetail(
        info = info,
        benchmarks = benchmarks,
        myStreaks = myStreaks,
        metaCategory = metaCategory
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MyAllStreakDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    infoAdapter.toJson(writer, value_.info)
    writer.name("benchmarks")
    benchmarksAdapter.toJson(writer, value_.benchmarks)
    writer.name("myStreaks")
    myStreaksAdapter.toJson(writer, value_.myStreaks)
    writer.name("metaCategory")
    metaCategoryAdapter.toJson(writer, value_.metaCategory)
    writer.endObject()
  }

  /**
   * Capacity 39 is 21 prefix characters, plus 17 for MyAllStreakDetail, plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MyAllStreakDetail").append(')')
  }
}
