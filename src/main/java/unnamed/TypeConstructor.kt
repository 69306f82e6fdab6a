/*
 * Extends BuiltInsUtils into a type-constructor contract that exposes the classifier, type
 * parameters, supertypes, denotability, built-ins access and a refine step.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

interface TypeConstructor : BuiltInsUtils {
    override fun getDeclarationDescriptor(): ClassifierDescriptor?
    fun getOriginalTypeParameter(): TypeParameterDescriptor?
    override fun getParameters(): List<TypeParameterDescriptor>
    override fun getSupertypes(): Collection<DiffConfig>
    override fun isDenotable(): Boolean
    override fun getBuiltIns(): StorageManager
    override fun refine(kotlinTypeRefiner: ValueEntry): TypeConstructor
}
