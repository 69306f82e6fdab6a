package unnamed

/**
 * Custom property of a unit list whose filter holders share the list's [FilterManager]: the
 * holders read it to add, delete and observe filters. Null when the list has no filter manager.
 */
interface FilterHost {
    val filterManager: FilterManager?
}
