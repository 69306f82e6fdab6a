package unnamed

/**
 * Callers must handle a null result when the module lacks the class.
 */
interface EnumEntriesClassFinder {
    /**
     * Looks up the enum entries class in the given module.
     *
     * @return the found class, or `null` if there is none.
     */
    fun findEnumEntriesClass(moduleDescriptor: oyb): w23?
}
