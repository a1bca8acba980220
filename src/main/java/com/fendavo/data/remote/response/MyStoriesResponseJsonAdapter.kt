/*
 * Converts MyStoriesResponse to and from a JSON object whose data key holds an array of story
 * objects. Each array element is parsed by the MyStories adapter that Moshi resolves, so a failing
 * element aborts the whole response. statusCode, message and data must all be present and
 * non-null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MyStoriesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyStoriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")

    /**
     * An empty JSON array gives an empty list, which passes the null check below.
     */
    private val storiesListAdapter: JsonAdapter<List<MyStories>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MyStories::class.java),
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): MyStoriesResponse {
        var statusCode: String? = null
        var message: String? = null
        var data: List<MyStories>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"statusCode":"200","message":"ok","data":[]} the branches run 0, 1, 2 and yield
            // a response with an empty list; unknown keys take -1 and are skipped.
            when (reader.selectName(options)) {
                0 ->
                    statusCode =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 ->
                    message =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                2 ->
                    data =
                        storiesListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-key checks run after endObject, so the reader has consumed the full object
        // before any error is raised.
        return MyStoriesResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: MyStoriesResponse?) {
        // Null input throws a NullPointerException; wrapping the adapter with nullSafe() makes it
        // write JSON null instead.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, value.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("data")
        storiesListAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MyStoriesResponse)"
}
