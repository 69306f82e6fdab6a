package unnamed

/**
 * Extends fj9 with upper bounds and overrides its name, annotation and deprecation queries.
 */
interface dl9 : fj9 {
    override fun getName(): k4c

    override fun getAnnotations(): Collection<*>

    fun getUpperBounds(): Collection<gj9>

    override fun findAnnotation(fqName: jn6): li9?

    override fun isDeprecatedInJavaDoc(): Boolean
}
