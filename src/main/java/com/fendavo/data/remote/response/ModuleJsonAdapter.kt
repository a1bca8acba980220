/*
 * Converts Module objects to and from JSON objects keyed _id, title, trialAvailable and materials.
 * fromJson reads keys in any order into local variables and checks the required ones once the
 * object closes. toJson writes all four keys in a fixed order. The three adapters are built once
 * in the constructor and shared by both directions.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ModuleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Module>() {
  /**
   * selectName returns the index of a matched key in this list, or -1 for any other key, so this
   * order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "trialAvailable",
      "materials")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The boxed Boolean type lets this adapter carry JSON null, so trialAvailable is the one key
   * that may be null or absent.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "trialAvailable")

  private val materialsAdapter: JsonAdapter<List<Material>> = moshi.adapter(Types.newParameterizedType(List::class.java, Material::class.java), emptySet(), "materials")

  override fun fromJson(reader: JsonReader): Module {
    var id: String? = null
    var title: String? = null
    var trialAvailable: Boolean? = null
    var materials: List<Material>? = null
    reader.beginObject()
    // A repeated key overwrites its earlier value. For example,
    // {"_id":"a","title":"T","materials":[]} gives Module("a", "T", null, []).
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "_id", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> trialAvailable = nullableBooleanAdapter.fromJson(reader)
        3 -> {
          materials = materialsAdapter.fromJson(reader)
          if (materials == null) {
            throw Util.unexpectedNull("materials", "materials", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader on the next key, even when
          // the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An explicit JSON null for a required key already threw inside the loop. A key that never
    // appeared fails here, with id checked first, then title, then materials.
    if (id == null) {
      throw Util.missingProperty("id", "_id", reader)
    }
    if (title == null) {
      throw Util.missingProperty("title", "title", reader)
    }
    if (materials == null) {
      throw Util.missingProperty("materials", "materials", reader)
    }
    return Module(
        id = id,
        title = title,
        trialAvailable = trialAvailable,
        materials = materials
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Module?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("trialAvailable")
    nullableBooleanAdapter.toJson(writer, value_.trialAvailable)
    writer.name("materials")
    materialsAdapter.toJson(writer, value_.materials)
    writer.endObject()
  }

  /**
   * Capacity 28 is the exact length of the text: 21 prefix characters, 6 for Module and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Module").append(')')
  }
}
