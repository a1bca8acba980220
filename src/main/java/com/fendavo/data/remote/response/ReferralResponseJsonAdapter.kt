/*
 * Reads and writes ReferralResponse as a JSON object with the keys statusCode, message and data.
 * The two string fields share one String adapter. data goes to the ReferralData adapter taken from
 * the same Moshi instance, so parsing of the nested object, and any error it raises, comes from
 * that adapter. fromJson gathers each field into a local, skips unknown keys, and builds the
 * response only after the whole object has been read.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ReferralResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralResponse>() {
   private val options: JsonReader.Options = JsonReader.Options.of("statusCode", "message", "data")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
       "statusCode")

   private val dataAdapter: JsonAdapter<ReferralData> = moshi.adapter(ReferralData::class.java,
       emptySet(), "data")

   override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReferralResponse").append(')')
   }

   override fun fromJson(reader: JsonReader): ReferralResponse {
      var statusCode: String? = null

      var message: String? = null

      // This local is named data_, and the error helpers get both this name and the JSON key
      // "data", so their messages can show each.
      var data_: ReferralData? = null

      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               statusCode = stringAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
            }
            1 -> {
               message = stringAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("message", "message", reader)
            }
            2 -> {
               data_ = dataAdapter.fromJson(reader) ?:
                       throw Util.unexpectedNull("data_", "data", reader)
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // Example: {"statusCode":"200","message":"ok"} with no data key ends the loop with data_
      // still null, so a missing-property error for data is thrown here.
      return ReferralResponse(
          statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          data_ ?: throw Util.missingProperty("data_", "data", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value: ReferralResponse?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("statusCode")
      stringAdapter.toJson(writer, value.statusCode)
      writer.name("message")
      stringAdapter.toJson(writer, value.message)
      writer.name("data")
      dataAdapter.toJson(writer, value.data)
      writer.endObject()
   }
}
