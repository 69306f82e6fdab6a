/*
 * Supplies the single size of a text notification through INotificationSize.
 */
package com.tool.component.constants.notification

import androidx.annotation.Keep

@Keep
@Suppress("MagicNumber")
internal enum class TextNotificationSize(override val size: Float) : INotificationSize {
    XXXS(16.0F)
}
