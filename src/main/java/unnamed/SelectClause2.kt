/*
 * Declares a clause object and three function hooks: registration, result processing and an
 * optional factory for a cancellation handler.
 */
package unnamed


public interface SelectClause2 {
    public val clauseObject: Any

    public val regFunc: TriFunction<Any, SelectInstance<*>, Any?, Unit>

    public val processResFunc: TriFunction<Any, Any?, Any?, Any?>

    public val onCancellationConstructor: TriFunction<SelectInstance<*>, Any?, Any?, ParamFunction<Throwable, Unit>?>?
}
