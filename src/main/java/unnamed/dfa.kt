/*
 * Adapts a member scope that is built on first access. workerScope reads a lazy value made by the
 * given storage manager, which uses no locking by default.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class dfa(
    storageManager: StorageManager = LockBasedStorageManager.NO_LOCKS,
    getScope: () -> MemberScope
) : AbstractScopeAdapter() {
    private val scope: NotNullLazyValue<MemberScope> = storageManager.createLazyValue {
        // Unwrap adapters so the lazy value holds the underlying scope
        val resolve = getScope()
        // If getScope returns another adapter, its actualScope is stored instead, so adapters do
        // not nest.
        if (resolve is AbstractScopeAdapter) resolve.actualScope else resolve
    }

    constructor(getScope: () -> MemberScope) : this(LockBasedStorageManager.NO_LOCKS, getScope)
    override val workerScope: MemberScope
        get() = scope()
}
