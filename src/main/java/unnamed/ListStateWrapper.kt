package unnamed

/**
 * Holds a ListStateHolder that is fixed at construction and adds no behaviour.
 */
class ListStateWrapper(
    val state: ListStateHolder
)
