/*
 * Supplies this widget's BaseUtil values: default icons, modifier and border, with only the toast
 * offsets overridden.
 */
package com.obvovo.unigo.unigoWidget

import androidx.compose.ui.unit.IntOffset

import com.obvovo.base.customView.BaseUtil
import com.obvovo.ui.theme.PwOffset
import com.obvovo.ui.utils.PwBorder
import com.obvovo.ui.utils.PwCustomModifer
import com.obvovo.ui.widget.PwIcons

internal object UnigoUtils : BaseUtil {
    override val iconType: PwIcons = object : PwIcons() {}

    override val offset: PwOffset = object : PwOffset() {
        // Only the toast values below are overridden; any other PwOffset member keeps its default.
        override val toastEnterAnimationTop: Int = -500
        override val toastEnterAnimationBottom: Int = -100
        override val toastIntOffset: IntOffset = IntOffset(0, 100)
    }
    override val modifier: PwCustomModifer = object : PwCustomModifer() {}

    override val border: PwBorder = object : PwBorder() {}
}
