package com.tool.component.constants.notification

import androidx.annotation.Keep
import unnamed.NotificationTypeValues
import unnamed.TypeValuesProvider3

/**
 * A dot badge without text. Its single size follows [DotNotificationSize]; [Builder] maps the
 * size attribute index back to it.
 */
@Keep
internal enum class DotNotificationType(override val typeValues: NotificationTypeValues) : TypeValuesProvider3 {
    OS(NotificationTypeValues(DotNotificationSize.OS, 0f, 0f, NotificationCornerRadius.OS));

    companion object Builder : NotificationTypeProvider<DotNotificationType> {
        /** Any index, or none, gives [OS], the only size. */
        override fun getType(attrSize: Int?): DotNotificationType =
            attrSize?.let { entries.getOrNull(it) } ?: OS
    }
}
