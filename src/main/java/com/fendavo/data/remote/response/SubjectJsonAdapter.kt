/*
 * Converts Subject objects to and from JSON objects with thirteen keys. Each value goes through a
 * Moshi adapter that is built once in the constructor. fromJson matches keys by their index in the
 * options table and keeps each value in a local nullable variable. It builds the Subject only
 * after the whole object has been read, so the order of keys in the input does not matter. toJson
 * writes all thirteen keys in one fixed order. Every key except certificate must be present and
 * non-null, while certificate may be absent or null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Binds [Subject] to JSON by delegating field serialization to Moshi's built-in adapters for the
 * primitive and collection members defined on the data class.
 */
class SubjectJsonAdapter(moshi: Moshi) : JsonAdapter<Subject>() {

    /**
     * selectName returns a key's position in this list, so each when branch in fromJson depends on
     * this exact order, and inserting a key shifts every later index. The wire key "_id" fills the
     * Subject property id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "resUrl", "pathId", "code", "title", "highlight", "icon",
        "style", "languages", "certEnabled", "certificate", "progressPct", "topics"
    )

    /**
     * This one String adapter is shared by all seven string fields, both when reading and when
     * writing.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val styleAdapter: JsonAdapter<SubjectStyle?> = moshi.adapter(SubjectStyle::class.java, emptySet(), "style")
    private val languagesAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "languages"
    )
    private val certEnabledAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "certEnabled")
    private val certificateAdapter: JsonAdapter<Certificate?> = moshi.adapter(Certificate::class.java, emptySet(), "certificate")
    private val progressPctAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "progressPct")
    private val topicsAdapter: JsonAdapter<List<Topic>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Topic::class.java),
        emptySet(),
        "topics"
    )

    /** Serializes a [Subject] into JSON by emitting each field of the data class. */
    override fun toJson(writer: JsonWriter, subject: Subject?) {
        // Null is rejected here rather than written as JSON null. Callers that need null output
        // wrap the adapter with nullSafe(), as the message says.
        if (subject == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_id"); idAdapter.toJson(writer, subject.id)
        writer.name("resUrl"); idAdapter.toJson(writer, subject.resUrl)
        writer.name("pathId"); idAdapter.toJson(writer, subject.pathId)
        writer.name("code"); idAdapter.toJson(writer, subject.code)
        writer.name("title"); idAdapter.toJson(writer, subject.title)
        writer.name("highlight"); idAdapter.toJson(writer, subject.highlight)
        writer.name("icon"); idAdapter.toJson(writer, subject.icon)
        writer.name("style"); styleAdapter.toJson(writer, subject.style)
        writer.name("languages"); languagesAdapter.toJson(writer, subject.languages)
        writer.name("certEnabled"); certEnabledAdapter.toJson(writer, subject.certEnabled)
        writer.name("certificate"); certificateAdapter.toJson(writer, subject.certificate)
        writer.name("progressPct"); progressPctAdapter.toJson(writer, subject.progressPct)
        writer.name("topics"); topicsAdapter.toJson(writer, subject.topics)
        writer.endObject()
    }

    /** Parses a JSON object into a [Subject], rejecting null or missing required fields. */
    override fun fromJson(reader: JsonReader): Subject? {
        // Each local starts as null, which later means "key not seen". If a key appears twice, the
        // last value wins.
        var id: String? = null
        var resUrl: String? = null
        var pathId: String? = null
        var code: String? = null
        var title: String? = null
        var highlight: String? = null
        var icon: String? = null
        var style: SubjectStyle? = null
        var languages: List<String>? = null
        var certEnabled: Boolean? = null
        var certificate: Certificate? = null
        var progressPct: Long? = null
        var topics: List<Topic>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once through unexpectedNull,
                // which names both the property and the JSON key, and the rest of the object is
                // not read.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> resUrl = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resUrl", "resUrl", reader)
                2 -> pathId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathId", "pathId", reader)
                3 -> code = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                4 -> title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                5 -> highlight = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight", "highlight", reader)
                6 -> icon = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                7 -> style = styleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style", "style", reader)
                8 -> languages = languagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages", "languages", reader)
                9 -> certEnabled = certEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certEnabled", "certEnabled", reader)
                // certificate is the only field with no null check, either here or when the
                // Subject is built, so a JSON null and a missing key both leave it null.
                10 -> certificate = certificateAdapter.fromJson(reader)
                11 -> progressPct = progressPctAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPct", "progressPct", reader)
                12 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in a
                    // response do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Required keys that never appeared are caught here by missingProperty, checked in
        // argument order. For example, {"_id":"a"} alone passes the id check and fails at resUrl.
        return Subject(
            id ?: throw Util.missingProperty("id", "_id", reader),
            resUrl ?: throw Util.missingProperty("resUrl", "resUrl", reader),
            pathId ?: throw Util.missingProperty("pathId", "pathId", reader),
            code ?: throw Util.missingProperty("code", "code", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            highlight ?: throw Util.missingProperty("highlight", "highlight", reader),
            icon ?: throw Util.missingProperty("icon", "icon", reader),
            style ?: throw Util.missingProperty("style", "style", reader),
            languages ?: throw Util.missingProperty("languages", "languages", reader),
            certEnabled ?: throw Util.missingProperty("certEnabled", "certEnabled", reader),
            certificate,
            progressPct ?: throw Util.missingProperty("progressPct", "progressPct", reader),
            topics ?: throw Util.missingProperty("topics", "topics", reader)
        )
    }

    /** Describes this adapter using Moshi's generated-adapter label. */
    override fun toString(): String = buildString(29) {
        // The initial capacity of 29 is 21 characters of prefix, plus 7 for Subject, plus 1 for
        // the closing parenthesis.
        append("GeneratedJsonAdapter(").append("Subject").append(')')
    }
}
