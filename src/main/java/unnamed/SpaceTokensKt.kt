/*
 * Builds LayoutPadding from SpacerSize tokens; the uniform and axis overloads both end in
 * PaddingValuesImpl, and unset sides default to SpacerSize._0.
 */
package unnamed

import androidx.compose.runtime.Stable

@Stable
fun SpaceTokenValues(all: SpacerSize): LayoutPadding = PaddingValuesImpl(
    all, all, all, all
)

/**
 * Horizontal fills start and end; vertical fills top and bottom.
 */
@Stable
fun SpaceTokenValues(
    horizontal: SpacerSize = SpacerSize._0,
    vertical: SpacerSize = SpacerSize._0,
): LayoutPadding = SpaceTokenValues(
    start = horizontal,
    top = vertical,
    end = horizontal,
    bottom = vertical
)

@Stable
fun SpaceTokenValues(
    start: SpacerSize = SpacerSize._0,
    top: SpacerSize = SpacerSize._0,
    end: SpacerSize = SpacerSize._0,
    bottom: SpacerSize = SpacerSize._0,
): LayoutPadding = PaddingValuesImpl(
    start = start,
    top = top,
    end = end,
    bottom = bottom
)
