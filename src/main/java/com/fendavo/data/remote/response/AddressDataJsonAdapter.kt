/*
 * Converts AddressData to and from a JSON object with twelve keys, where the id property travels
 * under the key "_id". One non-null String adapter serves eleven keys, and a separate nullable one
 * serves landmark, so landmark is the only field that may be JSON null or absent. Reading collects
 * each value into a local and skips unknown keys. AddressData is built only after the closing
 * brace, so a missing required key fails once the whole object has been consumed. Writing emits
 * every field in a fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AddressDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressData>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * keep the same order: "_id" is 0 and "phone" is 11.
     */
    private val options: Options = Options.of("_id", "name", "guardianName",
        "buildingNumber", "locality", "landmark", "district", "state", "country",
        "pincode", "tag", "phone")

    /**
     * Both adapters are looked up from the Moshi instance once per adapter instance and then
     * reused for every read and write.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Typed as String? so that a JSON null for landmark comes back as null instead of reaching the
     * unexpectedNull throw used for the other keys.
     */
    private val landmarkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "landmark")

    override fun toJson(writer: JsonWriter, value: AddressData?) {
        // Null input is rejected rather than written as JSON null; callers needing nullable output
        // must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("guardianName")
        stringAdapter.toJson(writer, value.guardianName)
        writer.name("buildingNumber")
        stringAdapter.toJson(writer, value.buildingNumber)
        writer.name("locality")
        stringAdapter.toJson(writer, value.locality)
        writer.name("landmark")
        // A null landmark goes to the writer as a null value; whether the key then appears depends
        // on the writer's serializeNulls setting.
        landmarkAdapter.toJson(writer, value.landmark)
        writer.name("district")
        stringAdapter.toJson(writer, value.district)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("pincode")
        stringAdapter.toJson(writer, value.pincode)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 11 for
     * "AddressData" and 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AddressData").append(')')
    }

    override fun fromJson(reader: JsonReader): AddressData {
        // Null here means "not seen yet"; a duplicate key simply overwrites the earlier value.
        var id: String? = null
        var name: String? = null
        var guardianName: String? = null
        var buildingNumber: String? = null
        var locality: String? = null
        var landmark: String? = null
        var district: String? = null
        var state: String? = null
        var country: String? = null
        var pincode: String? = null
        var tag: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The next key is matched against options, e.g. "district" gives 6 and any unlisted
            // key gives -1.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key throws at once, naming both the
                // property and the JSON key, here "id" and "_id".
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "_id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> guardianName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("guardianName", "guardianName", reader)
                3 -> buildingNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("buildingNumber", "buildingNumber", reader)
                4 -> locality = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locality", "locality", reader)
                // With no throw here, both "landmark": null and a missing landmark leave the local
                // null.
                5 -> landmark = landmarkAdapter.fromJson(reader)
                6 -> district = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("district", "district", reader)
                7 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                8 -> country = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("country", "country", reader)
                9 -> pincode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pincode", "pincode", reader)
                10 -> tag = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("tag", "tag", reader)
                11 -> phone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phone", "phone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The whole value is consumed, nested objects or arrays included, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key never seen leaves its local null, which throws missingProperty here;
        // landmark passes through and may be null.
        return AddressData(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            guardianName = guardianName ?: throw Util.missingProperty("guardianName",
                "guardianName", reader),
            buildingNumber = buildingNumber ?: throw Util.missingProperty("buildingNumber",
                "buildingNumber", reader),
            locality = locality ?: throw Util.missingProperty("locality", "locality", reader),
            landmark = landmark,
            district = district ?: throw Util.missingProperty("district", "district", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            country = country ?: throw Util.missingProperty("country", "country", reader),
            pincode = pincode ?: throw Util.missingProperty("pincode", "pincode", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        )
    }
}
