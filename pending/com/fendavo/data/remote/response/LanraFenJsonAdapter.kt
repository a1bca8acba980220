package com.fendavo.data.remote.response

import qu.JsonAdapter
import qu.JsonReader
import qu.JsonWriter
import qu.Moshi
import qu.Types
import ru.Util

class LanraFenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanraFen>() {
    /**
     * Positions 0 to 9 here must match the when branches in fromJson. Adding or reordering names
     * shifts every later index.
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
     * This one String adapter is reused for all six string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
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
     * This adapter is built for the primitive boolean type, and its result is still null-checked
     * in fromJson.
     */
    private val certEnabledAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "certEnabled")
    private val currentModuleAdapter: JsonAdapter<StreamModulePreview> =
        moshi.adapter(StreamModulePreview::class.java, emptySet(), "currentModule")

    override fun toJson(writer: JsonWriter, value: LanraFen?) {
        writeTo(writer, value)
    }

    override fun fromJson(reader: JsonReader): LanraFen {
        reader.c()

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

        // Keys may arrive in any order. A repeated key keeps its last value, and an explicit null
        // for any key throws.
        while (reader.h()) {
            when (reader.M(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.V()
                    reader.W()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.v("id", "_id", reader)
                1 -> pathId = stringAdapter.fromJson(reader) ?: throw Util.v("pathId", "pathId", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw Util.v("code", "code", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.v("title", "title", reader)
                4 -> highlight = stringAdapter.fromJson(reader) ?: throw Util.v("highlight", "highlight", reader)
                5 -> icon = stringAdapter.fromJson(reader) ?: throw Util.v("icon", "icon", reader)
                6 -> milestones = milestonesAdapter.fromJson(reader) ?: throw Util.v("milestones", "milestones", reader)
                7 -> modules = modulesAdapter.fromJson(reader) ?: throw Util.v("modules", "modules", reader)
                8 -> certEnabled = certEnabledAdapter.fromJson(reader) ?: throw Util.v("certEnabled", "certEnabled", reader)
                9 -> currentModule = currentModuleAdapter.fromJson(reader) ?: throw Util.v("currentModule", "currentModule", reader)
            }
        }

        reader.e()

        // Each key that never appeared leaves its variable null and throws here. If several are
        // missing, only the first in this order is reported.
        if (id == null) throw Util.n("id", "_id", reader)
        if (pathId == null) throw Util.n("pathId", "pathId", reader)
        if (code == null) throw Util.n("code", "code", reader)
        if (title == null) throw Util.n("title", "title", reader)
        if (highlight == null) throw Util.n("highlight", "highlight", reader)
        if (icon == null) throw Util.n("icon", "icon", reader)
        if (milestones == null) throw Util.n("milestones", "milestones", reader)
        if (modules == null) throw Util.n("modules", "modules", reader)
        if (certEnabled == null) throw Util.n("certEnabled", "certEnabled", reader)
        if (currentModule == null) throw Util.n("currentModule", "currentModule", reader)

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

    override fun toString(): String {
        // 35 is 21 for the prefix, 13 for the class name and 1 for the closing bracket.
        val s = StringBuilder(35)
            .append("GeneratedJsonAdapter(")
            .append("LanraFen")
            .append(')')
            .toString()
        return s
    }

    fun writeTo(writer: JsonWriter, preview: LanraFen?) {
        // A null value is never written as JSON null by this adapter. Callers with nullable values
        // must wrap it as the message says.
        if (preview == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always written in this fixed order, whatever order they were read in.
        writer.c()
        writer.j("_id")
        stringAdapter.toJson(writer, preview.id)

        writer.j("pathId")
        stringAdapter.toJson(writer, preview.pathId)

        writer.j("code")
        stringAdapter.toJson(writer, preview.code)

        writer.j("title")
        stringAdapter.toJson(writer, preview.title)

        writer.j("highlight")
        stringAdapter.toJson(writer, preview.highlight)

        writer.j("icon")
        stringAdapter.toJson(writer, preview.icon)

        writer.j("milestones")
        milestonesAdapter.toJson(writer, preview.milestones)

        writer.j("modules")
        modulesAdapter.toJson(writer, preview.modules)

        writer.j("certEnabled")
        certEnabledAdapter.toJson(writer, preview.certEnabled)

        writer.j("currentModule")
        currentModuleAdapter.toJson(writer, preview.currentModule)

        writer.g()
    }
}
