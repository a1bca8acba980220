package network.chaintech.cmptooltip.tooltipscope

// Empty click handler: the focus box only needs to consume clicks.
internal object TooltipFocusBoxClickAction : Function0<Unit> {
    /**
     * A shared singleton, so onClick stays the same object on every recomposition.
     */
    override fun invoke() {
    }
}
