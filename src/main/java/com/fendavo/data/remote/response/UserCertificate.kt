/*
 * A certificate record that is both read from JSON and passed between Android components as a
 * Parcelable. writeToParcel and ParcelCreator form a hand-written pair: fields go out and come
 * back in the same order, which is id, code, product, imgUrl, awardee, subject and issuedAt.
 * Changing one order without the other shifts every later field.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class UserCertificate(
    @Json(name = "_id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "product") val product: CertificateProduct,
    @Json(name = "imgUrl") val imgUrl: String,
    @Json(name = "awardee") val awardee: String,
    @Json(name = "subject") val subject: String,
    @Json(name = "issuedAt") val issuedAt: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeString(id)
            writeString(code)
            // product is written inline with its own writeToParcel, with no class marker, so the
            // reading side must use CertificateProduct's creator at exactly this position.
            product.writeToParcel(dest, flags)
            writeString(imgUrl)
            writeString(awardee)
            writeString(subject)
            writeString(issuedAt)
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCertificate> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<UserCertificate> {
        /**
         * readString()!! throws if the parcel holds null at that slot. This cannot come from
         * writeToParcel, since every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
            UserCertificate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<CertificateProduct>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<UserCertificate?>(size)
    }
}
