/*
 * Role is a JSON model whose id comes from the _id key, and it implements Parcelable by hand,
 * writing id and then code as strings.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 1)
data class Role(@Json(name = "_id") val id: String?, @Json(name = "code") val code: String?
) : Parcelable {

  class RoleCreator : Parcelable.Creator<Role> {

    override fun createFromParcel(source: Parcel): Role {
      // Reads in the same order that writeToParcel writes, id first and then code; swapping either
      // side would exchange the two values.
      return Role(source.readString(), source.readString())

    }

    override fun newArray(size: Int): Array<Role?> {
      return arrayOfNulls(size)
    }
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<Role> = RoleCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(code)
  }
}
