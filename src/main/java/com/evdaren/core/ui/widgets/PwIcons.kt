package com.evdaren.core.ui.widgets

/**
 * Each set defaults to an anonymous subclass; subclasses swap a set by overriding its property.
 */
open class PwIcons {
    // Checkbox
    open val checkbox: IconCheckbox = object : IconCheckbox() {}

    // Radio Group
    open val radio: Radio = object : Radio() {}

    // FIB Question Icons
    open val fibIcons: FibIcons = object : FibIcons() {}

    // TF Question Icons
    open val tfIcons: TFIcons = object : TFIcons() {}

    // Toast Icons
    open val toastIcons: ToastIcons = object : ToastIcons() {}
}
