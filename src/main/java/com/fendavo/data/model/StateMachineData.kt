/*
 * StateMachineData pairs a title and a subtitle, both of type Language, with an optional thumbnail
 * string, and parcels them by hand in that order.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class StateMachineData(
  @Json(name = "title") val title: Language,
  @Json(name = "subtitle") val subtitle: Language,
  @Json(name = "thumbnail") val thumbnail: String? = null
) : Parcelable {

  class StateMachineDataCreator : Parcelable.Creator<StateMachineData> {

    override fun createFromParcel(source: Parcel): StateMachineData {
      // Reads title, then subtitle, then thumbnail, mirroring the write order in writeToParcel.
      return StateMachineData(parcelableCreator<Language>().createFromParcel(source),
          parcelableCreator<Language>().createFromParcel(source), source.readString())

    }

    override fun newArray(size: Int): Array<StateMachineData?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<StateMachineData> = StateMachineDataCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each Language writes its own fields into the same parcel, so reading depends on Language's
    // creator consuming exactly what it wrote.
    title.writeToParcel(dest, flags)
    subtitle.writeToParcel(dest, flags)
    dest.writeString(thumbnail)
  }
}
