/*
 * Maps UpdateCourseProgressRequest to and from a JSON object with seven keys: three required
 * string ids and four nullable fields. Adapters are resolved from Moshi once per instance and
 * shared by fields of the same type. fromJson gathers values into locals while scanning keys in
 * any order, skipping unknown ones. Only after that does it check the required ids and build the
 * request. toJson writes every key in declaration order.
 */
package com.fendavo.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCourseProgressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCourseProgressRequest>() {

    /**
     * Each name's position is the index selectName returns, from 0 for courseId to 6 for score, so
     * changing this order requires changing the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "courseId", "moduleId", "materialId", "completed", "data", "code", "score"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "courseId")

    /**
     * Boxed Boolean type, matching the nullable completed field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "completed")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "data")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "score")

    override fun toJson(writer: JsonWriter, value: UpdateCourseProgressRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("courseId");    stringAdapter.toJson(writer, value.courseId)
        writer.name("moduleId");    stringAdapter.toJson(writer, value.moduleId)
        writer.name("materialId");  stringAdapter.toJson(writer, value.materialId)
        // Nullable values go to the writer as nulls; the writer's serializeNulls setting decides
        // whether those keys appear in the output.
        writer.name("completed");   nullableBooleanAdapter.toJson(writer, value.completed)
        writer.name("data");        nullableStringAdapter.toJson(writer, value.data)
        writer.name("code");        nullableStringAdapter.toJson(writer, value.code)
        writer.name("score");       nullableIntAdapter.toJson(writer, value.score)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdateCourseProgressRequest {
        var courseId: String? = null
        var moduleId: String? = null
        var materialId: String? = null
        var completed: Boolean? = null
        var data: String? = null
        var code: String? = null
        var score: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter yields null for a JSON null. For the three ids that null is
                // rejected at once, and the error names the offending key.
                0 -> courseId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("courseId", "courseId", reader)
                1 -> moduleId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moduleId", "moduleId", reader)
                2 -> materialId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("materialId", "materialId", reader)
                // Nullable fields accept null directly. For example,
                // {"courseId":"c","moduleId":"m","materialId":"x","score":3} reads with completed,
                // data and code as null and score as 3.
                3 -> completed = nullableBooleanAdapter.fromJson(reader)
                4 -> data = nullableStringAdapter.fromJson(reader)
                5 -> code = nullableStringAdapter.fromJson(reader)
                6 -> score = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required ids are checked in the order courseId, moduleId, materialId, so when several
        // are missing the error names courseId.
        return UpdateCourseProgressRequest(
            courseId = courseId
                ?: throw Util.missingProperty("courseId", "courseId", reader),
            moduleId = moduleId
                ?: throw Util.missingProperty("moduleId", "moduleId", reader),
            materialId = materialId
                ?: throw Util.missingProperty("materialId", "materialId", reader),
            completed = completed,
            data = data,
            code = code,
            score = score
        )
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"UpdateCourseProgressRequest"})"
}
