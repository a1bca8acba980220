/*
 * Converts MyLearningCourse objects to and from JSON using Moshi's streaming reader and writer.
 * The constructor fetches one delegate adapter per field type from the given Moshi instance.
 * fromJson matches each key against the options table, holds each value in a nullable local, and
 * builds the course only after the whole object has been read. toJson hands off to writeCourse,
 * which writes every field under its JSON name in a fixed order.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Order
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyLearningCourseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyLearningCourse>() {
    /**
     * A name's position in this list is the index that selectName returns, so the list must stay
     * in step with the branch numbers in fromJson. The JSON keys _id and app fill the id and
     * appInfo properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "version", "title",
        "totalPoints", "totalScore", "resUrl", "languages", "certEnabled", "appstore", "app", "certificate",
        "modules", "order", "portraitMode", "demoApp")

    /**
     * Shared by _id, title and resUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "version")
    /**
     * Types.newParameterizedType keeps the String element type, which List::class.java alone would
     * lose to erasure.
     */
    private val languagesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "languages")
    /**
     * Shared by certEnabled, appstore and portraitMode.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "certEnabled")
    private val appInfoAdapter: JsonAdapter<AppInfo> = moshi.adapter(AppInfo::class.java, emptySet(), "appInfo")
    private val certificateAdapter: JsonAdapter<Certificate> = moshi.adapter(Certificate::class.java, emptySet(), "certificate")
    private val modulesAdapter: JsonAdapter<List<Module>> = moshi.adapter(Types.newParameterizedType(List::class.java, Module::class.java), emptySet(), "modules")
    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(Order::class.java, emptySet(), "order")
    /**
     * A separate String adapter for demoApp, which, unlike the other strings, may be null.
     */
    private val demoAppAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "demoApp")

    override fun toJson(writer: JsonWriter, course: MyLearningCourse?) {
        writeCourse(writer, course)
    }

    /**
     * Expects the reader to be positioned at an object. Each field is held in a nullable local so
     * that a missing key can be detected after the loop, and a repeated key simply overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): MyLearningCourse {
        reader.beginObject()
        var id: String? = null
        var version: Int? = null
        var title: String? = null
        var totalPoints: Int? = null
        var totalScore: Int? = null
        var resUrl: String? = null
        var languages: List<String>? = null
        var certEnabled: Boolean? = null
        var appstore: Boolean? = null
        var appInfo: AppInfo? = null
        var certificate: Certificate? = null
        var modules: List<Module>? = null
        var order: Order? = null
        var portraitMode: Boolean? = null
        var demoApp: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown property: skip it
                -1 -> reader.skipName().also { reader.skipValue() }
                // Required fields reject an explicit JSON null at once with unexpectedNull, which
                // names both the property and the JSON key. For example, "version": null fails
                // here before any later key is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> totalPoints = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPoints", "totalPoints", reader)
                4 -> totalScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore", "totalScore", reader)
                5 -> resUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resUrl", "resUrl", reader)
                6 -> languages = languagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languages", "languages", reader)
                7 -> certEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certEnabled", "certEnabled", reader)
                8 -> appstore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appstore", "appstore", reader)
                // app, certificate and demoApp have no null check, so a JSON null and an absent
                // key both leave them null.
                9 -> appInfo = appInfoAdapter.fromJson(reader)
                10 -> certificate = certificateAdapter.fromJson(reader)
                11 -> modules = modulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules", "modules", reader)
                12 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                13 -> portraitMode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("portraitMode", "portraitMode", reader)
                14 -> demoApp = demoAppAdapter.fromJson(reader)
            }
        }
        // The closing brace is consumed before the object is built, so the caller's reader ends up
        // just past this object.
        reader.endObject()

        // Missing required keys are caught only here, in argument order. For
        // {"_id":"a","title":"t"}, the id check passes and version throws missingProperty, so only
        // the first missing field is reported.
        return MyLearningCourse(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader),
            totalScore = totalScore ?: throw Util.missingProperty("totalScore", "totalScore", reader),
            resUrl = resUrl ?: throw Util.missingProperty("resUrl", "resUrl", reader),
            languages = languages ?: throw Util.missingProperty("languages", "languages", reader),
            certEnabled = certEnabled ?: throw Util.missingProperty("certEnabled", "certEnabled", reader),
            appstore = appstore ?: throw Util.missingProperty("appstore", "appstore", reader),
            appInfo = appInfo,
            certificate = certificate,
            modules = modules ?: throw Util.missingProperty("modules", "modules", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            portraitMode = portraitMode ?: throw Util.missingProperty("portraitMode", "portraitMode", reader),
            demoApp = demoApp
        )
    }

    /**
     * A null input throws NullPointerException instead of writing JSON null. All 15 names are
     * written in the same order as the options table, nullable ones included, so the output keys
     * match what fromJson accepts.
     */
    fun writeCourse(writer: JsonWriter, value_: MyLearningCourse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id"); stringAdapter.toJson(writer, value_.id)
        writer.name("version"); intAdapter.toJson(writer, value_.version)
        writer.name("title"); stringAdapter.toJson(writer, value_.title)
        writer.name("totalPoints"); intAdapter.toJson(writer, value_.totalPoints)
        writer.name("totalScore"); intAdapter.toJson(writer, value_.totalScore)
        writer.name("resUrl"); stringAdapter.toJson(writer, value_.resUrl)
        writer.name("languages"); languagesAdapter.toJson(writer, value_.languages)
        writer.name("certEnabled"); booleanAdapter.toJson(writer, value_.certEnabled)
        writer.name("appstore"); booleanAdapter.toJson(writer, value_.appstore)
        // Written under the key app, the same key that fromJson maps to appInfo.
        writer.name("app"); appInfoAdapter.toJson(writer, value_.appInfo)
        writer.name("certificate"); certificateAdapter.toJson(writer, value_.certificate)
        writer.name("modules"); modulesAdapter.toJson(writer, value_.modules)
        writer.name("order"); orderAdapter.toJson(writer, value_.order)
        writer.name("portraitMode"); booleanAdapter.toJson(writer, value_.portraitMode)
        writer.name("demoApp"); demoAppAdapter.toJson(writer, value_.demoApp)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 characters for GeneratedJsonAdapter(, 16 for MyLearningCourse
        // and 1 for the closing parenthesis.
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("MyLearningCourse")
            .append(')')
            .toString()
    }
}
