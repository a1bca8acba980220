/*
 * Two required strings, icon and text, that move through both Moshi JSON and Android Parcels.
 * writeToParcel writes icon then text, and createFromParcel reads them back in that same order, so
 * the two methods must be changed together. A null read from the parcel throws at the !! operator.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MelviLio(
	@Json(name = "icon") val icon: String,
	@Json(name = "text") val text: String,
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(icon)
		parcel.writeString(text)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MelviLio> {
		override fun createFromParcel(parcel: Parcel): MelviLio {
			return MelviLio(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<MelviLio?> {
			return arrayOfNulls(size)
		}
	}

}
