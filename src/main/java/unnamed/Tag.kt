/*
 * Annotation holding one string, kept at runtime so reflection can read it.
 */
package unnamed

@Retention(AnnotationRetention.RUNTIME)
@Target()
annotation class Tag(public val value: String)
