/*
 * Maps a TypeParameterOwner element to its JavaSourceElement through one method.
 */
package unnamed

interface SourceProvider {
    fun source(javaElement: TypeParameterOwner): JavaSourceElement
}
