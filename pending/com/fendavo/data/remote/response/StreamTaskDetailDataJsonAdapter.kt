package com.fendavo.data.remote.response

import qu.JsonAdapter
import qu.JsonReader
import qu.JsonWriter
import qu.Moshi
import ru.Util

class StreamTaskDetailDataJsonAdapter (
    moshi: Moshi
) : JsonAdapter<StreamTaskDetailData>() {
    
    /**
     * Index 0 is "_id" and index 1 is "module", matching the when branches in fromJson.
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
        reader.c()
        
        var id: String? = null
        var module: StreamTaskDetailModuleData? = null
        
        while (reader.h()) {
            when (reader.M(options)) {
                // Unknown name: skip it and its value.
                -1 -> {
                    reader.V()
                    reader.W()
                }
                
                // An explicit null throws here, and a repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.v("id", "_id", reader)
                
                1 -> module = moduleAdapter.fromJson(reader) ?: throw Util.v("module", "module", reader)
            }
        }
        
        reader.e()
        
        // A key absent from the object leaves its variable null, so either missing key throws
        // before construction, "_id" checked first.
        if (id == null) throw Util.n("id", "_id", reader)
        
        if (module == null) throw Util.n("module", "module", reader)
        
        return StreamTaskDetailData(
            id,
            module
        )
    }
    
    override fun toString(): String {
        // 42 is 21 for the prefix, 20 for the class name and 1 for the closing bracket.
        val s = StringBuilder(42)
            .append("GeneratedJsonAdapter(")
            .append("StreamTaskDetailData")
            .append(')')
            .toString()
        return s
    }
    
    fun writeTo(writer: JsonWriter, data: StreamTaskDetailData?) {
        // Writing null throws rather than emitting JSON null.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        writer.c()
        
        writer.j("_id")
        stringAdapter.toJson(writer, data.id)
        
        writer.j("module")
        moduleAdapter.toJson(writer, data.module)
        
        writer.g()
    }
}
