/*
 * Member provider tied to a Java class; @JvmSuppressWildcards keeps wildcards out of the Java
 * signature.
 */
package unnamed

import kotlin.reflect.KCallable

public interface DeclarationContainer : MemberCollectionProvider {
    public val jClass: Class<*>
    override val members: Collection<@JvmSuppressWildcards KCallable<*>>
}
