/*
 * Adapts ItemBinder.bind to ParamFunction, passing the stored source and the argument cast to
 * CallableDescriptor4.
 */
package unnamed;

public class ItemBinderInvoker implements ParamFunction {
    public final ItemSource source;

    public ItemBinderInvoker(ItemSource itemSource) {
        this.source = itemSource;
    }

    @Override // unnamed.ParamFunction
    public Object invoke(Object obj) {
        return ItemBinder.bind(this.source, (CallableDescriptor4) obj);
    }
}
