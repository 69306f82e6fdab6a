package unnamed

/**
 * How the ad info layer opens from an ad icon: in a PopupWindow, or as a view placed inside the
 * item's own ConstraintLayout.
 */
enum class AdInfoShowType {
    Popup,
    Inline,
}
