/*
 * Exposes the callable members gathered by an implementing type.
 */
package unnamed

interface MemberCollectionProvider {

    val members: Collection<CallableMember<*>>
}
