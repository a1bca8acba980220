/*
 * Empty-bodied PwDimension singleton, used as the default for LocalDimensions.
 */
package com.evdaren.core.ui.values.dimension

object PwDimens : PwDimension()
