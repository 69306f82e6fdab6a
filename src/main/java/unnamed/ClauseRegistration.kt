package unnamed

/**
 * A select clause that exposes its object together with the functions used for it.
 */
internal interface ClauseRegistration : vdg {
    /**
     * The object associated with the select clause.
     */
    override fun getClauseObject(): Any

    /**
     * The registration function of the clause.
     */
    override fun getRegFunc(): TriFunction<*, *, *, *>

    /**
     * The function that extracts a result value from a result of the select
     */
    override fun getProcessResFunc(): TriFunction<*, *, *, *>

    /**
     * The cancellation handler constructor, if any.
     */
    override fun getOnCancellationConstructor(): TriFunction<*, *, *, *>?
}
