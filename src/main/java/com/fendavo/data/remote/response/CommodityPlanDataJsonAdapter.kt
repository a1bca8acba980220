/*
 * Maps CommodityPlanData to and from a JSON object with four required keys. fromJson passes each
 * recognised key, by its index in options, to one of two adapters, and it checks that all keys
 * were present only after the object is closed. toJson writes the keys back in the same fixed
 * order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommodityPlanDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommodityPlanData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("banner", "title", "subTitle",
            "plans")
    /**
     * One String adapter serves banner, title and subTitle, since all three share the same type
     * and no qualifier.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "banner")
    private val plansAdapter: JsonAdapter<List<Plan>> = moshi.adapter<List<Plan>>(Types.newParameterizedType(List::class.java, Plan::class.java),
            emptySet(), "plans")

    override fun fromJson(reader: JsonReader): CommodityPlanData {
        var banner: String? = null
        var title: String? = null
        var subTitle: String? = null
        var plans: List<Plan>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branches 0 to 3 follow the key order in options; for example, "subTitle" is the
            // third key and arrives as 2.
            when (reader.selectName(options)) {
                // A JSON null for any of the four keys fails immediately with unexpectedNull
                // naming that key.
                0 -> banner = stringAdapter.fromJson(reader) ?: throw unexpectedNull("banner", "banner",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)
                2 -> subTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subTitle",
                        "subTitle", reader)
                3 -> plans = plansAdapter.fromJson(reader) ?: throw unexpectedNull("plans", "plans",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so an object holding only "plans" is reported
        // as missing banner.
        return CommodityPlanData(
                banner = banner ?: throw missingProperty("banner", "banner", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                subTitle = subTitle ?: throw missingProperty("subTitle", "subTitle", reader),
                plans = plans ?: throw missingProperty("plans", "plans", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommodityPlanData?) {
        // A null value is refused before beginObject, so the writer receives nothing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        stringAdapter.toJson(writer, value.banner)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value.subTitle)
        writer.name("plans")
        plansAdapter.toJson(writer, value.plans)
        writer.endObject()
    }

    /**
     * 39 is 21 characters of prefix, plus 17 for the class name, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(39) { 
        append("GeneratedJsonAdapter(").append("CommodityPlanData").append(')')
    }
}
