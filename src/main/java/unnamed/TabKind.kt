/*
 * Enumerates tab kinds, with CUSTOM_TABS as its single constant.
 */
package unnamed

enum class TabKind {
    CUSTOM_TABS
}
