/*
 * Converts a course between its JSON object form and ProjectCourse, in both directions, through
 * Moshi. The constructor asks the shared Moshi instance for one adapter per value type, and
 * fromJson and toJson hand each field to those adapters. Reading fills one local per key, whatever
 * order the keys arrive in. It builds ProjectCourse only after the object closes, so absent
 * required keys are caught at the end. Writing emits all ten keys in a fixed order, under the same
 * names that fromJson accepts, so the output can be read back.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.CourseOrder
import com.fendavo.data.remote.response.common.CourseProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ProjectCourseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProjectCourse>() {
    /**
     * The position of each key here is the index selectName returns: "_id" is 0 and "product" is
     * 9. The when branches in fromJson depend on these indices, so reordering this list means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "certificate",
        "code", "title", "thumbnail", "totalPoints", "progressPct", "totalScore", "order",
        "product")

    /**
     * One adapter serves all five string keys. It hands back null on a JSON null, and each caller
     * turns that null into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "certificate")

    /**
     * The boxed Long type lets progressPct and totalScore hold null. Both keys share this adapter.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "progressPct")

    private val orderAdapter: JsonAdapter<CourseOrder?> = moshi.adapter(CourseOrder::class.java,
        emptySet(), "order")

    private val productAdapter: JsonAdapter<CourseProduct> =
        moshi.adapter(CourseProduct::class.java, emptySet(), "product")

    /**
     * The capacity of 35 is the label's exact length: 21 characters of prefix, 13 for the type
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProjectCourse").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjectCourse {
        var id: String? = null
        var certificate: Boolean? = null
        var code: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var totalPoints: String? = null
        var progressPct: Long? = null
        var totalScore: Long? = null
        var order: CourseOrder? = null
        var product: CourseProduct? = null
        reader.beginObject()
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present but null fails here at once, naming its JSON
                // path, instead of waiting for the missing-key check after the loop.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> certificate = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("certificate", "certificate", reader)
                2 -> code = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                3 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> thumbnail = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                5 -> totalPoints = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)
                // The four optional keys accept null without complaint, both when the value is
                // JSON null and when the key never appears.
                6 -> progressPct = longAdapter.fromJson(reader)
                7 -> totalScore = longAdapter.fromJson(reader)
                8 -> order = orderAdapter.fromJson(reader)
                9 -> product = productAdapter.fromJson(reader)
                -1 -> {
                    // A key outside the options list, such as an "extra":{...} entry, gives -1.
                    // Both the name and its whole value must be consumed, or the next hasNext or
                    // selectName would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the six required keys that never appeared throws here. For example, an object
        // lacking "code" fails even when every other key is valid.
        return ProjectCourse(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            certificate = certificate ?: throw Util.missingProperty("certificate",
                    "certificate", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail",
                    reader),
            totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints",
                    reader),
            progressPct = progressPct,
            totalScore = totalScore,
            order = order,
            product = product)
    }

    override fun toJson(writer: JsonWriter, value: ProjectCourse?) {
        // A null object is rejected outright. Callers that may pass null need the nullSafe wrapper
        // named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("certificate")
        booleanAdapter.toJson(writer, value.certificate)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("totalPoints")
        stringAdapter.toJson(writer, value.totalPoints)
        // A null progressPct is written as JSON null. If the writer does not serialize nulls, the
        // key is dropped, and fromJson reads the absent key back as null anyway.
        writer.name("progressPct")
        longAdapter.toJson(writer, value.progressPct)
        writer.name("totalScore")
        longAdapter.toJson(writer, value.totalScore)
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }
}
