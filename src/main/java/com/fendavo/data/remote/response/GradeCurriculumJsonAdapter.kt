/*
 * Reads and writes GradeCurriculum as a JSON object with five required members, taking the id
 * property from the JSON key "_id" and each other property from the key of the same name. fromJson
 * stores each known member in a nullable local as it arrives and skips unknown keys. It builds the
 * object only after the closing brace, so members may come in any order and a repeated key keeps
 * its last value. All four string members share one adapter, and the subject list uses a
 * parameterized List<Subject> adapter, both fetched from the Moshi instance passed in.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GradeCurriculumJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GradeCurriculum>() {
  /**
   * The name order must match the when branches in fromJson: selectName gives 0 for "_id", 4 for
   * "subjects" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "code", "title",
      "currentSubjectId", "subjects")

  /**
   * The four string members (id, code, title and currentSubjectId) all read and write through this
   * one adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val subjectsAdapter: JsonAdapter<List<Subject>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Subject::class.java), emptySet(),
      "subjects")

  /**
   * The capacity 37 is the length of "GeneratedJsonAdapter(GradeCurriculum)": 21 for the prefix,
   * 15 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GradeCurriculum").append(')') }

  public override fun fromJson(reader: JsonReader): GradeCurriculum {
    var id: String? = null
    var code: String? = null
    var title: String? = null
    var currentSubjectId: String? = null
    var subjects: List<Subject>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws at once, and the error names both the Kotlin property
        // and the JSON key, here "id" and "_id".
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> currentSubjectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentSubjectId",
            "currentSubjectId", reader)
        4 -> subjects = subjectsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subjects",
            "subjects", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue drop the unknown key together with its whole value, including
          // any nested object or array, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // The missing-property checks run only after the whole object is consumed, so an absent key,
    // such as no "subjects" member, throws instead of taking a default.
    reader.endObject()
    return GradeCurriculum(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        currentSubjectId = currentSubjectId ?: throw Util.missingProperty("currentSubjectId",
            "currentSubjectId", reader),
        subjects = subjects ?: throw Util.missingProperty("subjects", "subjects", reader)
    )
  }

  /**
   * A null value is rejected here; a caller that needs to write null must wrap the adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: GradeCurriculum?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The id goes out under "_id", the same key fromJson reads, so output written here parses
    // back.
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("currentSubjectId")
    stringAdapter.toJson(writer, value_.currentSubjectId)
    writer.name("subjects")
    subjectsAdapter.toJson(writer, value_.subjects)
    writer.endObject()
  }
}
