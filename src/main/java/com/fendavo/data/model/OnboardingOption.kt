/*
 * Carries one option with an id, optional display strings, a mutable choice flag, an optional
 * next-question number and an optional experience value. Its fields are mapped to JSON keys and
 * written to a Parcel by hand.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.utils.common.UserExperienceType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingOption(

        @Json(name = "id")
        val id: String,

        @Json(name = "thumbnail")
        val thumbnail: String?,

        @Json(name = "text")
        val text: String?,

        @Json(name = "choice")
        var userChoice: Boolean = false,

        @Json(name = "nextQuestion")
        val nextQuestion: Long?,

        @Json(name = "experience")
        val experience: UserExperienceType?

) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(thumbnail)
    dest.writeString(text)
    // Booleans travel as 1 or 0, and the nullable Long and the enum each get a leading presence
    // flag; createFromParcel reads in exactly this order.
    dest.writeInt(if (userChoice) 1 else 0)

    nextQuestion?.let { nextQ ->
      dest.writeInt(1)
      dest.writeLong(nextQ)
    } ?: dest.writeInt(0)

    experience?.let { exp ->
      dest.writeInt(1)
      // The enum is stored by its name, so a parcel holding a name that is no longer a
      // UserExperienceType constant fails in valueOf with IllegalArgumentException.
      dest.writeString(exp.name)
    } ?: dest.writeInt(0)
  }

  companion object CREATOR : Parcelable.Creator<OnboardingOption> {
    override fun createFromParcel(parcel: Parcel): OnboardingOption =
      OnboardingOption(
          id = parcel.readString()!!,
          thumbnail = parcel.readString(),
          text = parcel.readString(),

          userChoice = parcel.readInt() != 0,
          nextQuestion = if (parcel.readInt() != 0) parcel.readLong() else null,
          experience = if (parcel.readInt() != 0) UserExperienceType.valueOf(parcel.readString()!!) else null
      )


    override fun newArray(size: Int): Array<OnboardingOption?> = arrayOfNulls(size)
  }
}
