/*
 * Reads and writes SubscriptionFreeTrialInfo as a JSON object whose single trialInfo key holds an
 * array of TrialInfo. The array is decoded through a List adapter requested from Moshi in the
 * constructor. fromJson skips any other keys and requires trialInfo to be present and non-null;
 * toJson goes through writeData and rejects a null value.
 */
package com.fendavo.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SubscriptionFreeTrialInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionFreeTrialInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("trialInfo")
    /**
     * Moshi resolves this parameterized List type to a collection adapter that decodes each
     * element with the TrialInfo adapter. An empty array gives an empty list, which passes the
     * checks below.
     */
    private val trialInfoAdapter: JsonAdapter<List<TrialInfo>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, TrialInfo::class.java), emptySet(), "trialInfo")

    override fun toJson(writer: JsonWriter, value: SubscriptionFreeTrialInfo?) {
        return this.writeData(writer, value)
    }

    override fun fromJson(reader: JsonReader): SubscriptionFreeTrialInfo {
        reader.beginObject()
        var trialInfo: List<TrialInfo>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index != -1) {
                if (index == 0) {
                    trialInfo = this.trialInfoAdapter.fromJson(reader)
                    if (trialInfo == null) {
                        throw Util.unexpectedNull("trialInfo", "trialInfo", reader)
                    }
                }
            } else {
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        // A null value would already have thrown inside the loop, so a null here means the key
        // never appeared.
        if (trialInfo == null) {
            throw Util.missingProperty("trialInfo", "trialInfo", reader)
        } else {
            return SubscriptionFreeTrialInfo(trialInfo)
        }
    }

    public fun writeData(writer: JsonWriter, value_: SubscriptionFreeTrialInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("trialInfo")
            this.trialInfoAdapter.toJson(writer, value_.trialInfo)
            writer.endObject()
        }
    }

    public override fun toString(): String {
        val className = "SubscriptionFreeTrialInfo"
        // 47 is the exact length of the result: 21 characters for the prefix, 25 for the class
        // name and 1 for the parenthesis.
        return StringBuilder(47).append("GeneratedJsonAdapter(").append(className)
            .append(')').toString()
    }
}
