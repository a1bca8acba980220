/*
 * Reads and writes BlocklyNativeAction as a JSON object with the keys type, materialId, data,
 * addon and extra. fromJson stores each known key in a local, clears that key's bit in a mask and
 * skips unknown keys. When every key was present it calls the data class constructor directly.
 * Otherwise a reflective constructor that takes the mask lets Kotlin fill the absent fields with
 * their declared defaults.
 */
package com.fendavo.data.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BlocklyNativeActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BlocklyNativeAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "materialId",
      "data", "addon", "extra")

  private val typeAdapter: JsonAdapter<BlocklyNativeAction.Type> =
      moshi.adapter(BlocklyNativeAction.Type::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "materialId")

  /**
   * Caches the default-filling constructor after its first lookup. Two threads racing here only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BlocklyNativeAction>? = null

  override fun fromJson(reader: JsonReader): BlocklyNativeAction {
    reader.beginObject()
    var type: BlocklyNativeAction.Type? = null
    var materialId: String? = null
    var data: String? = null
    var addon: String? = null
    var extra: String? = null
    // All bits start set; bit i means that key i has not been seen yet.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null type throws here, while an absent type falls back to UNKNOWN.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          materialId = stringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          data = stringAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          addon = stringAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          extra = stringAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with the low five bits cleared, so it matches only when all five keys
    // appeared. For example, a missing extra leaves bit 0x10 set and takes the else branch.
    if (mask == 0xffffffe0.toInt()) {
      return BlocklyNativeAction(
          type = type as BlocklyNativeAction.Type,
          materialId = materialId,
          data = data,
          addon = addon,
          extra = extra
      )
    } else {
      // Some fields were absent: use the synthetic constructor that fills in the defaults.
      val localConstructor: Constructor<BlocklyNativeAction> = this.constructorRef ?:
      BlocklyNativeAction::class.java.getDeclaredConstructor(BlocklyNativeAction.Type::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(type, materialId, data, addon, extra, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BlocklyNativeAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, even when its value is null.
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("materialId")
    stringAdapter.toJson(writer, value_.materialId)
    writer.name("data")
    stringAdapter.toJson(writer, value_.data)
    writer.name("addon")
    stringAdapter.toJson(writer, value_.addon)
    writer.name("extra")
    stringAdapter.toJson(writer, value_.extra)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BlocklyNativeAction").append(')') }
}
