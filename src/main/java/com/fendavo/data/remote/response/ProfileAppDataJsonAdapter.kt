/*
 * Converts ProfileAppData to and from a JSON object whose three Long fields all go through one
 * shared Long adapter. fromJson reads keys in any order into nullable locals and builds the object
 * only after the whole object is consumed. It throws if any of the three keys is absent or holds
 * null. toJson always writes the keys in the order likes, views, count, and rejects a null value.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileAppDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileAppData>() {
	/**
	 * selectName returns the index into this list, so the when branches 0, 1 and 2 depend on this
	 * exact order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("likes", "views", "count")
	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "likes")

	override fun fromJson(reader: JsonReader): ProfileAppData {
		var likes: Long? = null
		var views: Long? = null
		var count: Long? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> likes = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes", reader)
				1 -> views = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("views", "views", reader)
				2 -> count = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
				-1 -> {
					// Unknown keys are skipped, first the name and then the value, so extra fields
					// in the payload are ignored.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {"likes":5,"views":9} fails here with missingProperty for count, while a
		// repeated key simply keeps its last value.
		return ProfileAppData(
				likes = likes ?: throw Util.missingProperty("likes", "likes", reader),
				views = views ?: throw Util.missingProperty("views", "views", reader), count = count
						?: throw Util.missingProperty("count", "count", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value: ProfileAppData?) {
		if (value == null)
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("likes")
		longAdapter.toJson(writer, value.likes)
		writer.name("views")
		longAdapter.toJson(writer, value.views)
		writer.name("count")
		longAdapter.toJson(writer, value.count)
		writer.endObject()
	}

	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("ProfileAppData").append(')')
	}
}
