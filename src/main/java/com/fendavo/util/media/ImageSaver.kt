/*
 * Stores image bytes under a file name and returns where they were written.
 */
package com.fendavo.util.media

interface ImageSaver {
  suspend fun saveImage(imageData: ByteArray, fileName: String): String
}
