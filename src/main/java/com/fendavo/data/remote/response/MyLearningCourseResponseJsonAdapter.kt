/*
 * Reads and writes the statusCode/message/data envelope around a single MyLearningCourse, in the
 * same streaming style as the course adapter. fromJson holds the three values in nullable locals,
 * skips unknown keys and builds the response after endObject, and Moshi's adapter for
 * MyLearningCourse parses the nested data object. toJson goes through writeResponse, which writes
 * the three keys in order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyLearningCourseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyLearningCourseResponse>() {
    /**
     * Indices 0 to 2 here match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    /**
     * Shared by statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    private val dataAdapter: JsonAdapter<MyLearningCourse> = moshi.adapter(MyLearningCourse::class.java, emptySet(), "data")

    override fun toJson(writer: JsonWriter, response: MyLearningCourseResponse?) {
        writeResponse(writer, response)
    }

    override fun fromJson(reader: JsonReader): MyLearningCourseResponse {
        reader.beginObject()
        var statusCode: String? = null
        var message: String? = null
        var data: MyLearningCourse? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown property: skip it
                -1 -> reader.skipName().also { reader.skipValue() }
                0 -> statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // A null data value fails the whole parse, and error messages name the property
                // data_ with the JSON key data.
                2 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()

        // A missing key is reported in argument order, so statusCode is checked before message and
        // data.
        return MyLearningCourseResponse(
            statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null input throws instead of producing JSON null.
     */
    fun writeResponse(writer: JsonWriter, value_: MyLearningCourseResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("statusCode"); stringAdapter.toJson(writer, value_.statusCode)
        writer.name("message"); stringAdapter.toJson(writer, value_.message)
        writer.name("data"); dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 = 21 for GeneratedJsonAdapter( + 24 for MyLearningCourseResponse + 1 for the
        // parenthesis.
        return StringBuilder(46)
            .append("GeneratedJsonAdapter(")
            .append("MyLearningCourseResponse")
            .append(')')
            .toString()
    }
}
