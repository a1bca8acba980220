/*
 * Converts Profile to and from a JSON object with the string keys name and profilePicUrl. Neither
 * key is required: fromJson passes null to the Profile constructor for any key that is missing or
 * null. Unknown keys are skipped. toJson writes both keys in fixed order and throws only when the
 * Profile itself is null.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
	private val options: JsonReader.Options = JsonReader.Options.of("name", "profilePicUrl")
	/**
	 * This one nullable String adapter serves both keys. That is why a JSON null for either key is
	 * accepted without error.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

	override fun fromJson(reader: JsonReader): Profile {
		var name: String? = null
		var profilePicUrl: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> name = stringAdapter.fromJson(reader)
				1 -> profilePicUrl = stringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// For example, {} and {"name":null} both produce Profile(null, null).
		return Profile(name, profilePicUrl)
	}

	override fun toJson(writer: JsonWriter, value: Profile?) {
		if (value == null)
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("profilePicUrl")
		stringAdapter.toJson(writer, value.profilePicUrl)
		writer.endObject()
	}

	override fun toString(): String = buildString(29) {
		append("GeneratedJsonAdapter(").append("Profile").append(')')
	}
}
