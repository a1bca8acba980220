/*
 * Holds one curriculum as read from JSON by its Moshi keys, and lets it travel between Android
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order and
 * createFromParcel reads them back in exactly that order, so the two must always change together.
 * Courses, certificate metadata and the optional certificate are written and read in their own
 * parcel formats.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Curriculum(
    @Json(name = "_id") val id: String,
    @Json(name = "pathId") val pathId: String,
    @Json(name = "title") val title: String,
    @Json(name = "category") val category: String,
    @Json(name = "subtitle") val subtitle: String,
    @Json(name = "certEnabled") val certEnabled: Boolean,
    @Json(name = "mandatory") val mandatory: Long,
    @Json(name = "completed") val completed: Long,
    @Json(name = "courses") val courses: List<Course>,
    @Json(name = "certMeta") val certificateMeta: CertificateMeta,
    @Json(name = "certificate") val certificate: Certificate?,
    @Json(name = "next") val next: String?,
) : Parcelable {

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild a Parcelable
     * from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Curriculum> {
        override fun createFromParcel(parcel: Parcel): Curriculum {
            // Each readString()!! throws if that slot held null, so the five required strings must
            // never be written as null.
            return Curriculum(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                ArrayList<Course>().apply {
                    // The list is framed by its size: for two courses the writer puts 2 and then
                    // two course records, and this loop reads exactly two, counting 2 to 1 to 0.
                    var count = parcel.readInt()
                    while (count != 0) {
                        add(parcelableCreator<Course>().createFromParcel(parcel))
                        count--
                    }
                },
                parcelableCreator<CertificateMeta>().createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<Certificate>().createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Curriculum?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(pathId)
            writeString(title)
            writeString(category)
            writeString(subtitle)
            // The boolean travels as 1 or 0, and the reader treats any nonzero int as true.
            writeInt(if (certEnabled) 1 else 0)
            writeLong(mandatory)
            writeLong(completed)
            writeInt(courses.size)
            courses.forEach { it.writeToParcel(this, 0) }
            certificateMeta.writeToParcel(this, 0)
            // A 1 or 0 flag comes before the optional certificate, so the reader knows whether a
            // certificate record follows.
            if (certificate != null) {
                writeInt(1)
                certificate.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }
            // next goes last and may be null; readString returns that null on the way back.
            writeString(next)
        }
    }
}
