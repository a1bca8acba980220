/*
 * Provides one shared PwDimension instance that declares no members of its own.
 */
package com.obvovo.ui.theme

import com.evdaren.core.ui.values.dimension.PwDimension

object Sw600Dimens : PwDimension()
