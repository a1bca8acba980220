package com.obvovo.ui.theme

/**
 * Default instance of the app's dimensions
 */
object PwDimens : PwDimension()
