/*
 * Declares the application-level Glide module through the annotation; since it overrides nothing,
 * every Glide default stays in effect.
 */
package com.fendavo.utils.image

import androidx.compose.runtime.internal.StabilityInferred
import com.bumptech.glide.module.AppGlideModule

@com.bumptech.glide.annotation.GlideModule
@StabilityInferred(parameters = 1)
class GlideAppModule : AppGlideModule()
