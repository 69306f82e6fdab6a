/*
 * Closed set of page events: bottom memo button data changes, with or without keyboard state, a
 * scroll distance, a target position, and one- or two-button dialog requests that carry their
 * button labels and callbacks.
 */
package unnamed

sealed class PageEvent {
    class DataEvent(val data: MemoBottomButtonUiData) : PageEvent()
    class DataKeyboardEvent(val data: MemoBottomButtonUiData, val keyboardShow : Boolean) : PageEvent()
    class DataUpdateEvent(val data: MemoBottomButtonUiData) : PageEvent()
    class ScrollEvent(val dy: Int) : PageEvent()
    class PositionEvent(val position: Int) : PageEvent()
    class OkDialogEvent(val msg: String, val okBtnName: String, val onOk: Producer<Unit>) : PageEvent()
    class OkCancelDialogEvent(val msg: String, val okBtnName: String, val onOk: Producer<Unit>,
                              val cancelBtnName: String, val onCancel: Producer<Unit>) : PageEvent()
}
