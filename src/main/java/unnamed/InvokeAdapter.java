/*
 * Adapts a ValueSource to lz6: each invoke() call returns ValueSource.createValue applied to the
 * stored source.
 */
package unnamed;

public class InvokeAdapter implements lz6 {
    public final ValueSource source;

    public InvokeAdapter(ValueSource source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return ValueSource.createValue(this.source);
    }
}
