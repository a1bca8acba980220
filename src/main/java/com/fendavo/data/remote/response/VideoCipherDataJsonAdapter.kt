/*
 * Converts VideoCipherData to and from JSON, using one shared string adapter for both fields.
 * Neither field is required, so a missing key or a JSON null just leaves that value null. An empty
 * object yields a VideoCipherData with both values null. toJson delegates to writeCipherData.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoCipherDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoCipherData>() {

    /**
     * selectName returns 0 for otp and 1 for playbackInfo, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otp", "playbackInfo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "otp")

    /**
     * 37 is 21 prefix characters, plus 15 for the type name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VideoCipherData").append(')') }

    override fun fromJson(reader: JsonReader): VideoCipherData {
        var otp: String? = null
        var playbackInfo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Results are stored without a null check, so a JSON null here does not throw.
                0 -> otp = this.stringAdapter.fromJson(reader)
                1 -> playbackInfo = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // No missing-property checks follow, so the constructor receives whatever was read,
        // including nulls.
        reader.endObject()
        return VideoCipherData(
                otp = otp,
                playbackInfo = playbackInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoCipherData?): Unit {
        writeCipherData(writer, value)
    }

    /**
     * Null input throws. Otherwise both keys are written, otp first and then playbackInfo.
     */
    fun writeCipherData(writer: JsonWriter, data: VideoCipherData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp")
        this.stringAdapter.toJson(writer, data.otp)
        writer.name("playbackInfo")
        this.stringAdapter.toJson(writer, data.playbackInfo)
        writer.endObject()
    }
}
