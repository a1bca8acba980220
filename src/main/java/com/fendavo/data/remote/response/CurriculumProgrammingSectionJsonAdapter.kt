/*
 * Reads and writes CurriculumProgrammingSection as a JSON object with twelve keys through Moshi.
 * The constructor resolves one delegate adapter per value type, shared by fields of the same type.
 * toJson writes every key in a fixed order, while fromJson collects values into nullable locals
 * before building the object. Ten keys are required and non-null; certificate and next may be null
 * or absent.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurriculumProgrammingSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurriculumProgrammingSection>() {

    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must follow this order; adding a key means adding it here and adding a matching branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "pathId",
            "title",
            "category",
            "subtitle",
            "certEnabled",
            "mandatory",
            "completed",
            "courses",
            "certMeta",
            "certificate",
            "next"
        )

    /**
     * Serves all five string fields: id, pathId, title, category and subtitle.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "certEnabled")

    /**
     * Shared by mandatory and completed.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "mandatory")

    /**
     * Built as List<Course> so that Moshi can resolve the list adapter for Course elements rather
     * than for a raw List.
     */
    private val coursesAdapter: JsonAdapter<List<Course>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Course::class.java),
        emptySet(), "courses"
    )

    private val certificateMetaAdapter: JsonAdapter<CertificateMeta> =
        moshi.adapter(CertificateMeta::class.java, emptySet(), "certificateMeta")

    /**
     * Declared nullable, unlike the adapters for required fields, because certificate may hold
     * null.
     */
    private val certificateAdapter: JsonAdapter<Certificate?> =
        moshi.adapter(Certificate::class.java, emptySet(), "certificate")

    private val nextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    override fun toJson(writer: JsonWriter, value: CurriculumProgrammingSection?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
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
        // certificate and next are handed to their adapters even when null, so how a null appears
        // in the output is left to those adapters and the writer.
        writer.name("certificate")
        certificateAdapter.toJson(writer, value.certificate)
        writer.name("next")
        nextAdapter.toJson(writer, value.next)
        writer.endObject()
    }

    /**
     * Keys can arrive in any order; if a key repeats, the later value replaces the earlier one,
     * because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): CurriculumProgrammingSection? {
        var id: String? = null
        var pathId: String? = null
        var title: String? = null
        var category: String? = null
        var subtitle: String? = null
        var certEnabled: Boolean? = null
        var mandatory: Long? = null
        var completed: Long? = null
        var courses: List<Course>? = null
        var certMeta: CertificateMeta? = null
        var certificate: Certificate? = null
        var next: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For a required key, an explicit JSON null fails here with unexpectedNull, which
                // names both the Kotlin property and the JSON key, for example id and _id.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> pathId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathId", "pathId", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                4 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                5 -> certEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certEnabled", "certEnabled", reader)
                6 -> mandatory = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatory", "mandatory", reader)
                7 -> completed = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed", "completed", reader)
                8 -> courses = coursesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courses", "courses", reader)
                9 -> certMeta = certificateMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certificateMeta", "certMeta", reader)
                // No null check here: a JSON null for certificate or next is stored as is.
                10 -> certificate = certificateAdapter.fromJson(reader)
                11 -> next = nextAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Required keys that never appeared still hold null and fail with missingProperty; an
        // absent certificate or next simply stays null.
        return CurriculumProgrammingSection(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            pathId = pathId ?: throw Util.missingProperty("pathId", "pathId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            certEnabled = certEnabled ?: throw Util.missingProperty("certEnabled", "certEnabled", reader),
            mandatory = mandatory ?: throw Util.missingProperty("mandatory", "mandatory", reader),
            completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
            courses = courses ?: throw Util.missingProperty("courses", "courses", reader),
            certificateMeta = certMeta ?: throw Util.missingProperty("certificateMeta", "certMeta", reader),
            certificate = certificate,
            next = next
        )
    }

    /**
     * 50 is the exact length of the result: 21 for the prefix, 28 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(50).append("GeneratedJsonAdapter(").append("CurriculumProgrammingSection").append(')').toString()
}
