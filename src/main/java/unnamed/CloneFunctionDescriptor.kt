/*
 * Builds the one function this descriptor adds: c() creates a function called clone against f(),
 * initializes it with three empty lists, the built-in Any type from f()'s built-ins as its return
 * type, open modality and protected visibility, and returns it as a single-element list.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class CloneFunctionDescriptor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : a77(
    storageManager,
    containingClass
) {
    override fun c(): List<r07> {
        val cloneFunction = qzg.create(
            f(), Annotations.Companion.EMPTY,
            CLONE_NAME,
            rk2.a.DECLARATION,
            SourceElement.NO_SOURCE
        )

        val returnType = DescriptorUtils.getBuiltIns(f()).anyType
        cloneFunction.initialize(
            null,
            f().getThisAsReceiverParameter(),
            emptyList(),
            emptyList(),
            emptyList(),
            returnType,
            Modality.OPEN,
            rs4.PROTECTED
        )

        return listOf(cloneFunction)
    }

    companion object {
        val CLONE_NAME: Name = Name.identifier("clone")
    }
}
