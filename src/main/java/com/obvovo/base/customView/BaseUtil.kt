/*
 * Groups the icon, modifier, border and offset helpers a component kit exposes behind one
 * interface.
 */
package com.obvovo.base.customView

import com.obvovo.ui.theme.PwOffset
import com.obvovo.ui.utils.PwBorder
import com.obvovo.ui.utils.PwCustomModifer
import com.obvovo.ui.widget.PwIcons

interface BaseUtil {
    val iconType: PwIcons
    val modifier: PwCustomModifer
    val border: PwBorder
    val offset: PwOffset
}
