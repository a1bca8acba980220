/*
 * Reads and writes LoginData as a JSON object with "user", "tokens", "onboarding" and "mode",
 * passing nested values to adapters from Moshi. The Kotlin property token travels under the JSON
 * key "tokens" in both directions. fromJson fills nullable locals in any key order, then requires
 * user, token and mode but lets onboarding stay null.
 */
package com.fendavo.data.remote.response

import com.fendavo.data.model.User
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginData>() {
  private val options: Options = Options.of("user", "tokens", "onboarding", "mode")

  private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(),
      "user")

  /**
   * The key that is matched and written is "tokens", set in options and toJson, not this "token"
   * argument.
   */
  private val tokenAdapter: JsonAdapter<Token> = moshi.adapter(Token::class.java, emptySet(),
      "token")

  private val onboardingAdapter: JsonAdapter<Onboarding?> = moshi.adapter(Onboarding::class.java,
      emptySet(), "onboarding")

  private val modeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mode")

  public override fun fromJson(reader: JsonReader): LoginData {
    var user: User? = null
    var token: Token? = null
    var onboarding: Onboarding? = null
    var mode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        }
        1 -> {
          token = tokenAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("token", "tokens", reader)
        }
        // Unlike the other keys, this one has no null check: whatever onboardingAdapter returns,
        // null included, is stored.
        2 -> onboarding = onboardingAdapter.fromJson(reader)
        3 -> {
          mode = modeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("mode", "mode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // onboarding passes through unchecked, so a reply without "onboarding" still succeeds. A
    // missing "tokens" key fails with an error naming both "token" and "tokens".
    return LoginData(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        token = token ?: throw Util.missingProperty("token", "tokens", reader),
        onboarding = onboarding,
        mode = mode ?: throw Util.missingProperty("mode", "mode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LoginData?) {
    // Only a non-null LoginData can be written, so a caller with a possibly null value needs a
    // nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value.user)
    writer.name("tokens")
    tokenAdapter.toJson(writer, value.token)
    writer.name("onboarding")
    onboardingAdapter.toJson(writer, value.onboarding)
    writer.name("mode")
    modeAdapter.toJson(writer, value.mode)
    writer.endObject()
  }

  /**
   * 31 = 21 + 9 + 1, the length of "GeneratedJsonAdapter(LoginData)".
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginData").append(')')
  }
}
