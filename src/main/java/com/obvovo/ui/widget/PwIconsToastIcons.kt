/*
 * Default set; with no overrides, its painters come from ToastIcons unchanged.
 */
package com.obvovo.ui.widget

internal class PwIconsToastIcons : ToastIcons()
