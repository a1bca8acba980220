/*
 * Converts UpdatedPelreVanData to and from a JSON object through Moshi, handing each field to an
 * adapter taken from the Moshi instance at construction. fromJson gathers fields into nullable
 * locals as names arrive in any order, and builds the object only after the object closes, so
 * required fields are checked at the end. toJson writes the four keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see com.fendavo.data.remote.response.UpdatedPelreVanData
 */
class UpdatedPelreVanDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatedPelreVanData>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson depend on
     * this order: _id is 0, progressPct 1, module 2, rewards 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "progressPct", "module", "rewards")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "progressPct")
    private val moduleDataAdapter: JsonAdapter<UpdatedStreamModuleData> =
            moshi.adapter(UpdatedStreamModuleData::class.java, emptySet(), "module")
    private val rewardsAdapter: JsonAdapter<ZenlaLia?> =
            moshi.adapter(ZenlaLia::class.java, emptySet(), "rewards")

    override fun fromJson(reader: JsonReader): UpdatedPelreVanData {
        var id: String? = null
        var progressPct: Long? = null
        var module: UpdatedStreamModuleData? = null
        var rewards: ZenlaLia? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once through unexpectedNull,
                // whereas a key that never appears is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                1 -> progressPct = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progressPct", "progressPct", reader)
                2 -> module = moduleDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("module", "module", reader)
                // rewards is the only field that accepts null, and it stays null when the key is
                // absent.
                3 -> rewards = rewardsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, which keeps the reader
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdatedPelreVanData(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                progressPct = progressPct ?: throw Util.missingProperty("progressPct", "progressPct", reader),
                module = module ?: throw Util.missingProperty("module", "module", reader),
                rewards = rewards
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatedPelreVanData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("progressPct")
        longAdapter.toJson(writer, value.progressPct)
        writer.name("module")
        moduleDataAdapter.toJson(writer, value.module)
        writer.name("rewards")
        rewardsAdapter.toJson(writer, value.rewards)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdatedPelreVanData)"
}
