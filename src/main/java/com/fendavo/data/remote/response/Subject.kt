/*
 * Describes a subject with its styling, languages, optional certificate, progress and topics, and
 * can be passed between Android components as a Parcelable. The trailing @Transient flags hold
 * display state outside the JSON fields, yet they are still written to the parcel. writeToParcel
 * and SubjectCreator.createFromParcel must handle the same values in the same order, because a
 * parcel carries no field names. Any added field needs matching steps in both methods.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class Subject(
        @Json(name = "_id") val id: String,
        @Json(name = "resUrl") val resUrl: String,
        @Json(name = "pathId") val pathId: String,
        @Json(name = "code") val code: String,
        @Json(name = "title") val title: String,
        @Json(name = "highlight") val highlight: String,
        @Json(name = "icon") val icon: String,
        @Json(name = "style") val style: SubjectStyle,
        @Json(name = "languages") val languages: List<String>,
        @Json(name = "certEnabled") val certEnabled: Boolean,
        @Json(name = "certificate") var certificate: Certificate?,
        @Json(name = "progressPct") var progressPct: Long,
        @Json(name = "topics") val topics: List<Topic>,
        //local properties, not read from JSON
        @Transient
        var isCurrent: Boolean = false,
        @Transient
        val isExpanded: Boolean = true,
        @Transient
        var eligibleForCertificate: Boolean = false,
        @Transient
        val isFirst: Boolean = false,
        @Transient
        val isLast: Boolean = false
) : Parcelable {
    /**
     * Returning 0 means no CONTENTS_FILE_DESCRIPTOR flag is reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(resUrl)
            writeString(pathId)
            writeString(code)
            writeString(title)
            writeString(highlight)
            writeString(icon)
            // The style is written inline with its own writeToParcel, so SubjectStyle.CREATOR must
            // read it back at exactly this point.
            this@Subject.style.writeToParcel(dest, flags)
            writeStringList(languages)
            // Booleans are written as ints, 1 for true and 0 for false; the reader treats any
            // nonzero value as true.
            writeInt(if(certEnabled) 1 else 0)
            // A marker int comes before the nullable certificate: 0 means null and nothing
            // follows, while 1 means certificate data follows.
            if (certificate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                certificate!!.writeToParcel(dest, flags)
            }
            writeLong(progressPct)
            // Topics are length-prefixed: for two topics the parcel holds 2 followed by two Topic
            // records, which the creator loops over.
            writeInt(topics.size)
            topics.forEach { it.writeToParcel(dest, flags) }
            // The display flags are parcelled too, so a recreated Subject keeps its current,
            // expanded, eligibility and position state.
            writeInt(if(isCurrent) 1 else 0)
            writeInt(if(isExpanded) 1 else 0)
            writeInt(if(eligibleForCertificate) 1 else 0)
            writeInt(if(isFirst) 1 else 0)
            writeInt(if(isLast) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject> = SubjectCreator()
    }

    class SubjectCreator: Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            // Reads must follow the order of writeToParcel exactly. The !! throws
            // NullPointerException if a string slot held null, which writeToParcel never writes
            // for these non-null fields.
            val id = parcel.readString()!!
            val resUrl = parcel.readString()!!
            val pathId = parcel.readString()!!
            val code = parcel.readString()!!
            val title = parcel.readString()!!
            val highlight = parcel.readString()!!
            val icon = parcel.readString()!!
            val style = SubjectStyle.CREATOR.createFromParcel(parcel)
            val languages = parcel.createStringArrayList()!!
            val certEnabled = parcel.readInt()!=0
            // A 0 marker means no certificate data follows, so the creator is skipped and null is
            // kept.
            val certificateIsNull = parcel.readInt()==0
            val certificate = if(!certificateIsNull) parcelableCreator<Certificate>().createFromParcel(parcel) else null
            val progressPct = parcel.readLong()
            // s is the topic count written before the list, and it also sets the initial capacity
            // of the ArrayList.
            val s = parcel.readInt()
            val topics = ArrayList<Topic>(s)
            for (i in 0 until s) {
                topics.add(parcelableCreator<Topic>().createFromParcel(parcel))
            }
            val isCurrent = parcel.readInt()!=0
            val isExpanded = parcel.readInt()!=0
            val eligibleForCertificate = parcel.readInt()!=0
            val isFirst = parcel.readInt()!=0
            val isLast = parcel.readInt()!=0
            return Subject(id, resUrl, pathId, code, title, highlight, icon, style, languages,
                    certEnabled, certificate, progressPct, topics, isCurrent, isExpanded,
                    eligibleForCertificate, isFirst, isLast)
        }

        /**
         * Parcelable.Creator requires this method to build typed arrays, and every entry starts as
         * null.
         */
        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
