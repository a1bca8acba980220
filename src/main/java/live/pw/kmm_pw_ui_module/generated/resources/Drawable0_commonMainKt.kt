/*
 * Registers 49 drawable resources and exposes them in three ways that all share one cached
 * instance per image. Each of the 49 is backed by a single PNG, XML or SVG file in the module's
 * composeResources drawable folder. Each private init_ function builds a DrawableResource from an
 * id and a file path. CommonMainDrawable0 keeps each result in a lazy property. The Res.drawable
 * extension getters pass those cached objects on to UI code, and
 * _collectCommonMainDrawable0Resources copies every one into a caller's map keyed by name. The
 * file-wide opt-in lets these declarations use APIs marked InternalResourceApi without each
 * declaration opting in separately.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Fills the caller's map with one entry per drawable, 49 puts in all, keyed by the bare resource
 * name such as "ic_back". Passing each property as a value reads it, so every lazy initialiser
 * that has not yet run runs now, and all 49 objects exist once this returns. Because put replaces
 * any existing value, a key already in the map ends up holding the instance from here. Calling
 * twice leaves the same 49 entries, since the lazy properties return the same objects. The
 * function is itself marked InternalResourceApi, so its callers must opt in to that API.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
    // The key "_2" keeps the leading underscore of the property name, while the file behind it is
    // 2.png. A Kotlin identifier cannot begin with a digit without backticks, so only "_2" and
    // "_3" have a name that differs from their file name.
    map.put("_2", CommonMainDrawable0._2)
    map.put("_3", CommonMainDrawable0._3)
    // Keys are the bare names: a string lookup in the filled map finds "call" but not
    // "drawable:call". The "drawable:" prefix belongs only to the id that init_call passes to the
    // DrawableResource constructor.
    map.put("call", CommonMainDrawable0.call)
    map.put("comment_send", CommonMainDrawable0.comment_send)
    map.put("error_state", CommonMainDrawable0.error_state)
    map.put("heart_selected", CommonMainDrawable0.heart_selected)
    map.put("ic_accordian_down", CommonMainDrawable0.ic_accordian_down)
    map.put("ic_back", CommonMainDrawable0.ic_back)
    map.put("ic_check", CommonMainDrawable0.ic_check)
    map.put("ic_check_white", CommonMainDrawable0.ic_check_white)
    map.put("ic_close", CommonMainDrawable0.ic_close)
    map.put("ic_cross", CommonMainDrawable0.ic_cross)
    map.put("ic_cross_small", CommonMainDrawable0.ic_cross_small)
    map.put("ic_drag_indicator", CommonMainDrawable0.ic_drag_indicator)
    map.put("ic_dropdown_icon", CommonMainDrawable0.ic_dropdown_icon)
    // The ic_k10_ and ic_pw_ keys come in parallel checkbox, radio and small groups, but each key
    // points at its own file. For example, ic_k10_radio_correct and ic_pw_radio_correct are two
    // separate resources, and editing one file leaves the other untouched.
    map.put("ic_k10_checkbox_correct", CommonMainDrawable0.ic_k10_checkbox_correct)
    map.put("ic_k10_checkbox_incorrect", CommonMainDrawable0.ic_k10_checkbox_incorrect)
    map.put("ic_k10_radio_correct", CommonMainDrawable0.ic_k10_radio_correct)
    map.put("ic_k10_radio_incorrect", CommonMainDrawable0.ic_k10_radio_incorrect)
    map.put("ic_k10_small_correct", CommonMainDrawable0.ic_k10_small_correct)
    map.put("ic_k10_small_wrong", CommonMainDrawable0.ic_k10_small_wrong)
    map.put("ic_k8_info", CommonMainDrawable0.ic_k8_info)
    map.put("ic_logout", CommonMainDrawable0.ic_logout)
    map.put("ic_pw_audio_pause", CommonMainDrawable0.ic_pw_audio_pause)
    map.put("ic_pw_audio_play", CommonMainDrawable0.ic_pw_audio_play)
    map.put("ic_pw_audio_replay", CommonMainDrawable0.ic_pw_audio_replay)
    map.put("ic_pw_checkbox_active", CommonMainDrawable0.ic_pw_checkbox_active)
    map.put("ic_pw_checkbox_correct", CommonMainDrawable0.ic_pw_checkbox_correct)
    map.put("ic_pw_checkbox_default", CommonMainDrawable0.ic_pw_checkbox_default)
    map.put("ic_pw_checkbox_incorrect", CommonMainDrawable0.ic_pw_checkbox_incorrect)
    map.put("ic_pw_correct_large", CommonMainDrawable0.ic_pw_correct_large)
    map.put("ic_pw_incorrect_large", CommonMainDrawable0.ic_pw_incorrect_large)
    map.put("ic_pw_info", CommonMainDrawable0.ic_pw_info)
    map.put("ic_pw_radio_active", CommonMainDrawable0.ic_pw_radio_active)
    map.put("ic_pw_radio_correct", CommonMainDrawable0.ic_pw_radio_correct)
    map.put("ic_pw_radio_default", CommonMainDrawable0.ic_pw_radio_default)
    map.put("ic_pw_radio_incorrect", CommonMainDrawable0.ic_pw_radio_incorrect)
    map.put("ic_pw_small_correct", CommonMainDrawable0.ic_pw_small_correct)
    map.put("ic_pw_small_wrong", CommonMainDrawable0.ic_pw_small_wrong)
    // Entries run in ascending character order of the key, which puts ic_success before
    // icon_feather_edit: after the shared "ic" prefix, '_' (95) sorts below 'o' (111). A map
    // lookup does not depend on this order.
    map.put("ic_success", CommonMainDrawable0.ic_success)
    map.put("icon_feather_edit", CommonMainDrawable0.icon_feather_edit)
    map.put("maki_arrow", CommonMainDrawable0.maki_arrow)
    // The key one maps to one.png. Together with _2 and _3 these are the only three PNG entries.
    // ic_back and icon_feather_edit are SVG, and every other key is backed by an XML file.
    map.put("one", CommonMainDrawable0.one)
    map.put("pw_calendar", CommonMainDrawable0.pw_calendar)
    map.put("pw_cross", CommonMainDrawable0.pw_cross)
    map.put("pw_toast_error", CommonMainDrawable0.pw_toast_error)
    map.put("pw_toast_success", CommonMainDrawable0.pw_toast_success)
    map.put("resize_icon", CommonMainDrawable0.resize_icon)
    // Last of the 49 puts. A new drawable needs a line here as well as a property, an extension
    // getter and an init_ function. Without this line the map lacks that name even though
    // Res.drawable still exposes it.
    map.put("wave", CommonMainDrawable0.wave)
}

/**
 * Loading the object creates only the Lazy holders, not the resources. A DrawableResource is built
 * only when its property is first read, so a drawable that is never read is never built.
 */
internal object CommonMainDrawable0 {
  /**
   * The lazy block calls a private top-level function instead of building the resource inline, so
   * each drawable's id and path are written in exactly one place further down.
   */
  public val _2: DrawableResource by 
      lazy { init__2() }

  /**
   * The default lazy mode synchronizes the first read. Two threads reading _3 for the first time
   * at once still receive one shared instance.
   */
  public val _3: DrawableResource by 
      lazy { init__3() }

  public val call: DrawableResource by 
      lazy { init_call() }

  public val comment_send: DrawableResource by 
      lazy { init_comment_send() }

  public val error_state: DrawableResource by 
      lazy { init_error_state() }

  public val heart_selected: DrawableResource by 
      lazy { init_heart_selected() }

  public val ic_accordian_down: DrawableResource by 
      lazy { init_ic_accordian_down() }

  public val ic_back: DrawableResource by 
      lazy { init_ic_back() }

  public val ic_check: DrawableResource by 
      lazy { init_ic_check() }

  public val ic_check_white: DrawableResource by 
      lazy { init_ic_check_white() }

  public val ic_close: DrawableResource by 
      lazy { init_ic_close() }

  public val ic_cross: DrawableResource by 
      lazy { init_ic_cross() }

  public val ic_cross_small: DrawableResource by 
      lazy { init_ic_cross_small() }

  public val ic_drag_indicator: DrawableResource by 
      lazy { init_ic_drag_indicator() }

  public val ic_dropdown_icon: DrawableResource by 
      lazy { init_ic_dropdown_icon() }

  /**
   * Reading this property and reading the map entry "ic_k10_checkbox_correct" after collection
   * give the very same object, since the map value is taken from this property.
   */
  public val ic_k10_checkbox_correct: DrawableResource by 
      lazy { init_ic_k10_checkbox_correct() }

  public val ic_k10_checkbox_incorrect: DrawableResource by 
      lazy { init_ic_k10_checkbox_incorrect() }

  public val ic_k10_radio_correct: DrawableResource by 
      lazy { init_ic_k10_radio_correct() }

  public val ic_k10_radio_incorrect: DrawableResource by 
      lazy { init_ic_k10_radio_incorrect() }

  public val ic_k10_small_correct: DrawableResource by 
      lazy { init_ic_k10_small_correct() }

  public val ic_k10_small_wrong: DrawableResource by 
      lazy { init_ic_k10_small_wrong() }

  public val ic_k8_info: DrawableResource by 
      lazy { init_ic_k8_info() }

  public val ic_logout: DrawableResource by 
      lazy { init_ic_logout() }

  public val ic_pw_audio_pause: DrawableResource by 
      lazy { init_ic_pw_audio_pause() }

  public val ic_pw_audio_play: DrawableResource by 
      lazy { init_ic_pw_audio_play() }

  public val ic_pw_audio_replay: DrawableResource by 
      lazy { init_ic_pw_audio_replay() }

  public val ic_pw_checkbox_active: DrawableResource by 
      lazy { init_ic_pw_checkbox_active() }

  public val ic_pw_checkbox_correct: DrawableResource by 
      lazy { init_ic_pw_checkbox_correct() }

  public val ic_pw_checkbox_default: DrawableResource by 
      lazy { init_ic_pw_checkbox_default() }

  public val ic_pw_checkbox_incorrect: DrawableResource by 
      lazy { init_ic_pw_checkbox_incorrect() }

  public val ic_pw_correct_large: DrawableResource by 
      lazy { init_ic_pw_correct_large() }

  public val ic_pw_incorrect_large: DrawableResource by 
      lazy { init_ic_pw_incorrect_large() }

  public val ic_pw_info: DrawableResource by 
      lazy { init_ic_pw_info() }

  public val ic_pw_radio_active: DrawableResource by 
      lazy { init_ic_pw_radio_active() }

  public val ic_pw_radio_correct: DrawableResource by 
      lazy { init_ic_pw_radio_correct() }

  public val ic_pw_radio_default: DrawableResource by 
      lazy { init_ic_pw_radio_default() }

  public val ic_pw_radio_incorrect: DrawableResource by 
      lazy { init_ic_pw_radio_incorrect() }

  public val ic_pw_small_correct: DrawableResource by 
      lazy { init_ic_pw_small_correct() }

  public val ic_pw_small_wrong: DrawableResource by 
      lazy { init_ic_pw_small_wrong() }

  public val ic_success: DrawableResource by 
      lazy { init_ic_success() }

  public val icon_feather_edit: DrawableResource by 
      lazy { init_icon_feather_edit() }

  public val maki_arrow: DrawableResource by 
      lazy { init_maki_arrow() }

  public val one: DrawableResource by 
      lazy { init_one() }

  public val pw_calendar: DrawableResource by 
      lazy { init_pw_calendar() }

  public val pw_cross: DrawableResource by 
      lazy { init_pw_cross() }

  public val pw_toast_error: DrawableResource by 
      lazy { init_pw_toast_error() }

  public val pw_toast_success: DrawableResource by 
      lazy { init_pw_toast_success() }

  public val resize_icon: DrawableResource by 
      lazy { init_resize_icon() }

  /**
   * If an init_ function threw, lazy would pass the exception to that reader and try the
   * initialiser again on the next read, because a value is stored only after it is built
   * successfully.
   */
  public val wave: DrawableResource by 
      lazy { init_wave() }
}

/**
 * Each extension getter forwards to the matching CommonMainDrawable0 property and keeps no state
 * of its own, so Res.drawable._2 always returns the cached instance.
 */
internal val Res.drawable._2: DrawableResource
  get() = CommonMainDrawable0._2

/**
 * Builds the resource for 2.png. The id "drawable:_2" keeps the underscore while the path uses the
 * file's real name, so neither string can be worked out from the other. The set holds one
 * ResourceItem with an empty qualifier set, which leaves a single variant with nothing to match.
 */
private fun init__2(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:_2",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/2.png", -1, -1),
  )
)

internal val Res.drawable._3: DrawableResource
  get() = CommonMainDrawable0._3

/**
 * Each init_ function makes a new object on every call. For that reason each one is called only
 * from the lazy block of its own property and nowhere else.
 */
private fun init__3(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:_3",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/3.png", -1, -1),
  )
)

internal val Res.drawable.call: DrawableResource
  get() = CommonMainDrawable0.call

/**
 * The file extension appears only in the path, so this resource's id stays "drawable:call"
 * although the file is call.xml.
 */
private fun init_call(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:call",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/call.xml", -1, -1),
  )
)

internal val Res.drawable.comment_send: DrawableResource
  get() = CommonMainDrawable0.comment_send

/**
 * The ResourceItem arguments are the qualifier set, the path, then two -1 values. Every entry
 * passes the same empty set and the same -1 pair, so only the id and the path change from one
 * init_ function to the next.
 */
private fun init_comment_send(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:comment_send",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/comment_send.xml", -1, -1),
  )
)

internal val Res.drawable.error_state: DrawableResource
  get() = CommonMainDrawable0.error_state

/**
 * To rename a file, change only the path string. The id, the map key and the property name can
 * stay as they are, but those three must stay equal to each other.
 */
private fun init_error_state(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:error_state",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/error_state.xml", -1, -1),
  )
)

internal val Res.drawable.heart_selected: DrawableResource
  get() = CommonMainDrawable0.heart_selected

private fun init_heart_selected(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:heart_selected",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/heart_selected.xml", -1, -1),
  )
)

internal val Res.drawable.ic_accordian_down: DrawableResource
  get() = CommonMainDrawable0.ic_accordian_down

private fun init_ic_accordian_down(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_accordian_down",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_accordian_down.xml", -1, -1),
  )
)

internal val Res.drawable.ic_back: DrawableResource
  get() = CommonMainDrawable0.ic_back

/**
 * Points at ic_back.svg. The set holds only this one item, so the name has no second file in
 * another format.
 */
private fun init_ic_back(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_back",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_back.svg", -1, -1),
  )
)

internal val Res.drawable.ic_check: DrawableResource
  get() = CommonMainDrawable0.ic_check

private fun init_ic_check(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_check",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_check.xml", -1, -1),
  )
)

internal val Res.drawable.ic_check_white: DrawableResource
  get() = CommonMainDrawable0.ic_check_white

private fun init_ic_check_white(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_check_white",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_check_white.xml", -1, -1),
  )
)

internal val Res.drawable.ic_close: DrawableResource
  get() = CommonMainDrawable0.ic_close

private fun init_ic_close(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_close",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_close.xml", -1, -1),
  )
)

internal val Res.drawable.ic_cross: DrawableResource
  get() = CommonMainDrawable0.ic_cross

private fun init_ic_cross(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_cross",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_cross.xml", -1, -1),
  )
)

internal val Res.drawable.ic_cross_small: DrawableResource
  get() = CommonMainDrawable0.ic_cross_small

private fun init_ic_cross_small(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_cross_small",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_cross_small.xml", -1, -1),
  )
)

internal val Res.drawable.ic_drag_indicator: DrawableResource
  get() = CommonMainDrawable0.ic_drag_indicator

private fun init_ic_drag_indicator(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_drag_indicator",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_drag_indicator.xml", -1, -1),
  )
)

internal val Res.drawable.ic_dropdown_icon: DrawableResource
  get() = CommonMainDrawable0.ic_dropdown_icon

private fun init_ic_dropdown_icon(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_dropdown_icon",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_dropdown_icon.xml", -1, -1),
  )
)

/**
 * Reading Res.drawable.ic_k10_checkbox_correct before any map has been filled works: the getter
 * starts the lazy build itself, so neither access path depends on the other having run.
 */
internal val Res.drawable.ic_k10_checkbox_correct: DrawableResource
  get() = CommonMainDrawable0.ic_k10_checkbox_correct

private
    fun init_ic_k10_checkbox_correct(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_k10_checkbox_correct",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_k10_checkbox_correct.xml", -1, -1),
  )
)

internal val Res.drawable.ic_k10_checkbox_incorrect: DrawableResource
  get() = CommonMainDrawable0.ic_k10_checkbox_incorrect

private
    fun init_ic_k10_checkbox_incorrect(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_k10_checkbox_incorrect",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_k10_checkbox_incorrect.xml", -1, -1),
  )
)

internal val Res.drawable.ic_k10_radio_correct: DrawableResource
  get() = CommonMainDrawable0.ic_k10_radio_correct

private fun init_ic_k10_radio_correct(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_k10_radio_correct",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_k10_radio_correct.xml", -1, -1),
  )
)

internal val Res.drawable.ic_k10_radio_incorrect: DrawableResource
  get() = CommonMainDrawable0.ic_k10_radio_incorrect

/**
 * Each resource's item set is built with setOf. Adding a second ResourceItem with other qualifiers
 * here would give this resource two files for the library to choose between.
 */
private fun init_ic_k10_radio_incorrect(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_k10_radio_incorrect",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_k10_radio_incorrect.xml", -1, -1),
  )
)

internal val Res.drawable.ic_k10_small_correct: DrawableResource
  get() = CommonMainDrawable0.ic_k10_small_correct

private fun init_ic_k10_small_correct(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_k10_small_correct",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_k10_small_correct.xml", -1, -1),
  )
)

internal val Res.drawable.ic_k10_small_wrong: DrawableResource
  get() = CommonMainDrawable0.ic_k10_small_wrong

private fun init_ic_k10_small_wrong(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_k10_small_wrong",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_k10_small_wrong.xml", -1, -1),
  )
)

/**
 * ic_k8_info and ic_pw_info have separate ids and separate files, so the two info drawables can
 * change independently.
 */
internal val Res.drawable.ic_k8_info: DrawableResource
  get() = CommonMainDrawable0.ic_k8_info

private fun init_ic_k8_info(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_k8_info",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_k8_info.xml", -1, -1),
  )
)

internal val Res.drawable.ic_logout: DrawableResource
  get() = CommonMainDrawable0.ic_logout

private fun init_ic_logout(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_logout",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_logout.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_audio_pause: DrawableResource
  get() = CommonMainDrawable0.ic_pw_audio_pause

private fun init_ic_pw_audio_pause(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_audio_pause",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_audio_pause.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_audio_play: DrawableResource
  get() = CommonMainDrawable0.ic_pw_audio_play

private fun init_ic_pw_audio_play(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_audio_play",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_audio_play.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_audio_replay: DrawableResource
  get() = CommonMainDrawable0.ic_pw_audio_replay

private fun init_ic_pw_audio_replay(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_audio_replay",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_audio_replay.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_checkbox_active: DrawableResource
  get() = CommonMainDrawable0.ic_pw_checkbox_active

private
    fun init_ic_pw_checkbox_active(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_checkbox_active",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_checkbox_active.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_checkbox_correct: DrawableResource
  get() = CommonMainDrawable0.ic_pw_checkbox_correct

private
    fun init_ic_pw_checkbox_correct(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_checkbox_correct",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_checkbox_correct.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_checkbox_default: DrawableResource
  get() = CommonMainDrawable0.ic_pw_checkbox_default

private
    fun init_ic_pw_checkbox_default(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_checkbox_default",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_checkbox_default.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_checkbox_incorrect: DrawableResource
  get() = CommonMainDrawable0.ic_pw_checkbox_incorrect

private
    fun init_ic_pw_checkbox_incorrect(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_checkbox_incorrect",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_checkbox_incorrect.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_correct_large: DrawableResource
  get() = CommonMainDrawable0.ic_pw_correct_large

private fun init_ic_pw_correct_large(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_correct_large",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_correct_large.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_incorrect_large: DrawableResource
  get() = CommonMainDrawable0.ic_pw_incorrect_large

private
    fun init_ic_pw_incorrect_large(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_incorrect_large",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_incorrect_large.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_info: DrawableResource
  get() = CommonMainDrawable0.ic_pw_info

private fun init_ic_pw_info(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_info",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_info.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_radio_active: DrawableResource
  get() = CommonMainDrawable0.ic_pw_radio_active

private fun init_ic_pw_radio_active(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_radio_active",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_radio_active.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_radio_correct: DrawableResource
  get() = CommonMainDrawable0.ic_pw_radio_correct

private fun init_ic_pw_radio_correct(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_radio_correct",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_radio_correct.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_radio_default: DrawableResource
  get() = CommonMainDrawable0.ic_pw_radio_default

private fun init_ic_pw_radio_default(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_radio_default",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_radio_default.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_radio_incorrect: DrawableResource
  get() = CommonMainDrawable0.ic_pw_radio_incorrect

private fun init_ic_pw_radio_incorrect(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_radio_incorrect",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_radio_incorrect.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_small_correct: DrawableResource
  get() = CommonMainDrawable0.ic_pw_small_correct

private fun init_ic_pw_small_correct(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_small_correct",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_small_correct.xml", -1, -1),
  )
)

internal val Res.drawable.ic_pw_small_wrong: DrawableResource
  get() = CommonMainDrawable0.ic_pw_small_wrong

private fun init_ic_pw_small_wrong(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_pw_small_wrong",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_pw_small_wrong.xml", -1, -1),
  )
)

internal val Res.drawable.ic_success: DrawableResource
  get() = CommonMainDrawable0.ic_success

private fun init_ic_success(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:ic_success",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/ic_success.xml", -1, -1),
  )
)

internal val Res.drawable.icon_feather_edit: DrawableResource
  get() = CommonMainDrawable0.icon_feather_edit

private fun init_icon_feather_edit(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:icon_feather_edit",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/icon_feather_edit.svg", -1, -1),
  )
)

internal val Res.drawable.maki_arrow: DrawableResource
  get() = CommonMainDrawable0.maki_arrow

private fun init_maki_arrow(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:maki_arrow",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/maki_arrow.xml", -1, -1),
  )
)

internal val Res.drawable.one: DrawableResource
  get() = CommonMainDrawable0.one

/**
 * Backed by one.png. All 49 paths share the same composeResources folder prefix, so moving that
 * folder means editing every path string in this file.
 */
private fun init_one(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:one",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/one.png", -1, -1),
  )
)

internal val Res.drawable.pw_calendar: DrawableResource
  get() = CommonMainDrawable0.pw_calendar

private fun init_pw_calendar(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pw_calendar",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/pw_calendar.xml", -1, -1),
  )
)

internal val Res.drawable.pw_cross: DrawableResource
  get() = CommonMainDrawable0.pw_cross

private fun init_pw_cross(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pw_cross",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/pw_cross.xml", -1, -1),
  )
)

internal val Res.drawable.pw_toast_error: DrawableResource
  get() = CommonMainDrawable0.pw_toast_error

private fun init_pw_toast_error(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pw_toast_error",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/pw_toast_error.xml", -1, -1),
  )
)

internal val Res.drawable.pw_toast_success: DrawableResource
  get() = CommonMainDrawable0.pw_toast_success

private fun init_pw_toast_success(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:pw_toast_success",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/pw_toast_success.xml", -1, -1),
  )
)

internal val Res.drawable.resize_icon: DrawableResource
  get() = CommonMainDrawable0.resize_icon

private fun init_resize_icon(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:resize_icon",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/resize_icon.xml", -1, -1),
  )
)

/**
 * This is the last extension getter. Like all the others it is internal, so these drawables can be
 * reached only from inside this module.
 */
internal val Res.drawable.wave: DrawableResource
  get() = CommonMainDrawable0.wave

/**
 * This is the last init_ function. Its result is built only when wave is first read, whether
 * through CommonMainDrawable0, the extension getter above or the collect function.
 */
private fun init_wave(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:wave",
  setOf(
    org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/live.pw.kmm_pw_ui_module.generated.resources/drawable/wave.xml", -1, -1),
  )
)
