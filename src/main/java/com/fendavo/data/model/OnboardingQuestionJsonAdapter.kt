/*
 * Converts OnboardingQuestion to and from JSON with Moshi. fromJson reads the keys in any order
 * into nullable locals, skips unknown keys, and checks after the object closes that every required
 * field was seen. prevQuestion is the only field allowed to be absent or null. The three string
 * fields share one adapter, and options is read element by element through the adapter Moshi
 * supplies for OnboardingOption. toJson writes all six keys in a fixed order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OnboardingQuestionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingQuestion>() {
  /**
   * Branch numbers in fromJson are positions in this table: for example, "prevQuestion" is 3 and
   * "position" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "statement",
      "prevQuestion", "options", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the boxed Long type, so a JSON null yields a null prevQuestion instead of an error.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "prevQuestion")

  private val listOfOnboardingOptionAdapter: JsonAdapter<List<OnboardingOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingOption::class.java),
      emptySet(), "options")

  /**
   * Uses the primitive long type, so position cannot hold null and is checked explicitly when
   * read.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "position")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OnboardingQuestion").append(')') }

  public override fun fromJson(reader: JsonReader): OnboardingQuestion {
    var id: String? = null
    var type: String? = null
    var statement: String? = null
    var prevQuestion: Long? = null
    var options: List<OnboardingOption>? = null
    var position: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> statement = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statement", "statement", reader)
        // This is the only branch with no null check, so an explicit null and a missing key both
        // leave prevQuestion null.
        3 -> prevQuestion = this.nullableLongAdapter.fromJson(reader)
        4 -> options = this.listOfOnboardingOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
        5 -> position = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = id
    if (result0 == null) throw Util.missingProperty("id", "id", reader)
    var result1 = type
    if (result1 == null) throw Util.missingProperty("type", "type", reader)
    var result2 = statement
    if (result2 == null) throw Util.missingProperty("statement", "statement", reader)
    // The result numbering skips prevQuestion, so result3 holds options and result4 holds
    // position.
    var result3 = options
    if (result3 == null) throw Util.missingProperty("options_", "options", reader)
    var result4 = position
    if (result4 == null) throw Util.missingProperty("position", "position", reader)
    // prevQuestion is passed through unchecked, since the model declares it as Long?.
    return OnboardingQuestion(
        id = result0,
        type = result1,
        statement = result2,
        prevQuestion = prevQuestion,
        options = result3,
        position = result4
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OnboardingQuestion?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("statement")
    this.stringAdapter.toJson(writer, value_.statement)
    writer.name("prevQuestion")
    // Whether a null prevQuestion appears as JSON null or is dropped along with its name depends
    // on the writer's serializeNulls setting.
    this.nullableLongAdapter.toJson(writer, value_.prevQuestion)
    writer.name("options")
    this.listOfOnboardingOptionAdapter.toJson(writer, value_.options)
    writer.name("position")
    this.longAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
