package unnamed

/**
 * Builds a reacting log value (depth 4) from a name and the ids that the block appends, in the
 * same "name_id..." form as [CtgLinkBuilder] gives a category click's value.
 */
class ReactingValueBuilder private constructor(name: String) {
    private val link = CtgLinkBuilder(name)

    fun appendCtgId(ctgId: String?): ReactingValueBuilder {
        link.appendCtgId(ctgId)
        return this
    }

    companion object {
        /** The value for [name] (empty when null) with what [block] appends. */
        fun build(name: String?, block: (ReactingValueBuilder) -> Unit): String {
            val builder = ReactingValueBuilder(name ?: "")
            block(builder)
            return builder.link.build()
        }
    }
}
