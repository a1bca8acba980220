/*
 * Moshi adapter for AllFrames. fromJson reads one object, keeps the frames list from its single
 * known key and skips any others. toJson writes that list back under frames.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.ProfileFrame
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class AllFramesJsonAdapter(moshi: Moshi) : JsonAdapter<AllFrames>() {
  private val options: JsonReader.Options = JsonReader.Options.of("frames")

  private val framesAdapter: JsonAdapter<List<ProfileFrame>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileFrame::class.java),
      emptySet(), "frames")

  /**
   * Capacity 31 equals the 21-character prefix plus 9 for AllFrames plus the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AllFrames").append(')') }

  public override fun fromJson(reader: JsonReader): AllFrames {
    var frames: List<ProfileFrame>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null frames value throws here, while an absent key is caught after the loop.
        0 -> frames = framesAdapter.fromJson(reader) ?: throw unexpectedNull("frames", "frames",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AllFrames(
        frames = frames ?: throw missingProperty("frames", "frames", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AllFrames?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("frames")
    framesAdapter.toJson(writer, value_.frames)
    writer.endObject()
  }
}
