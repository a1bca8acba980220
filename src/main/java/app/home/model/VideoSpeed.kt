/*
 * Describes a playback speed with a mutable current flag, and is parcelable so it can move between
 * Android components.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable

data class VideoSpeed(
    val speed: Float,
    var isCurrent: Boolean = false
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(speed)
        // Encodes the boolean as 1 or 0 after the float speed.
        dest.writeInt(if (isCurrent) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VideoSpeed> {
        override fun createFromParcel(parcel: Parcel): VideoSpeed {
            // Reads the float, then the int, in write order, and nonzero means current. For
            // example 1.5f then 1 gives VideoSpeed(1.5f, true).
            return VideoSpeed(parcel.readFloat(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VideoSpeed?> {
            return arrayOfNulls(size)
        }
    }
}
