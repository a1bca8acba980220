/*
 * Second empty-bodied PwDimension singleton, visible only inside this module.
 */
package com.evdaren.core.ui.values.dimension

internal object Sw600Dimens : PwDimension()
