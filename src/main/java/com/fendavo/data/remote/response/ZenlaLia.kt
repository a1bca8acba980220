/*
 * Groups the optional chapter, badge and tick rewards of a response, read from JSON by
 * ZenlaLiaJsonAdapter and passed between Android components as a Parcelable. Each field goes into
 * the parcel as a presence int. When that int is nonzero, the reward's own parcel data follows it.
 * ZenlaLiaCreator reads the fields back in the same chapter, badge, tick order.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@StabilityInferred(parameters = 1)
@JsonClass(generateAdapter = true)
data class ZenlaLia(
        @Json(name = "chapter")
        val chapter: ChapterReward?,
        @Json(name = "badge")
        val badge: ChapterBadgeTickReward?,
        @Json(name = "tick")
        val tick: ChapterBadgeTickReward?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chapter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested reward writes its fields inline in this parcel rather than as a separate
            // Parcelable object, so the creator must read it back with the matching reward
            // creator.
            chapter.writeToParcel(parcel, flags)
        }

        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            badge.writeToParcel(parcel, flags)
        }
        if (tick == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tick.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenlaLia> = ZenlaLiaCreator()
    }

    class ZenlaLiaCreator : Parcelable.Creator<ZenlaLia> {
        override fun createFromParcel(parcel: Parcel): ZenlaLia {
            // parcelableCreator resolves the reward class's CREATOR. It runs only after a nonzero
            // presence int, which keeps the reads aligned with writeToParcel.
            val chapter = if (parcel.readInt() == 0) null else parcelableCreator<ChapterReward>().createFromParcel(parcel)
            val badge = if (parcel.readInt() == 0) null else parcelableCreator<ChapterBadgeTickReward>().createFromParcel(parcel)
            val tick = if (parcel.readInt() == 0) null else parcelableCreator<ChapterBadgeTickReward>().createFromParcel(parcel)

            return ZenlaLia(
                    chapter = chapter,
                    badge = badge,
                    tick = tick
            )
        }

        override fun newArray(size: Int): Array<ZenlaLia?> {
            return arrayOfNulls(size)
        }
    }
}
