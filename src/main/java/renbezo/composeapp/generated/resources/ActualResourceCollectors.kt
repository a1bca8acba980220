/*
 * Provides name-to-resource lookup maps for each Compose resource kind as extension properties on
 * Res, each backed by a private lazy map built on first read and then shared. Only the drawable
 * map gets entries, from the common-main collector; the string, string array, plural and font maps
 * stay empty.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package renbezo.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
  val map = mutableMapOf<String, DrawableResource>()
  // The collector writes its entries into the map passed in, and that same map becomes the lazy
  // value, so collection runs only on the first read of allDrawableResources.
  _collectCommonMainDrawable0Resources(map)
  map
}

/**
 * Exposed as a read-only Map, so callers cannot change the collected entries through this
 * property.
 */
@ExperimentalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> =
    lazy { mutableMapOf<String, StringResource>() }

@ExperimentalResourceApi
internal val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> =
    lazy { mutableMapOf<String, StringArrayResource>() }

@ExperimentalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> =
    lazy { mutableMapOf<String, PluralStringResource>() }

@ExperimentalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> =
    lazy { mutableMapOf<String, FontResource>() }

@ExperimentalResourceApi
internal val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
