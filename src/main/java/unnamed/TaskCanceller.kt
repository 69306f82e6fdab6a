package unnamed

/**
 * A repository or data source whose network requests a view model can stop: one kind by its tag,
 * or all of them when the screen goes away.
 */
interface TaskCanceller {
    /**
     * Stops the requests registered under tag.
     */
    fun cancel(tag: String)

    /**
     * Stops every request this source has started.
     */
    fun removeTasks()
}
