/*
 * Declares a presenter contract that exposes a product filter state and a load entry point.
 */
package unnamed

interface ContentsPresenter<V : ContextProvider> : ViewContract<V>, PdLogBuilderFactory {
    val state: ProductFilterState

    fun load()
}
