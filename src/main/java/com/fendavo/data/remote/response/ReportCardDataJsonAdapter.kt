/*
 * ReportCardDataJsonAdapter turns a JSON object into ReportCardData and back, delegating each
 * field to a Moshi adapter obtained once at construction. fromJson collects the three fields in
 * any key order and skips unknown keys. It builds the object only after the closing brace is read,
 * and fails if any field is absent.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ReportCardDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReportCardData>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so reordering this list
     * breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "sections", "reports")
    private val titleAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "title")
    private val sectionsAdapter: JsonAdapter<List<Sections>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sections::class.java), setOf(), "sections")
    private val reportsAdapter: JsonAdapter<List<Report>> = moshi.adapter(Types.newParameterizedType(List::class.java, Report::class.java), setOf(), "reports")
    override fun fromJson(reader: JsonReader): ReportCardData {
        var title: String? = null
        var sections: List<Sections>? = null
        var reports: List<Report>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull
                // rather than waiting for the missing-property check.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                2 -> reports = reportsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reports", "reports", reader)
                -1 -> {
                    // selectName returned -1 for an unknown key; both name and value are skipped
                    // so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws missingProperty here.
        return ReportCardData(
            title = title ?: throw Util.missingProperty("title", "title",
                    reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections",
                    reader),
            reports = reports ?: throw Util.missingProperty("reports", "reports", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReportCardData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.name("reports")
        reportsAdapter.toJson(writer, value.reports)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length: 21 for the prefix with its parenthesis, 14 for ReportCardData, 1
        // for the closing parenthesis.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ReportCardData").append(')')
        }
    }
}
