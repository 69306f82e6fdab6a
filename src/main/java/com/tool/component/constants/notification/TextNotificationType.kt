package com.tool.component.constants.notification

import androidx.annotation.Keep
import unnamed.NotificationTypeValues
import unnamed.TypeValuesProvider3

/**
 * A badge showing a short text or count. Its single size follows [TextNotificationSize]; [Builder]
 * maps the size attribute index back to it.
 */
@Keep
internal enum class TextNotificationType(override val typeValues: NotificationTypeValues) : TypeValuesProvider3 {
    XXXS(NotificationTypeValues(TextNotificationSize.XXXS, 10f, 4f, NotificationCornerRadius.XXXS));

    companion object Builder : NotificationTypeProvider<TextNotificationType> {
        /** Any index, or none, gives [XXXS], the only size. */
        override fun getType(attrSize: Int?): TextNotificationType =
            attrSize?.let { entries.getOrNull(it) } ?: XXXS
    }
}
