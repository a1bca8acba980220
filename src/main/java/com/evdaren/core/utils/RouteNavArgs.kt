/*
 * Builds and reads navigation routes that carry one argument in the ARGS_KEY query parameter.
 * Subclasses supply route. destinationRouteWithQuery sends a String raw and any other value as
 * JSON, URL-encoding either one. parseArguments reverses this from a PreCompose back stack entry
 * and returns null when the value is missing or fails to deserialize.
 */
package com.evdaren.core.utils

import com.evdaren.core.extensions.EMPTY
import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLQueryComponent
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import moe.tlaster.precompose.navigation.BackStackEntry

@Serializable
abstract class RouteNavArgs(
  open val route: String
) {

  @OptIn(ExperimentalStdlibApi::class)
  inline fun <reified T> parseArguments(backStackEntry: BackStackEntry): T? {
    // Only the first value of ARGS_KEY is read; a missing query string or key returns null.
    val arg = backStackEntry.queryString?.map?.get(ARGS_KEY)?.firstOrNull() ?: return null
    val argDecoded = arg.decodeURLQueryComponent()
    // Matches destinationRouteWithQuery, which sends Strings without JSON, so they come back
    // as-is.
    if (T::class.simpleName == String::class.simpleName) {
      return argDecoded as T
    } else {
      return try {
        val json = JSON
        json.decodeFromString(json.serializersModule.serializer<T?>(), argDecoded)
      } catch (e: SerializationException) {
        e.printStackTrace()
        null
      }
    }
  }

  @OptIn(ExperimentalStdlibApi::class)
  fun destinationRoute(): String {
    // For route "home" this yields "home?ARGS_KEY=", with an empty value.
    return "$route?$ARGS_KEY=${String.EMPTY.encodeURLQueryComponent(encodeFull = true)}"
  }

  @OptIn(ExperimentalStdlibApi::class)
  inline fun <reified T> destinationRouteWithQuery(arg: T): String {
    if(arg is String) {
      return "$route?$ARGS_KEY=${arg.encodeURLQueryComponent(encodeFull = true)}"
    }
    var argEncoded: String? = null
    arg?.let { it ->
      try {
         val serializer = serializer<T>()
         argEncoded = JSON.encodeToString(serializer, it).encodeURLQueryComponent(encodeFull = true)
      } catch (e: SerializationException) {
        e.printStackTrace()
      }
    }
    return "$route?$ARGS_KEY=$argEncoded"
  }

}
