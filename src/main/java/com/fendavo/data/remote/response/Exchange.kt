/*
 * Carries a currency and its rate; Moshi fills it from JSON and the class parcels it by hand.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A currency and its conversion rate. Written to a parcel inline, currency then conversion.
 */
@JsonClass(generateAdapter = true)
data class Exchange(
    @Json(name = "currency") val currency: String,
    @Json(name = "conversion") val conversion: Double
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads in this same order, string then double, so the two methods must stay
     * matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currency)
        dest.writeDouble(conversion)
    }

    /**
     * A companion object named CREATOR gives the class a static CREATOR field, which the Android
     * framework looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<Exchange> {
        /**
         * The !! throws if the parcel holds a null string at this position.
         */
        override fun createFromParcel(parcel: Parcel): Exchange =
            Exchange(parcel.readString()!!, parcel.readDouble())

        override fun newArray(size: Int): Array<Exchange?> = arrayOfNulls(size)
    }
}
