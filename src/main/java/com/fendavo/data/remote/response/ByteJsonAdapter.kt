/*
 * Converts Byte to and from a JSON object. The fields are four required strings and the optional
 * ingredient and question objects. While reading, fromJson clears one bit of an int mask for each
 * optional key it meets. If both optional keys were seen, it calls the normal constructor.
 * Otherwise it calls, by reflection, the constructor that takes the mask and fills in declared
 * defaults for the parameters whose bits are still set. That constructor is looked up once and
 * cached in constructorRef.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class ByteJsonAdapter(moshi: Moshi) : JsonAdapter<Byte>() {

  /**
   * Indices 4 and 5 here match bits 0x10 and 0x20 in the mask, which are the fifth and sixth
   * constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activityId", "byteId", "category",
      "resId", "ingredient", "question")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "activityId")

  private val ingredientAdapter: JsonAdapter<Byte.Ingredient?> =
      moshi.adapter(Byte.Ingredient::class.java, emptySet(), "ingredient")

  private val questionAdapter: JsonAdapter<Byte.Question?> =
      moshi.adapter(Byte.Question::class.java, emptySet(), "question")

  /**
   * This cache starts empty and is filled on the first read that misses an optional key. Two
   * threads racing may both look it up, and either stored result works.
   */
  @Volatile
  private var constructorRef: Constructor<Byte>? = null

  /**
   * 26 = 21 for "GeneratedJsonAdapter(" + 4 for "Byte" + 1 for ')'.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Byte").append(')')
  }

  override fun fromJson(reader: JsonReader): Byte {
    reader.beginObject()

    var activityId: String? = null
    var byteId: String? = null
    var category: String? = null
    var resId: String? = null
    var ingredient: Byte.Ingredient? = null
    var question: Byte.Question? = null
    // -1 has every bit set, so at the start every defaultable parameter is marked to take its
    // default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> activityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityId", "activityId", reader)
        1 -> byteId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("byteId", "byteId", reader)
        2 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
        3 -> resId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resId", "resId", reader)
        4 -> {
          ingredient = ingredientAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null. An explicit null is therefore
          // passed as null, not replaced by the default.
          mask = mask and 0x10.inv()
        }
        5 -> {
          question = questionAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffffcf is -1 with bits 0x10 and 0x20 cleared, which is reached only when both ingredient
    // and question appeared. Example: only ingredient present gives 0xffffffef, bit 0x20 is still
    // set, and the else branch gives question its default.
    if (mask == 0xffffffcf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Byte(
          activityId ?: throw Util.missingProperty("activityId", "activityId", reader),
          byteId ?: throw Util.missingProperty("byteId", "byteId", reader),
          category ?: throw Util.missingProperty("category", "category", reader),
          resId ?: throw Util.missingProperty("resId", "resId", reader),
          ingredient,
          question
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
      // The parameter types must match the six fields, then the primitive int mask, then the
      // marker class, or getDeclaredConstructor throws NoSuchMethodException.
      val constructor: Constructor<Byte> = localConstructorRef ?:
          Byte::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Byte.Ingredient::class.java,
          Byte.Question::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Required strings are still checked here. The mask only controls ingredient and question,
      // and the trailing marker argument is always null.
      return constructor.newInstance(
          activityId ?: throw Util.missingProperty("activityId", "activityId", reader),
          byteId ?: throw Util.missingProperty("byteId", "byteId", reader),
          category ?: throw Util.missingProperty("category", "category", reader),
          resId ?: throw Util.missingProperty("resId", "resId", reader),
          ingredient,
          question,
          mask,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value: Byte?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // toJson writes both optional keys even when their values are null, so the output never omits
    // a key.
    writer.beginObject()
    writer.name("activityId")
    stringAdapter.toJson(writer, value.activityId)
    writer.name("byteId")
    stringAdapter.toJson(writer, value.byteId)
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("resId")
    stringAdapter.toJson(writer, value.resId)
    writer.name("ingredient")
    ingredientAdapter.toJson(writer, value.ingredient)
    writer.name("question")
    questionAdapter.toJson(writer, value.question)
    writer.endObject()
  }
}
