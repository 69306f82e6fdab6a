/*
 * Corner radius per notification style; OS takes the largest float value.
 */
package com.tool.component.constants.notification

import androidx.annotation.Keep

@Keep
enum class NotificationCornerRadius(val radius: Float) {
    OS(Float.MAX_VALUE),
    XXXS(4.0F)
}
