/*
 * Implements ModuleDependencies by storing the given lists and sets directly.
 * allExpectedByDependencies is kept in a private property that no override here exposes.
 */
package unnamed

class ModuleDependencies2(
    allDependencies: List<ValueHolder2>,
    modulesWhoseInternalsAreVisible: Set<ValueHolder2>,
    directExpectedByDependencies: List<ValueHolder2>,
    private val allExpectedByDependencies: Set<ValueHolder2>
) : ModuleDependencies {
    override val allDependencies: List<ValueHolder2> = allDependencies

    override val modulesWhoseInternalsAreVisible: Set<ValueHolder2> =
        modulesWhoseInternalsAreVisible

    override val directExpectedByDependencies: List<ValueHolder2> =
        directExpectedByDependencies
}
