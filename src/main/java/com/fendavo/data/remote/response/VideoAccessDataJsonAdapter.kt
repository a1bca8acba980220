/*
 * Converts VideoAccessData to and from JSON. Only service is required. vimeoData, pwS3Data and
 * videoCipherData are read without a null check, so an absent key or an explicit null leaves that
 * field null. Each nested block has its own Moshi adapter, and unknown keys are skipped.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoAccessDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoAccessData>() {
  /**
   * The order must match the when branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("service", "vimeoData",
      "pwS3Data", "videoCipherData")

  private val serviceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "service")

  private val vimeoDataAdapter: JsonAdapter<VimeoData> = moshi.adapter(VimeoData::class.java,
      emptySet(), "vimeoData")

  private val pwS3DataAdapter: JsonAdapter<PwS3Data> = moshi.adapter(PwS3Data::class.java,
      emptySet(), "pwS3Data")

  private val videoCipherDataAdapter: JsonAdapter<VideoCipherData> =
      moshi.adapter(VideoCipherData::class.java, emptySet(), "videoCipherData")

  override fun fromJson(reader: JsonReader): VideoAccessData {
    var service: String? = null
    var vimeoData: VimeoData? = null
    var pwS3Data: PwS3Data? = null
    var videoCipherData: VideoCipherData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> service = serviceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("service", "service", reader)
        // Unlike service, this has no unexpectedNull check; whatever the adapter returns, null
        // included, is stored.
        1 -> vimeoData = vimeoDataAdapter.fromJson(reader)
        2 -> pwS3Data = pwS3DataAdapter.fromJson(reader)
        3 -> videoCipherData = videoCipherDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only service can throw as missing; the three blocks pass through as read.
    return VideoAccessData(
        service = service ?: throw Util.missingProperty("service", "service", reader),
        vimeoData = vimeoData,
        pwS3Data = pwS3Data,
        videoCipherData = videoCipherData
    )
  }

  /**
   * Rejects a null value outright and writes all four keys in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value: VideoAccessData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("service")
    serviceAdapter.toJson(writer, value.service)
    writer.name("vimeoData")
    vimeoDataAdapter.toJson(writer, value.vimeoData)
    writer.name("pwS3Data")
    pwS3DataAdapter.toJson(writer, value.pwS3Data)
    writer.name("videoCipherData")
    videoCipherDataAdapter.toJson(writer, value.videoCipherData)
    writer.endObject()
  }

  /**
   * 37 is the length of "GeneratedJsonAdapter(VideoAccessData)".
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("VideoAccessData").append(')')
  }
}
