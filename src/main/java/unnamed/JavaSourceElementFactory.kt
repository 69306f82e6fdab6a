/*
 * Supplies a source element for each TypeParameterOwner by wrapping it in JavaSourceElementImpl,
 * which reports no containing file and prints its class name followed by the wrapped element.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile

object JavaSourceElementFactory : SourceProvider {
    override fun source(javaElement: TypeParameterOwner): JavaSourceElement {
        // The cast is unchecked at this point and throws ClassCastException when the argument is
        // not an AbstractDataSource.
        return JavaSourceElementImpl(javaElement as AbstractDataSource)
    }

    class JavaSourceElementImpl(override val javaElement: AbstractDataSource) : JavaSourceElement {

        override val containingFile: SourceFile
            get() = SourceFile.NO_SOURCE_FILE

        override fun toString(): String {
            return JavaSourceElementImpl::class.java.name + ": " + javaElement
        }
    }
}
