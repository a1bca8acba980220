/*
 * Converts StreamModulePreview values to and from JSON with Moshi. It follows the StreamModule
 * layout but has eight keys and no progressPct. Field adapters are created once in the
 * constructor. fromJson gathers values into nullable locals by option index and then builds the
 * preview. Six fields are required, and the @Transient properties are neither read nor written, so
 * they keep their defaults.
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
class StreamModulePreviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamModulePreview>() {
  public override fun toJson(writer: JsonWriter, value_: StreamModulePreview?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("start")
    stringAdapter.toJson(writer, value_.start)
    writer.name("end")
    stringAdapter.toJson(writer, value_.end)
    writer.name("tasks")
    tasksAdapter.toJson(writer, value_.tasks)
    writer.name("reportCard")
    reportCardAdapter.toJson(writer, value_.reportCard)
    writer.name("competitions")
    competitionsAdapter.toJson(writer, value_.competitions)
    writer.endObject()
  }

  /**
   * Locals stay null until their key is read, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): StreamModulePreview {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var start: String? = null
    var end: String? = null
    var tasks: List<StreamModuleTaskPreview>? = null
    var reportCard: StreamModuleReportCardPreview? = null
    var competitions: List<StreamModuleCompetitionPreview>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices follow options, so "start" is 3 here, not 4 as in the StreamModule adapter.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails immediately through unexpectedNull.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        4 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        5 -> tasks = tasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks", "tasks",
            reader)
        // The report card and competitions are optional, so null or absence leaves them null.
        6 -> reportCard = reportCardAdapter.fromJson(reader)
        7 -> competitions = competitionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's whole value, nested content included, is skipped so reading
          // continues.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required locals that are still null mean missing keys and throw missingProperty. Transient
    // properties get their constructor defaults.
    return StreamModulePreview(
      id = id ?: throw Util.missingProperty("id", "_id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
      start = start ?: throw Util.missingProperty("start", "start", reader),
      end = end ?: throw Util.missingProperty("end", "end", reader),
      tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader),
      reportCard = reportCard,
      competitions = competitions
    )
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StreamModulePreview").append(')')
    }

  /**
   * The branch numbers in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon", "start",
      "end", "tasks", "reportCard", "competitions")

  /**
   * All five String fields share this one adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The parameterized List type lets Moshi parse each element as a StreamModuleTaskPreview.
   */
  private val tasksAdapter: JsonAdapter<List<StreamModuleTaskPreview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamModuleTaskPreview::class.java),
      emptySet(), "tasks")

  private val reportCardAdapter: JsonAdapter<StreamModuleReportCardPreview> =
      moshi.adapter(StreamModuleReportCardPreview::class.java, emptySet(), "reportCard")

  private val competitionsAdapter: JsonAdapter<List<StreamModuleCompetitionPreview>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StreamModuleCompetitionPreview::class.java), emptySet(), "competitions")
}
