package network.chaintech.cmptooltip.state

/**
 * Enum class representing the direction of the tooltip arrow.
 */
enum class TooltipBoxArrowDirection {
    /**
     * Only two directions exist, so a `when` over this enum needs both branches.
     */
    Top, // Arrow points upwards
    Bottom, // Arrow points downwards
}
