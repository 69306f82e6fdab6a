package unnamed

/**
 * Supplies a fixed taskMode. afterTask does nothing.
 */
class FixedTaskMode(
    override val taskMode: Int
) : TaskCallback {
    override fun afterTask() { /* empty */
    }
}
