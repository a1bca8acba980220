/*
 * Holds one feature entry (version code, localized texts and a deeplink) that is read from JSON by
 * name and implements Parcelable by hand. writeToParcel and createFromParcel must stay in
 * lockstep, because every field is written and read in the same order. Each nullable field is
 * preceded by an int flag: 1 when a value follows and 0 when it does not.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class NewFeatureData(

    @Json(name = "versionCode")
    val versionCode: Int,

    @Json(name = "title")
    val title: Language,

    @Json(name = "thumbnail")
    val thumbnail: Language?,

    @Json(name = "details")
    val details: List<Language>?,

    @Json(name = "btnText")
    val btnText: Language,

    @Json(name = "deeplink")
    val deeplink: String
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(versionCode)
    title.writeToParcel(dest, flags)

    thumbnail?.let {
      dest.writeInt(1)
      it.writeToParcel(dest, flags)
    } ?: dest.writeInt(0)

    // For a details list of two entries, the parcel gets 1, then 2, then both Language records. A
    // null list gets a single 0 and no size, so an empty list and null stay distinct after the
    // round trip.
    details?.let {
      dest.writeInt(1)
      dest.writeInt(it.size)
      it.forEach { language ->
        language.writeToParcel(dest, flags)
      }
    } ?: dest.writeInt(0)

    btnText.writeToParcel(dest, flags)
    dest.writeString(deeplink)
  }

  companion object CREATOR : Parcelable.Creator<NewFeatureData> {
    override fun createFromParcel(parcel: Parcel): NewFeatureData {
      val versionCode = parcel.readInt()
      // parcelableCreator looks up the Language CREATOR, so each Language record is read with the
      // same layout its own writeToParcel produced.
      val title = parcelableCreator<Language>().createFromParcel(parcel)
      val thumbnail =
          if (parcel.readInt() != 0) parcelableCreator<Language>().createFromParcel(parcel) else null
      val details =
          if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = arrayListOf<Language>()
            for (i in 0 until size) {
              list.add(parcelableCreator<Language>().createFromParcel(parcel))
            }

            list
          } else null

      val btnText = parcelableCreator<Language>().createFromParcel(parcel)
      // deeplink is non-null in the constructor, so a null string read here throws instead of
      // building an object with a missing link.
      val deeplink = parcel.readString()!!

      return NewFeatureData(
          versionCode = versionCode,
          title = title,
          thumbnail = thumbnail,
          details = details,
          btnText = btnText,
          deeplink = deeplink
      )
    }

    override fun newArray(size: Int): Array<NewFeatureData?> = arrayOfNulls(size)
  }
}
