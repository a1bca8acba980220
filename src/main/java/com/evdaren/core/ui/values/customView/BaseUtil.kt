/*
 * Declares a read-only contract bundling an offset, icon type, modifier and border that
 * implementing types must supply.
 */
package com.evdaren.core.ui.values.customView

import com.evdaren.core.ui.widgets.PwIcons
import com.evdaren.core.ui.widgets.modifier.PwCustomModifer
import com.evdaren.core.ui.widgets.utils.PwBorder
import com.evdaren.core.ui.widgets.utils.PwOffset

interface BaseUtil {
    val offset: PwOffset
    val iconType: PwIcons
    val modifier: PwCustomModifer
    val border: PwBorder
}
