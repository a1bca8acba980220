/*
 * Converts StreamTaskDetailData to and from a two-key JSON object, handing the nested "module"
 * value to the adapter Moshi returns for StreamTaskDetailModuleData. fromJson fills nullable
 * locals in one pass over the object and ignores unrecognised keys. It then throws unless both
 * "_id" and "module" were given. toJson forwards to writeTo, which writes the same keys back in
 * the same order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StreamTaskDetailDataJsonAdapter (
    moshi: Moshi
) : JsonAdapter<StreamTaskDetailData>() {
    
    /**
     * This order defines the indices that selectName yields: "_id" is 0 and "module" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "module"
    )
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    
    private val moduleAdapter: JsonAdapter<StreamTaskDetailModuleData> =
        moshi.adapter(StreamTaskDetailModuleData::class.java, emptySet(), "module")
    
    override fun toJson(writer: JsonWriter, value: StreamTaskDetailData?) {
        writeTo(writer, value)
    }
    
    override fun fromJson(reader: JsonReader): StreamTaskDetailData {
        reader.beginObject()
        
        var id: String? = null
        var module: StreamTaskDetailModuleData? = null
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
                
                // If "module" appears twice, the later object replaces the earlier one, and a JSON
                // null throws unexpectedNull.
                1 -> module = moduleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("module", "module", reader)
            }
        }
        
        reader.endObject()
        
        // Both keys are required and have no fallback, so {"_id":"x"} alone fails on "module",
        // after the object has been fully read.
        if (id == null) throw Util.missingProperty("id", "_id", reader)
        
        if (module == null) throw Util.missingProperty("module", "module", reader)
        
        return StreamTaskDetailData(
            id,
            module
        )
    }
    
    override fun toString(): String {
        val s = StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("StreamTaskDetailData")
            .append(')')
            .toString()
        return s
    }
    
    /**
     * Refuses a null value with a NullPointerException rather than writing JSON null.
     */
    fun writeTo(writer: JsonWriter, data: StreamTaskDetailData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.beginObject()
        
        writer.name("_id")
        stringAdapter.toJson(writer, data.id)
        
        writer.name("module")
        moduleAdapter.toJson(writer, data.module)
        
        writer.endObject()
    }
}
