/*
 * Converts UserCertificate to and from JSON, with all seven properties required. fromJson reads
 * fields in any order and matches each key's index in options. The six string fields go through
 * one shared String adapter and product goes through its own adapter. A JSON null throws at once.
 * Any key still missing after the object closes throws while the constructor arguments are
 * checked, and the first missing one in parameter order is reported. toJson writes every key in
 * the declared order, using "_id" for the id property.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCertificateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserCertificate>() {

    /**
     * Indices 0 to 6 follow this order and must stay aligned with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "code", "product", "imgUrl", "awardee", "subject",
        "issuedAt",
    )

    /**
     * The same non-null String adapter handles id, code, imgUrl, awardee, subject and issuedAt.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val productAdapter: JsonAdapter<CertificateProduct> = moshi.adapter(
        CertificateProduct::class.java,
        emptySet(),
        "product",
    )

    override fun fromJson(reader: JsonReader): UserCertificate {
        var id: String? = null
        var code: String? = null
        var product: CertificateProduct? = null
        var imgUrl: String? = null
        var awardee: String? = null
        var subject: String? = null
        var issuedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors for this field give both the property name "id" and the JSON key "_id",
                // since they differ.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
                3 -> imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
                4 -> awardee = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awardee", "awardee", reader)
                5 -> subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject", "subject", reader)
                6 -> issuedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedAt", "issuedAt", reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with "code" and "subject" both absent, the code check runs first and throws, so
        // subject is never reported.
        return UserCertificate(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            product = product ?: throw Util.missingProperty("product", "product", reader),
            imgUrl = imgUrl ?: throw Util.missingProperty("imgUrl", "imgUrl", reader),
            awardee = awardee ?: throw Util.missingProperty("awardee", "awardee", reader),
            subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
            issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "issuedAt", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCertificate?) {
        // A null value is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("imgUrl")
        stringAdapter.toJson(writer, value.imgUrl)
        writer.name("awardee")
        stringAdapter.toJson(writer, value.awardee)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.name("issuedAt")
        stringAdapter.toJson(writer, value.issuedAt)
        writer.endObject()
    }

    /**
     * 37 = 21 for "GeneratedJsonAdapter(" + 15 for "UserCertificate" + 1 for ")".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("UserCertificate").append(')')
    }
}
