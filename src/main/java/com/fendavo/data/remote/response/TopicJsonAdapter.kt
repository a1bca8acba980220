/*
 * Reads and writes Topic objects as JSON through Moshi's streaming reader and writer. The Moshi
 * instance given at construction supplies one child adapter per value type, and fields of the same
 * type share an adapter. fromJson collects fields into nullable locals in whatever key order the
 * JSON uses, then checks the required ones while building the Topic. toJson writes all six keys in
 * a fixed order.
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
public class TopicJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Topic>() {
  /**
   * The capacity 27 equals the length of the appended text: 21 + 5 + 1 characters.
   */
  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Topic").append(')')
    }

  /**
   * selectName returns positions in this list, so "_id" is 0 and "projects" is 5, and the when
   * branches in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "icon",
      "progressPct", "chapters", "projects")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The boxed Long type lets this adapter yield null, and progressPct keeps null as a valid value.
   */
  private val progressPctAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "progressPct")

  private val chaptersAdapter: JsonAdapter<List<Chapter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Chapter::class.java), emptySet(),
      "chapters")

  private val projectsAdapter: JsonAdapter<List<Project>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Project::class.java), emptySet(),
      "projects")

  public override fun fromJson(reader: JsonReader): Topic {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var progressPct: Long? = null
    var chapters: List<Chapter>? = null
    var projects: List<Project>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and progressPct have no null check, so a JSON null or a missing key leaves them null
        // in the Topic.
        0 -> id = idAdapter.fromJson(reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // icon is read with the same String adapter as title.
        2 -> icon = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        3 -> progressPct = progressPctAdapter.fromJson(reader)
        4 -> chapters = chaptersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chapters",
            "chapters", reader)
        5 -> projects = projectsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projects",
            "projects", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, nested objects included, so
          // extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object has been read. For {"title":"A"} the
    // loop succeeds, and construction then throws for icon, the first missing required argument.
    return Topic(
        id = id,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        progressPct = progressPct,
        chapters = chapters ?: throw Util.missingProperty("chapters", "chapters", reader),
        projects = projects ?: throw Util.missingProperty("projects", "projects", reader)
    )
  }

  /**
   * A null Topic is rejected. For a non-null one, every field is passed to its adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: Topic?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    idAdapter.toJson(writer, value_.id)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("icon")
    titleAdapter.toJson(writer, value_.icon)
    writer.name("progressPct")
    progressPctAdapter.toJson(writer, value_.progressPct)
    writer.name("chapters")
    chaptersAdapter.toJson(writer, value_.chapters)
    writer.name("projects")
    projectsAdapter.toJson(writer, value_.projects)
    writer.endObject()
  }
}
