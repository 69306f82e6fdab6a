/*
 * Declares a single substitution operation that returns a value of the bound type T.
 */
package unnamed

interface Substitutor<T : ne4> {
    abstract fun substitute(substitutor: nck): T
}
