package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostClick(
    @Json(name = "background") val background: List<String>,
    @Json(name = "btnTextColor") val btnTextColor: List<String>,
    @Json(name = "text") val text: String,
    @Json(name = "link") val link: String
) : Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        // Nothing written holds a file descriptor, so no content flags are set.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: background, btnTextColor,
        // text, link. Changing one side alone mixes up the fields.
        dest.writeStringList(background)
        dest.writeStringList(btnTextColor)
        dest.writeString(text)
        dest.writeString(link)
    }

    class ParcelCreator : Parcelable.Creator<PostClick> {
        override fun createFromParcel(parcel: Parcel): PostClick {
            // These non-null assertions hold because writeToParcel only writes the non-null
            // properties.
            return PostClick(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PostClick?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostClick> = ParcelCreator()
    }
}
