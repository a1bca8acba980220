/*
 * Holds three Long values taken from the JSON keys position, choice and correct. It writes them to
 * a Parcel as three longs in that order, and ChoiceCreator reads them back in the same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class CompletedJumbleChoice(
    @Json(name = "position") val position : Long,
    @Json(name = "choice") val choice : Long,
    @Json(name = "correct") val correct : Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the constructor argument order in createFromParcel, because
        // Parcel values carry no names.
        dest.writeLong(position)
        dest.writeLong(choice)
        dest.writeLong(correct)
    }

    class ChoiceCreator: Parcelable.Creator<CompletedJumbleChoice>{
        override fun createFromParcel(parcel: Parcel): CompletedJumbleChoice {
            return CompletedJumbleChoice(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CompletedJumbleChoice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompletedJumbleChoice> = ChoiceCreator()
    }
}
