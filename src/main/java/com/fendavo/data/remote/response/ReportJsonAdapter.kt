/*
 * ReportJsonAdapter reads a Report from a JSON object and writes one back; code and title are
 * required and the other nine fields are optional. Adapters are resolved from Moshi once per
 * instance and reused on every call. Fields of the same type share one adapter, so the String
 * adapter serves both code and title and one List<Information> adapter serves six list fields.
 * fromJson fills locals as keys arrive in any order and checks the required pair only after the
 * object ends.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ReportJsonAdapter(moshi: Moshi) : JsonAdapter<Report>() {
    /**
     * Positions 0 through 10 here are the when branch numbers below; adding a field means
     * appending a name and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title", "performance", "summary", "achievements", "competitions", "courses", "proficiency", "skills", "concepts", "suggestions")
    private val codeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "code")
    private val performanceAdapter: JsonAdapter<Performance> = moshi.adapter<Performance>(Performance::class.java, setOf(), "performance")
    private val summaryAdapter: JsonAdapter<List<Information>> = moshi.adapter(Types.newParameterizedType(List::class.java, Information::class.java), setOf(), "summary")
    private val proficiencyAdapter: JsonAdapter<Information> = moshi.adapter<Information>(Information::class.java, setOf(), "proficiency")
    private val suggestionsAdapter: JsonAdapter<List<Suggestions>> = moshi.adapter(Types.newParameterizedType(List::class.java, Suggestions::class.java), setOf(), "suggestions")
    override fun fromJson(reader: JsonReader): Report {
        var code: String? = null
        var title: String? = null
        var performance: Performance? = null
        var summary: List<Information>? = null
        var achievements: List<Information>? = null
        var competitions: List<Information>? = null
        var courses: List<Information>? = null
        var proficiency: Information? = null
        var skills: List<Information>? = null
        var concepts: List<Information>? = null
        var suggestions: List<Suggestions>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required strings reject an explicit null immediately; both code and title go
                // through codeAdapter because they share the String type.
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                1 -> title = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                // Optional fields accept null or absence without error, and a repeated key simply
                // overwrites the earlier value.
                2 -> performance = performanceAdapter.fromJson(reader)
                3 -> summary = summaryAdapter.fromJson(reader)
                4 -> achievements = summaryAdapter.fromJson(reader)
                5 -> competitions = summaryAdapter.fromJson(reader)
                6 -> courses = summaryAdapter.fromJson(reader)
                7 -> proficiency = proficiencyAdapter.fromJson(reader)
                8 -> skills = summaryAdapter.fromJson(reader)
                9 -> concepts = summaryAdapter.fromJson(reader)
                10 -> suggestions = suggestionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so new fields in the input
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only code and title are checked for absence; for example, an object with just those two
        // keys yields a Report whose other nine fields are null.
        return Report(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            performance = performance,
            summary = summary,
            achievements = achievements,
            competitions = competitions,
            courses = courses,
            proficiency = proficiency,
            skills = skills,
            concepts = concepts,
            suggestions = suggestions
        )
    }

    /**
     * All eleven keys are written in the same order as options, even when an optional value is
     * null; null optional values are passed to their adapters as they are.
     */
    override fun toJson(writer: JsonWriter, value: Report?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("title")
        codeAdapter.toJson(writer, value.title)
        writer.name("performance")
        performanceAdapter.toJson(writer, value.performance)
        writer.name("summary")
        summaryAdapter.toJson(writer, value.summary)
        writer.name("achievements")
        summaryAdapter.toJson(writer, value.achievements)
        writer.name("competitions")
        summaryAdapter.toJson(writer, value.competitions)
        writer.name("courses")
        summaryAdapter.toJson(writer, value.courses)
        writer.name("proficiency")
        proficiencyAdapter.toJson(writer, value.proficiency)
        writer.name("skills")
        summaryAdapter.toJson(writer, value.skills)
        writer.name("concepts")
        summaryAdapter.toJson(writer, value.concepts)
        writer.name("suggestions")
        suggestionsAdapter.toJson(writer, value.suggestions)
        writer.endObject()
    }

    override fun toString(): String {
        // 28 is the exact length: 21 for the prefix with its parenthesis, 6 for Report, 1 for the
        // closing parenthesis.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("Report").append(')')
        }
    }
}
