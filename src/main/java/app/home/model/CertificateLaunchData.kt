/*
 * Pairs an id with an optional Certificate and parcels both by hand; writeToParcel and CREATOR
 * must agree on the order: id, then a presence flag, then the certificate.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.Certificate
import kotlinx.parcelize.parcelableCreator

data class CertificateLaunchData(
    val id: String,
    val certificate: Certificate?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificateLaunchData> {
            override fun createFromParcel(parcel: Parcel) = CertificateLaunchData(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<Certificate>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = Array<CertificateLaunchData?>(size) { null }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A 0 flag alone marks a null certificate, while 1 means the certificate's own fields
        // follow.
        if (certificate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            certificate.writeToParcel(dest, flags)
        }
    }
}
