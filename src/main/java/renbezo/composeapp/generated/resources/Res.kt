/*
 * Gives this module one entry point for raw resource files: readBytes suspends while loading a
 * file's bytes, and getUri returns a URI string for it. The nested objects array, drawable, font,
 * plurals and string have no members here.
 */
package renbezo.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.MissingResourceException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes
import java.net.URISyntaxException

/**
 * Paths are relative to this module's resource folder, so readBytes("files/a.json") reads
 * composeResources/renbezo.composeapp.generated.resources/files/a.json.
 */
internal object Res {
  /**
   * Suspends while reading and returns the whole file in one array.
   */
  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/renbezo.composeapp.generated.resources/$path")

  /**
   * Declared to throw MissingResourceException when nothing exists at the prefixed path and
   * URISyntaxException when the URI cannot be built.
   */
  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  @Throws(URISyntaxException::class, MissingResourceException::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/renbezo.composeapp.generated.resources/$path")

  object array

  object drawable

  object font

  object plurals

  object string
}
