/*
 * Read-only contract exposing a module's dependency lists and its set of internal-visible modules.
 */
package unnamed

internal interface ModuleDependencies {
    val allDependencies: List<ValueHolder>

    val directExpectedByDependencies: List<ValueHolder>

    val modulesWhoseInternalsAreVisible: Set<ValueHolder>
}
