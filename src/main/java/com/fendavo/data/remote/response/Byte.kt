/*
 * Models a response record with an optional ingredient and an optional question, parsed from JSON
 * by Moshi and passed between Android components by writing it into a Parcel by hand. Byte,
 * Ingredient, Question and Option each write their fields in declaration order, and their private
 * Parcel constructors read them back in exactly that order, so a field added or moved must change
 * both sides together. Every nullable nested object, Int or Boolean is preceded by an int flag, 1
 * for present and 0 for null, while nullable strings go through writeString and readString
 * directly.
 */
package com.fendavo.data.remote.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A Moshi-generated adapter builds this; ingredient and question default to null when the JSON
 * omits them, and either, both or neither may be present.
 */
@JsonClass(generateAdapter = true)
data class Byte(
    @Json(name = "activityId") val activityId: String,
    @Json(name = "byteId") val byteId: String,
    @Json(name = "category") val category: String,
    @Json(name = "resId") val resId: String,
    @Json(name = "ingredient") val ingredient: Ingredient? = null,
    @Json(name = "question") val question: Question? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: four strings, then a flag and body for ingredient,
     * then for question; the !! calls hold because those strings have non-null types.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            // A flag of 0 means nothing follows for this slot; otherwise the Ingredient's fields
            // follow at once and its creator consumes them, leaving the parcel at the question
            // flag.
            if (it == 0) null else Ingredient.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else Question.createFromParcel(parcel)
        }
    )

    @JsonClass(generateAdapter = true)
    data class Ingredient(
        @Json(name = "resId") val resId: String,
        @Json(name = "type") val type: String,
        @Json(name = "resource") val resource: String,
        @Json(name = "points") var points: Int,
        @Json(name = "score") var score: Int?,
        @Json(name = "completedAt") var completedAt: String?,
    ) : Parcelable {
        // Example: points 5, score 3 and completedAt null read back from the ints 5, 1, 3 and then
        // a null string; with score null the ints are just 5, 0.
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(resId)
            parcel.writeString(type)
            parcel.writeString(resource)
            parcel.writeInt(points)
            // Writes one int for a null score and two for a present one, matching the conditional
            // read in the Parcel constructor.
            score?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeString(completedAt)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Ingredient> {
            override fun createFromParcel(parcel: Parcel): Ingredient {
                return Ingredient(parcel)
            }

            override fun newArray(size: Int): Array<Ingredient?> {
                return arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Question(
        @Json(name = "resId") val resId: String,
        @Json(name = "statement") var statement: String? = null,
        @Json(name = "imageUrl") var imageUrl: String? = null,
        @Json(name = "options") val options: List<Option>,
        @Json(name = "points") var points: Int? = null,
        @Json(name = "score") var score: Int? = null,
        @Json(name = "correct") var correct: Boolean? = null,
        @Json(name = "completedAt") var completedAt: String? = null,
    ) : Parcelable {
        /**
         * Options arrive as a count followed by that many Option records written inline, so the
         * count is read before the loop.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            mutableListOf<Option>().apply {
                val size = parcel.readInt()

                repeat(size) {
                    add(Option.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
        ) {}

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(resId)
            parcel.writeString(statement)
            parcel.writeString(imageUrl)
            // The size goes first so the reader knows how many Option records to consume; an empty
            // list writes only 0.
            parcel.writeInt(options.size)

            options.forEach { option ->
                option.writeToParcel(parcel, flags)
            }

            points?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            score?.let {
                parcel.writeInt(1)
                parcel.writeInt(it)
            } ?: run {
                parcel.writeInt(0)
            }
            correct?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeString(completedAt)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Question> {
            override fun createFromParcel(parcel: Parcel): Question {
                return Question(parcel)
            }

            override fun newArray(size: Int): Array<Question?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * choice is non-null and defaults to false, so unlike correct it is stored as a single int
     * with no presence flag.
     */
    @JsonClass(generateAdapter = true)
    data class Option(
        @Json(name = "resId") val resId: String,
        @Json(name = "text") var text: String? = null,
        @Json(name = "imageUrl") var imageUrl: String? = null,
        @Json(name = "correct") var correct: Boolean? = null,
        @Json(name = "choice") var choice: Boolean = false,
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readInt() != 0,
        ) {}

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) {
            parcel.writeString(resId)
            parcel.writeString(text)
            parcel.writeString(imageUrl)
            correct?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: run {
                parcel.writeInt(0)
            }
            parcel.writeInt(if (choice) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option {
                return Option(parcel)
            }

            override fun newArray(size: Int): Array<Option?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Each nested object is written straight after its flag into the same parcel with flags passed
     * through; the flag must come first because the reader uses it to decide whether to call the
     * nested creator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(activityId)
            writeString(byteId)
            writeString(category)
            writeString(resId)

            ingredient?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                writeInt(0)
            }

            question?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android uses this creator to rebuild a Byte; newArray returns an array of nulls of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<Byte> {
        override fun createFromParcel(parcel: Parcel): Byte {
            return Byte(parcel)
        }

        override fun newArray(size: Int): Array<Byte?> {
            return arrayOfNulls(size)
        }
    }
}
