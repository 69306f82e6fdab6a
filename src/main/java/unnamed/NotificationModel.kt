package unnamed

import com.tool.component.NotificationComponent
import com.tool.component.constants.notification.DotNotificationType
import com.tool.component.constants.notification.NotificationCornerType

/**
 * Holds notification display settings with defaults and copies them onto a NotificationComponent
 * in one call. Instances can be cloned.
 */
class NotificationModel : Cloneable {
    var notificationType: TypeValuesProvider3 =
        DotNotificationType.OS // TODO. 깨진아이콘을 받는다면 기본값을 모름으로 하고 알수 없는 종류가 들어왔다는 정보를 남겨야 하지 않을까?
    var cornerType = NotificationCornerType.OVAL
    var text = ""
    var normalColor: Int = getColor(R.color.primary)

    fun setData(notification: NotificationComponent) {
        notification.run {
            // Inside run the unqualified names resolve to the component, so this@NotificationModel
            // is needed to read the model's own values.
            notificationType = this@NotificationModel.notificationType
            text = this@NotificationModel.text
            normalColor = this@NotificationModel.normalColor
            cornerType = this@NotificationModel.cornerType
        }
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): NotificationModel {
        // Object.clone makes a shallow copy, so fields are shared by reference.
        return super.clone() as NotificationModel
    }
}
