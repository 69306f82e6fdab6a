/*
 * Sealed type for notice actions, with Dismiss as a stateless object case.
 */
package unnamed

sealed class NoticeAction {
    data object Dismiss : NoticeAction()
}
