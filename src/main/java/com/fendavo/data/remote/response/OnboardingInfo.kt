/*
 * Pairs a category with an optional list of Video items. It is decoded from JSON by Moshi and
 * flattened into a Parcel by hand: category first, then a presence flag, then, if the list is
 * present, its size and each Video. createFromParcel must read in exactly that order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class OnboardingInfo(
    @Json(name = "category")
    val category: String,
    @Json(name = "video")
    val video: List<Video>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        val list = video
        // Presence flag, then size and items
        if (list == null) {
            // A null list writes only the 0 flag, so no size follows.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingInfo> {
        override fun createFromParcel(parcel: Parcel): OnboardingInfo {
            // The assertion holds because writeToParcel always writes the non-null category first.
            val category = parcel.readString()!!
            val list: ArrayList<Video>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                list = ArrayList(size)
                var i = 0
                while (i != size) {
                    // Each Video is rebuilt through its own Parcelable creator, so Video's read
                    // must mirror its writeToParcel.
                    list.add(parcelableCreator<Video>().createFromParcel(parcel))
                    i++
                }
            }
            return OnboardingInfo(category, list)
        }

        override fun newArray(size: Int): Array<OnboardingInfo?> {
            return arrayOfNulls(size)
        }
    }
}
