/*
 * Abstract package fragment base for deserialized packages: it keeps the storage manager for
 * subclasses and answers top-level class lookups from the member scope. Subclasses supply the
 * member scope and class data finder, and they receive their package data through initialize.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

public abstract class PackageFragmentBase public constructor(fqName: FqName, storageManager: StorageManager, module: ModuleDescriptor) :
    PackageFragmentDescriptorBase(module, fqName) {
    protected val storageManager: StorageManager

    init {
        this.storageManager = storageManager
    }

    /**
     * Returns false for any member scope that is not a DeserializedScope, even if such a scope
     * could resolve the name.
     */
    public open fun hasTopLevelClass(name: Name): Boolean {
        val memberScope: MappingInput = this.memberScope
        return memberScope is DeserializedScope && (memberScope as DeserializedScope).classNames
            .contains(name)
    }

    abstract override val memberScope: MappingInput

    public abstract val classDataFinder: ClassDataFinder
    public abstract fun initialize(packageProto: DeserializationSetup)
}
