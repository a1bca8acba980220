/*
 * Maps the onboarding-videos envelope to and from JSON. The nested "data" object is handed to the
 * adapter Moshi holds for OnboardingVideo, so decoding one response runs both adapters in turn,
 * and a failure inside the payload surfaces through this call. statusCode and message share one
 * String adapter. All three keys are required, and unknown keys are skipped.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingVideosResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingVideosResponse>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "statusCode")
    private val videoAdapter: JsonAdapter<OnboardingVideo> = moshi.adapter(OnboardingVideo::class.java,
        emptySet(), "data")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OnboardingVideosResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OnboardingVideosResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: OnboardingVideo? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // The label "data_" only names the property in the error message; the JSON key it
                // reports is "data".
                2 -> data = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The checks run in argument order, so when several keys are absent the error names the
        // first one, for example statusCode before data.
        return OnboardingVideosResponse(statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OnboardingVideosResponse?) {
        // Callers holding a possibly null response use nullSafe(), which writes JSON null instead
        // of reaching this throw.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        videoAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
