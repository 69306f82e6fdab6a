/*
 * One-time UI effects: a calendar layer, a toast, a height update or a stock-alarm move.
 */
package unnamed

sealed class UiEffect {

    data class ShowCalenderLayer(val group: DropDownGroupState) : UiEffect()

    data class ShowToast(val type: ToastOption) : UiEffect()

    data object UpdateHeight : UiEffect()

    data class MoveStockAlarm(val alarmUrl: String="") : UiEffect()
}
