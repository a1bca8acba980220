/*
 * Singleton implementation of BaseUtil that holds one shared instance each of the icon, offset,
 * modifier and border helpers.
 */
package com.obvovo.ui.widget

import com.obvovo.base.customView.BaseUtil
import com.obvovo.ui.theme.PwOffset
import com.obvovo.ui.utils.PwBorder
import com.obvovo.ui.utils.PwCustomModifer

object PwUtils : BaseUtil {
    override val iconType: PwIcons = PwIcons()
    override val offset:PwOffset = PwOffset()
    override val modifier: PwCustomModifer = PwCustomModifer()
    override val border: PwBorder = PwBorder()
}
