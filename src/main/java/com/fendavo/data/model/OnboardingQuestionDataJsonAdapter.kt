/*
 * Converts OnboardingQuestionData to and from JSON with Moshi. fromJson accepts the object's keys
 * in any order, matches each against a fixed name table and keeps its value in a nullable local.
 * Once the object closes, any field still null raises a missing-property error. Both question
 * lists go through one shared list adapter, which hands each element to the adapter Moshi supplies
 * for OnboardingQuestion. toJson writes the four keys in a fixed order.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OnboardingQuestionDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnboardingQuestionData>() {
  /**
   * selectName returns the position of a key in this table, so the order here must match the 0 to
   * 3 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "maxQuestions", "en", "hi")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "maxQuestions")

  /**
   * Shared by en and hi; the last argument only names the field in error messages.
   */
  private val listOfOnboardingQuestionAdapter: JsonAdapter<List<OnboardingQuestion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OnboardingQuestion::class.java),
      emptySet(), "en")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OnboardingQuestionData").append(')') }

  public override fun fromJson(reader: JsonReader): OnboardingQuestionData {
    var id: String? = null
    var maxQuestions: Int? = null
    var en: List<OnboardingQuestion>? = null
    var hi: List<OnboardingQuestion>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key simply overwrites the earlier value, because each branch reassigns its
      // local.
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        // An explicit JSON null throws here at once, while an absent key is only caught after
        // endObject.
        1 -> maxQuestions = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxQuestions", "maxQuestions", reader)
        2 -> en = this.listOfOnboardingQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
        3 -> hi = this.listOfOnboardingQuestionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hi", "hi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays and objects included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result0 = id
    // Required keys are checked only after the whole object has been read, so key order never
    // matters.
    if (result0 == null) throw Util.missingProperty("id", "id", reader)
    var result1 = maxQuestions
    if (result1 == null) throw Util.missingProperty("maxQuestions", "maxQuestions", reader)
    var result2 = en
    if (result2 == null) throw Util.missingProperty("en", "en", reader)
    var result3 = hi
    if (result3 == null) throw Util.missingProperty("hi", "hi", reader)
    return OnboardingQuestionData(
        id = result0,
        maxQuestions = result1,
        en = result2,
        hi = result3
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OnboardingQuestionData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("maxQuestions")
    this.intAdapter.toJson(writer, value_.maxQuestions)
    writer.name("en")
    this.listOfOnboardingQuestionAdapter.toJson(writer, value_.en)
    writer.name("hi")
    this.listOfOnboardingQuestionAdapter.toJson(writer, value_.hi)
    writer.endObject()
  }
}
