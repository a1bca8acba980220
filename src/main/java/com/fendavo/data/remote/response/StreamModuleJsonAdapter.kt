/*
 * Converts StreamModule values to and from JSON objects with Moshi. The constructor asks Moshi
 * once for one adapter per field type, and both directions reuse those adapters. toJson writes the
 * nine keys in a fixed order. fromJson matches each key to an index through options, stores the
 * value in a nullable local and builds StreamModule only after the object closes. Seven fields are
 * required, while reportCard and competitions may be absent or null.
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
class StreamModuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamModule>() {
  /**
   * A null top-level value throws instead of being written as JSON null. Each field is handed to
   * its own adapter, so how a null reportCard or competitions is written depends on that adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: StreamModule?): Unit {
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
    writer.name("progressPct")
    longAdapter.toJson(writer, value_.progressPct)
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
   * Every local starts as null, so after the loop null means the key never appeared. If a key
   * appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): StreamModule {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var progressPct: Long? = null
    var start: String? = null
    var end: String? = null
    var tasks: List<StreamModuleTask>? = null
    var reportCard: ModuleReportCard? = null
    var competitions: List<ModuleCompetition>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 for any other name. For example,
      // "progressPct" gives 3 and "extra" gives -1.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails at once, and the error names both the property
        // and the JSON key ("id" and "_id").
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> progressPct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPct",
            "progressPct", reader)
        4 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start",
            reader)
        5 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        6 -> tasks = tasksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks", "tasks",
            reader)
        // The optional fields take null or absence without error and stay null in the result.
        7 -> reportCard = reportCardAdapter.fromJson(reader)
        8 -> competitions = competitionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means its key was missing, and missingProperty reports
    // it.
    return StreamModule(
      id = id ?: throw Util.missingProperty("id", "_id", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
      progressPct = progressPct ?: throw Util.missingProperty("progressPct", "progressPct", reader)
          ,
      start = start ?: throw Util.missingProperty("start", "start", reader),
      end = end ?: throw Util.missingProperty("end", "end", reader),
      tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader),
      reportCard = reportCard,
      competitions = competitions
    )
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("StreamModule").append(')')
    }

  /**
   * The order of these names must match the branch numbers in fromJson. Inserting a name shifts
   * every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon",
      "progressPct", "start", "end", "tasks", "reportCard", "competitions")

  /**
   * All five String fields share this one adapter, even though it was created under the name "id".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the primitive long type, so progressPct is read as a JSON number into a Long.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "progressPct")

  /**
   * newParameterizedType builds the List<StreamModuleTask> type, so Moshi can supply an element
   * adapter for each task.
   */
  private val tasksAdapter: JsonAdapter<List<StreamModuleTask>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamModuleTask::class.java),
      emptySet(), "tasks")

  private val reportCardAdapter: JsonAdapter<ModuleReportCard> =
      moshi.adapter(ModuleReportCard::class.java, emptySet(), "reportCard")

  private val competitionsAdapter: JsonAdapter<List<ModuleCompetition>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ModuleCompetition::class.java),
      emptySet(), "competitions")
}
