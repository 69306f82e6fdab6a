/*
 * Supplies the single size of a dot notification through INotificationSize.
 */
package com.tool.component.constants.notification

import androidx.annotation.Keep

@Keep
internal enum class DotNotificationSize(override val size: Float) : INotificationSize {
    OS(6F)
}
