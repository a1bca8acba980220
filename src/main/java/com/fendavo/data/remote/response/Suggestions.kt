/*
 * Holds one suggestion decoded from JSON and lets it be passed through an Android Parcel.
 * writeToParcel writes three strings, then a 0/1 presence flag for info followed by its fields.
 * Next comes a presence flag for ctaLinks, then its count and each link. CREATOR reads the values
 * back in exactly that order, so the two methods must change together.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Suggestions(
  @Json(name = "category")
  val category: String,

  @Json(name = "title")
  val title: String,

  @Json(name = "icon")
  val icon: String?,

  @Json(name = "info")
  val info: Information?,

  @Json(name = "ctaLinks")
  val ctaLinks: List<CTALink>?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(category)
      writeString(title)
      writeString(icon)

      // write object
      if (info == null) {
        // The flag tells the reader whether Information data follows; without it, null and present
        // values would be indistinguishable.
        writeInt(0)
      } else {
        writeInt(1)
        info.writeToParcel(this, flags)
      }

      // write arraylist
      if (ctaLinks == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The count goes before the elements so the reader knows how many links to rebuild.
        writeInt(ctaLinks.size)
        ctaLinks.forEach { it.writeToParcel(this, flags) }
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<Suggestions> {
    override fun createFromParcel(parcel: Parcel): Suggestions {
      return with(parcel) {
        val category = readString()
        val title = readString()
        val icon = readString()

        // read object
        val infoInt = readInt()
        val info = if (infoInt == 0) {
          null
        } else {
          // Reads with Information's own creator, which must consume exactly what
          // info.writeToParcel wrote.
          parcelableCreator<Information>().createFromParcel(parcel)
        }

        // read arraylist
        val ctaLinks = if (readInt() == 0) {
          null
        } else {
          // An empty but present list comes back as an empty list, not null, because its flag was
          // 1 and its count 0.
          val addLinks = arrayListOf<CTALink>()
          val size = readInt()
          repeat(size) {
            val link = parcelableCreator<CTALink>().createFromParcel(parcel)
            addLinks.add(link)
          }
          addLinks
        }

        // category and title are non-null, so a parcel holding null for either throws
        // NullPointerException here.
        Suggestions(category!!, title!!, icon, info, ctaLinks)
      }
    }

    override fun newArray(size: Int): Array<Suggestions?> {
      return arrayOfNulls(size)
    }
  }
}
