/*
 * Converts StreamTaskDetailModuleData to and from JSON with Moshi. Reading walks the object's keys
 * once and matches each key against the two names in options. The value then goes to the String
 * adapter or the task adapter, and the object is built only after endObject. Writing emits both
 * fields in a fixed order. Both fields are required, so a missing or null key fails the read.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamTaskDetailModuleDataJsonAdapter(moshi: Moshi) : JsonAdapter<StreamTaskDetailModuleData>() {
    /**
     * The index order here fixes the branch numbers in fromJson: "_id" is 0 and "task" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "task")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val taskDataAdapter: JsonAdapter<StreamTaskDetailTaskData> = moshi.adapter(StreamTaskDetailTaskData::class.java, emptySet(), "task")

    override fun fromJson(reader: JsonReader): StreamTaskDetailModuleData {
        reader.beginObject()
        var id: String? = null
        var task: StreamTaskDetailTaskData? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> task = this.taskDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("task", "task", reader)
                -1 -> {
                    // Keys not in options give -1, and both the name and the value are skipped so
                    // that extra keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object throws here, naming both the Kotlin and the JSON
        // name; for example, {"_id":"a"} fails for task.
        return StreamTaskDetailModuleData(id
                ?: throw Util.missingProperty("id", "_id", reader), task
                ?: throw Util.missingProperty("task", "task", reader))
    }

    override fun toJson(writer: JsonWriter, value: StreamTaskDetailModuleData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("task")
        this.taskDataAdapter.toJson(writer, value.task)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(48)
        stringBuilder.append("GeneratedJsonAdapter(").append("StreamTaskDetailModuleData").append(')')
        return stringBuilder.toString()
    }
}
