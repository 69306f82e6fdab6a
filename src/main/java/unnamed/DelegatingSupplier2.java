/*
 * Adapts a ValueHolder2 to the Producer interface, so every invoke call returns
 * ValueHolder2.resolve applied to the held source.
 */
package unnamed;

public class DelegatingSupplier2 implements Producer {
    public final ValueHolder2 source;

    public DelegatingSupplier2(ValueHolder2 source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ValueHolder2.resolve(source);
    }
}
