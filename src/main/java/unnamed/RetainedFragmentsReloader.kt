package unnamed

/**
 * A filter detail tab controller whose retained tab fragments can be reloaded, for example after
 * a filter is removed from the history strip.
 */
interface RetainedFragmentsReloader {
    fun reloadRetainedFragments()
}
