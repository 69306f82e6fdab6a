package unnamed

/**
 * The action a talk detail offers on its content: the writer edits it, anyone else reports it.
 */
enum class ContentActionType {
    EDIT,
    REPORT
}
