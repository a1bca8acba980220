/*
 * Maps StreamModuleTaskTopicPreview to and from a JSON object with title, icon, chapters and
 * projects. The two lists go to Moshi list adapters built from parameterized List types, which
 * decode each element with that element type's own adapter. As in the sibling adapters, fromJson
 * fills nullable locals and throws on an explicit null at once and on a missing key after
 * endObject. toJson writes the four keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamModuleTaskTopicPreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StreamModuleTaskTopicPreview>() {
    /**
     * Positions 0 to 3 must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "icon", "chapters", "projects")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Types.newParameterizedType builds the runtime type
     * List<StreamModuleTaskTopicChapterPreview>, because a plain class literal cannot carry the
     * element type.
     */
    private val chaptersAdapter: JsonAdapter<List<StreamModuleTaskTopicChapterPreview>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StreamModuleTaskTopicChapterPreview::class.java),
                    emptySet(), "chapters")

    private val projectsAdapter: JsonAdapter<List<StreamModuleTaskTopicProjectPreview>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, StreamModuleTaskTopicProjectPreview::class.java),
                    emptySet(), "projects")

    override fun fromJson(reader: JsonReader): StreamModuleTaskTopicPreview {
        var title: String? = null
        var icon: String? = null
        var chapters: List<StreamModuleTaskTopicChapterPreview>? = null
        var projects: List<StreamModuleTaskTopicProjectPreview>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                }
                2 -> {
                    // An empty array is accepted and gives an empty list; only null or absence is
                    // rejected.
                    chapters = chaptersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "chapters", "chapters", reader)
                }
                3 -> {
                    projects = projectsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "projects", "projects", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped whole, including keys such as isLocked that exist
                    // on the class only as @Transient state.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the four JSON-backed values are passed, so isLocked stays true and the other
        // transient properties stay false or null.
        return StreamModuleTaskTopicPreview(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                chapters = chapters ?: throw Util.missingProperty("chapters", "chapters",
                        reader),
                projects = projects ?: throw Util.missingProperty("projects", "projects",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StreamModuleTaskTopicPreview?) {
        if (value == null) {
            // A null root value is refused instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("chapters")
        chaptersAdapter.toJson(writer, value.chapters)
        writer.name("projects")
        projectsAdapter.toJson(writer, value.projects)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StreamModuleTaskTopicPreview)"
}
