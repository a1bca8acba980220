/*
 * Wraps a list of ProgrammingSection for JSON binding under the sections key and for Parcelable
 * transport. The parcel layout is an int count followed by each section's own fields written
 * inline. The creator reads that count and then decodes exactly that many sections through
 * ProgrammingSection.CREATOR, so both sides must agree on this layout.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProgrammingSectionsData(
    @Json(name = "sections")
    val sections: List<ProgrammingSection>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells the reader how many sections follow. With an empty list only the 0
        // is written.
        dest.writeInt(sections.size)
        for (section in sections) {
            // Each section writes its fields directly, with no per-item marker, so the reader must
            // know the element type in advance.
            section.writeToParcel(dest, flags)
        }
    }

    class ProgrammingSectionsDataCreator() : Parcelable.Creator<ProgrammingSectionsData> {
        override fun createFromParcel(parcel: Parcel): ProgrammingSectionsData {
            val sectionsLength = parcel.readInt()
            // The list is preallocated to the count that was read, so it never has to grow while
            // the loop adds items.
            val sections = ArrayList<ProgrammingSection>(sectionsLength)

            repeat(sectionsLength) {
                sections.add(ProgrammingSection.CREATOR.createFromParcel(parcel))
            }

            return ProgrammingSectionsData(sections)
        }

        override fun newArray(size: Int): Array<ProgrammingSectionsData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgrammingSectionsData> = ProgrammingSectionsDataCreator()
    }
}
