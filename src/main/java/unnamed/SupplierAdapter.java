/*
 * Adapts a ScreenOwner to Producer by having invoke return ScreenOwner.produce for the held owner.
 */
package unnamed;

public class SupplierAdapter implements Producer {

    public final ScreenOwner owner;

    public SupplierAdapter(ScreenOwner screenOwner) {
        this.owner = screenOwner;
    }

    @Override
    public Object invoke() {
        return ScreenOwner.produce(owner);
    }
}
