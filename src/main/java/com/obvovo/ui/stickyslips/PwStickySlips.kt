package com.obvovo.ui.stickyslips

import com.obvovo.base.customView.StickySlips

/**
 * Each slot holds one instance, shared through this singleton.
 */
object PwStickySlips : StickySlips {
    override val stickySlip: PwStickySlip = PwStickySlip()
    override val stickySlipBlank: PwStickySlipBlank = object : PwStickySlipBlank() {}
    override val stickySlipWrapped: PwStickySlipWrapped = PwStickySlipWrapped()
}
