package unnamed

/**
 * The custom property that category holders get from the category module: its info, event
 * LiveData and above-view helper, the same object as CategoryModuleDelegate.
 */
typealias CategoryCustomProperty = CategoryModuleDelegate
