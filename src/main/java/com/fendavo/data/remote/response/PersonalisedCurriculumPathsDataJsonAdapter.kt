/*
 * Converts PersonalisedCurriculumPathsData to and from JSON with Moshi. The constructor gets one
 * String adapter shared by both text fields, and list adapters built from parameterized List
 * types. fromJson fills nullable locals key by key and constructs the object after the closing
 * brace, while toJson writes all four keys in a fixed order. Only "recommended" may be null or
 * absent.
 */
package com.fendavo.data.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonalisedCurriculumPathsDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<PersonalisedCurriculumPathsData>() {

    /**
     * Indexes 0 to 3 follow this key order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "curriculum",
        "milestones",
        "recommended"
    )

    /**
     * One adapter serves both "_id" and "curriculum", since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType keeps the element type, so each array element is decoded as
     * MilestonesInfo.
     */
    private val milestonesAdapter: JsonAdapter<List<MilestonesInfo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
      MilestonesInfo::class.java
        ), emptySet(), "milestones"
    )

    private val recommendedAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
      String::class.java
        ), emptySet(), "recommended"
    )

    override fun fromJson(reader: JsonReader): PersonalisedCurriculumPathsData {
        var id: String? = null
        var curriculum: String? = null
        var milestones: List<MilestonesInfo>? = null
        var recommended: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                reader)

                }
                1 -> {
                    // Reusing stringAdapter gives curriculum the same decoding and null rule as
                    // id.
                    curriculum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "curriculum",
              "curriculum", reader)

                }
                2 -> {
                    milestones = milestonesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                "milestones",
              "milestones", reader)

                }
                3 -> {
          // No null check is made here, so whatever the adapter returns, null included, is stored.
          recommended = recommendedAdapter.fromJson(reader)
        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing id, curriculum or milestones throws, checked in that order; a missing
        // recommended key just leaves the property null.
        return PersonalisedCurriculumPathsData(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            curriculum = curriculum ?: throw Util.missingProperty("curriculum", "curriculum",
          reader),
            milestones = milestones ?: throw Util.missingProperty("milestones", "milestones",
          reader),
            recommended = recommended
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalisedCurriculumPathsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("curriculum")
        stringAdapter.toJson(writer, value.curriculum)
        writer.name("milestones")
        milestonesAdapter.toJson(writer, value.milestones)
        writer.name("recommended")
        recommendedAdapter.toJson(writer, value.recommended)
        writer.endObject()
    }

    /**
     * Capacity 53 equals the length of "GeneratedJsonAdapter(PersonalisedCurriculumPathsData)": 21
     * + 31 + 1.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
          .append("PersonalisedCurriculumPathsData")
          .append(')')
    }
}
