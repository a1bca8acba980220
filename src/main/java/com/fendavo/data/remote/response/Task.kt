/*
 * Holds a task's category, optional text and a required list of videos, decoded from JSON and
 * passed between Android components through a Parcel. The parcel holds category, then text, then
 * the video count, then each video's own fields. createFromParcel reads them back in the same
 * order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class Task(
  @Json(name = "category")
  val category: String,

  @Json(name = "text")
  val text: String?,

  @Json(name = "videos")
  val videos: List<Video>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(category)
      writeString(text)

      // write list
      writeInt(videos.size)
      // videos is non-null, so unlike nullable lists no presence flag is written, only the count.
      videos.forEach { it.writeToParcel(this, flags) }
    }
  }

  companion object CREATOR : Parcelable.Creator<Task> {
    override fun createFromParcel(parcel: Parcel): Task {
      return with(parcel) {
        val category = readString()
        val text = readString()

        // read list
        val size = readInt()
        val videos = arrayListOf<Video>()
        repeat(size) {
          videos.add(parcelableCreator<Video>().createFromParcel(this))
        }
        // A null category in the parcel throws NullPointerException here; text may be null.
        Task(category!!, text, videos)
      }
    }

    override fun newArray(size: Int): Array<Task?> {
      return arrayOfNulls(size)
    }
  }
}
