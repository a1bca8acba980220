/*
 * Converts FenlaRaWebAction to and from JSON, mapping the competitionFullDetail property to the
 * "competition" key. fromJson records in a bit mask which of the two keys appeared. It uses the
 * direct constructor only when both appeared; otherwise the default-argument constructor fills in
 * the rest.
 */
package com.fendavo.data.model

import com.fendavo.data.model.FenlaRaWebAction.Type
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FenlaRaWebActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FenlaRaWebAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "competition")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val competitionAdapter: JsonAdapter<CompetitionFullDetail?> =
      moshi.adapter(CompetitionFullDetail::class.java, emptySet(), "competitionFullDetail")

  @Volatile
  private var cachedConstructor: Constructor<FenlaRaWebAction>? = null

  override fun fromJson(reader: JsonReader): FenlaRaWebAction {
    var type: Type? = null
    var competition: CompetitionFullDetail? = null
    // Bit 0 tracks type and bit 1 tracks competition; both start set, which means absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type throws, while a null competition is accepted and still counts as
        // present.
        0 -> {
          // type
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // competition
          competition = competitionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their values, so extra fields from the sender
          // don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared. For example, {"competition":{...}} alone leaves
    // 0xfffffffe, so bit 0 stays set and type defaults to UNKNOWN.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters present, invoke the constructor.
      FenlaRaWebAction(
          type = type!!,
          competitionFullDetail = competition
      )
    } else {
      // Its parameters are the two fields, the mask int and the marker type; the trailing null
      // passed below fills the marker.
      val localConstructor = cachedConstructor
          ?: FenlaRaWebAction::class.java.getDeclaredConstructor(
              Type::class.java, CompetitionFullDetail::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { cachedConstructor = it }
      localConstructor.newInstance(
          type,
          competition,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: FenlaRaWebAction?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, `value`.type)
    writer.name("competition")
    competitionAdapter.toJson(writer, `value`.competitionFullDetail)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FenlaRaWebAction").append(')')
    }
}
