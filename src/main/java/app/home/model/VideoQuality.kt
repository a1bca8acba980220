/*
 * Describes a video resolution with a mutable current-selection flag, and is parcelable so Android
 * can pass it in a Parcel.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable

data class VideoQuality(
    val width: Int,
    val height: Int,
    var isCurrent: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
        // Stores the flag as an int: 1 for true, 0 for false.
        dest.writeInt(if (isCurrent) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoQuality> {
        override fun createFromParcel(parcel: Parcel): VideoQuality {
            // Reads width, height, then the flag, in write order. Any nonzero int becomes true, so
            // 1280, 720, 1 gives VideoQuality(1280, 720, true).
            return VideoQuality(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VideoQuality?> {
            return arrayOfNulls(size)
        }
    }
}
