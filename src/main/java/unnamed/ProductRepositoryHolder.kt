/*
 * Exposes a MemberRepositoryImpl as a ProductRemoteSource field for Java callers.
 */
package unnamed

class ProductRepositoryHolder {
    @JvmField
    val repository: ProductRemoteSource = MemberRepositoryImpl()
}
