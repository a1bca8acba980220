/*
 * Resolves paths under this module's composeResources directory and holds the empty namespace
 * objects that resource properties attach to.
 */
@file:OptIn(InternalResourceApi::class)

package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * The path is appended as-is after the trailing slash, so it must be relative, as in
   * "font/RedditSans-Bold.ttf".
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/live.pw.kmm_pw_ui_module.generated.resources/" + path)

  @ExperimentalResourceApi
  public fun getUri(path: String): String =
    getResourceUri("composeResources/live.pw.kmm_pw_ui_module.generated.resources/" + path)

  /**
   * Entries such as Res.string.buy_now are extension properties declared on these objects.
   */
  public object drawable

  public object string

  public object plurals

  public object array

  public object font
}
