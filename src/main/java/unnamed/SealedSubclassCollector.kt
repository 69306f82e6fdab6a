/*
 * Finds the subclasses of a sealed class by scanning class scopes, collecting direct subclasses
 * into an insertion-ordered set and returning them sorted by qualified name. The search first
 * covers the enclosing scope, then the sealed class's own nested classes, which are always
 * searched recursively.
 */
package unnamed

internal object SealedSubclassCollector : SealedSubclassesProvider() {
    
    
    private fun collectSubclasses(
        sealedClass: ClassDescriptor,
        out: MutableSet<ClassDescriptor>,
        scope: MappingInput,
        deep: Boolean
    ) {
        // In deep mode, the inner scope of every class found is walked too, whether or not that
        // class is itself a subclass.
        for (descriptor in scope.getContributedDescriptors(KindFilter.CLASSIFIERS)) {
            val baseClass = (descriptor as? ClassDescriptor)?.let { it ->
                if (it.isExpect) {
                    // An expect class is replaced by the classifier the scope actually provides
                    scope.getContributedClassifier(it.name, LookupReason.WHEN_GET_ALL_DESCRIPTORS)
                        .let {
                            when (it) {
                                is ClassDescriptor -> it
                                is AliasDescriptor -> it.classDescriptor
                                else -> null
                            }
                        }
                } else {
                    it
                }
            }

            // Non-class descriptors are skipped, and so are expect classes with no class or alias
            // counterpart.
            if (baseClass == null) continue

            if (DescriptorUtils.isDirectSubclass(baseClass, sealedClass)) {
                out.add(baseClass)
            }

            if (deep) {
                val nested = baseClass.unsubstitutedInnerClassesScope
                collectSubclasses(sealedClass, out, nested, deep)
            }
        }
    }

    
    fun computeSealedSubclasses(sealedClass: ClassDescriptor, deep: Boolean): Collection<ClassDescriptor> {
        // A class that is not sealed gets an empty result.
        if (sealedClass.modality != Modality.SEALED) return emptyList()

        val out = LinkedHashSet<ClassDescriptor>()
        // Deep mode starts from the first parent that is a ClassDescriptorView rather than from
        // the immediate container.
        val classDescriptor = if (deep) {
            DescriptorExtensions.getParents(sealedClass)
                .filterIsInstance<ClassDescriptorView>()
                .firstOrNull()
        } else {
            sealedClass.containingDeclaration
        }

        (classDescriptor as? ClassDescriptorView)?.let {
            collectSubclasses(sealedClass, out, it.memberScope, deep)
        }

        collectSubclasses(sealedClass, out, sealedClass.unsubstitutedInnerClassesScope, deep = true)

        // The set drops duplicates found through more than one scope before sorting.
        return out.sortedWith(FqNameComparator)
    }

}
