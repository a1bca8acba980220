/*
 * Converts LoginServices to and from a JSON object with the keys services and adminLogin. fromJson
 * reads the keys in any order and hands each value to a child adapter obtained from Moshi when the
 * adapter is built. It records in a bitmask whether the defaulted adminLogin parameter arrived,
 * and that mask decides which constructor builds the result. toJson writes both keys back in a
 * fixed order.
 */
package com.fendavo.data.remote.response

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class LoginServicesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginServices>() {
  private val options: JsonReader.Options = JsonReader.Options.of("services", "adminLogin")

  private val servicesAdapter: JsonAdapter<List<LoginConfigData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LoginConfigData::class.java),
      emptySet(), "services")

  private val adminLoginAdapter: JsonAdapter<AdminLogin?> = moshi.adapter(AdminLogin::class.java,
      emptySet(), "adminLogin")

  @Volatile
  private var constructorRef: Constructor<LoginServices>? = null

  override fun fromJson(reader: JsonReader): LoginServices {
    reader.beginObject()
    var services: List<LoginConfigData>? = null
    var adminLogin: AdminLogin? = null
    // Bit 1 corresponds to adminLogin. It starts set, which means "absent, use the default";
    // reading the key clears it.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for services fails here at once. A services key that never appears is
        // reported only after the whole object is read.
        0 -> services = servicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
            "services", reader)
        1 -> {
          adminLogin = adminLoginAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If adminLogin was seen, the mask equals 0xfffffffd and the ordinary constructor is used. If
    // the JSON lacks adminLogin, the mask stays -1 and the code falls through to the mask-taking
    // constructor, which applies the default of null.
    if (mask0 == 0xfffffffd.toInt()) {
      return LoginServices(
          services = services ?: throw Util.missingProperty("services", "services", reader),
          adminLogin = adminLogin
      )
    }
    // The reflective constructor lookup is stored in the volatile field, so later parses that also
    // lack adminLogin reuse it instead of looking it up again.
    val constructorRef = this.constructorRef ?:
        LoginServices::class.java.getDeclaredConstructor(List::class.java, AdminLogin::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return constructorRef.newInstance(
        services ?: throw Util.missingProperty("services", "services", reader),
        adminLogin,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginServices?) {
    // Null values are rejected. Callers that must write null need to wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("services")
    servicesAdapter.toJson(writer, value_.services)
    writer.name("adminLogin")
    adminLoginAdapter.toJson(writer, value_.adminLogin)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LoginServices)"
}
