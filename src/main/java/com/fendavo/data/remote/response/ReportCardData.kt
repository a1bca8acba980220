/*
 * ReportCardData bundles a title, its sections and its reports. It is parsed from JSON through
 * ReportCardDataJsonAdapter and sent between Android components as a Parcel, and writeToParcel and
 * the private constructor must keep the same order: title, sections, reports.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class ReportCardData(
    @Json(name = "title") val title: String,
    @Json(name = "sections") val sections: List<Sections>,
    @Json(name = "reports") val reports: List<Report>
) : Parcelable {
    /**
     * Neither list is nullable, so there is no null marker: each list is just a count then that
     * many records, and a count of 0 reads back as an empty list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ArrayList<Sections>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<Sections>().createFromParcel(parcel))
            }
        },
        ArrayList<Report>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Report.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(sections.size)
        sections.forEach {
            it.writeToParcel(parcel, flags)
        }
        // Reports follow sections to match the constructor's read order; each Report appends its
        // own markers and counts.
        parcel.writeInt(reports.size)
        reports.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReportCardData> {
        override fun createFromParcel(parcel: Parcel): ReportCardData {
            return ReportCardData(parcel)
        }

        override fun newArray(size: Int): Array<ReportCardData?> {
            return arrayOfNulls(size)
        }
    }
}
