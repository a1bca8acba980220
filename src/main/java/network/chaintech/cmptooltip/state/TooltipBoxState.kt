package network.chaintech.cmptooltip.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * A state holder for managing tooltip targets and the current target index.
 *
 * @param initialIndex The initial index of the current target.
 */
class TooltipBoxState(internal val initialIndex: Int) {
    /**
     * A map holding all [TooltipBoxTarget] instances, keyed by their index.
     */
    internal var tooltipTargets: SnapshotStateMap<Int, TooltipBoxTarget> = mutableStateMapOf()

    /**
     * Holds the current tooltip target's index.
     *
     * This index is used to display the currently active tooltip.
     * It starts with the value of `initialIndex` passed to the `TooltipBoxState` constructor,
     * and it can be updated to show a different tooltip.
     */
    var currentTargetIndex: Int by mutableStateOf(initialIndex)
        /**
         * The index is readable by anyone but only this module can change it. It is snapshot
         * state, so anything reading it or currentTarget recomposes on change. An index with no
         * entry in tooltipTargets gives a null currentTarget rather than failing.
         */
        internal set

    /**
     * Retrieves the current [TooltipBoxTarget] based on the [currentTargetIndex] state,
     * updating automatically when the index changes.
     *
     *  @return [TooltipBoxTarget] instance if exist else null
     */
    val currentTarget: TooltipBoxTarget?
        get() = tooltipTargets[currentTargetIndex]
}
