/*
 * Carries the full detail of one competition, decoded from JSON by a Moshi-generated adapter and
 * passed between Android components as a Parcelable. writeToParcel writes every field in one fixed
 * order, and FullDetailParcelCreator reads them back in that same order. Nullable fields are
 * preceded by an int flag. List fields are preceded by an int length. Any field added, removed or
 * reordered must change both methods the same way, or every later field is read from the wrong
 * bytes.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.fendavo.data.remote.response.common.CommodityOrder
import com.fendavo.data.remote.response.common.CommodityProduct
import com.fendavo.data.remote.response.common.CompetitionPrize
import com.fendavo.data.remote.response.common.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * The Json names match the property names, so the JSON keys and Kotlin names differ only for
 * "_id". Non-null properties need their key present in the JSON, while the nullable ones may be
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class CompetitionFullDetail(
    @Json(name = "_id") val id: String,

    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String,

    @Json(name = "start") val start: String,
    @Json(name = "end") val end: String,

    @Json(name = "durationMillis") val durationMillis: Long,
    @Json(name = "countdownMillis") val countdownMillis: Long,

    @Json(name = "registered") val registered: Boolean,
    @Json(name = "submitted") val submitted: Boolean,

    @Json(name = "task") val task: Task?,

    @Json(name = "topic") val topic: String,

    @Json(name = "reward") val reward: List<Rewards>,

    @Json(name = "announcement") val announcement: List<String>,

    @Json(name = "rules") val rules: List<String>,

    @Json(name = "instruction") val instruction: Instruction,

    @Json(name = "faq") val faq: List<FAQ>,

    @Json(name = "contest") val contest: Contest,

    @Json(name = "certEnabled") val certEnabled: Boolean,
    @Json(name = "certificate") val certificate: Certificate?,

    @Json(name = "product") val product: CommodityProduct,
    @Json(name = "order") val order: CommodityOrder?,

    @Json(name = "resultAt") val resultAt: String,
    @Json(name = "resultPlaceholder") val resultPlaceholder: ResultPlaceholder,
    @Json(name = "results") val results: List<UserResult>?,
    @Json(name = "totalScore") val totalScore: Long,
    @Json(name = "timeout") val timeout: Boolean,
    @Json(name = "prize") val prize: CompetitionPrize,

    @Json(name = "practice") val practice: Practice?,

    @Json(name = "portraitMode") val portraitMode: Boolean,

    @Json(name = "free") val free: Boolean,

    @Json(name = "video") val video: List<Video>?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field on the class, which is where the Android
         * Parcel machinery looks for a Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionFullDetail> = FullDetailParcelCreator()
    }

    // Returning 0 declares that the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(thumbnail)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(start)
        dest.writeString(end)
        dest.writeLong(durationMillis)
        dest.writeLong(countdownMillis)
        // Booleans are written as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if (registered) 1 else 0)
        dest.writeInt(if (submitted) 1 else 0)
        // A nullable nested object is preceded by a presence flag: 0 means null and nothing else
        // is written, while 1 means the object's own fields follow.
        if (task == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            task.writeToParcel(dest, flags)
        }
        dest.writeString(topic)

        // The item count is written before the items so the reader knows how many items to read.
        // For example, two rewards write 2 and then each reward's fields.
        dest.writeInt(reward.size)
        for (rewardItem in reward) {
            rewardItem.writeToParcel(dest, flags)
        }

        // These lists are written with the platform's string-list format, which the reader
        // consumes with createStringArrayList.
        dest.writeStringList(announcement)
        dest.writeStringList(rules)

        instruction.writeToParcel(dest, flags)

        dest.writeInt(faq.size)
        for (faqItem in faq) {
            faqItem.writeToParcel(dest, flags)
        }

        contest.writeToParcel(dest, flags)

        // certEnabled is written before the certificate flag. The reader must consume them in this
        // same order.
        dest.writeInt(if (certEnabled) 1 else 0)
        if (certificate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            certificate.writeToParcel(dest, flags)
        }

        product.writeToParcel(dest, flags)
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order.writeToParcel(dest, flags)
        }

        dest.writeString(resultAt)
        resultPlaceholder.writeToParcel(dest, flags)
        // results uses two ints before its items, a presence flag and then a count. null writes
        // just 0, and an empty list writes 1 then 0, so null and empty stay distinct after a round
        // trip.
        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(results.size)
            for (userResult in results) {
                userResult.writeToParcel(dest, flags)
            }
        }
        dest.writeLong(totalScore)

        dest.writeInt(if (timeout) 1 else 0)
        prize.writeToParcel(dest, flags)

        if (practice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            practice.writeToParcel(dest, flags)
        }
        dest.writeInt(if (portraitMode) 1 else 0)
        dest.writeInt(if (free) 1 else 0)
        // video follows the same flag-then-count layout as results.
        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(video.size)
            for (videoItem in video) {
                videoItem.writeToParcel(dest, flags)
            }
        }
    }

    // Reads fields strictly in the order writeToParcel wrote them. Each read advances the parcel
    // position, so skipping or reordering a read shifts every value after it.
    class FullDetailParcelCreator : Parcelable.Creator<CompetitionFullDetail> {
        override fun createFromParcel(parcel: Parcel): CompetitionFullDetail {
            // The non-null assertion matches the constructor's non-null String type. If a null
            // were read here, the call would throw NullPointerException instead of building the
            // object.
            val id = parcel.readString()!!
            val thumbnail = parcel.readString()!!
            val title = parcel.readString()!!
            val subtitle = parcel.readString()!!
            val start = parcel.readString()!!
            val end = parcel.readString()!!
            val durationMillis = parcel.readLong()
            val countdownMillis = parcel.readLong()
            val registered = parcel.readInt() != 0
            val submitted = parcel.readInt() != 0
            // The nested Task is read only when its flag is non-zero, which mirrors the writer's
            // 0/1 marker.
            val task = if (parcel.readInt() == 0) null else Task.CREATOR.createFromParcel(parcel)

            val topic = parcel.readString()!!

            val rewardSize = parcel.readInt()
            val reward = ArrayList<Rewards>(rewardSize)
            // The range 0..<rewardSize is half-open, so a count of 3 runs i = 0, 1 and 2. A count
            // of 0 runs no iterations and yields an empty list.
            for (i in 0..<rewardSize) {
                reward.add(
                    parcelableCreator<Rewards>().createFromParcel(parcel)
                )
            }

            // Reads back the list written by writeStringList.
            val announcement = parcel.createStringArrayList()!!

            val rules = parcel.createStringArrayList()!!

            val instruction = parcelableCreator<Instruction>().createFromParcel(parcel)

            val faqSize = parcel.readInt()
            val faq = ArrayList<FAQ>(faqSize)
            for (i in 0..<faqSize) {
                faq.add(FAQ.CREATOR.createFromParcel(parcel))
            }
            val contest = parcelableCreator<Contest>().createFromParcel(parcel)

            // certEnabled is read before the certificate flag, matching the write order.
            val certEnabled = parcel.readInt() != 0
            val certificate =
                if (parcel.readInt() == 0) null else parcelableCreator<Certificate>().createFromParcel(parcel)

            val product = parcelableCreator<CommodityProduct>().createFromParcel(parcel)
            val order =
                if (parcel.readInt() == 0) null else parcelableCreator<CommodityOrder>().createFromParcel(parcel)

            val resultAt = parcel.readString()!!
            val resultPlaceholder = parcelableCreator<ResultPlaceholder>().createFromParcel(parcel)
            // Reads the presence flag first and then the count. For example, the sequence 1, 0
            // produces an empty list rather than null.
            val results =
                if (parcel.readInt() == 0) null else {
                    val resultsSize = parcel.readInt()
                    val results = ArrayList<UserResult>(resultsSize)
                    for (i in 0..<resultsSize) {
                        results.add(parcelableCreator<UserResult>().createFromParcel(parcel))
                    }
                    results
                }
            val totalScore = parcel.readLong()
            val timeout = parcel.readInt() != 0
            val prize = parcelableCreator<CompetitionPrize>().createFromParcel(parcel)
            val practice =
                if (parcel.readInt() == 0) null else parcelableCreator<Practice>().createFromParcel(parcel)

            val portraitMode = parcel.readInt() != 0

            val free = parcel.readInt() != 0
            // The video list is rebuilt with the same flag-then-count steps as results.
            val video =
                if (parcel.readInt() == 0) null else {
                    val videoSize = parcel.readInt()
                    val video = ArrayList<Video>(videoSize)
                    for (i in 0..<videoSize) {
                        video.add(parcelableCreator<Video>().createFromParcel(parcel))
                    }
                    video
                }

            // Arguments are passed by position, so their order must follow the constructor's
            // parameter order and not the parcel's read order. The two orders happen to coincide
            // here.
            return CompetitionFullDetail(
                id, thumbnail, title, subtitle, start, end, durationMillis, countdownMillis,
                registered, submitted, task, topic, reward, announcement, rules, instruction,
                faq, contest, certEnabled, certificate, product, order, resultAt, resultPlaceholder,
                results, totalScore, timeout, prize, practice, portraitMode, free, video
            )
        }

        /**
         * Returns an array of the requested size in which every slot is null, as the
         * Parcelable.Creator contract requires.
         */
        override fun newArray(size: Int): Array<CompetitionFullDetail?> {
            return arrayOfNulls(size)
        }
    }
}
