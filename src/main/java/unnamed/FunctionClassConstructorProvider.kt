/*
 * Supplies one constructor when the containing function class has the Function kind (flag false)
 * or the SuspendFunction kind (flag true), and none for any other kind.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class FunctionClassConstructorProvider(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : AuthTokenRepository(storageManager, containingClass) {
    override fun getConstructors(): List<FunctionDescriptor2> {
        // The cast throws ClassCastException if the containing descriptor is not a
        // FunctionClassDescriptor.
        val containingClass = containingClassDescriptor() as FunctionClassDescriptor
        return when (containingClass.getFunctionTypeKind()) {
            FunctionTypeKind.Function -> listOf(
                FunctionConstructorFactory.create(containingClassDescriptor() as FunctionClassDescriptor, false)
            )
            FunctionTypeKind.SuspendFunction -> listOf(
                FunctionConstructorFactory.create(containingClassDescriptor() as FunctionClassDescriptor, true)
            )
            else -> emptyList()
        }
    }
}
