/*
 * Carries four identifying strings that Android can pass through a Parcel. writeToParcel and the
 * CREATOR must keep the same field order.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable

data class StreamTaskFetchData(
    val type: String,
    val streamId: String,
    val moduleId:String,
    val taskId:String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order. createFromParcel reads them back by position, so
     * reordering either side silently swaps values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(streamId)
        dest.writeString(moduleId)
        dest.writeString(taskId)
    }

    companion object CREATOR : Parcelable.Creator<StreamTaskFetchData> {
        /**
         * Each non-null assertion throws NullPointerException if the parcel holds a null string at
         * that position.
         */
        override fun createFromParcel(parcel: Parcel): StreamTaskFetchData {
            return StreamTaskFetchData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StreamTaskFetchData?> {
            return arrayOfNulls(size)
        }
    }
}
