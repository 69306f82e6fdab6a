package unnamed

/**
 * Completes at once without emitting anything.
 */
object EmptyFlow : Flow<Nothing> {
    override suspend fun collect(collector: FlowCollector<Nothing>) = Unit
}
