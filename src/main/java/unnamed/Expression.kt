/*
 * Binary-retained annotation, with no target, holding an expression and its imports.
 */
package unnamed

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class Expression(
    val expression: String,
    val imports: Array<String>
)
