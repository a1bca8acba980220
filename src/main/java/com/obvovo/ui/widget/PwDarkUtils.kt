/*
 * Assembles the dark-mode BaseUtil singleton: iconType bundles the five dark icon sets, while
 * offset, modifier and border subclass their bases without overriding anything.
 */
package com.obvovo.ui.widget

import com.obvovo.base.customView.BaseUtil
import com.obvovo.ui.theme.PwOffset
import com.obvovo.ui.utils.PwBorder
import com.obvovo.ui.utils.PwCustomModifer

/**
 *
 * dark mode PwUtils class
 */
object PwDarkUtils : BaseUtil {
    /**
     * Created once; constructing it still runs PwIcons's initializers, building the default sets
     * too.
     */
    override val iconType: PwIcons = object : PwIcons() {
        override val tfIcons: TFIcons = PwDarkIconTfIcons()
        override val radio: Radio = PwDarkIconRadio()
        override val checkbox: IconCheckbox = PwDarkIconCheckbox()
        override val fibIcons: FibIcons = PwDarkIconFibIcons()
        override val toastIcons: ToastIcons = PwDarkIconToastIcons()
    }
    override val offset: PwOffset = object : PwOffset() {

    }
    override val modifier: PwCustomModifer = object : PwCustomModifer() {}
    override val border: PwBorder = object : PwBorder() {}
}
