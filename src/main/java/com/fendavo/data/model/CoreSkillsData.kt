/*
 * Holds two string lists under the JSON keys "en" and "hi". Moshi builds it from JSON, and it
 * travels between Android components as a Parcelable whose write order and read order must match.
 */
package com.fendavo.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class CoreSkillsData(
    @Json(name = "en")
    val en: List<String>,
    @Json(name = "hi")
    val hi: List<String>,
) : Parcelable {

    /**
     * Writes en before hi. createFromParcel reads two lists in that same order, so adding or
     * reordering a field needs matching changes in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(en)
        parcel.writeStringList(hi)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoreSkillsData> {
        override fun createFromParcel(parcel: Parcel): CoreSkillsData {
            return CoreSkillsData(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<CoreSkillsData?> {
            return arrayOfNulls(size)
        }
    }

}
