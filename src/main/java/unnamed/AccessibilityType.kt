package unnamed

/**
 * The role a screen reader announces for a toggle-like view: a selectable list item ("selected" /
 * "not selected" in the description) or a checkable one (reported as checked in the node info).
 */
enum class AccessibilityType {
    SelectableItem,
    Checkable
}
