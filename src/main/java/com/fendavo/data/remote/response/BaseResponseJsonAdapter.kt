/*
 * Converts a BaseResponse<T> to and from a JSON object with the keys statusCode, message and data.
 * The data field is handed to whatever adapter Moshi supplies for the single type argument.
 * fromJson reads the keys in any order and builds the response only after endObject. toJson writes
 * the three fields in a fixed order through writeBaseResponse. statusCode and message must be
 * present and non-null, but data may be absent or null.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
@Suppress("unused")
class BaseResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<BaseResponse<T>>() {
    /**
     * Exactly one resolved type is needed because types[0] selects dataAdapter below; with an
     * empty array that lookup could not run.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The index order here (0 statusCode, 1 message, 2 data) must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    /**
     * This one String adapter serves both statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statusCode")
    private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")
    override fun fromJson(reader: JsonReader): BaseResponse<T> {
        reader.beginObject()
        var statusCode: String? = null
        var message: String? = null
        var data: T? = null
        while (reader.hasNext()) {
            // selectName gives the index of a known key, or -1 without consuming the name, which
            // is why the -1 branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws here at once, instead of waiting for the missing-property
                    // check after the loop.
                    statusCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode",
                        reader)

                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    // There is no null check, so "data": null leaves data as null; if the key
                    // repeats, the last value wins.
                    data = dataAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }
        reader.endObject()
        // A missing statusCode or message throws and names the field; a missing data goes through
        // the cast as null.
        return BaseResponse(statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            data as T)
    }

    override fun toJson(writer: JsonWriter, value: BaseResponse<T>?) {
        writeBaseResponse(writer, value)
    }

    /**
     * A null response throws, so callers who need nulls must wrap the adapter with nullSafe().
     */
    fun writeBaseResponse(writer: JsonWriter, response: BaseResponse<T>?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        stringAdapter.toJson(writer, response.statusCode)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.name("data")
        dataAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for
     * "BaseResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("BaseResponse")
        append(')')
    }
}
