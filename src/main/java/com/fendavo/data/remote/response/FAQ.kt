/*
 * Carries one question and its answer, which Moshi parses from JSON and the class parcels by hand
 * through a companion named CREATOR.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON keys are "que" and "ans". Written to a parcel inline, question then answer.
 */
@JsonClass(generateAdapter = true)
data class FAQ(
    @Json(name = "que") val question: String,
    @Json(name = "ans") val answer: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads question then answer, so the write order must match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(question)
        dest.writeString(answer)
    }

    companion object CREATOR : Parcelable.Creator<FAQ> {
        /**
         * Both reads use !!, so a parcel holding null in either position throws a
         * NullPointerException instead of building an FAQ.
         */
        override fun createFromParcel(parcel: Parcel): FAQ =
            FAQ(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<FAQ?> = arrayOfNulls(size)
    }
}
