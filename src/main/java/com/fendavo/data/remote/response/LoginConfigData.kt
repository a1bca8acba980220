/*
 * Holds one login option: its LoginConfigType code, whether it is enabled, and a numeric priority.
 * Moshi fills it and the app passes it as a Parcelable. The parcel stores the enum by its constant
 * name, the flag as an int and the priority as a double.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginConfigData(
    @Json(name = "code") val code: LoginConfigType,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "priority") val priority: Double
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code.name)
        // Writes 1 for true and 0 for false, and reading treats any non-zero value as true.
        dest.writeInt(if(enabled) 1 else 0)
        dest.writeDouble(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginConfigData> {
        override fun createFromParcel(parcel: Parcel): LoginConfigData {
            // valueOf needs the exact constant name that code.name wrote. An unknown name throws
            // IllegalArgumentException, and a null string fails the !! check.
            return LoginConfigData(
                parcel.readString()!!.let { LoginConfigType.valueOf(it) },
                parcel.readInt() != 0,
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<LoginConfigData?> {
            return arrayOfNulls(size)
        }
    }

}
