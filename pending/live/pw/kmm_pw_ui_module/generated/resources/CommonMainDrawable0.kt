/*
 * Holds the common-main drawable resources as properties of one internal object, each backed by
 * Kotlin's lazy delegate around a matching init function. A property's DrawableResource is built
 * by that function on its first read, and the same instance is returned afterwards. Drawables the
 * UI never reads are therefore never created. The properties share no state and can be read in any
 * order.
 */
package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.DrawableResource

/**
 * Being an object, it is a single instance created on first access to any member; that creation
 * only sets up the lazy holders and runs none of the init functions. The internal modifier limits
 * every public property here to this module.
 */
internal object CommonMainDrawable0 {
  /**
   * With the default synchronized lazy mode, concurrent first reads run init__2 once and every
   * caller gets its result; if the call throws, no value is stored and the next read calls it
   * again.
   */
  public val _2: DrawableResource by 
      lazy {
        init__2()
      }

  public val _3: DrawableResource by 
      lazy {
        init__3()
      }

  public val call: DrawableResource by 
      lazy {
        init_call()
      }

  public val comment_send: DrawableResource by 
      lazy {
        init_comment_send()
      }

  public val error_state: DrawableResource by 
      lazy {
        init_error_state()
      }

  public val heart_selected: DrawableResource by 
      lazy {
        init_heart_selected()
      }

  /**
   * Every property from here down uses the same one-lazy-per-resource pattern, so a new property
   * compiles only if a matching init function exists.
   */
  public val ic_accordian_down: DrawableResource by 
      lazy {
        init_ic_accordian_down()
      }

  public val ic_back: DrawableResource by 
      lazy {
        init_ic_back()
      }

  public val ic_check: DrawableResource by 
      lazy {
        init_ic_check()
      }

  /**
   * ic_check and ic_check_white are separate properties with separate lazies, so reading one
   * neither loads nor caches the other.
   */
  public val ic_check_white: DrawableResource by 
      lazy {
        init_ic_check_white()
      }

  public val ic_close: DrawableResource by 
      lazy {
        init_ic_close()
      }

  public val ic_cross: DrawableResource by 
      lazy {
        init_ic_cross()
      }

  public val ic_cross_small: DrawableResource by 
      lazy {
        init_ic_cross_small()
      }

  public val ic_drag_indicator: DrawableResource by 
      lazy {
        init_ic_drag_indicator()
      }

  public val ic_dropdown_icon: DrawableResource by 
      lazy {
        init_ic_dropdown_icon()
      }

  /**
   * The correct and incorrect variants in this group are independent lazies; a screen that reads
   * only one of them leaves the other uninitialized.
   */
  public val ic_k10_checkbox_correct: DrawableResource by 
      lazy {
        init_ic_k10_checkbox_correct()
      }

  public val ic_k10_checkbox_incorrect: DrawableResource by 
      lazy {
        init_ic_k10_checkbox_incorrect()
      }

  public val ic_k10_radio_correct: DrawableResource by 
      lazy {
        init_ic_k10_radio_correct()
      }

  public val ic_k10_radio_incorrect: DrawableResource by 
      lazy {
        init_ic_k10_radio_incorrect()
      }

  public val ic_k10_small_correct: DrawableResource by 
      lazy {
        init_ic_k10_small_correct()
      }

  public val ic_k10_small_wrong: DrawableResource by 
      lazy {
        init_ic_k10_small_wrong()
      }

  public val ic_k8_info: DrawableResource by 
      lazy {
        init_ic_k8_info()
      }

  public val ic_logout: DrawableResource by 
      lazy {
        init_ic_logout()
      }

  /**
   * The pause, play and replay drawables each have their own init call, so switching between them
   * reads a different cached value after each one's first read instead of rebuilding it.
   */
  public val ic_pw_audio_pause: DrawableResource by 
      lazy {
        init_ic_pw_audio_pause()
      }

  public val ic_pw_audio_play: DrawableResource by 
      lazy {
        init_ic_pw_audio_play()
      }

  public val ic_pw_audio_replay: DrawableResource by 
      lazy {
        init_ic_pw_audio_replay()
      }

  public val ic_pw_checkbox_active: DrawableResource by 
      lazy {
        init_ic_pw_checkbox_active()
      }

  public val ic_pw_checkbox_correct: DrawableResource by 
      lazy {
        init_ic_pw_checkbox_correct()
      }

  public val ic_pw_checkbox_default: DrawableResource by 
      lazy {
        init_ic_pw_checkbox_default()
      }

  public val ic_pw_checkbox_incorrect: DrawableResource by 
      lazy {
        init_ic_pw_checkbox_incorrect()
      }

  public val ic_pw_correct_large: DrawableResource by 
      lazy {
        init_ic_pw_correct_large()
      }

  public val ic_pw_incorrect_large: DrawableResource by 
      lazy {
        init_ic_pw_incorrect_large()
      }

  public val ic_pw_info: DrawableResource by 
      lazy {
        init_ic_pw_info()
      }

  public val ic_pw_radio_active: DrawableResource by 
      lazy {
        init_ic_pw_radio_active()
      }

  public val ic_pw_radio_correct: DrawableResource by 
      lazy {
        init_ic_pw_radio_correct()
      }

  public val ic_pw_radio_default: DrawableResource by 
      lazy {
        init_ic_pw_radio_default()
      }

  public val ic_pw_radio_incorrect: DrawableResource by 
      lazy {
        init_ic_pw_radio_incorrect()
      }

  public val ic_pw_small_correct: DrawableResource by 
      lazy {
        init_ic_pw_small_correct()
      }

  public val ic_pw_small_wrong: DrawableResource by 
      lazy {
        init_ic_pw_small_wrong()
      }

  public val ic_success: DrawableResource by 
      lazy {
        init_ic_success()
      }

  public val icon_feather_edit: DrawableResource by 
      lazy {
        init_icon_feather_edit()
      }

  public val maki_arrow: DrawableResource by 
      lazy {
        init_maki_arrow()
      }

  /**
   * The value read from one is whatever init_one returned on the first read; later reads do not
   * call init_one again.
   */
  public val one: DrawableResource by 
      lazy {
        init_one()
      }

  public val pw_calendar: DrawableResource by 
      lazy {
        init_pw_calendar()
      }

  public val pw_cross: DrawableResource by 
      lazy {
        init_pw_cross()
      }

  public val pw_toast_error: DrawableResource by 
      lazy {
        init_pw_toast_error()
      }

  public val pw_toast_success: DrawableResource by 
      lazy {
        init_pw_toast_success()
      }

  public val resize_icon: DrawableResource by 
      lazy {
        init_resize_icon()
      }

  public val wave: DrawableResource by 
      lazy {
        init_wave()
      }
}
