/*
 * Default set; it overrides nothing, so every painter comes from IconCheckbox.
 */
package com.obvovo.ui.widget

internal class PwIconsCheckbox : IconCheckbox()
