/*
 * Default set; with no overrides, its painters come from TFIcons unchanged.
 */
package com.obvovo.ui.widget

internal class PwIconsTfIcons : TFIcons()
