/*
 * Exposes lookup maps from resource name to each Compose resource kind as extension properties on
 * Res. Each getter reads a lazily built private map, so the map is created on first access and the
 * same instance is returned to every later caller. Here every map starts empty and nothing fills
 * it, so every lookup in this module finds nothing.
 */
package renbezo.composeapp.core.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is typed read-only, so callers cannot add entries through this property even though the
 * backing instance is mutable.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> =
    lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Callers must opt in to ExperimentalResourceApi to read this property.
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
