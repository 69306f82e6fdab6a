/*
 * Gives a reflected property a lazily built getter and delegate. get and invoke both go through
 * the getter's call, while the getter's own invoke goes back to get.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

open class PropertyImpl<V> : PropertyAccessorImpl<V>, ObservableProperty<V> {

    public constructor(container: DeclarationContainer, descriptor: PropertyDescriptor)
            : super(container, descriptor) {
    }

    public constructor(container: DeclarationContainer,
                       name: String,
                       signature: String,
                       boundReceiver: Any?) :
            super(
                container,
                name,
                signature,
                boundReceiver
            )
    {
    }

    @JvmField
    val getterLazy: Lazy<PropertyGetterImpl<V>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        PropertyGetterImpl(this)
    }

    // Resolved once from the delegate source, without receivers.
    @JvmField
    val delegateLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        getDelegateImpl(computeDelegateSource(), null, null)
    }

    override fun getDelegate(): Any? = delegateLazy.value

    override fun get(): V = getter.call()

    override fun invoke(): V = get()

    override val getter: PropertyGetterImpl<V>
        get() = getterLazy.value

    class PropertyGetterImpl<R>(property: PropertyImpl<R>) : PropertyAccessorImpl.Getter<R>(), ObservableProperty.PropertyGetter<R> {
        override val property: PropertyImpl<R> = property

        /**
         * Delegates to property.get, which reaches this getter's call rather than this invoke, so
         * the two do not loop.
         */
        override fun invoke(): R = property.get()
    }
}
