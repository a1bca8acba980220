/*
 * Converts between CertificateStatus and JSON objects with the keys "_id", "imgUrl" and
 * "statusCode". Three adapters are involved: a strict String adapter for the id, a nullable String
 * adapter for imgUrl and the Moshi-supplied adapter for CertificateStatusType. fromJson collects
 * the values into locals and checks the required ones after the object ends. toJson writes all
 * three keys in order and throws on a null value.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CertificateStatusJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "imgUrl", "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * imgUrl gets its own nullable adapter, so its branch has no null check and no
     * missing-property check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imgUrl")

    private val certificateStatusTypeAdapter: JsonAdapter<CertificateStatusType> =
            moshi.adapter(CertificateStatusType::class.java, emptySet(), "statusCode")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("CertificateStatus").append(')') }

    override fun fromJson(reader: JsonReader): CertificateStatus {
        var id: String? = null
        var imgUrl: String? = null
        var statusCode: CertificateStatusType? = null
        reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "_id", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                    // A JSON null and an absent "imgUrl" both leave imgUrl null, so the resulting
                    // object cannot tell the two cases apart.
                    1 -> imgUrl = nullableStringAdapter.fromJson(reader)
                    // The enum adapter decides which strings are valid. Whatever it rejects fails
                    // here, and a JSON null throws unexpectedNull.
                    2 -> statusCode = certificateStatusTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                }
            }
        reader.endObject()
        return CertificateStatus(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                imgUrl = imgUrl,
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode",
                        reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: CertificateStatus?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("imgUrl")
        // When imgUrl is null, whether "imgUrl": null appears in the output depends on the
        // writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.imgUrl)
        writer.name("statusCode")
        certificateStatusTypeAdapter.toJson(writer, value.statusCode)
        writer.endObject()
    }
}
