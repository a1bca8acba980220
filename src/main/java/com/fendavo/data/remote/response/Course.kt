/*
 * Models one course record from the API and makes it Parcelable by hand. Moshi maps it through the
 * @Json names, while the two @Transient flags, isFirstTimeUser and isLocked, are set in code but
 * still travel through the parcel. writeToParcel and CourseCreator.createFromParcel must agree
 * field by field and in the same order. Each nullable value that is not a string is preceded by an
 * int marker, 1 for present and 0 for null, and booleans are stored as ints. Adding or reordering
 * a field means editing both methods together.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.CardStyle
import com.fendavo.data.remote.response.common.CourseOrder
import com.fendavo.data.remote.response.common.Product
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Course(
    @Json(name = "_id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "thumbnail")
    val thumbnail: String,
    @Json(name = "free")
    val free: Boolean,
    @Json(name = "languages")
    val languages: List<String>,
    @Json(name = "order")
    val order: CourseOrder?,
    @Json(name = "product")
    val product: Product?,
    @Json(name = "card")
    val cardStyle: CardStyle,
    @Json(name = "totalScore")
    val totalScore: Int?,
    @Json(name = "totalPoints")
    val totalPoints: Int,
    @Json(name = "progressPct")
    val progressPercent: Int?,
    @Json(name = "storyId")
    val storyId: String?,
    @Json(name = "seen")
    val seen: Boolean?,
    @Json(name = "heading")
    val heading: String?,
    @Json(name = "postedAt")
    val postedAt: String?,
    @Json(name = "enrollCount")
    val enrollCount: Long?,
    @Json(name = "app")
    val app: String?,
    @Json(name = "publish")
    val publish: Boolean?,
    @Transient
    var isFirstTimeUser: Boolean = false,
    @Json(name = "startedAt")
    val startedAt: String? = null,
    @Json(name = "completedAt")
    val completedAt: String? = null,
    @Transient
    val isLocked: Boolean = false
) : Parcelable {

  /**
   * Strings go through writeString, which accepts null, so nullable strings such as storyId need
   * no marker.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(title)
    dest.writeString(subtitle)
    dest.writeString(thumbnail)
    dest.writeInt(if (free) 1 else 0)
    dest.writeStringList(languages)

    // Writes marker 1 and then the nested object, or a lone 0. createFromParcel reads the marker
    // first to choose between the creator and null.
    if (order != null) {
      dest.writeInt(1)
      order.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }

    if (product != null) {
      dest.writeInt(1)
      product.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }

    // cardStyle is non-null, so it is written with no marker.
    cardStyle.writeToParcel(dest, flags)

    // Example: totalScore = 42 writes the ints 1 and 42, while null writes a single 0, so the
    // reader consumes exactly one int in the null case.
    if (totalScore != null) {
      dest.writeInt(1)
      dest.writeInt(totalScore)
    } else {
      dest.writeInt(0)
    }

    dest.writeInt(totalPoints)

    if (progressPercent != null) {
      dest.writeInt(1)
      dest.writeInt(progressPercent)
    } else {
      dest.writeInt(0)
    }

    dest.writeString(storyId)

    // A nullable Boolean takes two ints when present: marker 1, then 1 or 0 for the value.
    if (seen != null) {
      dest.writeInt(1)
      dest.writeInt(if (seen) 1 else 0)
    } else {
      dest.writeInt(0)
    }

    dest.writeString(heading)
    dest.writeString(postedAt)

    // The marker is an int even though the value after it is a long.
    if (enrollCount != null) {
      dest.writeInt(1)
      dest.writeLong(enrollCount)
    } else {
      dest.writeInt(0)
    }

    dest.writeString(app)

    if (publish != null) {
      dest.writeInt(1)
      dest.writeInt(if (publish) 1 else 0)
    } else {
      dest.writeInt(0)
    }

    // The transient flags are parcelled so they survive passing between components, even though
    // JSON does not carry them.
    dest.writeInt(if (isFirstTimeUser) 1 else 0)
    dest.writeString(startedAt)
    dest.writeString(completedAt)
    dest.writeInt(if (isLocked) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Course> = CourseCreator()
  }

  class CourseCreator : Parcelable.Creator<Course> {
    override fun createFromParcel(parcel: Parcel): Course {
      // Arguments are positional and follow the constructor order, which is also the write order
      // above. The !! reads assume the four required strings and the language list were written
      // non-null.
      return Course(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0,
          parcel.createStringArrayList()!!,
          if (parcel.readInt() != 0) parcelableCreator<CourseOrder>().createFromParcel(parcel) else null,
          if (parcel.readInt() != 0) parcelableCreator<Product>().createFromParcel(parcel) else null,
          parcelableCreator<CardStyle>().createFromParcel(parcel),
          if (parcel.readInt() != 0) parcel.readInt() else null,
          parcel.readInt(),
          if (parcel.readInt() != 0) parcel.readInt() else null,
          parcel.readString(),
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() != 0) parcel.readLong() else null,
          parcel.readString(),
          if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
          parcel.readInt() != 0,
          parcel.readString(),
          parcel.readString(),
          parcel.readInt() != 0)
    }

    /**
     * The framework fills the slots of the returned array, which start as null.
     */
    override fun newArray(size: Int): Array<Course?> {
      return arrayOfNulls(size)
    }
  }
}
