/*
 * Converts ProfileBadgeData to and from JSON using a Badge adapter for top and a Long adapter for
 * count. fromJson scans keys in any order and skips unknown ones. It enforces only count: it must
 * be present and non-null, while top may be null or missing. toJson writes both keys in fixed
 * order and throws on a null value.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.Badge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileBadgeDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileBadgeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("top", "count")
    /**
     * Typed as nullable so a JSON null for top is kept as null instead of raising an error.
     */
    private val badgeAdapter: JsonAdapter<Badge?> = moshi.adapter(Badge::class.java, emptySet(), "top")
    private val countAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): ProfileBadgeData {
        var badge: Badge? = null
        var count: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike count, this has no null check, so a missing top and an explicit null top
                // both leave badge null.
                0 -> badge = badgeAdapter.fromJson(reader)
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"count":3} gives top = null and count = 3, while {"top":null} throws
        // missingProperty for count.
        return ProfileBadgeData(
            top = badge,
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileBadgeData?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("top")
        // Hands the possibly null top to badgeAdapter, so how null is written depends on that
        // adapter.
        badgeAdapter.toJson(writer, value.top)
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProfileBadgeData").append(')')
    }
}
