/*
 * Records named lookups along with their file, position, scope name and scope kind.
 * NoOpScopeRecorder discards every record and reports that no position is needed.
 */
package unnamed

interface ScopeRecorder {
    val requiresPosition: Boolean

    object NoOpScopeRecorder : ScopeRecorder {
        override val requiresPosition: Boolean
            get() = false

        override fun record(
            filePath: String,
            position: Position,
            scopeFqName: String,
            scopeKind: LookupScopeKind,
            name: String
        ) {
            // records nothing
        }
    }

    fun record(filePath: String, position: Position, scopeFqName: String, scopeKind: LookupScopeKind, name: String)
}
