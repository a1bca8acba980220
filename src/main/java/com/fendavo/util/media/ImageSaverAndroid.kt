/*
 * Writes image bytes into the app's external files directory and returns the absolute path of the
 * written file.
 */
package com.fendavo.util.media

import android.content.Context
import java.io.File

class ImageSaverAndroid(private val context: Context) : ImageSaver {
  override suspend fun saveImage(imageData: ByteArray, fileName: String): String {
    val file = File(context.getExternalFilesDir(null), fileName)
    // Replaces any existing file with the same name.
    file.writeBytes(imageData)
    return file.absolutePath // Return the path of the saved file
  }
}
