/*
 * Holds one quiz item read from JSON, with a required category and a mutable list of Choice
 * options, and makes it Parcelable so it can travel in an Android Parcel. writeToParcel and
 * createFromParcel must use the same field order: challenge, category, option count, each choice,
 * statement, imageUrl.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Quiz(
    @Json(name = "challenge") val challenge: String?,
    @Json(name = "category") val category: String,
    @Json(name = "options") var options: MutableList<Choice>,
    @Json(name = "statement") val statement: String?,
    @Json(name = "imageUrl") val imageUrl: String?,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challenge)
        dest.writeString(category)
        // Options are written as a count followed by each choice, without null markers
        dest.writeInt(options.size)
        for (choice in options) {
            choice.writeToParcel(dest, flags)
        }
        dest.writeString(statement)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Quiz> {
        override fun createFromParcel(parcel: Parcel): Quiz {
            val challenge = parcel.readString()
            // Category is non-null in the constructor, so a null read here throws at the !!
            // instead of building a Quiz.
            val category = parcel.readString()!!
            val size = parcel.readInt()
            // Each choice is read back by Choice.CREATOR in the order it was written, so size must
            // be the count written just before them.
            val options = ArrayList<Choice>(size)
            repeat(size) {
                options.add(Choice.CREATOR.createFromParcel(parcel))
            }
            val statement = parcel.readString()
            val imageUrl = parcel.readString()
            return Quiz(challenge, category, options, statement, imageUrl)
        }

        override fun newArray(size: Int): Array<Quiz?> {
            return arrayOfNulls(size)
        }
    }

}
