package unnamed

/**
 * Marks the intents that start an endless (paged) load, so a handler can match them together.
 * tag names the load; an intent that gives none is named by its class.
 */
interface EndlessTag {
    val tag: String
        get() = javaClass.simpleName
}
