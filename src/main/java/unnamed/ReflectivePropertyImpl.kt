/*
 * A reflective property with one receiver. Reads go through a lazily made PropertyGetter, and
 * invoke and get(receiver) both end in getter.call(receiver). The delegate member is found once,
 * lazily, and readDelegate reads it for each receiver.
 */
package unnamed

import kotlin.reflect.KProperty1

internal open class ReflectivePropertyImpl<T, out V> : PropertyAccessorImpl<V>, KProperty1<T, V> {
    constructor(container: DeclarationContainer, name: String, signature: String, boundReceiver: Any?) :
        super(container, name, signature, boundReceiver)

    constructor(container: DeclarationContainer, descriptor: PropertyDeclaration) : super(container, descriptor)

    /**
     * Under PUBLICATION, threads that race may each build a getter, but all of them use the first
     * value stored.
     */
    private val getterLazy: Lazy<PropertyGetter<T, V>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) { PropertyGetter(this) }

    private val delegateSource = lazy(LazyThreadSafetyMode.PUBLICATION) { findDelegateMember() }

    override val getter: PropertyGetter<T, V>
        get() = getterLazy.value

    override fun get(receiver: T): V = getter.call(receiver)

    override fun getDelegate(receiver: T): Any? = readDelegate(delegateSource.value, receiver, null)

    override fun invoke(receiver: T): V = get(receiver)

    /**
     * Its invoke calls back into property.get, so it also ends in getter.call.
     */
    class PropertyGetter<T, out V>(
        override val property: ReflectivePropertyImpl<T, V>
    ) : PropertyAccessorImpl.Accessor<V>(), KProperty1.Getter<T, V> {
        override fun invoke(receiver: T): V = property.get(receiver)
    }
}
