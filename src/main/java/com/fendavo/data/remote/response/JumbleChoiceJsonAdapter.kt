/*
 * Converts JumbleChoice values to and from JSON objects with the keys position, text, imageUrl,
 * correct and choice, where the key choice maps to the userChoice property. fromJson reads each
 * key into a local and skips unknown keys. It also records in a bit mask whether choice was
 * present, then builds the object directly when it was, or through a reflectively found defaults
 * constructor when it was not. toJson writes all five keys in a fixed order, using the same
 * delegate adapters built once from the Moshi instance.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class JumbleChoiceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JumbleChoice>() {
  /**
   * selectName returns the index in this list, so the when branches 0 to 4 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("position", "text",
      "imageUrl", "correct", "choice")

  /**
   * Primitive long adapter shared by position and choice.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "correct")

  @Volatile
  private var constructorCache: Constructor<JumbleChoice>? = null

  override fun fromJson(reader: JsonReader): JumbleChoice {
    var position: Long? = null
    var text: String? = null
    var imageUrl: String? = null
    var correct: Long? = null
    var choice: Long = 0L
    // Starts with every bit set. Bit 4 stands for the fifth constructor parameter, userChoice, and
    // is cleared only when choice is read. So -1 means choice was absent, and 0xffffffef means it
    // was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          position = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
        }
        1 -> {
          // No null check here: text and imageUrl accept a JSON null, and they stay null when
          // absent.
          text = stringAdapter.fromJson(reader)
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
        }
        3 -> {
          correct = nullableLongAdapter.fromJson(reader)
        }
        4 -> {
          // A JSON null here fails with an error that names both the property userChoice and the
          // key choice.
          choice = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userChoice", "choice",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Only the choice bit can change, so this branch runs exactly when choice was in the JSON. The
    // parameters left out of this call take their Kotlin defaults.
    if (mask0 == 0xffffffef.toInt()) {
      // All JSON properties with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return JumbleChoice(
          position = position ?: throw Util.missingProperty("position", "position", reader),
          text = text,
          imageUrl = imageUrl,
          correct = correct,
          userChoice = choice
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumbleChoice> = this.constructorCache ?:
          JumbleChoice::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // Bits still set in mask0 tell the constructor to use defaults, so the six literals after
      // choice are replaced by defaults. With mask0 at -1, userChoice also takes its default
      // instead of the 0L passed. Position is required in both branches.
      return localConstructor.newInstance(
          position ?: throw Util.missingProperty("position", "position", reader),
          text,
          imageUrl,
          correct,
          choice,
          null,
          false,
          0L,
          0L,
          false,
          false,
          mask0,
          null // DefaultConstructorMarker
      )
    }
  }

  /**
   * Rejects a null value; writing null requires the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: JumbleChoice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("position")
    longAdapter.toJson(writer, value.position)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("correct")
    nullableLongAdapter.toJson(writer, value.correct)
    writer.name("choice")
    longAdapter.toJson(writer, value.userChoice)
    writer.endObject()
  }

  /**
   * Capacity 34 is 21 characters for the prefix, 12 for JumbleChoice and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("JumbleChoice").append(')')
  }
}
