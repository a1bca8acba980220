/*
 * Bundles the five default icon sets as open properties that subclasses, like PwDarkUtils's
 * iconType, replace.
 */
package com.obvovo.ui.widget

/**
 * Default icons class
 */
open class PwIcons {
    open val checkbox: IconCheckbox = PwIconsCheckbox()
    open val radio: Radio = PwIconsRadio()
    open val fibIcons: FibIcons = PwIconsFibIcons()
    open val tfIcons: TFIcons = PwIconsTfIcons()
    open val toastIcons: ToastIcons = PwIconsToastIcons()
}
