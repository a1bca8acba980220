/*
 * Default set; it overrides nothing, so all painters come from FibIcons.
 */
package com.obvovo.ui.widget

class PwIconsFibIcons : FibIcons()
