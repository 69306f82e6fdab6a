package unnamed

/**
 * Returns the lists and sets exactly as passed in. allExpectedByDependencies has no getter in this
 * class.
 */
class ModuleDependencies2(
    private val allDependencies: List<ValueHolder2>,
    private val modulesWhoseInternalsAreVisible: Set<ValueHolder2>,
    private val directExpectedByDependencies: List<ValueHolder2>,
    private val allExpectedByDependencies: Set<ValueHolder2>
) : ModuleDependencies {
    override fun getAllDependencies(): List<ValueHolder2> = allDependencies

    override fun getModulesWhoseInternalsAreVisible(): Set<ValueHolder2> =
        modulesWhoseInternalsAreVisible

    override fun getDirectExpectedByDependencies(): List<ValueHolder2> =
        directExpectedByDependencies
}
