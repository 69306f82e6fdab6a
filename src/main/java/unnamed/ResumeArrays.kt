package unnamed

/**
 * Shared empty array of resume callbacks.
 */
internal val EMPTY_RESUMES = emptyArray<Continuation<Unit>>()
