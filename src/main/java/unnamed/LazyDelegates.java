/*
 * Three static fields, each set by passing one provider's INSTANCE to vca.lazy.
 */
package unnamed;

public abstract class LazyDelegates
{
    public static final t8a lazyFirst = vca.lazy(FirstValueProvider.INSTANCE);
    public static final t8a lazySecond = vca.lazy(SecondValueProvider.INSTANCE);
    public static final t8a lazyThird = vca.lazy(ThirdValueProvider.INSTANCE);
}
