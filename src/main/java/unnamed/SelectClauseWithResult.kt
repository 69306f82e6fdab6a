/*
 * Select clause contract with a covariant result type that narrows the base clause members.
 */
package unnamed

interface SelectClauseWithResult<out Q> : SelectClauseBase {
    override val clauseObject: Any

    override val onCancellationConstructor: ClauseFunction?

    override val processResFunc: ClauseFunction

    override val regFunc: ClauseFunction
}
