/*
 * Adapts a Transformer to ParamFunction: invoke casts its argument to Item, then applies the
 * stored target through Transformer.transformItem.
 */
package unnamed;

public class DelegatingFunction2 implements ParamFunction {
    public final Transformer target;

    public DelegatingFunction2(Transformer function) {
        target = function;
    }

    @Override
    public Object invoke(Object obj) {
        return Transformer.transformItem(target, (Item) obj);
    }
}
