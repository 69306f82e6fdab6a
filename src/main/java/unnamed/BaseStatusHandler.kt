/*
 * Base for handlers that react to a change in filter status.
 */
package unnamed

abstract class BaseStatusHandler {
    abstract fun onChangeStatusData(status: FilterStateBridge): Boolean
}
