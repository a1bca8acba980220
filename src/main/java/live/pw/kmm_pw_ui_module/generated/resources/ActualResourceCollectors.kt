/*
 * Builds string-keyed lookup maps for each resource kind on Res, each filled once on first read by
 * collector functions and then reused. Drawables, strings and fonts each have a collector call,
 * while string arrays and plurals have none and stay empty.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package live.pw.kmm_pw_ui_module.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@ExperimentalResourceApi
val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // The map is mutable only while lazy builds it; callers see it typed as a read-only Map.
    val map = mutableMapOf<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    return@lazy map
}

@ExperimentalResourceApi
val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    return@lazy map
}

@ExperimentalResourceApi
val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    // No collector runs here, so this map is always empty.
    val map = mutableMapOf<String, StringArrayResource>()
    return@lazy map
}

@ExperimentalResourceApi
val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    return@lazy map
}

@ExperimentalResourceApi
val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    _collectCommonMainFont0Resources(map)
    return@lazy map
}
