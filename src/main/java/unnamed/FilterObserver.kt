package unnamed

/**
 * Told by [FilterManager] about filter changes: [update] for a change of one filter, with the
 * source that made it, and [refresh] when the whole selection has been cleared.
 */
interface FilterObserver {
    fun update(from: FilterSource, filterUiData: FilterUiModel)

    fun refresh()
}
