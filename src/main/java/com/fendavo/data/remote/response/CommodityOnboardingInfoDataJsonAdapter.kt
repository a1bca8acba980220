/*
 * Reads and writes CommodityOnboardingInfoData as a JSON object whose two keys, commodityId and
 * onboardingInfo, are both required. fromJson collects values into nullable locals while scanning
 * the keys and checks for absent ones only when it builds the result. toJson emits both keys in a
 * fixed order through the same two adapters.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommodityOnboardingInfoDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommodityOnboardingInfoData>() {
    /**
     * The indices 0 and 1 that selectName returns follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("commodityId", "onboardingInfo")
    private val commodityIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "commodityId")
    private val onboardingInfoAdapter: JsonAdapter<List<OnboardingInfo>> =
            moshi.adapter<List<OnboardingInfo>>(Types.newParameterizedType(List::class.java,
            OnboardingInfo::class.java), emptySet(), "onboardingInfo")

    override fun fromJson(reader: JsonReader): CommodityOnboardingInfoData {
        var commodityId: String? = null
        var onboardingInfo: List<OnboardingInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that the adapter turns into null, such as a JSON null, is rejected at
                // once with unexpectedNull and is not treated as absent. A later duplicate key
                // overwrites the earlier value.
                0 -> commodityId = commodityIdAdapter.fromJson(reader) ?: throw unexpectedNull("commodityId"
                        , "commodityId", reader)
                1 -> onboardingInfo = onboardingInfoAdapter.fromJson(reader) ?:
                        throw unexpectedNull("onboardingInfo", "onboardingInfo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so if both keys are absent, missingProperty reports
        // commodityId.
        return CommodityOnboardingInfoData(
                commodityId = commodityId ?: throw missingProperty("commodityId", "commodityId", reader),
                onboardingInfo = onboardingInfo ?: throw missingProperty("onboardingInfo", "onboardingInfo",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommodityOnboardingInfoData?) {
        // A null value throws before beginObject, so nothing partial reaches the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commodityId")
        commodityIdAdapter.toJson(writer, value.commodityId)
        writer.name("onboardingInfo")
        onboardingInfoAdapter.toJson(writer, value.onboardingInfo)
        writer.endObject()
    }

    /**
     * 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) { 
        append("GeneratedJsonAdapter(").append("CommodityOnboardingInfoData").append(')')
    }
}
