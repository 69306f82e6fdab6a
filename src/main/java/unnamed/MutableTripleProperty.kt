/*
 * Describes a mutable property that is read and written through two receivers. Reading takes both
 * receivers, through `get` or `invoke`, and `set` takes both receivers plus the new value. The
 * interface only redeclares members inherited from `DualReceiverProperty` and
 * `MutableValueProperty`, narrowing the getter and setter types to this two-receiver form. The
 * nested `Setter` is also a three-argument function, so it can be called directly with both
 * receivers and the value.
 */
package unnamed

interface MutableTripleProperty<D, E, V> : DualReceiverProperty<D, E, V>, MutableValueProperty<V> {
    override fun call(vararg args: Any?): Any?
    override fun callBy(args: Map<*, *>): Any?
    override fun get(receiver1: D, receiver2: E): V
    override fun getAnnotations(): List<*>
    override fun getDelegate(receiver1: D, receiver2: E): Any?
    override fun getGetter(): DualReceiverProperty.Getter<D, E, V>
    override fun getName(): String
    override fun getParameters(): List<*>
    override fun getReturnType(): TypeDescriptor
    /**
     * The return type is narrowed to this interface's own `Setter`, so callers get the
     * three-argument `invoke`.
     */
    override fun getSetter(): Setter<D, E, V>
    override fun getTypeParameters(): List<*>
    override fun getVisibility(): Visibility?
    override fun invoke(receiver1: D, receiver2: E): V
    override fun isAbstract(): Boolean
    override fun isConst(): Boolean
    override fun isFinal(): Boolean
    override fun isLateinit(): Boolean
    override fun isOpen(): Boolean
    override fun isSuspend(): Boolean
    /**
     * Writes `value` for the pair of receivers given together.
     */
    fun set(receiver1: D, receiver2: E, value: V)

    /**
     * Joins the single-value setter contract with a function of both receivers and the value that
     * returns Unit.
     */
    interface Setter<D, E, V> : MutableValueProperty.Setter<V>, TriFunction<D, E, V, Unit> {
        override fun call(vararg args: Any?): Any?
        override fun callBy(args: Map<*, *>): Any?
        override fun getAnnotations(): List<*>
        override fun getName(): String
        override fun getParameters(): List<*>
        override fun getProperty(): ValueProperty<*>
        override fun getReturnType(): TypeDescriptor
        override fun getTypeParameters(): List<*>
        override fun getVisibility(): Visibility?
        override fun invoke(receiver1: D, receiver2: E, value: V)
        override fun isAbstract(): Boolean
        override fun isExternal(): Boolean
        override fun isFinal(): Boolean
        override fun isInfix(): Boolean
        override fun isInline(): Boolean
        override fun isOpen(): Boolean
        override fun isOperator(): Boolean
        override fun isSuspend(): Boolean
    }
}
