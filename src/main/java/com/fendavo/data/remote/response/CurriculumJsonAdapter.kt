/*
 * Converts Curriculum to and from JSON with Moshi, mapping each JSON key to its constructor
 * parameter, including certMeta to certificateMeta. The field adapters are fetched once from the
 * given Moshi when this adapter is built and reused on every call. fromJson gathers values into
 * nullable locals while walking the object, then checks that every required field was seen before
 * building the Curriculum. toJson writes all twelve keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurriculumJsonAdapter(moshi: Moshi) : JsonAdapter<Curriculum>() {

    /**
     * The order of these keys fixes the indices that selectName returns, so the when branches in
     * fromJson must stay in step: _id is 0 and next is 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "pathId", "title",
            "category", "subtitle", "certEnabled", "mandatory", "completed", "courses", "certMeta",
            "certificate", "next")

    /**
     * Shared by all five required string fields, not only id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "certEnabled")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "mandatory")

    /**
     * The List<Course> type makes Moshi return a list adapter that hands each element to the
     * Course adapter.
     */
    private val coursesAdapter: JsonAdapter<List<Course>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Course::class.java), emptySet(), "courses")

    private val certificateMetaAdapter: JsonAdapter<CertificateMeta> = moshi.adapter(
            CertificateMeta::class.java, emptySet(), "certificateMeta")

    private val certificateAdapter: JsonAdapter<Certificate> = moshi.adapter(Certificate::class.java,
            emptySet(), "certificate")

    /**
     * The same String type as stringAdapter, kept separate for next, the only string that may be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "next")

    override fun fromJson(reader: JsonReader): Curriculum {
        // Null in these locals means the key has not been seen yet, so keys may arrive in any
        // order.
        var id: String? = null
        var pathId: String? = null
        var title: String? = null
        var category: String? = null
        var subtitle: String? = null
        var certEnabled: Boolean? = null
        var mandatory: Long? = null
        var completed: Long? = null
        var courses: List<Course>? = null
        var certificateMeta: CertificateMeta? = null
        var certificate: Certificate? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives a known key's index or -1; if a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, and the error names
                // both the property and its JSON key.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "_id", reader)

                1 -> pathId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pathId", "pathId", reader)

                2 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)

                3 -> category = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)

                4 -> subtitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)

                5 -> certEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("certEnabled", "certEnabled", reader)

                6 -> mandatory = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)

                7 -> completed = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("completed", "completed", reader)

                8 -> courses = coursesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("courses", "courses", reader)

                9 -> certificateMeta = certificateMetaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("certificateMeta", "certMeta", reader)

                // certificate and next accept null, so an explicit null and an absent key both
                // leave them null.
                10 -> certificate = certificateAdapter.fromJson(reader)
                11 -> next = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, name and value alike, so extra fields from the
                    // server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here; an object without certMeta, for example,
        // reports property certificateMeta under key certMeta.
        return Curriculum(
                id ?: throw Util.missingProperty("id", "_id", reader),
                pathId ?: throw Util.missingProperty("pathId", "pathId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                category ?: throw Util.missingProperty("category", "category", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                certEnabled ?: throw Util.missingProperty("certEnabled", "certEnabled", reader),
                mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
                completed ?: throw Util.missingProperty("completed", "completed", reader),
                courses ?: throw Util.missingProperty("courses", "courses", reader),
                certificateMeta ?: throw Util.missingProperty("certificateMeta", "certMeta", reader),
                certificate,
                next
        )
    }

    override fun toJson(writer: JsonWriter, value: Curriculum?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order, and certificate and next are written even when
        // null, with the null passed to their adapters.
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("pathId")
        stringAdapter.toJson(writer, value.pathId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("certEnabled")
        booleanAdapter.toJson(writer, value.certEnabled)
        writer.name("mandatory")
        longAdapter.toJson(writer, value.mandatory)
        writer.name("completed")
        longAdapter.toJson(writer, value.completed)
        writer.name("courses")
        coursesAdapter.toJson(writer, value.courses)
        writer.name("certMeta")
        certificateMetaAdapter.toJson(writer, value.certificateMeta)
        writer.name("certificate")
        certificateAdapter.toJson(writer, value.certificate)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.endObject()
    }


    override fun toString(): String {
        return "GeneratedJsonAdapter(Curriculum)"
    }
}
