/*
 * Reads and writes FenlaRaNativeAction JSON without reflecting over its fields. fromJson decodes
 * each known key and clears that key's bit in a mask. If all five keys appeared, it calls the
 * constructor directly; otherwise the Kotlin default-argument constructor receives the mask, so
 * the missing fields take their declared defaults. toJson writes the five keys in a fixed order.
 */
package com.fendavo.data.model

import com.fendavo.data.model.FenlaRaNativeAction.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FenlaRaNativeActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FenlaRaNativeAction>() {
  /**
   * Option indexes 0 to 4 must stay in the same order as the when branches and the mask bits
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "competitionId", "data",
      "addon", "extra")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  /**
   * This one adapter serves all four nullable string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "competitionId")

  @Volatile
  private var cachedConstructor: Constructor<FenlaRaNativeAction>? = null

  override fun fromJson(reader: JsonReader): FenlaRaNativeAction {
    var type: Type? = null
    var competitionId: String? = null
    var data: String? = null
    var addon: String? = null
    var extra: String? = null
    // The mask starts with every bit set, and each decoded key clears its own bit: bit 0 is type,
    // up to bit 4 for extra.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for type throws instead of falling back to UNKNOWN; only an absent
        // key gets the default.
        0 -> {
          // type
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // competitionId
          competitionId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // data
          data = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // addon
          addon = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // extra
          extra = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all cleared. For example, {"type":"SAVE","data":"x"}
    // leaves 0xfffffffa, so the else branch runs and competitionId, addon and extra take their
    // defaults.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters present, invoke the constructor.
      FenlaRaNativeAction(
          type = type!!,
          competitionId = competitionId,
          data = data,
          addon = addon,
          extra = extra
      )
    } else {
      // The synthetic constructor takes the five values, the mask and a marker; it is looked up on
      // first need and then cached.
      val localConstructor = cachedConstructor
          ?: FenlaRaNativeAction::class.java.getDeclaredConstructor(
              Type::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { cachedConstructor = it }
      localConstructor.newInstance(
          type,
          competitionId,
          data,
          addon,
          extra,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: FenlaRaNativeAction?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, `value`.type)
    writer.name("competitionId")
    stringAdapter.toJson(writer, `value`.competitionId)
    writer.name("data")
    stringAdapter.toJson(writer, `value`.data)
    writer.name("addon")
    stringAdapter.toJson(writer, `value`.addon)
    writer.name("extra")
    stringAdapter.toJson(writer, `value`.extra)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("FenlaRaNativeAction").append(')')
    }
}
