package unnamed

/**
 * The kind of template API load a page came from, as the API debug holder names it.
 */
interface ApiState {
    /** The name the debug page shows for this load. */
    val logName: String
}
