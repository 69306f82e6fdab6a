/*
 * Actions from a talk unit: a nullable-string data event, or moving to comments.
 */
package unnamed

sealed class TalkUnitAction {

    class DataEvent(val data: String?) : TalkUnitAction()

    data object MoveComment : TalkUnitAction()
}
