/*
 * Holds the style values for one notification height: its size, text size, horizontal padding and
 * corner radius. getCornerRadius converts the size and radius to pixels and picks a radius for the
 * corner type.
 */
package unnamed

import android.content.Context

import com.tool.component.constants.notification.INotificationSize
import com.tool.component.constants.notification.NotificationCornerRadius
import com.tool.component.constants.notification.NotificationCornerType

import kotlin.math.min

data class NotificationTypeValues(
    val notificationSize: INotificationSize, // 알림 높이(규격)
    val textSize: Float, // 디폴트 텍스트 사이즈
    val paddingHorizontal: Float, // 디폴트 좌우 패딩 값
    val cornerRadius: NotificationCornerRadius // 모서리 라운드 값
) {

    /**
     * ROUND_RECT caps the radius at half the height, so corners never go past a pill shape; OVAL
     * always uses half the height. Example: a height of 120 px and a radius of 80 px give min(60,
     * 80) = 60.
     */
    fun getCornerRadius(context: Context, cornerType: NotificationCornerType): Float {
        return when (cornerType) {
            NotificationCornerType.ROUND_RECT -> {
                min(
                    notificationSize.size.toPx(context = context) / 2f,
                    cornerRadius.radius.toPx(context = context)
                )
            }

            NotificationCornerType.OVAL -> {
                notificationSize.size.toPx(context = context) / 2f
            }
        }
    }
}
