/*
 * Holds one activity-update result parsed from JSON and lets it pass between Android components as
 * a Parcelable. Moshi fills the fields from the JSON keys. correctCount and incorrectCount are
 * marked transient and default to zero, yet they are still written to and read from the parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order,
 * including the nested SubmittedQuiz and ProgressHighlight payloads, because the parcel carries no
 * field names.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TelreniaActivityUpdateData(
    @Json(name = "_id") val id: String,
    @Json(name = "totalScore") val totalScore: Long,
    @Json(name = "totalPoints") val totalPoints: Long,
    @Json(name = "completed") val completed: Boolean,
    @Json(name = "timeTakenMillis") val timeTakenMillis: Long,
    @Json(name = "quizzesData") var quizzesData: List<SubmittedQuiz>?,
    @Json(name = "correctIcon") val correctIcon: String,
    @Json(name = "incorrectIcon") val incorrectIcon: String,
    @Json(name = "timerIcon") val timerIcon: String,
    @Json(name = "highlight") val highlight: ProgressHighlight,
    @Transient var correctCount: Long = 0L,
    @Transient var incorrectCount: Long = 0L
    ): Parcelable {

        override fun toString(): String {
            return "TelreniaActivityUpdateData(id=$id, totalScore=$totalScore, totalPoints=$totalPoints, completed=$completed, timeTakenMillis=$timeTakenMillis, quizzesData=$quizzesData, correctIcon=$correctIcon, incorrectIcon=$incorrectIcon, timerIcon=$timerIcon, highlight=$highlight, correctCount=$correctCount, incorrectCount=$incorrectCount)"
        }

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format. createFromParcel reads by position, so
     * adding, removing or reordering a write without the matching read shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeLong(totalScore)
        dest.writeLong(totalPoints)
        // completed is stored as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if(completed) 1 else 0)
        dest.writeLong(timeTakenMillis)
        // Copied to a local so the null check can smart-cast, because quizzesData is a var
        // property.
        val quizzes = quizzesData
        if (quizzes == null) {
            // A presence flag comes before the list so null and empty stay distinct: null writes
            // only 0, an empty list writes 1 then 0, and two quizzes write 1, 2 and then two quiz
            // payloads.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quizzes.size)
            for (quiz in quizzes) {
                quiz.writeToParcel(dest, flags)
            }
        }
        dest.writeString(correctIcon)
        dest.writeString(incorrectIcon)
        dest.writeString(timerIcon)
        highlight.writeToParcel(dest, flags)
        // The transient counters are not part of the JSON but travel through the parcel, so values
        // set after parsing survive.
        dest.writeLong(correctCount)
        dest.writeLong(incorrectCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TelreniaActivityUpdateData> {
            // Reads back in exactly the order writeToParcel wrote. The !! on strings throws if a
            // null string is read, since those properties are non-null.
            override fun createFromParcel(source: Parcel): TelreniaActivityUpdateData {
                return TelreniaActivityUpdateData(
                    source.readString()!!,
                    source.readLong(),
                    source.readLong(),
                    source.readInt() != 0,
                    source.readLong(),
                    if (source.readInt() == 0) {
                        null
                    } else {
                        // Reads the size written after the flag, then builds that many quizzes one
                        // after another from the current parcel position.
                        List(source.readInt()) { SubmittedQuiz.CREATOR.createFromParcel(source) }
                    },
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    ProgressHighlight.CREATOR.createFromParcel(source),
                    source.readLong(),
                    source.readLong()
                )
            }

            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<TelreniaActivityUpdateData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
