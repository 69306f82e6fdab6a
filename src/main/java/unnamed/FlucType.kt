package unnamed

import com.tool.component.constants.icon.IconSize

/**
 * How a ranking changed since the last count: up, down, unchanged, or new to the ranking. [size]
 * is the size of the icon shown beside the change (12dp, as every ranking view draws it).
 */
enum class FlucType(val size: IconSize) {
    UP(IconSize.XXS),
    DOWN(IconSize.XXS),
    SAME(IconSize.XXS),
    NEW(IconSize.XXS)
}
