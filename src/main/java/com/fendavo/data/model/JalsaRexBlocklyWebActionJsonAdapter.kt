/*
 * Reads and writes JalsaRexBlocklyWebAction as a JSON object with keys type and competition
 * through Moshi. fromJson delegates the type value to the enum adapter and the competition value
 * to the CompetitionFullDetail adapter, and tracks which keys it saw in a bit mask. It passes the
 * mask to the class's synthetic defaults constructor, so missing keys take the defaults UNKNOWN
 * and null. toJson emits both keys in that order. The reflective constructor is looked up once and
 * cached for later calls.
 */
package com.fendavo.data.model

import com.fendavo.data.model.JalsaRexBlocklyWebAction.Type
import com.fendavo.data.remote.response.CompetitionFullDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST"
)
public class JalsaRexBlocklyWebActionJsonAdapter(moshi: Moshi) :
    JsonAdapter<JalsaRexBlocklyWebAction>() {
    /**
     * Index 0 is type and 1 is competition, matching the when branches; the JSON key competition
     * maps to the competitionFullDetail property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "competition")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

    private val detailAdapter: JsonAdapter<CompetitionFullDetail> = moshi.adapter(CompetitionFullDetail::class.java, emptySet(), "competitionFullDetail")

    @Volatile
    private var constructorRef: Constructor<JalsaRexBlocklyWebAction>? = null

    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("JalsaRexBlocklyWebAction").append(')')
        }

    override fun fromJson(reader: JsonReader): JalsaRexBlocklyWebAction {
        var type: Type? = null
        var detail: CompetitionFullDetail? = null
        // Bit 0 covers type and bit 1 the competition, and a set bit means use the default. For an
        // object holding only competition, -1 and 0xfffffffd leaves 0xfffffffd (-3), so type
        // becomes UNKNOWN.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null here is accepted and clears bit 1, giving the same result
                    // as omitting the key.
                    detail = detailAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor (lazily cached)
        @Suppress("UNCHECKED_CAST")
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor =
                JalsaRexBlocklyWebAction::class.java.getDeclaredConstructor(Type::class.java,
                CompetitionFullDetail::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // Parameter order is type, detail, mask, then null for the marker argument required by the
        // signature looked up above.
        return localConstructor.newInstance(
            type,
            detail,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JalsaRexBlocklyWebAction?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("competition")
        detailAdapter.toJson(writer, value.competitionFullDetail)
        writer.endObject()
    }
}
