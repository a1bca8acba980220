/*
 * Default set; with no overrides, its painters come from Radio unchanged.
 */
package com.obvovo.ui.widget

internal class PwIconsRadio : Radio()
