/*
 * Converts ImageStory to and from a JSON object with the keys storyId, res, seen and postedAt.
 * fromJson gathers values by name into nullable locals and checks the three required ones after
 * endObject, while postedAt stays optional. writeStory emits all four keys in a fixed order.
 * Adapters for String, Boolean and nullable String come from Moshi once at construction.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageStoryJsonAdapter(
  moshi: Moshi,
): JsonAdapter<ImageStory>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is storyId, 1 is res, 2 is
   * seen and 3 is postedAt.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("storyId", "res", "seen",
      "postedAt")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "storyId")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "seen")
  private val postedAtAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "postedAt")
  public override fun toJson(writer: JsonWriter, value: ImageStory?): Unit = writeStory(writer, value)
  public override fun fromJson(reader: JsonReader): ImageStory {
    reader.beginObject()
    var storyId: String? = null
    var res: String? = null
    var seen: Boolean? = null
    var postedAt: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unknown name: skip it together with its value.
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> storyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyId", "storyId",
            reader)
        1 -> res = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("res", "res", reader)
        // A JSON null for seen throws here. A missing seen also throws below rather than
        // defaulting to false.
        2 -> seen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seen", "seen", reader)
        // There is no null check here, so an explicit null and an absent key both leave postedAt
        // null.
        3 -> postedAt = postedAtAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ImageStory(
        storyId = storyId ?: throw Util.missingProperty("storyId", "storyId", reader),
        res = res ?: throw Util.missingProperty("res", "res", reader),
        seen = seen ?: throw Util.missingProperty("seen", "seen", reader),
        postedAt = postedAt
    )
  }

  fun writeStory(writer: JsonWriter, story: ImageStory?) {
    if (story == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("storyId")
    stringAdapter.toJson(writer, story.storyId)
    writer.name("res")
    stringAdapter.toJson(writer, story.res)
    writer.name("seen")
    booleanAdapter.toJson(writer, story.seen)
    writer.name("postedAt")
    // postedAt is passed to the writer even when null. The nullable adapter accepts it instead of
    // throwing.
    postedAtAdapter.toJson(writer, story.postedAt)
    writer.endObject()
  }

  /**
   * 32 is the exact length: 21 for the prefix, 10 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(32) {
	    append("GeneratedJsonAdapter(").append("ImageStory").append(')') }
}
