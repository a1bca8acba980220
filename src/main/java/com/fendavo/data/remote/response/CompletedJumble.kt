/*
 * Carries a list of CompletedJumbleChoice items and flattens it into a Parcel as a count followed
 * by each choice. JumbleCreator rebuilds the list in the same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CompletedJumble(
    @Json(name = "right") val right : List<CompletedJumbleChoice>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many choices to read. An empty list
        // writes only 0.
        dest.writeInt(right.size)
        right.forEach{ choice ->
            choice.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletedJumble> = JumbleCreator()
    }

    class JumbleCreator: Parcelable.Creator<CompletedJumble>{

        override fun createFromParcel(parcel: Parcel): CompletedJumble {
            return CompletedJumble(
                List(parcel.readInt()){
                    CompletedJumbleChoice.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<CompletedJumble?> {
            return arrayOfNulls(size)
        }
    }
}
