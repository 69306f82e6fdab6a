/*
 * Reflective reference to a property read through two receivers. get calls the lazily built
 * getter, and invoke on either the reference or its getter ends in that same call.
 */
package unnamed

public open class PropertyReference2Impl<D, E, out V> : PropertyAccessorImpl<V>, PropertyGetterReflect<D, E, V> {
    /**
     * PUBLICATION mode lets concurrent first reads each compute a value, but only the first stored
     * value is ever returned.
     */
    private val getterLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { PropertyGetterImpl(this) }

    private val memberLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { computeDelegateMember() }

    public constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
    ) : super(container, name, signature, CallableReceiver.NO_RECEIVER)

    public constructor(
        container: DeclarationContainer,
        descriptor: JavaMemberDescriptor,
    ) : super(container, descriptor)

    override val getter: PropertyGetterImpl<D, E, V>
        get() = getterLazy.value

    /**
     * The delegate member is resolved once and reused for every receiver pair.
     */
    override fun getDelegate(receiver1: D, receiver2: E): Any? = resolveDelegate(memberLazy.value, receiver1, receiver2)

    override fun get(receiver1: D, receiver2: E): V = getter.call(receiver1, receiver2)

    override fun invoke(receiver1: D, receiver2: E): V = get(receiver1, receiver2)

    public class PropertyGetterImpl<D, E, out V>(
        override val property: PropertyReference2Impl<D, E, V>
    ) : PropertyAccessorImpl.Getter<V>(), PropertyGetterReflect.Getter<D, E, V> {
        override fun invoke(receiver1: D, receiver2: E): V = property.get(receiver1, receiver2)
    }
}
