/*
 * Names the two corner shapes for notifications: rounded rectangle or oval.
 */
package com.tool.component.constants.notification

import androidx.annotation.Keep

@Keep
enum class NotificationCornerType {
    ROUND_RECT,
    OVAL
}
