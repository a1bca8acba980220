/*
 * Gives the active BaseShape through a static composition local that falls back to PwShapes when
 * none is provided.
 */
package com.evdaren.core.ui.values.shape

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.evdaren.core.ui.values.shape.pwshapes.PwShapes

val LocalShape: ProvidableCompositionLocal<BaseShape> = staticCompositionLocalOf<BaseShape> { PwShapes }

val localShape @JvmName("localShape") get() = LocalShape
