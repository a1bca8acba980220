/*
 * Carries an icon, title and optional texts, deep link and two ints, and parcels them by hand.
 * writeToParcel and CREATOR.createFromParcel walk the fields in the same order: icon, title, text,
 * texts, deepLink, iconBg, lottieRaw. A 0/1 flag int comes before the texts list and before each
 * nullable int, so the reader knows whether a value follows.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class GenericInfo(
    val icon: String?,
    val title: String,
    val text: String?,
    val texts: List<Serializable?>?,
    val deepLink: String?,
    val iconBg: Int?,
    val lottieRaw: Int?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericInfo> {

            override fun createFromParcel(parcel: Parcel): GenericInfo {
                val icon = parcel.readString()
                // writeToParcel always writes a non-null title, so this !! holds for parcels it
                // produced.
                val title = parcel.readString()!!
                val text = parcel.readString()
                var texts: ArrayList<Serializable?>? = null
                // A 0 flag means the list was null; otherwise a count follows, then that many
                // serializable items, so [a, b] arrives as 1, 2, a, b.
                if (parcel.readInt() == 0) {
                    texts = null
                } else {
                    val size = parcel.readInt()
                    texts = ArrayList(size)
                    for (i in 0 until size) {
                        texts.add(parcel.readSerializable())
                    }
                }
                val deepLink = parcel.readString()
                // Each nullable int has its own flag: a null iconBg writes only 0, and iconBg 5
                // writes 1 then 5.
                val iconBg = if (parcel.readInt() == 0) null else parcel.readInt()
                val lottieRaw = if (parcel.readInt() == 0) null else parcel.readInt()
                return GenericInfo(
                    icon,
                    title,
                    text,
                    texts,
                    deepLink,
                    iconBg,
                    lottieRaw
                )
            }

            override fun newArray(size: Int): Array<GenericInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the prefix BSGenericInfo instead of the class name that the data class default would
     * print.
     */
    override fun toString(): String {
        return "BSGenericInfo(icon=$icon, title=$title, text=$text, texts=$texts, deepLink=$deepLink, " +
            "iconBg=$iconBg, lottieRaw=$lottieRaw)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(text)
        if (texts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(texts.size)
            for (i in texts) {
                dest.writeSerializable(i)
            }
        }
        dest.writeString(deepLink)

        if (iconBg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iconBg)
        }

        if (lottieRaw == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lottieRaw)
        }
    }

}
