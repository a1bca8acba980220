/*
 * Converts RefreshTokenResponse to and from a flat JSON object with four string keys, all routed
 * through a single String adapter. fromJson accepts the keys in any order and stores each one in a
 * nullable local. After endObject it requires all four before it calls the constructor. toJson
 * writes them back in the fixed order statusCode, message, accessToken, refreshToken. Passing null
 * to toJson throws, so callers that need nullable values must wrap the adapter with nullSafe().
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class RefreshTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenResponse>() {
   /**
    * Positions 0 to 3 must match the when branches below, and the token keys are at 2 and 3.
    */
   private val options: JsonReader.Options =
       JsonReader.Options.of("statusCode", "message", "accessToken", "refreshToken")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
       "statusCode")

   override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')')
   }

   override fun fromJson(reader: JsonReader): RefreshTokenResponse {
      var statusCode: String? = null

      var message: String? = null

      var accessToken: String? = null

      var refreshToken: String? = null

      reader.beginObject()
      while (reader.hasNext()) {
         // Key order in the input does not matter, and if a key appears twice the later value
         // wins.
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
               accessToken = stringAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
            }
            3 -> {
               refreshToken = stringAdapter.fromJson(reader)
                   ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // skipValue drops the whole value, including nested objects or arrays, so extra
               // fields in the reply do not break parsing.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // The missing-key checks run in argument order, so if both tokens are absent the error names
      // accessToken first.
      return RefreshTokenResponse(
          statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value: RefreshTokenResponse?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("statusCode")
      stringAdapter.toJson(writer, value.statusCode)
      writer.name("message")
      stringAdapter.toJson(writer, value.message)
      writer.name("accessToken")
      stringAdapter.toJson(writer, value.accessToken)
      writer.name("refreshToken")
      stringAdapter.toJson(writer, value.refreshToken)
      writer.endObject()
   }
}
