/*
 * Reads and writes ReferralDetailData as a JSON object with five keys, passing each value to a
 * field adapter. The nested referral and exchange objects and the two lists go to adapters Moshi
 * resolves for those types, so one call descends through the whole tree. fromJson collects values
 * into nullable locals as keys arrive in any order, then builds the instance once the object
 * closes. A missing or null key at any depth throws, and no partial object is returned. toJson
 * writes the keys in declaration order.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReferralDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralDetailData>() {

    /**
     * Positions 0 to 4 here are the cases in fromJson's when. Reordering one without the other
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "referral",
            "coins",
            "rules",
            "rewards",
            "exchange"
        )

    private val referralAdapter: JsonAdapter<Referral> =
        moshi.adapter<Referral>(
            Referral::class.java,
            emptySet(),
            "referral"
        )

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "coins"
        )

    /**
     * Types.newParameterizedType keeps the element type, so Moshi supplies an adapter that reads a
     * JSON array of strings.
     */
    private val rulesAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "rules"
        )

    /**
     * Follows the same pattern for List<Reward>: each array element is read by the adapter Moshi
     * has for Reward.
     */
    private val rewardsAdapter: JsonAdapter<List<Reward>> =
        moshi.adapter<List<Reward>>(
            Types.newParameterizedType(
                List::class.java,
                Reward::class.java
            ),
            emptySet(),
            "rewards"
        )

    private val exchangeAdapter: JsonAdapter<Exchange> =
        moshi.adapter<Exchange>(
            Exchange::class.java,
            emptySet(),
            "exchange"
        )

    override fun fromJson(reader: JsonReader): ReferralDetailData {
        var referral: Referral? = null
        var coins: Long? = null
        var rules: List<String>? = null
        var rewards: List<Reward>? = null
        var exchange: Exchange? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. An explicit JSON null throws here
                // rather than at the final checks.
                0 -> referral = referralAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("referral", "referral", reader)
                1 -> coins = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coins", "coins", reader)
                2 -> rules = rulesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rules", "rules", reader)
                3 -> rewards = rewardsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rewards", "rewards", reader)
                4 -> exchange = exchangeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("exchange", "exchange", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next key. An unknown
                    // nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body without "rules" leaves rules null, so missingProperty throws even
        // though every other key parsed.
        return ReferralDetailData(
            referral = referral ?: throw Util.missingProperty("referral", "referral",
                reader),
            coins = coins ?: throw Util.missingProperty("coins", "coins", reader),
            rules = rules ?: throw Util.missingProperty("rules", "rules", reader),
            rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader),
            exchange = exchange ?: throw Util.missingProperty("exchange", "exchange", reader)
        )
    }

    /**
     * The null check runs before any token is written, so the writer is never left inside a
     * half-written object.
     */
    override fun toJson(writer: JsonWriter, value: ReferralDetailData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referral")
        referralAdapter.toJson(writer, value.referral)
        writer.name("coins")
        longAdapter.toJson(writer, value.coins)
        writer.name("rules")
        rulesAdapter.toJson(writer, value.rules)
        writer.name("rewards")
        rewardsAdapter.toJson(writer, value.rewards)
        writer.name("exchange")
        exchangeAdapter.toJson(writer, value.exchange)
        writer.endObject()
    }

    /**
     * 40 is 21 for "GeneratedJsonAdapter(", plus 18 for "ReferralDetailData", plus 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReferralDetailData").append(')')
    }
}
