/*
 * Resolves this module's resource paths by prefixing them with its composeResources folder, then
 * either reading the file's bytes while suspending or building a URI string. The nested objects
 * array, drawable, font, plurals and string have no members here.
 */
package renbezo.composeapp.core.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.MissingResourceException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes
import java.net.URISyntaxException

internal object Res {
  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/renbezo.composeapp.core.generated.resources/$path")

  /**
   * Declared to throw MissingResourceException when nothing exists at the prefixed path and
   * URISyntaxException when the URI cannot be built.
   */
  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  @Throws(URISyntaxException::class, MissingResourceException::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/renbezo.composeapp.core.generated.resources/$path")

  object array

  object drawable

  object font

  object plurals

  object string
}
