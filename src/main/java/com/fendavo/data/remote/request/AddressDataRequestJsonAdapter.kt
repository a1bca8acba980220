/*
 * Converts AddressDataRequest to and from JSON objects with Moshi. The "_id" key maps to id, and
 * every other key maps to the property of the same name. fromJson reads the object key by key into
 * locals and builds the data class only after the whole object is read, so required fields are
 * checked at the end. One delegate adapter accepts null for id and landmark, and another handles
 * the ten required strings. toJson writes the keys in the same fixed order as the options list.
 */
package com.fendavo.data.remote.request

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class AddressDataRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressDataRequest>() {
    /**
     * The position of each name is the number selectName returns, so the branch numbers in
     * fromJson depend on this order. For example, "landmark" is index 5 and lands in branch 5.
     * Reordering or inserting a name means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "_id",
            "name",
            "guardianName",
            "buildingNumber",
            "locality",
            "landmark",
            "district",
            "state",
            "country",
            "pincode",
            "tag",
            "phone",
        )

    /**
     * Used only for id and landmark, the two nullable properties, so an explicit JSON null reads
     * as null instead of raising an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by the ten non-null strings. It can still return null for a JSON null, which each
     * caller turns into an exception.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AddressDataRequest)"

    override fun fromJson(reader: JsonReader): AddressDataRequest {
        reader.beginObject()
        // Every local starts null, so after the loop a null required field means its key never
        // appeared. A repeated key simply overwrites the earlier value.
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

        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 when the key is not in
            // options.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)

                // An explicit "name": null fails here with unexpectedNull. A missing "name" key
                // fails later with missingProperty, so the two cases give different errors.
                1 -> name =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> guardianName =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("guardianName", "guardianName", reader)

                3 -> buildingNumber =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buildingNumber", "buildingNumber", reader)

                4 -> locality =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("locality", "locality", reader)

                5 -> landmark = nullableStringAdapter.fromJson(reader)

                6 -> district =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("district", "district", reader)

                7 -> state =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)

                8 -> country =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("country", "country", reader)

                9 -> pincode =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pincode", "pincode", reader)

                10 -> tag =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tag", "tag", reader)

                11 -> phone =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phone", "phone", reader)

                -1 -> {
                    // On -1 the unknown name has not been consumed, so both the name and its value
                    // are skipped, even if the value is a nested object or array. Unknown keys
                    // never cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in constructor-argument order, so if both name and phone are
        // missing, the error reports name.
        return AddressDataRequest(
            id = id,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            guardianName = guardianName ?: throw Util.missingProperty("guardianName", "guardianName", reader),
            buildingNumber = buildingNumber ?: throw Util.missingProperty("buildingNumber", "buildingNumber", reader),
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

    override fun toJson(
        writer: JsonWriter,
        value: AddressDataRequest?,
    ) {
        // A null value throws instead of writing JSON null, so callers that need null output must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("guardianName")
        stringAdapter.toJson(writer, value.guardianName)
        writer.name("buildingNumber")
        stringAdapter.toJson(writer, value.buildingNumber)
        writer.name("locality")
        stringAdapter.toJson(writer, value.locality)
        // landmark and _id go through the nullable adapter, so a null value is written as JSON
        // null. The writer drops that null together with its key unless it is set to serialize
        // nulls.
        writer.name("landmark")
        nullableStringAdapter.toJson(writer, value.landmark)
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
}
