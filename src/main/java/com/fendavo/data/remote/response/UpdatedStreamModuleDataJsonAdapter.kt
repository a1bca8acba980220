/*
 * Maps UpdatedStreamModuleData to and from a JSON object with the keys _id, progressPct and task,
 * each required and non-null. Field adapters come from the Moshi instance once, at construction.
 * The task adapter handles the nested object, so parsing passes into whatever adapter Moshi
 * supplies for UpdatedStreamTaskData. fromJson gathers values in any key order and checks that
 * they are present only after endObject.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see com.fendavo.data.remote.response.UpdatedStreamModuleData
 */
class UpdatedStreamModuleDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatedStreamModuleData>() {
    /**
     * selectName returns each key's index in this list, so _id as 0, progressPct as 1 and task as
     * 2 must stay in step with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "progressPct", "task")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "progressPct")
    private val taskDataAdapter: JsonAdapter<UpdatedStreamTaskData> =
            moshi.adapter(UpdatedStreamTaskData::class.java, emptySet(), "task")

    override fun fromJson(reader: JsonReader): UpdatedStreamModuleData {
        var id: String? = null
        var progressPct: Long? = null
        var task: UpdatedStreamTaskData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> progressPct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPct", "progressPct", reader)
                // When a key is repeated, the later value overwrites the earlier one, so the last
                // occurrence wins.
                2 -> task = taskDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("task", "task", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"_id":"a","progressPct":5} the loop ends with task still null, so
        // construction throws missingProperty for task.
        return UpdatedStreamModuleData(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                progressPct = progressPct ?: throw Util.missingProperty("progressPct", "progressPct", reader),
                task = task ?: throw Util.missingProperty("task", "task", reader)
        )
    }

    /**
     * Keys are emitted in the fixed order _id, progressPct, task, whatever order they had in the
     * input that was read.
     */
    override fun toJson(writer: JsonWriter, value: UpdatedStreamModuleData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("progressPct")
        longAdapter.toJson(writer, value.progressPct)
        writer.name("task")
        taskDataAdapter.toJson(writer, value.task)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedStreamModuleData)"
}
