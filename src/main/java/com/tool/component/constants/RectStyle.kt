package com.tool.component.constants

/**
 * Corner style of an option badge, from the last segment of its ui option string: "rect" square,
 * "oval" fully rounded ends, anything else the component's default corners.
 */
enum class RectStyle {
    Default,
    Rect,
    Oval
}
