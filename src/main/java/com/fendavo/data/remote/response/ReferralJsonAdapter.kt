/*
 * Converts a Referral to and from a JSON object with the keys "message" and "referralUrl", and
 * both are read and written through one shared String adapter. fromJson walks the object once and
 * matches each key by its index in the options table. It builds the Referral only after endObject,
 * so an absent key or a JSON null fails with a Moshi exception instead of producing a partial
 * object.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class ReferralJsonAdapter(moshi: Moshi) : JsonAdapter<Referral>() {
   /**
    * The index order here fixes the when branches in fromJson: 0 is message and 1 is referralUrl,
    * so reordering one without the other swaps the fields.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("message", "referralUrl")

   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
       "message")

   override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Referral").append(')')
   }

   override fun fromJson(reader: JsonReader): Referral {
      var message: String? = null

      var referralUrl: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
         // selectName returns -1 for any key that is not in options, and a repeated key overwrites
         // the earlier value.
         when (reader.selectName(options)) {
            0 -> {
               message = stringAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("message", "message", reader)
            }
            1 -> {
               referralUrl = stringAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("referralUrl", "referralUrl", reader)
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      return Referral(
          message ?: throw Util.missingProperty("message", "message", reader),
          referralUrl ?: throw Util.missingProperty("referralUrl", "referralUrl", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value: Referral?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("message")
      stringAdapter.toJson(writer, value.message)
      writer.name("referralUrl")
      stringAdapter.toJson(writer, value.referralUrl)
      writer.endObject()
   }
}
