/*
 * Holds a list of disabled names read from JSON, and can pass through an Android Parcel by writing
 * and reading just that list.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageFeaturesConfig(
    @Json(name = "disabled") val disabled: List<String>
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(disabled)
    }

    companion object CREATOR : Parcelable.Creator<PageFeaturesConfig> {
        override fun createFromParcel(parcel: Parcel): PageFeaturesConfig {
            // Reads the list back in the order writeToParcel wrote it; the !! throws if the parcel
            // held a null list.
            return PageFeaturesConfig(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<PageFeaturesConfig?> {
            return arrayOfNulls(size)
        }
    }
}
