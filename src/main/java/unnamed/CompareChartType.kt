/*
 * Sealed set of two comparison modes, Image and Chart, each fixing how many items may be selected
 * and which string resources give its title and tooltip.
 */
package unnamed

import androidx.annotation.StringRes

/**
 * Image has maxCount 2 and Chart has 4; validCount is 2 for both.
 */
sealed class CompareChartType(
    val maxCount: Int,
    val validCount: Int
) {
    /**
     * Holds a string resource id, not text, so callers must resolve it through resources.
     */
    @get:StringRes
    abstract val name: Int

    @get:StringRes
    abstract val description: Int

    data object Image : CompareChartType(
        maxCount = 2,
        validCount = 2
    ) {
        @StringRes
        val nameRes = StringResourceIds.item_compare_image_title

        @StringRes
        val descriptionRes = StringResourceIds.item_compare_select_image_tooltip_msg
        override val name: Int
            get() = nameRes

        override val description: Int
            get() = descriptionRes
    }

    data object Chart : CompareChartType(
        maxCount = 4,
        validCount = 2
    ) {
        @StringRes
        val nameRes = StringResourceIds.item_compare_chart_title

        @StringRes
        val descriptionRes = StringResourceIds.item_compare_select_chart_tooltip_msg
        override val name: Int
            get() = nameRes

        override val description: Int
            get() = descriptionRes
    }
}
