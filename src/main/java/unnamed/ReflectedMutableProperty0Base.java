/*
 * Abstract base for a mutable property reference whose reflective details come from a separate
 * reflected object. computeReflected asks ReflectionFactory for that object, and the delegate,
 * getter and setter queries cast the result of getReflected to MutableProperty0 and forward to it.
 * Subclasses implement get and set, and invoke simply calls get.
 */
package unnamed;

public abstract class ReflectedMutableProperty0Base extends MutablePropertyReference0 implements MutableProperty0 {
    @Override
    public abstract Object get();

    public ReflectedMutableProperty0Base() {
    }

    public ReflectedMutableProperty0Base(Object receiver) {
        super(receiver);
    }

    public ReflectedMutableProperty0Base(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public KProperty0 computeReflected() {
        // Supplies the object that the forwarding methods below obtain through getReflected and
        // cast to MutableProperty0.
        return ReflectionFactory.mutableProperty0(this);
    }

    @Override
    public Object getDelegate() {
        return ((MutableProperty0) getReflected()).getDelegate();
    }

    @Override
    public KProperty3.Getter getGetter() {
        // getGetter and getSetter return the same objects as getPropertyGetter and
        // getMutableSetter, and so also come from the reflected object.
        return getPropertyGetter();
    }

    @Override
    public KCallable.CallableSetter getSetter() {
        return getMutableSetter();
    }

    @Override
    public abstract void set(Object obj);

    @Override
    public ObservableProperty2.PropertyGetter getPropertyGetter() {
        return ((MutableProperty0) getReflected()).getPropertyGetter();
    }

    @Override
    public MutableProperty0.Setter getMutableSetter() {
        return ((MutableProperty0) getReflected()).getMutableSetter();
    }

    @Override
    public Object invoke() {
        // Invoking the reference reads the current value through the subclass's get.
        return get();
    }
}
