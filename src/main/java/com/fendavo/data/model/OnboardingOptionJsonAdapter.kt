/*
 * Converts OnboardingOption to and from JSON, where the property userChoice appears under the key
 * choice. fromJson collects fields into locals and records in a bit mask whether choice was
 * present. That mask decides between calling the primary constructor directly and reflectively
 * calling the defaults-aware constructor (with a mask and marker parameter), so that the declared
 * default of false applies. The reflected constructor is looked up once and kept in a volatile
 * field for later calls.
 */
package com.fendavo.data.model

import com.fendavo.utils.common.UserExperienceType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class OnboardingOptionJsonAdapter(moshi: Moshi) : JsonAdapter<OnboardingOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "thumbnail", "text", "choice", "nextQuestion", "experience")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  /**
   * A single nullable String adapter is shared by thumbnail and text.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "thumbnail")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "userChoice")

  /**
   * The boxed Long type is requested so the adapter can return null for a JSON null instead of
   * rejecting it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "nextQuestion")
  private val experienceAdapter: JsonAdapter<UserExperienceType?> = moshi.adapter<UserExperienceType?>(UserExperienceType::class.java, emptySet(), "experience")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OnboardingOption").append(')')
  }

  public override fun fromJson(reader: JsonReader): OnboardingOption {
    var id: String? = null
    var thumbnail: String? = null

    var text: String? = null

    // Starts as false, but when choice is missing the defaults-aware constructor ignores this
    // argument, because bit 3 of the mask is still set.
    var userChoice: Boolean? = false
    var nextQuestion: Long? = null
    var experience: UserExperienceType? = null

    // A cleared bit marks a parameter read from JSON; set bits fall back to the constructor default.
    var mask0: Int = -1

    reader.beginObject()
    var boolean: Boolean
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
              }
              1 -> thumbnail = stringAdapter.fromJson(reader)
              2 -> text = stringAdapter.fromJson(reader)
              3 -> {
                  boolean = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userChoice", "choice", reader)
                  userChoice = boolean
                  // Bit 3 matches userChoice, the fourth constructor parameter; clearing it turns
                  // mask0 from -1 into 0xfffffff7.
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> nextQuestion = nullableLongAdapter.fromJson(reader)
              5 -> experience = experienceAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
    reader.endObject()
      // Example: if choice was present, mask0 equals 0xfffffff7 and the plain constructor runs; if
      // it was absent, mask0 stays -1 and the reflective path runs.
      return if (mask0 == 0xfffffff7.toInt()) {
          OnboardingOption(
                  id = id ?: throw Util.missingProperty("id", "id", reader),
                  thumbnail = thumbnail,
                  text = text,
                  userChoice = userChoice as Boolean,
                  nextQuestion = nextQuestion,
                  experience = experience
          )
      } else {
          // The parameter types must mirror the constructor exactly, followed by the int mask and
          // the marker type. Adding or reordering properties in OnboardingOption needs the same
          // change here.
          val localConstructor: Constructor<OnboardingOption> = this.cachedConstructor ?: OnboardingOption::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Long::class.javaObjectType, UserExperienceType::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
          // The trailing null fills the marker parameter, and a missing id still throws before any
          // instance is created.
          localConstructor.newInstance(
                  id ?: throw Util.missingProperty("id", "id", reader),
                  thumbnail,
                  text,
                  userChoice,
                  nextQuestion,
                  experience,
                  mask0,
                  null
          )
      }
  }

  @Volatile
  private var cachedConstructor: Constructor<OnboardingOption>? = null

  public override fun toJson(writer: JsonWriter, value_: OnboardingOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("choice")
    // userChoice is always written, under the same key choice that fromJson expects, so a round
    // trip never falls back to the default.
    booleanAdapter.toJson(writer, value_.userChoice)
    writer.name("nextQuestion")
    nullableLongAdapter.toJson(writer, value_.nextQuestion)
    writer.name("experience")
    experienceAdapter.toJson(writer, value_.experience)
    writer.endObject()
  }
}
