/*
 * Downloads an image with a GET request and returns its bytes. Every failure is logged and turned
 * into null.
 */
package com.fendavo.util.media

import io.github.aakira.napier.Napier
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readRawBytes
import io.ktor.http.HttpMethod

class ImageDownloader(private val httpClient: HttpClient) {
  /**
   * Only status 200 counts as success, so a 204 or 304 reply also yields null.
   */
  suspend operator fun invoke(url: String): ByteArray? {
    return try {
      val request = HttpRequestBuilder().apply {
        url(url)
        method = HttpMethod.Get
      }

      // Execute the request
      val response: HttpResponse = HttpStatement(request, httpClient).execute()

      // Check the response status
      if (response.status.value == 200) {
        Napier.d("imageTest: ImageDownloaded")
        response.readRawBytes() // Read the response as ByteArray
      } else {
        // Thrown only to reach the catch below, so non-200 replies share the null path.
        throw Exception("Failed to download image. HTTP status: ${response.status.value}")
      }
    } catch (e: Exception) {
      // Network errors and bad statuses end here alike, so callers must treat null as failure.
      Napier.e("Failed to download image", e)
      null // Return null on error
    }
  }
}
