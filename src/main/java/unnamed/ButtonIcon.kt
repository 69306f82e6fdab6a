package unnamed

/**
 * The button at the end of an admin menu row: the detail arrow, a text button showing the row's
 * button name, or an icon button (refresh or copy).
 */
enum class ButtonIcon {
    BTN_DETAIL,
    BTN_TEXT,
    BTN_ICON_REFRESH,
    BTN_ICON_COPY
}
