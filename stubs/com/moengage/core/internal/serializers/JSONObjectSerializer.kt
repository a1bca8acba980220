// A stand-in for MoEngage core's JSONObjectSerializer (the MoEngage SDK is not served here); not the
// vendor's code. Writes a JSONObject as its JSON text.
package com.moengage.core.internal.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.json.JSONObject

object JSONObjectSerializer : KSerializer<JSONObject> {
    override val descriptor = PrimitiveSerialDescriptor("JSONObject", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JSONObject) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): JSONObject = JSONObject(decoder.decodeString())
}
