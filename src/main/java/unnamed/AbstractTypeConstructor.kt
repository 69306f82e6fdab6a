/*
 * Gives type constructors an equality and hash based on the fully qualified name of their
 * classifier. hashCode computes the hash once and stores it in cachedHashCode. equals first
 * compares hashes and parameter counts, then requires both classifiers to pass isCacheable and the
 * subclass's isSameClassifier to agree. Subclasses supply the descriptor, parameters and
 * supertypes, and can build isSameClassifier on haveSameDeclaration.
 */
package unnamed

public abstract class AbstractTypeConstructor : TypeConstructor {
    /**
     * Zero means "not computed yet", so a real hash of zero is recomputed on every call.
     */
    private var cachedHashCode: Int = 0

    public abstract override val declarationDescriptor: ClassifierDescriptor

    public abstract override val parameters: List<Nothing?>

    public abstract override val supertypes: Collection<Any>

    public abstract override val builtIns: KotlinBuiltIns

    protected abstract fun isSameClassifier(descriptor: ClassifierDescriptor): Boolean

    public abstract override fun isDenotable(): Boolean

    public abstract override fun refine(event: ActionEvent): TypeConstructor

    /**
     * Returns true when the names match and each enclosing container matches by name, level by
     * level upward. A module on one side requires a module on the other, and a ClassDescriptorView
     * is compared by fqName and ends the walk.
     */
    protected fun haveSameDeclaration(first: ClassifierDescriptor, second: ClassifierDescriptor): Boolean {
        if (first.name != second.name) {
            return false
        } else {
            var firstContainer: DeclarationDescriptor? = first.containingDeclaration
            var secondContainer: DeclarationDescriptor? = second.containingDeclaration
            // Walks both containment chains in step until a module or package is reached
            while (true) {
                // When either chain runs out, the levels left on the other chain are not compared
                // and the result is true.
                if (firstContainer == null) {
                    return true
                } else if (secondContainer == null) {
                    return true
                }

                if (firstContainer is ModuleDescriptor) {
                    val isModule: Boolean = secondContainer is ModuleDescriptor
                    return isModule
                }

                if (secondContainer is ModuleDescriptor) {
                    return false
                }

                // A ClassDescriptorView settles the result by fqName, so containers above it are
                // never compared.
                if (firstContainer is ClassDescriptorView) {
                    return secondContainer is ClassDescriptorView && firstContainer.fqName == secondContainer.fqName
                }

                if (secondContainer is ClassDescriptorView) {
                    return false
                }

                if (firstContainer.name != secondContainer.name) {
                    return false
                }

                firstContainer = firstContainer.containingDeclaration
                secondContainer = secondContainer.containingDeclaration
            }
        }
    }

    /**
     * Error and local classifiers fail here, so hashCode falls back to identity and equals rejects
     * every other instance for them.
     */
    private fun isCacheable(descriptor: ClassifierDescriptor): Boolean {
        return !ErrorTypeFactory.isError(descriptor) && !DescriptorUtils.isLocal(descriptor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is TypeConstructor) {
            return false
        } else if (other.hashCode() != this.hashCode()) {
            return false
        } else if (other.parameters.size != this.parameters.size) {
            return false
        } else {
            val declarationDescriptor = this.declarationDescriptor
            val otherDescriptor = other.declarationDescriptor ?: return false
            return isCacheable(declarationDescriptor) && isCacheable(otherDescriptor) && isSameClassifier(otherDescriptor)
        }
    }

    override fun hashCode(): Int {
        var result = this.cachedHashCode
        if (result != 0) {
            return result
        } else {
            val declarationDescriptor = this.declarationDescriptor

            result = if (isCacheable(declarationDescriptor)) {
                DescriptorUtils.getFqName(declarationDescriptor).hashCode()
            } else {
                // An identity hash keeps each non-cacheable instance distinct, for example two
                // local classes with the same name.
                System.identityHashCode(this)
            }

            this.cachedHashCode = result
            return result
        }
    }
}
