/*
 * Implements BaseUtil as a singleton whose icon, offset, modifier and border getters each build a
 * new no-argument instance on every read.
 */
package com.obvovo.fendavo.fendaVoWidget

import com.obvovo.base.customView.BaseUtil
import com.obvovo.ui.theme.PwOffset
import com.obvovo.ui.utils.PwBorder
import com.obvovo.ui.utils.PwCustomModifer
import com.obvovo.ui.widget.PwIcons

object FendaVoUtils : BaseUtil {

    override val iconType: PwIcons
        get() = PwIcons()

    override val offset: PwOffset
        get() = PwOffset()

    override val modifier: PwCustomModifer
        get() = PwCustomModifer()

    override val border: PwBorder
        get() = PwBorder()
}
