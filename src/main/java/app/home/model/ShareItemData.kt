/*
 * Carries a share entry (category, resource, deeplink, campaign type, WhatsApp flag, placeholder
 * maps, page name) through a Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, because reading is purely positional. CREATOR is what Android uses to rebuild
 * instances.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.helper.ShareType
import app.helper.ShareType as CampaignType

data class ShareItemData(
    val category: ShareType,
    val res: String,
    val deeplink: String,
    val campaignType: CampaignType,
    val whatsappShare: Boolean,
    val placeholders: List<Map<String, String>>?,
    val pageName: String
) : Parcelable {

    /**
     * Enums are restored by name, so valueOf throws if a written name matches no constant; each !!
     * throws if a string reads back null.
     */
    constructor(parcel: Parcel) : this(
        ShareType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        CampaignType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.let { parcel ->
            // A leading 0 marks a null list; otherwise the size follows, then each map's size and entries
            if (parcel.readInt() != 0) {
                List(parcel.readInt()) {
                    val mapSize = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    LinkedHashMap<String, String>(mapSize).apply {
                        repeat(mapSize) {
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                }
            } else null
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category.name)
        parcel.writeString(res)
        parcel.writeString(deeplink)
        parcel.writeString(campaignType.name)
        parcel.writeInt(if (whatsappShare) 1 else 0)
        if (placeholders == null) {
            parcel.writeInt(0)
        } else {
            // For [{a=b}] this writes 1, 1, 1, "a", "b"; an empty list writes 1, 0 and reads back
            // as an empty list, not null.
            parcel.writeInt(1)
            parcel.writeInt(placeholders.size)
            for (map in placeholders) {
                parcel.writeInt(map.size)
                for ((key, value) in map) {
                    parcel.writeString(key)
                    parcel.writeString(value)
                }
            }
        }
        parcel.writeString(pageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareItemData> {
        override fun createFromParcel(parcel: Parcel): ShareItemData {
            return ShareItemData(parcel)
        }

        override fun newArray(size: Int): Array<ShareItemData?> {
            return arrayOfNulls(size)
        }
    }
}
