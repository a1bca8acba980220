/*
 * Converts OnboardingResultData to and from a JSON object with six keys. The string fields go
 * through one String adapter, and the en and hi objects go through an OnboardingResult adapter,
 * both obtained from the same Moshi instance. Writing emits every key in declaration order.
 * Reading accepts keys in any order, skips unknown ones, and fails on a null or missing value for
 * any field, since none has a default.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingResultDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OnboardingResultData>() {

    /**
     * Key order here fixes the indexes that selectName returns in fromJson, so 0 is id and 5 is
     * hi; reordering means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "btnTarget",
            "courseId", "previewLink", "en", "hi")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val resultAdapter: JsonAdapter<OnboardingResult> =
            moshi.adapter(OnboardingResult::class.java, emptySet(), "en")

    override fun toString(): String =
            buildString(42) { append("GeneratedJsonAdapter(").append("OnboardingResultData").append(')') }

    override fun toJson(writer: JsonWriter, value_: OnboardingResultData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("btnTarget")
        stringAdapter.toJson(writer, value_.btnTarget)
        writer.name("courseId")
        stringAdapter.toJson(writer, value_.courseId)
        writer.name("previewLink")
        stringAdapter.toJson(writer, value_.previewLink)
        writer.name("en")
        resultAdapter.toJson(writer, value_.en)
        writer.name("hi")
        resultAdapter.toJson(writer, value_.hi)
        writer.endObject()
    }

    /**
     * Collects each field into a nullable local while scanning the object and builds the result
     * only after endObject, so a later duplicate key overwrites an earlier one.
     */
    override fun fromJson(reader: JsonReader): OnboardingResultData {
        var id: String? = null
        var btnTarget: String? = null
        var courseId: String? = null
        var previewLink: String? = null
        var en: OnboardingResult? = null
        var hi: OnboardingResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys yield -1; both the name and its value are skipped so extra JSON
                    // fields are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here at once, as distinct from an absent key, which
                // is only caught after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> btnTarget = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("btnTarget", "btnTarget", reader)
                2 -> courseId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courseId", "courseId", reader)
                3 -> previewLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("previewLink", "previewLink", reader)
                4 -> en = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("en", "en", reader)
                5 -> hi = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hi", "hi", reader)
            }
        }
        reader.endObject()
        // Any field still null means its key never appeared, and missingProperty reports which
        // one.
        return OnboardingResultData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            btnTarget = btnTarget ?: throw Util.missingProperty("btnTarget", "btnTarget", reader),
            courseId = courseId ?: throw Util.missingProperty("courseId", "courseId", reader),
            previewLink = previewLink ?: throw Util.missingProperty("previewLink", "previewLink", reader),
            en = en ?: throw Util.missingProperty("en", "en", reader),
            hi = hi ?: throw Util.missingProperty("hi", "hi", reader)
        )
    }
}
