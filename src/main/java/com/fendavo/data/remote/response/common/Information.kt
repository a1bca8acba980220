/*
 * Holds one information entry parsed from JSON, and moves it through a Parcel with hand-written
 * writing and reading. A Parcel has no field names, so writeToParcel and CREATOR must handle the
 * fields in the same order and format; changing only one side corrupts every field after the
 * change.
 */
package com.fendavo.data.remote.response.common

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * titleTextColor is transient, so JSON leaves it out and it starts as null after parsing, yet the
 * Parcel still carries it as the last string.
 */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Information(
    @Json(name = "category")
    val category: String,
    @Json(name = "image")
    val image: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "text")
    val text: String?,
    @Json(name = "video")
    val video: List<Video>?,
    @Json(name = "texts")
    val texts: List<String>?,
    @Transient private var titleTextColor: String? = null
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    writeString(category)
    writeString(image)
    writeString(title)
    writeString(text)
    // The list is written as a flag, then its size, then each item; for example, two videos give
    // 1, 2, first video, second video, while null gives only 0.
    if (video == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(video.size)
      for (item in video) {
        item.writeToParcel(dest, flags)
      }
    }
    writeStringList(texts)
    writeString(titleTextColor)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<Information> {
      override fun newArray(size: Int) = arrayOfNulls<Information>(size)

      override fun createFromParcel(parcel: Parcel) = parcel.run {
        val category = readString()
        val image = readString()
        val title = readString()
        val text = readString()
        val video = if (readInt() == 0) {
          null
        } else {
          val size = readInt()
          ArrayList<Video>(size).apply {
            repeat(size) {
              add(parcelableCreator<Video>().createFromParcel(parcel))
            }
          }
        }

        val texts = createStringArrayList()
        val titleTextColor = readString()
        // category was written from a non-null value, so the !! holds for any Parcel made by
        // writeToParcel.
        Information(category!!, image, title, text, video, texts, titleTextColor)
      }
    }
  }
}
