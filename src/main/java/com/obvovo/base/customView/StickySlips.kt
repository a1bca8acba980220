/*
 * Exposes three sticky-slip component variants, plain, blank and wrapped, as properties of one
 * interface.
 */
package com.obvovo.base.customView

import com.obvovo.ui.stickyslips.PwStickySlip
import com.obvovo.ui.stickyslips.PwStickySlipBlank
import com.obvovo.ui.stickyslips.PwStickySlipWrapped

interface StickySlips {
    val stickySlip: PwStickySlip
    val stickySlipBlank: PwStickySlipBlank
    val stickySlipWrapped: PwStickySlipWrapped
}
