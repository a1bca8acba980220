/*
 * Holds an event's call to action in three nullable strings. Moshi fills them from JSON, and the
 * class writes and reads them to and from a parcel by hand.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The button of an event: its label, the action it takes and that action's target.
 */
@JsonClass(generateAdapter = true)
data class EventInfoCTA(

	@Json(name = "action")
	val action: String? = null,

	@Json(name = "text")
	val text: String? = null,

	@Json(name = "res")
	val res: String? = null,
) : Parcelable {

	/**
	 * createFromParcel reads the fields back in this same order (action, text, res), so the two
	 * methods must change together.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(action)
		dest.writeString(text)
		dest.writeString(res)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EventInfoCTA> = object : Parcelable.Creator<EventInfoCTA> {
			// Each read is nullable, so a null field comes back as null.
			override fun createFromParcel(parcel: Parcel): EventInfoCTA =
				EventInfoCTA(parcel.readString(), parcel.readString(), parcel.readString())

			override fun newArray(size: Int): Array<EventInfoCTA?> = arrayOfNulls(size)
		}
	}
}
