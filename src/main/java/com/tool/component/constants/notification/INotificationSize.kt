/*
 * Shared size contract; implementing enums satisfy ordinal with their built-in ordinal.
 */
package com.tool.component.constants.notification

import androidx.annotation.Keep

@Keep
interface INotificationSize {
    val size: Float
    val ordinal: Int
}
