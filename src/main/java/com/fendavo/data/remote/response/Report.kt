/*
 * Report carries one report's code, title and optional sections. A Moshi-generated adapter builds
 * it from JSON, and it is passed between Android components as a Parcel. writeToParcel writes code
 * and title, then each nullable field behind a 0/1 marker, and writes each list as a count
 * followed by every element's own writeToParcel output. The private Parcel constructor reads back
 * in exactly that order, so adding, removing or reordering a field means changing both sides
 * together, or every later read shifts. The CREATOR companion hands that constructor to Android.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Report(
    @Json(name = "code") val code: String,
    @Json(name = "title") val title: String,
    @Json(name = "performance") val performance: Performance?,
    @Json(name = "summary") val summary: List<Information>?,
    @Json(name = "achievements") val achievements: List<Information>?,
    @Json(name = "competitions") val competitions: List<Information>?,
    @Json(name = "courses") val courses: List<Information>?,
    @Json(name = "proficiency") val proficiency: Information?,
    @Json(name = "skills") val skills: List<Information>?,
    @Json(name = "concepts") val concepts: List<Information>?,
    @Json(name = "suggestions") val suggestions: List<Suggestions>?
) : Parcelable {
    // Each nullable value is preceded by a marker int: 0 means null.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcelableCreator<Performance>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<Information>().apply {
            // The count follows the marker: for a summary of two items the parcel holds 1, 2, then
            // two Information records, and this loop reads exactly two.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Information.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Information>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Information.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Information>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Information.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Information>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Information.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else Information.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<Information>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Information.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Information>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Information.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<Suggestions>().apply {
            // Suggestions use their own CREATOR but the same marker-then-count layout as the
            // Information lists.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Suggestions.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must mirror the private constructor: code, title, performance, summary,
     * achievements, competitions, courses, proficiency, skills, concepts, suggestions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(title)
        if (performance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Performance writes its fields inline with no class name ahead of them, which is why
            // the reader calls its creator directly.
            performance.writeToParcel(parcel, flags)
        }
        if (summary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list still gets marker 1 and count 0, so it reads back as an empty list,
            // not null.
            parcel.writeInt(summary.size)
            summary.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (achievements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(achievements.size)
            achievements.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (competitions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(competitions.size)
            competitions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (courses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courses.size)
            courses.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Proficiency is a single Information, so after marker 1 its fields follow directly with
        // no count.
        if (proficiency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            proficiency.writeToParcel(parcel, flags)
        }
        if (skills == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skills.size)
            skills.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (concepts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(concepts.size)
            concepts.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (suggestions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(suggestions.size)
            suggestions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it; createFromParcel expects a parcel
     * laid out by writeToParcel above.
     */
    companion object CREATOR : Parcelable.Creator<Report> {
        override fun createFromParcel(parcel: Parcel): Report {
            return Report(parcel)
        }

        override fun newArray(size: Int): Array<Report?> {
            return arrayOfNulls(size)
        }
    }
}
