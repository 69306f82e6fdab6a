package unnamed

/**
 * Locates the EnumEntries class across the dependencies of a module.
 */
object EnumEntriesClassResolver : EnumEntriesClassFinder {
    /**
     * Returns null when the module and its dependencies do not provide the class.
     */
    override fun findEnumEntriesClass(moduleDescriptor: ModuleDescriptor): ClassDescriptor? {
        return ClassLookupUtils.findClassAcrossModuleDependencies(moduleDescriptor, ClassIds.enumEntries)
    }
}
