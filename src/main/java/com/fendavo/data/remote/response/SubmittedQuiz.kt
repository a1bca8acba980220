/*
 * Holds a challenge string and two Long values, score and points, that are read from JSON. It
 * passes through Android Parcels by writing and reading the fields in the same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Declares a Parcelable DTO for SubmittedQuiz payloads. */
@JsonClass(generateAdapter = true)
data class SubmittedQuiz(
    @Json(name = "challenge") val challenge: String,
    @Json(name = "score") val score: Long,
    @Json(name = "points") val points: Long,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(challenge)
        writeLong(score)
        writeLong(points)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubmittedQuiz> = SubmittedQuizCreator()
    }

    class SubmittedQuizCreator : Parcelable.Creator<SubmittedQuiz> {
        override fun createFromParcel(parcel: Parcel): SubmittedQuiz {
            // These reads mirror writeToParcel: the string first, then score, then points.
            // Swapping the two readLong calls would silently exchange score and points, because
            // both are Longs.
            return SubmittedQuiz(
                parcel.readString()!!, // challenge
                parcel.readLong(), // score
                parcel.readLong(), // points
            )
        }

        override fun newArray(size: Int): Array<SubmittedQuiz?> {
            return arrayOfNulls(size)
        }
    }
}
