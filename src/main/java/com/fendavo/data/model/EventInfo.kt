/*
 * Holds an event's image string and optional call to action, read from JSON by Moshi and writable
 * to an Android Parcel. The parcel holds image first, then the presence flag and the CTA fields,
 * and createFromParcel must read them back in that same order.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class EventInfo(

	@Json(name = "image")
	val image: String,

	@Json(name = "cta")
	val cta: EventInfoCTA? = null,
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(image)
		// Presence flag, followed by the CTA's own fields when present
		if (cta == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			cta.writeToParcel(dest, flags)
		}
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventInfo> = EventInfoCreator()
	}

	class EventInfoCreator : Parcelable.Creator<EventInfo> {
		override fun createFromParcel(parcel: Parcel): EventInfo {
			// readString()!! throws if the first value read is null, because image is not
			// nullable.
			return EventInfo(
				parcel.readString()!!,
				if (parcel.readInt() == 0) null else EventInfoCTA.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<EventInfo?> {
			return arrayOfNulls(size)
		}
	}
}
