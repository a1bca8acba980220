/*
 * Describes four font resources and exposes each as a property on Res.font. Each getter returns
 * the matching member of CommonMainFont0, and the init_ functions build the FontResource values,
 * each with one item pointing at its own .ttf file. _collectCommonMainFont0Resources puts the same
 * four values into a map the caller supplies, keyed by name.
 */
@file:OptIn(InternalResourceApi::class)

package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Keys are the property names, not the file names, so "RedditSans_Bold" maps to
 * RedditSans-Bold.ttf; put replaces any value already stored under the same key.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("RedditSans_Bold", CommonMainFont0.RedditSans_Bold)
  map.put("RedditSans_Medium", CommonMainFont0.RedditSans_Medium)
  map.put("RedditSans_Regular", CommonMainFont0.RedditSans_Regular)
  map.put("RedditSans_SemiBold", CommonMainFont0.RedditSans_SemiBold)
}

internal val Res.font.RedditSans_Bold: FontResource
  get() = CommonMainFont0.RedditSans_Bold

/**
 * String entries give a byte range inside a shared file; each font instead names its own file and
 * passes -1 for both offset and size rather than a range.
 */
internal fun init_RedditSans_Bold(): FontResource = FontResource(
  id = "font:RedditSans_Bold",
  items = setOf(
    ResourceItem(setOf(),
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/font/RedditSans-Bold.ttf",
      offset = -1,
      size = -1),
  )
)

internal val Res.font.RedditSans_Medium: FontResource
  get() = CommonMainFont0.RedditSans_Medium

internal fun init_RedditSans_Medium(): FontResource = FontResource(
  id = "font:RedditSans_Medium",
  items = setOf(
    ResourceItem(setOf(),
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/font/RedditSans-Medium.ttf",
      offset = -1,
      size = -1),
  )
)

internal val Res.font.RedditSans_Regular: FontResource
  get() = CommonMainFont0.RedditSans_Regular

internal fun init_RedditSans_Regular(): FontResource = FontResource(
  id = "font:RedditSans_Regular",
  items = setOf(
    ResourceItem(setOf(),
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/font/RedditSans-Regular.ttf",
      offset = -1,
      size = -1),
  )
)

internal val Res.font.RedditSans_SemiBold: FontResource
  get() = CommonMainFont0.RedditSans_SemiBold

internal fun init_RedditSans_SemiBold(): FontResource = FontResource(
  id = "font:RedditSans_SemiBold",
  items = setOf(
    ResourceItem(setOf(),
      path = "composeResources/live.pw.kmm_pw_ui_module.generated.resources/font/RedditSans-SemiBold.ttf",
      offset = -1,
      size = -1),
  )
)
