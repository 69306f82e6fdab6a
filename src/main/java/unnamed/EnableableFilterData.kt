package unnamed

/**
 * A filter that can be shown disabled (a brand without products in the chosen category): a
 * disabled filter can be unchecked but not checked.
 */
interface EnableableFilterData : FilterUiModel {
    var enable: Boolean
}
