/*
 * Converts LanraFen to and from JSON using Moshi's streaming reader and writer. fromJson walks the
 * object once. It routes each key through the options table to a delegate adapter for that type
 * and keeps the values in nullable locals. Only after the object closes does it check that all ten
 * values are present and call the constructor. toJson goes through writeTo, which emits the same
 * ten keys in the same order, so a written object reads back into an equal LanraFen.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LanraFenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanraFen>() {
    /**
     * The position of each name here is the number selectName returns for it, so the indices in
     * fromJson's when branches must stay in step with this order; inserting a name shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "pathId",
        "code",
        "title",
        "highlight",
        "icon",
        "milestones",
        "modules",
        "certEnabled",
        "currentModule"
    )
    /**
     * One String delegate serves all six string properties, for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The delegate is requested by parameterized List type so Moshi resolves an adapter for the
     * element type.
     */
    private val milestonesAdapter: JsonAdapter<List<StreamMilestonePreview>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StreamMilestonePreview::class.java
        ),
        emptySet(),
        "milestones"
    )
    private val modulesAdapter: JsonAdapter<List<StreamModuleInfoPreview>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StreamModuleInfoPreview::class.java
        ),
        emptySet(),
        "modules"
    )
    /**
     * Requested for the primitive boolean type, matching the non-null Boolean property.
     */
    private val certEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "certEnabled")
    private val currentModuleAdapter: JsonAdapter<StreamModulePreview> =
        moshi.adapter(StreamModulePreview::class.java, emptySet(), "currentModule")

    override fun toJson(writer: JsonWriter, value: LanraFen?) {
        writeTo(writer, value)
    }

    override fun fromJson(reader: JsonReader): LanraFen {
        reader.beginObject()

        var id: String? = null
        var pathId: String? = null
        var code: String? = null
        var title: String? = null
        var highlight: String? = null
        var icon: String? = null
        var milestones: List<StreamMilestonePreview>? = null
        var modules: List<StreamModuleInfoPreview>? = null
        var certEnabled: Boolean? = null
        var currentModule: StreamModulePreview? = null

        while (reader.hasNext()) {
            // A repeated key is not rejected: the later value overwrites the local, so
            // {"_id":"a","_id":"b"} yields id "b".
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null value fails right here with unexpectedNull, while
                // a key that is absent is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> pathId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pathId", "pathId", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> highlight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("highlight", "highlight", reader)
                5 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                6 -> milestones = milestonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("milestones", "milestones", reader)
                7 -> modules = modulesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modules", "modules", reader)
                8 -> certEnabled = certEnabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("certEnabled", "certEnabled", reader)
                9 -> currentModule = currentModuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentModule", "currentModule", reader)
            }
        }

        // Closing the object before the checks below means a missing key is reported only after
        // the whole object has been consumed.
        reader.endObject()

        // Every property is required and has no default, so any absent key throws; these checks
        // also let the locals smart-cast to non-null for the constructor.
        if (id == null) throw Util.missingProperty("id", "_id", reader)
        if (pathId == null) throw Util.missingProperty("pathId", "pathId", reader)
        if (code == null) throw Util.missingProperty("code", "code", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (highlight == null) throw Util.missingProperty("highlight", "highlight", reader)
        if (icon == null) throw Util.missingProperty("icon", "icon", reader)
        if (milestones == null) throw Util.missingProperty("milestones", "milestones", reader)
        if (modules == null) throw Util.missingProperty("modules", "modules", reader)
        if (certEnabled == null) throw Util.missingProperty("certEnabled", "certEnabled", reader)
        if (currentModule == null) throw Util.missingProperty("currentModule", "currentModule", reader)

        // The arguments are positional and must follow LanraFen's declaration order.
        return LanraFen(
            id,
            pathId,
            code,
            title,
            highlight,
            icon,
            milestones,
            modules,
            certEnabled,
            currentModule
        )
    }

    /**
     * Produces "GeneratedJsonAdapter(LanraFen)"; the 35 is only the builder's initial capacity and
     * does not bound the text.
     */
    override fun toString(): String {
        val s = StringBuilder(35)
            .append("GeneratedJsonAdapter(")
            .append("LanraFen")
            .append(')')
            .toString()
        return s
    }

    /**
     * Writes the ten properties under their JSON names in declaration order, each through the same
     * delegate that fromJson uses for it.
     */
    fun writeTo(writer: JsonWriter, preview: LanraFen?) {
        // A null value is refused rather than written as JSON null; callers that need null support
        // must wrap the adapter with nullSafe().
        if (preview == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, preview.id)

        writer.name("pathId")
        stringAdapter.toJson(writer, preview.pathId)

        writer.name("code")
        stringAdapter.toJson(writer, preview.code)

        writer.name("title")
        stringAdapter.toJson(writer, preview.title)

        writer.name("highlight")
        stringAdapter.toJson(writer, preview.highlight)

        writer.name("icon")
        stringAdapter.toJson(writer, preview.icon)

        writer.name("milestones")
        milestonesAdapter.toJson(writer, preview.milestones)

        writer.name("modules")
        modulesAdapter.toJson(writer, preview.modules)

        writer.name("certEnabled")
        certEnabledAdapter.toJson(writer, preview.certEnabled)

        writer.name("currentModule")
        currentModuleAdapter.toJson(writer, preview.currentModule)

        writer.endObject()
    }
}
