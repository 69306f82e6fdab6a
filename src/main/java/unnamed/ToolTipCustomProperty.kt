package unnamed

/**
 * A holder property that carries the screen's [ToolTipHelper], so that holders can show and
 * dismiss tooltips without knowing the concrete property type.
 */
interface ToolTipCustomProperty {
    val toolTipHelper: ToolTipHelper
}
