package unnamed

/**
 * Called with the module descriptor that was invalidated.
 */
internal interface ModuleInvalidationListener {
    fun notifyModuleInvalidated(module: ModuleDescriptor)
}
