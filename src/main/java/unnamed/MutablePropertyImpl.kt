/*
 * Adds writing to a reflective property. set forwards to the setter's call, and the setter is a
 * SetterImpl built once on first use whose invoke calls set on the same property.
 */
package unnamed

public class MutablePropertyImpl<T, V> : ReflectivePropertyImpl<T, V>, MutableProperty1<T, V> {

    public constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(container, name, signature, boundReceiver)

    public class SetterImpl<T, V>(
        property: MutablePropertyImpl<T, V>
    ) : PropertyReferenceBase<V>(), MutableProperty1.Setter<T, V> {
        override val property: MutablePropertyImpl<T, V> = property
        override fun invoke(thisRef: T, value: V) {
            property.set(thisRef, value)
        }
    }

    override fun set(thisRef: T, value: V) {
        setter.call(thisRef, value)
    }
    public constructor(container: DeclarationContainer, descriptor: ProductItem) : super(container, descriptor)

    override val setter: SetterImpl<T, V>
        get() = lazySetter.value

    /**
     * In PUBLICATION mode, concurrent first reads may each build a SetterImpl, but every caller
     * gets the first one stored.
     */
    private val lazySetter: Lazy<SetterImpl<T, V>> = lazy(LazyThreadSafetyMode.PUBLICATION) { SetterImpl(this) }
}
