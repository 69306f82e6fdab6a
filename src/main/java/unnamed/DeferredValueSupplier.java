/*
 * Producer whose invoke delegates, each time, to StateHolder.createValue with the held holder.
 */
package unnamed;

public class DeferredValueSupplier implements Producer {
    public final StateHolder holder;

    public DeferredValueSupplier(StateHolder holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return StateHolder.createValue(this.holder);
    }
}
