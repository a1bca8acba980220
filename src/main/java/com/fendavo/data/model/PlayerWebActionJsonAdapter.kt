/*
 * Reads and writes PlayerWebAction as a JSON object with the keys "type" and "package". fromJson
 * records in a bitmask which keys appeared. If both came, it calls the ordinary constructor.
 * Otherwise it passes the mask to the defaults-aware constructor, so missing fields take their
 * declared defaults. That constructor is found by reflection once and then cached. toJson always
 * writes both keys, including a null package.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlayerWebActionJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerWebAction>() {
  /**
   * selectName returns the index in this list, so 0 means "type" and 1 means "package"; any other
   * key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "package")

  private val nullableTypeAdapter: JsonAdapter<PlayerWebAction.Type> =
      moshi.adapter(PlayerWebAction.Type::class.java, emptySet(), "type")

  private val nullablePkgAdapter: JsonAdapter<Pkg?> =
      moshi.adapter(Pkg::class.java, emptySet(), "pkg")

  /**
   * Shared across threads; if two threads race here, each just repeats the reflective lookup
   * before storing the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PlayerWebAction>? = null

  public override fun fromJson(reader: JsonReader): PlayerWebAction {
    reader.beginObject()
    var type: PlayerWebAction.Type? = null
    var pkg: Pkg? = null

    // A parameter's bit is cleared once its value was read, so its default is not used
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null for "type" throws rather than falling back to UNKNOWN.
          type = this.nullableTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0x1.inv()
        }

        1 -> {
          pkg = this.nullablePkgAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
      }
    }

    reader.endObject()
    // -1 with bits 0 and 1 cleared is -4, so both keys were read and type is non-null, which makes
    // the cast hold.
    if (mask == -4) {
      return PlayerWebAction(type as PlayerWebAction.Type, pkg)
    }

    val localCtor = this.constructorRef
      ?: PlayerWebAction::class.java.getDeclaredConstructor(
        PlayerWebAction.Type::class.java,
        Pkg::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }

    // Bits still set in mask tell the constructor which parameters take their defaults. For
    // example, with only "package" present, mask is -1 with bit 1 cleared, which is -3, so type
    // becomes UNKNOWN.
    return localCtor.newInstance(type, pkg, mask, null)
  }

  public override fun toJson(writer: JsonWriter, value: PlayerWebAction?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    this.nullableTypeAdapter.toJson(writer, value.type)
    writer.name("package")
    this.nullablePkgAdapter.toJson(writer, value.pkg)
    writer.endObject()
  }

  public override fun toString(): String {
    return "GeneratedJsonAdapter(" + "PlayerWebAction" + ")"
  }
}
