/*
 * Holds one leaderboard entry, read from JSON by its generated Moshi adapter, and makes it
 * Parcelable. writeToParcel and CREATOR must write and read the fields in exactly the same order
 * and encoding, or later fields are read from the wrong bytes.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import kotlin.jvm.Transient
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class LeaderboardUser(
  @Json(name = "name")
  val name: String?,
  @Json(name = "profilePicUrl")
  val profilePicUrl: String?,
  @Json(name = "rank")
  val rank: Long,
  @Json(name = "totalScore")
  val totalScore: Long?,
  @Json(name = "user")
  val user: String,
  @Json(name = "userName")
  val userName: String?,
  @Json(name = "total")
  val total: Long?,
  @Transient
  var isLast: Boolean = false
):Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(name)
      writeString(profilePicUrl)
      writeLong(rank)
      // A nullable long is written as a 0/1 presence flag, followed by the value only when
      // present. For a null totalScore just 0 is written, and the reader then returns null without
      // consuming a long.
      if (totalScore == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(totalScore)
      }
      writeString(user)
      writeString(userName)
      if (total == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeLong(total)
      }
      // isLast is ignored by the JSON adapter but still crosses the Parcel as a 0/1 int.
      writeInt(if (isLast) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Creator<LeaderboardUser> = object: Creator<LeaderboardUser> {
      // Reads in the writing order. Because user is non-null, the !! throws if the parcel held a
      // null string at that position.
      override fun createFromParcel(source: Parcel) = LeaderboardUser(
          source.readString(),
          source.readString(),
          source.readLong(),
          if (source.readInt() == 0) null else source.readLong(),
          source.readString()!!,
          source.readString(),
          if (source.readInt() == 0) null else source.readLong(),
          source.readInt() != 0
      )

      override fun newArray(size: Int): Array<LeaderboardUser?> = arrayOfNulls(size)
    }
  }
}
