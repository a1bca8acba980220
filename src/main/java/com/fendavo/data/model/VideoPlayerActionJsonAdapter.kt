/*
 * Converts VideoPlayerAction to and from JSON, with type required and five optional boolean flags.
 * fromJson records which flags were actually read in the bit mask mask0. If every flag was
 * present, it calls the constructor directly. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which is found by reflection once and then cached, so absent flags get their
 * declared defaults. toJson always names all six keys.
 */
package com.fendavo.data.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
internal class VideoPlayerActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoPlayerAction>() {

  /**
   * Positions here are the branch numbers in fromJson: 0 is type, and 1 to 5 match mask bits 1 to
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "startFallbackToNativeTimer", "startFailCountIncreaseTimer", "forceWeb", "forceNative", "directToNative")

  private val typeAdapter: JsonAdapter<VideoPlayerAction.Type> = moshi.adapter(VideoPlayerAction.Type::class.java,
      emptySet(), "type")

  /**
   * One adapter is shared by all five flags; the label only names the first flag in error
   * messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "startFallbackToNativeTimer")

  @Volatile
  private var constructorCache: Constructor<VideoPlayerAction>? = null

  override fun toJson(writer: JsonWriter, value: VideoPlayerAction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("startFallbackToNativeTimer")
    booleanAdapter.toJson(writer, value.startFallbackToNativeTimer)
    writer.name("startFailCountIncreaseTimer")
    booleanAdapter.toJson(writer, value.startFailCountIncreaseTimer)
    writer.name("forceWeb")
    booleanAdapter.toJson(writer, value.forceWeb)
    writer.name("forceNative")
    booleanAdapter.toJson(writer, value.forceNative)
    writer.name("directToNative")
    booleanAdapter.toJson(writer, value.directToNative)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): VideoPlayerAction {
    var type: VideoPlayerAction.Type? = null
    // The flags start at false as placeholders. For keys never read, the value is ignored because
    // the set mask bit tells the defaults constructor to use the declared default.
    var startFallbackToNativeTimer: Boolean? = false
    var startFailCountIncreaseTimer: Boolean? = false
    var forceWeb: Boolean? = false
    var forceNative: Boolean? = false
    var directToNative: Boolean? = false
    reader.beginObject()
    // -1 sets every bit. Bit 0 is never cleared because type has no default, and each flag that is
    // read clears its own bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          startFallbackToNativeTimer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "startFallbackToNativeTimer", "startFallbackToNativeTimer", reader)
          // 0xfffffffd clears bit 1; the later branches clear bits 2 to 5 in the same way.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          startFailCountIncreaseTimer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "startFailCountIncreaseTimer", "startFailCountIncreaseTimer", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          forceWeb = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "forceWeb", "forceWeb", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          forceNative = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "forceNative", "forceNative", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          directToNative = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "directToNative", "directToNative", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown keys are dropped with their values, so extra fields never affect the mask.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xffffffc1 only when bits 1 to 5 are all cleared, for example -1 with all
    // five flags read. With only forceWeb read the mask is 0xfffffff7, which differs, so the
    // reflective path is taken.
    if (mask0 == 0xffffffc1.toInt()) {
      // All parameters' arguments were explicitly set so we can call the constructor directly
      var result = VideoPlayerAction(type = type ?: throw Util.missingProperty("type", "type", reader),
          startFallbackToNativeTimer = startFallbackToNativeTimer as Boolean,
          startFailCountIncreaseTimer = startFailCountIncreaseTimer as Boolean, forceWeb = forceWeb as Boolean,
          forceNative = forceNative as Boolean, directToNative = directToNative as Boolean)
      return result
    }
    // Reflectively invoke the synthetic defaults constructor for default parameters
    var localConstructor = constructorCache
    if (localConstructor == null) {
      // The parameter list is the six properties followed by an int mask and the
      // DefaultConstructorMarker, which is the signature Kotlin gives a defaults constructor.
      localConstructor =
          (VideoPlayerAction::class.java).getDeclaredConstructor(VideoPlayerAction.Type::class.java,
              Boolean::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java,
              Boolean::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorCache = localConstructor
    }
    // For mask 0xfffffff7, cleared bit 3 keeps the forceWeb value that was read. Set bits 1, 2, 4
    // and 5 make those flags take their false default. The trailing null fills the marker slot.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        startFallbackToNativeTimer,
        startFailCountIncreaseTimer,
        forceWeb,
        forceNative,
        directToNative,
        mask0,
        null)
  }

  /**
   * A capacity of 39 matches GeneratedJsonAdapter(VideoPlayerAction): 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VideoPlayerAction").append(')') }
}
