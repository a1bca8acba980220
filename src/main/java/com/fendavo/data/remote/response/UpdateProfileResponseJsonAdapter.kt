/*
 * Converts the profile-update reply between JSON and UpdateProfileResponse, using two field
 * adapters fetched once from the Moshi instance and reused on every call. fromJson reads keys in
 * any order into nullable locals. It rejects an explicit null at once, but a missing key only
 * after the whole object has been read, and then builds the response. toJson writes the three keys
 * in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateProfileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateProfileResponse>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is statusCode, 1 is message
     * and 2 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")
    /**
     * This one String adapter serves both statusCode and message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "statusCode"
    )
    private val updateProfileDataAdapter: JsonAdapter<UpdateProfileData> = moshi.adapter(
        UpdateProfileData::class.java, emptySet(), "data"
    )

    override fun toJson(writer: JsonWriter, value_: UpdateProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        this.stringAdapter.toJson(writer, value_.statusCode)
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("data")
        this.updateProfileDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdateProfileResponse {
        var statusCode: String? = null
        var message: String? = null
        var data_: UpdateProfileData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, such as an extra "timestamp" key,
            // and both its name and value are then skipped; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    statusCode = stringAdapter.fromJson(reader)
                    // A JSON null such as "statusCode": null fails here, naming the key, before
                    // any object is built.
                    if (statusCode == null) {
                        throw Util.unexpectedNull(
                            "statusCode", "statusCode", reader
                        )
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull(
                            "message", "message", reader
                        )
                    }
                }
                2 -> {
                    data_ = updateProfileDataAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull(
                            "data_", "data", reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check runs only after endObject so that keys may arrive in any order;
        // {"statusCode":"200","message":"ok"} fails here because data is absent.
        if (statusCode == null) {
            throw Util.missingProperty("statusCode", "statusCode", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "message", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return UpdateProfileResponse(statusCode, message, data_)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter("+"UpdateProfileResponse"+")"
    }
}
