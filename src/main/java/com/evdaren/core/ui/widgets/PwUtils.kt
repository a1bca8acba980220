/*
 * Provides the default BaseUtil as a singleton. Each member is an anonymous subclass of its open
 * base type with no overrides, so all behavior is inherited.
 */
package com.evdaren.core.ui.widgets

import com.evdaren.core.ui.values.customView.BaseUtil
import com.evdaren.core.ui.widgets.modifier.PwCustomModifer
import com.evdaren.core.ui.widgets.utils.PwBorder
import com.evdaren.core.ui.widgets.utils.PwOffset

object PwUtils : BaseUtil {
    override val iconType: PwIcons = object : PwIcons() {}

    override val offset: PwOffset = object : PwOffset() {}

    override val modifier: PwCustomModifer = object : PwCustomModifer() {}

    override val border: PwBorder = object : PwBorder() {}

}
