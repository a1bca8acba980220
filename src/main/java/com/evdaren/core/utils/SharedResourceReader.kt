/*
 * Reads a moko-resources file with the Koin-injected Context, decodes its text as JSON into a
 * reified type, and returns null if reading or decoding throws.
 */
package com.evdaren.core.utils

import android.content.Context
import dev.icerock.moko.resources.FileResource
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SharedResourceReader : KoinComponent {

  val context: Context by inject()

  inline fun <reified T> parseJsonFile(fileResource: FileResource): T? {
    try {
      val jsonString = fileResource.readText(context)
      fileResource.readText(context)
      val json = JSON
      // Using the serializer for nullable T lets a JSON null decode to null instead of throwing.
      return json.decodeFromString(json.serializersModule.serializer<T?>(), jsonString)
    } catch (e: SerializationException) {
      e.printStackTrace()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    return null
  }
}
