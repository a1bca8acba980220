/*
 * Maps a Locality to and from a JSON object with up to four string keys, all optional. One string
 * adapter serves every field. fromJson fills whichever keys appear, leaves the rest null and never
 * reports a missing property. writeLocality writes all four names in a fixed order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocalityJsonAdapter(moshi: Moshi) : JsonAdapter<Locality>() {
    /**
     * selectName returns 0 to 3 in this order, which fixes the branches of the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("district", "locality", "subDistrict", "officename")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "district")

    override fun toJson(writer: JsonWriter, value: Locality?) {
        writeLocality(writer, value)
    }

    override fun fromJson(reader: JsonReader): Locality? {
        reader.beginObject()
        var district: String? = null
        var locality: String? = null
        var subDistrict: String? = null
        var officename: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null and an absent key both leave the field null, and only the last
                // occurrence of a duplicate key is kept.
                0 ->  district = this.stringAdapter.fromJson(reader)
                1 ->  locality = this.stringAdapter.fromJson(reader)
                2 ->  subDistrict = this.stringAdapter.fromJson(reader)
                3 ->  officename = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Locality(district, locality, subDistrict, officename)
    }

    fun writeLocality(writer: JsonWriter, locality: Locality?) {
        if (locality == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("district")
        this.stringAdapter.toJson(writer, locality.district)
        writer.name("locality")
        this.stringAdapter.toJson(writer, locality.locality)
        writer.name("subDistrict")
        this.stringAdapter.toJson(writer, locality.subDistrict)
        writer.name("officename")
        this.stringAdapter.toJson(writer, locality.officename)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 is the length of "GeneratedJsonAdapter(Locality)": 21 + 8 + 1 characters.
        val sb = StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Locality").append(')')
        return sb.toString()
    }
}
