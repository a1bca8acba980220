/*
 * Pairs a category with a res string; both fields are required in JSON and in the parcel. The
 * parcel holds exactly two strings, category first.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class TextImage(
  @Json(name = "category")
  val category: String,

  @Json(name = "res")
  val res: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(category)
      writeString(res)
    }
  }

  companion object CREATOR : Parcelable.Creator<TextImage> {
    override fun createFromParcel(parcel: Parcel): TextImage {
      // Kotlin evaluates arguments left to right, so the first read fills category and the second
      // fills res, matching the write order. A null string in the parcel throws
      // NullPointerException.
      return TextImage(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<TextImage?> {
      return arrayOfNulls(size)
    }
  }
}
