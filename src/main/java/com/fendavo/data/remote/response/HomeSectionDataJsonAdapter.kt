/*
 * Converts HomeSectionData to and from a JSON object with five required keys, handing each value
 * to a delegate adapter taken from Moshi when this adapter is built. fromJson gathers values into
 * locals while scanning the object and builds the result only after the object closes, while
 * toJson writes the five keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeSectionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeSectionData>() {
  /**
   * selectName returns a name's index in this list, or -1 if it is absent, so the order here must
   * match the 0 to 4 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stars", "course",
      "competition", "codingGuru", "footer")

  private val starsAdapter: JsonAdapter<HomeStarsData> = moshi.adapter(HomeStarsData::class.java,
      emptySet(), "stars")

  private val courseAdapter: JsonAdapter<HomeCourseData> = moshi.adapter(HomeCourseData::class.java,
      emptySet(), "course")

  private val competitionAdapter: JsonAdapter<HomeCompetitionData> =
      moshi.adapter(HomeCompetitionData::class.java, emptySet(), "competition")

  private val codingGuruAdapter: JsonAdapter<HomeCodingGuruData> =
      moshi.adapter(HomeCodingGuruData::class.java, emptySet(), "codingGuru")

  private val footerAdapter: JsonAdapter<HomeFooterData> = moshi.adapter(HomeFooterData::class.java,
      emptySet(), "footer")

  /**
   * Keys may arrive in any order, and a key given more than once keeps its last value.
   */
  override fun fromJson(reader: JsonReader): HomeSectionData {
    var stars: HomeStarsData? = null
    var course: HomeCourseData? = null
    var competition: HomeCompetitionData? = null
    var codingGuru: HomeCodingGuruData? = null
    var footer: HomeFooterData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, so {"stars": null} throws here rather than
        // reaching the missing-key check below.
        0 -> stars = starsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stars", "stars",
            reader)
        1 -> course = courseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course", "course",
            reader)
        2 -> competition = competitionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("competition", "competition", reader)
        3 -> codingGuru = codingGuruAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("codingGuru", "codingGuru", reader)
        4 -> footer = footerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("footer", "footer",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next name; skipping only
          // the name would leave the value where the next name is expected.
          reader.skipValue()
        }
      }
    }
    // Missing keys are found only after the whole object is consumed, and the first absent one in
    // stars, course, competition, codingGuru, footer order is the one reported.
    reader.endObject()
    return HomeSectionData(
        stars = stars ?: throw Util.missingProperty("stars", "stars", reader),
        course = course ?: throw Util.missingProperty("course", "course", reader),
        competition = competition ?: throw Util.missingProperty("competition", "competition", reader),
        codingGuru = codingGuru ?: throw Util.missingProperty("codingGuru", "codingGuru", reader),
        footer = footer ?: throw Util.missingProperty("footer", "footer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HomeSectionData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stars")
    starsAdapter.toJson(writer, value.stars)
    writer.name("course")
    courseAdapter.toJson(writer, value.course)
    writer.name("competition")
    competitionAdapter.toJson(writer, value.competition)
    writer.name("codingGuru")
    codingGuruAdapter.toJson(writer, value.codingGuru)
    writer.name("footer")
    footerAdapter.toJson(writer, value.footer)
    writer.endObject()
  }

  /**
   * The capacity of 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HomeSectionData").append(')') }
}
