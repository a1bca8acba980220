/*
 * Models one answer choice of a question, read from JSON by ChoiceJsonAdapter and passed between
 * Android components as a Parcelable. Only the first five constructor fields map to JSON keys.
 * color and isSingleCorrect are parcelled but never read from JSON, and enabled and isRevealed
 * exist only in memory. writeToParcel and ChoiceCreator.createFromParcel must handle the same
 * values in the same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Choice(
    @Json(name = "position") val position: Long,
    @Json(name = "text") val text: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
    @Json(name = "correct") var correct: Boolean?,
    @Json(name = "choice") var userChoice: Boolean = false,
    @Transient val color: String? = null,
    @Transient var isSingleCorrect: Boolean = false
) : Parcelable {

    // Screen state only: outside the constructor, so neither JSON nor the parcel carries it.
    @Transient var enabled: Boolean = true
    @Transient var isRevealed: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(position)
        parcel.writeString(text)
        parcel.writeString(imageUrl)
        // The nullable correct flag is written as a presence int first. 0 means null; otherwise 1
        // is followed by the value, so null, false and true all come back distinct.
        if (correct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (correct == true) 1 else 0)
        }
        parcel.writeInt(if (userChoice) 1 else 0)
        parcel.writeString(color)
        parcel.writeInt(if (isSingleCorrect) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Choice> = ChoiceCreator()
    }

    class ChoiceCreator : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            return Choice(
                    position = parcel.readLong(),
                    text = parcel.readString(),
                    imageUrl = parcel.readString(),
                    correct = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    userChoice = parcel.readInt() != 0,
                    color = parcel.readString(),
                    isSingleCorrect = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }
}
