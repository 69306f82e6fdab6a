package unnamed

/**
 * What a filter model is, as [FilterUiModel.type] tells it: a plain filter, a checkable chip, a
 * sort order, a body (list layout) option, or an item that only carries information.
 */
sealed class FilterKind {

    object Default : FilterKind()

    object Checkable : FilterKind()

    object Sort : FilterKind()

    object Body : FilterKind()

    object Info : FilterKind()

    override fun toString(): String = javaClass.simpleName
}
