/*
 * Reads and writes MyAppsData as a JSON object keyed apps, courses and sorting, with one delegate
 * adapter per field built once from the given Moshi. fromJson takes keys in any order, skips
 * unknown ones and afterwards requires apps and courses. toJson passes to writeData, which emits
 * all three keys in a fixed order.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.remote.response.common.App
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyAppsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyAppsData>() {
    /**
     * Each name's position is the number selectName returns, so the order here must match the when
     * branches in fromJson.
     */
    private val options: Options = Options.of(
        "apps",
        "courses",
        "sorting",
    )

    private val appsAdapter: JsonAdapter<List<App>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, App::class.java), emptySet(),
        "apps")

    private val coursesAdapter: JsonAdapter<List<Course>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Course::class.java), emptySet(),
        "courses")

    private val sortingAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "sorting")

    override fun toJson(writer: JsonWriter, value: MyAppsData?) {
        writeData(writer, value)
    }

    override fun fromJson(reader: JsonReader): MyAppsData {
        var apps_: List<App>? = null
        var courses_: List<Course>? = null
        var sorting_: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for apps or courses throws at once; sorting has no such
                    // check.
                    apps_ = appsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("apps", "apps", reader)
                }
                1 -> {
                    courses_ = coursesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("courses", "courses", reader)
                }
                2 -> {
                    sorting_ = sortingAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave the reader on a value when the loop next
                    // expects a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null, so missing apps or courses throws here.
        return MyAppsData(
            apps = apps_ ?: throw Util.missingProperty("apps", "apps", reader),
            courses = courses_ ?: throw Util.missingProperty("courses", "courses", reader),
            sorting = sorting_,
        )
    }

    fun writeData(writer: JsonWriter, data: MyAppsData?) {
  	    // Null is refused; callers writing nullable values need a nullSafe wrapper around this
  	    // adapter.
  	    if (data == null) {
		    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  	    }
   	    writer.beginObject()
        writer.name("apps")
        appsAdapter.toJson(writer, data.apps)

        writer.name("courses")
        coursesAdapter.toJson(writer, data.courses)

        writer.name("sorting")
        sortingAdapter.toJson(writer, data.sorting)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("MyAppsData").append(')')
    }
}
