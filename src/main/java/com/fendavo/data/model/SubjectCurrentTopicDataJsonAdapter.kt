/*
 * Converts SubjectCurrentTopicData to and from a JSON object with Moshi. fromJson reads the
 * object's keys in a single pass. It matches each key against options and hands the value to one
 * of five per-type adapters built in the constructor. Only after endObject does it check that the
 * nine required keys were seen, and then it calls the constructor, so isLast,
 * eligibleForCertificate and isFirst keep their false defaults. toJson goes through writeData,
 * which writes the ten JSON keys in a fixed order and never writes the three flags.
 */
package com.fendavo.data.model

import com.fendavo.data.remote.response.Certificate
import com.fendavo.data.remote.response.Topic
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubjectCurrentTopicDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubjectCurrentTopicData?>() {
    /**
     * The order of these keys sets the indexes that selectName returns and that the when branches
     * in fromJson use, from pathId at 0 to certificate at 9. Reordering one list without the other
     * sends values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pathId", "subjectId", "darkColor",
        "lightColor", "subjectTitle", "subjectResUrl", "subjectProgressPct", "topic", "certEnabled",
        "certificate")
    /**
     * One adapter serves all six String properties, not only pathId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pathId")
    /**
     * This adapter is requested for the primitive long type, to match the non-null Long property.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(java.lang.Long.TYPE, emptySet(),
        "subjectProgressPct")
    private val topicAdapter: JsonAdapter<Topic?> = moshi.adapter(Topic::class.java, emptySet(), "topic")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(),
        "certEnabled")
    private val certificateAdapter: JsonAdapter<Certificate?> =
        moshi.adapter(Certificate::class.java, emptySet(), "certificate")

    /**
     * A null value is not written as JSON null; writeData throws instead.
     */
    override fun toJson(writer: JsonWriter, value: SubjectCurrentTopicData?) {
        return this.writeData(writer, value)
    }

    override fun fromJson(reader: JsonReader): SubjectCurrentTopicData {
        reader.beginObject()
        var pathId: String? = null
        var subjectId: String? = null
        var darkColor: String? = null
        var lightColor: String? = null
        var subjectTitle: String? = null
        var subjectResUrl: String? = null
        var subjectProgressPct: Long? = null
        var topic: Topic? = null
        var certEnabled: Boolean? = null
        var certificate: Certificate? = null
        // Keys are handled as they arrive, so they may come in any order, and a key repeated in
        // the object overwrites the earlier value. Unknown keys give -1 and are skipped along with
        // their values, so extra fields in the payload are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pathId = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, while the object is
                    // still being read. A key that is simply absent is caught only after the loop,
                    // by missingProperty.
                    if (pathId == null) {
                        throw Util.unexpectedNull("pathId", "pathId", reader)
                    }
                }
                1 -> {
                    subjectId = this.stringAdapter.fromJson(reader)
                    if (subjectId == null) {
                        throw Util.unexpectedNull("subjectId", "subjectId", reader)
                    }
                }
                2 -> {
                    darkColor = this.stringAdapter.fromJson(reader)
                    if (darkColor == null) {
                        throw Util.unexpectedNull("darkColor", "darkColor", reader)
                    }
                }
                3 -> {
                    lightColor = this.stringAdapter.fromJson(reader)
                    if (lightColor == null) {
                        throw Util.unexpectedNull("lightColor", "lightColor", reader)
                    }
                }
                4 -> {
                    subjectTitle = this.stringAdapter.fromJson(reader)
                    if (subjectTitle == null) {
                        throw Util.unexpectedNull("subjectTitle", "subjectTitle", reader)
                    }
                }
                5 -> {
                    subjectResUrl = this.stringAdapter.fromJson(reader)
                    if (subjectResUrl == null) {
                        throw Util.unexpectedNull("subjectResUrl", "subjectResUrl", reader)
                    }
                }
                6 -> {
                    subjectProgressPct = this.longAdapter.fromJson(reader)
                    if (subjectProgressPct == null) {
                        throw Util.unexpectedNull("subjectProgressPct", "subjectProgressPct", reader)
                    }
                }
                7 -> {
                    topic = this.topicAdapter.fromJson(reader)
                    if (topic == null) {
                        throw Util.unexpectedNull("topic", "topic", reader)
                    }
                }
                8 -> {
                    certEnabled = this.booleanAdapter.fromJson(reader)
                    if (certEnabled == null) {
                        throw Util.unexpectedNull("certEnabled", "certEnabled", reader)
                    }
                }
                // certificate is the only key without a null check, so an absent key and an
                // explicit null both leave it null.
                9 -> certificate = this.certificateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run in constructor order, so when several keys are missing, the error names
        // the first of them, pathId before subjectId and so on.
        if (pathId == null) {
            throw Util.missingProperty("pathId", "pathId", reader)
        }
        if (subjectId == null) {
            throw Util.missingProperty("subjectId", "subjectId", reader)
        }
        if (darkColor == null) {
            throw Util.missingProperty("darkColor", "darkColor", reader)
        }
        if (lightColor == null) {
            throw Util.missingProperty("lightColor", "lightColor", reader)
        }
        if (subjectTitle == null) {
            throw Util.missingProperty("subjectTitle", "subjectTitle", reader)
        }
        if (subjectResUrl == null) {
            throw Util.missingProperty("subjectResUrl", "subjectResUrl", reader)
        }
        if (subjectProgressPct == null) {
            throw Util.missingProperty("subjectProgressPct", "subjectProgressPct", reader)
        }
        val progressPct = subjectProgressPct!!.toLong()
        // For example, an object that has every key except topic gets through the loop and all
        // earlier checks, then fails here with missingProperty for topic.
        if (topic == null) {
            throw Util.missingProperty("topic", "topic", reader)
        }
        if (certEnabled == null) {
            throw Util.missingProperty("certEnabled", "certEnabled", reader)
        }
        val certEnabledValue: Boolean = certEnabled
        return SubjectCurrentTopicData(pathId, subjectId, darkColor, lightColor, subjectTitle,
            subjectResUrl, progressPct, topic, certEnabledValue, certificate)
    }

    public fun writeData(writer: JsonWriter, value_: SubjectCurrentTopicData?) {
        // toJson passes a null value straight through, so a nullable property of this type needs
        // the adapter wrapped with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("pathId")
            this.stringAdapter.toJson(writer, value_.pathId)
            writer.name("subjectId")
            this.stringAdapter.toJson(writer, value_.subjectId)
            writer.name("darkColor")
            this.stringAdapter.toJson(writer, value_.darkColor)
            writer.name("lightColor")
            this.stringAdapter.toJson(writer, value_.lightColor)
            writer.name("subjectTitle")
            this.stringAdapter.toJson(writer, value_.subjectTitle)
            writer.name("subjectResUrl")
            this.stringAdapter.toJson(writer, value_.subjectResUrl)
            writer.name("subjectProgressPct")
            this.longAdapter.toJson(writer, value_.subjectProgressPct)
            writer.name("topic")
            this.topicAdapter.toJson(writer, value_.topic)
            writer.name("certEnabled")
            this.booleanAdapter.toJson(writer, value_.certEnabled)
            // The certificate name is written even when the value is null. Whether the key stays
            // in the output depends on certificateAdapter and on the writer's serializeNulls
            // setting.
            writer.name("certificate")
            this.certificateAdapter.toJson(writer, value_.certificate)
            writer.endObject()
        }
    }

    /**
     * The capacity of 45 is the exact length of the result: 21 characters for
     * GeneratedJsonAdapter(, 23 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String {
        val className = "SubjectCurrentTopicData"
        return StringBuilder(45).append("GeneratedJsonAdapter(").append(className)
            .append(')').toString()
    }
}
