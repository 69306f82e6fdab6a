package unnamed

/**
 * Marks an element of the Java model read through reflection (a class, member, annotation or
 * parameter), so that source elements and annotation lookups can take any of them.
 */
interface TypeParameterOwner
