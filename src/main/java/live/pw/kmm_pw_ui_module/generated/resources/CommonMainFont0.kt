/*
 * Exposes four font resources as lazily built properties of one internal object; each init
 * function runs on the first read of its property, and its result is reused afterwards.
 */
package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.FontResource

internal object CommonMainFont0 {
  public val RedditSans_Bold: FontResource by 
      lazy {
        init_RedditSans_Bold()
      }

  public val RedditSans_Medium: FontResource by 
      lazy {
        init_RedditSans_Medium()
      }

  public val RedditSans_Regular: FontResource by 
      lazy {
        init_RedditSans_Regular()
      }

  public val RedditSans_SemiBold: FontResource by 
      lazy {
        init_RedditSans_SemiBold()
      }
}
