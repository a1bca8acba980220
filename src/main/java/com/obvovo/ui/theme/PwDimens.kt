package com.obvovo.ui.theme

import com.evdaren.core.ui.values.dimension.PwDimension

/**
 * Default instance of the app's dimensions
 */
object PwDimens : PwDimension()
