/*
 * Describes one section with four required strings read from JSON, plus an isCurrent flag. The
 * flag is @Transient and has a default, so JSON binding leaves it false. writeToParcel and
 * ProgrammingSectionCreator carry all five values through a Parcel in one fixed order, with the
 * flag included.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class ProgrammingSection(
    @Json(name = "name") val name: String,
    @Json(name = "title") val title: String,
    @Json(name = "programmingCode") val programmingCode: String,
    @Json(name = "icon") val icon: String,
    @Transient
    var isCurrent: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly, or the fields come
     * back shifted into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(programmingCode)
        dest.writeString(icon)
        // The flag is stored as an int: 1 for true and 0 for false. On reading, any non-zero value
        // counts as true.
        dest.writeInt(if (isCurrent) 1 else 0)
    }

    class ProgrammingSectionCreator() : Parcelable.Creator<ProgrammingSection> {
        override fun createFromParcel(parcel: Parcel): ProgrammingSection = ProgrammingSection(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<ProgrammingSection?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgrammingSection> = ProgrammingSectionCreator()
    }
}
