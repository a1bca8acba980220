/*
 * Exposes the common-main string resources as lazy properties of one internal object, each created
 * by its init function on first read and cached for later reads.
 */
package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.StringResource

internal object CommonMainString0 {
  public val buy_now: StringResource by 
      lazy {
        init_buy_now()
      }

  public val enabled: StringResource by 
      lazy {
        init_enabled()
      }

  public val home_screen: StringResource by 
      lazy {
        init_home_screen()
      }

  public val locked: StringResource by 
      lazy {
        init_locked()
      }

  public val oops: StringResource by 
      lazy {
        init_oops()
      }

  public val something_went_wrong: StringResource by 
      lazy {
        init_something_went_wrong()
      }

  /**
   * text_A and text_B are separate lazies, so reading one leaves the other's init function
   * uncalled until it is read too.
   */
  public val text_A: StringResource by 
      lazy {
        init_text_A()
      }

  public val text_B: StringResource by 
      lazy {
        init_text_B()
      }

  public val try_again: StringResource by 
      lazy {
        init_try_again()
      }

  public val txt_disabled: StringResource by 
      lazy {
        init_txt_disabled()
      }

  /**
   * Like the rest, if this init call throws, nothing is stored and the next read retries it.
   */
  public val words_limit_exceed: StringResource by 
      lazy {
        init_words_limit_exceed()
      }
}
