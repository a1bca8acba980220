/*
 * Holds a state's code and name as Moshi reads them from JSON. It is also a Parcelable that writes
 * and reads the two strings in the same order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class State(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String
) : Parcelable {

    class StateParcelCreator: Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
            // The reads must follow writeToParcel's order, code then name. A null string fails the
            // non-null assertion.
            return State(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = StateParcelCreator()
    }
}
