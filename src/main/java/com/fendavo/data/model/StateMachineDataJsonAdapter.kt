/*
 * Converts StateMachineData to and from JSON with the keys title, subtitle and thumbnail. Title
 * and subtitle share one Language adapter and are required, while thumbnail is optional. When
 * reading, a bit mask records whether thumbnail was seen. That mask decides between calling the
 * constructor directly and reflectively calling Kotlin's default-argument constructor, so that the
 * declared default applies.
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
class StateMachineDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StateMachineData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "thumbnail")

  private val titleAdapter: JsonAdapter<Language> = moshi.adapter<Language>(Language::class.java,
      emptySet(), "title")

  private val thumbnailAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "thumbnail")

  /**
   * Caches the reflected constructor. Two threads may each look it up once, and whichever value is
   * written last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<StateMachineData>? = null

  public override fun toJson(writer: JsonWriter, value: StateMachineData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value.subtitle)
    writer.name("thumbnail")
    thumbnailAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): StateMachineData {
    reader.beginObject()
    var title: Language? = null
    var subtitle: Language? = null
    var thumbnail: String? = null
    // With all bits set, every parameter starts as "use default"; only bit 2, which belongs to
    // thumbnail, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          subtitle = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle",
              "subtitle", reader)
        }
        2 -> {
          thumbnail = thumbnailAdapter.fromJson(reader)
          // Clearing bit 2 gives -1 and 0xfffffffb = 0xfffffffb, which marks thumbnail as supplied
          // even when its JSON value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When thumbnail was seen, the plain constructor is called with whatever value was read.
    if (mask0 == 0xfffffffb.toInt()) {
      return StateMachineData(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
          thumbnail = thumbnail
      )
    }
    val localConstructor: Constructor<StateMachineData>? = this.constructorRef
    val constructor: Constructor<StateMachineData> =
        if (localConstructor == null) {
      // Kotlin's default-argument constructor takes the normal parameters, an Int mask and a
      // marker; a set bit in the mask tells it to use that parameter's default.
      val newConstructor: Constructor<StateMachineData> =
          StateMachineData::class.java.getDeclaredConstructor(Language::class.java,
          Language::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = newConstructor
      newConstructor
    } else {
      localConstructor
    }
    // Here mask0 is still -1, so bit 2 is set and thumbnail receives its default, null. A missing
    // title or subtitle still throws before the call.
    return constructor.newInstance(title ?: throw Util.missingProperty("title", "title", reader),
        subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader), thumbnail, mask0,
        null)
  }

  public override fun toString(): String {
    // 38 is the exact result length: 21 + 16 + 1.
    val built = java.lang.StringBuilder(38)
    built.append("GeneratedJsonAdapter(").append("StateMachineData").append(')')
    return built.toString()
  }
}
