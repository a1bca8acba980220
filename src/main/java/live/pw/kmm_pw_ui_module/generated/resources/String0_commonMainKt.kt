/*
 * Describes eleven string resources whose text sits in one shared strings.commonMain.cvr file,
 * each found by a byte offset and size within it. Each Res.string getter returns the matching
 * member of CommonMainString0. The init_ functions build the StringResource values with an id, one
 * unqualified item and a key. _collectCommonMainString0Resources puts all eleven into a map the
 * caller supplies, under their key names. The entries sit back to back in the file, so each offset
 * depends on the sizes before it.
 */
@file:OptIn(InternalResourceApi::class)

package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each map key equals the key field of the resource stored under it, so a lookup by name finds the
 * same value the property returns; put replaces any value already under that key.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("buy_now", CommonMainString0.buy_now)
  map.put("enabled", CommonMainString0.enabled)
  map.put("home_screen", CommonMainString0.home_screen)
  map.put("locked", CommonMainString0.locked)
  map.put("oops", CommonMainString0.oops)
  map.put("something_went_wrong", CommonMainString0.something_went_wrong)
  map.put("text_A", CommonMainString0.text_A)
  map.put("text_B", CommonMainString0.text_B)
  map.put("try_again", CommonMainString0.try_again)
  map.put("txt_disabled", CommonMainString0.txt_disabled)
  map.put("words_limit_exceed", CommonMainString0.words_limit_exceed)
}

/**
 * Reads CommonMainString0 on every access and never calls init_buy_now, so repeated reads return
 * whatever that member holds.
 */
internal val Res.string.buy_now: StringResource
  get() = CommonMainString0.buy_now

/**
 * The id adds a "string:" prefix to the key, and the empty first argument gives the item no
 * qualifiers, so this text has only one variant.
 */
internal fun init_buy_now(): StringResource = StringResource(
  id = "string:buy_now", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 10,
      size = 27)
  ),
  key = "buy_now"
)

internal val Res.string.enabled: StringResource
  get() = CommonMainString0.enabled

internal fun init_enabled(): StringResource = StringResource(
  id = "string:enabled", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 38,
      size = 27)
  ),
  key = "enabled"
)

internal val Res.string.home_screen: StringResource
  get() = CommonMainString0.home_screen

internal fun init_home_screen(): StringResource = StringResource(
  id = "string:home_screen", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 66,
      size = 35)
  ),
  key = "home_screen"
)

internal val Res.string.locked: StringResource
  get() = CommonMainString0.locked

internal fun init_locked(): StringResource = StringResource(
  id = "string:locked", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 102,
      size = 26)
  ),
  key = "locked"
)

internal val Res.string.oops: StringResource
  get() = CommonMainString0.oops

internal fun init_oops(): StringResource = StringResource(
  id = "string:oops", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 129,
      size = 20)
  ),
  key = "oops"
)

internal val Res.string.something_went_wrong: StringResource
  get() = CommonMainString0.something_went_wrong

internal fun init_something_went_wrong(): StringResource = StringResource(
  id = "string:something_went_wrong", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 150,
      size = 56)
  ),
  key = "something_went_wrong"
)

internal val Res.string.text_A: StringResource
  get() = CommonMainString0.text_A

/**
 * text_A and text_B have the same size, 18, so text_B begins at 207 + 18 + 1 = 226.
 */
internal fun init_text_A(): StringResource = StringResource(
  id = "string:text_A", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 207,
      size = 18)
  ),
  key = "text_A"
)

internal val Res.string.text_B: StringResource
  get() = CommonMainString0.text_B

internal fun init_text_B(): StringResource = StringResource(
  id = "string:text_B", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 226,
      size = 18)
  ),
  key = "text_B"
)

internal val Res.string.try_again: StringResource
  get() = CommonMainString0.try_again

internal fun init_try_again(): StringResource = StringResource(
  id = "string:try_again", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 245,
      size = 29)
  ),
  key = "try_again"
)

internal val Res.string.txt_disabled: StringResource
  get() = CommonMainString0.txt_disabled

internal fun init_txt_disabled(): StringResource = StringResource(
  id = "string:txt_disabled", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 275,
      size = 36)
  ),
  key = "txt_disabled"
)

internal val Res.string.words_limit_exceed: StringResource
  get() = CommonMainString0.words_limit_exceed

internal fun init_words_limit_exceed(): StringResource = StringResource(
  id = "string:words_limit_exceed", 
  items = setOf(
    ResourceItem(setOf(), 
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/values/strings.commonMain.cvr",
      offset = 312,
      size = 58)
  ),
  key = "words_limit_exceed"
)
